/*
 * Renders recommended products of type "3" whose parent type is not "3" as grid rows two spans
 * wide. onCreateViewHolder inflates the row and hands the delegate's current style to the new
 * holder. onBindViewHolder fills in the name, win info, type, gold badge, new indicator and logo,
 * then stores the product on the holder, which acts as its own click listener. A tap opens the
 * product detail screen for that product and logs a statistics event.
 */
package com.lansator.bst.biz.product.strategy;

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
import com.lansator.bstapplib.R2;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.NumberUtils;

import java.util.List;

/**
 * Description :金牌
 */
public class StrategyGoldThreeItemDelegate extends AdapterDelegate<HomePageBean.RecommendProductBean,
        StrategyGoldThreeItemDelegate.GoldVH> {
    public static final int STYLE_DEFAULT = 0;
    public static final int STYLE_HIGHLIGHT = 1;

    static class GoldVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R2.id.logo_iv)
        ImageView logoIv;
        @BindView(R2.id.product_name_tv)
        TextView productNameTv;
        @BindView(R2.id.new_gif_view)
        View newGifView;
        @BindView(R2.id.win_info_tv)
        TextView winInfoTv;
        @BindView(R2.id.type_name_tv)
        TextView typeNameTv;
        @BindView(R2.id.gold_iv)
        ImageView goldIv;

        /**
         * Null until the first bind; while it is null, a tap does nothing.
         */
        private HomePageBean.RecommendProductBean product;

        private int style=STYLE_DEFAULT;

        public GoldVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setProduct(HomePageBean.RecommendProductBean product) {
            this.product = product;
        }

        public void setStyle(int style) {
            this.style = style;
        }

        @Override
        public void onClick(View v) {
            if (product == null) {
                return;
            }
            // The product id string is converted to an int for the detail intent.
            // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that is not an
            // Activity.
            Intent intent = BstProductDetailActivity.createIntent(v.getContext(), NumberUtils.toInt(product.getProductId()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            v.getContext().startActivity(intent);

            String s="名家推介-名家推介-攻略-金牌推介-"+product.getProductName();
            if (style==STYLE_HIGHLIGHT){
                s="名家推介-名家推介-攻略-金牌推介-"+product.getProductName();
            }

            // The click is logged as event 20206 with a label ending in the product name.
            StatisticsManager.logEvent(v.getContext(), "20206", s);
        }
    }

    private Context context;
    private int style;

    public StrategyGoldThreeItemDelegate(Context context) {
        this.context = context;
        style=STYLE_DEFAULT;
    }

    /**
     * Only holders created after this call pick up the new style, because the style is copied into
     * each holder in onCreateViewHolder.
     */
    public void setStyle(int style) {
        this.style = style;
    }

    @Override
    public GoldVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_product_gold_three_column, parent, false);
        GoldVH goldVH = new GoldVH(view);
        goldVH.setStyle(style);
        return goldVH;
    }

    @Override
    public void onBindViewHolder(List<?> items, HomePageBean.RecommendProductBean item, RecyclerView.Adapter adapter, GoldVH holder, int position) {
        holder.productNameTv.setText(item.getProductName());

        // An empty or null win info hides the label; the text is set either way.
        holder.winInfoTv.setVisibility(TextUtils.isEmpty(item.getWinInfo()) ? View.GONE : View.VISIBLE);
        holder.winInfoTv.setText(item.getWinInfo());

        holder.typeNameTv.setText(item.getTypeName());
        holder.goldIv.setVisibility(item.isGold() ? View.VISIBLE : View.GONE);

        // The new count arrives as a string and is parsed as a number, e.g. "2" shows the
        // indicator and "0" hides it.
        boolean isNew = NumberUtils.toDouble(item.getNewCount()) > 0;
        holder.newGifView.setVisibility(isNew ? View.VISIBLE : View.GONE);

        Glide.with(context).load(item.getImg()).asBitmap()
                .placeholder(R.drawable.shape_solid_gray)
                .error(R.drawable.shape_solid_gray)
                .into(holder.logoIv);
        // The listener and the product are reset on every bind, so a recycled holder opens the
        // product it currently shows.
        holder.itemView.setOnClickListener(holder);
        holder.setProduct(item);

    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        if (item instanceof HomePageBean.RecommendProductBean) {
            HomePageBean.RecommendProductBean productBean = (HomePageBean.RecommendProductBean) item;
            // TextUtils.equals tolerates a null parent type. For example, type "3" with parent "1"
            // matches, while type "3" with parent "3" does not.
            if (!TextUtils.equals(productBean.getParentType(), "3")&&
                    ((HomePageBean.RecommendProductBean) item).getType().equals("3")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager) {
        return 2;
    }
}
