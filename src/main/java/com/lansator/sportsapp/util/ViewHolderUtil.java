/*
 * Looks up a list item's child view by id and caches the result in a SparseArray stored as the
 * item view's tag.
 */
package com.lansator.sportsapp.util;

import android.util.SparseArray;
import android.view.View;

/**
 * 列表项的子 View 缓存在 item 的 tag 中
 */
public class ViewHolderUtil {

    @SuppressWarnings("unchecked")
    public static View get(View convertView, int id) {
        // Assumes the tag is either unset or this SparseArray; any other tag object makes the cast
        // throw ClassCastException.
        SparseArray<View> holder = (SparseArray<View>) convertView.getTag();
        if (holder == null) {
            holder = new SparseArray<>();
            convertView.setTag(holder);
        }
        View child = holder.get(id);
        if (child == null) {
            child = convertView.findViewById(id);
            holder.put(id, child);
        }
        return child;
    }
}
