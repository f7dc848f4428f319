package com.lansator.adapterDelegate;

import android.support.v7.widget.RecyclerView;

/**
 * A delegate for items of any type bound to a plain view holder.
 */
public abstract class BaseItemDelegate extends AdapterDelegate<Object, RecyclerView.ViewHolder> {
}
