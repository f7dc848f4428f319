/*
 * Binds product rows for the chat product picker and tracks which one is selected.
 * onBindViewHolder fills in the image, name, description, win info and grade badge, and marks the
 * row whose product id equals the selected one. It also gives the holder its item and this
 * delegate as click listener. A tap goes from ProductHolder.onClick to onProductSelected here,
 * which stores the selection and forwards it to the listener set by setListener; the fragment uses
 * that call to redraw the list.
 */
package com.lansator.bst.biz.message.chat.product;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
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
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

public class ChatSelectProductItemDelegate extends AdapterDelegate<ProductListItem, ChatSelectProductItemDelegate.ProductHolder> implements ProductSelectListener {

    /**
     * Outer listener, set by the fragment; when it is null, taps only update this delegate's
     * selection.
     */
    private ProductSelectListener listener;
    /**
     * Drives the selected icon; it is compared by product id, so an equal product from a reloaded
     * list stays marked.
     */
    private ProductListItem selectedItem;

    public void setListener(ProductSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public ProductHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int resType) {
        View view = inflater.inflate(R.layout.item_chat_select_product, parent, false);
        return new ProductHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> data, ProductListItem item, RecyclerView.Adapter adapter, ProductHolder holder, int position) {
        Context context = holder.itemView.getContext();

        ImageLoader.display2(item.getHeadUrl(), holder.mImgIv);
        holder.mNameTv.setText(item.getProductName());
        holder.mDescTv.setText(item.getProductDesc());
        // Rows are recycled, so both branches set visibility; otherwise a win line hidden for one
        // product would stay hidden for the next.
        if (TextUtils.isEmpty(item.getWinInfo())) {
            holder.mWinCountTv.setVisibility(View.GONE);
        } else {
            holder.mWinCountTv.setVisibility(View.VISIBLE);
            holder.mWinCountTv.setText(item.getWinInfo());
        }
        // Grades "2" and "3" each get their own label, border drawable and text colour; any other
        // grade, null included, hides the badge.
        if (TextUtils.equals(item.getGrade(), "2")) {
            holder.mGradeTv.setText("重心");
            holder.mGradeTv.setBackgroundResource(R.drawable.shape_stroke_orange_corner);
            holder.mGradeTv.setTextColor(ContextCompat.getColor(context, R.color.main_color));
            holder.mGradeTv.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(item.getGrade(), "3")) {
            holder.mGradeTv.setText("绝杀");
            holder.mGradeTv.setBackgroundResource(R.drawable.shape_stroke_red_corner);
            holder.mGradeTv.setTextColor(ContextCompat.getColor(context, R.color.new_referral_red));
            holder.mGradeTv.setVisibility(View.VISIBLE);
        } else {
            holder.mGradeTv.setVisibility(View.GONE);
        }
        // Evaluated on every bind, so after notifyDataSetChanged only rows whose id matches the
        // stored selection show as selected.
        holder.mSelectIv.setSelected(selectedItem != null && TextUtils.equals(selectedItem.getProductId(), item.getProductId()));

        // Set at bind time, so a recycled holder reports the product it currently shows and not
        // one it showed earlier.
        holder.item = item;
        holder.listener = this;
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        // Claims every ProductListItem in the adapter's list.
        return o instanceof ProductListItem;
    }

    @Override
    public void onProductSelected(ProductListItem item) {
        this.selectedItem = item;
        if (listener != null) {
            listener.onProductSelected(item);
        }
    }

    static class ProductHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ProductListItem item;

        @BindView(R.id.select_iv)
        ImageView mSelectIv;
        @BindView(R.id.img_iv)
        ImageView mImgIv;
        @BindView(R.id.name_tv)
        TextView mNameTv;
        @BindView(R.id.grade_tv)
        TextView mGradeTv;
        @BindView(R.id.win_count_tv)
        TextView mWinCountTv;
        @BindView(R.id.desc_tv)
        TextView mDescTv;

        private ProductSelectListener listener;

        public ProductHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // item and listener are null before the first bind, so taps on an unbound holder are
            // ignored.
            if (listener != null && item != null) {
                listener.onProductSelected(this.item);
            }
        }
    }

}
