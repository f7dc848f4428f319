/*
 * Shows ProductListItem entries as list rows that each have a share button. isForViewType claims
 * ProductListItem objects, onCreateViewHolder inflates a ProductHolder, and onBindViewHolder loads
 * the head image, name, gold badge, win or type line and description. Each bind also stores the
 * item and the delegate's ShareClickListener in the holder, so the share button reports the row's
 * current product. The listener must be set before binding to take effect.
 */
package com.lansator.bst.biz.user.award.share;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 快速分享产品列表Adapter代理类
 */

public class QuickShareItemDelegate extends AdapterDelegate<ProductListItem,QuickShareItemDelegate.ProductHolder> {

    /**
     * May stay null, in which case share taps are ignored.
     */
    private ShareClickListener listener;

    public void setShareClickListener(ShareClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ProductHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_quick_share_list, parent, false);
        return new ProductHolder(v);
    }

    @Override
    public void onBindViewHolder(List<?> items, ProductListItem item, RecyclerView.Adapter adapter, ProductHolder holder, int position) {
        // Rows are recycled, so the holder's item and listener are replaced on every bind and read
        // again at tap time.
        holder.item = item;
        holder.listener = listener;

        ImageLoader.displayTransformed(item.getHeadUrl(),holder.mImgIv,2, R.drawable.shape_solid_gray);
        holder.mNameTv.setText(item.getProductName());
        // INVISIBLE rather than GONE keeps the badge's space, so the name does not shift between
        // gold and non-gold rows.
        holder.mGoldIv.setVisibility(item.isGold()? View.VISIBLE : View.INVISIBLE);
        // Win info wins over the type name, and the type name is used only as a fallback: an empty
        // win info with a non-empty type name shows the type name, and both empty hides the line
        // with GONE.
        if (TextUtils.isEmpty(item.getWinInfo())) {
            String typeName = item.getProductTypename();
            if (TextUtils.isEmpty(typeName)) {
                holder.mWinCountTv.setVisibility(View.GONE);
            }else{
                holder.mWinCountTv.setVisibility(View.VISIBLE);
                holder.mWinCountTv.setText(typeName);
            }
        } else {
            holder.mWinCountTv.setVisibility(View.VISIBLE);
            holder.mWinCountTv.setText(item.getWinInfo());
        }

        holder.mDescTv.setText(item.getProductDesc());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof ProductListItem;
    }


    /**
     * Implemented by the list fragment; receives the product whose share button was tapped.
     */
    interface ShareClickListener{
        void onShareClick(ProductListItem item);
    }


    /**
     * Holds one row's views, bound by ButterKnife, plus the product and listener assigned in the
     * last bind.
     */
    static class ProductHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.img_iv)
        ImageView mImgIv;
        @BindView(R.id.gold_iv)
        ImageView mGoldIv;
        @BindView(R.id.name_tv)
        TextView mNameTv;
        @BindView(R.id.win_count_tv)
        TextView mWinCountTv;
        @BindView(R.id.desc_tv)
        TextView mDescTv;
        @BindView(R.id.info_layout)
        LinearLayout mInfoLayout;
        @BindView(R.id.share_tv)
        TextView mShareTv;

        ProductListItem item;
        ShareClickListener listener;

        public ProductHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.share_tv)
        public void onClick(){
            // Guards against a tap before the first bind or with no listener set.
            if(listener != null && item != null){
                listener.onShareClick(item);
            }
        }
    }
}
