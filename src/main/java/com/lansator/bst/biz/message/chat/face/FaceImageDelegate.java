/*
 * Shows a single face as a centered ImageView cell 42dp tall and reports its drawable resource id
 * to the listener when tapped. FaceGridDelegate's page holder is that listener.
 */
package com.lansator.bst.biz.message.chat.face;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.AdapterDelegate;

import java.util.List;

public class FaceImageDelegate extends AdapterDelegate<Integer, FaceImageDelegate.FaceImageHolder> {

    private OnFaceClickListener listener;

    public void setListener(OnFaceClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof Integer;
    }

    @Override
    public FaceImageHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup container, int type) {
        Context context = container.getContext();
        ImageView imageView = new ImageView(context);
        int height = AbViewUtil.dip2px(context, 42);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height));
        // CENTER draws the image at its own size inside the cell without scaling it.
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        return new FaceImageHolder(imageView);
    }

    @Override
    public void onBindViewHolder(List<?> items, Integer integer, RecyclerView.Adapter adapter, FaceImageHolder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(integer);
        holder.listener = listener;
        // The position field receives the resource id, not an adapter index. onClick passes it on
        // as the iconRes that EmojiPanel checks against the delete icon and the name map.
        holder.position = integer;
    }

    static class FaceImageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private OnFaceClickListener listener;
        private int position;

        FaceImageHolder(View itemView) {
            super(itemView);
            // The click listener is set once per view. The listener and id fields are refreshed on
            // every bind, so a recycled view reports the face it currently shows.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) listener.onFaceClick(position);
        }
    }
}
