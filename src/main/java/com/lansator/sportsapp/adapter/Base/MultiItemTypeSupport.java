/*
 * Supplies, for a multi-layout ListView, each item's layout and raw type, and the number of types.
 */
package com.lansator.sportsapp.adapter.Base;

/**
 * 多布局 ListView：各项的布局与类型
 */
public interface MultiItemTypeSupport<T> {
    int getLayoutId(int position, T item);

    int getViewTypeCount();

    int getItemViewType(int position, T item);
}
