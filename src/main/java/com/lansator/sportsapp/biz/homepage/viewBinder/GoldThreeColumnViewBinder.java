/*
 * Binds a text-only product cell from a ThreeColumnGolds item: win info, type name, product name
 * and a red dot for new content. The holder remembers the bound item and also acts as the click
 * listener. A tap opens the product detail screen and saves the item's statistics entry.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.multiType.ItemViewBinder;
import com.lansator.sportsapp.biz.homepage.data.HomePageDataStore;
import com.lansator.sportsapp.model.home.HomePageData;
import com.lansator.sportsapp.util.NumberUtils;

public class GoldThreeColumnViewBinder extends ItemViewBinder<HomePageData.ThreeColumnGolds, GoldThreeColumnViewBinder.GoldVH> {

    private Context context;

    public GoldThreeColumnViewBinder(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public GoldVH onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_home_page_gold_three_column, parent, false);
        return new GoldVH(root);
    }

    @Override
    public void onBindViewHolder(@NonNull GoldVH holder, @NonNull HomePageData.ThreeColumnGolds column) {

        holder.winInfoTv.setText(column.getWinInfo());
        holder.typeNameTv.setText(column.getTypeName());
        holder.productNameTv.setText(column.getProductName());
        // The red dot shows only when newCount parses to a number above zero, so "1" shows it and
        // "0" hides it.
        boolean isNew = NumberUtils.toDouble(column.getNewCount()) > 0;
        holder.redDotView.setVisibility(isNew ? View.VISIBLE : View.GONE);
        // The listener and the item are reset on each bind, so a recycled holder opens the item it
        // currently shows.
        holder.itemView.setOnClickListener(holder);
        holder.setGolds(column);
    }

    @Override
    public boolean areItemsTheSame(@NonNull HomePageData.ThreeColumnGolds oldItem, @NonNull HomePageData.ThreeColumnGolds newItem) {
        // Sameness is decided by the model's equals.
        return oldItem.equals(newItem);
    }

    @Override
    public int getViewType() {
        return 2;
    }

    static class GoldVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.product_name_tv)
        TextView productNameTv;
        @BindView(R.id.win_info_tv)
        TextView winInfoTv;
        @BindView(R.id.type_name_tv)
        TextView typeNameTv;
        @BindView(R.id.red_dot_view)
        View redDotView;

        private HomePageData.ThreeColumnGolds golds;

        public GoldVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setGolds(HomePageData.ThreeColumnGolds golds) {
            this.golds = golds;
        }

        @Override
        public void onClick(View v) {
            // A click before any bind is ignored.
            if (golds == null) return;
            // The product id is converted with NumberUtils.toInt before the detail intent is
            // built.
            Intent intent = BstProductDetailActivity.createIntent(v.getContext(), NumberUtils.toInt(golds.getProductId()));
            // Needed for startActivity when the view's context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            v.getContext().startActivity(intent);
            HomePageDataStore.getInstance().save(v.getContext(),golds.getStatisticsType(),golds.getStatisticsDesc());
        }
    }
}
