/*
 * Delegate that renders one TjBean entry inside a group's nested list: its info text, its matchup
 * text, and a result-dependent color and icon.
 */
package com.lansator.bst.biz.product.detail;

import android.graphics.Color;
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

/**
 * 方案详情
 */
public class PromotionNoBuyAdapter extends AdapterDelegate<GroupDetailModel.TjsBean.TjBean, PromotionNoBuyAdapter.ViewDataHolder> {


    @Override
    public ViewDataHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        View item = inflater.inflate(R.layout.item_promotion_detail_no_buy, parent, false);
        return new ViewDataHolder(item);
    }

    @Override
    public void onBindViewHolder(List<?> items, GroupDetailModel.TjsBean.TjBean bean, RecyclerView.Adapter adapter, ViewDataHolder vh, int pos) {
        // Both texts are written on every bind, so a recycled holder never shows the previous
        // entry's strings.
        vh.tv_info.setText(bean.getTj());
        vh.tv_matchvs.setText(bean.getAgainst());

        // 结果码 1:红并显示状态图 其他:灰
        vh.tv_info.setTextColor(Color.parseColor(bean.getResult_code() == 1 ? "#FF0000" : "#979797"));
        // Visibility is set in both cases, so a recycled row with result code 0 hides an icon left
        // visible by a previous code 1 row.
        vh.state_view.setVisibility(bean.getResult_code() == 1 ? View.VISIBLE : View.GONE);
    }


    @Override
    public boolean isForViewType(@NonNull Object o) {
        // Matches any TjBean, with no check on the result code.
        return (o instanceof GroupDetailModel.TjsBean.TjBean);
    }


    static class ViewDataHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.state_view)
        ImageView state_view;
        @BindView(R.id.tv_matchvs)
        TextView tv_matchvs;
        @BindView(R.id.tv_info)
        TextView tv_info;

        public ViewDataHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
