/*
 * Fills a two-slot ranking row from a ProductBasketRankInfo item and opens product details when a
 * slot is tapped. bind stores the item's list, writes the first entry into the first slot and the
 * second entry into the second slot. onClick reads that stored list to choose the product id, so
 * taps do nothing until bind has run.
 */
package com.lansator.bst.biz.product.basket;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.biz.product.detail.common.ProductDetailActivity;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bst.model.product.basket.ProductBasketRankInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 排行-Holder
 */

public class ProductBasketRankHolder {
    @BindView(R.id.no_tv)
    TextView mNoTv;
    @BindView(R.id.img_iv)
    ImageView mImgIv;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.win_info_tv)
    TextView mWinInfoTv;
    @BindView(R.id.user_rate_tv)
    TextView mUserRateTv;
    @BindView(R.id.no_icon_iv)
    ImageView mNoIconIv;
    @BindView(R.id.no2_tv)
    TextView mNo2Tv;
    @BindView(R.id.img2_iv)
    ImageView mImg2Iv;
    @BindView(R.id.name2_tv)
    TextView mName2Tv;
    @BindView(R.id.win_info2_tv)
    TextView mWinInfo2Tv;
    @BindView(R.id.user_rate2_tv)
    TextView mUserRate2Tv;
    @BindView(R.id.no_icon2_iv)
    ImageView mNoIcon2Iv;
    @BindView(R.id.rank2_rl)
    RelativeLayout mRank2Rl;

    /**
     * Kept from the last bind so that onClick can tell which product each slot shows.
     */
    private List<ProductListItem> items;

    public ProductBasketRankHolder(View itemView) {
        ButterKnife.bind(this, itemView);
    }

    public void bind(ProductBasketRankInfo.ItemInfo item) {

        items = item.getList();

        // With an empty list the first slot's views are left as they were; only the second slot is
        // hidden, further below.
        if (items.size() > 0) {
            ProductListItem productItem = items.get(0);
            mNameTv.setText(productItem.getProductName());
            ImageLoader.display2(productItem.getHeadUrl(), mImgIv);

            // Blank win info hides the view completely instead of leaving an empty text line.
            if (TextUtils.isEmpty(productItem.getWinInfo())) {
                mWinInfoTv.setVisibility(View.GONE);
            } else {
                mWinInfoTv.setVisibility(View.VISIBLE);
                mWinInfoTv.setText(productItem.getWinInfo());
            }

            mUserRateTv.setText(productItem.getUserRate());
        }

        if (items.size() > 1) {
            ProductListItem productItem = items.get(1);
            mRank2Rl.setVisibility(View.VISIBLE);
            mName2Tv.setText(productItem.getProductName());
            ImageLoader.display2(productItem.getHeadUrl(), mImg2Iv);

            if (TextUtils.isEmpty(productItem.getWinInfo())) {
                mWinInfo2Tv.setVisibility(View.GONE);
            } else {
                mWinInfo2Tv.setVisibility(View.VISIBLE);
                mWinInfo2Tv.setText(productItem.getWinInfo());
            }

            mUserRate2Tv.setText(productItem.getUserRate());
        } else {
            // INVISIBLE rather than GONE, so a one-item row keeps the second slot's space in the
            // layout.
            mRank2Rl.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick({R.id.rank_rl, R.id.rank2_rl})
    public void onClick(View view) {
        // Before the first bind there is no list, so taps are ignored.
        if (items == null) return;
        Context context = view.getContext();
        int id = view.getId();
        // A slot opens only when its index exists: the first slot needs one item and the second
        // slot needs two.
        if (id == R.id.rank_rl) {
            if (items.size() > 0) {
                context.startActivity(ProductDetailActivity.createIntent(context, items.get(0).getProductId()));
            }
        } else if (id == R.id.rank2_rl && items.size() > 1) {
            context.startActivity(ProductDetailActivity.createIntent(context, items.get(1).getProductId()));
        }
    }
}
