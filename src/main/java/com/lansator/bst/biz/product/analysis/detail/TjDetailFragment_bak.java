/*
 * Shows one recommendation's detail screen: it loads a TjDetailInfo through the presenter and
 * fills the expert, purchase, related-list and bargain sections from it. It also turns taps into
 * follow, pay, guess, share and navigation actions. onCreate reads the arguments and builds the
 * presenter, PayManager, DrawFloatManager and two GuideHelpers. onCreateView inflates the layout
 * inside the LoadStatusView, and initViews sets up the three list adapters before calling
 * presenter.start(). The presenter answers through showDetail, which stores detailInfo and runs
 * bindDetail. Payment success, pull-to-refresh, retry and a RESULT_OK from a child detail all
 * trigger a reload. detailInfo, pendingPrizeDialog and followBetInfo are shared between the bind
 * methods and the click handlers.
 */
package com.lansator.bst.biz.product.analysis.detail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.ballking.guess.BetSelectScoreDialog;
import com.lansator.bst.biz.ballking.guess.MatchDataInfo;
import com.lansator.bst.biz.expert.detail.ExpertDetailActivity;
import com.lansator.bst.biz.home.user.balance.UserBalanceActivity;
import com.lansator.bst.biz.login.VerifyPhoneActivity;
import com.lansator.bst.biz.product.analysis.PayPrizeManager;
import com.lansator.bst.biz.product.analysis.activity.TjDetailPayPrizeDialog;
import com.lansator.bst.biz.product.analysis.list.AnalysisListItemDelegate;
import com.lansator.bst.biz.product.analysis.pay.ActivityDrawDialog;
import com.lansator.bst.biz.product.analysis.pay.DrawFloatManager;
import com.lansator.bst.biz.product.analysis.sensitive.SenItemClickHandler;
import com.lansator.bst.biz.product.analysis.sensitive.SenListItemDelegate;
import com.lansator.bst.biz.product.curve.CurveDataPresenter;
import com.lansator.bst.biz.product.buyCenter.ProductBuyCenterActivity;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.biz.product.free.ProductFreeActivity;
import com.lansator.bst.biz.product.star.ProductStarActivity;
import com.lansator.bst.biz.sign.CalendarUtils;
import com.lansator.bst.biz.user.coupon.UserCouponActivity;
import com.lansator.bst.common.EventTracker;
import com.lansator.bst.common.ImageBrowserActivity;
import com.lansator.bst.common.image.ImageClickSpan;
import com.lansator.bst.common.image.ImageHtmlHelper;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.product.BargainEntity;
import com.lansator.bst.model.product.PayAfterPrizeInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bst.widget.NormalAudioPlayButton;
import com.lansator.bst.widget.product.AnalysisCountDownView;
import com.lansator.bst.widget.product.RecommendWinTrendView;
import com.lansator.bstapplib.R;
import com.lansator.playVideo.PlayVideoView;
import com.lansator.sportsapp.biz.ballkingpage.other.PayManager;
import com.lansator.sportsapp.biz.fragment.bstpage.ShareFragment;
import com.lansator.sportsapp.biz.guide.GuideHelper;
import com.lansator.sportsapp.biz.userhomepage.NewUserCenterActivity;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.model.home.TjLabelItem;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.model.product.tjDetail.TjDetailInfo;
import com.lansator.sportsapp.model.product.tjDetail.TjDetailPayPrize;
import com.lansator.sportsapp.model.product.tjDetail.TjFollowBetInfo;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.utils.DensityUtil;
import com.lansator.wxapi.StarHelper;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 推荐单详情
 */
public class TjDetailFragment_bak extends BaseFragment implements LoadStatusView.OnRetryListener,
        TjDetailContract.DetailView, RefreshLayout.OnRefreshListener,
        PayManager.PaySuccessListener, AnalysisListItemDelegate.OnItemClickListener,
        ImageClickSpan.SpanImageClickListener, BetSelectScoreDialog.OnScoreSelectListener,
        SenItemClickHandler.PayCompleteListener, GuideHelper.GuideCallback {

    /**
     * ButterKnife injects these views from fragment_tj_detail when onCreateView binds the inflated
     * root, so any method that touches them must run after that point.
     */
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.audio_play_btn)
    NormalAudioPlayButton mAudioPlayBtn;
    /**
     * The id suggests a badge, but bindExpertInfo loads the expert's head image into this view as
     * a circle.
     */
    @BindView(R.id.exceed_1200iv)
    ImageView mIconIv;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    /**
     * Appears only when the detail has a group description and StarHelper.shouldShowDesc allows it
     * for the star value; the start_desc_close_iv click hides it again.
     */
    @BindView(R.id.start_desc_fl)
    FrameLayout mStarDescFl;
    @BindView(R.id.start_desc_tv)
    TextView mStarDescTv;
    /**
     * Wraps the countdown. showCountDown toggles it, and both bindBuyInfo and bindBargain may call
     * that method during one bind.
     */
    @BindView(R.id.time_ll)
    LinearLayout mTimeLl;
    /**
     * Destroyed in onDestroyView together with the audio and video players.
     */
    @BindView(R.id.count_down_view)
    AnalysisCountDownView mCountDownView;
    @BindView(R.id.bargain_status_tv)
    TextView mBargainStatusTv;
    @BindView(R.id.bargain_desc_tv)
    TextView mBargainDescTv;
    @BindView(R.id.bargain_price_tv)
    TextView mBargainPriceTv;
    @BindView(R.id.bargain_more_tv)
    TextView mBargainMoreTv;
    @BindView(R.id.bargain_ll)
    LinearLayout mBargainLl;
    @BindView(R.id.desc_tips_tv)
    TextView mDescTipsTv;
    @BindView(R.id.desc_tips_line_view)
    View mDescTipsLineView;
    /**
     * Shown only when the detail has a video URL; bindBuyInfo then sets its height to a 16:9 box
     * across the screen width minus 32dp.
     */
    @BindView(R.id.video_container_fl)
    FrameLayout mVideoContainerFl;
    @BindView(R.id.relation_title_tv)
    TextView mRelationTitleTv;
    @BindView(R.id.relative_rv)
    RecyclerView mRelativeRv;
    @BindView(R.id.relation_ll)
    LinearLayout mRelationLl;
    @BindView(R.id.refund_tv)
    TextView mRefundTv;
    @BindView(R.id.expert_label_ll)
    LinearLayout mLabelLl;
    @BindView(R.id.label_divider)
    View mLabelDivider;
    @BindView(R.id.label_tv)
    TextView mLabelTv;
    @BindView(R.id.win_rate_ll)
    LinearLayout mWinRateLl;
    @BindView(R.id.win_trend_title_tv)
    TextView mWinTrendTitleTv;
    @BindView(R.id.win_trend_view)
    RecommendWinTrendView mWinTrendView;
    @BindView(R.id.win_rate_tv)
    TextView mWinRateTv;
    @BindView(R.id.review_ll)
    LinearLayout mReviewLl;
    @BindView(R.id.review_tv)
    TextView mReviewTv;
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    /**
     * Filled with tj.getTjInfo() only in the purchased branch of bindBuyInfo.
     */
    @BindView(R.id.three_short_tv)
    TextView mTjInfoTv;
    /**
     * bindExpertInfo hides this row first, then shows it again if the three-item near info or the
     * label list has content.
     */
    @BindView(R.id.tips_label_llc)
    LinearLayoutCompat mTipsLabelLlc;
    @BindView(R.id.three_month_llc)
    LinearLayoutCompat mThreeMonthLlc;
    @BindView(R.id.three_buyer_ll)
    LinearLayout mThreeBuyerLl;
    @BindView(R.id.three_buyer_tv)
    TextView mThreeBuyerTv;
    @BindView(R.id.three_hot_ll)
    LinearLayout mThreeHotLl;
    @BindView(R.id.three_hot_tv)
    TextView mThreeHotTv;
    @BindView(R.id.three_articles_ll)
    LinearLayout mThreeArticleLl;
    @BindView(R.id.three_articles_tv)
    TextView mThreeArticleTv;
    @BindView(R.id.content_ll)
    LinearLayout mContentLl;
    @BindView(R.id.content_tv)
    TextView mContentTv;
    @BindView(R.id.match_rv)
    RecyclerView mMatchRv;
    @BindView(R.id.attention_tv)
    TextView mAttentionTv;
    /**
     * Its selected state is the fold flag: selected means the expert description is cut to two
     * lines.
     */
    @BindView(R.id.fold_iv)
    ImageView mFoldIv;
    @BindView(R.id.grade_type_tv)
    TextView mGradeTypeTv;
    /**
     * mPayLl (not bought) and mContentLl (bought) are switched as a pair by bindBuyInfo, so only
     * one is visible after a bind.
     */
    @BindView(R.id.pay_ll)
    LinearLayout mPayLl;
    @BindView(R.id.buy_tv)
    TextView mBuyTv;
    @BindView(R.id.price_tv)
    TextView mPriceTv;
    @BindView(R.id.buy_score_tv)
    TextView mBuyScoreTv;
    /**
     * Lists the matches shown to a user who has not bought yet; it uses payMatchAdapter, which
     * initViews configures.
     */
    @BindView(R.id.pay_match_rv)
    RecyclerView mPayMatchRv;
    @BindView(R.id.pay_tip_iv)
    ImageView mPayTipIv;
    @BindView(R.id.prize_act_tv)
    TextView mPrizeActTv;
    @BindView(R.id.preview_tv)
    TextView mPreviewTv;
    @BindView(R.id.prize_desc_ll)
    LinearLayout mPrizeDescLl;
    @BindView(R.id.prize_desc_tv)
    TextView mPrizeDescTv;
    @BindView(R.id.buy_more_tips_tv)
    TextView mBuyMoreTipsTv;
    @BindView(R.id.prize_act_buy_tv)
    TextView mPrizeActBuyTv;
    @BindView(R.id.prize_act_fl)
    FrameLayout mPrizeActFl;
    @BindView(R.id.share_coupon_iv)
    ImageView mShareCouponIv;
    @BindView(R.id.video_avatar_iv)
    ImageView mVideoAvatarIv;
    @BindView(R.id.video_play_btn)
    ImageView mVideoPlayBtn;
    @BindView(R.id.video_buy_iv)
    ImageView mVideoBuyIv;
    /**
     * handleBackPressed lets this player consume the back key first; it is released in
     * onDestroyView.
     */
    @BindView(R.id.video_view)
    PlayVideoView mVideoView;
    @BindView(R.id.guess_ll)
    LinearLayout mGuessLl;
    @BindView(R.id.guess_tv)
    TextView mGuessTv;
    @BindView(R.id.guess_icon_iv)
    ImageView mGuessIconIv;
    @BindView(R.id.guess_tips_tv)
    TextView mGuessTipsTv;
    @BindView(R.id.bottom_buy_tv)
    TextView mBottomBuyTv;
    @BindView(R.id.bottom_price_tv)
    TextView mBottomPriceTv;
    @BindView(R.id.bottom_ori_price_tv)
    TextView mBottomOriPriceTv;
    @BindView(R.id.bottom_price_ll)
    LinearLayout mBottomPriceLl;
    @BindView(R.id.discount_buy_tv)
    TextView mDiscountBuyTv;
    @BindView(R.id.bottom_buy_field_fl)
    FrameLayout mBottomBuyFieldFl;
    @BindView(R.id.near_info_fl)
    FrameLayout mNearInfoFl;
    /**
     * Handed to CurveDataPresenter on the first load whose detail asks for the curve; it is hidden
     * when a load does not.
     */
    @BindView(R.id.curve_data_view)
    View mCurveDataView;

    /**
     * Request code for opening a related detail from onItemClick; onActivityResult reloads this
     * screen when that screen returns RESULT_OK under this code.
     */
    private static final int requestCodeDetail = 17;

    /**
     * Built in onCreate with this fragment as its view; setPresenter can replace it afterwards.
     */
    private TjDetailContract.DetailPresenter presenter;
    /**
     * Built in onCreate, before onCreateView, which needs it to inflate and wrap the content
     * layout.
     */
    private LoadStatusView stateView;
    /**
     * Created on the first showLoading and reused after that; hideLoading dismisses it only if it
     * exists.
     */
    private LoadingDialog loadingDialog;
    private LoadMoreDelegationAdapter matchAdapter;
    /**
     * Null until the first successful showDetail. Several click handlers check for null, but
     * attentionExpert, purchaseTj and shareTj read it directly. Their buttons are therefore
     * expected to work only after content has been bound.
     */
    private TjDetailInfo detailInfo;
    private LoadMoreDelegationAdapter relationAdapter;
    /**
     * The PayManager that carries out purchases; onCreate registers this fragment as its result
     * listener, so successful payments arrive in onPaySuccess.
     */
    private PayManager otherPresenter;
    /**
     * Optional host callback set through setShareInfoListener; bindDetail pushes the title and
     * share entity to it on every bind.
     */
    private TjDetailContract.ShareCallback shareInfoListener;

    /**
     * Started on every bindDetail and released when the video consumes a back press.
     */
    private DrawFloatManager payDialogHelper;

    /************************************* 关注 ******************************************/

    /**
     * 关注或取消关注专家
     */
    private void attentionExpert() {
        // Stops here when the login check fails, so the follow request is sent only for a
        // logged-in user.
        if (!AppHelper.checkLoginOrRedirect(getActivity())) {
            return;
        }
        TjDetailInfo.ExpertEntity expert = detailInfo.getExpert();
        if (expert == null) {
            return;
        }
        String expertId = expert.getExpertId();
        // The button's selected state mirrors the current attention flag, set by
        // updateAttentionState, so it tells the presenter which way to toggle. showFollowResult
        // flips the local flag only after the request succeeds.
        presenter.follow(mAttentionTv.isSelected(), expertId);
    }

    /**
     * Adapter for the not-yet-bought match list, filled in bindBuyInfo.
     */
    private LoadMoreDelegationAdapter payMatchAdapter;

    /************************************* 购买 ******************************************/

    /**
     * 购买
     */
    private void purchaseTj() {
        if (!AppHelper.checkLoginOrRedirect(getActivity())) {
            return;
        }
        // Phone verification blocks the purchase only when the user has no mobile number and the
        // detail says one is needed; a user without a number otherwise goes on to pay.
        if (TextUtils.isEmpty(UserManager.getInstance().getUser(getContext()).getMobile())) {
            if (detailInfo.isNeedMobile()) {
                startActivity(VerifyPhoneActivity.createIntentDefault(getContext()));
                return;
            }
        }
        TjDetailInfo.TjEntity tj = detailInfo.getTj();
        if (tj == null) {
            return;
        }
        // The PayManager is reconfigured before each payment: URL type 2, this product id and the
        // free type from the arguments, with sharing after payment turned off.
        otherPresenter.setUrlType(2).setProductId(tj.getProductId()).setFree(freeType);
        otherPresenter.setShareAfterPay(false);
        // The price goes to the manager as a string of tj.getPrice(). The tracking call below runs
        // as soon as payment starts, whatever its outcome.
        otherPresenter.payWithManager("1", tj.getProductId(), tj.getMessageId(), "", String.valueOf(tj.getPrice()), getChildFragmentManager());
        EventTracker.trackEvent(getContext(), "", sourceId, tj.getPrice());
    }

    /**
     * Kept so showGuessResult can dismiss the dialog after a successful guess.
     */
    private BetSelectScoreDialog betDialog;


    /**
     * The product id from the arguments, or an empty string when no bundle was given. It is passed
     * to the presenter, the buy-center screen and the curve presenter.
     */
    private String sourceId;
    private String actType;
    /**
     * A value of 1 hides the buy-score text in bindBuyInfo; the value also goes to the presenter
     * and to PayManager.setFree.
     */
    private int freeType;


    /**
     * Cached by bindBargain so the bargain click handler can read its status and share fields.
     */
    private BargainEntity bargainEntity;

    /**
     * 填充砍价信息
     */
    private void bindBargain() {
        // The price view is reset to INVISIBLE on every bind; only the bargaining status makes it
        // visible again.
        bargainEntity = detailInfo.getBargain();
        mBargainPriceTv.setVisibility(View.INVISIBLE);
        // A missing bargain or an empty status hides the whole section. Otherwise a non-empty
        // limit restarts the shared countdown, replacing any countdown bindBuyInfo set earlier in
        // the same bind.
        if (bargainEntity == null || TextUtils.isEmpty(bargainEntity.getStatus())) {
            mBargainLl.setVisibility(View.GONE);
        } else {
            mBargainLl.setVisibility(View.VISIBLE);
            mBargainMoreTv.setText("免费领取更多");
            String limit = bargainEntity.getLimit();
            if (!TextUtils.isEmpty(limit)) {
                showCountDown(limit);
            }
            // A status matching none of the cases leaves the texts from the previous bind
            // unchanged.
            switch (bargainEntity.getStatus()) {
                case BargainEntity.BARGAIN_STATUS_NOT_START:
                    mBargainStatusTv.setText("");
                    mBargainDescTv.setVisibility(View.VISIBLE);
                    String person = String.format("已有%s人成功领取", bargainEntity.getPerson());
                    mBargainDescTv.setText(person);
                    break;
                case BargainEntity.BARGAIN_STATUS_BARGAINING:
                    String price = String.format("", bargainEntity.getDerate());
                    mBargainStatusTv.setText(price);
                    mBargainDescTv.setVisibility(View.GONE);
                    mBargainPriceTv.setVisibility(View.VISIBLE);
                    price = "" + price;
                    mBargainPriceTv.setText(price);
                    // Overwrites the buy button text that bindBuyButtons set, because bindDetail
                    // calls bindBargain after bindBuyInfo.
                    mBuyTv.setText(getString(R.string.global_price_unit, bargainEntity.getPrice()));
                    break;
                case BargainEntity.BARGAIN_STATUS_FINISH:
                    mBargainStatusTv.setText("");
                    mBargainDescTv.setVisibility(View.VISIBLE);
                    mBargainDescTv.setText("您可直接点击现有推介查看或自动接收下一场推介");
                    break;
            }
        }
    }

    public void shareTj() {
        if (detailInfo.getShare() != null) {
            TjDetailInfo.ShareEntity share = detailInfo.getShare();
            // Opens the share sheet with the detail's share entity; the sheet is added as a
            // headless fragment, not shown as a dialog.
            ShareFragment fragment = ShareFragment.newInstanceWithMedia(share.getTitle(), share.getDesc(), share.getImg(), share.getUrl(), new int[]{0, 1});
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.add(fragment, fragment.getClass().getName() + "analysis");
            // commitAllowingStateLoss avoids the exception a plain commit throws after the state
            // has been saved; the added fragment can then be lost on restore.
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * 填充需购买的数据
     */
    private void bindBuyInfo() {
        // Without buy info the screen switches to the error state, even though showDetail has just
        // shown the content.
        TjDetailInfo.BuyInfoEntity buyInfo = detailInfo.getBuyInfo();
        if (buyInfo == null) {
            stateView.showError();
            return;
        }
        // Decides whether guideHelper fetches its guide at the end: true for buyers, and for
        // non-buyers only when the free option is not shown.
        boolean showGuide;
        if (buyInfo.isBuy()) {
            showGuide = true;
            mPayLl.setVisibility(View.GONE);
            mContentLl.setVisibility(View.VISIBLE);
            mBottomPriceLl.setVisibility(View.GONE);
            // The audio button is offered only to buyers and only when the detail carries an audio
            // URL.
            if (TextUtils.isEmpty(detailInfo.getAudioUrl())) {
                mAudioPlayBtn.setVisibility(View.GONE);
            } else {
                mAudioPlayBtn.setVisibility(View.VISIBLE);
                mAudioPlayBtn.setMediaUrl(detailInfo.getAudioUrl());
            }
            TjDetailInfo.TjEntity tj = detailInfo.getTj();
            if (tj == null) {
                mContentTv.setVisibility(View.GONE);
                mMatchRv.setVisibility(View.GONE);
                mTjInfoTv.setVisibility(View.GONE);
            } else {
                mContentTv.setVisibility(View.VISIBLE);
                mMatchRv.setVisibility(View.VISIBLE);
                mTjInfoTv.setVisibility(View.VISIBLE);
                ImageHtmlHelper.setHtmlText(mContentTv, tj.getContent(), this);
                mTjInfoTv.setText(tj.getTjInfo());
                bindMatchInfo();
                // The review is shown only when the show flag is set and the review text is
                // non-empty.
                if (!tj.isShowReview() || TextUtils.isEmpty(tj.getReview())) {
                    mReviewLl.setVisibility(View.GONE);
                } else {
                    mReviewLl.setVisibility(View.VISIBLE);
                    ImageHtmlHelper.setHtmlText(mReviewTv, tj.getReview(), this);
                }
            }
            TjDetailPayPrize prize = buyInfo.getPrize();
            if (prize != null) {
                if (TextUtils.isEmpty(prize.getDesc())) {
                    mPrizeDescLl.setVisibility(View.GONE);
                } else {
                    mPrizeDescLl.setVisibility(View.VISIBLE);
                    mPrizeDescTv.setText(prize.getDesc());
                }
                // onPaySuccess sets this flag, so the prize dialog opens once, on the first bind
                // after payment that has a prize. If that bind has no prize, the flag stays set
                // for a later bind.
                if (pendingPrizeDialog) {
                    pendingPrizeDialog = false;
                    TjDetailPayPrizeDialog dialog = TjDetailPayPrizeDialog.newInstance(prize);
                    getChildFragmentManager().beginTransaction()
                            .add(dialog, "prize")
                            .commitAllowingStateLoss();
                }
            } else {
                mPrizeDescLl.setVisibility(View.GONE);
            }

            // Shows the share-coupon image when a URL is given, with its height following the
            // image; tapping it shares the recommendation.
            if (TextUtils.isEmpty(buyInfo.getShareImg())) {
                mShareCouponIv.setVisibility(View.GONE);
            } else {
                mShareCouponIv.setVisibility(View.VISIBLE);
                ImageLoader.displayAdjustHeight(buyInfo.getShareImg(), mShareCouponIv, R.drawable.shape_solid_gray);
            }

            // The field tip controls both the tip text and the bottom buy-field button for buyers.
            if (TextUtils.isEmpty(buyInfo.getFieldTip())) {
                mBuyMoreTipsTv.setVisibility(View.GONE);
                mBottomBuyFieldFl.setVisibility(View.GONE);
            } else {
                mBuyMoreTipsTv.setVisibility(View.VISIBLE);
                mBuyMoreTipsTv.setText(buyInfo.getFieldTip());
                mBottomBuyFieldFl.setVisibility(View.VISIBLE);
            }
        } else {
            mContentLl.setVisibility(View.GONE);
            mPayLl.setVisibility(View.VISIBLE);
            mBottomPriceLl.setVisibility(View.VISIBLE);
            mBottomBuyFieldFl.setVisibility(View.GONE);
            List<TjDetailInfo.MatchEntity> match = detailInfo.getMatch();
            // getMatch() is used without a null check, so the model must return an empty list
            // rather than null.
            if (match.isEmpty()) {
                mPayMatchRv.setVisibility(View.GONE);
            } else {
                mPayMatchRv.setVisibility(View.VISIBLE);
                payMatchAdapter.setItems(match);
            }

            // Sets the purchase time limit on the shared countdown; bindBargain may replace it
            // later in the same bind.
            showCountDown(buyInfo.getLimit());
            // The buy-score text is hidden (INVISIBLE, so it keeps its space) when it is empty or
            // when freeType is 1.
            if (TextUtils.isEmpty(buyInfo.getBuyScoreInfo()) || freeType == 1) {
                mBuyScoreTv.setVisibility(View.INVISIBLE);
            } else {
                mBuyScoreTv.setVisibility(View.VISIBLE);
                mBuyScoreTv.setText(buyInfo.getBuyScoreInfo());
            }
            bindBuyButtons(buyInfo);
            if (TextUtils.isEmpty(buyInfo.getPayTip())) {
                mPayTipIv.setVisibility(View.GONE);
            } else {
                mPayTipIv.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = mPayTipIv.getLayoutParams();
                // The height keeps a 690:365 ratio over the screen width minus 32dp. For example,
                // a 1080px screen at density 3 gives (1080 − 96) × 365 / 690 = 520px after integer
                // division.
                layoutParams.height = (DensityUtil.getScreenWidth(getContext()) - DensityUtil.dip2px(getContext(), 32.0F)) * 365 / 690;
                mPayTipIv.setLayoutParams(layoutParams);
                // Loading the image is posted to the view's queue so it runs after the new layout
                // params have been applied.
                mPayTipIv.post(new Runnable() {
                    @Override
                    public void run() {
                        ImageLoader.display(buyInfo.getPayTip(), mPayTipIv, R.drawable.shape_solid_gray);
                    }
                });
            }

            // For non-buyers the guide is fetched only when the free option is not shown.
            showGuide = !buyInfo.isShowFree();
            TjDetailInfo.TjEntity tj = detailInfo.getTj();
            if (tj != null && !TextUtils.isEmpty(tj.getPreview())) {
                mPreviewTv.setVisibility(View.VISIBLE);
                mPreviewTv.setText(tj.getPreviewSp(getContext()));
            } else {
                mPreviewTv.setVisibility(View.GONE);
            }
        }
        // The prize-image dialog is shown on every bind that has a prize image, whether or not the
        // user has bought.
        if (!TextUtils.isEmpty(buyInfo.getPrizeImg())) {
            new PayPrizeManager(getContext()).showPrizeDialog(getChildFragmentManager(), buyInfo.getPrizeImg());
        }

        if (TextUtils.isEmpty(buyInfo.getTip())) {
            mDescTipsTv.setVisibility(View.GONE);
            mDescTipsLineView.setVisibility(View.GONE);
        } else {
            mDescTipsTv.setVisibility(View.VISIBLE);
            mDescTipsLineView.setVisibility(View.VISIBLE);
            mDescTipsTv.setText(buyInfo.getTip());
        }

        if (TextUtils.isEmpty(detailInfo.getVideo())) {
            mVideoContainerFl.setVisibility(View.GONE);
        } else {
            mVideoContainerFl.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = mVideoContainerFl.getLayoutParams();
            int padding = AbViewUtil.dip2px(getContext(), 32.0F);
            // For example, a 1080px screen at density 3 gives (1080 − 96) × 9 / 16 = 553px, a 16:9
            // box.
            layoutParams.height = (ViewSizeUtil.getAppScreenWidth(getContext()) - padding) * 9 / 16;
            mVideoContainerFl.setLayoutParams(layoutParams);
            ImageLoader.display(detailInfo.getVideoCover(), mVideoAvatarIv, R.drawable.shape_solid_gray_default_img);
            // Buyers get the play button; others get the buy icon, whose click leads to
            // purchaseTj.
            boolean buy = buyInfo.isBuy();
            if (buy) {
                mVideoPlayBtn.setVisibility(View.VISIBLE);
                mVideoBuyIv.setVisibility(View.GONE);
            } else {
                mVideoPlayBtn.setVisibility(View.GONE);
                mVideoBuyIv.setVisibility(View.VISIBLE);
            }
        }
        // guideHelper is fetched here, after the buy state is known; bottomGuideHelper is fetched
        // separately in showDetail after each successful load.
        if (showGuide) {
            guideHelper.fetchGuideInfo(true, 2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK under requestCodeDetail causes a reload; other results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case requestCodeDetail:
                    onRefresh();
                    break;
            }
        }
    }

    /**
     * 填充球赛列表信息
     */
    private void bindMatchInfo() {
        List<TjDetailInfo.MatchEntity> match = detailInfo.getMatch();
        // Replaces the adapter's items with the detail's match list on each bind.
        matchAdapter.setItems(match);
    }

    /**
     * 填充专家信息
     */
    private void bindExpertInfo() {

        // The title is built as a span by the model, with the TextView passed in.
        mTitleTv.setText(detailInfo.getTitleSp(getContext(), mTitleTv));

        if (!TextUtils.isEmpty(detailInfo.getGroupDesc()) && StarHelper.shouldShowDesc(detailInfo.getStar())) {
            mStarDescFl.setVisibility(View.VISIBLE);
            mStarDescTv.setText(detailInfo.getGroupDesc());
            // The description is marked as shown right after it is displayed;
            // StarHelper.shouldShowDesc then decides whether later loads show it again.
            StarHelper.markDescShown(getContext(), detailInfo.getStar());
        } else {
            mStarDescFl.setVisibility(View.GONE);
        }

        TjDetailInfo.ExpertEntity expert = detailInfo.getExpert();
        TjDetailInfo.TjEntity tj = detailInfo.getTj();
        if (expert == null) {
            mExpertLl.setVisibility(View.GONE);
        } else {
            StringBuilder sb = new StringBuilder();
            mExpertLl.setVisibility(View.VISIBLE);
            ImageLoader.displayCircle(expert.getHead(), mIconIv);
            mExpertNameTv.setText(expert.getExpertName());
            updateAttentionState(expert.isAttention());
            mExpertDescTv.setText(expert.getIntroduction());

            mExpertDescTv.post(new Runnable() {
                @Override
                public void run() {
                    mExpertDescTv.getLineCount();
                }
            });

            if (TextUtils.isEmpty(expert.getWinTitle())) {
                mWinInfoTv.setVisibility(View.GONE);
            } else {
                mWinInfoTv.setVisibility(View.VISIBLE);
                mWinInfoTv.setText(expert.getWinTitle());
            }


            // The product name is merged into the expert name line. If it already contains the
            // expert name, it replaces that text; otherwise formatted text is appended to it.
            if (tj != null) {

                if (!TextUtils.isEmpty(expert.getExpertName()) && !TextUtils.isEmpty(tj.getProductName())
                        && tj.getProductName().contains(expert.getExpertName())) {
                    mExpertNameTv.setText(tj.getProductName());
                } else {
                    mExpertNameTv.append(String.format("", tj.getProductName()));
                }

                // The grade name starts the grade line; a "good at" value is added after a "  |  "
                // separator. The line is hidden only when both parts are empty.
                String gradeTemp = tj.getGradeName();
                if (!TextUtils.isEmpty(gradeTemp)) {
                    sb.append(String.format("", gradeTemp));
                }
            }

            if (!TextUtils.isEmpty(expert.getGoodAt())) {
                sb.append("  |  ");
                sb.append(expert.getGoodAt());
            }
            if (TextUtils.isEmpty(sb.toString())) {
                mGradeTypeTv.setVisibility(View.GONE);
            } else {
                mGradeTypeTv.setVisibility(View.VISIBLE);
                // SpanUtil.toColorSpanned colours the text with the single main colour given in
                // the array.
                Spanned sp = SpanUtil.toColorSpanned(sb.toString(), new int[]{ContextCompat.getColor(getContext(), R.color.main_color)});
                mGradeTypeTv.setText(sp);
            }

            // The win-rate block appears when either the trend list or the weekly rate has
            // content; each of the two parts is then toggled on its own.
            if (expert.getWinTrend().isEmpty() && TextUtils.isEmpty(expert.getWinWeek())) {
                mWinRateLl.setVisibility(View.GONE);
            } else {
                mWinRateLl.setVisibility(View.VISIBLE);
                if (expert.getWinTrend().isEmpty()) {
                    mWinTrendTitleTv.setVisibility(View.GONE);
                    mWinTrendView.setVisibility(View.GONE);
                } else {
                    mWinTrendTitleTv.setVisibility(View.VISIBLE);
                    mWinTrendView.setVisibility(View.VISIBLE);
                    mWinTrendView.setWinTrend(expert.getWinTrend());
                }

                if (TextUtils.isEmpty(expert.getWinWeek())) {
                    mWinRateTv.setVisibility(View.GONE);
                } else {
                    mWinRateTv.setVisibility(View.VISIBLE);
                    Spanned sp = SpanUtil.toColorSpanned(String.format("", expert.getWinWeek()), new int[]{ContextCompat.getColor(getContext(), R.color.main_color)});
                    mWinRateTv.setText(sp);
                }

            }

            mTipsLabelLlc.setVisibility(View.GONE);
            // The near-info frame is shown when at least one of the three texts exists; each row
            // is then shown only for its non-empty text.
            if (TextUtils.isEmpty(expert.getBuyThree())
                    && TextUtils.isEmpty(expert.getHotThree())
                    && TextUtils.isEmpty(expert.getArticleThree())) {
                mNearInfoFl.setVisibility(View.GONE);
            } else {
                mNearInfoFl.setVisibility(View.VISIBLE);
                mTipsLabelLlc.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(expert.getBuyThree())) {
                    mThreeBuyerLl.setVisibility(View.GONE);
                } else {
                    mThreeBuyerLl.setVisibility(View.VISIBLE);
                    mThreeBuyerTv.setText(expert.getBuyThree());
                }
                if (TextUtils.isEmpty(expert.getHotThree())) {
                    mThreeHotLl.setVisibility(View.GONE);
                } else {
                    mThreeHotLl.setVisibility(View.VISIBLE);
                    mThreeHotTv.setText(expert.getHotThree());
                }
                if (TextUtils.isEmpty(expert.getArticleThree())) {
                    mThreeArticleLl.setVisibility(View.GONE);
                } else {
                    mThreeArticleLl.setVisibility(View.VISIBLE);
                    mThreeArticleTv.setText(expert.getArticleThree());
                }
            }

            TjDetailInfo.BuyInfoEntity buyInfo = detailInfo.getBuyInfo();
            // A null buy info or an empty label list hides the label row; otherwise the tips row
            // is made visible again.
            if (buyInfo == null || buyInfo.getLabels().isEmpty()) {
                mLabelLl.setVisibility(View.GONE);
            } else {
                mLabelLl.setVisibility(View.VISIBLE);
                mTipsLabelLlc.setVisibility(View.VISIBLE);
                List<TjLabelItem> labels = buyInfo.getLabels();
                SpannableStringBuilder span = new SpannableStringBuilder();
                int defaultColor = ContextCompat.getColor(getContext(), R.color.recommend_win_red);
                for (TjLabelItem item : labels) {
                    // Each label's colour string is parsed with the red win colour passed as the
                    // fallback.
                    int color = SpanUtil.parseColor(item.getColor(), defaultColor);
                    String temp = String.format("", item.getName());
                    span.append(temp);
                    // The span covers only the text just appended (from length − temp.length to
                    // length), so each label keeps its own colour and the space between labels
                    // stays uncoloured.
                    span.setSpan(new ForegroundColorSpan(color), span.length() - temp.length(), span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    span.append(" ");
                }
                mLabelTv.setText(span);

            }
        }
    }

    /**
     * Set by showFollowBet; the guess click reads it to choose between the user center and the
     * score dialog.
     */
    private TjFollowBetInfo followBetInfo;

    @OnClick({R.id.start_desc_close_iv, R.id.buy_tv, R.id.preview_tv, R.id.expert_info_fl, R.id.attention_tv
            , R.id.guess_tv, R.id.desc_tips_tv, R.id.fold_iv, R.id.buy_more_tips_tv, R.id.prize_desc_ll
            , R.id.prize_act_fl, R.id.video_buy_iv, R.id.share_coupon_iv, R.id.discount_buy_tv
            , R.id.bottom_buy_tv, R.id.video_play_btn, R.id.bottom_buy_field_fl})
    public void onViewClick(View view) {
        // One handler covers all the click ids bound above; detail-dependent branches return early
        // when detailInfo or the needed part is missing.
        switch (view.getId()) {
            case R.id.attention_tv:
                attentionExpert();
                break;
            case R.id.video_play_btn:
                playVideo();
                break;
            case R.id.preview_tv:
            // The preview text, both buy buttons and the prize activity frame all lead to the same
            // purchase flow; video_buy_iv, further down, does too.
            case R.id.buy_tv:
            case R.id.prize_act_fl:
            case R.id.bottom_buy_tv:
                purchaseTj();
                break;
            case R.id.discount_buy_tv:
                startActivity(ProductBuyCenterActivity.newIntent(getContext(), sourceId));
                break;
            case R.id.expert_info_fl:
                if (detailInfo == null || detailInfo.getExpert() == null) {
                    break;
                }
                TjDetailInfo.ExpertEntity expert = detailInfo.getExpert();
                // Product-type details open the product page with the expert id converted to an
                // int; other types open the expert page with the id as a string.
                if (TextUtils.equals(detailInfo.getType(), TjDetailInfo.TYPE_PRODUCT)) {
                    startActivity(BstProductDetailActivity.createIntent(getContext(), NumberUtils.toInt(expert.getExpertId())));
                } else {
                    startActivity(ExpertDetailActivity.createIntent(getActivity(), expert.getExpertId()));
                }
                break;
            case R.id.guess_tv:
                if (detailInfo == null) {
                    return;
                }
                // A user who has already bet goes to the user center; otherwise a score dialog
                // opens, and confirm forwards the chosen score to the presenter.
                if (followBetInfo != null && followBetInfo.isBet()) {
                    startActivity(new Intent(getContext(), NewUserCenterActivity.class));
                } else {
                    betDialog = BetSelectScoreDialog.newInstance(new MatchDataInfo());
                    betDialog.show(getChildFragmentManager(), betDialog.getClass().getName());
                    betDialog.setOnScoreSelectListener(this);
                }
                break;
            case R.id.desc_tips_tv:
                if (detailInfo == null || detailInfo.getBuyInfo() == null) {
                    return;
                }
                TjDetailInfo.BuyInfoEntity buyInfo = detailInfo.getBuyInfo();
                if (TextUtils.isEmpty(buyInfo.getTipUrl())) {
                    return;
                }
                IntentUtils.openUrl(getContext(), buyInfo.getTipUrl());
                break;
            case R.id.fold_iv:
                // The selected flag toggles on each tap: selected cuts the description to two
                // lines, unselected removes the limit.
                view.setSelected(!view.isSelected());

                if (view.isSelected()) {
                    mExpertDescTv.setMaxLines(2);
                } else {
                    mExpertDescTv.setMaxLines(Integer.MAX_VALUE);
                }

                break;
            case R.id.bottom_buy_field_fl:
                startActivity(ProductBuyCenterActivity.newIntent(getContext(), sourceId));
                break;

            case R.id.prize_desc_ll:
                if (detailInfo == null || detailInfo.getBuyInfo() == null || detailInfo.getBuyInfo().getPrize() == null) {
                    return;
                }
                TjDetailPayPrize prize = detailInfo.getBuyInfo().getPrize();
                // Without a URL the prize type picks the screen: star, balance or coupons. Any
                // other type does nothing. A prize URL takes priority over the type.
                if (TextUtils.isEmpty(prize.getUrl())) {
                    switch (prize.getType()) {
                        case TjDetailPayPrize.TYPE_STAR:
                            // 明星
                            startActivity(new Intent(getContext(), ProductStarActivity.class));
                            break;
                        case TjDetailPayPrize.TYPE_CASH_COUPON:
                            // 余额
                            startActivity(new Intent(getContext(), UserBalanceActivity.class));
                            break;
                        case TjDetailPayPrize.TYPE_DISCOUNT_COUPON:
                            // 优惠券
                            startActivity(new Intent(getContext(), UserCouponActivity.class));
                            break;
                    }
                } else {
                    IntentUtils.openUrl(getContext(), prize.getUrl());
                }
                break;
            case R.id.start_desc_close_iv:
                mStarDescFl.setVisibility(View.GONE);
                break;
            case R.id.share_coupon_iv:
                shareTj();
                break;
            case R.id.video_buy_iv:
                purchaseTj();
                break;
        }
    }

    @Override
    public void initViews() {
        super.initViews();

        // The bought-view match list gets 16dp transparent gaps between items; the pay match list
        // gets 1px grey lines, including one after the last item.
        matchAdapter = new LoadMoreDelegationAdapter(false, null);
        AnalysisDetailMatchItemDelegate itemDelegate = new AnalysisDetailMatchItemDelegate();
        matchAdapter.delegatesManager.addDelegate(itemDelegate);
        mMatchRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Nested scrolling is off for the inner lists, so they scroll with the outer page instead
        // of on their own.
        mMatchRv.setNestedScrollingEnabled(false);
        mMatchRv.setAdapter(matchAdapter);


        payMatchAdapter = new LoadMoreDelegationAdapter(false, null);
        payMatchAdapter.delegatesManager.addDelegate(new TjDetailPayMatchItemDelegate());
        mPayMatchRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mPayMatchRv.setAdapter(payMatchAdapter);

        if (getContext() != null) {
            mMatchRv.addItemDecoration(
                    new HorizontalDividerItemDecoration.Builder(getContext())
                            .size(DensityUtil.dip2px(getActivity(), 16.0F)).color(0).build());

            mPayMatchRv.addItemDecoration(
                    new HorizontalDividerItemDecoration.Builder(getContext())
                            .size(1).color(ContextCompat.getColor(getContext(), R.color.gray_line)).showLastDivider().build());
        }

        relationAdapter = new LoadMoreDelegationAdapter(false, null);
        AnalysisListItemDelegate delegate = new AnalysisListItemDelegate();
        delegate.setListener(this);
        relationAdapter.delegatesManager.addDelegate(delegate);
        // The related list handles two item kinds. The second delegate's click handler reports
        // completed payments back to this fragment through onComplete, which reloads.
        relationAdapter.delegatesManager.addDelegate(new SenListItemDelegate(new SenItemClickHandler(getContext(), getChildFragmentManager(), this)));
        mRelativeRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRelativeRv.setNestedScrollingEnabled(false);
        mRelativeRv.setAdapter(relationAdapter);

        mRefreshLayout.setOnRefreshListener(this);

        // Loading starts only after every adapter is attached, because the presenter's results are
        // bound straight into them.
        presenter.start();
    }

    /**
     * 视频处理了返回键时返回 false
     */
    public boolean handleBackPressed() {
        // When the video consumes the back press, the draw-float helper is released and the next
        // bottom guide is shown. Returning true tells the caller the press was not consumed here.
        if (mVideoView.onBackPressed()) {
            if (payDialogHelper != null) {
                payDialogHelper.release();
            }
            bottomGuideHelper.showNextGuide();
            return false;
        }
        return true;
    }

    public void playVideo() {
        if (detailInfo == null || TextUtils.isEmpty(detailInfo.getVideo())) {
            return;
        }
        // The cover and both overlay buttons are hidden before playback so the player is
        // uncovered.
        mVideoBuyIv.setVisibility(View.GONE);
        mVideoAvatarIv.setVisibility(View.GONE);
        mVideoPlayBtn.setVisibility(View.GONE);
        mVideoView.play(detailInfo.getVideo(), true);
    }

    @OnClick({R.id.bargain_more_tv, R.id.bargain_get_ll})
    public void OnBargainClick(View view) {
        switch (view.getId()) {
            case R.id.bargain_more_tv:
                Intent newIntent = ProductFreeActivity.newIntent(getContext(), 1);
                // FLAG_ACTIVITY_CLEAR_TOP is set on the free-product screen intent before it
                // starts.
                newIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(newIntent);
                break;
            case R.id.bargain_get_ll:
                if (!AppHelper.checkLoginOrRedirect(getActivity())) {
                    return;
                }
                // No share sheet opens when there is no bargain or it has already finished.
                if (bargainEntity == null || TextUtils.equals(bargainEntity.getStatus(), BargainEntity.BARGAIN_STATUS_FINISH)) {
                    return;
                }
                ShareFragment fragment = ShareFragment.newInstanceWithMedia(bargainEntity.getShareTitle(), bargainEntity.getShareDesc(), bargainEntity.getShareImg(), bargainEntity.getShareUrl(), new int[]{0, 1});
                getChildFragmentManager()
                        .beginTransaction()
                        .add(fragment, "share")
                        .commitAllowingStateLoss();
                // The listener holds the fragment only weakly, so a finished share can ask the
                // presenter to recheck the bargain without keeping a destroyed fragment alive.
                fragment.setShareCompleteListener(new WeakShareListener(this));
                break;
        }
    }

    /**
     * guideHelper and bottomGuideHelper are built in onCreate with different type strings; only
     * the bottom one has this fragment as its callback.
     */
    private GuideHelper guideHelper;
    private GuideHelper bottomGuideHelper;
    /**
     * Set in onPaySuccess and cleared by bindBuyInfo when it opens the prize dialog.
     */
    private boolean pendingPrizeDialog = false;

    /************************************* Interface ******************************************/

    @Override
    public void onPause() {
        super.onPause();
        // Audio stops whenever the fragment pauses, so it does not keep playing in the background.
        mAudioPlayBtn.stopPlayback();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // On view teardown the presenter is detached, and the audio player, video player and
        // countdown are stopped or released.
        presenter.onDetach();
        mAudioPlayBtn.stopPlayback();
        mVideoView.release();
        mCountDownView.destroy();
    }

    @Override
    public void onImageClick(String imgUrl, View view) {
        // Image taps inside the HTML content and review open the image browser with that image
        // URL.
        startActivity(ImageBrowserActivity.createIntent(getContext(), imgUrl));
    }

    /**
     * 显示支付后的抽奖弹窗
     */
    @Override
    public void showPayAfterPrize(ApiResponse<PayAfterPrizeInfo> response) {
        if (response.hasError()) {
            return;
        }
        // The draw dialog opens only when the returned count, parsed as an int, is above zero.
        if (NumberUtils.toInt(response.getData().getNum()) <= 0) {
            return;
        }

        ActivityDrawDialog dialog = ActivityDrawDialog.newInstance(response.getData());
        getChildFragmentManager().beginTransaction()
                .add(dialog, dialog.getClass().getName())
                .commitAllowingStateLoss();
    }

    /**
     * 显示竞猜信息
     */
    @Override
    public void showFollowBet(ApiResponse<TjFollowBetInfo> response) {
        if (response.hasError()) {
            return;
        }
        followBetInfo = response.getData();
        // The guess section shows only when the server says so. The bet button's visibility
        // follows isCanBet, and its text follows whether the user has already bet.
        if (followBetInfo.isShow()) {
            mGuessLl.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(followBetInfo.getIcon())) {
                mGuessIconIv.setVisibility(View.GONE);
            } else {
                mGuessIconIv.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayWithPlaceholder(followBetInfo.getIcon(), mGuessIconIv, R.drawable.bg_default_header_small);
            }
            mGuessTipsTv.setText(followBetInfo.getInfoText(getContext()));
            // Marking the tips view selected lets it run effects that need a selected state, such
            // as marquee scrolling.
            mGuessTipsTv.setSelected(true);
            mGuessTv.setVisibility(followBetInfo.isCanBet() ? View.VISIBLE : View.GONE);
            mGuessTv.setText(followBetInfo.isBet() ? "" : "");
        } else {
            mGuessLl.setVisibility(View.GONE);
        }
    }

    /**
     * 支付成功的回调
     */
    @Override
    public void onPaySuccess(BstProductInfoItem item) {
        // Flags the prize dialog for the next bind. Third-party payments go through
        // presenter.onPay, while other payments reload the detail directly.
        pendingPrizeDialog = true;
        if (item != null && item.isThirdPaySuccess()) {
            presenter.onPay();
        } else {
            presenter.loadDetail();
        }
        // The after-pay draw check runs in both cases.
        presenter.loadPayAfterPrize();
        // Setting RESULT_OK lets a caller that opened this screen for a result, such as another
        // detail under requestCodeDetail, reload itself.
        getActivity().setResult(Activity.RESULT_OK);
    }

    @Override
    public void onRefresh() {
        presenter.loadDetail();
    }


    @Override
    public void setPresenter(TjDetailContract.DetailPresenter presenter) {
        this.presenter = presenter;
    }

    /************************************* Load Data ******************************************/

    @Override
    public void onRetry() {
        // Retry restarts the presenter, just as initViews does.
        presenter.start();
    }

    @Override
    public void showLoading() {
        // The same dialog instance is shown again if it is still added, or added under the
        // "loading" tag otherwise.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (loadingDialog.isAdded()) {
            transaction.show(loadingDialog);
        } else {
            transaction.add(loadingDialog, "loading");
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void showDetail(ApiResponse<TjDetailInfo> response) {
        // The refresh spinner stops on both success and error.
        mRefreshLayout.setRefreshing(false);
        if (response.hasError()) {
            // On error, content that is already showing stays on screen; the error page replaces
            // it only when no content has been shown yet. The server message is shown as a toast
            // in both cases.
            if (stateView.getState() != LoadStatusView.STATE_CONTENT) {
                stateView.showError();
            }
            ToastUtil.getInstance(getContext()).show(response.getMessage());
            return;
        }
        stateView.showContent();
        detailInfo = response.getData();
        bindDetail();
        // The bottom guide is fetched after every successful load.
        bottomGuideHelper.fetchGuideInfo(false, 2);
        if (detailInfo.isShowCurve()) {
            // The curve presenter is built once, from the tj's product id; later loads only
            // refresh it.
            if (curvePresenter == null) {
                curvePresenter = new CurveDataPresenter(mCurveDataView, detailInfo.getTj().getProductId(), sourceId);
            } else {
                curvePresenter.refresh();
            }
        } else {
            mCurveDataView.setVisibility(View.GONE);
        }
    }

    private void bindDetail() {
        // The bind order matters: bindBargain runs after bindBuyInfo so its countdown and bargain
        // price take priority over the purchase values.
        payDialogHelper.start();
        if (shareInfoListener != null) {
            // The host callback gets the title through onShareError, then the share entity.
            shareInfoListener.onShareError(detailInfo.getTitle());
            shareInfoListener.onShare(detailInfo.getShare());
        }
        bindExpertInfo();
        bindBuyInfo();
        bindRelationList();
        bindBargain();
        mAudioPlayBtn.setText("");
    }

    /**
     * Fills the not-yet-bought purchase buttons. The label comes from the free or present flags,
     * or a default, and a non-empty server button text overrides all of these.
     */
    private void bindBuyButtons(TjDetailInfo.BuyInfoEntity buyInfo) {
        String price = getString(R.string.global_price_unit, buyInfo.getPrice());
        String buyText;
        if (buyInfo.isShowFree()) {
            buyText = "";
        } else if (buyInfo.isPresent()) {
            buyText = "";
        } else {
            buyText = "";
        }
        if (!TextUtils.isEmpty(buyInfo.getButtonText())) {
            buyText = buyInfo.getButtonText();
        }
        // When the button is shown, the price line is the price in the main colour, then an
        // optional original price (12sp, grey, struck through), then the suffix text.
        if (buyInfo.isShowButton()) {
            SpannableStringBuilder builder = new SpannableStringBuilder("");
            SpannableString span1 = new SpannableString(price);
            span1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.main_color)), 0, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(span1);
            if (!TextUtils.isEmpty(buyInfo.getOriginalPrice())) {
                builder.append(" ");
                String oriPrice = getString(R.string.global_price_unit, buyInfo.getOriginalPrice());
                SpannableString sp = new SpannableString(oriPrice);
                sp.setSpan(new AbsoluteSizeSpan(12, true), 0, oriPrice.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.text_color_4)), 0, oriPrice.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                sp.setSpan(new StrikethroughSpan(), 0, oriPrice.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.append(sp);
            }
            builder.append(", 立即领取查看");
            mBuyTv.setText(buyText);
            mPriceTv.setText(builder);
            // A non-empty activity text swaps the plain buy button for the prize-activity frame,
            // which carries the same label plus the activity text.
            if (TextUtils.isEmpty(buyInfo.getAct())) {
                mPrizeActFl.setVisibility(View.GONE);
                mBuyTv.setVisibility(View.VISIBLE);
            } else {
                mPrizeActFl.setVisibility(View.VISIBLE);
                mPrizeActBuyTv.setText(buyText);
                mPrizeActTv.setText(buyInfo.getAct());
                mBuyTv.setVisibility(View.GONE);
            }
        } else {
            mBuyTv.setVisibility(View.GONE);
            mPrizeActFl.setVisibility(View.GONE);
        }

        // For non-buyers this tip view shows the activity text; the bought branch of bindBuyInfo
        // fills the same view from the field tip instead.
        if (TextUtils.isEmpty(buyInfo.getAct())) {
            mBuyMoreTipsTv.setVisibility(View.GONE);
        } else {
            mBuyMoreTipsTv.setVisibility(View.VISIBLE);
            mBuyMoreTipsTv.setText(buyInfo.getAct());
        }


        mBottomPriceTv.setText(price);
        // setFlags replaces all paint flags with strike-through plus anti-aliasing.
        mBottomOriPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        if (TextUtils.isEmpty(buyInfo.getOriginalPrice())) {
            mBottomOriPriceTv.setVisibility(View.GONE);
        } else {
            mBottomOriPriceTv.setVisibility(View.VISIBLE);
            String oriPrice = getString(R.string.global_price_unit, buyInfo.getOriginalPrice());
            mBottomOriPriceTv.setText(oriPrice);
        }

        mBottomBuyTv.setText(buyText);

        // The discount button shows only when a field tip exists; its click opens the buy center
        // with sourceId.
        if (TextUtils.isEmpty(buyInfo.getFieldTip())) {
            mDiscountBuyTv.setVisibility(View.GONE);
        } else {
            mDiscountBuyTv.setVisibility(View.VISIBLE);
            mDiscountBuyTv.setText("");
        }

    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void showFollowResult(boolean suc, String msg) {
        // A successful follow flips the cached flag locally rather than reloading; a failure shows
        // only the message and keeps the old state.
        if (suc) {
            TjDetailInfo.ExpertEntity expert = detailInfo.getExpert();
            if (expert == null) {
                return;
            }
            expert.setAttention(!expert.isAttention());
            updateAttentionState(expert.isAttention());
        } else {
            ToastUtil.getInstance(getActivity()).show(msg);
        }
    }

    /**
     * 填充相关推介
     */
    private void bindRelationList() {
        List<TjListItem> list = detailInfo.getRelationTj();
        // getRelationTj() is used without a null check, so an empty list must stand for "no
        // related items".
        if (list.size() == 0) {
            mRelationLl.setVisibility(View.GONE);
        } else {
            mRelationLl.setVisibility(View.VISIBLE);
            relationAdapter.setItems(list);
        }
    }

    /**
     * 更新关注状态 UI
     */
    private void updateAttentionState(boolean attention) {
        // The selected state set here is what attentionExpert passes to the presenter as the
        // current follow state.
        if (attention) {
            mAttentionTv.setSelected(true);
            mAttentionTv.setText("");
        } else {
            mAttentionTv.setSelected(false);
            mAttentionTv.setText("");
        }
    }

    /**
     * 显示倒计时
     * @param duration 剩余秒数
     */
    private void showCountDown(String duration) {
        // The limit is in seconds and becomes milliseconds: "90" gives 90000, which is positive,
        // so the countdown is shown with 90000. The view is hidden only for an empty string, or
        // for a non-positive value that CalendarUtils.isBeforeNow also reports as past.
        Long durationL = NumberUtils.toLong(duration) * 1000L;
        if (TextUtils.isEmpty(duration) || (durationL <= 0 && CalendarUtils.isBeforeNow(durationL))) {
            mTimeLl.setVisibility(View.GONE);
        } else {
            mTimeLl.setVisibility(View.VISIBLE);
            mCountDownView.setTime(durationL);
        }
    }

    @Override
    public void onResult(boolean sucessful) {
        // A failed result finishes the host activity, if the fragment is still attached to one.
        if (!sucessful) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void onComplete() {
        onRefresh();
    }

    @Override
    public void showGuessResult(boolean suc, String msg) {
        // A non-empty message is shown as a toast. The dialog is dismissed only on success and
        // while the activity is alive. The event post and the statistics log run on every result.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.getInstance(getContext()).show(msg);
        }
        if (suc && betDialog != null && betDialog.isVisible() && getActivity() != null && !getActivity().isFinishing()) {
            betDialog.dismissAllowingStateLoss();
        }
        EventBus.getDefault().post(new sendPlaySuccess());
        StatisticsManager.logEvent(getContext(), "50011", "球王争霸-赛事竞猜-产品详情-下注");
    }

    /**
     * Being static, the nested class holds no hidden reference to the fragment; the weak reference
     * is its only link to it.
     */
    static class WeakShareListener implements ShareFragment.ShareCallback {
        WeakReference<TjDetailFragment_bak> fragmentRef;

        WeakShareListener(TjDetailFragment_bak fragmentRef) {
            this.fragmentRef = new WeakReference<>(fragmentRef);
        }

        @Override
        public void onShareComplete() {
            if (fragmentRef.get() != null) {
                // Asks the presenter to recheck the bargain after a share completes, if the
                // fragment still exists.
                fragmentRef.get().presenter.checkBargain();
            }
        }
    }

    /**
     * More views bound by the same ButterKnife call, used by bindExpertInfo and the fold click.
     */
    @BindView(R.id.expert_name_tv)
    TextView mExpertNameTv;
    @BindView(R.id.win_info_tv)
    TextView mWinInfoTv;
    @BindView(R.id.expert_desc_tv)
    TextView mExpertDescTv;
    @BindView(R.id.expert_ll)
    LinearLayout mExpertLl;

    /**
     * Must be set before a load finishes for the first bind to reach the host.
     */
    public void setShareInfoListener(TjDetailContract.ShareCallback shareCallback) {
        this.shareInfoListener = shareCallback;
    }

    @Override
    public void onItemClick(TjListItem item, int position) {
        // Opens the related detail for a result, so a purchase there (RESULT_OK) reloads this
        // screen through onActivityResult.
        startActivityForResult(AnalysisDetailActivity.createIntent(getContext(), item.getId()), requestCodeDetail);
    }

    @Override
    public void confirm(int score, String teamId) {
        // Only the score reaches the presenter; teamId is not passed on.
        presenter.submitGuess(score);
    }

    /**
     * The argument keys written here must match the keys onCreate reads back, including the one
     * used for the product id.
     */
    public static TjDetailFragment_bak newInstance(String productId, int free, int src, String actType) {

        Bundle args = new Bundle();
        args.putString("", productId);
        args.putInt("free", free);
        args.putInt("src", src);
        args.putString("actType", actType);
        TjDetailFragment_bak fragment = new TjDetailFragment_bak();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Relies on stateView from onCreate: the content layout is inflated inside the
        // LoadStatusView, and its root is bound and returned.
        View root = stateView.setContentById(R.layout.fragment_tj_detail);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, sourceId stays an empty string and src stays 0; freeType keeps its
        // field default.
        Bundle bundle = getArguments();
        sourceId = "";
        int src = 0;
        if (bundle != null) {
            sourceId = bundle.getString("");
            freeType = bundle.getInt("free");
            src = bundle.getInt("src");
            actType = bundle.getString("actType");
        }
        stateView = new LoadStatusView.Builder(getContext()).build();
        stateView.setOnRetryListener(this);
        // The presenter, PayManager and helpers are all built here, before any view exists, so
        // initViews and the click handlers can use them directly.
        presenter = new DetailPresenterImpl(sourceId, src, freeType, actType, this);
        otherPresenter = new PayManager(getActivity());
        otherPresenter.setActType(actType);
        otherPresenter.setResultListener(this);
        payDialogHelper = new DrawFloatManager(getContext(), "2", getChildFragmentManager());
        // guideHelper and bottomGuideHelper differ only in their type string; only the bottom one
        // has this fragment registered as its callback.
        guideHelper = new GuideHelper(getActivity(), getChildFragmentManager(), "4");
        bottomGuideHelper = new GuideHelper(getActivity(), getChildFragmentManager(), "5");
        bottomGuideHelper.setCallback(this);
    }

    /**
     * Created lazily by showDetail the first time a detail asks for the curve, then refreshed on
     * later loads.
     */
    private CurveDataPresenter curvePresenter;
}
