/*
 * Connects an AnalysisDetailFragment to its inflated view hierarchy using ButterKnife's Utils
 * helpers. The constructor looks up each required view by id under source, casts it to the type of
 * the fragment's field, and assigns it. It attaches debouncing click listeners that forward the
 * clicked view to the fragment's onViewClick or OnBargainClick. Each view that receives a listener
 * is also kept in a field here, so unbind can detach the listeners. unbind may run only once: it
 * nulls the fragment's view fields and this object's references, and a second call throws.
 */
package com.lansator.bst.biz.product.analysis.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bst.widget.NormalAudioPlayButton;
import com.lansator.bst.widget.product.AnalysisCountDownView;
import com.lansator.bst.widget.product.RecommendStarView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;

public class AnalysisDetailFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here as its marker that the
     * bindings were already cleared.
     */
    private AnalysisDetailFragment target;

    /**
     * The eight views that receive click listeners, kept only so unbind can remove those
     * listeners. expertInfoFlView and bargainGetLlView have no matching fragment field, so these
     * are the only references to them.
     */
    private View attentionIvView;
    private View buyTvView;
    private View guessTvView;
    private View expertInfoFlView;
    private View foldIvView;
    private View bargainMoreTvView;
    private View descTipsTvView;
    private View bargainGetLlView;

    @UiThread
    public AnalysisDetailFragment_ViewBinding(final AnalysisDetailFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType finds the view and casts it to the given class in one call. The
        // quoted description is used only in the error message when the view is missing or has the
        // wrong type.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIconIv'", ImageView.class);
        target.mExpertLl = Utils.findRequiredViewAsType(source, R.id.expert_ll, "field 'mExpertLl'", LinearLayout.class);
        target.mExpertNameTv = Utils.findRequiredViewAsType(source, R.id.expert_name_tv, "field 'mExpertNameTv'", TextView.class);
        // For views that also take a click, the lookup and the cast are split, so the untyped view
        // can be stored for unbind and given a listener. The description names both the field and
        // the handler method.
        View view = Utils.findRequiredView(source, R.id.attention_iv, "field 'mAttentionIv' and method 'onViewClick'");
        target.mAttentionIv = Utils.castView(view, R.id.attention_iv, "field 'mAttentionIv'", ImageView.class);
        attentionIvView = view;
        // DebouncingOnClickListener ignores clicks on any debounced view until a reset it posts to
        // the main thread has run, so a fast double tap reaches onViewClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.mExpertDescTv = Utils.findRequiredViewAsType(source, R.id.expert_desc_tv, "field 'mExpertDescTv'", TextView.class);
        target.mMatchRv = Utils.findRequiredViewAsType(source, R.id.match_rv, "field 'mMatchRv'", RecyclerView.class);
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.buy_tv, "field 'mBuyTv' and method 'onViewClick'");
        target.mBuyTv = Utils.castView(view, R.id.buy_tv, "field 'mBuyTv'", TextView.class);
        buyTvView = view;
        // Same pattern as the attention view: the buy view is stored in buyTvView and forwards its
        // click to onViewClick with the view itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.mPayLl = Utils.findRequiredViewAsType(source, R.id.pay_ll, "field 'mPayLl'", LinearLayout.class);
        target.mContentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentTv'", TextView.class);
        target.mRelativeRv = Utils.findRequiredViewAsType(source, R.id.relation_rv, "field 'mRelativeRv'", RecyclerView.class);
        target.mWinRateTv = Utils.findRequiredViewAsType(source, R.id.win_rate_tv, "field 'mWinRateTv'", TextView.class);
        target.mRedSeriesTv = Utils.findRequiredViewAsType(source, R.id.red_series_tv, "field 'mRedSeriesTv'", TextView.class);
        target.mProfitTv = Utils.findRequiredViewAsType(source, R.id.profit_tv, "field 'mProfitTv'", TextView.class);
        target.mHistoryLlc = Utils.findRequiredViewAsType(source, R.id.history_llc, "field 'mHistoryLlc'", LinearLayoutCompat.class);
        target.mRelationTitleTv = Utils.findRequiredViewAsType(source, R.id.relation_title_tv, "field 'mRelationTitleTv'", TextView.class);
        target.mRelationLl = Utils.findRequiredViewAsType(source, R.id.relation_ll, "field 'mRelationLl'", LinearLayout.class);
        target.mAudioPlayBtn = Utils.findRequiredViewAsType(source, R.id.audio_play_btn, "field 'mAudioPlayBtn'", NormalAudioPlayButton.class);
        target.mTjInfoTv = Utils.findRequiredViewAsType(source, R.id.tj_info_tv, "field 'mTjInfoTv'", TextView.class);
        target.mGradeTv = Utils.findRequiredViewAsType(source, R.id.grade_tv, "field 'mGradeTv'", TextView.class);
        // The fold view also routes to onViewClick, which receives the clicked view v for each of
        // its sources, as with the other onViewClick bindings.
        view = Utils.findRequiredView(source, R.id.fold_iv, "field 'mFoldIv' and method 'onViewClick'");
        target.mFoldIv = Utils.castView(view, R.id.fold_iv, "field 'mFoldIv'", ImageView.class);
        foldIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.mBuyScoreTv = Utils.findRequiredViewAsType(source, R.id.buy_score_tv, "field 'mBuyScoreTv'", TextView.class);
        target.mGuessLl = Utils.findRequiredViewAsType(source, R.id.guess_ll, "field 'mGuessLl'", LinearLayout.class);
        target.mGuessIconIv = Utils.findRequiredViewAsType(source, R.id.guess_icon_iv, "field 'mGuessIconIv'", ImageView.class);
        target.mGuessTipsTv = Utils.findRequiredViewAsType(source, R.id.guess_tips_tv, "field 'mGuessTipsTv'", TextView.class);
        // The guess view is bound like the others: it is cast into mGuessTv, kept in guessTvView
        // for unbind, and its clicks go to onViewClick.
        view = Utils.findRequiredView(source, R.id.guess_tv, "field 'mGuessTv' and method 'onViewClick'");
        target.mGuessTv = Utils.castView(view, R.id.guess_tv, "field 'mGuessTv'", TextView.class);
        guessTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.mRefundTv = Utils.findRequiredViewAsType(source, R.id.refund_tv, "field 'mRefundTv'", TextView.class);
        target.mStartView = Utils.findRequiredViewAsType(source, R.id.star_view, "field 'mStartView'", RecommendStarView.class);
        target.mRecommendLl = Utils.findRequiredViewAsType(source, R.id.recommend_ll, "field 'mRecommendLl'", LinearLayout.class);
        target.mLabelLl = Utils.findRequiredViewAsType(source, R.id.label_ll, "field 'mLabelLl'", LinearLayout.class);
        target.mLabelTv = Utils.findRequiredViewAsType(source, R.id.label_tv, "field 'mLabelTv'", TextView.class);
        // Uses findRequiredView without a cast, so mLabelDivider receives a plain View and no type
        // check is made.
        target.mLabelDivider = Utils.findRequiredView(source, R.id.label_divider_view, "field 'mLabelDivider'");
        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
        target.mTimeLl = Utils.findRequiredViewAsType(source, R.id.time_ll, "field 'mTimeLl'", LinearLayout.class);
        target.mCountDownView = Utils.findRequiredViewAsType(source, R.id.count_down_view, "field 'mCountDownView'", AnalysisCountDownView.class);
        target.mBargainLl = Utils.findRequiredViewAsType(source, R.id.bargain_ll, "field 'mBargainLl'", LinearLayout.class);
        // The bargain views go to OnBargainClick instead of onViewClick. This one is also cast
        // into mBargainMoreTv.
        view = Utils.findRequiredView(source, R.id.bargain_more_tv, "field 'mBargainMoreTv' and method 'OnBargainClick'");
        target.mBargainMoreTv = Utils.castView(view, R.id.bargain_more_tv, "field 'mBargainMoreTv'", TextView.class);
        bargainMoreTvView = view;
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
        // The last field that is bound together with a click. Its view is kept in descTipsTvView
        // for unbind.
        view = Utils.findRequiredView(source, R.id.desc_tips_tv, "field 'mDescTipsTv' and method 'onViewClick'");
        target.mDescTipsTv = Utils.castView(view, R.id.desc_tips_tv, "field 'mDescTipsTv'", TextView.class);
        descTipsTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // expert_info_fl is bound only for its click. The description names just the method, and
        // no fragment field is set.
        view = Utils.findRequiredView(source, R.id.expert_info_fl, "method 'onViewClick'");
        expertInfoFlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // bargain_get_ll is likewise click-only, and shares OnBargainClick with bargain_more_tv.
        view = Utils.findRequiredView(source, R.id.bargain_get_ll, "method 'OnBargainClick'");
        bargainGetLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnBargainClick(v);
            }
        });
    }

    /**
     * Overrides of unbind must call this version, or the fragment keeps references to its
     * destroyed views and the listeners stay attached.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is cleared first, so a second call throws
        // a clear IllegalStateException instead of failing partway through.
        AnalysisDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every fragment field assigned in the constructor is reset, so the fragment no longer
        // holds the old view tree; fragment code that reads these fields afterwards gets null.
        target.mRefreshLayout = null;
        target.mTitleTv = null;
        target.mIconIv = null;
        target.mExpertLl = null;
        target.mExpertNameTv = null;
        target.mAttentionIv = null;
        target.mExpertDescTv = null;
        target.mMatchRv = null;
        target.mPriceTv = null;
        target.mBuyTv = null;
        target.mPayLl = null;
        target.mContentTv = null;
        target.mRelativeRv = null;
        target.mWinRateTv = null;
        target.mRedSeriesTv = null;
        target.mProfitTv = null;
        target.mHistoryLlc = null;
        target.mRelationTitleTv = null;
        target.mRelationLl = null;
        target.mAudioPlayBtn = null;
        target.mTjInfoTv = null;
        target.mGradeTv = null;
        target.mFoldIv = null;
        target.mBuyScoreTv = null;
        target.mGuessLl = null;
        target.mGuessIconIv = null;
        target.mGuessTipsTv = null;
        target.mGuessTv = null;
        target.mRefundTv = null;
        target.mStartView = null;
        target.mRecommendLl = null;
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

        // Each listener is an anonymous class that captures the fragment. Removing the listeners
        // drops that link from the views, and the stored references are cleared afterwards.
        attentionIvView.setOnClickListener(null);
        attentionIvView = null;
        buyTvView.setOnClickListener(null);
        buyTvView = null;
        foldIvView.setOnClickListener(null);
        foldIvView = null;
        guessTvView.setOnClickListener(null);
        guessTvView = null;
        bargainMoreTvView.setOnClickListener(null);
        bargainMoreTvView = null;
        descTipsTvView.setOnClickListener(null);
        descTipsTvView = null;
        expertInfoFlView.setOnClickListener(null);
        expertInfoFlView = null;
        // Releases the last of the eight views that got a listener in the constructor; each has a
        // matching pair of lines here.
        bargainGetLlView.setOnClickListener(null);
        bargainGetLlView = null;
    }
}
