/*
 * Load-more adapter whose data rows each take their layout from an ItemTypeProvider. The
 * load-more, loading and error rows still use the base class's layouts. The provider must be
 * non-null.
 */
package com.lansator.sportsapp.adapter.Base;

import android.content.Context;
import android.view.ViewGroup;

import com.lansator.bstapplib.R;

import java.util.List;

public abstract class MultiItemRecyclerLoadMoreAdapter<T> extends RecyclerLoadMoreAdapter<T> {
    protected ItemTypeProvider<T> typeSupport;

    public MultiItemRecyclerLoadMoreAdapter(Context context, List<T> members,
                                            ItemTypeProvider<T> typeSupport) {
        super(context, -1, members);
        this.typeSupport = typeSupport;

        if (this.typeSupport == null)
            throw new IllegalArgumentException(
                    "the mMultiItemTypeSupport can not be null.");
    }

    @Override
    public int getItemViewType(int position) {

        // The row just past the last item is the load-more footer only while more data exists and
        // neither the error nor the loading state is on.
        if (position == items.size() && hasMore() && !errorState && !loadingState) {
            return TYPE_LOAD_MORE;
        }
        // In the normal state the provider picks the type from the item. During loading or error,
        // the base class returns its placeholder types for an empty list.
        if (this.typeSupport != null && !errorState && !loadingState) {
            return this.typeSupport.getItemViewType(position, items.get(position));
        }

        return super.getItemViewType(position);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The load-more footer uses the shared library layout and still gets the item click
        // listeners.
        if (viewType == TYPE_LOAD_MORE) {
            ViewHolder holder = ViewHolder.create(context, null, parent,
                    R.layout.item_view_load_more, -1);
            bindItemListeners(parent, holder, viewType);
            return holder;
        } else if (viewType == TYPE_LOADING) {
            return createLoadingViewHolder(parent);
        } else if (viewType == TYPE_ERROR) {
            return createErrorViewHolder(parent);
        } else {
            if (this.typeSupport == null) {
                return super.onCreateViewHolder(parent, viewType);
            }
            // Any other type is a data type, so the provider supplies its layout.
            int layoutId = typeSupport.getLayoutId(viewType);

            ViewHolder holder = ViewHolder.create(context, null,
                    parent, layoutId, -1);
            bindItemListeners(parent, holder, viewType);
            return holder;
        }
    }
}
