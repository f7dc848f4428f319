/*
 * Binds one picture-and-text product cell, filling its texts, gold badge, new marker and image
 * from a PicThreeColumnGolds item. The holder is its own click listener: each bind stores the item
 * in the holder. A later click opens the product detail screen for that item's product id and
 * saves its statistics entry.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.multiType.ItemViewBinder;
import com.lansator.sportsapp.biz.homepage.data.HomePageDataStore;
import com.lansator.sportsapp.model.home.HomePageData;
import com.lansator.sportsapp.util.NumberUtils;

public class GoldPicThreeColumnViewBinder extends ItemViewBinder<HomePageData.PicThreeColumnGolds, GoldPicThreeColumnViewBinder.GoldVH> {

    /**
     * Used only for Glide image loads.
     */
    private Context context;

    public GoldPicThreeColumnViewBinder(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public GoldVH onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_home_page_gold_pic_three_column, parent, false);
        return new GoldVH(root);
    }

    @Override
    public void onBindViewHolder(@NonNull GoldVH holder, @NonNull HomePageData.PicThreeColumnGolds column) {
        holder.productNameTv.setText(column.getProductName());
        holder.winInfoTv.setText(column.getWinInfo());
        holder.typeNameTv.setText(column.getTypeName());
        holder.goldIv.setVisibility(column.isGold() ? View.VISIBLE : View.GONE);
        // newCount is parsed as a number, so "2" shows the marker and "0" hides it.
        boolean isNew = NumberUtils.toDouble(column.getNewCount()) > 0;
        holder.newGifView.setVisibility(isNew ? View.VISIBLE : View.GONE);
        // The gray shape fills the image while loading and stays there if loading fails, so a
        // recycled cell does not keep showing the previous picture.
        Glide.with(context).load(column.getImg())
                .asBitmap()
                .placeholder(R.drawable.shape_solid_gray)
                .error(R.drawable.shape_solid_gray)
                .into(holder.logoIv);
        // The listener and the item are set on every bind, so clicks stay tied to the item most
        // recently bound to this recycled holder.
        holder.itemView.setOnClickListener(holder);
        holder.setGolds(column);
    }

    @Override
    public boolean areItemsTheSame(@NonNull HomePageData.PicThreeColumnGolds oldItem, @NonNull HomePageData.PicThreeColumnGolds newItem) {
        // Two items count as the same whenever the model's equals says so.
        return oldItem.equals(newItem);
    }

    @Override
    public int getViewType() {
        return 2;
    }

    static class GoldVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.logo_iv)
        ImageView logoIv;
        @BindView(R.id.product_name_tv)
        TextView productNameTv;
        @BindView(R.id.new_gif_view)
        View newGifView;
        @BindView(R.id.win_info_tv)
        TextView winInfoTv;
        @BindView(R.id.type_name_tv)
        TextView typeNameTv;
        @BindView(R.id.gold_iv)
        ImageView goldIv;

        private HomePageData.PicThreeColumnGolds golds;

        public GoldVH(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        public void setGolds(HomePageData.PicThreeColumnGolds golds) {
            this.golds = golds;
        }

        @Override
        public void onClick(View v) {
            // Clicks before the first bind do nothing.
            if (golds == null) return;
            Intent intent = BstProductDetailActivity.createIntent(v.getContext(), NumberUtils.toInt(golds.getProductId()));
            // NEW_TASK lets startActivity work even when the view's context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            v.getContext().startActivity(intent);
            // The statistics entry is saved after the detail screen has been started.
            HomePageDataStore.getInstance().save(v.getContext(),golds.getStatisticsType(),golds.getStatisticsDesc());
        }
    }
}
