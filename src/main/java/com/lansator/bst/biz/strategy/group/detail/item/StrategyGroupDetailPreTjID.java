/*
 * Renders a preview recommendation as a clickable card showing the league, match time, publish
 * time, match name, expert avatar and expert name. One click listener is set on the delegate
 * through setOnItemClickListener. At bind time it is copied into each holder together with the
 * item being bound. The holder registered itself as its row's click handler when it was created,
 * and on a click it forwards its current item to that listener. Rows bound before a listener is
 * set hold null and ignore clicks until they are bound again.
 */
package com.lansator.bst.biz.strategy.group.detail.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.tjInfo.TjPrepareListItem;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.List;

/**
 * Des:预告推荐
 */
public class StrategyGroupDetailPreTjID extends AdapterDelegate<TjPrepareListItem, StrategyGroupDetailPreTjID.PrepareHolder> {
    /**
     * Shared by every row this delegate binds; null until setOnItemClickListener is called.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(List<?> list, TjPrepareListItem item, RecyclerView.Adapter adapter, PrepareHolder holder, int position) {
        holder.league.setText(item.getLeague());
        holder.matchTime.setText(item.getMatchTime());

        String publishTimeStr = item.getPublishTimeStr();
        // The publish time string is passed to SpanUtil.colorize with a fixed ARGB color literal,
        // not a color resource.
        holder.publishTime.setText(SpanUtil.colorize(publishTimeStr, new int[]{0xFF000033}));

        holder.match.setText(item.getMatch());

        ImageLoader.displayCircle(item.getExpertImg(), holder.expertImage, 0);
        holder.expertName.setText(item.getExpertName());

        // Refreshing the item and listener on every bind keeps a recycled row's click tied to the
        // item it now shows, not to the one it showed before.
        holder.item = item;
        holder.listener = listener;
    }

    @Override
    public PrepareHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup parent, int t) {
        View itemView = layoutInflater.inflate(R.layout.item_strategy_group_detail_tj_preview, parent, false);
        return new PrepareHolder(itemView);
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        return o instanceof TjPrepareListItem;
    }

    public static class PrepareHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView          league;
        private TextView          matchTime;
        private TextView          publishTime;
        private TextView          match;
        private LinearLayout      expertLayout;
        private CircleImageView   expertImage;
        private TextView          expertName;
        private OnItemClickListener listener;
        private TjPrepareListItem item;

        public PrepareHolder(@NonNull View itemView) {
            super(itemView);
            bindViews(itemView);
            // The holder itself is the click handler and reads item and listener only at click
            // time, so one registration per inflated row is enough.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Both fields are null until the first bind, and listener stays null if none was set
            // on the delegate; in either case the click does nothing.
            if (listener != null && item != null) {
                listener.onItemClick(item);
            }
        }

        private void bindViews(View view) {
            league = (TextView) view.findViewById(R.id.league_tv);
            matchTime = (TextView) view.findViewById(R.id.match_time_tv);
            publishTime = (TextView) view.findViewById(R.id.publish_time_tv);
            match = (TextView) view.findViewById(R.id.match_tv);

            expertLayout = (LinearLayout) view.findViewById(R.id.expert_ll);
            expertImage = (CircleImageView) view.findViewById(R.id.expert_iv);
            expertName = (TextView) view.findViewById(R.id.expert_tv);
        }
    }

    /**
     * Receives the bound TjPrepareListItem of the row that was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(TjPrepareListItem item);
    }
}
