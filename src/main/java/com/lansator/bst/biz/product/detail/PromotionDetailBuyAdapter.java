/*
 * Delegate that renders a dated group row whose TjsBean has status 0. Each row holds a nested
 * vertical list of its TjBean entries. onCreateViewHolder inflates the row and adds one divider to
 * the inner list. Each bind builds a fresh LoadMoreDelegationAdapter with a PromotionBuyAdapter
 * delegate, attaches it, then fills it from bean.getTj(). The click listener passed in is handed
 * on to every inner delegate this adapter creates.
 */
package com.lansator.bst.biz.product.detail;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.model.product.GroupDetailModel;
import com.lansator.bstapplib.R;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * 方案详情
 */
public class PromotionDetailBuyAdapter extends AdapterDelegate<GroupDetailModel.TjsBean, PromotionDetailBuyAdapter.ViewDataHolder> {

    /**
     * Shared by every row; each bind passes it into the new inner PromotionBuyAdapter.
     */
    View.OnClickListener clickListener;

    public PromotionDetailBuyAdapter(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }


    @Override
    public ViewDataHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        View item = inflater.inflate(R.layout.item_promotion_buy, parent, false);
        ViewDataHolder vh = new ViewDataHolder(item);
        final Context context = parent.getContext();
        // The one-step orange divider is added once per holder, so recycling does not stack it.
        vh.buy_view_list.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                .size(1)
                .color(ContextCompat.getColor(context, R.color.orange_yellow))
                .build());
        return vh;
    }

    @Override
    public void onBindViewHolder(List<?> items, GroupDetailModel.TjsBean bean, RecyclerView.Adapter adapter, ViewDataHolder vh, int pos) {
        vh.date_tv.setText(bean.getDate());
        final Context context = vh.buy_view_list.getContext();

        // A new inner adapter is made on every bind, so a recycled holder drops the previous row's
        // list and its items rather than reusing them.
        LoadMoreDelegationAdapter mAdapter = new LoadMoreDelegationAdapter(false, null);
        mAdapter.delegatesManager.addDelegate(new PromotionBuyAdapter(clickListener));


        vh.buy_view_list.setLayoutManager(new LinearLayoutManager(context));
        vh.buy_view_list.setAdapter(mAdapter);
        // Focus is turned off in touch mode before requestFocus, so the request does not give the
        // inner list focus on touch.
        vh.buy_view_list.setFocusableInTouchMode(false);
        vh.buy_view_list.requestFocus();

        // The divider decoration is added once in onCreateViewHolder, not on each bind.


        mAdapter.setItems(bean.getTj());


    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        // Status 0 rows come here and status 1 rows go to PromotionDetailNoBuyAdapter; a TjsBean
        // with any other status, say 2, matches neither of these.
        return (o instanceof GroupDetailModel.TjsBean)
                && ((GroupDetailModel.TjsBean) o).getStatus() == 0;
    }


    /**
     * ButterKnife fills date_tv and buy_view_list in the constructor, so both are set before
     * onCreateViewHolder adds the divider.
     */
    static class ViewDataHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.date_tv)
        TextView date_tv;
        @BindView(R.id.buy_view_list)
        RecyclerView buy_view_list;

        public ViewDataHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
