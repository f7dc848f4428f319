/*
 * Binds a buy-center fragment's views the Butter Knife way. The constructor looks up each required
 * view in the inflated layout by id and assigns it to the matching fragment field. It also
 * attaches debouncing click listeners that all forward to the fragment's single onViewClicked
 * handler. The six clickable views are kept here as well, so unbind can detach their listeners.
 * unbind may run only once: it clears the fragment reference, nulls every bound field and removes
 * the listeners. After that the fragment stops holding views and the views stop holding the
 * fragment.
 */
package com.lansator.bst.biz.product.buyCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bst.widget.product.RecommendWinTrendView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.sportsapp.widget.RefreshLayout;

public class ProductBuyCenterFragment_ViewBinding implements Unbinder {
    /**
     * This is the fragment whose fields get filled. unbind sets it to null, which is how a second
     * unbind call is detected.
     */
    private ProductBuyCenterFragment target;

    /**
     * These six views carry click listeners and are stored only so unbind can remove them. Each
     * matches one setOnClickListener call in the constructor.
     */
    private View attentionView;
    private View foldView;
    private View tjAttentionView;
    private View tjRemindView;
    private View msgReceiveView;
    private View buyView;

    @UiThread
    public ProductBuyCenterFragment_ViewBinding(final ProductBuyCenterFragment target, View source) {
        this.target = target;

        // Plain fields use a single lookup that finds and casts in one step.
        target.mAccountTitleTv = Utils.findRequiredViewAsType(source, R.id.account_title_tv, "field 'mAccountTitleTv'", TextView.class);
        target.mAccountTv = Utils.findRequiredViewAsType(source, R.id.account_tv, "field 'mAccountTv'", TextView.class);
        target.mAccountRl = Utils.findRequiredViewAsType(source, R.id.account_rl, "field 'mAccountRl'", RelativeLayout.class);
        target.mCountTitleTv = Utils.findRequiredViewAsType(source, R.id.count_title_tv, "field 'mCountTitleTv'", TextView.class);
        target.mCountTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'mCountTv'", TextView.class);
        target.mCountRl = Utils.findRequiredViewAsType(source, R.id.count_rl, "field 'mCountRl'", RelativeLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIconIv'", CircleImageView.class);
        target.mExpertNameTv = Utils.findRequiredViewAsType(source, R.id.expert_name_tv, "field 'mExpertNameTv'", TextView.class);
        // Clickable views are first found as plain Views. That way one instance can be cast into
        // the field, stored for unbind and given a listener.
        View expertAttention = Utils.findRequiredView(source, R.id.attention_tv, "field 'mAttentionTv' and method 'onViewClicked'");
        target.mAttentionTv = Utils.castView(expertAttention, R.id.attention_tv, "field 'mAttentionTv'", TextView.class);
        attentionView = expertAttention;
        // The anonymous listener captures target. Butter Knife's debouncing listener ignores
        // clicks that come in rapid succession. The clicked view is passed through, so the one
        // handler can branch on its id.
        expertAttention.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mExpertInfoFl = Utils.findRequiredViewAsType(source, R.id.expert_info_fl, "field 'mExpertInfoFl'", FrameLayout.class);
        target.mExpertDescTv = Utils.findRequiredViewAsType(source, R.id.expert_desc_tv, "field 'mExpertDescTv'", TextView.class);
        target.mExpertLl = Utils.findRequiredViewAsType(source, R.id.expert_ll, "field 'mExpertLl'", LinearLayout.class);
        target.mLabelTv = Utils.findRequiredViewAsType(source, R.id.label_tv, "field 'mLabelTv'", TextView.class);
        target.mLabelLl = Utils.findRequiredViewAsType(source, R.id.label_ll, "field 'mLabelLl'", LinearLayout.class);
        target.mFieldTitleTv = Utils.findRequiredViewAsType(source, R.id.field_title_tv, "field 'mFieldTitleTv'", TextView.class);
        target.mFieldRv = Utils.findRequiredViewAsType(source, R.id.field_rv, "field 'mFieldRv'", RecyclerView.class);
        target.mRecommendTitleTv = Utils.findRequiredViewAsType(source, R.id.recommend_title_tv, "field 'mRecommendTitleTv'", TextView.class);
        target.mRecommendRv = Utils.findRequiredViewAsType(source, R.id.recommend_rv, "field 'mRecommendRv'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
        // The fold toggle follows the same find, cast, store and listen steps.
        View fold = Utils.findRequiredView(source, R.id.fold_tv, "field 'mFoldTv' and method 'onViewClicked'");
        target.mFoldTv = Utils.castView(fold, R.id.fold_tv, "field 'mFoldTv'", TextView.class);
        foldView = fold;
        fold.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
        target.mOriPriceTv = Utils.findRequiredViewAsType(source, R.id.ori_price_tv, "field 'mOriPriceTv'", TextView.class);
        target.mDiscountTv = Utils.findRequiredViewAsType(source, R.id.discount_tv, "field 'mDiscountTv'", TextView.class);
        target.mBuyLl = Utils.findRequiredViewAsType(source, R.id.buy_ll, "field 'mBuyLl'", LinearLayout.class);
        target.mOriPriceLl = Utils.findRequiredViewAsType(source, R.id.ori_price_ll, "field 'mOriPriceLl'", LinearLayout.class);
        target.mFieldDescTv = Utils.findRequiredViewAsType(source, R.id.field_desc_tv, "field 'mFieldDescTv'", TextView.class);
        target.mProductImgIv = Utils.findRequiredViewAsType(source, R.id.product_img_iv, "field 'mProductImgIv'", ImageView.class);
        target.mProductNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'mProductNameTv'", TextView.class);
        target.mWinRateTv = Utils.findRequiredViewAsType(source, R.id.win_rate_tv, "field 'mWinRateTv'", TextView.class);
        target.mWinTrendView = Utils.findRequiredViewAsType(source, R.id.win_trend_view, "field 'mWinTrendView'", RecommendWinTrendView.class);
        target.mWinTradeLl = Utils.findRequiredViewAsType(source, R.id.win_trade_ll, "field 'mWinTradeLl'", LinearLayout.class);
        target.mLcLl = Utils.findRequiredViewAsType(source, R.id.lc_ll, "field 'mLcLl'", LinearLayout.class);
        target.mLastProfitTv = Utils.findRequiredViewAsType(source, R.id.last_profit_tv, "field 'mLastProfitTv'", TextView.class);
        target.mLastProfitLlc = Utils.findRequiredViewAsType(source, R.id.last_profit_llc, "field 'mLastProfitLlc'", LinearLayoutCompat.class);
        target.mThisProfitTv = Utils.findRequiredViewAsType(source, R.id.this_profit_tv, "field 'mThisProfitTv'", TextView.class);
        target.mThisProfitLlc = Utils.findRequiredViewAsType(source, R.id.this_profit_llc, "field 'mThisProfitLlc'", LinearLayoutCompat.class);
        target.mJcLlc = Utils.findRequiredViewAsType(source, R.id.jc_llc, "field 'mJcLlc'", LinearLayoutCompat.class);
        target.mCurPriceTv = Utils.findRequiredViewAsType(source, R.id.cur_price_tv, "field 'mCurPriceTv'", TextView.class);
        target.mProductDescTv = Utils.findRequiredViewAsType(source, R.id.product_desc_tv, "field 'mProductDescTv'", TextView.class);
        // The three icon toggles also route to onViewClicked, each passing its own icon view.
        View tjAttention = Utils.findRequiredView(source, R.id.tj_attention_iv, "field 'mTjAttentionIv' and method 'onViewClicked'");
        target.mTjAttentionIv = Utils.castView(tjAttention, R.id.tj_attention_iv, "field 'mTjAttentionIv'", ImageView.class);
        tjAttentionView = tjAttention;
        tjAttention.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View tjRemind = Utils.findRequiredView(source, R.id.tj_remind_iv, "field 'mTjRemindIv' and method 'onViewClicked'");
        target.mTjRemindIv = Utils.castView(tjRemind, R.id.tj_remind_iv, "field 'mTjRemindIv'", ImageView.class);
        tjRemindView = tjRemind;
        tjRemind.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View msgReceive = Utils.findRequiredView(source, R.id.msg_receive_iv, "field 'mMsgReceiveIv' and method 'onViewClicked'");
        target.mMsgReceiveIv = Utils.castView(msgReceive, R.id.msg_receive_iv, "field 'mMsgReceiveIv'", ImageView.class);
        msgReceiveView = msgReceive;
        msgReceive.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mHeaderLl = Utils.findRequiredViewAsType(source, R.id.header_ll, "field 'mHeaderLl'", LinearLayout.class);
        // buy_tv has no fragment field. Only its click is bound, so the reference lives just in
        // buyView.
        View buy = Utils.findRequiredView(source, R.id.buy_tv, "method 'onViewClicked'");
        buyView = buy;
        buy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductBuyCenterFragment target = this.target;
        // A second call finds target already null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, which marks this binding as spent.
        this.target = null;

        // Nulling the fields stops the fragment from keeping the view hierarchy alive after its
        // views are destroyed.
        target.mAccountTitleTv = null;
        target.mAccountTv = null;
        target.mAccountRl = null;
        target.mCountTitleTv = null;
        target.mCountTv = null;
        target.mCountRl = null;
        target.mTitleTv = null;
        target.mIconIv = null;
        target.mExpertNameTv = null;
        target.mAttentionTv = null;
        target.mExpertInfoFl = null;
        target.mExpertDescTv = null;
        target.mExpertLl = null;
        target.mLabelTv = null;
        target.mLabelLl = null;
        target.mFieldTitleTv = null;
        target.mFieldRv = null;
        target.mRecommendTitleTv = null;
        target.mRecommendRv = null;
        target.mRefreshLayout = null;
        target.mFoldTv = null;
        target.mPriceTv = null;
        target.mOriPriceTv = null;
        target.mDiscountTv = null;
        target.mBuyLl = null;
        target.mOriPriceLl = null;
        target.mFieldDescTv = null;
        target.mProductImgIv = null;
        target.mProductNameTv = null;
        target.mWinRateTv = null;
        target.mWinTrendView = null;
        target.mWinTradeLl = null;
        target.mLcLl = null;
        target.mLastProfitTv = null;
        target.mLastProfitLlc = null;
        target.mThisProfitTv = null;
        target.mThisProfitLlc = null;
        target.mJcLlc = null;
        target.mCurPriceTv = null;
        target.mProductDescTv = null;
        target.mTjAttentionIv = null;
        target.mTjRemindIv = null;
        target.mMsgReceiveIv = null;
        target.mHeaderLl = null;

        // Removing the listeners drops their captured reference to target, so the views no longer
        // keep the fragment alive. The stored view references are then nulled too.
        attentionView.setOnClickListener(null);
        attentionView = null;
        foldView.setOnClickListener(null);
        foldView = null;
        tjAttentionView.setOnClickListener(null);
        tjAttentionView = null;
        tjRemindView.setOnClickListener(null);
        tjRemindView = null;
        msgReceiveView.setOnClickListener(null);
        msgReceiveView = null;
        buyView.setOnClickListener(null);
        buyView = null;
    }
}
