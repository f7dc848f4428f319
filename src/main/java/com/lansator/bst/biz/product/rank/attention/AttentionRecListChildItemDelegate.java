/*
 * Renders one ExpertRankExpertItem as a cell of a nested horizontal expert list.
 * onCreateViewHolder inflates the cell layout, and onBindViewHolder fills the avatar and name and
 * hides the count view. A tap on the cell opens the product detail screen for that item's product
 * id. The holder keeps the bound item so the later click can read it.
 */
package com.lansator.bst.biz.product.rank.attention;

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
import com.lansator.bst.biz.product.detail.common.ProductDetailActivity;
import com.lansator.bst.model.product.expert.rank.ExpertRankExpertItem;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

public class AttentionRecListChildItemDelegate extends AdapterDelegate<ExpertRankExpertItem, AttentionRecListChildItemDelegate.ExpertVH> {
    @Override
    public ExpertVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the view itself, while passing
        // parent still lets the layout params be resolved.
        View v = inflater.inflate(R.layout.item_home_page_expert_list_child, parent, false);
        return new ExpertVH(v);
    }

    @Override
    public void onBindViewHolder(List<?> datas, ExpertRankExpertItem mData, RecyclerView.Adapter adapter, ExpertVH holder, int position) {
        ImageLoader.displayCircle(mData.getHead(), holder.mImgIv);
        // Stored so that onClick, which runs after binding, knows which item the row shows now;
        // rebinding a recycled holder replaces it.
        holder.expertItem = mData;
        holder.mNameTv.setText(mData.getExpertName());
        // Hidden for every item this delegate binds, whatever that view held before recycling.
        holder.mNewCountTv.setVisibility(View.GONE);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // The adapter asks this to pick the delegate for each item of a mixed list.
        return item instanceof ExpertRankExpertItem;
    }

    static class ExpertVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.img_iv)
        ImageView mImgIv;
        @BindView(R.id.name_tv)
        TextView mNameTv;
        @BindView(R.id.new_count_tv)
        TextView mNewCountTv;

        ExpertRankExpertItem expertItem;

        ExpertVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole cell is the click target, and the holder itself handles the click.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A tap that arrives before the first bind has no item and does nothing.
            if (expertItem != null) {
                v.getContext().startActivity(ProductDetailActivity.createIntent(v.getContext(), expertItem.getProductId()));
            }
        }
    }
}
