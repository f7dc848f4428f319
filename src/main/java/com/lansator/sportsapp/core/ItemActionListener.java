/*
 * Callback a list uses to report an action on an item, together with an extra value.
 */
package com.lansator.sportsapp.core;

/**
 * 列表项的操作回调：操作的项及附带的值
 */
public interface ItemActionListener<T> {
    void onItemAction(T item, Object value);
}
