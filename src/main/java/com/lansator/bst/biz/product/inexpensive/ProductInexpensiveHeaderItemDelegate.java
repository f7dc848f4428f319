/*
 * Renders the list's first item, the ProductStarInfo header, and forwards its icon taps to a
 * HeaderActionListener. HeaderHolder's constructor binds the views and sets up the win/lose trend
 * icons. onBindViewHolder reapplies the toggle icons on every bind, while bind re-renders the
 * content only when a different ProductStarInfo instance arrives. The fragment flips flags on the
 * same object and calls notifyItemChanged(0), so those flags must be applied outside bind's
 * identity check, as onBindViewHolder does.
 */
package com.lansator.bst.biz.product.inexpensive;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.product.star.ProductStarInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bst.widget.product.RecommendWinTrendView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.util.NumberUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 便宜产品头部delegate
 */
public class ProductInexpensiveHeaderItemDelegate extends AdapterDelegate<ProductStarInfo,
        ProductInexpensiveHeaderItemDelegate.HeaderHolder> {
    /**
     * Copied into each holder at bind time, so a holder picks up a changed listener only when it
     * is rebound.
     */
    private HeaderActionListener listener;

    public void setListener(HeaderActionListener listener) {
        this.listener = listener;
    }

    @Override
    public HeaderHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_product_inexpensive_header, parent, false);
        return new HeaderHolder(v);
    }

    @Override
    public void onBindViewHolder(List<?> items, ProductStarInfo inexpensiveStarInfo, RecyclerView.Adapter adapter, HeaderHolder holder, int position) {
        holder.bind(inexpensiveStarInfo);
        holder.mTjRemindIv.setSelected(inexpensiveStarInfo.isIsRemind());
        holder.mMsgReceiveIv.setSelected(inexpensiveStarInfo.isIsReceive());
        holder.mChangeIv.setSelected(!inexpensiveStarInfo.isIsBuy());
        holder.mChangeIv.setEnabled(inexpensiveStarInfo.isIsBuy());
        holder.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        return items instanceof ProductStarInfo;
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_iv)
        ImageView mImgIv;
        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.win_trade_ll)
        LinearLayout mWinRradeLl;
        @BindView(R.id.win_trend_view)
        RecommendWinTrendView mWinTrendView;
        @BindView(R.id.win_rate_tv)
        TextView mWinRateTv;
        @BindView(R.id.desc_tv)
        TextView mDescTv;
        @BindView(R.id.tj_remind_iv)
        ImageView mTjRemindIv;
        @BindView(R.id.msg_receive_iv)
        ImageView mMsgReceiveIv;
        @BindView(R.id.change_iv)
        ImageView mChangeIv;
        @BindView(R.id.left_tv)
        TextView mLeftTv;
        /**
         * The last rendered star, compared by reference in bind and passed to onBuyClick.
         */
        ProductStarInfo starInfo;
        HeaderActionListener listener;

        /**
         * Trend entries "1" draw the win icon and "0" the lose icon. When UserSession.isSenior()
         * is true, the remind and receive icons use the alternate selectors.
         */
        public HeaderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            Map<String, Integer> map = new HashMap<>();
            map.put("1", R.drawable.user_icon_win);
            map.put("0", R.drawable.user_icon_lose);
            mWinTrendView.setMapRes(map);
            if (UserSession.isSenior()) {
                mTjRemindIv.setImageResource(R.drawable.selector_product_detail_tjtx_sen);
                mMsgReceiveIv.setImageResource(R.drawable.selector_product_detail_dxjs_sen);
            }
        }

        /**
         * Re-binding the same instance skips rendering, so in-place changes to its title, image,
         * rate, description, remaining count or trend show only once a different object is bound.
         */
        public void bind(ProductStarInfo inexpensiveStarInfo) {
            if (inexpensiveStarInfo == starInfo) {
                return;
            }
            this.starInfo = inexpensiveStarInfo;
            renderContent();
        }

        @OnClick({R.id.tj_remind_iv, R.id.msg_receive_iv, R.id.recharge_ll,R.id.change_iv})
        public void onClick(View view) {
            if (listener == null) {
                return;
            }
            int i = view.getId();
            if (i == R.id.recharge_ll) {
                listener.onBuyClick(starInfo);
            } else if (i == R.id.tj_remind_iv) {
                listener.onRemindClick();
            } else if (i == R.id.change_iv) {
                listener.onChangeClick();
            } else if (i == R.id.msg_receive_iv) {
                listener.onReceiveClick();
            }
        }

        /**
         * The win rate is hidden when the raw value is empty; otherwise its styled form is shown.
         * The remaining-matches line appears only when the left value is non-empty and parses
         * above zero: "3" gives "剩余场次: 3", while "0" hides it. An empty win-trade list hides the
         * trend row.
         */
        private void renderContent() {
            ImageLoader.displayTransformed(starInfo.getImg(), mImgIv, 2, R.drawable.shape_solid_gray);
            mTitleTv.setText(starInfo.getTitle());
            if (TextUtils.isEmpty(starInfo.getWinRate())) {
                mWinRateTv.setVisibility(View.GONE);
            } else {
                mWinRateTv.setVisibility(View.VISIBLE);
                mWinRateTv.setText(starInfo.getWinRateSp());
            }
            mDescTv.setText(starInfo.getDesc());
            if (!TextUtils.isEmpty(starInfo.getLeft()) && NumberUtils.parseNumber(starInfo.getLeft()) > 0) {
                String str = String.format("剩余场次: %s", starInfo.getLeft());
                mLeftTv.setVisibility(View.VISIBLE);
                mLeftTv.setText(str);
            } else {
                mLeftTv.setVisibility(View.GONE);
            }
            final List<String> winTrade = starInfo.getWinTrade();
            if (winTrade.isEmpty()) {
                mWinRradeLl.setVisibility(View.GONE);
            } else {
                mWinRradeLl.setVisibility(View.VISIBLE);
                mWinTrendView.setWinTrend(winTrade);
            }

        }
    }
}
