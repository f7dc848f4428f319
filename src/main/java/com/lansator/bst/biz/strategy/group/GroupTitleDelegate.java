/*
 * Renders a section-title row in a delegate-driven RecyclerView list: a title plus an optional
 * action text. The delegate claims any TitleItem, inflates the row, and on bind copies the item's
 * title and action text into the row and stores the item on the holder. The holder listens for
 * clicks on the action text. A click first passes a login check, then opens the item's URL when
 * one is set, or else StrategyMineActivity's subscribe screen labelled with the action text.
 */
package com.lansator.bst.biz.strategy.group;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.strategy.mine.StrategyMineActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.util.IntentUtils;

import java.util.List;

public class GroupTitleDelegate extends AdapterDelegate<GroupTitleDelegate.TitleItem, GroupTitleDelegate.TitleViewHolder> {
    @Override
    public TitleViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View rootView = inflater.inflate(R.layout.item_strategy_group_title, parent, false);
        return new TitleViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(List<?> items, TitleItem data, RecyclerView.Adapter adapter, TitleViewHolder viewHolder, int position) {
        viewHolder.titleView.setText(data.title);
        // An empty or null action text hides the action view, so such a title row has nothing to
        // click.
        if (TextUtils.isEmpty(data.actionText)) {
            viewHolder.myGroupView.setVisibility(View.GONE);
        } else {
            viewHolder.myGroupView.setVisibility(View.VISIBLE);
            viewHolder.myGroupView.setText(data.actionText);
        }
        // The holder keeps the bound item so that onClick, which runs later, reads the URL and
        // action text of the row now shown rather than of one bound earlier.
        viewHolder.item = data;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof TitleItem;
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView titleView;
        private TextView myGroupView;
        private TitleItem item;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title_tv);
            myGroupView = itemView.findViewById(R.id.my_group_tv);
            myGroupView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Context context = v.getContext();
            // The context is cast to Activity, so the row must be inflated under an Activity
            // context; when the login check returns false, nothing else happens.
            if (AppHelper.checkLoginOrRedirect((Activity) context)) {
                if (item != null) {
                    if (TextUtils.isEmpty(item.url)) {
                        context.startActivity(StrategyMineActivity.newSubscribeIntent(context, item.actionText));
                    } else {
                        IntentUtils.openUrl(context, item.url);
                    }
                }
            }
        }
    }

    public static class TitleItem {

        private String title;

        /**
         * 动作文字
         */
        private String actionText;

        /**
         * 点击url
         */
        private String url;

        public TitleItem(String title, String actionText, String url) {
            this.title = title;
            this.actionText = actionText;
            this.url = url;
        }
    }
}
