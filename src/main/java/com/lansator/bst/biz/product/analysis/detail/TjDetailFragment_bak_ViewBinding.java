/*
 * Connects a fragment of type TjDetailFragment_bak to the widgets of its inflated layout. The
 * constructor looks up each required view by resource id under source, casts it and writes it into
 * the fragment's fields. It also attaches debounced click listeners that forward taps to the
 * fragment's onViewClick or OnBargainClick handlers. The nineteen clickable views are kept in this
 * object's own fields, so unbind can later detach their listeners even where the fragment holds no
 * field for them. Binding happens once on the UI thread, and unbind must follow exactly once,
 * because a second call throws.
 */
package com.lansator.bst.biz.product.analysis.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bst.widget.NormalAudioPlayButton;
import com.lansator.bst.widget.product.AnalysisCountDownView;
import com.lansator.bst.widget.product.RecommendWinTrendView;
import com.lansator.bstapplib.R;
import com.lansator.playVideo.PlayVideoView;
import com.lansator.sportsapp.widget.RefreshLayout;

/**
 * Holds the bound fragment plus one reference per clickable view; implementing Unbinder lets the
 * fragment release every field and listener through a single unbind call without knowing which
 * views had listeners.
 */
public class TjDetailFragment_bak_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses the null state as its marker that the
     * bindings were already released.
     */
    private TjDetailFragment_bak target;

    /**
     * Each view* field keeps the exact view that received a listener in the constructor, apart
     * from the fragment's fields, so unbind can still reach it after those are cleared, including
     * the three views the fragment never stores.
     */
    private View viewAttentionTv;
    private View viewBuyTv;
    private View viewGuessTv;
    private View viewBargainMoreTv;
    private View viewDescTipsTv;
    private View viewFoldIv;
    private View viewBuyMoreTipsTv;
    private View viewPrizeActFl;
    private View viewPrizeDescLl;
    private View viewShareCouponIv;
    private View viewVideoPlayBtn;
    private View viewVideoBuyIv;
    private View viewPreviewTv;
    private View viewDiscountBuyTv;
    private View viewBottomBuyTv;
    private View viewBottomBuyFieldFl;
    /**
     * This field and the next two are the only record of their views anywhere, because the
     * constructor binds those views for clicks only and writes no fragment field for them.
     */
    private View viewExpertInfoFl;
    private View viewStartDescCloseIv;
    private View viewBargainGetLl;

    @UiThread
    public TjDetailFragment_bak_ViewBinding(final TjDetailFragment_bak target, View source) {
        this.target = target;

        // findRequiredViewAsType searches source by id and casts to the given class; the quoted
        // description only feeds the exception message, so it names the field that could not be
        // bound.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIconIv'", ImageView.class);
        target.mExpertLl = Utils.findRequiredViewAsType(source, R.id.expert_ll, "field 'mExpertLl'", LinearLayout.class);
        target.mExpertNameTv = Utils.findRequiredViewAsType(source, R.id.expert_name_tv, "field 'mExpertNameTv'", TextView.class);
        // One local is reused for every clickable view: it carries the uncast View to castView,
        // the view* field and the listener, so all three always refer to the same object.
        View view;
        // Clickable views are looked up in two steps, find then cast, because the uncast View is
        // what gets the listener and what unbind later clears; the description names both the
        // field and the handler, so a failure points at either binding.
        view = Utils.findRequiredView(source, R.id.attention_tv, "field 'mAttentionTv' and method 'onViewClick'");
        target.mAttentionTv = Utils.castView(view, R.id.attention_tv, "field 'mAttentionTv'", TextView.class);
        viewAttentionTv = view;
        // The listener captures the final target parameter, not this.target, so clearing
        // this.target in unbind alone would not stop clicks reaching the fragment; that is why
        // unbind also removes every listener. DebouncingOnClickListener keeps its enabled state in
        // one static flag, so a click on any debounced view is dropped until the main thread runs
        // the re-enable posted by the previous click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onViewClick receives the tapped view itself, so this one handler serves
                // seventeen views here and has to tell them apart, for example by v.getId().
                target.onViewClick(v);
            }
        });
        target.mExpertDescTv = Utils.findRequiredViewAsType(source, R.id.expert_desc_tv, "field 'mExpertDescTv'", TextView.class);
        target.mMatchRv = Utils.findRequiredViewAsType(source, R.id.match_rv, "field 'mMatchRv'", RecyclerView.class);
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
        // mBuyTv and viewBuyTv end up pointing at the same TextView; unbind nulls mBuyTv first and
        // then removes the listener through viewBuyTv.
        view = Utils.findRequiredView(source, R.id.buy_tv, "field 'mBuyTv' and method 'onViewClick'");
        target.mBuyTv = Utils.castView(view, R.id.buy_tv, "field 'mBuyTv'", TextView.class);
        viewBuyTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.mPayLl = Utils.findRequiredViewAsType(source, R.id.pay_ll, "field 'mPayLl'", LinearLayout.class);
        target.mContentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'mContentLl'", LinearLayout.class);
        target.mContentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentTv'", TextView.class);
        // The field name and the resource id differ here: mRelativeRv is looked up as relation_rv,
        // so the layout must keep that id, not one matching the field name.
        target.mRelativeRv = Utils.findRequiredViewAsType(source, R.id.relation_rv, "field 'mRelativeRv'", RecyclerView.class);
        target.mRelationTitleTv = Utils.findRequiredViewAsType(source, R.id.relation_title_tv, "field 'mRelationTitleTv'", TextView.class);
        target.mRelationLl = Utils.findRequiredViewAsType(source, R.id.relation_ll, "field 'mRelationLl'", LinearLayout.class);
        target.mAudioPlayBtn = Utils.findRequiredViewAsType(source, R.id.audio_play_btn, "field 'mAudioPlayBtn'", NormalAudioPlayButton.class);
        target.mTjInfoTv = Utils.findRequiredViewAsType(source, R.id.tj_info_tv, "field 'mTjInfoTv'", TextView.class);
        target.mBuyScoreTv = Utils.findRequiredViewAsType(source, R.id.buy_score_tv, "field 'mBuyScoreTv'", TextView.class);
        target.mGuessLl = Utils.findRequiredViewAsType(source, R.id.guess_ll, "field 'mGuessLl'", LinearLayout.class);
        target.mGuessIconIv = Utils.findRequiredViewAsType(source, R.id.guess_icon_iv, "field 'mGuessIconIv'", ImageView.class);
        target.mGuessTipsTv = Utils.findRequiredViewAsType(source, R.id.guess_tips_tv, "field 'mGuessTipsTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.guess_tv, "field 'mGuessTv' and method 'onViewClick'");
        target.mGuessTv = Utils.castView(view, R.id.guess_tv, "field 'mGuessTv'", TextView.class);
        viewGuessTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.mRefundTv = Utils.findRequiredViewAsType(source, R.id.refund_tv, "field 'mRefundTv'", TextView.class);
        target.mLabelLl = Utils.findRequiredViewAsType(source, R.id.label_ll, "field 'mLabelLl'", LinearLayout.class);
        target.mLabelTv = Utils.findRequiredViewAsType(source, R.id.label_tv, "field 'mLabelTv'", TextView.class);
        // mLabelDivider is taken as a plain View with no cast, so any widget class with this id is
        // accepted; the same holds for mCurveDataView and mDescTipsLineView below.
        target.mLabelDivider = Utils.findRequiredView(source, R.id.label_divider_view, "field 'mLabelDivider'");
        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
        target.mTimeLl = Utils.findRequiredViewAsType(source, R.id.time_ll, "field 'mTimeLl'", LinearLayout.class);
        target.mCountDownView = Utils.findRequiredViewAsType(source, R.id.count_down_view, "field 'mCountDownView'", AnalysisCountDownView.class);
        target.mBargainLl = Utils.findRequiredViewAsType(source, R.id.bargain_ll, "field 'mBargainLl'", LinearLayout.class);
        // bargain_more_tv routes to OnBargainClick instead of onViewClick; together with
        // bargain_get_ll near the end, it is one of the two views that handler serves, so changing
        // that method's signature affects both bindings.
        view = Utils.findRequiredView(source, R.id.bargain_more_tv, "field 'mBargainMoreTv' and method 'OnBargainClick'");
        target.mBargainMoreTv = Utils.castView(view, R.id.bargain_more_tv, "field 'mBargainMoreTv'", TextView.class);
        viewBargainMoreTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnBargainClick(v);
            }
        });
        target.mBargainDescTv = Utils.findRequiredViewAsType(source, R.id.bargain_desc_tv, "field 'mBargainDescTv'", TextView.class);
        target.mBargainStatusTv = Utils.findRequiredViewAsType(source, R.id.bargain_status_tv, "field 'mBargainStatusTv'", TextView.class);
        target.mBargainPriceTv = Utils.findRequiredViewAsType(source, R.id.bargain_price_tv, "field 'mBargainPriceTv'", TextView.class);
        target.mReviewLl = Utils.findRequiredViewAsType(source, R.id.review_ll, "field 'mReviewLl'", LinearLayout.class);
        target.mReviewTv = Utils.findRequiredViewAsType(source, R.id.review_tv, "field 'mReviewTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.desc_tips_tv, "field 'mDescTipsTv' and method 'onViewClick'");
        target.mDescTipsTv = Utils.castView(view, R.id.desc_tips_tv, "field 'mDescTipsTv'", TextView.class);
        viewDescTipsTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.mWinRateLl = Utils.findRequiredViewAsType(source, R.id.win_rate_ll, "field 'mWinRateLl'", LinearLayout.class);
        // Another field and id that differ: mWinTrendView is found under trend_view and must be a
        // RecommendWinTrendView, otherwise the cast fails and the constructor throws.
        target.mWinTrendView = Utils.findRequiredViewAsType(source, R.id.trend_view, "field 'mWinTrendView'", RecommendWinTrendView.class);
        target.mWinTrendTitleTv = Utils.findRequiredViewAsType(source, R.id.win_trend_title_tv, "field 'mWinTrendTitleTv'", TextView.class);
        target.mWinRateTv = Utils.findRequiredViewAsType(source, R.id.win_rate_tv, "field 'mWinRateTv'", TextView.class);
        target.mThreeMonthLlc = Utils.findRequiredViewAsType(source, R.id.three_month_llc, "field 'mThreeMonthLlc'", LinearLayoutCompat.class);
        target.mWinInfoTv = Utils.findRequiredViewAsType(source, R.id.win_info_tv, "field 'mWinInfoTv'", TextView.class);
        target.mThreeArticleTv = Utils.findRequiredViewAsType(source, R.id.three_article_tv, "field 'mThreeArticleTv'", TextView.class);
        target.mThreeArticleLl = Utils.findRequiredViewAsType(source, R.id.three_article_ll, "field 'mThreeArticleLl'", LinearLayout.class);
        target.mThreeHotTv = Utils.findRequiredViewAsType(source, R.id.three_hot_tv, "field 'mThreeHotTv'", TextView.class);
        target.mThreeHotLl = Utils.findRequiredViewAsType(source, R.id.three_hot_ll, "field 'mThreeHotLl'", LinearLayout.class);
        target.mThreeBuyerTv = Utils.findRequiredViewAsType(source, R.id.three_buyer_tv, "field 'mThreeBuyerTv'", TextView.class);
        target.mThreeBuyerLl = Utils.findRequiredViewAsType(source, R.id.three_buyer_ll, "field 'mThreeBuyerLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.fold_iv, "field 'mFoldIv' and method 'onViewClick'");
        target.mFoldIv = Utils.castView(view, R.id.fold_iv, "field 'mFoldIv'", ImageView.class);
        viewFoldIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.mNearInfoFl = Utils.findRequiredViewAsType(source, R.id.near_info_fl, "field 'mNearInfoFl'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.buy_more_tips_tv, "field 'mBuyMoreTipsTv' and method 'onViewClick'");
        target.mBuyMoreTipsTv = Utils.castView(view, R.id.buy_more_tips_tv, "field 'mBuyMoreTipsTv'", TextView.class);
        viewBuyMoreTipsTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.mPrizeActTv = Utils.findRequiredViewAsType(source, R.id.prize_act_tv, "field 'mPrizeActTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.prize_act_fl, "field 'mPrizeActFl' and method 'onViewClick'");
        target.mPrizeActFl = Utils.castView(view, R.id.prize_act_fl, "field 'mPrizeActFl'", FrameLayout.class);
        viewPrizeActFl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.mPrizeDescTv = Utils.findRequiredViewAsType(source, R.id.prize_desc_tv, "field 'mPrizeDescTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.prize_desc_ll, "field 'mPrizeDescLl' and method 'onViewClick'");
        target.mPrizeDescLl = Utils.castView(view, R.id.prize_desc_ll, "field 'mPrizeDescLl'", LinearLayout.class);
        viewPrizeDescLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.mPrizeActBuyTv = Utils.findRequiredViewAsType(source, R.id.prize_act_buy_tv, "field 'mPrizeActBuyTv'", TextView.class);
        target.mPayTipIv = Utils.findRequiredViewAsType(source, R.id.pay_tip_iv, "field 'mPayTipIv'", ImageView.class);
        target.mStarDescFl = Utils.findRequiredViewAsType(source, R.id.star_desc_fl, "field 'mStarDescFl'", FrameLayout.class);
        target.mStarDescTv = Utils.findRequiredViewAsType(source, R.id.star_desc_tv, "field 'mStarDescTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.share_coupon_iv, "field 'mShareCouponIv' and method 'onViewClick'");
        target.mShareCouponIv = Utils.castView(view, R.id.share_coupon_iv, "field 'mShareCouponIv'", ImageView.class);
        viewShareCouponIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.mCurveDataView = Utils.findRequiredView(source, R.id.curve_data_view, "field 'mCurveDataView'");
        // mVideoView must resolve to PlayVideoView; if a layout puts another class under
        // video_view, this line throws instead of leaving the field null.
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", PlayVideoView.class);
        target.mVideoAvatarIv = Utils.findRequiredViewAsType(source, R.id.video_avatar_iv, "field 'mVideoAvatarIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.video_play_btn, "field 'mVideoPlayBtn' and method 'onViewClick'");
        target.mVideoPlayBtn = Utils.castView(view, R.id.video_play_btn, "field 'mVideoPlayBtn'", ImageView.class);
        viewVideoPlayBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.mVideoContainerFl = Utils.findRequiredViewAsType(source, R.id.video_container_fl, "field 'mVideoContainerFl'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.video_buy_iv, "field 'mVideoBuyIv' and method 'onViewClick'");
        target.mVideoBuyIv = Utils.castView(view, R.id.video_buy_iv, "field 'mVideoBuyIv'", ImageView.class);
        viewVideoBuyIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.preview_tv, "field 'mPreviewTv' and method 'onViewClick'");
        target.mPreviewTv = Utils.castView(view, R.id.preview_tv, "field 'mPreviewTv'", TextView.class);
        viewPreviewTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.mTipsLabelLlc = Utils.findRequiredViewAsType(source, R.id.tips_label_llc, "field 'mTipsLabelLlc'", LinearLayoutCompat.class);
        target.mBottomPriceLl = Utils.findRequiredViewAsType(source, R.id.bottom_price_ll, "field 'mBottomPriceLl'", LinearLayout.class);
        target.mBottomPriceTv = Utils.findRequiredViewAsType(source, R.id.bottom_price_tv, "field 'mBottomPriceTv'", TextView.class);
        target.mBottomOriPriceTv = Utils.findRequiredViewAsType(source, R.id.bottom_ori_price_tv, "field 'mBottomOriPriceTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.discount_buy_tv, "field 'mDiscountBuyTv' and method 'onViewClick'");
        target.mDiscountBuyTv = Utils.castView(view, R.id.discount_buy_tv, "field 'mDiscountBuyTv'", TextView.class);
        viewDiscountBuyTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bottom_buy_tv, "field 'mBottomBuyTv' and method 'onViewClick'");
        target.mBottomBuyTv = Utils.castView(view, R.id.bottom_buy_tv, "field 'mBottomBuyTv'", TextView.class);
        viewBottomBuyTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.mDescTipsLineView = Utils.findRequiredView(source, R.id.desc_tips_line_view, "field 'mDescTipsLineView'");
        target.mGradeTypeTv = Utils.findRequiredViewAsType(source, R.id.grade_type_tv, "field 'mGradeTypeTv'", TextView.class);
        target.mPayMatchRv = Utils.findRequiredViewAsType(source, R.id.pay_match_rv, "field 'mPayMatchRv'", RecyclerView.class);
        // bottom_buy_field_fl is a FrameLayout bound for clicks as well as stored in
        // mBottomBuyFieldFl, so onViewClick can receive either this container or the separate
        // bottom_buy_tv and must check the id to tell them apart.
        view = Utils.findRequiredView(source, R.id.bottom_buy_field_fl, "field 'mBottomBuyFieldFl' and method 'onViewClick'");
        target.mBottomBuyFieldFl = Utils.castView(view, R.id.bottom_buy_field_fl, "field 'mBottomBuyFieldFl'", FrameLayout.class);
        viewBottomBuyFieldFl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // From here on, views are bound for clicks only: the description names just the method, no
        // fragment field is written, and the view* field is the only reference kept.
        view = Utils.findRequiredView(source, R.id.expert_info_fl, "method 'onViewClick'");
        viewExpertInfoFl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // The id is spelled start_desc_close_iv, unlike star_desc_fl and star_desc_tv above, so
        // the layout must use this exact spelling for the required lookup to succeed.
        view = Utils.findRequiredView(source, R.id.start_desc_close_iv, "method 'onViewClick'");
        viewStartDescCloseIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // bargain_get_ll is the second OnBargainClick view; that handler receives the tapped view,
        // so it can separate this one from bargain_more_tv by id.
        view = Utils.findRequiredView(source, R.id.bargain_get_ll, "method 'OnBargainClick'");
        viewBargainGetLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnBargainClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local lets the method clear this.target before nulling the fragment's
        // fields, so even if a later step throws, a repeat call is rejected rather than run twice.
        TjDetailFragment_bak target = this.target;
        // A second unbind, or one after an earlier unbind that failed part way, ends here with
        // IllegalStateException, so callers reaching unbind from several lifecycle paths must make
        // sure it runs only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each view field the constructor assigned, in the same order, drops the
        // fragment's references into the view tree; any fragment code that reads these fields
        // after unbind sees null.
        target.mRefreshLayout = null;
        target.mTitleTv = null;
        target.mIconIv = null;
        target.mExpertLl = null;
        target.mExpertNameTv = null;
        target.mAttentionTv = null;
        target.mExpertDescTv = null;
        target.mMatchRv = null;
        target.mPriceTv = null;
        target.mBuyTv = null;
        target.mPayLl = null;
        target.mContentLl = null;
        target.mContentTv = null;
        target.mRelativeRv = null;
        target.mRelationTitleTv = null;
        target.mRelationLl = null;
        target.mAudioPlayBtn = null;
        target.mTjInfoTv = null;
        target.mBuyScoreTv = null;
        target.mGuessLl = null;
        target.mGuessIconIv = null;
        target.mGuessTipsTv = null;
        target.mGuessTv = null;
        target.mRefundTv = null;
        target.mLabelLl = null;
        target.mLabelTv = null;
        target.mLabelDivider = null;
        target.mTimeTv = null;
        target.mTimeLl = null;
        target.mCountDownView = null;
        target.mBargainLl = null;
        target.mBargainMoreTv = null;
        target.mBargainDescTv = null;
        target.mBargainStatusTv = null;
        target.mBargainPriceTv = null;
        target.mReviewLl = null;
        target.mReviewTv = null;
        target.mDescTipsTv = null;
        target.mWinRateLl = null;
        target.mWinTrendView = null;
        target.mWinTrendTitleTv = null;
        target.mWinRateTv = null;
        target.mThreeMonthLlc = null;
        target.mWinInfoTv = null;
        target.mThreeArticleTv = null;
        target.mThreeArticleLl = null;
        target.mThreeHotTv = null;
        target.mThreeHotLl = null;
        target.mThreeBuyerTv = null;
        target.mThreeBuyerLl = null;
        target.mFoldIv = null;
        target.mNearInfoFl = null;
        target.mBuyMoreTipsTv = null;
        target.mPrizeActTv = null;
        target.mPrizeActFl = null;
        target.mPrizeDescTv = null;
        target.mPrizeDescLl = null;
        target.mPrizeActBuyTv = null;
        target.mPayTipIv = null;
        target.mStarDescFl = null;
        target.mStarDescTv = null;
        target.mShareCouponIv = null;
        target.mCurveDataView = null;
        target.mVideoView = null;
        target.mVideoAvatarIv = null;
        target.mVideoPlayBtn = null;
        target.mVideoContainerFl = null;
        target.mVideoBuyIv = null;
        target.mPreviewTv = null;
        target.mTipsLabelLlc = null;
        target.mBottomPriceLl = null;
        target.mBottomPriceTv = null;
        target.mBottomOriPriceTv = null;
        target.mDiscountBuyTv = null;
        target.mBottomBuyTv = null;
        target.mDescTipsLineView = null;
        target.mGradeTypeTv = null;
        target.mPayMatchRv = null;
        target.mBottomBuyFieldFl = null;

        // Listeners are cleared through the stored views, not the fragment's fields, which are
        // already null by now; without this step each anonymous listener would keep its captured
        // target reachable from a view that may outlive the binding.
        viewAttentionTv.setOnClickListener(null);
        viewAttentionTv = null;
        viewBuyTv.setOnClickListener(null);
        viewBuyTv = null;
        viewGuessTv.setOnClickListener(null);
        viewGuessTv = null;
        viewBargainMoreTv.setOnClickListener(null);
        viewBargainMoreTv = null;
        viewDescTipsTv.setOnClickListener(null);
        viewDescTipsTv = null;
        viewFoldIv.setOnClickListener(null);
        viewFoldIv = null;
        viewBuyMoreTipsTv.setOnClickListener(null);
        viewBuyMoreTipsTv = null;
        viewPrizeActFl.setOnClickListener(null);
        viewPrizeActFl = null;
        viewPrizeDescLl.setOnClickListener(null);
        viewPrizeDescLl = null;
        viewShareCouponIv.setOnClickListener(null);
        viewShareCouponIv = null;
        viewVideoPlayBtn.setOnClickListener(null);
        viewVideoPlayBtn = null;
        viewVideoBuyIv.setOnClickListener(null);
        viewVideoBuyIv = null;
        viewPreviewTv.setOnClickListener(null);
        viewPreviewTv = null;
        viewDiscountBuyTv.setOnClickListener(null);
        viewDiscountBuyTv = null;
        viewBottomBuyTv.setOnClickListener(null);
        viewBottomBuyTv = null;
        viewBottomBuyFieldFl.setOnClickListener(null);
        viewBottomBuyFieldFl = null;
        // This view and the next have no fragment field, so these lines are the only place their
        // listeners are removed.
        viewExpertInfoFl.setOnClickListener(null);
        viewExpertInfoFl = null;
        viewStartDescCloseIv.setOnClickListener(null);
        viewStartDescCloseIv = null;
        // After this pair of lines, every reference this binding took has been released and
        // this.target is null, so the object cannot unbind again; binding the fragment anew needs
        // a new instance.
        viewBargainGetLl.setOnClickListener(null);
        viewBargainGetLl = null;
    }
}
