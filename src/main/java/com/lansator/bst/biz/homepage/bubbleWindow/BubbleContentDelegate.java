/*
 * Renders one displayable bubble notification as a page of the carousel. It inflates a card with a
 * content text view and a nested option list, sets the content text and keeps the bound item so
 * that a tap on the text can open the item's URL. isForViewType accepts only
 * BubbleNotificationItem instances whose isDisplay() is true, so hidden items never get a holder
 * from this delegate. Each holder builds its nested option adapter once, in its constructor. After
 * that, binding only updates the text, the options and the stored item.
 */
package com.lansator.bst.biz.homepage.bubbleWindow;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.model.bubble.BubbleNotificationItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.IntentUtils;

import java.util.List;

/**
 * 浮层消息显示的itemDelegate
 */

public class BubbleContentDelegate extends AdapterDelegate<BubbleNotificationItem, BubbleContentDelegate.ContentHolder> {
    @Override
    public ContentHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_bubble_notification_content, viewGroup, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, BubbleNotificationItem item, RecyclerView.Adapter adapter, ContentHolder holder, int position) {
        holder.contentView.setText(item.getContent());
        holder.bindOpts(item.getOpt());
        // The item is stored after the views are filled. onClick reads this field, so a recycled
        // holder always opens the URL of the item it was last bound to.
        holder.item = item;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Both checks are needed. An item of the right type with isDisplay() false is left for
        // another delegate, or for none.
        return item instanceof BubbleNotificationItem && ((BubbleNotificationItem) item).isDisplay();
    }

    static class ContentHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView contentView;
        RecyclerView optRecyclerView;
        CardView optCardView;
        private BubbleNotificationItem item;
        private LoadMoreDelegationAdapter optAdapter;

        public ContentHolder(@NonNull View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            contentView = (TextView) itemView.findViewById(R.id.content_tv);
            optRecyclerView = (RecyclerView) itemView.findViewById(R.id.opt_rv);
            optCardView = (CardView) itemView.findViewById(R.id.opt_cv);

            // The option list's layout manager, adapter and delegate are created once per holder
            // rather than on every bind, so recycling a holder reuses them.
            optRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            optAdapter = new LoadMoreDelegationAdapter(false, null);
            optAdapter.delegatesManager.addDelegate(new BubbleContentOptItemDelegate());
            optRecyclerView.setAdapter(optAdapter);

            contentView.setOnClickListener(this);
        }

        private void bindOpts(List<BubbleNotificationItem.OptEntity> opt) {
        }

        @Override
        public void onClick(View view) {
            // item is null until the first bind, and TextUtils.isEmpty treats a null URL as empty.
            // In either case the tap is ignored.
            if (item != null && !TextUtils.isEmpty(item.getUrl())) { // 里面没有按钮，需要是显示url才响应
                IntentUtils.openUrl(view.getContext(), item.getUrl());
            }
        }
    }
}
