/*
 * Displays one product row in the report dialog and reports taps on it. onBindViewHolder fills the
 * holder's views, then stores the product and the delegate's OnReceiveListener on the holder. The
 * holder's onClick, wired through ButterKnife.bind, reads those fields to open the product detail
 * screen or forward a receive toggle with the row's adapter position. setListener must be called
 * before rows are bound, because each holder copies the listener only while binding.
 */
package com.lansator.bst.biz.homepage.vipWorld.report;

import android.content.Context;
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
import butterknife.OnClick;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.product.detail.common.ProductDetailActivity;
import com.lansator.bst.model.product.vip.VipWorldUserReportInfo;
import com.lansator.bst.model.product.vip.VipWorldUserReportInfo.ProductEntity;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

public class VipReportProductItemDelegate extends AdapterDelegate<VipWorldUserReportInfo.ProductEntity, VipReportProductItemDelegate.ProductHolder> {

    static class ProductHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_iv)
        ImageView mImgIv;
        @BindView(R.id.name_tv)
        TextView mNameTv;
        @BindView(R.id.win_info_tv)
        TextView mWinInfoTv;
        @BindView(R.id.win_title_tv)
        TextView mWinTitleTv;
        @BindView(R.id.desc_tv)
        TextView mDescTv;
        @BindView(R.id.receive_tv)
        TextView mReceiveTv;

        /**
         * Set at the end of each bind; it stays null until the first bind, and onClick ignores
         * taps in that state.
         */
        ProductEntity product;
        OnReceiveListener listener;

        public ProductHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields and registers the click handlers through
            // ProductHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.item_ll, R.id.receive_tv})
        public void onClick(View v) {
            if (product == null) {
                return;
            }

            switch (v.getId()) {
                case R.id.item_ll:
                    Context context = v.getContext();
                    // Tapping anywhere on the row opens the detail page for whichever product is
                    // currently bound to this holder.
                    context.startActivity(ProductDetailActivity.createIntent(context, product.getProductId()));
                    break;
                case R.id.receive_tv:
                    if (listener != null) {
                        // getAdapterPosition is read at tap time, so it reflects the row's current
                        // place after list changes; it can be NO_POSITION (-1) while a layout
                        // update is pending.
                        listener.onReceiveClick(product, getAdapterPosition());
                    }
                    break;
            }
        }
    }

    /**
     * Callback for taps on the receive button; the report dialog implements it.
     */
    interface OnReceiveListener {
        void onReceiveClick(ProductEntity productEntity, int pos);
    }

    private OnReceiveListener listener;

    public void setListener(OnReceiveListener listener) {
        this.listener = listener;
    }

    @Override
    public ProductHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        View view = inflater.inflate(R.layout.item_vip_report_product, parent, false);
        return new ProductHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> list, ProductEntity productEntity, RecyclerView.Adapter adapter, ProductHolder holder, int position) {
        ImageLoader.displayTransformed(productEntity.getHeadUrl(), holder.mImgIv, 2, R.drawable.shape_solid_gray);
        holder.mNameTv.setText(productEntity.getProductName());
        holder.mDescTv.setText(productEntity.getProductDesc());

        // Null or empty win info hides the view; both visibility states are set explicitly, so
        // recycled rows never keep the previous row's visibility.
        if (TextUtils.isEmpty(productEntity.getWinInfo())) {
            holder.mWinInfoTv.setVisibility(View.GONE);
        } else {
            holder.mWinInfoTv.setVisibility(View.VISIBLE);
            holder.mWinInfoTv.setText(productEntity.getWinInfo());
        }
        // The button offers the opposite of the current state: a product already received shows
        // "暂停" and is selected, otherwise it shows "接收" and is unselected.
        if (productEntity.isReceive()) {
            holder.mReceiveTv.setSelected(true);
            holder.mReceiveTv.setText("暂停");
        } else {
            holder.mReceiveTv.setSelected(false);
            holder.mReceiveTv.setText("接收");
        }
        // Listener and product are assigned after the views are filled, so a later tap acts on
        // this bind's data.
        holder.listener = listener;
        holder.product = productEntity;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof VipWorldUserReportInfo.ProductEntity;
    }
}
