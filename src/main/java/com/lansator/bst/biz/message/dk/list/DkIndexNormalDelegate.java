/*
 * Renders the plain style of index entry, a thumbnail with a name and an optional description, and
 * forwards taps through ItemClickListener. It follows the same pattern as the image delegate.
 * isForViewType claims entries by display type, and the holder looks up its views once. Each bind
 * refreshes the holder's text and its click target.
 */
package com.lansator.bst.biz.message.dk.list;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.dkactvity.index.DkIndexListItem;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

public class DkIndexNormalDelegate extends AdapterDelegate<DkIndexListItem, DkIndexNormalDelegate.DkHolder> {

    private ItemClickListener listener;

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public DkHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_dk_activity_index_normal, viewGroup, false);
        return new DkHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, DkIndexListItem data, RecyclerView.Adapter adapter, DkHolder holder, int position) {
        ImageLoader.displayTransformed(data.getImg(), holder.imgIv, 2,
                R.drawable.shape_solid_gray
        );

        holder.nameTv.setText(data.getName());
        // Hidden when empty. The VISIBLE branch restores a recycled holder that an earlier entry
        // hid.
        if (TextUtils.isEmpty(data.getDesc())) {
            holder.descTv.setVisibility(View.GONE);
        } else {
            holder.descTv.setVisibility(View.VISIBLE);
            holder.descTv.setText(data.getDesc());
        }

        // Rebound on every bind so that a click reports the entry the holder currently shows, not
        // one from before recycling.
        holder.listener = listener;
        holder.item = data;
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        // Accepts only entries whose display type equals the normal type constant.
        return (o instanceof DkIndexListItem) && TextUtils.equals(((DkIndexListItem) o).getDisplayType(), DkIndexListItem.DISPLAY_TYPE_NORMAL);
    }

    public static class DkHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemClickListener listener;
        DkIndexListItem item;

        ImageView imgIv;
        TextView nameTv;
        TextView descTv;

        public DkHolder(@NonNull View itemView) {
            super(itemView);
            imgIv = itemView.findViewById(R.id.img_iv);
            nameTv = itemView.findViewById(R.id.name_tv);
            descTv = itemView.findViewById(R.id.desc_tv);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Nothing is reported until a bind has supplied both the listener and the item.
            if (listener != null && item != null) {
                listener.onItemClick(item);
            }
        }
    }
}
