/*
 * Binds a two-column product cell from a TwoColumnGolds item, setting the texts, the gold badge,
 * an animated new marker and the product image. Each bind stores the item in the holder, which is
 * also the cell's click listener. A click opens the product detail screen for that item's product
 * id and then saves its statistics entry. It differs from the three-column picture cell in its
 * layout and its GifImageView marker.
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

import pl.droidsonroids.gif.GifImageView;

public class GoldTwoColumnViewBinder extends ItemViewBinder<HomePageData.TwoColumnGolds, GoldTwoColumnViewBinder.GoldTwoColumnVH> {

    /**
     * Used only as the context for the Glide load.
     */
    private Context context;

    public GoldTwoColumnViewBinder(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public GoldTwoColumnVH onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_home_page_gold_two_column, parent, false);
        return new GoldTwoColumnVH(root);
    }

    @Override
    public void onBindViewHolder(@NonNull GoldTwoColumnVH holder, @NonNull HomePageData.TwoColumnGolds column) {
        holder.productNameTv.setText(column.getProductName());
        holder.winInfoTv.setText(column.getWinInfo());
        holder.typeNameTv.setText(column.getTypeName());
        // For non-gold items the gold badge is removed from the layout (GONE), not just hidden.
        holder.goldIv.setVisibility(column.isGold() ? View.VISIBLE : View.GONE);

        // newCount is parsed as a number, so "5" shows the marker and "0" hides it.
        boolean isNew = NumberUtils.toDouble(column.getNewCount()) > 0;
        holder.newGifView.setVisibility(isNew ? View.VISIBLE : View.GONE);
        // The gray shape shows during loading and on failure, replacing any picture left by an
        // earlier bind.
        Glide.with(context).load(column.getImg())
                .asBitmap()
                .placeholder(R.drawable.shape_solid_gray)
                .error(R.drawable.shape_solid_gray)
                .into(holder.logoIv);
        // Set again on every bind, so clicks on a recycled holder go to the item it now shows.
        holder.itemView.setOnClickListener(holder);
        holder.setGolds(column);
    }

    @Override
    public boolean areItemsTheSame(@NonNull HomePageData.TwoColumnGolds oldItem, @NonNull HomePageData.TwoColumnGolds newItem) {
        // Sameness follows the model's equals.
        return oldItem.equals(newItem);
    }

    @Override
    public int getViewType() {
        return 3;
    }

    static class GoldTwoColumnVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.logo_iv)
        ImageView logoIv;
        @BindView(R.id.product_name_tv)
        TextView productNameTv;
        @BindView(R.id.win_info_tv)
        TextView winInfoTv;
        @BindView(R.id.type_name_tv)
        TextView typeNameTv;
        @BindView(R.id.gold_iv)
        ImageView goldIv;
        @BindView(R.id.new_gif_view)
        GifImageView newGifView;

        private HomePageData.TwoColumnGolds golds;

        public GoldTwoColumnVH(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        public void setGolds(HomePageData.TwoColumnGolds golds) {
            this.golds = golds;
        }

        @Override
        public void onClick(View v) {
            // Clicks are ignored until the holder has been bound once.
            if (golds == null) return;
            Intent intent = BstProductDetailActivity.createIntent(v.getContext(), NumberUtils.toInt(golds.getProductId()));
            // NEW_TASK keeps startActivity working for a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            v.getContext().startActivity(intent);
            HomePageDataStore.getInstance().save(v.getContext(),golds.getStatisticsType(),golds.getStatisticsDesc());
        }
    }
}
