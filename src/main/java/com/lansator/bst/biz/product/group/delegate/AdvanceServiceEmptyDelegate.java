/*
 * Supplies the empty-state row for the advance service list by reusing the common empty-item
 * delegate's matching and holder with its own layout.
 */
package com.lansator.bst.biz.product.group.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.bst.common.itemDelegate.CommonEmptyItemDelegate;
import com.lansator.bstapplib.R;

public class AdvanceServiceEmptyDelegate extends CommonEmptyItemDelegate {
    @Override
    public EmptyHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Only the inflated layout differs from the parent; the holder type and item matching come
        // from CommonEmptyItemDelegate.
        View view = inflater.inflate(R.layout.item_advance_service_empty, parent, false);
        return new EmptyHolder(view);
    }
}
