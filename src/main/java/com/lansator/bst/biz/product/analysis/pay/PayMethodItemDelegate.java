/*
 * Shows each PayWayItem as a single-choice row with an icon, a name, an optional recommend badge
 * and a selection mark. The delegate holds one chosen id shared by all rows. While nothing is
 * chosen, binding selects the first default item bound. Tapping a row records its id and redraws
 * the whole list, so only that row shows as selected. getSelectedId lets the owner read the
 * choice.
 */
package com.lansator.bst.biz.product.analysis.pay;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.product.PayWayItem;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 付款方式 item delegate
 */

public class PayMethodItemDelegate extends AdapterDelegate<PayWayItem, PayMethodItemDelegate.WayHolder> {

    /**
     * "-1" means nothing is chosen yet. It is replaced by the first default item bound or by the
     * first tap.
     */
    private String selectedId = "-1";

    public String getSelectedId() {
        return selectedId;
    }

    @Override
    public WayHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutResId) {
        View view = inflater.inflate(R.layout.item_single_pay, parent, false);
        return new WayHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, final PayWayItem item, final RecyclerView.Adapter adapter, WayHolder holder, int position) {

        ImageLoader.display2(item.getIcon(), holder.mIconIv);

        holder.mNameTv.setText(item.getName());

        holder.mRecommendTv.setVisibility(item.isRecommend() ? View.VISIBLE : View.GONE);

        // 初始或指定默认时，选中
        if (TextUtils.equals(selectedId, "-1") && item.isDefault()) {
            holder.mSelectIv.setSelected(true);
            selectedId = item.getId();
        } else {
            holder.mSelectIv.setSelected(TextUtils.equals(selectedId, item.getId()));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedId = item.getId();
                // notifyDataSetChanged rebinds every row, and that is how the previous row loses
                // its mark.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof PayWayItem;
    }

    static class WayHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_iv)
        ImageView mIconIv;
        @BindView(R.id.name_tv)
        TextView mNameTv;
        @BindView(R.id.recommend_tv)
        TextView mRecommendTv;
        @BindView(R.id.select_iv)
        ImageView mSelectIv;

        public WayHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
