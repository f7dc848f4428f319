/*
 * Renders one expert recommendation as a tile in the nested gold-product grid, for items whose
 * type string is "3". onBindViewHolder fills the tile from the item, stores the item on the holder
 * and makes the holder its own click listener. A tap then logs an analytics event and opens the
 * product detail screen for the stored item's id.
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
 * <b>功能描述：</b>金牌推介三列布局
 */
public class GoldProductThreeColumnID extends AdapterDelegate<LotteryHome.ExpertTjBean, GoldProductThreeColumnID.GoldProductThreeColumnVH> {

    @Override
    public GoldProductThreeColumnVH onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        View itemView = layoutInflater.inflate(R.layout.item_guess_gold_product_three_column, viewGroup, false);
        return new GoldProductThreeColumnVH(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> list, LotteryHome.ExpertTjBean expertTjBean, RecyclerView.Adapter adapter, GoldProductThreeColumnVH threeColumnVH, int i) {
        ImageLoader.getInstance().display(expertTjBean.getImg(), threeColumnVH.logoIv);
        threeColumnVH.productNameTv.setText(expertTjBean.getProductName());
        threeColumnVH.leagueTv.setText(expertTjBean.getTypeName());
        threeColumnVH.winInfoTv.setText(expertTjBean.getWinInfo());
        // Empty win info uses INVISIBLE, which still reserves the text's space in the layout. The
        // badges below use GONE, which frees theirs.
        boolean hasWinInfo = !TextUtils.isEmpty(expertTjBean.getWinInfo());
        threeColumnVH.winInfoTv.setVisibility(hasWinInfo ? View.VISIBLE : View.INVISIBLE);
        boolean isGold = expertTjBean.isIsGold();
        threeColumnVH.goldIv.setVisibility(isGold ? View.VISIBLE : View.GONE);
        // The new count arrives as a string. For example "2" parses to 2.0 and shows the animated
        // badge, while "0" hides it.
        boolean isNew = NumberUtils.parseDouble(expertTjBean.getNewCount()) > 0;
        threeColumnVH.newGifView.setVisibility(isNew ? View.VISIBLE : View.GONE);
        // The item is stored on every bind because holders are recycled. The click handler reads
        // this field, not the adapter's data.
        threeColumnVH.setItem(expertTjBean);
        threeColumnVH.itemView.setOnClickListener(threeColumnVH);
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        // TextUtils.equals returns false for a null type, so items with no type are not claimed
        // here.
        return o instanceof LotteryHome.ExpertTjBean && TextUtils.equals(((LotteryHome.ExpertTjBean) o).getType(), "3");
    }

    public int getDecorationFlags() {
        return 6;
    }

    // Spans taken by one item in the 6-span grid: three items per row
    @Override
    public int getSpanSize(GridLayoutManager layoutManager) {
        return 2;
    }

    public int getSpacing() {
        return 10;
    }

    static class GoldProductThreeColumnVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.logo_iv)
        ImageView logoIv;
        @BindView(R.id.product_name_tv)
        TextView productNameTv;
        @BindView(R.id.league_tv)
        TextView leagueTv;
        @BindView(R.id.win_info_tv)
        TextView winInfoTv;
        @BindView(R.id.gold_iv)
        ImageView goldIv;
        @BindView(R.id.new_gif_view)
        GifImageView newGifView;

        /**
         * This stays null until the first bind, and onClick does nothing while it is null.
         */
        private LotteryHome.ExpertTjBean item;

        GoldProductThreeColumnVH(View itemView) {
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
            // The event label is the fixed prefix followed by the tapped product's name.
            StatisticsManager.logEvent(context, "30005", "盈彩攻略-金牌推介-" + item.getProductName());
            // The product id string is parsed as a double and truncated to an int, so "12" becomes
            // 12.
            Intent productIntent = BstProductDetailActivity.createIntent(context, (int) NumberUtils.parseDouble(item.getProductId()));
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the view's context is not
            // an Activity.
            productIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(productIntent);
        }
    }
}
