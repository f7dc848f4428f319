/*
 * Shows an empty-data placeholder row for list entries equal to NULL_MARKER. It can optionally
 * force the placeholder text view to a height given in dp.
 */
package com.lansator.bst.biz.product.guess;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ViewSizeUtil;

import java.util.List;

public class NullDataAdapter extends AdapterDelegate<String, NullDataAdapter.ViewDataHolder> {

    /**
     * Putting this exact string in the item list makes the placeholder row appear. Any other
     * string is not claimed by this delegate.
     */
    public static final String NULL_MARKER = "NULL";

    public NullDataAdapter() {
    }
    public NullDataAdapter(int minHeight) {
        this.minHeight = minHeight;
    }
    /**
     * Height in dp. Zero, as left by the no-argument constructor, or any negative value leaves the
     * layout's own height alone.
     */
    int minHeight;

    @Override
    public NullDataAdapter.ViewDataHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.item_null_data_view, parent, false);
        return new ViewDataHolder(root);
    }

    @Override
    public void onBindViewHolder(List<?> items, String item, RecyclerView.Adapter adapter, ViewDataHolder holder, int position) {
        // The height is reapplied on every bind, converted from dp to pixels with the view's
        // context. For example, minHeight 200 on a 2x density screen sets 400 px.
        if (minHeight > 0) {
            ViewGroup.LayoutParams params = holder.null_tv.getLayoutParams();
            params.height = (int) ViewSizeUtil.dipToPx(holder.null_tv.getContext(), minHeight);
            holder.null_tv.setLayoutParams(params);
        }
    }

    /**
     * The instanceof test rejects non-strings before the cast, and the equality check is
     * case-sensitive.
     */
    @Override
    public boolean isForViewType(@NonNull Object items) {
        return items instanceof String && NullDataAdapter.NULL_MARKER.equals((String) items);
    }

    /**
     * ButterKnife.bind in the constructor fills null_tv through the matching binding class.
     */
    public class ViewDataHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.null_tv)
        TextView null_tv;

        public ViewDataHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
