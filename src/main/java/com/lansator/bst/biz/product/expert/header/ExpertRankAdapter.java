/*
 * Shows one expert as a ranking row: the avatar, the name, a weekly figure and, for the first
 * three rows only, a medal icon. Tapping the row opens that expert's detail screen. The rankType
 * fixed at construction picks the figure: the weekly win rate with a percent sign, or the weekly
 * sales value. FootballRankAdapter uses the two static factories to fill its win-rate and sales
 * lists.
 */
package com.lansator.bst.biz.product.expert.header;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.expert.detail.ExpertDetailActivity;
import com.lansator.bst.model.product.RaidersModle;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.List;

public class ExpertRankAdapter extends AdapterDelegate<RaidersModle, ExpertRankAdapter.ExpertRankViewHolder> {


    private static final int TYPE_WIN_RATE = 0;
    private static final int TYPE_SALE = 1;

    /**
     * Fixed for the life of the instance. Any value other than TYPE_WIN_RATE takes the sales
     * branch in onBindViewHolder.
     */
    private int rankType = TYPE_WIN_RATE;

    /**
     * Any int is accepted, but only TYPE_WIN_RATE (0) gives the percentage display; every other
     * value shows sales.
     */
    public ExpertRankAdapter(int rankType) {
        this.rankType = rankType;
    }
    /**
     * 创建胜率榜Adapter
     */
    public static ExpertRankAdapter createWinRateRank() {
        return new ExpertRankAdapter(ExpertRankAdapter.TYPE_WIN_RATE);
    }

    /**
     * 创建销量榜Adapter
     */
    public static ExpertRankAdapter createSaleRank() {
        return new ExpertRankAdapter(ExpertRankAdapter.TYPE_SALE);
    }

    @Override
    public ExpertRankViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        View view = inflater.inflate(R.layout.item_expert_rank_list, parent, false);
        return new ExpertRankViewHolder(view);
    }

    /**
     * Called for each visible row. Every view is set again on each call because holders are
     * recycled between items.
     */
    @Override
    public void onBindViewHolder(List<?> datas, final RaidersModle item, RecyclerView.Adapter adapter, ExpertRankViewHolder holder, int position) {
        ImageLoader.getInstance().displayWithPlaceholder(item.getHead(), holder.headIv, R.drawable.bg_default_header_small);
        holder.nameTv.setText(item.getExpert_name());

        if (rankType == TYPE_WIN_RATE) {
            // "%s%%" appends a literal percent sign, so a win_week of 65 is shown as "65%".
            holder.valueTv.setText(String.format("%s%%", item.getWin_week()));
        } else {
            holder.valueTv.setText(item.getBuy_week());
        }

        // The listener is replaced on every bind so that a recycled row opens the expert it now
        // shows, not one bound earlier.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.getContext().startActivity(ExpertDetailActivity.createIntent(v.getContext(), item.getExpert_id()));
            }
        });

        int res;
        // Positions 0, 1 and 2 get the gold, silver and bronze style icons. Every later row gets
        // resource 0, which clears the image so that a recycled row does not keep an old medal.
        switch (position) {
            case 0:
                res = R.drawable.icon_expert_rank_1;
                break;
            case 1:
                res = R.drawable.icon_expert_rank_2;
                break;
            case 2:
                res = R.drawable.icon_expert_rank_3;
                break;
            default:
                res = 0;
                break;
        }
        holder.rankIv.setImageResource(res);
    }

    /**
     * Any RaidersModle is claimed, so within one delegation adapter this delegate takes every such
     * item.
     */
    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof RaidersModle;
    }

    /**
     * Looks up the four row views once when the holder is created, and reuses them on every later
     * bind.
     */
    static class ExpertRankViewHolder extends RecyclerView.ViewHolder {

        private ImageView rankIv;
        private CircleImageView headIv;
        private TextView nameTv;
        private TextView valueTv;

        public ExpertRankViewHolder(@NonNull View itemView) {
            super(itemView);

            rankIv = itemView.findViewById(R.id.rank_iv);
            headIv = itemView.findViewById(R.id.head_iv);
            nameTv = itemView.findViewById(R.id.name_tv);
            valueTv = itemView.findViewById(R.id.value_tv);
        }

    }

}
