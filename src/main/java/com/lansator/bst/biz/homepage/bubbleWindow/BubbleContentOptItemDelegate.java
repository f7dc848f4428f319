/*
 * Adapter delegate that draws one reminder option row inside a bubble's content list. It inflates
 * the row, shows the title, and shows the highlighted content only when there is some. It then
 * shows either a "get" text or an arrow, depending on whether the option has a URL. The holder
 * keeps the bound option and a click listener copied from the delegate at bind time. A tap on the
 * get text reports the option through OptClickListener, and a tap on the row opens its URL.
 */
package com.lansator.bst.biz.homepage.bubbleWindow;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.bubble.BubbleNotificationItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.List;

/**
 * 气泡内容的提醒选项
 */

public class BubbleContentOptItemDelegate extends AdapterDelegate<BubbleNotificationItem.OptEntity,BubbleContentOptItemDelegate.OptHolder> {

    /**
     * Copied into each holder during binding, so a listener set later reaches only rows bound
     * after that.
     */
    private OptClickListener listener;

    public void setListener(OptClickListener listener) {
        this.listener = listener;
    }

    @Override
    public OptHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Inflated without attaching, because the RecyclerView adds the row itself.
        View itemView = inflater.inflate(R.layout.item_bubble_content_opt,parent,false);
        return new OptHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, BubbleNotificationItem.OptEntity data, RecyclerView.Adapter adapter, OptHolder holder, int position) {
        holder.titleTv.setText(data.getTitle());
        // Null or empty content hides the content line entirely. Both branches set the visibility
        // explicitly, because holders are reused for other options.
        if(TextUtils.isEmpty(data.getContent())){
            holder.contentTv.setVisibility(View.GONE);
        }else {
            holder.contentTv.setVisibility(View.VISIBLE);
            // The content goes through SpanUtil.highlight, with the app's main color as the only
            // highlight color.
            Spanned span = SpanUtil.highlight(data.getContent(), new int[]{
                    ContextCompat.getColor(holder.itemView.getContext(), R.color.main_color)
            });
            holder.contentTv.setText(span);
        }
        // No URL: the get text is shown and the arrow hidden. With a URL it is the other way
        // round, so only one of the two ever shows on a row.
        if(TextUtils.isEmpty(data.getUrl())){
            holder.arrowIv.setVisibility(View.GONE);
            holder.getTv.setVisibility(View.VISIBLE);
        }else {
            holder.getTv.setVisibility(View.GONE);
            holder.arrowIv.setVisibility(View.VISIBLE);
        }
        // The holder keeps both values so that onClick can work without going back to the adapter.
        holder.clickListener = listener;
        holder.item = data;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof BubbleNotificationItem.OptEntity;
    }

    /**
     * Holds the row's views and handles clicks for both the whole row and the get text.
     */
    public static class OptHolder extends  RecyclerView.ViewHolder implements View.OnClickListener{
        private TextView titleTv,contentTv;
        private TextView getTv;
        private ImageView arrowIv;
        private BubbleNotificationItem.OptEntity item;
        private OptClickListener clickListener;
        public OptHolder(@NonNull View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.title_tv);
            contentTv = itemView.findViewById(R.id.content_tv);
            getTv = itemView.findViewById(R.id.get_tv);
            arrowIv = itemView.findViewById(R.id.arrow_iv);

            // One handler serves both click targets and tells them apart by view id.
            itemView.setOnClickListener(this);
            getTv.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks that arrive before the first bind are ignored.
            if(item == null){
                return;
            }
            int id = v.getId();
            // The get text is visible only when the URL is empty, so this path reports options
            // that have no link. Nothing happens if no listener was set.
            if (id == R.id.get_tv) {
                if(clickListener!=null){
                    clickListener.onOptClick( item);
                }
            } else if (id == R.id.item_ll) {
                // Rows without a URL ignore taps.
                if(TextUtils.isEmpty(item.getUrl())){
                    return;
                }
                IntentUtils.openUrl(v.getContext(),item.getUrl());
            }
        }


    }

    /**
     * Receives the option whose get text was tapped.
     */
    public interface OptClickListener {
        void onOptClick(BubbleNotificationItem.OptEntity item);
    }
}
