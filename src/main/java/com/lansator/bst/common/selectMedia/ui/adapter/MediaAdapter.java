/*
 * Shows media items as image tiles in a RecyclerView and reports a tapped tile to a listener.
 * setItems copies the caller's list into the adapter's own list and refreshes every row.
 * onCreateViewHolder inflates a tile and hands it the listener current at that moment.
 * onBindViewHolder loads the item's path into the tile with a placeholder and stores the item on
 * the holder, so a tap can report both position and item.
 */
package com.lansator.bst.common.selectMedia.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lansator.bst.common.selectMedia.bean.MediaBean;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.ArrayList;
import java.util.List;

public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.MediaViewHolder> {

    private Context context;
    private List<MediaBean> items;
    /**
     * Read only when a holder is created, so holders built before a later setClickListener call
     * keep the listener they were given.
     */
    private OnMediaClickListener clickListener;

    public MediaAdapter(@NonNull Context context) {
        this.context=context;
        this.items=new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(MediaViewHolder holder, int position) {
        MediaBean bean=items.get(position);
        ImageLoader.getInstance().displayWithPlaceholder(bean.getPath(),holder.imageView,
                R.drawable.select_picture_default_bg);
        holder.setMedia(bean);
        holder.itemView.setOnClickListener(holder);
    }

    @Override
    public int getItemCount() {
        return items==null?0:items.size();
    }

    @Override
    public MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(context).inflate(R.layout.item_select_media,parent,false);

        MediaViewHolder holder=new MediaViewHolder(view,clickListener);

        return holder;
    }

    public void setItems(List<MediaBean> items) {

        // A null list leaves the current items on screen instead of clearing them.
        if (items==null) return;

        // The adapter owns its list, so later changes to the caller's list do not change what is
        // shown until setItems runs again.
        this.items.clear();
        this.items.addAll(items);

        notifyDataSetChanged();

    }

    public void setClickListener(OnMediaClickListener clickListener) {
        this.clickListener = clickListener;
    }

    static class MediaViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageView;

        OnMediaClickListener clickListener;
        private MediaBean media;

        MediaViewHolder(View itemView, OnMediaClickListener clickListener) {
            super(itemView);
            this.imageView=(ImageView)itemView.findViewById(R.id.image_view);
            this.clickListener=clickListener;
        }

        public void setMedia(MediaBean media) {
            this.media = media;
        }

        @Override
        public void onClick(View v) {
            if (media==null) return;

            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while an update is pending,
            // so listeners can receive -1.
            if (clickListener!=null) clickListener.onItemClick(getAdapterPosition(),media);
        }
    }

    public interface OnMediaClickListener{

        /**
         * 选中item
         * @param position
         * @param media
         */
        void onItemClick(int position,MediaBean media);
    }

}
