/*
 * Renders one expert recommendation as a wider tile in the nested gold-product grid, for items
 * whose type string is "2". Each bind fills the tile's text, logo and badges, stores the item on
 * the holder and sets the holder as the click listener. On a tap the holder logs an analytics
 * event and launches the product detail screen with the stored item's id.
 */
package com.lansator.bst.biz.lotteryStore.itemDelegate;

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

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.guess.LotteryHome;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.NumberUtils;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * <b>功能描述：</b>金牌推介两列布局
 */
public class GoldProductTwoColumnID extends AdapterDelegate<LotteryHome.ExpertTjBean, GoldProductTwoColumnID.GoldProductTwoColumnVH> {

    @Override
    public GoldProductTwoColumnVH onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        View itemView = layoutInflater.inflate(R.layout.item_guess_gold_product_two_column, viewGroup, false);
        return new GoldProductTwoColumnVH(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> list, LotteryHome.ExpertTjBean expertTjBean, RecyclerView.Adapter adapter, GoldProductTwoColumnVH goldProductTwoColumnVH, int i) {
        ImageLoader.getInstance().display(expertTjBean.getImg(), goldProductTwoColumnVH.logoIv);
        goldProductTwoColumnVH.productNameTv.setText(expertTjBean.getProductName());
        goldProductTwoColumnVH.typeNameTv.setText(expertTjBean.getTypeName());
        goldProductTwoColumnVH.winInfoTv.setText(expertTjBean.getWinInfo());
        boolean hasWinInfo = !TextUtils.isEmpty(expertTjBean.getWinInfo());
        // Empty win info uses GONE here, so the tile collapses that line instead of leaving a
        // blank gap as the three-column tile does.
        goldProductTwoColumnVH.winInfoTv.setVisibility(hasWinInfo ? View.VISIBLE : View.GONE);
        boolean isGold = expertTjBean.isIsGold();
        goldProductTwoColumnVH.goldIv.setVisibility(isGold ? View.VISIBLE : View.GONE);
        // A count string such as "3" parses to 3.0 and shows the animated badge, while "0" hides
        // it.
        boolean isNew = NumberUtils.parseDouble(expertTjBean.getNewCount()) > 0;
        goldProductTwoColumnVH.newGifView.setVisibility(isNew ? View.VISIBLE : View.GONE);
        // This runs on every bind so that a recycled holder opens the product it currently shows.
        goldProductTwoColumnVH.setItem(expertTjBean);
        goldProductTwoColumnVH.itemView.setOnClickListener(goldProductTwoColumnVH);
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        // TextUtils.equals is false for a null type, so an item with no type does not match this
        // delegate.
        return o instanceof LotteryHome.ExpertTjBean && TextUtils.equals(((LotteryHome.ExpertTjBean) o).getType(), "2");
    }

    public int getDecorationFlags() {
        return 2;
    }

    // Spans taken by one item in the 6-span grid: two items per row
    @Override
    public int getSpanSize(GridLayoutManager layoutManager) {
        return 3;
    }

    static class GoldProductTwoColumnVH extends RecyclerView.ViewHolder implements View.OnClickListener {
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

        /**
         * While this is null, before any bind, taps are ignored.
         */
        private LotteryHome.ExpertTjBean item;

        public GoldProductTwoColumnVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setItem(LotteryHome.ExpertTjBean item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            if (item == null)
                return;
            final Context context = v.getContext();
            StatisticsManager.logEvent(context, "30005", "盈彩攻略-金牌推介-" + item.getProductName());
            // The id string goes through a double and is truncated, so "7" opens product 7.
            Intent productIntent = BstProductDetailActivity.createIntent(context, (int) NumberUtils.parseDouble(item.getProductId()));
            // The flag lets the detail screen start from a context that is not an Activity.
            productIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(productIntent);

        }
    }
}
