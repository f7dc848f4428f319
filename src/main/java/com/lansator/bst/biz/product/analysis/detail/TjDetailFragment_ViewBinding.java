/*
 * Connects TjDetailFragment to its layout: the constructor finds each view by id under the given
 * root, stores it in the matching fragment field, and attaches click listeners that forward to the
 * fragment's OnBargainClick or onViewClick. unbind undoes all of it, nulling the fragment's fields
 * and removing every listener it set. The constructor must run on the UI thread once the layout
 * exists, and unbind may run only once per instance, after which the fragment must not touch its
 * view fields.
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
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

/**
 * Holds two kinds of state: the fragment whose fields it fills, and the views that received click
 * listeners, which unbind must reach again to remove them.
 */
public class TjDetailFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind relies on it being null afterwards to reject
     * a second call.
     */
    private TjDetailFragment target;

    /**
     * One field per clicked view, kept even where the fragment has no field for it, as for
     * bargain_get_ll, expert_info_fl and start_desc_close_iv, so unbind can still clear their
     * listeners.
     */
    private View viewBargainMoreTv;
    private View viewBargainGetLl;
    private View viewAttentionTv;
    private View viewBuyTv;
    private View viewExpertInfoFl;
    private View viewGuessTv;
    private View viewDescTipsTv;
    private View viewFoldIv;
    private View viewBuyMoreTipsTv;
    private View viewPrizeDescLl;
    private View viewPrizeActFl;
    private View viewStartDescCloseIv;
    private View viewShareCouponIv;
    private View viewVideoBuyIv;
    private View viewVideoPlayBtn;
    private View viewPreviewTv;
    private View viewBuyLl;

    /**
     * source is the root to search. Every lookup here is required, so a missing id or a view of
     * another class stops binding with an exception whose text names the field, such as "field
     * 'mIconIv'". The final target is captured by every listener set below.
     */
    @UiThread
    public TjDetailFragment_ViewBinding(final TjDetailFragment target, View source) {
        this.target = target;

        // One local reused for each view that needs both a field and a listener, or only a
        // listener.
        View view;
        // findRequiredViewAsType finds the view and checks its class in one call; it is used where
        // the fragment needs the field but not a click handler.
        target.mIconIv = Utils.findRequiredViewAsType(source, R.id.img_head_icon, "field 'mIconIv'", ImageView.class);
        target.mExpertNameTv = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'mExpertNameTv'", TextView.class);
        // The bargain block; among these only mBargainMoreTv is also clickable, which is why it
        // takes the two-step lookup below.
        target.mBargainLl = Utils.findRequiredViewAsType(source, R.id.bargain_ll, "field 'mBargainLl'", LinearLayout.class);
        target.mBargainStatusTv = Utils.findRequiredViewAsType(source, R.id.bargain_status_tv, "field 'mBargainStatusTv'", TextView.class);
        target.mBargainDescTv = Utils.findRequiredViewAsType(source, R.id.bargain_desc_tv, "field 'mBargainDescTv'", TextView.class);
        // Views that are also click targets are found with findRequiredView and then cast with
        // castView, so the lookup text can name both the field and the handler method if the id is
        // missing.
        view = Utils.findRequiredView(source, R.id.bargain_more_tv, "field 'mBargainMoreTv' and method 'OnBargainClick'");
        target.mBargainMoreTv = Utils.castView(view, R.id.bargain_more_tv, "field 'mBargainMoreTv'", TextView.class);
        target.mBargainPriceTv = Utils.findRequiredViewAsType(source, R.id.bargain_price_tv, "field 'mBargainPriceTv'", TextView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_recommend_title, "field 'mTitleTv'", TextView.class);
        target.mGradeIv = Utils.findRequiredViewAsType(source, R.id.iv_head_grade, "field 'mGradeIv'", ImageView.class);
        target.mNearInfoFl = Utils.findRequiredViewAsType(source, R.id.near_info_fl, "field 'mNearInfoFl'", FrameLayout.class);
        target.mWinInfoTv = Utils.findRequiredViewAsType(source, R.id.tv_fans_list_thrre_day_hit, "field 'mWinInfoTv'", TextView.class);
        // The class passed here is what the lookup checks, so this element must stay a FrameLayout
        // in the layout although it is found under iv_start_desc.
        target.mStarDescFl = Utils.findRequiredViewAsType(source, R.id.iv_start_desc, "field 'mStarDescFl'", FrameLayout.class);
        target.mStarDescTv = Utils.findRequiredViewAsType(source, R.id.tv_start_desc, "field 'mStarDescTv'", TextView.class);
        target.mExpertDescTv = Utils.findRequiredViewAsType(source, R.id.tv_header_msg, "field 'mExpertDescTv'", TextView.class);
        target.mMatchInfoTv = Utils.findRequiredViewAsType(source, R.id.tv_recommend_match_info, "field 'mMatchInfoTv'", TextView.class);
        target.mMatchRv = Utils.findRequiredViewAsType(source, R.id.rv_match, "field 'mMatchRv'", RecyclerView.class);
        target.mExpertLl = Utils.findRequiredViewAsType(source, R.id.ll_close_3_line, "field 'mExpertLl'", LinearLayout.class);
        target.mWinRateLl = Utils.findRequiredViewAsType(source, R.id.win_rate_ll, "field 'mWinRateLl'", LinearLayout.class);
        target.mWinRateTv = Utils.findRequiredViewAsType(source, R.id.tv_recommend_winning_streak, "field 'mWinRateTv'", TextView.class);
        // The check accepts the layout element's class or any subclass of LinearLayoutCompat;
        // changing the layout to a plain LinearLayout would fail here.
        target.mThreeMonthLlc = Utils.findRequiredViewAsType(source, R.id.three_buyer_llc, "field 'mThreeMonthLlc'", LinearLayoutCompat.class);
        target.mThreeBuyerLl = Utils.findRequiredViewAsType(source, R.id.ll_buyer, "field 'mThreeBuyerLl'", LinearLayout.class);
        target.mThreeHotLl = Utils.findRequiredViewAsType(source, R.id.ll_mention, "field 'mThreeHotLl'", LinearLayout.class);
        target.mThreeArticleLl = Utils.findRequiredViewAsType(source, R.id.ll_doc, "field 'mThreeArticleLl'", LinearLayout.class);
        target.mThreeBuyerTv = Utils.findRequiredViewAsType(source, R.id.tv_person_nearly_three_month_buyer, "field 'mThreeBuyerTv'", TextView.class);
        target.mThreeHotTv = Utils.findRequiredViewAsType(source, R.id.tv_person_nearly_three_month_mention, "field 'mThreeHotTv'", TextView.class);
        target.mThreeArticleTv = Utils.findRequiredViewAsType(source, R.id.tv_person_nearly_three_month_doc, "field 'mThreeArticleTv'", TextView.class);
        // Like bargain_more_tv, this view is stored here and found again below to get its
        // listener; both lookups return the same view from source.
        view = Utils.findRequiredView(source, R.id.attention_tv, "field 'mAttentionTv' and method 'onViewClick'");
        target.mAttentionTv = Utils.castView(view, R.id.attention_tv, "field 'mAttentionTv'", TextView.class);
        target.mAudioPlayBtn = Utils.findRequiredViewAsType(source, R.id.play_btn, "field 'mAudioPlayBtn'", NormalAudioPlayButton.class);
        target.mPayLl = Utils.findRequiredViewAsType(source, R.id.rl_pay, "field 'mPayLl'", LinearLayout.class);
        target.mContentLl = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mContentLl'", LinearLayout.class);
        target.mTimeLl = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'mTimeLl'", LinearLayout.class);
        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.buy_tv, "field 'mBuyTv' and method 'onViewClick'");
        target.mBuyTv = Utils.castView(view, R.id.buy_tv, "field 'mBuyTv'", TextView.class);
        target.mBuyTextTv = Utils.findRequiredViewAsType(source, R.id.content, "field 'mBuyTextTv'", TextView.class);
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.buy_price_tv, "field 'mPriceTv'", TextView.class);
        // The check also covers the app's own view classes, so the layout element must be an
        // AnalysisCountDownView or a subclass of it.
        target.mCountDownView = Utils.findRequiredViewAsType(source, R.id.time_countdown, "field 'mCountDownView'", AnalysisCountDownView.class);
        target.mRefundTv = Utils.findRequiredViewAsType(source, R.id.refund_tv, "field 'mRefundTv'", TextView.class);
        target.mBuyLabelTv = Utils.findRequiredViewAsType(source, R.id.tv_split_pay, "field 'mBuyLabelTv'", TextView.class);
        // buy_ll is both a field and a click target, as is buy_tv above; both reach onViewClick.
        view = Utils.findRequiredView(source, R.id.buy_ll, "field 'mBuyLl' and method 'onViewClick'");
        target.mBuyLl = Utils.castView(view, R.id.buy_ll, "field 'mBuyLl'", LinearLayout.class);
        target.mPayTipIv = Utils.findRequiredViewAsType(source, R.id.iv_pay_pic, "field 'mPayTipIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.buy_more_tips_tv, "field 'mBuyMoreTipsTv' and method 'onViewClick'");
        target.mBuyMoreTipsTv = Utils.castView(view, R.id.buy_more_tips_tv, "field 'mBuyMoreTipsTv'", TextView.class);
        target.mBuyScoreTv = Utils.findRequiredViewAsType(source, R.id.tv_guess, "field 'mBuyScoreTv'", TextView.class);
        target.mGuessLl = Utils.findRequiredViewAsType(source, R.id.ll_period, "field 'mGuessLl'", LinearLayout.class);
        target.mGuessIconIv = Utils.findRequiredViewAsType(source, R.id.iv_period, "field 'mGuessIconIv'", ImageView.class);
        target.mGuessTipsTv = Utils.findRequiredViewAsType(source, R.id.tv_period_title, "field 'mGuessTipsTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.guess_tv, "field 'mGuessTv' and method 'onViewClick'");
        target.mGuessTv = Utils.castView(view, R.id.guess_tv, "field 'mGuessTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fold_iv, "field 'mFoldIv' and method 'onViewClick'");
        target.mFoldIv = Utils.castView(view, R.id.fold_iv, "field 'mFoldIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.desc_tips_tv, "field 'mDescTipsTv' and method 'onViewClick'");
        target.mDescTipsTv = Utils.castView(view, R.id.desc_tips_tv, "field 'mDescTipsTv'", TextView.class);
        target.mRecommendReasonTv = Utils.findRequiredViewAsType(source, R.id.tv_special, "field 'mRecommendReasonTv'", TextView.class);
        target.mLabelLl = Utils.findRequiredViewAsType(source, R.id.label_ll, "field 'mLabelLl'", LinearLayout.class);
        target.mLabelTv = Utils.findRequiredViewAsType(source, R.id.label_tv, "field 'mLabelTv'", TextView.class);
        target.mTjInfoTv = Utils.findRequiredViewAsType(source, R.id.tj_info_tv, "field 'mTjInfoTv'", TextView.class);
        target.mContentTv = Utils.findRequiredViewAsType(source, R.id.tv_recommend_content, "field 'mContentTv'", TextView.class);
        target.mScrollMsgRv = Utils.findRequiredViewAsType(source, R.id.marquee_view, "field 'mScrollMsgRv'", LooperPageRecyclerView.class);
        target.mRelativeRv = Utils.findRequiredViewAsType(source, R.id.rv_listview, "field 'mRelativeRv'", RecyclerView.class);
        target.mRelationTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_relative_recommend, "field 'mRelationTitleTv'", TextView.class);
        target.mRelationLl = Utils.findRequiredViewAsType(source, R.id.iv_relative_recommend_omit, "field 'mRelationLl'", LinearLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.expert_detail_refresh, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mOnlineServiceTv = Utils.findRequiredViewAsType(source, R.id.online_service_tv, "field 'mOnlineServiceTv'", TextView.class);
        target.mCustomerServiceLl = Utils.findRequiredViewAsType(source, R.id.customer_service_ll, "field 'mCustomerServiceLl'", LinearLayout.class);
        target.mPrizeActTv = Utils.findRequiredViewAsType(source, R.id.prize_act_tv, "field 'mPrizeActTv'", TextView.class);
        target.mPrizeActBuyTv = Utils.findRequiredViewAsType(source, R.id.prize_act_buy_tv, "field 'mPrizeActBuyTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.prize_act_fl, "field 'mPrizeActFl' and method 'onViewClick'");
        target.mPrizeActFl = Utils.castView(view, R.id.prize_act_fl, "field 'mPrizeActFl'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.share_coupon_iv, "field 'mShareCouponIv' and method 'onViewClick'");
        target.mShareCouponIv = Utils.castView(view, R.id.share_coupon_iv, "field 'mShareCouponIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.prize_desc_ll, "field 'mPrizeDescLl' and method 'onViewClick'");
        target.mPrizeDescLl = Utils.castView(view, R.id.prize_desc_ll, "field 'mPrizeDescLl'", LinearLayout.class);
        target.mPrizeDescTv = Utils.findRequiredViewAsType(source, R.id.prize_desc_tv, "field 'mPrizeDescTv'", TextView.class);
        target.mVideoContainerFl = Utils.findRequiredViewAsType(source, R.id.video_container_fl, "field 'mVideoContainerFl'", FrameLayout.class);
        target.mVideoAvatarIv = Utils.findRequiredViewAsType(source, R.id.video_avatar_iv, "field 'mVideoAvatarIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.video_play_btn, "field 'mVideoPlayBtn' and method 'onViewClick'");
        target.mVideoPlayBtn = Utils.castView(view, R.id.video_play_btn, "field 'mVideoPlayBtn'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.video_buy_iv, "field 'mVideoBuyIv' and method 'onViewClick'");
        target.mVideoBuyIv = Utils.castView(view, R.id.video_buy_iv, "field 'mVideoBuyIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.preview_tv, "field 'mPreviewTv' and method 'onViewClick'");
        target.mPreviewTv = Utils.castView(view, R.id.preview_tv, "field 'mPreviewTv'", TextView.class);
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", PlayVideoView.class);
        target.mReviewLl = Utils.findRequiredViewAsType(source, R.id.ll_review, "field 'mReviewLl'", LinearLayout.class);
        target.mReviewTv = Utils.findRequiredViewAsType(source, R.id.tv_review, "field 'mReviewTv'", TextView.class);
        target.mReviewAudioBtn = Utils.findRequiredViewAsType(source, R.id.audio_play_btn, "field 'mReviewAudioBtn'", NormalAudioPlayButton.class);
        // Bound as plain View, so the layout may use any view class for curve_data_view.
        target.mCurveDataView = Utils.findRequiredViewAsType(source, R.id.curve_data_view, "field 'mCurveDataView'", View.class);
        target.mWinTrendTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_win_trend_title, "field 'mWinTrendTitleTv'", TextView.class);
        target.mWinTrendView = Utils.findRequiredViewAsType(source, R.id.win_trend_view, "field 'mWinTrendView'", RecommendWinTrendView.class);
        // Listener wiring begins here: each clickable view is found a second time by id, kept in
        // its own field for unbind, and given a new listener.
        view = Utils.findRequiredView(source, R.id.bargain_more_tv, "method 'OnBargainClick'");
        viewBargainMoreTv = view;
        // DebouncingOnClickListener drops a click that arrives right after another one was
        // handled, so a double tap does not run the handler twice; the click that passes is handed
        // to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so OnBargainClick can tell a bargain_more_tv click
                // from a bargain_get_ll click by id.
                target.OnBargainClick(p0);
            }
        });
        // Shares OnBargainClick with bargain_more_tv yet has no fragment field; only
        // viewBargainGetLl keeps it for unbind.
        view = Utils.findRequiredView(source, R.id.bargain_get_ll, "method 'OnBargainClick'");
        viewBargainGetLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnBargainClick(p0);
            }
        });
        // From here on every listener calls the single onViewClick, which must branch on the
        // clicked view's id; a new clickable view needs a branch there as well as a listener here.
        view = Utils.findRequiredView(source, R.id.attention_tv, "method 'onViewClick'");
        viewAttentionTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.buy_tv, "method 'onViewClick'");
        viewBuyTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // Clickable without a fragment field, like bargain_get_ll; the lookup is still required,
        // so the layout must contain expert_info_fl.
        view = Utils.findRequiredView(source, R.id.expert_info_fl, "method 'onViewClick'");
        viewExpertInfoFl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // Each listener is its own anonymous instance and differs from the others only by the view
        // it receives; they share no state of their own.
        view = Utils.findRequiredView(source, R.id.guess_tv, "method 'onViewClick'");
        viewGuessTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.desc_tips_tv, "method 'onViewClick'");
        viewDescTipsTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fold_iv, "method 'onViewClick'");
        viewFoldIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.buy_more_tips_tv, "method 'onViewClick'");
        viewBuyMoreTipsTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.prize_desc_ll, "method 'onViewClick'");
        viewPrizeDescLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.prize_act_fl, "method 'onViewClick'");
        viewPrizeActFl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // Another listener-only view; start_desc_close_iv must exist in the layout even though the
        // fragment never stores it.
        view = Utils.findRequiredView(source, R.id.start_desc_close_iv, "method 'onViewClick'");
        viewStartDescCloseIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_coupon_iv, "method 'onViewClick'");
        viewShareCouponIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.video_buy_iv, "method 'onViewClick'");
        viewVideoBuyIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // video_play_btn and video_buy_iv have both a fragment field and a listener, so unbind
        // clears each of them twice over: the field on the fragment and the listener here.
        view = Utils.findRequiredView(source, R.id.video_play_btn, "method 'onViewClick'");
        viewVideoPlayBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.preview_tv, "method 'onViewClick'");
        viewPreviewTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // The last listener; its view field is the last one cleared in unbind.
        view = Utils.findRequiredView(source, R.id.buy_ll, "method 'onViewClick'");
        viewBuyLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading the field into a local and nulling it before anything else makes a second call
        // fail at the check with "Bindings already cleared." instead of repeating the work.
        TjDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the fragment's view references lets the view tree be freed while the fragment
        // object lives on; after this any access to these fields in the fragment sees null.
        target.mIconIv = null;
        target.mExpertNameTv = null;
        target.mBargainLl = null;
        target.mBargainStatusTv = null;
        target.mBargainDescTv = null;
        target.mBargainMoreTv = null;
        target.mBargainPriceTv = null;
        target.mTitleTv = null;
        target.mGradeIv = null;
        target.mNearInfoFl = null;
        target.mWinInfoTv = null;
        target.mStarDescFl = null;
        target.mStarDescTv = null;
        target.mExpertDescTv = null;
        target.mMatchInfoTv = null;
        target.mMatchRv = null;
        target.mExpertLl = null;
        target.mWinRateLl = null;
        target.mWinRateTv = null;
        target.mThreeMonthLlc = null;
        target.mThreeBuyerLl = null;
        target.mThreeHotLl = null;
        target.mThreeArticleLl = null;
        target.mThreeBuyerTv = null;
        target.mThreeHotTv = null;
        target.mThreeArticleTv = null;
        target.mAttentionTv = null;
        target.mAudioPlayBtn = null;
        target.mPayLl = null;
        target.mContentLl = null;
        target.mTimeLl = null;
        target.mTimeTv = null;
        target.mBuyTv = null;
        target.mBuyTextTv = null;
        target.mPriceTv = null;
        target.mCountDownView = null;
        target.mRefundTv = null;
        target.mBuyLabelTv = null;
        target.mBuyLl = null;
        target.mPayTipIv = null;
        target.mBuyMoreTipsTv = null;
        target.mBuyScoreTv = null;
        target.mGuessLl = null;
        target.mGuessIconIv = null;
        target.mGuessTipsTv = null;
        target.mGuessTv = null;
        target.mFoldIv = null;
        target.mDescTipsTv = null;
        target.mRecommendReasonTv = null;
        target.mLabelLl = null;
        target.mLabelTv = null;
        target.mTjInfoTv = null;
        target.mContentTv = null;
        target.mScrollMsgRv = null;
        target.mRelativeRv = null;
        target.mRelationTitleTv = null;
        target.mRelationLl = null;
        target.mRefreshLayout = null;
        target.mOnlineServiceTv = null;
        target.mCustomerServiceLl = null;
        target.mPrizeActTv = null;
        target.mPrizeActBuyTv = null;
        target.mPrizeActFl = null;
        target.mShareCouponIv = null;
        target.mPrizeDescLl = null;
        target.mPrizeDescTv = null;
        target.mVideoContainerFl = null;
        target.mVideoAvatarIv = null;
        target.mVideoPlayBtn = null;
        target.mVideoBuyIv = null;
        target.mPreviewTv = null;
        target.mVideoView = null;
        target.mReviewLl = null;
        target.mReviewTv = null;
        target.mReviewAudioBtn = null;
        target.mCurveDataView = null;
        target.mWinTrendTitleTv = null;
        target.mWinTrendView = null;
        // Each listener holds the fragment through the captured target, so removing it cuts the
        // path from the views back to the fragment. Every view field is dereferenced without a
        // null check, which relies on the constructor having finished.
        viewBargainMoreTv.setOnClickListener(null);
        viewBargainMoreTv = null;
        viewBargainGetLl.setOnClickListener(null);
        viewBargainGetLl = null;
        viewAttentionTv.setOnClickListener(null);
        viewAttentionTv = null;
        viewBuyTv.setOnClickListener(null);
        viewBuyTv = null;
        viewExpertInfoFl.setOnClickListener(null);
        viewExpertInfoFl = null;
        viewGuessTv.setOnClickListener(null);
        viewGuessTv = null;
        viewDescTipsTv.setOnClickListener(null);
        viewDescTipsTv = null;
        viewFoldIv.setOnClickListener(null);
        viewFoldIv = null;
        viewBuyMoreTipsTv.setOnClickListener(null);
        viewBuyMoreTipsTv = null;
        viewPrizeDescLl.setOnClickListener(null);
        viewPrizeDescLl = null;
        viewPrizeActFl.setOnClickListener(null);
        viewPrizeActFl = null;
        viewStartDescCloseIv.setOnClickListener(null);
        viewStartDescCloseIv = null;
        viewShareCouponIv.setOnClickListener(null);
        viewShareCouponIv = null;
        viewVideoBuyIv.setOnClickListener(null);
        viewVideoBuyIv = null;
        viewVideoPlayBtn.setOnClickListener(null);
        viewVideoPlayBtn = null;
        viewPreviewTv.setOnClickListener(null);
        viewPreviewTv = null;
        // After this no reference to any bound view remains in this object or in the fragment
        // fields it set.
        viewBuyLl.setOnClickListener(null);
        viewBuyLl = null;
    }
}
