/*
 * Binds one recommended product tile in the home hot section. onBindViewHolder fills the name, a
 * type label whose background colour depends on the type name, the optional win info, a gold mark
 * and a new-count dot. It then loads the logo with Glide. The holder is its own click listener and
 * keeps the bound product, so a tap opens that product's detail screen and logs a statistics event
 * with the tile's adapter position. The delegate claims a grid span of 3 and accepts every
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
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.NumberUtils;

import java.util.List;

/**
 * Description :首页-热点-当旺推介子项
 */
public class LpHotProductChildItemDelegate extends AdapterDelegate<HomePageBean.RecommendProductBean
        , LpHotProductChildItemDelegate.NewHotProductChildVH> {
    /**
     * The context passed to Glide for every logo load, held for the delegate's whole life.
     */
    private Context context;

    public LpHotProductChildItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public NewHotProductChildVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        View view = inflater.inflate(R.layout.item_home_page_new_hot_product_child, parent, false);
        // Logs each holder creation under a fixed tag.
        LogUtil.logMessage("TAG","NewHotProductChildVH");
        return new NewHotProductChildVH(view);
    }

    @Override
    public void onBindViewHolder(List<?> items
            , HomePageBean.RecommendProductBean item
            , RecyclerView.Adapter adapter
            , NewHotProductChildVH holder, int position) {
        // Visibility and text are both set on every bind because holders are recycled. The text is
        // updated even when the view is hidden.
        holder.winInfoTv.setVisibility(TextUtils.isEmpty(item.getWinInfo()) ? View.GONE : View.VISIBLE);
        holder.winInfoTv.setText(item.getWinInfo());
        holder.typeNameTv.setText(item.getTypeName());
        // Only an exact match of the type name with the literal picks the red background. Any
        // other name, or null, gets blue.
        boolean isBstProduct= TextUtils.equals("竞彩",item.getTypeName());
        holder.typeNameBgIv.setImageResource(isBstProduct?R.drawable.index_bg_red:R.drawable.index_bg_blue);
        holder.productNameTv.setText(item.getProductName());
        holder.goldIv.setVisibility(item.isGold() ? View.VISIBLE : View.GONE);

        // The new count is read as a number, and the dot shows only for values above zero: 2 shows
        // it, 0 hides it.
        boolean has=NumberUtils.toDouble(item.getNewCount())>0;
        holder.redDotView.setVisibility(has?View.VISIBLE:View.GONE);

        // Placeholder and error use the same gray shape, so a failed load looks the same as one
        // still loading.
        Glide.with(context).load(item.getImg())
                .asBitmap()
                .placeholder(R.drawable.shape_solid_gray)
                .error(R.drawable.shape_solid_gray)
                .into(holder.logoIv);
        // The listener and the product are reset on every bind so that a recycled holder opens the
        // product bound last.
        holder.itemView.setOnClickListener(holder);
        holder.setProduct(item);
    }

    @Override
    public int getSpanSize(android.support.v7.widget.GridLayoutManager layoutManager) {
        // A fixed span of 3, whatever layout manager is passed in.
        return 3;
    }

    public int getPreloadCount() {
        // A fixed count of 9.
        return 9;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // A class check only: any RecommendProductBean is accepted, with no field tested.
        return item instanceof HomePageBean.RecommendProductBean;
    }

    static class NewHotProductChildVH extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R2.id.logo_iv)
        ImageView logoIv;
        @BindView(R2.id.product_name_tv)
        TextView productNameTv;
        @BindView(R2.id.type_name_tv)
        TextView typeNameTv;
        @BindView(R2.id.win_info_tv)
        TextView winInfoTv;
        @BindView(R2.id.new_gif_view)
        View redDotView;
        @BindView(R2.id.gold_iv)
        ImageView goldIv;
        @BindView(R2.id.type_name_bg_iv)
        ImageView typeNameBgIv;
        /**
         * Null until the first bind, and onClick does nothing while it is null.
         */
        private HomePageBean.RecommendProductBean product;

        public NewHotProductChildVH(View itemView) {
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
            // The double is cast to int, which truncates toward zero: 15.9 gives 15.
            Intent intent= BstProductDetailActivity.createIntent(v.getContext(),(int) NumberUtils.toDouble(product.getProductId()));
            // This flag lets startActivity work when the view's context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            v.getContext().startActivity(intent);

            // getAdapterPosition returns -1 (NO_POSITION) while a layout is pending, and that
            // value then ends the remark. Otherwise a tile at position 4 gives a remark ending in
            // 4.
            String remark="首页-热点-当旺推介-"+getAdapterPosition();
            StatisticsManager.logEvent(v.getContext(), "10110", remark);
        }
    }
}
