/*
 * Gives the item type for a position and item, and the layout for each type.
 */
package com.lansator.sportsapp.adapter.Base;

/**
 * 多类型列表：数据项的类型及各类型的布局
 */
public interface ItemTypeProvider<T> {
    int getLayoutId(int viewType);

    int getItemViewType(int position, T item);
}
