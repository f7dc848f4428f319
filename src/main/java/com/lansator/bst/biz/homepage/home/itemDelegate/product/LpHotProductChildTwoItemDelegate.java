/*
 * Binds one product tile in the home expert recommendation section. onBindViewHolder fills the
 * name, a type label whose background colour depends on the type name, the optional win info, a
 * gold mark and a new-count dot. It then loads the logo with Glide. The holder is its own click
 * listener and keeps the bound product. A tap opens that product's detail screen and saves a click
 * record whose id and label carry the tile's adapter position. The delegate accepts every
 * RecommendProductBean.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.product;

import android.content.Context;
import android.content.Intent;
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

import com.bumptech.glide.Glide;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;
import com.lansator.sportsapp.biz.homepage.data.HomePageDataStore;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.NumberUtils;

import java.util.List;
import java.util.Locale;

/**
 * Description :首页-名家推介子项
 */
public class LpHotProductChildTwoItemDelegate extends AdapterDelegate<HomePageBean.RecommendProductBean
        , LpHotProductChildTwoItemDelegate.HotProductChild2VH> {
    /**
     * The context passed to Glide for every logo load, held for the delegate's whole life.
     */
    private Context context;

    public LpHotProductChildTwoItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public HotProductChild2VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        View view = inflater.inflate(R.layout.item_home_page_new_hot_product_two_child, parent, false);
        // Logs each holder creation under a fixed tag and message.
        LogUtil.logMessage("TAG","NewHotProductChildVH");
        return new HotProductChild2VH(view);
    }

    @Override
    public void onBindViewHolder(List<?> items
            , HomePageBean.RecommendProductBean item
            , RecyclerView.Adapter adapter
            , HotProductChild2VH holder, int position) {
        // Visibility and text are reset on every bind because holders are recycled.
        holder.winInfoTv.setVisibility(TextUtils.isEmpty(item.getWinInfo()) ? View.GONE : View.VISIBLE);
        holder.winInfoTv.setText(item.getWinInfo());
        holder.productNameTv.setText(item.getProductName());
        holder.typeNameTv.setText(item.getTypeName());
        // Only an exact match with the literal picks the red background. Any other name, or null,
        // falls back to blue.
        boolean isBstProduct= TextUtils.equals("竞彩",item.getTypeName());
        holder.typeNameBgIv.setImageResource(isBstProduct?R.drawable.index_bg_red:R.drawable.index_bg_blue);
        holder.goldIv.setVisibility(item.isGold() ? View.VISIBLE : View.GONE);

        // The dot shows only when the parsed new count is above zero, for example 1 shows it and 0
        // hides it.
        boolean has= NumberUtils.toDouble(item.getNewCount())>0;
        holder.newGifView.setVisibility(has?View.VISIBLE:View.GONE);

        // The same gray shape covers both loading and failure.
        Glide.with(context).load(item.getImg())
                .asBitmap()
                .placeholder(R.drawable.shape_solid_gray)
                .error(R.drawable.shape_solid_gray)
                .into(holder.logoIv);
        // Reset on each bind so that a recycled holder opens the product bound last.
        holder.itemView.setOnClickListener(holder);
        holder.setProduct(item);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // A class check only, with no field tested.
        return item instanceof HomePageBean.RecommendProductBean;
    }

    static class HotProductChild2VH extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R2.id.logo_iv)
        ImageView logoIv;
        @BindView(R2.id.gold_iv)
        ImageView goldIv;
        @BindView(R2.id.product_name_tv)
        TextView productNameTv;
        @BindView(R2.id.win_info_tv)
        TextView winInfoTv;
        @BindView(R2.id.new_gif_view)
        View newGifView;
        @BindView(R2.id.type_name_tv)
        TextView typeNameTv;
        @BindView(R2.id.type_name_bg_iv)
        ImageView typeNameBgIv;
        /**
         * Null until the first bind, and onClick returns early while it is null.
         */
        private HomePageBean.RecommendProductBean product;

        public HotProductChild2VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setProduct(HomePageBean.RecommendProductBean product) {
            this.product = product;
        }

        @Override
        public void onClick(View v) {
            if(product==null){
                return;
            }
            // The parsed id is cast to int, truncating toward zero: 15.9 gives 15.
            Intent intent= BstProductDetailActivity.createIntent(v.getContext(),(int) NumberUtils.toDouble(product.getProductId()));
            // This flag lets startActivity work when the view's context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            v.getContext().startActivity(intent);

            // 记录点击位置
            String clickId = String.format(Locale.CHINESE, "%d00%2d", 4, getAdapterPosition());
            // clickId above is 4, then 00, then the position right-aligned in two characters:
            // position 12 gives 40012 and position 123 gives 400123. clickArg1 repeats the
            // position after the section label.
            String clickArg1 = String.format(Locale.CHINESE, "首页-名家推介-%d", getAdapterPosition());
            // The record is stored through the shared HomePageDataStore instance using the view's
            // context.
            HomePageDataStore.getInstance().save(v.getContext(), clickId, clickArg1);
        }
    }
}
