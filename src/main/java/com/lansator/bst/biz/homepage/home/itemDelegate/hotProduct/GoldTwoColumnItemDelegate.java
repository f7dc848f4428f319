/*
 * Renders a recommended product as a picture cell taking 3 spans of the grid, for products whose
 * type is "2" and whose parent type is not "3". The delegate's style is copied into each holder as
 * it is created. Binding fills the texts, gold badge, new marker and picture, then stores the
 * product in the holder. A tap opens the product detail screen and logs event "20206" to
 * StatisticsManager, with a label built from the product name.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.hotProduct;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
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
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.NumberUtils;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * 首页 金牌推荐 双列
 */
public class GoldTwoColumnItemDelegate extends AdapterDelegate<HomePageBean.RecommendProductBean, GoldTwoColumnItemDelegate.GoldTwoColumnVH> {

    /**
     * These are the style values meant for setStyle, but nothing checks that a passed value is one
     * of them.
     */
    public static final int STYLE_DEFAULT = 0, STYLE_ALT = 1;

    private int style = STYLE_DEFAULT;
    private Context context;

    public GoldTwoColumnItemDelegate(Context context) {
        this.context = context;
    }

    /**
     * Affects only holders created after the call, because onCreateViewHolder copies style into
     * each new holder and existing holders keep their own.
     */
    public void setStyle(int style) {
        this.style = style;
    }

    @Override
    public GoldTwoColumnVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_page_gold_two_column, parent, false);
        GoldTwoColumnVH vh = new GoldTwoColumnVH(view);
        // Copying the style here, not in bind, fixes a holder's style for its whole lifetime.
        vh.setStyle(style);
        return vh;
    }

    @Override
    public void onBindViewHolder(List<?> items, HomePageBean.RecommendProductBean item, RecyclerView.Adapter adapter, GoldTwoColumnVH holder, int position) {
        holder.productNameTv.setText(item.getProductName());

        holder.winInfoTv.setText(item.getWinInfo());
        // Hidden when win info is null or empty.
        holder.winInfoTv.setVisibility(TextUtils.isEmpty(item.getWinInfo()) ? View.GONE : View.VISIBLE);

        holder.typeNameTv.setText(item.getTypeName());
        holder.goldIv.setVisibility(item.isGold() ? View.VISIBLE : View.GONE);
        // A new count above zero, such as "1", shows the animated marker, while "0" hides it.
        boolean hasNew = NumberUtils.toDouble(item.getNewCount()) > 0;
        holder.newGifView.setVisibility(hasNew ? View.VISIBLE : View.GONE);

        // A gray shape covers both the loading and failure states, so the cell does not keep
        // showing an earlier picture.
        Glide.with(context)
                .load(item.getImg())
                .asBitmap()
                .placeholder(R.drawable.shape_solid_gray)
                .error(R.drawable.shape_solid_gray)
                .into(holder.logoIv);

        // Set on each bind, together with the product, so a tap follows the item currently shown.
        holder.itemView.setOnClickListener(holder);
        holder.setProduct(item);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        if (item instanceof HomePageBean.RecommendProductBean) {
            HomePageBean.RecommendProductBean p = (HomePageBean.RecommendProductBean) item;

            // type must be non-null because equals is called on it, while parentType may be null.
            // For example, type "2" with parentType "3" is rejected.
            return !TextUtils.equals(p.getParentType(), "3") && p.getType().equals("2");
        }

        return false;
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager) {
        // Fixed at 3 spans, independent of the layout manager passed in.
        return 3;
    }

    static class GoldTwoColumnVH extends RecyclerView.ViewHolder implements View.OnClickListener {


        @BindView(R.id.logo_iv)
        ImageView logoIv;
        @BindView(R.id.product_name_tv)
        TextView productNameTv;
        @BindView(R.id.new_gif_view)
        GifImageView newGifView;
        @BindView(R.id.win_info_tv)
        TextView winInfoTv;
        @BindView(R.id.type_name_tv)
        TextView typeNameTv;
        @BindView(R.id.gold_iv)
        ImageView goldIv;
        /**
         * Null before the first bind, and onClick returns early in that case.
         */
        private HomePageBean.RecommendProductBean product;
        // 风格
        private int style = STYLE_DEFAULT;

        GoldTwoColumnVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setProduct(HomePageBean.RecommendProductBean product) {
            this.product = product;
        }

        void setStyle(int style) {
            this.style = style;
        }

        @Override
        public void onClick(View v) {
            if (product == null) {
                return;
            }

            Intent intent = BstProductDetailActivity.createIntent(v.getContext(), NumberUtils.toInt(product.getProductId()));
            // Lets startActivity work when the view's context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            v.getContext().startActivity(intent);

            // The label is a fixed prefix plus the product name, and a null name appears as "null"
            // through string concatenation.
            String defaultPoint = "名家推介-名家推介-攻略-金牌推介-" + product.getProductName();
            String point = style == STYLE_ALT
                    ? "名家推介-名家推介-攻略-金牌推介-" + product.getProductName() : defaultPoint;
            StatisticsManager.logEvent(v.getContext(), "20206", point);
        }
    }
}
