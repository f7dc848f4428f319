/*
 * Draws one tip row of a promotion group: the fixture text, the match time, a price or status
 * button, the tip text and a hit marker, all driven by the bean's status (0, 1 or 2). The click
 * listener passed in is attached to the price button only for status 0, with the bean set as the
 * view's tag, so the receiver reads the tip back from getTag.
 */
package com.lansator.bst.biz.product.detail;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.product.GroupDetailModel;
import com.lansator.bstapplib.R;

import java.util.List;

public class PromotionBuyAdapter extends AdapterDelegate<GroupDetailModel.TjsBean.TjBean, PromotionBuyAdapter.ViewDataHolder> {


    View.OnClickListener clickListener;

    public PromotionBuyAdapter(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public ViewDataHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewDataHolder(inflater.inflate(R.layout.item_promotion_detail_buy, parent, false));
    }

    @Override
    public boolean isForViewType(@NonNull Object obj) {
        // Claims every TjBean whatever its status; the status only changes how the row is drawn.
        return obj instanceof GroupDetailModel.TjsBean.TjBean;
    }

    @Override
    public void onBindViewHolder(List<?> list, GroupDetailModel.TjsBean.TjBean bean, RecyclerView.Adapter adapter, ViewDataHolder holder, int position) {
        holder.against_tv.setText(bean.getAgainst());
        holder.start_time_tv.setText(bean.getMatch_time());
        holder.price_tv.setSelected(bean.getStatus() != 0);
        // The button shows only for status 0 and 1; for status 2, for example, it is hidden and
        // can't be tapped.
        holder.price_tv.setVisibility(bean.getStatus() == 0 || bean.getStatus() == 1 ? View.VISIBLE : View.GONE);
        if (bean.getStatus() == 0) { // 未购买
            holder.price_tv.setTag(bean);
            holder.price_tv.setOnClickListener(clickListener);
            holder.price_tv.setText("购买需（" + bean.getPrice() + "V)");
            holder.tj_tv.setText("购买后查看方案详情");
            holder.state_view.setVisibility(View.GONE);
        } else if (bean.getStatus() == 1) {// 已购买未开奖
            // Holders are recycled, so the listener and tag are cleared here; otherwise a row that
            // once showed status 0 would still start a purchase.
            holder.price_tv.setOnClickListener(null);
            holder.price_tv.setTag(null);
            holder.tj_tv.setText(bean.getTj());
            holder.price_tv.setText("已购买");
        } else if (bean.getStatus() == 2) {// 己开奖
            holder.tj_tv.setText(bean.getTj());
        }

        // 是否显示命中
        if (bean.getStatus() == 2 || bean.getStatus() == 1) {
            // The marker shows when result_code is 1. Status 0 hides it in its own branch above,
            // so statuses 0 to 2 all set it.
            holder.state_view.setVisibility(bean.getResult_code() == 1 ? View.VISIBLE : View.GONE);
        }

        // tj_state is hidden only for tips that haven't been bought.
        holder.tj_state.setVisibility(bean.getStatus() == 0 ? View.GONE : View.VISIBLE);
    }

    static class ViewDataHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.price_tv)
        TextView price_tv;
        @BindView(R.id.state_view)
        ImageView state_view;
        @BindView(R.id.against_tv)
        TextView against_tv;
        @BindView(R.id.tj_state)
        TextView tj_state;
        @BindView(R.id.start_time_tv)
        TextView start_time_tv;
        @BindView(R.id.tj_tv)
        TextView tj_tv;

        public ViewDataHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
