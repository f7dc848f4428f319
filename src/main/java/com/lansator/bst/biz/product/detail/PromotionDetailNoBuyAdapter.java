/*
 * Delegate for dated group rows whose TjsBean has status 1, each showing a nested vertical list of
 * TjBean entries. It creates one gray divider per holder, then on each bind attaches a new inner
 * adapter with a PromotionNoBuyAdapter delegate and fills it from bean.getTj(). Unlike the status
 * 0 delegate, it takes no click listener.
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
public class PromotionDetailNoBuyAdapter extends AdapterDelegate<GroupDetailModel.TjsBean, PromotionDetailNoBuyAdapter.ViewDataHolder> {

    /**
     * Uses the item_promotion_no_buy layout, whose list must have id buy_view_list for the holder
     * binding.
     */
    @Override
    public ViewDataHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        View item = inflater.inflate(R.layout.item_promotion_no_buy, parent, false);
        ViewDataHolder vh = new ViewDataHolder(item);
        final Context context = parent.getContext();
        // A gray one-step divider is added once per holder, so recycled holders keep a single one.
        vh.buy_view_list.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                .size(1)
                .color(ContextCompat.getColor(context, R.color.gray_comment))
                .build());
        return vh;
    }

    @Override
    public void onBindViewHolder(List<?> items, GroupDetailModel.TjsBean bean, RecyclerView.Adapter adapter, ViewDataHolder vh, int pos) {
        vh.tv_title_date.setText(bean.getDate());
        final Context context = vh.buy_view_list.getContext();


        // Rebuilt on every bind, so a recycled row never shows the previous bean's entries.
        LoadMoreDelegationAdapter mAdapter = new LoadMoreDelegationAdapter(false, null);
        // The inner delegate accepts any TjBean, so every entry of bean.getTj() gets rendered.
        mAdapter.delegatesManager.addDelegate(new PromotionNoBuyAdapter());


        vh.buy_view_list.setLayoutManager(new LinearLayoutManager(context));
        vh.buy_view_list.setAdapter(mAdapter);
        vh.buy_view_list.setFocusableInTouchMode(false);
        vh.buy_view_list.requestFocus();

        // The divider decoration is added once in onCreateViewHolder, not on each bind.


        mAdapter.setItems(bean.getTj());



    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        // Only status 1 matches. Together with the status 0 buy delegate, this splits TjsBean rows
        // into two kinds.
        return (o instanceof GroupDetailModel.TjsBean)
                && ((GroupDetailModel.TjsBean) o).getStatus () == 1;
    }


    /**
     * A static nested class, so the holder keeps no reference to the adapter.
     */
    static class ViewDataHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title_date)
         TextView tv_title_date;
        @BindView(R.id.buy_view_list)
        RecyclerView buy_view_list;

        public ViewDataHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
