/*
 * Shows two expert rankings, win rate and sales, as one list item. The item carries both lists in
 * a RankData. Its holder owns two nested vertical RecyclerViews, each backed by a
 * LoadMoreDelegationAdapter with one ExpertRankAdapter variant registered. On bind, each nested
 * adapter gets its list, and a section is hidden entirely when its list is empty.
 */
package com.lansator.bst.biz.product.expert.header;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.model.product.RaidersModle;
import com.lansator.bstapplib.R;

import java.util.Collections;
import java.util.List;

/**
 * 足球专家的胜率榜与销量榜
 */
public class FootballRankAdapter extends AdapterDelegate<FootballRankAdapter.RankData, FootballRankAdapter.FootballRankViewHolder> {

    @Override
    public FootballRankViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        View view = inflater.inflate(R.layout.item_expert_football_rank, parent, false);
        return new FootballRankViewHolder(view);
    }

    /**
     * All the work happens in the holder, which also skips rebinding when the same RankData
     * instance arrives again.
     */
    @Override
    public void onBindViewHolder(List<?> datas, RankData item, RecyclerView.Adapter adapter, FootballRankViewHolder holder, int position) {
        holder.bind(item);
    }

    /**
     * Only RankData items are routed here, so the expert list model itself is never shown by this
     * delegate.
     */
    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof RankData;
    }

    /**
     * Pairs the two ranking lists for a single adapter item. Both getters turn a null list into an
     * empty list, so callers can use isEmpty without a null check.
     */
    public static class RankData {
        private List<RaidersModle> winRateList;
        private List<RaidersModle> saleList;

        public RankData(List<RaidersModle> winRateList, List<RaidersModle> saleList) {
            this.winRateList = winRateList;
            this.saleList = saleList;
        }

        public List<RaidersModle> getSaleList() {
            return saleList == null ? Collections.<RaidersModle>emptyList() : saleList;
        }

        public List<RaidersModle> getWinRateList() {
            return winRateList == null ? Collections.<RaidersModle>emptyList() : winRateList;
        }
    }

    static class FootballRankViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout winRateLayout;
        private RecyclerView winRateRv;

        private LinearLayout saleLayout;
        private RecyclerView saleRv;

        /**
         * These adapters and the nested RecyclerViews are built once per holder and reused for
         * every bind. Only their item lists change.
         */
        private LoadMoreDelegationAdapter winRateAdapter;
        private LoadMoreDelegationAdapter saleAdapter;

        private RankData data;

        public FootballRankViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The holder is built inside the parent list, so its inflated view supplies the
            // context for the nested layout managers.
            Context context = itemView.getContext();

            winRateLayout = itemView.findViewById(R.id.win_rate_ll);
            winRateRv = itemView.findViewById(R.id.win_rate_rv);
            saleLayout = itemView.findViewById(R.id.sale_ll);
            saleRv = itemView.findViewById(R.id.sale_rv);

            winRateRv.setLayoutManager(new LinearLayoutManager(context));
            winRateAdapter = new LoadMoreDelegationAdapter(false, null);
            // The win-rate delegate makes these rows show percentages. The sales adapter below
            // registers the sales variant instead.
            winRateAdapter.delegatesManager.addDelegate(ExpertRankAdapter.createWinRateRank());
            winRateRv.setAdapter(winRateAdapter);

            saleRv.setLayoutManager(new LinearLayoutManager(context));
            saleAdapter = new LoadMoreDelegationAdapter(false, null);
            saleAdapter.delegatesManager.addDelegate(ExpertRankAdapter.createSaleRank());
            saleRv.setAdapter(saleAdapter);
        }

        /**
         * Compares by identity. When the same RankData instance is bound again, nothing is pushed,
         * so to refresh the rankings the caller must pass a new RankData object.
         */
        private void bind(RankData item) {
            if (data == item) {
                return;
            }
            data = item;

            List<RaidersModle> winRates = data.getWinRateList();

            // An empty list hides the whole section, title included. The nested adapter keeps
            // whatever items it had before, but they stay out of sight until a non-empty list
            // arrives.
            if (winRates.isEmpty()) {
                winRateLayout.setVisibility(View.GONE);
            } else {
                winRateLayout.setVisibility(View.VISIBLE);
                winRateAdapter.setItems(winRates);
            }

            List<RaidersModle> sale = data.getSaleList();

            // The sales list follows the same rule, independently of the win-rate list, so either
            // section can appear alone.
            if (sale.isEmpty()) {
                saleLayout.setVisibility(View.GONE);
            } else {
                saleLayout.setVisibility(View.VISIBLE);
                saleAdapter.setItems(sale);
            }

        }
    }
}
