/*
 * Shows each ExpertListData as a row with an image, product name, description and source. Tapping
 * a row opens BstProductDetailActivity with that row's product id. Rows come from the inherited
 * items list, which starts without data and is filled through addData or setData.
 */
package com.lansator.sportsapp.biz.homemenupage.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.CommonRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.model.ExpertListData;

import java.util.List;

/**
 * 名家推介产品列表，点击进入产品详情
 */
public class ExpertRecommendAdapter extends CommonRecyclerAdapter<ExpertListData> {

    /**
     * 返回 true 表示已处理点击
     */
    public interface OnExpertClickListener {
        boolean onExpertClick(ExpertListData item, int position);
    }

    public ExpertRecommendAdapter(Context context) {
        super(context, R.layout.expertfmthere_item, null);
    }

    @Override
    public void convert(ViewHolder holder, ExpertListData item) {
        // The ViewHolder setters chain, so all four fields are filled in one statement.
        holder.setImageUrl(R.id.itemsIcon, item.getImgUrl())
                .setText(R.id.tv_title, item.getProductName())
                .setText(R.id.itemsText, item.getDescribe())
                .setText(R.id.tv_source, item.getSource());
    }

    @Override
    protected void bindItemListeners(ViewGroup parent, ViewHolder holder, int viewType) {
        holder.getConvertView().setOnClickListener(v -> {
            // The position is read at click time, not bind time, and is checked against items
            // because it can be -1 or stale while the list is changing. A tap at an out-of-range
            // position is ignored.
            int position = holder.getAdapterPosition();
            if (position >= 0 && position < items.size()) {
                context.startActivity(BstProductDetailActivity.createIntent(context, items.get(position).getProductId()));
            }
        });
    }

    /**
     * clearData, clear and clearItems all do the same thing, and addAll and addItems both delegate
     * to addData.
     */
    public void clearData() {
        items.clear();
    }

    public void clear() {
        items.clear();
    }

    public void clearItems() {
        items.clear();
    }

    public void addAll(List<ExpertListData> data) {
        addData(data);
    }

    public void addItems(List<ExpertListData> data) {
        addData(data);
    }
}
