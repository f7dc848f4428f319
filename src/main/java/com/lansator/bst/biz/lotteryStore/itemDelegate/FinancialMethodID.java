/*
 * Adapter delegate that renders a whole list of RaidersBean as one row holding a two-column grid.
 * Each row's view holder builds its own inner adapter, with FinancialMethodChildID as the cell
 * delegate. All inner grids created by this delegate share its recycled view pool. Binding hands
 * the list to the holder, which skips resetting its adapter when ListUtils.listsEqual reports the
 * new list equal to the one already shown.
 */
package com.lansator.bst.biz.lotteryStore.itemDelegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.model.guess.LotteryHome;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ListUtils;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.bst.common.selectMedia.widget.GridSpacingItemDecoration;

import java.util.List;

/**
 * Description 竞猜-盈彩-品类导航
 */

public class FinancialMethodID extends AdapterDelegate<List<LotteryHome.RaidersBean>, FinancialMethodID.FinancialMethodVH> {

    /**
     * Pool shared by every inner grid this delegate instance creates; it lives as long as the
     * delegate.
     */
    private final RecyclerView.RecycledViewPool nestedPool = new RecyclerView.RecycledViewPool();

    @Override
    public FinancialMethodVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_guess_financial_methoed, parent, false);
        // The inner grids share this delegate's own pool, not the outer list's, whose view types
        // overlap theirs, so that cells are reused across rows.
        return new FinancialMethodVH(view, nestedPool);
    }

    @Override
    public void onBindViewHolder(List<?> datas, List<LotteryHome.RaidersBean> item, RecyclerView.Adapter adapter, FinancialMethodVH viewHolder, int position) {
        viewHolder.setRaiders(item);
    }

    @Override
    public boolean isForViewType(@NonNull Object data) {
        // Matches only a non-empty list whose first element is a RaidersBean; an empty list is
        // left to other delegates, and later elements are not checked.
        return data instanceof List && ((List) data).size() > 0 && ((List) data).get(0) instanceof LotteryHome.RaidersBean;
    }

    static class FinancialMethodVH extends RecyclerView.ViewHolder {
        @BindView(R.id.financial_method_rv)
        RecyclerView recyclerView;
        @BindView(R.id.hot_product_icon)
        ImageView hotProductIcon;

        /**
         * List last handed to the inner adapter, compared on each bind to skip redundant updates.
         */
        List<LotteryHome.RaidersBean> raiders;

        LoadMoreDelegationAdapter adapter;

        FinancialMethodVH(View itemView, RecyclerView.RecycledViewPool recycledViewPool) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Context context = itemView.getContext();
            // Nested scrolling and focus are turned off, so the grid does not scroll on its own or
            // take focus inside the outer list.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setFocusable(false);
            adapter = new LoadMoreDelegationAdapter(false, null);
            // Two columns; for example, five beans lay out as three rows, the last holding one
            // cell.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            adapter.delegatesManager.addDelegate(1, new FinancialMethodChildID());
            recyclerView.setRecycledViewPool(recycledViewPool);
            // A half-dp gap rounded to pixels (1px at density 2), drawn in light gray between
            // cells.
            int spaceHeight = Math.round(ViewSizeUtil.dipToPx(context, 0.5f));
            int color = ResourcesCompat.getColor(context.getResources(), R.color.light_gray, null);
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(spaceHeight, false, color));
            recyclerView.setAdapter(adapter);
        }

        void setRaiders(List<LotteryHome.RaidersBean> raidersBeans) {
            // A null list is ignored, leaving the previous items shown.
            if (raidersBeans == null) return;
            // An equal list leaves the adapter untouched, which avoids a reload when the same row
            // is bound again.
            if (ListUtils.listsEqual(raidersBeans, this.raiders)) return;
            this.raiders = raidersBeans;
            adapter.setItems(raidersBeans);
        }
    }
}
