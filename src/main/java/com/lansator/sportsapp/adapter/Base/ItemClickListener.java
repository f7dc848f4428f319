/*
 * Callback for clicks and long clicks on a list row, with the parent view, the row's data and its
 * position.
 */
package com.lansator.sportsapp.adapter.Base;

import android.view.View;
import android.view.ViewGroup;

/**
 * 列表项点击与长按
 */
public interface ItemClickListener<T> {
    void onItemClick(ViewGroup parent, View view, T data, int position);

    /**
     * Returns true when the long click has been handled.
     */
    boolean onItemLongClick(ViewGroup parent, View view, T data, int position);
}
