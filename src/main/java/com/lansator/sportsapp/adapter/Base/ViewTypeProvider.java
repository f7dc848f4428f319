/*
 * Gives a multi-layout ListView the number of types, and each item's raw type and layout.
 */
package com.lansator.sportsapp.adapter.Base;

/**
 * 多布局 ListView：各项的布局与类型
 */
public interface ViewTypeProvider<T> {
    int getViewTypeCount();

    int getItemViewType(int itemIndex, T item);

    int getLayoutId(int itemIndex, T item);
}
