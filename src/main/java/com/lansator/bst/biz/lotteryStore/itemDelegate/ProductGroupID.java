/*
 * Renders a row that holds a whole list of match packages as a horizontal nested RecyclerView,
 * with ProductGroupChildID drawing each card. Each holder creates its own
 * LoadMoreDelegationAdapter in its constructor. Binding passes the list to that adapter only when
 * it differs from the last one applied. Unlike the expert row, these nested lists use their own
 * default recycled view pools. isForViewType matches only non-empty lists whose first element is a
 * GroupBean.
 */
package com.lansator.bst.biz.lotteryStore.itemDelegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
 * 赛事套餐列表 item 的委托类
 */
public class ProductGroupID extends AdapterDelegate<List<LotteryHome.GroupBean>, ProductGroupID.ProductGroupVH> {

    @Override
    public ProductGroupVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_guess_product_group, parent, false);
        return new ProductGroupVH(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, List<LotteryHome.GroupBean> item, RecyclerView.Adapter adapter, ProductGroupVH holder, int position) {
        holder.setGroups(item);
    }

    @Override
    public boolean isForViewType(@NonNull Object data) {
        // Only element zero is checked. The size test rejects empty lists before get(0) would be
        // called.
        return data instanceof List && ((List) data).size() > 0 && ((List) data).get(0) instanceof LotteryHome.GroupBean;
    }

    static class ProductGroupVH extends RecyclerView.ViewHolder {
        @BindView(R.id.product_group_rv)
        RecyclerView recyclerView;
        LoadMoreDelegationAdapter adapter;

        /**
         * This is the list last handed to the nested adapter. setGroups compares new input against
         * it.
         */
        List<LotteryHome.GroupBean> groups;

        ProductGroupVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            Context context = itemView.getContext();
            // Focus and nested scrolling are turned off, so the horizontal list neither takes
            // focus nor joins the outer list's scrolling.
            recyclerView.setFocusable(false);
            recyclerView.setNestedScrollingEnabled(false);
            adapter = new LoadMoreDelegationAdapter(false, null);
            // The child delegate is registered under its own key within this nested adapter only.
            adapter.delegatesManager.addDelegate(7, new ProductGroupChildID());
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            // The 12dp gap is converted to pixels and rounded to a whole number for the divider
            // size.
            int dp12 = Math.round(ViewSizeUtil.dipToPx(context, 12));
            // A transparent divider leaves spacing between the cards without drawing a visible
            // line.
            recyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(context)
                    .size(dp12)
                    .colorResId(R.color.transparent)
                    .build());
            recyclerView.setAdapter(adapter);
        }

        void setGroups(List<LotteryHome.GroupBean> groups) {
            // A null list keeps the previous items. A list that listsEqual reports as equal skips
            // setItems, which avoids resetting the nested adapter on every outer bind.
            if (groups != null && !ListUtils.listsEqual(groups, this.groups)) {
                this.groups = groups;
                adapter.setItems(groups);
            }
        }
    }
}
