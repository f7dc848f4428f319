/*
 * Adapter delegate that draws TjListItem entries as video cards in a delegation-based list.
 * onCreateViewHolder inflates the card and looks up its views. onBindViewHolder fills the cover,
 * title, optional duration and formatted price, and hands the holder the current item and
 * listener. The holder forwards taps on the whole card to that listener, together with its adapter
 * position.
 */
package com.lansator.bst.biz.homepage.home.composite;

import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.TjListItem;

import java.util.List;

public class HomeCompositeVideoID extends AdapterDelegate<TjListItem, HomeCompositeVideoID.VideoHolder> {
    /**
     * Copied into each holder at bind time. A listener set after rows are bound reaches those rows
     * only when they are bound again.
     */
    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public VideoHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_analysis_video, parent, false);

        return new VideoHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> models, TjListItem item, RecyclerView.Adapter adapter, VideoHolder holder, int position) {
        ImageLoader.display(item.getCover(), holder.cover, R.drawable.shape_solid_gray);

        holder.title.setText(item.getTitle());
        // Holders are recycled, so visibility is set in both branches; otherwise a card could keep
        // another item's duration or stay hidden.
        if (TextUtils.isEmpty(item.getDuration())) {
            holder.duration.setVisibility(View.GONE);
        } else {
            holder.duration.setVisibility(View.VISIBLE);
            holder.duration.setText(item.getDuration());
        }
        // The item's price is inserted into the global_price_unit format string.
        holder.price.setText(holder.itemView.getContext().getString(R.string.global_price_unit, item.getPrice()));

        holder.listener = listener;
        holder.item = item;
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        // Rows are chosen by class alone; no field of the item is checked.
        return items instanceof TjListItem;
    }

    public static class VideoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        CardView group;
        ImageView cover;
        TextView title;
        TextView duration;
        TextView price;

        OnItemClickListener listener;
        TjListItem item;

        public VideoHolder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.head_iv);
            title = itemView.findViewById(R.id.title_tv);
            duration = itemView.findViewById(R.id.duration_tv);
            price = itemView.findViewById(R.id.price_tv);
            group = itemView.findViewById(R.id.group_cv);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Taps before the first bind, or with no listener set, are ignored. getAdapterPosition
            // can return RecyclerView.NO_POSITION (-1) while the layout is changing.
            if (listener != null && item != null) {
                listener.onItemClick(item, getAdapterPosition());
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(TjListItem item, int position);
    }
}
