/*
 * Renders one BowlsTjListItem row with its expert, match and price, and forwards row taps to a
 * BowlsTjClickListener. The owner sets the listener on the delegate. Each bind copies that
 * listener and the bound item into the holder, so a tap reports the item currently shown in that
 * recycled holder.
 */
package com.lansator.bst.biz.vip.vipChannel.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.vip.bowls.BowlsTjListItem;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.List;

public class BowlsTjItemDelegate extends AdapterDelegate<BowlsTjListItem, BowlsTjItemDelegate.BowlsTjViewHolder> {

    /**
     * The fragment sets this before any binding; if it is null, taps do nothing.
     */
    private BowlsTjClickListener listener;

    public void setListener(BowlsTjClickListener listener) {
        this.listener = listener;
    }

    @Override
    public BowlsTjViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_vip_channel_bowls, parent, false);
        return new BowlsTjViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, BowlsTjListItem item, RecyclerView.Adapter adapter, BowlsTjViewHolder viewHolder, int position) {
        // The expert and match views are reset when null, so a recycled holder does not keep the
        // previous item's text in those views.
        if (item.getExpert() != null) {
            BowlsTjListItem.ExpertEntity expert = item.getExpert();
            ImageLoader.displayCircle(expert.getImg(), viewHolder.avatarView, R.drawable.bg_default_header_small);
            viewHolder.expertNameView.setText(expert.getName());
            viewHolder.expertDescView.setText(expert.getDesc());
        } else {
            viewHolder.avatarView.setImageResource(R.drawable.bg_default_header_small);
            viewHolder.expertNameView.setText(null);
            viewHolder.expertDescView.setText(null);
        }

        Context cxt = viewHolder.itemView.getContext();

        // Bought items show a fixed label instead of a price. Unbought ones format the price
        // through the global_price_unit string resource.
        if (item.isBuy()) {
            viewHolder.priceView.setText("查看");
        } else {
            viewHolder.priceView.setText(cxt.getString(R.string.global_price_unit, item.getPrice()));
        }

        if (item.getMatch() != null) {
            BowlsTjListItem.MatchEntity match = item.getMatch();
            // League, match time and week joined by single spaces; String.format prints any null
            // part as the text null.
            viewHolder.matchView.setText(String.format("%s %s %s", match.getLeague(), match.getMatchTime(), match.getWeek()));
            viewHolder.oddsView.setText(match.getOdds());
            viewHolder.homeNameView.setText(match.getHTeam());
            ImageLoader.display(match.getHIcon(), viewHolder.homeIconView, R.drawable.bg_default_header_small);
            viewHolder.awayNameView.setText(match.getATeam());
            ImageLoader.display(match.getAIcon(), viewHolder.awayIconView, R.drawable.bg_default_header_small);
            viewHolder.scoreView.setText(match.getScore());
        } else {
            viewHolder.matchView.setText(null);
            viewHolder.oddsView.setText(null);
            viewHolder.homeNameView.setText(null);
            viewHolder.homeIconView.setImageResource(R.drawable.bg_default_header_small);
            viewHolder.awayNameView.setText(null);
            viewHolder.awayIconView.setImageResource(R.drawable.bg_default_header_small);
            viewHolder.scoreView.setText(null);
        }

        // Stored for onClick and set on every bind, so a recycled holder never reports the
        // previous item.
        viewHolder.item = item;
        viewHolder.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        return items instanceof BowlsTjListItem;
    }

    /**
     * Looks up the views once per holder and reuses them across binds.
     */
    static class BowlsTjViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CircleImageView avatarView;
        TextView expertNameView;
        TextView expertDescView;
        TextView priceView;
        TextView matchView;
        TextView oddsView;
        TextView homeNameView;
        ImageView homeIconView;
        TextView scoreView;
        ImageView awayIconView;
        TextView awayNameView;

        private BowlsTjClickListener listener;
        private BowlsTjListItem item;

        public BowlsTjViewHolder(@NonNull View itemView) {
            super(itemView);

            avatarView = (CircleImageView) itemView.findViewById(R.id.img_iv);
            expertNameView = (TextView) itemView.findViewById(R.id.expert_name_tv);
            expertDescView = (TextView) itemView.findViewById(R.id.expert_desc_tv);
            priceView = (TextView) itemView.findViewById(R.id.price_tv);
            matchView = (TextView) itemView.findViewById(R.id.match_tv);
            oddsView = (TextView) itemView.findViewById(R.id.odds_tv);
            homeNameView = (TextView) itemView.findViewById(R.id.home_tv);
            homeIconView = (ImageView) itemView.findViewById(R.id.home_iv);
            scoreView = (TextView) itemView.findViewById(R.id.score_tv);
            awayIconView = (ImageView) itemView.findViewById(R.id.away_iv);
            awayNameView = (TextView) itemView.findViewById(R.id.away_tv);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Guards against a tap before the first bind or with no listener set.
            if (item != null && listener != null) {
                listener.onBowlsTjClick(item);
            }
        }
    }

    /**
     * Implemented by the fragment, which chooses between opening the detail page and starting
     * payment.
     */
    public interface BowlsTjClickListener {
        void onBowlsTjClick(BowlsTjListItem bowlsTj);
    }
}
