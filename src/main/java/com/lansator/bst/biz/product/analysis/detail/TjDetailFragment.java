/*
 * Shows the detail page of one analysis item and drives buying, following and guessing for it.
 * onCreate reads the arguments and builds the presenter plus the helper objects. initViews sets up
 * the list adapters, starts the presenter and registers for bus events. The presenter answers
 * through the DetailView callbacks: showDetail stores detailInfo and runs refreshViews, which
 * fills the top, expert, buy, related, bargain and match sections. Clicks mostly lead to buy(),
 * which hands off to PayManager; onPaySuccess then sets awaitingPayResult so the next bindBuyInfo
 * pass shows the prize dialog. Every bind method reads detailInfo and needs it to be non-null.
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
import com.lansator.bst.biz.home.activity.pop.HomePopupController;
import com.lansator.bst.biz.home.user.balance.UserBalanceActivity;
import com.lansator.bst.biz.login.VerifyPhoneActivity;
import com.lansator.bst.biz.message.chat.MessageChatActivity;
import com.lansator.bst.biz.product.analysis.PayPrizeManager;
import com.lansator.bst.biz.product.analysis.activity.TjDetailPayPrizeDialog;
import com.lansator.bst.biz.product.analysis.detail.item.RecommendReasonDelegate;
import com.lansator.bst.biz.product.analysis.detail.item.TjDetailTipsItemDelegate;
import com.lansator.bst.biz.product.analysis.list.AnalysisListItemDelegate;
import com.lansator.bst.biz.product.analysis.pay.ActivityDrawDialog;
import com.lansator.bst.biz.product.analysis.pay.DrawFloatManager;
import com.lansator.bst.biz.product.analysis.sensitive.SenItemClickHandler;
import com.lansator.bst.biz.product.analysis.sensitive.SenListItemDelegate;
import com.lansator.bst.biz.product.curve.CurveDataPresenter;
import com.lansator.bst.biz.product.buyCenter.ProductBuyCenterActivity;
import com.lansator.bst.biz.product.detail.common.ProductDetailActivity;
import com.lansator.bst.biz.product.free.ProductFreeActivity;
import com.lansator.bst.biz.product.service.CustomerServiceView;
import com.lansator.bst.biz.product.service.OnlineServiceListener;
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
import com.lansator.sportsapp.model.evbus.LoginEvent;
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
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;
import com.lansator.utils.DensityUtil;
import com.lansator.wxapi.StarHelper;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view and as the listener for refresh, retry, payment, list item, image
 * span, score dialog, guide, popup and customer service callbacks. Each of these is registered
 * with `this` in onCreate or initViews.
 */
public class TjDetailFragment extends BaseFragment implements LoadStatusView.OnRetryListener, TjDetailContract.DetailView,
        RefreshLayout.OnRefreshListener, PayManager.PaySuccessListener, AnalysisListItemDelegate.OnItemClickListener,
        ImageClickSpan.SpanImageClickListener, BetSelectScoreDialog.OnScoreSelectListener , SenItemClickHandler.PayCompleteListener,
        GuideHelper.GuideCallback,HomePopupController.CloseListener, OnlineServiceListener{

    /**
     * Request code used when onItemClick opens a related item. When that screen returns RESULT_OK
     * with this code, onActivityResult reloads the detail. onPaySuccess sets RESULT_OK, so a
     * purchase made on the nested screen refreshes this one.
     */
    private static final int REQUEST_CODE_DETAIL = 17 ;
    /**
     * 分析id
     */
    private String sourceId;
    /**
     * 免费模式
     */
    private int freeMode ;
    /**
     * 活动类型
     */
    private String actType;

    /**
     * ButterKnife binds these views in onCreateView, onto the layout that stateLayout inflates.
     * They are null before that point, so none of the bind methods can run before the view exists.
     */
    @BindView(R.id.img_head_icon)
    ImageView mIconIv;
    @BindView(R.id.tv_head_title)
    TextView mExpertNameTv;

    /**
     * Bargain section. bindBargain fills it, and only the bargaining status shows the price row.
     */
    @BindView(R.id.bargain_ll)
    LinearLayout mBargainLl;
    @BindView(R.id.bargain_status_tv)
    TextView mBargainStatusTv;
    @BindView(R.id.bargain_desc_tv)
    TextView mBargainDescTv;
    @BindView(R.id.bargain_more_tv)
    TextView mBargainMoreTv;
    @BindView(R.id.bargain_price_tv)
    TextView mBargainPriceTv;

    /**
     * Title and star description views. bindTopInfo and bindExpertInfo both write to them.
     */
    @BindView(R.id.tv_recommend_title)
    TextView mTitleTv;
    @BindView(R.id.iv_head_grade)
    ImageView mGradeIv;
    @BindView(R.id.near_info_fl)
    FrameLayout mNearInfoFl;
    @BindView(R.id.tv_fans_list_thrre_day_hit)
    TextView mWinInfoTv;
    @BindView(R.id.iv_start_desc)
    FrameLayout mStarDescFl;
    @BindView(R.id.tv_start_desc)
    TextView mStarDescTv;
    @BindView(R.id.tv_header_msg)
    TextView mExpertDescTv;
    @BindView(R.id.tv_recommend_match_info)
    TextView mMatchInfoTv;
    @BindView(R.id.rv_match)
    RecyclerView mMatchRv;

    /**
     * Expert row. It is hidden when the detail has no top entity.
     */
    @BindView(R.id.ll_close_3_line)
    LinearLayout mExpertLl;
    /**
     * Win rate block. It holds both the trend chart and the weekly win text, and is hidden only
     * when both are empty.
     */
    @BindView(R.id.win_rate_ll)
    LinearLayout mWinRateLl;
    @BindView(R.id.tv_recommend_winning_streak)
    TextView mWinRateTv;
    /**
     * Three-month statistics. Each row hides on its own, and the frame around them hides when all
     * three are empty.
     */
    @BindView(R.id.three_buyer_llc)
    LinearLayoutCompat mThreeMonthLlc;
    @BindView(R.id.ll_buyer)
    LinearLayout mThreeBuyerLl;
    @BindView(R.id.ll_mention)
    LinearLayout mThreeHotLl;
    @BindView(R.id.ll_doc)
    LinearLayout mThreeArticleLl;
    @BindView(R.id.tv_person_nearly_three_month_buyer)
    TextView mThreeBuyerTv;
    @BindView(R.id.tv_person_nearly_three_month_mention)
    TextView mThreeHotTv;
    @BindView(R.id.tv_person_nearly_three_month_doc)
    TextView mThreeArticleTv;

    /**
     * The selected state of this view mirrors the follow state. toggleAttention reads that state
     * to tell the presenter which way to switch.
     */
    @BindView(R.id.attention_tv)
    TextView mAttentionTv;
    @BindView(R.id.play_btn)
    NormalAudioPlayButton mAudioPlayBtn;

    /**
     * mPayLl shows when the item is not bought and mContentLl when it is. bindBuyInfo always sets
     * both in opposite states.
     */
    @BindView(R.id.rl_pay)
    LinearLayout mPayLl;
    @BindView(R.id.rl_content)
    LinearLayout mContentLl;
    @BindView(R.id.ll_time)
    LinearLayout mTimeLl;
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    /**
     * mBuyTv normally shows the button state, but bindBargain writes the bargain price into it
     * while a bargain is running.
     */
    @BindView(R.id.buy_tv)
    TextView mBuyTv;
    @BindView(R.id.content)
    TextView mBuyTextTv;
    @BindView(R.id.buy_price_tv)
    TextView mPriceTv;
    /**
     * Countdown shared by the buy info and the bargain limit. It is destroyed in onDestroyView.
     */
    @BindView(R.id.time_countdown)
    AnalysisCountDownView mCountDownView;
    @BindView(R.id.refund_tv)
    TextView mRefundTv;
    @BindView(R.id.tv_split_pay)
    TextView mBuyLabelTv;
    @BindView(R.id.buy_ll)
    LinearLayout mBuyLl;
    @BindView(R.id.iv_pay_pic)
    ImageView mPayTipIv;
    @BindView(R.id.buy_more_tips_tv)
    TextView mBuyMoreTipsTv;
    @BindView(R.id.tv_guess)
    TextView mBuyScoreTv;
    /**
     * Guess section. showFollowBet fills it, separately from the main detail binding.
     */
    @BindView(R.id.ll_period)
    LinearLayout mGuessLl;
    @BindView(R.id.iv_period)
    ImageView mGuessIconIv;
    @BindView(R.id.tv_period_title)
    TextView mGuessTipsTv;
    @BindView(R.id.guess_tv)
    TextView mGuessTv;
    /**
     * Fold toggle for the expert description. Its selected state decides the line limit in
     * onViewClick.
     */
    @BindView(R.id.fold_iv)
    ImageView mFoldIv;
    @BindView(R.id.desc_tips_tv)
    TextView mDescTipsTv;
    @BindView(R.id.tv_special)
    TextView mRecommendReasonTv;
    @BindView(R.id.label_ll)
    LinearLayout mLabelLl;
    @BindView(R.id.label_tv)
    TextView mLabelTv;
    @BindView(R.id.tj_info_tv)
    TextView mTjInfoTv;

    /**
     * Bought content. The text is rendered as HTML, with this fragment as the image click
     * listener.
     */
    @BindView(R.id.tv_recommend_content)
    TextView mContentTv;
    /**
     * Scrolling message list backed by tipsAdapter.
     */
    @BindView(R.id.marquee_view)
    LooperPageRecyclerView mScrollMsgRv;
    @BindView(R.id.rv_listview)
    RecyclerView mRelativeRv;
    @BindView(R.id.tv_relative_recommend)
    TextView mRelationTitleTv;
    @BindView(R.id.iv_relative_recommend_omit)
    LinearLayout mRelationLl;
    /**
     * Pull to refresh calls onRefresh, and showDetail always stops the spinner, whether the load
     * succeeded or failed.
     */
    @BindView(R.id.expert_detail_refresh)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.online_service_tv)
    TextView mOnlineServiceTv;
    @BindView(R.id.customer_service_ll)
    LinearLayout mCustomerServiceLl;
    @BindView(R.id.prize_act_tv)
    TextView mPrizeActTv;
    @BindView(R.id.prize_act_buy_tv)
    TextView mPrizeActBuyTv;
    @BindView(R.id.prize_act_fl)
    FrameLayout mPrizeActFl;
    @BindView(R.id.share_coupon_iv)
    ImageView mShareCouponIv;
    @BindView(R.id.prize_desc_ll)
    LinearLayout mPrizeDescLl;
    @BindView(R.id.prize_desc_tv)
    TextView mPrizeDescTv;
    /**
     * Video block. bindBuyInfo gives it a 16:9 height and toggles the play and buy overlays.
     */
    @BindView(R.id.video_container_fl)
    FrameLayout mVideoContainerFl;
    @BindView(R.id.video_avatar_iv)
    ImageView mVideoAvatarIv;
    @BindView(R.id.video_play_btn)
    ImageView mVideoPlayBtn;
    @BindView(R.id.video_buy_iv)
    ImageView mVideoBuyIv;
    @BindView(R.id.preview_tv)
    TextView mPreviewTv;
    @BindView(R.id.video_view)
    PlayVideoView mVideoView;
    /**
     * 已购买 - 复盘文本
     */
    @BindView(R.id.ll_review)
    LinearLayout mReviewLl;
    /**
     * Review text and audio. They are shown only for bought items whose review flag is set and
     * whose review text is present.
     */
    @BindView(R.id.tv_review)
    TextView mReviewTv;
    @BindView(R.id.audio_play_btn)
    NormalAudioPlayButton mReviewAudioBtn;
    /**
     * Curve area. showDetail hides it or hands it to CurveDataPresenter.
     */
    @BindView(R.id.curve_data_view)
    View mCurveDataView;
    @BindView(R.id.tv_win_trend_title)
    TextView mWinTrendTitleTv;
    @BindView(R.id.win_trend_view)
    RecommendWinTrendView mWinTrendView;


    /**
     * Built in onCreate and replaceable through setPresenter. start() runs from initViews, onRetry
     * and onLoginEvent; loadDetail runs from refresh and payment.
     */
    private TjDetailContract.DetailPresenter presenter;
    /**
     * Wraps the content layout and switches between the content and error states. It must exist
     * before onCreateView, which takes its view from it.
     */
    private LoadStatusView stateLayout;

    /**
     * Kept so that showGuessResult can dismiss the dialog after a successful guess.
     */
    private BetSelectScoreDialog betDialog;
    /**
     * Started on every refreshViews and released when the back press is handled through the video
     * view.
     */
    private DrawFloatManager payManager;

    /**
     * 详情
     */
    private TjDetailInfo detailInfo;
    /**
     * Set by onPaySuccess and cleared in bindBuyInfo once the prize dialog has been shown. It is
     * cleared only when a prize exists, so without a prize the flag stays set until one appears.
     */
    private boolean awaitingPayResult = false;
    /**
     * Cached copy of detailInfo's bargain, written by bindBargain. OnBargainClick reads it to
     * decide whether sharing is allowed.
     */
    private BargainEntity bargain;
    /**
     * Last follow-bet result from showFollowBet. The guess click uses it to choose between the
     * user center and the bet dialog.
     */
    private TjFollowBetInfo followBetInfo;
    /**
     * Adapters created in initViews. The bind methods replace their items on every refresh.
     */
    private LoadMoreDelegationAdapter relationAdapter;
    private LoadMoreDelegationAdapter matchAdapter;
    /**
     * 滚动消息
     */
    private LoadMoreDelegationAdapter tipsAdapter;
    /**
     * 支付管理
     */
    private PayManager purchaseHelper;
    /**
     * Two guide helpers with different keys. The top one is fetched from bindBuyInfo when
     * isShowGuide holds. The bottom one is fetched after each successful load, advanced on back
     * press, and calls back through GuideCallback.
     */
    private GuideHelper guideTop;
    private GuideHelper guideBottom;
    /**
     * Created lazily on the first detail that has the curve flag; later loads only call refresh.
     */
    private CurveDataPresenter curveHelper;
    /**
     * 弹窗管理器
     */
    private HomePopupController popHelper;
    private CustomerServiceView customerServiceHelper;
    /**
     * Created lazily by showLoading and reused afterwards. hideLoading skips it when it is null.
     */
    private LoadingDialog loadingDialog;

    /**
     * Set by the host. refreshViews then sends it the title and the share entity after each load.
     */
    public void setShareListener(TjDetailContract.ShareCallback shareListener) {
        this.shareListener = shareListener;
    }

    /**
     * 分享监听
     */
    private TjDetailContract.ShareCallback shareListener;

    /**
     * Returns without doing anything until a detail with a share entity has loaded. The share
     * sheet is added as a tagged child fragment, and commitAllowingStateLoss avoids an exception
     * when state has already been saved.
     */
    public void share() {
        if(detailInfo == null || detailInfo.getShare() == null)
            return;
        TjDetailInfo.ShareEntity entity = detailInfo.getShare();

        ShareFragment fragment = ShareFragment.newInstanceWithMedia(
                entity.getTitle(),
                entity.getDesc(),
                entity.getImg(),
                entity.getUrl(),
                new int[]{0, 1});
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(fragment, fragment.getClass().getName() + "analysis");
        transaction.commitAllowingStateLoss();
    }

    /**
     * Customer service clicks share the chat path with any other openChat caller.
     */
    @Override
    public void onOnlineServiceClick() {
        openChat();
    }

    /**
     * The return value is the reverse of the video view's. When mVideoView.onBackPressed() is
     * true, this method releases the float manager, moves the bottom guide on, shows the popup and
     * returns false. Otherwise it returns true. guideBottom and popHelper come from onCreate, so
     * they are non-null here.
     */
    public boolean handleBackPress() {
        if(mVideoView.onBackPressed()) {
        if(payManager != null)
            payManager.release();

        guideBottom.showNextGuide();
        popHelper.show();
            return false;
        }
        return true;
    }

    /**
     * Does nothing without a video URL. Otherwise it hides the cover, play and buy overlays so the
     * player can be seen, then starts playback.
     */
    public void playVideo() {
        if(detailInfo == null || TextUtils.isEmpty(detailInfo.getVideo()))
            return;
        mVideoBuyIv.setVisibility(View.GONE);
        mVideoAvatarIv.setVisibility(View.GONE);
        mVideoPlayBtn.setVisibility(View.GONE);
        mVideoView.play(detailInfo.getVideo(), true);
    }

    /**
     * Holds the fragment only weakly, so the share sheet's callback does not keep a destroyed
     * fragment alive. When sharing completes, it asks the presenter to re-check the bargain, if
     * the fragment can still be reached.
     */
    static class WeakShareCallback implements ShareFragment.ShareCallback {

        WeakReference<TjDetailFragment> fragmentRef;

        WeakShareCallback(TjDetailFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onShareComplete() {
            if(fragmentRef.get() != null) {
                fragmentRef.get().presenter.checkBargain();
            }
        }

    }

    /**
     * The price row is hidden first so that only the bargaining case shows it again. A null
     * bargain or an empty status hides the whole section and stops.
     */
    private void bindBargain() {
        bargain = detailInfo.getBargain();
        mBargainPriceTv.setVisibility(View.GONE);
        if(bargain == null || TextUtils.isEmpty(bargain.getStatus())) {
            mBargainLl.setVisibility(View.GONE);
            return;
        }

        mBargainLl.setVisibility(View.VISIBLE);

        mBargainMoreTv.setText("免费领取更多");

        // 倒计时
        String endTime = bargain.getLimit();
        // Writes into the same countdown row as bindBuyInfo. Because refreshViews calls this
        // method after bindBuyInfo, a bargain limit replaces the buy limit.
        if(!TextUtils.isEmpty(endTime)) {
            bindCountDown(endTime);
        }

        // 优惠状态
        switch (bargain.getStatus()) {
            case BargainEntity.BARGAIN_STATUS_NOT_START :
                mBargainStatusTv.setText("");
                mBargainDescTv.setVisibility(View.VISIBLE);
                // The person count goes into the format as given, so a null count is printed as
                // text.
                String descTxt = String.format("已有%s人成功领取", bargain.getPerson());
                mBargainDescTv.setText(descTxt);
                break;
            case BargainEntity.BARGAIN_STATUS_BARGAINING :
                String derate = String.format("", bargain.getDerate());
                mBargainStatusTv.setText(derate);
                mBargainDescTv.setVisibility(View.GONE);

                mBargainPriceTv.setVisibility(View.VISIBLE);
                String txt = "";
                txt += derate;
                mBargainPriceTv.setText(txt);
                // Overrides the buy button text with the bargain price while the bargain is
                // running.
                mBuyTv.setText(getString(R.string.global_price_unit, bargain.getPrice()));
                break;
            case BargainEntity.BARGAIN_STATUS_FINISH :
                mBargainStatusTv.setText("");
                mBargainDescTv.setVisibility(View.VISIBLE);
                mBargainDescTv.setText("您可直接点击现有推介查看或自动接收下一场推介");
                break;
        }
    }

    /**
     * Builds the buy area in two branches. Bought items get content, review, prize and share
     * image. Unbought items get the countdown, price, pay tip and preview. After both branches
     * come the prize image, tips, special reason, field tip, video and guide. The return on a null
     * buyInfo skips all of this, the guide included.
     */
    private void bindBuyInfo() {
        TjDetailInfo.BuyInfoEntity buyInfo = detailInfo.getBuyInfo();
        // Without buy info the page switches to the error state. The other sections that
        // refreshViews bound earlier stay as they are.
        if(buyInfo == null) {
            stateLayout.showError();
            return;
        }
        // Bought items always allow the top guide. For unbought items it is shown only when free
        // viewing is off.
        boolean isShowGuide = true;
        // 是否购买
        if(buyInfo.isBuy()) {
            mPayLl.setVisibility(View.GONE);
            mContentLl.setVisibility(View.VISIBLE);
            // Main audio is shown only when there is a URL, and it is loaded with that URL.
            if(TextUtils.isEmpty(detailInfo.getAudioUrl()))
                mAudioPlayBtn.setVisibility(View.GONE);
            else {
                mAudioPlayBtn.setVisibility(View.VISIBLE);
                mAudioPlayBtn.setMediaUrl(detailInfo.getAudioUrl());
            }

            // Without a tj entity, bought items show neither content nor matches.
            TjDetailInfo.TjEntity tj = detailInfo.getTj();
            if(tj == null) {
                mContentTv.setVisibility(View.GONE);
                mMatchRv.setVisibility(View.GONE);
            } else {
                mContentTv.setVisibility(View.VISIBLE);
                mMatchRv.setVisibility(View.VISIBLE);
                // Rich text takes priority and is formatted by SpanUtil first; otherwise the plain
                // content is used. Both go through ImageHtmlHelper with this fragment, so tapped
                // images reach onImageClick.
                if(TextUtils.isEmpty(tj.getRichText())) {
                    ImageHtmlHelper.setHtmlText(mContentTv, tj.getContent(), this);
                } else {
                    String text = SpanUtil.formatRichText(tj.getRichText());
                    ImageHtmlHelper.setHtmlText(mContentTv, text, this);
                }
                // bindMatchList runs here and again in refreshViews, so the match list is set even
                // when tj is null.
                bindMatchList();

                // The review needs both the flag and non-empty text. Its audio button appears only
                // when a review audio URL exists.
                if(tj.isShowReview() && !TextUtils.isEmpty(tj.getReview())) {
                    mReviewLl.setVisibility(View.VISIBLE);
                    ImageHtmlHelper.setHtmlText(mReviewTv, tj.getReview(), this);

                    if(TextUtils.isEmpty(tj.getReviewAudio()))
                        mReviewAudioBtn.setVisibility(View.GONE);
                    else {
                        mReviewAudioBtn.setMediaUrl(tj.getReviewAudio());
                        mReviewAudioBtn.setVisibility(View.VISIBLE);
                    }
                } else {
                    mReviewLl.setVisibility(View.GONE);
                }
            }

            // 红单奖励
            TjDetailPayPrize prize = buyInfo.getPrize();
            if(prize != null) {
                if (TextUtils.isEmpty(prize.getDesc())) {
                    mPrizeDescLl.setVisibility(View.GONE);
                } else {
                    mPrizeDescLl.setVisibility(View.VISIBLE);
                    mPrizeDescTv.setText(prize.getDesc());
                }

                // 支付后，还需展示奖励
                if(awaitingPayResult) {
                    awaitingPayResult = false;

                    TjDetailPayPrizeDialog dialog = TjDetailPayPrizeDialog.newInstance(prize);
                    getChildFragmentManager()
                            .beginTransaction()
                            .add(dialog, "prize")
                            .commitAllowingStateLoss();
                }

            } else {
                mPrizeDescLl.setVisibility(View.GONE);
            }

            // The share coupon image is scaled to its width. Tapping it calls share().
            if (TextUtils.isEmpty(buyInfo.getShareImg())) {
                mShareCouponIv.setVisibility(View.GONE);
            } else {
                mShareCouponIv.setVisibility(View.VISIBLE);
                ImageLoader.displayAdjustHeight(buyInfo.getShareImg(),mShareCouponIv, R.drawable.shape_solid_gray);
            }

        } else {
            mContentLl.setVisibility(View.GONE);
            mPayLl.setVisibility(View.VISIBLE);

            // Shows or hides the countdown from the buy limit. bindBargain may replace it later in
            // the same refresh.
            bindCountDown(buyInfo.getLimit());

            // Free mode 1 hides the score purchase info even when the server sends it.
            if(TextUtils.isEmpty(buyInfo.getBuyScoreInfo()) || freeMode == 1) {
                mBuyScoreTv.setVisibility(View.GONE);
            } else {
                mBuyScoreTv.setVisibility(View.VISIBLE);
                mBuyScoreTv.setText(buyInfo.getBuyScoreInfo());
            }

            // Price, button text and labels are built in bindPrice.
            bindPrice(buyInfo);

            if (TextUtils.isEmpty(buyInfo.getPayTip())) {
                mPayTipIv.setVisibility(View.GONE);
            } else {
                mPayTipIv.setVisibility(View.VISIBLE);

                // The width is the screen width minus 32dp and the height keeps a 690:365 ratio.
                // For a 1080px screen at 3x density, 32dp is 96px, so the width is 984 and the
                // height is 365*984/690 = 520 after integer division.
                ViewGroup.LayoutParams layoutParams = mPayTipIv.getLayoutParams();
                int width = (DensityUtil.getScreenWidth(getContext()) - DensityUtil.dip2px(getContext(), 32));
                // 按 690:365 的宽高比缩放
                layoutParams.height = 365 * width / 690;
                mPayTipIv.setLayoutParams(layoutParams);

                // Loading is posted so that it runs after the view has taken the new height, and
                // the loader then sees the final size.
                mPayTipIv.post(new Runnable() {
                    @Override
                    public void run() {
                        ImageLoader.display(buyInfo.getPayTip(),
                                mPayTipIv,
                                R.drawable.shape_solid_gray);
                    }
                });
            }

            // When free viewing is shown, the top guide is suppressed.
            isShowGuide = !buyInfo.isShowFree();

            // 支持免费查看
            TjDetailInfo.TjEntity tj = detailInfo.getTj();
            // A preview line is shown when the tj entity has preview text. Tapping it goes to
            // buy().
            if(tj != null && !TextUtils.isEmpty(tj.getPreview())) {
                mPreviewTv.setVisibility(View.VISIBLE);
                mPreviewTv.setText(tj.getPreviewSp(getContext()));
            } else {
                mPreviewTv.setVisibility(View.GONE);
            }
        }

        // 红单奖励图
        if(!TextUtils.isEmpty(buyInfo.getPrizeImg())) {
            new PayPrizeManager(getContext()).showPrizeDialog(getChildFragmentManager(), buyInfo.getPrizeImg());
        }

        if (TextUtils.isEmpty(buyInfo.getTip())) {
            mDescTipsTv.setVisibility(View.GONE);
        } else {
            mDescTipsTv.setVisibility(View.VISIBLE);
            mDescTipsTv.setText(buyInfo.getTip());
        }

        // The special reason is shown only when a tj entity with special text exists, coloured
        // with one text colour through SpanUtil.
        TjDetailInfo.TjEntity entity = detailInfo.getTj();
        if(entity != null && !TextUtils.isEmpty(entity.getSpecial())) {
            mRecommendReasonTv.setVisibility(View.VISIBLE);
            String text = "";
            text = String.format(text, entity.getSpecialTitle(), entity.getSpecial());
            int[] colors = new int[] {
                    ContextCompat.getColor(getContext(), R.color.text_color_4)
            };
            Spanned spanned = SpanUtil.colorText(text, colors);
            mRecommendReasonTv.setText(spanned);
        } else {
            mRecommendReasonTv.setVisibility(View.GONE);
        }

        // setFlags replaces every paint flag with underline plus anti-alias. Tapping the line
        // opens the buy center for sourceId.
        if (TextUtils.isEmpty(buyInfo.getFieldTip())) {
            mBuyMoreTipsTv.setVisibility(View.GONE);
        } else {
            mBuyMoreTipsTv.setVisibility(View.VISIBLE);
            mBuyMoreTipsTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            mBuyMoreTipsTv.setText(buyInfo.getFieldTip());
        }

        // 专家视频
        if (TextUtils.isEmpty(detailInfo.getVideo())) {
            mVideoContainerFl.setVisibility(View.GONE);
        } else {
            mVideoContainerFl.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = mVideoContainerFl.getLayoutParams();
            int padding = AbViewUtil.dip2px(getContext(), 32);
            int screenWidth = ViewSizeUtil.getAppScreenWidth(getContext());
            // 16:9 height from the screen width minus 32dp of padding. With a 1080px screen at 3x
            // density, the width is 984 and the height is 984*9/16 = 553 after integer division.
            layoutParams.height = (screenWidth - padding)* 9 / 16;
            mVideoContainerFl.setLayoutParams(layoutParams);

            ImageLoader.display(detailInfo.getVideoCover(),
                    mVideoAvatarIv,
                    R.drawable.shape_solid_gray_default_img);

            // Bought items get a play button that calls playVideo; unbought items get a buy
            // overlay that calls buy().
            if(buyInfo.isBuy()) {
                mVideoPlayBtn.setVisibility(View.VISIBLE);
                mVideoBuyIv.setVisibility(View.GONE);
            } else {
                mVideoPlayBtn.setVisibility(View.GONE);
                mVideoBuyIv.setVisibility(View.VISIBLE);
            }
        }

        // The top guide fetch gets the flag true and 2; the bottom guide in showDetail gets false
        // and 2.
        if(isShowGuide) {
            guideTop.fetchGuideInfo(true, 2);
        }
    }

    /**
     * 刷新界面
     */
    private void refreshViews() {
        // Runs only from showDetail after detailInfo has been set. The order matters: bindBuyInfo
        // runs before bindBargain so that the bargain can override the buy button text and the
        // countdown.
        payManager.start();
        if(shareListener != null) {
            // The share listener hears about every successful load, and it is passed the share
            // entity even when that entity is null.
            shareListener.onShareError(detailInfo.getTitle());
            shareListener.onShare(detailInfo.getShare());
        }
        bindTopInfo();
        bindExpertInfo();
        bindBuyInfo();
        bindRelationList();
        bindBargain();
        bindMatchList();

        mAudioPlayBtn.setText("");
    }

    /**
     * 绑定专家信息
     */
    private void bindExpertInfo() {
        // Repeats the title and star description binding from bindTopInfo, so the star description
        // is marked as shown in both calls.
        mTitleTv.setText(detailInfo.getTitleSp(getContext(),mTitleTv));

        if(TextUtils.isEmpty(detailInfo.getGroupDesc()) || !StarHelper.shouldShowDesc(detailInfo.getStar()))
            mStarDescFl.setVisibility(View.GONE);
        else {
            mStarDescFl.setVisibility(View.VISIBLE);
            mStarDescTv.setText(detailInfo.getGroupDesc());
            StarHelper.markDescShown(getContext(), detailInfo.getStar());
        }

        TjDetailInfo.ExpertEntity expert = detailInfo.getExpert();
        if(expert != null) {
            // Requires getWinTrend() to return a list rather than null. The trend and the weekly
            // text are hidden separately, and the whole block hides only when both are empty.
            if(expert.getWinTrend().isEmpty() && TextUtils.isEmpty(expert.getWinWeek()))
                mWinRateLl.setVisibility(View.GONE);
            else {
                mWinRateLl.setVisibility(View.VISIBLE);
                if (expert.getWinTrend().isEmpty()) {
                    mWinTrendTitleTv.setVisibility(View.GONE);
                    mWinTrendView.setVisibility(View.GONE);
                } else {
                    mWinTrendTitleTv.setVisibility(View.VISIBLE);
                    mWinTrendView.setVisibility(View.VISIBLE);
                    mWinTrendView.setWinTrend(expert.getWinTrend());
                }
                if (TextUtils.isEmpty(expert.getWinWeek()))
                    mWinRateTv.setVisibility(android.view.View.GONE);
                else {
                    mWinRateTv.setVisibility(View.VISIBLE);
                    String winWeek = String.format("", expert.getWinWeek());
                    int[] colors = new int[]{ContextCompat.getColor(getContext(), R.color.main_color)};
                    // Coloured in the main colour through SpanUtil.colorText.
                    mWinRateTv.setText(SpanUtil.colorText(winWeek, colors));
                }
            }

            // The three-month frame hides when all three values are empty. Otherwise each row
            // shows or hides by its own value.
            if(TextUtils.isEmpty(expert.getBuyThree()) && TextUtils.isEmpty(expert.getHotThree()) && TextUtils.isEmpty(expert.getArticleThree())) {
                mNearInfoFl.setVisibility(View.GONE);
            } else {
                mNearInfoFl.setVisibility(View.VISIBLE);

                if(TextUtils.isEmpty(expert.getBuyThree())) {
                    mThreeBuyerLl.setVisibility(View.GONE);
                } else {
                    mThreeBuyerLl.setVisibility(View.VISIBLE);
                    mThreeBuyerTv.setText(expert.getBuyThree());
                }
                if(TextUtils.isEmpty(expert.getHotThree())) {
                    mThreeHotLl.setVisibility(View.GONE);
                } else {
                    mThreeHotLl.setVisibility(View.VISIBLE);
                    mThreeHotTv.setText(expert.getHotThree());
                }
                if(TextUtils.isEmpty(expert.getArticleThree())) {
                    mThreeArticleLl.setVisibility(View.GONE);
                } else {
                    mThreeArticleLl.setVisibility(View.VISIBLE);
                    mThreeArticleTv.setText(expert.getArticleThree());
                }
            }
        }
    }

    /**
     * 绑定相关推荐
     */
    private void bindRelationList() {
        // Requires a non-null list. An empty list hides the related section and leaves the
        // adapter's old items in place.
        List<TjListItem> list = detailInfo.getRelationTj();
        if(list.size() == 0) {
            mRelationLl.setVisibility(View.GONE);
        } else{
            mRelationLl.setVisibility(View.VISIBLE);
            relationAdapter.setItems(list);
        }
    }

    private void bindMatchList() {
        List<TjDetailInfo.MatchEntity> list = detailInfo.getMatch();
        // Same rule as the related list. An empty match list hides the list and keeps the
        // adapter's earlier items.
        if(list.isEmpty()){
            mMatchRv.setVisibility(View.GONE);
        } else {
            mMatchRv.setVisibility(View.VISIBLE);
            matchAdapter.setItems(list);
        }
    }

    /**
     * 绑定Top（特征）信息
     */
    private void bindTopInfo() {
        // Binds title, star description, the expert row from the top entity, and match info. A
        // null top entity hides the row.
        mTitleTv.setText(detailInfo.getTitleSp(getContext(),mTitleTv));

        if(TextUtils.isEmpty(detailInfo.getGroupDesc()) || !StarHelper.shouldShowDesc(detailInfo.getStar()))
            mStarDescFl.setVisibility(View.GONE);
        else {
            mStarDescFl.setVisibility(View.VISIBLE);
            mStarDescTv.setText(detailInfo.getGroupDesc());
            StarHelper.markDescShown(getContext(), detailInfo.getStar());
        }

        TjDetailInfo.TopEntity top = detailInfo.getTop();
        if(top == null) {
            mExpertLl.setVisibility(View.GONE);
        } else {
            mExpertLl.setVisibility(View.VISIBLE);
            ImageLoader.displayTransformed(top.getHead(),
                    mIconIv,
                    2,
                    0);
            mExpertNameTv.setText(top.getName());

            // The follow state comes from the top entity, and showFollowResult flips it there.
            updateAttention(top.isAttention());
            if(TextUtils.isEmpty(top.getGradeIcon())) {
                mGradeIv.setVisibility(View.GONE);
            } else {
                mGradeIv.setVisibility(View.VISIBLE);
                // The grade icon is loaded scaled to its width and hidden when there is no URL.
                ImageLoader.displayAdjustWidth(top.getGradeIcon(),
                        mGradeIv, 0);
            }

            if(TextUtils.isEmpty(top.getWinInfo())) {
                mWinInfoTv.setVisibility(View.GONE);
            } else {
                mWinInfoTv.setVisibility(View.VISIBLE);
                mWinInfoTv.setText(top.getWinInfo());
            }

            mExpertDescTv.setText(top.getDesc());
        }

        mMatchInfoTv.setText(String.format("", detailInfo.getMatchTime(), detailInfo.getMatchVs()));
    }

    /**
     * Both branches set the selected state, which is the value toggleAttention and
     * showFollowResult depend on.
     */
    private void updateAttention(boolean isAttention) {
        if(isAttention) {
            mAttentionTv.setSelected(true);
            mAttentionTv.setText("");
        } else {
            mAttentionTv.setSelected(false);
            mAttentionTv.setText("");
        }
    }

    /**
     * 显示倒计时
     * @param endTime 结束时间，单位秒
     */
    private void bindCountDown(String endTime) {
        // Converts seconds to milliseconds: for example, "120" becomes 120000. The row is visible
        // for a non-empty string when the millisecond value is positive or not before now;
        // otherwise it is hidden.
        Long endTimeMillis = NumberUtils.toLong(endTime) * 1000L;
        if(!TextUtils.isEmpty(endTime)
                && (endTimeMillis > 0 || !CalendarUtils.isBeforeNow(endTimeMillis))) {
            mTimeLl.setVisibility(View.VISIBLE);
            mCountDownView.setTime(endTimeMillis);
        } else {
            mTimeLl.setVisibility(View.GONE);
        }
    }

    /**
     * Redirects to login when needed and does nothing without an expert entity. The current
     * selected state is passed so the presenter knows which way to switch. The UI changes only
     * later, in showFollowResult.
     */
    private void toggleAttention() {
        if(!AppHelper.checkLoginOrRedirect(getActivity())) return;
        TjDetailInfo.ExpertEntity expert = detailInfo.getExpert();
        if(expert == null) return;
        String expertId = expert.getExpertId();
        presenter.follow(mAttentionTv.isSelected(), expertId);
    }

    /**
     * 购买推荐信息
     */
    private void buy() {
        // A user without a mobile number on an item that requires one is sent to phone
        // verification, and the purchase does not start. A missing tj entity also stops the
        // purchase.
        if(!AppHelper.checkLoginOrRedirect(getActivity())) return;
        if(TextUtils.isEmpty(UserManager.getInstance().getUser(getContext()).getMobile()) && detailInfo.isNeedMobile()) {
            // 发起购买前，走 验证手机流程
            startActivity(VerifyPhoneActivity.createIntentDefault(getContext()));
            return;
        }
        TjDetailInfo.TjEntity tj = detailInfo.getTj();
        if (tj == null) return;
        // Configures the shared PayManager for this product and free mode before paying. The
        // result arrives in onPaySuccess.
        purchaseHelper.setUrlType(2)
                .setProductId(tj.getProductId())
                .setFree(freeMode);
        purchaseHelper.payWithManager("1",tj.getProductId(), tj.getMessageId(), "", String.valueOf(tj.getPrice()), getChildFragmentManager());

        // Records the purchase attempt with sourceId and the price.
        EventTracker.trackEvent(getContext(), "", sourceId, tj.getPrice());
    }

    private void bindPrice(TjDetailInfo.BuyInfoEntity entity) {
        // Builds the price line: the actual price in the main colour, then, when present, a space
        // and the original price at 12dp in grey with strikethrough, then the fixed suffix. The
        // result goes to mPriceTv.
        SpannableStringBuilder spb = new SpannableStringBuilder("");

        // 实际价格
        String priceStr = getString(R.string.global_price_unit, entity.getPrice());
        SpannableString priceSpan = new SpannableString(priceStr);
        priceSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.main_color)), 0, priceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spb.append(priceSpan);
        // Only an original price that is present adds the struck-through part.
        if(!TextUtils.isEmpty(entity.getOriginalPrice())) {
            spb.append(" ");

            // 原价
            priceStr = getString(R.string.global_price_unit, entity.getOriginalPrice());
            SpannableString originalSpan = new SpannableString(priceStr);
            originalSpan.setSpan(new AbsoluteSizeSpan(12, true), 0, priceStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            originalSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.text_color_4)), 0, priceStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            originalSpan.setSpan(new StrikethroughSpan(), 0, priceStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spb.append(originalSpan);
        }
        spb.append(", 立即领取查看");

        // The button text chosen from the free and present flags is replaced by the server's
        // button text whenever that text is non-empty.
        String text = entity.isShowFree() ? "" : (entity.isPresent() ? "" : "");
        text = TextUtils.isEmpty(entity.getButtonText()) ? text : entity.getButtonText();
        mBuyTextTv.setText(text);

        // Requires a non-null label list. Label names are joined with single spaces, and the
        // labels view is hidden when the list is empty.
        List<TjLabelItem> payList = entity.getLabels();
        List<String> ruleList = new ArrayList<>();
        if(payList.isEmpty()) {
            mBuyLabelTv.setVisibility(View.GONE);
        } else {
            mBuyLabelTv.setVisibility(View.VISIBLE);
            for(TjLabelItem item : payList) {
                ruleList.add(item.getName());
            }
            String[] strArr = new String[ruleList.size()];
            ruleList.toArray(strArr);
            String rules = SpanUtil.join(strArr, " ");
            rules = String.format("", rules);
            mBuyLabelTv.setText(rules);
        }

        mPriceTv.setText(spb);
    }

    @Override
    public void initViews() {
        super.initViews();
        matchAdapter = new LoadMoreDelegationAdapter(false, null);
        matchAdapter.delegatesManager.addDelegate(new AnalysisDetailMatchItemDelegate());
        mMatchRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mMatchRv.setNestedScrollingEnabled(false);
        // The match divider is 16dp tall with colour 0, so it only adds transparent space between
        // items.
        mMatchRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).size(AbViewUtil.dip2px(getActivity(), 16)).color(0).build());
        mMatchRv.setAdapter(matchAdapter);

        relationAdapter = new LoadMoreDelegationAdapter(false,null);
        AnalysisListItemDelegate tjItemDelegate = new AnalysisListItemDelegate();
        tjItemDelegate.setListener(this);
        relationAdapter.delegatesManager.addDelegate(tjItemDelegate);
        // Related items use two delegates. Normal items call onItemClick; the SenItemClickHandler
        // reports payment through onComplete, which reloads the detail.
        relationAdapter.delegatesManager.addDelegate(new SenListItemDelegate(new SenItemClickHandler(getContext(),getChildFragmentManager(),this)));
        mRelativeRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRelativeRv.setNestedScrollingEnabled(false);
        mRelativeRv.setAdapter(relationAdapter);

        customerServiceHelper = new CustomerServiceView(getActivity(),getChildFragmentManager());
        customerServiceHelper.bindView(mCustomerServiceLl);
        customerServiceHelper.setListener(this);

        tipsAdapter = new LoadMoreDelegationAdapter(false, null);
        tipsAdapter.delegatesManager.addDelegate(new TjDetailTipsItemDelegate());
        tipsAdapter.delegatesManager.addDelegate(new RecommendReasonDelegate());

        mScrollMsgRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mScrollMsgRv.setAdapter(tipsAdapter);

        mRefreshLayout.setOnRefreshListener(this);

        // Starts loading once the adapters exist; showDetail then binds into them.
        presenter.start();

        // Registers for LoginEvent here; onDestroyView unregisters it.
        EventBus.getDefault().register(this);
    }

    /**
     * The "more" link opens the free page with clear-top. The get button needs login and a bargain
     * that is not finished, then opens a share sheet. Once sharing completes, WeakShareCallback
     * asks the presenter to re-check the bargain.
     */
    @OnClick({R.id.bargain_more_tv, R.id.bargain_get_ll})
    public void OnBargainClick(View v) {
        int id = v.getId();
        if (id == R.id.bargain_more_tv) {
            Intent intent = ProductFreeActivity.newIntent(getContext(), 1);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (id == R.id.bargain_get_ll) {
            if(!AppHelper.checkLoginOrRedirect(getActivity())) return;
            if(bargain == null || TextUtils.equals(bargain.getStatus(), BargainEntity.BARGAIN_STATUS_FINISH)) return;
            ShareFragment fragment = ShareFragment.newInstanceWithMedia(bargain.getShareTitle(), bargain.getShareDesc(), bargain.getShareImg(), bargain.getShareUrl(), new int[]{0,1});

            getChildFragmentManager().beginTransaction()
                    .add(fragment, "share")
                    .commitAllowingStateLoss();
            // Setting the listener after commit still works, because commitAllowingStateLoss is
            // asynchronous and the fragment is not attached yet.
            fragment.setShareCompleteListener(new WeakShareCallback(this));
        }
    }

    @Override
    public void hideLoading() {
        // Safe to call before showLoading has ever run, because a null dialog is skipped.
        if(loadingDialog != null)
            loadingDialog.dismissAllowingStateLoss();
    }

    @Override
    public void onRetry() {
        presenter.start();
    }

    @Override
    public void showFollowResult(boolean isSucc, String msg) {
        if(isSucc) {
            TjDetailInfo.TopEntity top = detailInfo.getTop();
            if(top == null) return;
            top.setAttention(!top.isAttention());
            updateAttention(top.isAttention());
        } else {
            ToastUtil.getInstance(getActivity()).show(msg);
        }
    }

    @Override
    public void onResult(boolean isSuc) {
        if(!isSuc) {
            // 销毁该页面
            if(getActivity() != null) getActivity().finish();
        }
    }

    @Override
    public void showGuessResult(boolean isSuc, String msg) {
        if(!TextUtils.isEmpty(msg))
            ToastUtil.getInstance(getContext()).show(msg);
        if(isSuc) {
            if(betDialog != null && betDialog.isVisible() && getActivity() != null && !getActivity().isFinishing()) {
                betDialog.dismissAllowingStateLoss();
            }
        }
        EventBus.getDefault().post(new sendPlaySuccess());

       StatisticsManager.logEvent(getContext(), "50011", "球王争霸-赛事竞猜-产品详情-下注");
    }

    @Override
    public void setPresenter(TjDetailContract.DetailPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 打开客服聊天界面
     */
    public void openChat() {
        if (detailInfo == null || !AppHelper.checkLoginOrRedirect(getActivity())) return;

        TjDetailInfo.TjEntity tjEntity = detailInfo.getTj();
        TjListItem tjListItem = new TjListItem();
        tjListItem.setId(tjEntity.getMessageId());
        tjListItem.setTitle(detailInfo.getTitle());
        tjListItem.setOtherInfo(detailInfo.getMatchTime());    //显示比赛时间
        //logo
        tjListItem.setStarLogo(detailInfo.getStarLogo());


        // 专家信息
        TjDetailInfo.TopEntity topEntity = detailInfo.getTop();

        if (topEntity != null
                && !TextUtils.isEmpty(topEntity.getWinInfo())) {
            tjListItem.setWinInfo(topEntity.getWinInfo());
        }

        // 购买信息
        TjDetailInfo.BuyInfoEntity buyInfo = detailInfo.getBuyInfo();
        // Price fields are copied only when buy info exists.
        if (buyInfo != null) {
            tjListItem.setPrice(buyInfo.getPrice());
            tjListItem.setOriginalPrice(buyInfo.getOriginalPrice());
            tjListItem.setStar(detailInfo.getStarLogo());
        }

        TjDetailInfo.ExpertEntity expert = detailInfo.getExpert();

        if (expert != null) {
            tjListItem.setHeadImg(expert.getHead());
            tjListItem.setExpertName(expert.getExpertName());
        }

        Intent intent = MessageChatActivity.createIntentForTj(getContext(), tjListItem);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_DETAIL) {
            onRefresh();
        }
    }

    @Override
    public void onClose() {
        if(getActivity() != null) getActivity().finish();
    }

    /**
     * Packs source id, free mode, source and activity type into arguments, which onCreate reads
     * back.
     */
    public static TjDetailFragment newInstance(String sourceId, int freeMode, int from, String actType) {
        Bundle bundle = new Bundle();
        bundle.putString("", sourceId);
        bundle.putInt("free", freeMode);
        bundle.putInt("src", from);
        bundle.putString("actType", actType);
        TjDetailFragment fragment = new TjDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        sourceId = "";
        int from = 0;
        if(bundle != null) {
            sourceId = bundle.getString("");
            freeMode = bundle.getInt("free");
            from = bundle.getInt("src");
            actType = bundle.getString("actType");
        }
        // Created here because onCreateView takes its content view from this layout.
        stateLayout = new LoadStatusView.Builder(getContext()).build();
        stateLayout.setOnRetryListener(this);
        // The presenter receives the same source id, source, free mode and activity type that were
        // read from the arguments.
        presenter = new DetailPresenterImpl(sourceId, from, freeMode, actType, this);
        purchaseHelper = new PayManager(getActivity());
        purchaseHelper.setActType(actType);
        purchaseHelper.setResultListener(this);

        payManager = new DrawFloatManager(getContext(), "2", getChildFragmentManager());

        guideTop = new GuideHelper(getActivity(), getChildFragmentManager(), "4");
        guideBottom = new GuideHelper(getActivity(), getChildFragmentManager(), "5");
        guideBottom.setCallback(this);

        popHelper = new HomePopupController(getContext(), getChildFragmentManager());
        popHelper.setCloseListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the layout through stateLayout, so the error and content states wrap the page,
        // then binds the views to it.
        View view = stateLayout.setContentById(R.layout.fragment_tj_detail);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.onDetach();
        mAudioPlayBtn.stopPlayback();
        mReviewAudioBtn.stopPlayback();
        mVideoView.release();

        mCountDownView.destroy();

        if(EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onImageClick(String url, View view) {
        // 查看大图
        startActivity(ImageBrowserActivity.createIntent(getContext(), url));
    }

    @Override
    public void onPause() {
        super.onPause();
        mAudioPlayBtn.stopPlayback();
    }

    @Override
    public void onRefresh() {
        presenter.loadDetail();
    }

    @OnClick({
            R.id.attention_tv,
            R.id.buy_tv,
            R.id.expert_info_fl,
            R.id.guess_tv,
            R.id.desc_tips_tv,
            R.id.fold_iv,
            R.id.buy_more_tips_tv,
            R.id.prize_desc_ll,
            R.id.prize_act_fl,
            R.id.start_desc_close_iv,
            R.id.share_coupon_iv,
            R.id.video_buy_iv,
            R.id.video_play_btn,
            R.id.preview_tv,
            R.id.buy_ll
    })
    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.attention_tv) {
            toggleAttention();
        } else if (id == R.id.prize_act_fl || id == R.id.buy_tv) {
            buy();
        } else if (id == R.id.expert_info_fl) {
            // Product-type details open the product page and every other type opens the expert
            // page, both keyed by the expert id.
            if(detailInfo == null || detailInfo.getExpert() == null) return;
            TjDetailInfo.ExpertEntity expertEntity = detailInfo.getExpert();
            if(TextUtils.equals(detailInfo.getType(), TjDetailInfo.TYPE_PRODUCT))
                startActivity(ProductDetailActivity.createIntent(getContext(), expertEntity.getExpertId()));
            else
                startActivity(ExpertDetailActivity.newIntent(getActivity(), expertEntity.getExpertId()));
        } else if (id == R.id.guess_tv) {
            if(detailInfo == null) return;
            TjFollowBetInfo guessInfo = followBetInfo;
            // A user who has already bet is sent to the user center. Anyone else gets a score
            // dialog whose confirm leads to submitGuess.
            if(guessInfo != null && guessInfo.isBet()) {
                startActivity(new Intent(getContext(),NewUserCenterActivity.class));
            } else {
                betDialog = BetSelectScoreDialog.newInstance(new MatchDataInfo());
                betDialog.show(getChildFragmentManager(), betDialog.getClass().getName());
                betDialog.setOnScoreSelectListener(this);
            }
        } else if (id == R.id.desc_tips_tv) {
            if (detailInfo == null
                    || detailInfo.getBuyInfo() == null)
                return;

            TjDetailInfo.BuyInfoEntity buyInfo = detailInfo.getBuyInfo();
            if (TextUtils.isEmpty(buyInfo.getTipUrl()))
                return;

            // 跳转
            IntentUtils.openUrl(getContext(), buyInfo.getTipUrl());
        } else if (id == R.id.fold_iv) {
            // Toggles the selected state: when selected, the description is limited to two lines;
            // when not, it is unlimited.
            v.setSelected(!v.isSelected());
            if (v.isSelected()) {
                mExpertDescTv.setMaxLines(2);
            } else {
                mExpertDescTv.setMaxLines(Integer.MAX_VALUE);
            }
        } else if (id == R.id.buy_more_tips_tv) {
            startActivity(ProductBuyCenterActivity.newIntent(getContext(), sourceId));
        } else if (id == R.id.prize_desc_ll) {
            if(detailInfo == null)
                return;
            if(detailInfo.getBuyInfo()==null)
                return;
            if(detailInfo.getBuyInfo().getPrize() == null)
                return;

            TjDetailPayPrize prize = detailInfo.getBuyInfo().getPrize();
            // A prize URL takes priority. Otherwise the prize type maps to an action: star opens
            // the star page, cash coupon the balance page, discount coupon the coupon page. Any
            // other type keeps -1, and the click does nothing.
            if(!TextUtils.isEmpty(prize.getUrl())) {
                IntentUtils.openUrl(getContext(), prize.getUrl());
            } else {
                int action = -1;
                switch (prize.getType()) {
                    case TjDetailPayPrize.TYPE_STAR :
                        action = 0;
                        break;
                    case TjDetailPayPrize.TYPE_CASH_COUPON :
                        action = 1;
                        break;
                    case TjDetailPayPrize.TYPE_DISCOUNT_COUPON :
                        action = 2;
                        break;
                }

                switch (action) {
                    case 0 :
                        startActivity(new Intent(getContext(), ProductStarActivity.class));
                        break;

                    case 1 :
                        // 跳转
                        startActivity(new Intent(getContext(), UserBalanceActivity.class));
                        break;

                    case 2 :
                        startActivity(new Intent(getContext(), UserCouponActivity.class));
                        break;

                    default:

                        break;
                }
            }
        } else if (id == R.id.start_desc_close_iv) {
            mStarDescFl.setVisibility(View.GONE);
        } else if (id == R.id.share_coupon_iv) {
            share();
        } else if (id == R.id.video_buy_iv) {
            buy();
        } else if (id == R.id.video_play_btn) {
            playVideo();
        } else if (id == R.id.preview_tv) {
            buy();
        } else if (id == R.id.buy_ll) {
            buy();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }

    @Override
    public void showPayAfterPrize(ApiResponse<PayAfterPrizeInfo> response) {
        if(!response.hasError()) {
            PayAfterPrizeInfo prizeInfo = response.getData();
            if(NumberUtils.toInt(prizeInfo.getNum()) <= 0)
                return;
            ActivityDrawDialog dialog = ActivityDrawDialog.newInstance(response.getData());
            getChildFragmentManager().beginTransaction()
                    .add(dialog,dialog.getClass().getName())
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void showDetail(ApiResponse<TjDetailInfo> response) {
        mRefreshLayout.setRefreshing(false);
        if(response.hasError()) {
            // 详情未加载成功时，直接以网络错误提示
            if(stateLayout.getState() != LoadStatusView.STATE_CONTENT) {
                stateLayout.showError();
            }
            ToastUtil.getInstance(getContext()).show(response.getMessage());
        } else {
            stateLayout.showContent();
            detailInfo = response.getData();
            refreshViews();
            guideBottom.fetchGuideInfo(false, 2);
            popHelper.loadPopup("6", "4", false);
            // Requires getTj() to be non-null when the curve flag is set. The curve presenter is
            // created once and refreshed on later loads; without the flag the area is hidden.
            if(detailInfo.isShowCurve()) {
                if(curveHelper == null) {
                    curveHelper = new CurveDataPresenter(mCurveDataView, detailInfo.getTj().getProductId(), sourceId);
                } else
                    curveHelper.refresh();
            } else {
                mCurveDataView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showLoading() {
        if(loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if(loadingDialog.isAdded())
            transaction.show(loadingDialog);
        else
            transaction.add(loadingDialog, "loading");
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onPaySuccess(BstProductInfoItem info) {
        awaitingPayResult = true;
        if(info != null && info.isThirdPaySuccess()) {
            // 调用第三方支付接口成功
            presenter.onPay();
        } else {
            presenter.loadDetail();
        }
        presenter.loadPayAfterPrize();
        getActivity().setResult(Activity.RESULT_OK);
    }

    @Override
    public void onComplete() {
        onRefresh();
    }

    @Override
    public void showFollowBet(ApiResponse<TjFollowBetInfo> response) {
        if(!response.hasError()) {
            TjFollowBetInfo info = response.getData();
            followBetInfo = info;
            boolean isResume = info.isShow();
            if(!isResume) {
                mGuessLl.setVisibility(View.GONE);
            } else {
                mGuessLl.setVisibility(View.VISIBLE);
                if(TextUtils.isEmpty(info.getIcon()))
                    mGuessIconIv.setVisibility(View.GONE);
                else {
                    mGuessIconIv.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayWithPlaceholder(info.getIcon(), mGuessIconIv, R.drawable.bg_default_header_small);
                }

                mGuessTipsTv.setText(info.getInfoText(getContext()));
                mGuessTipsTv.setSelected(true);
                mGuessTv.setVisibility(info.isCanBet() ? View.VISIBLE : View.GONE);
                mGuessTv.setText(info.isBet() ? "" : "");
            }
        }
    }

    @Override
    public void confirm(int count, String scoreId) {
        presenter.submitGuess(count);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        presenter.start();
    }

    @Override
    public void onItemClick(TjListItem item, int position) {
        startActivityForResult(AnalysisDetailActivity.createIntent(getContext(),item.getId()), REQUEST_CODE_DETAIL);
    }
}
