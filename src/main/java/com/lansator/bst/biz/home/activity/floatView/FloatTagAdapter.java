/*
 * Renders one TagsEntity per RecyclerView row for the delegating adapter: icon, title and a close
 * button. The close button is routed to an OnTagClickListener so the owning list can drop the tag.
 * A tap on the rest of the row opens the tag's URL.
 */
package com.lansator.bst.biz.home.activity.floatView;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.home.activity.HomeFloatActivityInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.List;

public class FloatTagAdapter extends AdapterDelegate<HomeFloatActivityInfo.TagsEntity, FloatTagAdapter.TagViewHolder> {

    /**
     * Optional; while null, close-button taps are ignored.
     */
    private OnTagClickListener listener;

    /**
     * The delegates manager asks each delegate this question per item, so only TagsEntity items
     * are bound here.
     */
    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof HomeFloatActivityInfo.TagsEntity;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    @Override
    public TagViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup container, int viewType) {
        View itemView = inflater.inflate(R.layout.item_home_float_activity, container, false);
        return new TagViewHolder(itemView);
    }

    /**
     * Caches the row's child views once per inflated row, so binding does no lookups.
     */
    static class TagViewHolder extends RecyclerView.ViewHolder {

        private CircleImageView icon;

        private TextView title;

        private ImageView closeButton;


        public TagViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon_iv);
            title = itemView.findViewById(R.id.title_tv);
            closeButton = itemView.findViewById(R.id.close_iv);
        }
    }

    /**
     * Both click listeners are reattached on every bind so a recycled row always acts on the tag
     * now bound to it, not the one it showed before. The tag parameter is captured by the
     * anonymous listeners.
     */
    @Override
    public void onBindViewHolder(List<?> items, HomeFloatActivityInfo.TagsEntity tag, RecyclerView.Adapter adapter, TagViewHolder holder, int position) {

        ImageLoader.displayCircle(tag.getIcon(), holder.icon, 0);
        holder.title.setText(tag.getTitle());
        holder.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTagClick(tag);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tag with a null or empty URL makes the row tap do nothing.
                if (!TextUtils.isEmpty(tag.getUrl())) {
                    IntentUtils.openUrl(v.getContext(), tag.getUrl());
                }
            }
        });
    }

    /**
     * Package-private; ActivityTagFloatView and TagPopupWindow implement it to remove the tapped
     * tag from their lists.
     */
    interface OnTagClickListener {
        void onTagClick(HomeFloatActivityInfo.TagsEntity tag);
    }
}
