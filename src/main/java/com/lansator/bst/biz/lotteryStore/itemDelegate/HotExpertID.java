/*
 * Renders a row that holds a whole list of experts as a horizontal nested RecyclerView. Each
 * holder builds its own LoadMoreDelegationAdapter, with HotExpertChildID drawing every card, and
 * that adapter gets new items only when the list changes. isForViewType picks this delegate for
 * non-empty lists whose first element is an ExpertsBean. All nested lists created by one delegate
 * instance recycle child views through the shared nestedPool.
 */
package com.lansator.bst.biz.lotteryStore.itemDelegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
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
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.util.List;

/**
 * <p>Description:
 * 当旺名家列表 item 的委托类
 */
public class HotExpertID extends AdapterDelegate<List<LotteryHome.ExpertsBean>, HotExpertID.HotExpertVH> {

    /**
     * There is one pool per delegate instance, shared by every holder it creates, so child card
     * views can move between rows.
     */
    private final RecyclerView.RecycledViewPool nestedPool = new RecyclerView.RecycledViewPool();

    @Override
    public HotExpertVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_guess_hot_expert, parent, false);
        // The nested lists share this delegate's own pool, not the outer list's, whose view types
        // overlap theirs.
        return new HotExpertVH(itemView, nestedPool);
    }

    @Override
    public void onBindViewHolder(List<?> items, List<LotteryHome.ExpertsBean> item, RecyclerView.Adapter adapter, HotExpertVH holder, int position) {
        holder.setExperts(item);
    }

    @Override
    public boolean isForViewType(@NonNull Object data) {
        // Only the first element is type-checked. The size test rejects empty lists before get(0)
        // is reached, so an empty expert list matches no delegate here.
        return data instanceof List && ((List) data).size() > 0 && ((List) data).get(0) instanceof LotteryHome.ExpertsBean;
    }

    static class HotExpertVH extends RecyclerView.ViewHolder {
        @BindView(R.id.hot_expert_rv)
        RecyclerView recyclerView;
        LoadMoreDelegationAdapter adapter;
        @BindView(R.id.hot_product_icon)
        ImageView hotProductIcon;

        /**
         * This is the list last given to the nested adapter. setExperts compares new input against
         * it.
         */
        List<LotteryHome.ExpertsBean> experts;

        HotExpertVH(View itemView, RecyclerView.RecycledViewPool viewPool) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            Context context = itemView.getContext();

            // Nested scrolling and focus are turned off, so the horizontal list does not take part
            // in the outer list's scrolling or grab focus.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setFocusable(false);
            adapter = new LoadMoreDelegationAdapter(false, null);
            // The child delegate is registered under its own key within this nested adapter only.
            adapter.delegatesManager.addDelegate(2, new HotExpertChildID());
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            // The shared pool is installed before the adapter is set, so the nested list's first
            // views already come from it.
            recyclerView.setRecycledViewPool(viewPool);
            // The 12dp size is converted to pixels and rounded to a whole number for the divider
            // builder.
            int dp12 = Math.round(ViewSizeUtil.dipToPx(context, 12));
            // A transparent vertical divider leaves a 12dp gap between cards instead of drawing a
            // line.
            recyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(context)
                    .size(dp12)
                    .colorResId(R.color.transparent)
                    .build());
            recyclerView.setAdapter(adapter);
        }

        void setExperts(List<LotteryHome.ExpertsBean> experts) {
            // A null list is ignored and the previous items stay. A list that listsEqual reports
            // as equal skips setItems, so the nested adapter is not reset on every outer bind.
            if (experts != null && !ListUtils.listsEqual(experts, this.experts)) {
                this.experts = experts;
                adapter.setItems(experts);
            }
        }
    }
}
