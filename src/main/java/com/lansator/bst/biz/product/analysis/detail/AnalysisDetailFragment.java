/*
 * Shows the detail page of one paid analysis item and drives all of its actions through a
 * presenter created from the fragment arguments. The presenter loads data and calls back into the
 * view methods, and a successful showDetail stores the response in detailInfo and fans it out
 * through refreshContent to the expert, purchase, related-list and bargain sections. Clicks on
 * follow, buy, guess, bargain and share go back to the presenter or to PayManager, ShareFragment
 * and dialogs. After a successful payment, the detail and the post-payment prize are reloaded and
 * the host activity's result is set to OK. The fields detailInfo, followBetInfo, bargain and
 * freeType hold the state that later clicks read.
 */
package com.lansator.bst.biz.product.analysis.detail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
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
import com.lansator.bst.biz.product.analysis.PayPrizeManager;
import com.lansator.bst.biz.product.analysis.list.AnalysisListItemDelegate;
import com.lansator.bst.biz.product.analysis.pay.ActivityDrawDialog;
import com.lansator.bst.biz.product.analysis.pay.DrawFloatManager;
import com.lansator.bst.biz.product.analysis.sensitive.SenItemClickHandler;
import com.lansator.bst.biz.product.analysis.sensitive.SenListItemDelegate;
import com.lansator.bst.biz.product.detail.common.ProductDetailActivity;
import com.lansator.bst.biz.product.free.ProductFreeActivity;
import com.lansator.bst.biz.sign.CalendarUtils;
import com.lansator.bst.common.ImageBrowserActivity;
import com.lansator.bst.common.image.ImageClickSpan;
import com.lansator.bst.common.image.ImageHtmlHelper;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.product.BargainEntity;
import com.lansator.bst.model.product.PayAfterPrizeInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bst.widget.NormalAudioPlayButton;
import com.lansator.bst.widget.product.AnalysisCountDownView;
import com.lansator.bst.widget.product.RecommendStarView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.other.PayManager;
import com.lansator.sportsapp.biz.fragment.bstpage.ShareFragment;
import com.lansator.sportsapp.biz.usercenter.BindMobileDialog;
import com.lansator.sportsapp.biz.userhomepage.NewUserCenterActivity;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.model.home.TjLabelItem;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.model.product.tjDetail.TjDetailInfo;
import com.lansator.sportsapp.model.product.tjDetail.TjFollowBetInfo;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Des：产品-分析-详情
 */
public class AnalysisDetailFragment extends BaseFragment implements LoadStatusView.OnRetryListener, TjDetailContract.DetailView, RefreshLayout.OnRefreshListener, PayManager.PaySuccessListener, AnalysisListItemDelegate.OnItemClickListener, ImageClickSpan.SpanImageClickListener, BetSelectScoreDialog.OnScoreSelectListener, SenItemClickHandler.PayCompleteListener {

    /**
     * Tags related-item detail screens opened from onItemClick, so onActivityResult can tell their
     * result apart and reload this page when one returns OK.
     */
    private static final int REQUEST_CODE_DETAIL = 0x11;

    @BindView(R.id.attention_iv)
    ImageView mAttentionIv;

    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.icon_iv)
    ImageView mIconIv;
    @BindView(R.id.expert_desc_tv)
    TextView mExpertDescTv;
    @BindView(R.id.expert_name_tv)
    TextView mExpertNameTv;
    @BindView(R.id.grade_tv)
    TextView mGradeTv;
    @BindView(R.id.guess_icon_iv)
    ImageView mGuessIconIv;
    @BindView(R.id.guess_tips_tv)
    TextView mGuessTipsTv;
    @BindView(R.id.guess_tv)
    TextView mGuessTv;
    @BindView(R.id.guess_ll)
    LinearLayout mGuessLl;
    @BindView(R.id.label_tv)
    TextView mLabelTv;
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.price_tv)
    TextView mPriceTv;
    @BindView(R.id.buy_tv)
    TextView mBuyTv;
    @BindView(R.id.buy_score_tv)
    TextView mBuyScoreTv;
    @BindView(R.id.pay_ll)
    LinearLayout mPayLl;
    @BindView(R.id.history_llc)
    LinearLayoutCompat mHistoryLlc;
    @BindView(R.id.win_rate_tv)
    TextView mWinRateTv;
    @BindView(R.id.red_series_tv)
    TextView mRedSeriesTv;
    @BindView(R.id.profit_tv)
    TextView mProfitTv;
    @BindView(R.id.time_ll)
    LinearLayout mTimeLl;
    @BindView(R.id.label_divider)
    View mLabelDivider;
    @BindView(R.id.label_ll)
    LinearLayout mLabelLl;
    @BindView(R.id.match_rv)
    RecyclerView mMatchRv;
    @BindView(R.id.content_tv)
    TextView mContentTv;
    @BindView(R.id.tj_info_tv)
    TextView mTjInfoTv;
    @BindView(R.id.relative_rv)
    RecyclerView mRelativeRv;
    @BindView(R.id.relation_ll)
    LinearLayout mRelationLl;
    @BindView(R.id.relation_title_tv)
    TextView mRelationTitleTv;
    @BindView(R.id.review_tv)
    TextView mReviewTv;
    @BindView(R.id.review_ll)
    LinearLayout mReviewLl;

    @BindView(R.id.expert_ll)
    LinearLayout mExpertLl;

    @BindView(R.id.recommend_ll)
    LinearLayout mRecommendLl;

    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    @BindView(R.id.fold_iv)
    ImageView mFoldIv;

    @BindView(R.id.desc_tips_tv)
    TextView mDescTipsTv;

    @BindView(R.id.countdown_view)
    AnalysisCountDownView mCountDownView;
    @BindView(R.id.refund_tv)
    TextView mRefundTv;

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

    @BindView(R.id.start_view)
    RecommendStarView mStartView;

    @BindView(R.id.audio_play_btn)
    NormalAudioPlayButton mAudioPlayBtn;

    /**
     * Built in onCreate, but setPresenter can replace it. Every data load and user action goes
     * through this object.
     */
    private TjDetailContract.DetailPresenter presenter;

    /**
     * Wraps the content layout and switches between error and content states. onRetry restarts the
     * presenter from here.
     */
    private LoadStatusView statusView;

    /**
     * Started on each detail refresh and released by hidePayDialog.
     */
    private DrawFloatManager payHelper;

    private LoadingDialog loadingDialog;

    /**
     * Runs the purchase flow for buyProduct and reports back through onPaySuccess.
     */
    private PayManager betActionHelper;
    private BetSelectScoreDialog betDialog;

    /**
     * Null until the first successful showDetail, then replaced on every successful reload. Click
     * handlers read the last loaded copy.
     */
    private TjDetailInfo detailInfo;
    /**
     * Last follow-bet state. guess_tv uses it to choose between the guess record screen and a new
     * guess dialog.
     */
    private TjFollowBetInfo followBetInfo;
    /**
     * Read from the "free" argument. A value of 1 requires a bound mobile number before buying and
     * hides the buy-score text.
     */
    private int freeType;
    private TjDetailContract.ShareCallback shareInfoProvider;

    private LoadMoreDelegationAdapter matchAdapter;
    private LoadMoreDelegationAdapter relatedAdapter;
    /**
     * Copied from detailInfo in updateBargain. It gates the share-to-bargain click.
     */
    private BargainEntity bargain;

    public AnalysisDetailFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments the presenter gets an empty id and src 0.
        String id = "";
        int src = 0;
        Bundle args = getArguments();
        if (args != null) {
            id = args.getString("id");
            freeType = args.getInt("free");
            src = args.getInt("src");
        }
        // Has to exist before onCreateView, which inflates the page through it.
        statusView = new LoadStatusView.Builder(getContext()).build();
        statusView.setOnRetryListener(this);

        presenter = new DetailPresenterImpl(id, src, freeType, this);
        betActionHelper = new PayManager(getActivity());
        betActionHelper.setResultListener(this);
        payHelper = new DrawFloatManager(getContext(), "2", getChildFragmentManager());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating through the status view returns a root that can hold the content and also the
        // error state shown by showError.
        View rootView = statusView.setContentById(R.layout.fragment_analysis_detail);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }

    @Override
    public void initViews() {
        super.initViews();
        // The match list uses a 16dp divider with colour 0, so it is only transparent spacing
        // between match cards.
        matchAdapter = new LoadMoreDelegationAdapter(false, null);
        matchAdapter.delegatesManager.addDelegate(new AnalysisDetailMatchItemDelegate());
        mMatchRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Turning off nested scrolling makes the list move with the surrounding scroll container
        // instead of scrolling on its own.
        mMatchRv.setNestedScrollingEnabled(false);
        mMatchRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .size(AbViewUtil.dip2px(getActivity(), 16.0F))
                .color(0)
                .build());
        mMatchRv.setAdapter(matchAdapter);

        // Related items can be either of two kinds. Analysis items report clicks to onItemClick,
        // and sensitive items report a finished payment to onComplete through SenItemClickHandler.
        relatedAdapter = new LoadMoreDelegationAdapter(false, null);
        AnalysisListItemDelegate analysisListItemDelegate = new AnalysisListItemDelegate();
        analysisListItemDelegate.setListener(this);
        relatedAdapter.delegatesManager.addDelegate(analysisListItemDelegate);
        relatedAdapter.delegatesManager.addDelegate(new SenListItemDelegate(new SenItemClickHandler(getContext(), getChildFragmentManager(), this)));
        mRelativeRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRelativeRv.setNestedScrollingEnabled(false);
        mRelativeRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(ContextCompat.getColor(getActivity(), R.color.gray_line))
                .margin(AbViewUtil.dip2px(getActivity(), 12.0F))
                .size(1)
                .showLastDivider()
                .build());
        mRelativeRv.setAdapter(relatedAdapter);

        // setFlags replaces every paint flag, so anti-aliasing has to be passed again together
        // with the underline.
        mDescTipsTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        mRefreshLayout.setOnRefreshListener(this);
        // Loading starts only after the adapters and listeners are in place, because presenter
        // callbacks write straight into these views.
        presenter.start();
    }

    @Override
    public void onRefresh() {
        // A pull only reloads the detail. showDetail turns the refresh indicator off again.
        presenter.loadDetail();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the presenter before the bound views go away. Audio and the countdown are
        // stopped here too, so they do not keep running for a view that no longer exists.
        presenter.onDetach();
        mAudioPlayBtn.stopPlayback();
        mCountDownView.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Audio stops whenever the page leaves the foreground, not only when the view is
        // destroyed.
        mAudioPlayBtn.stopPlayback();
    }

    public void hidePayDialog() {
        if (payHelper != null) {
            payHelper.release();
        }
    }

    /**
     * Handles two controls. One opens the free-products screen. The other shares a bargain, which
     * only goes ahead for a logged-in user, when bargain data exists and when its status is not
     * finished.
     */
    @OnClick({R.id.bargain_more_tv, R.id.bargain_get_ll})
    public void OnBargainClick(View v) {
        int id = v.getId();
        if (id == R.id.bargain_more_tv) {
            Intent intent = ProductFreeActivity.newIntent(getContext(), 1);
            // FLAG_ACTIVITY_CLEAR_TOP brings back an existing instance of that screen from the
            // task and clears the screens above it, instead of stacking another copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (id == R.id.bargain_get_ll) {
            if (!AppHelper.checkLoginOrRedirect(getActivity())) {
                return;
            }

            if (bargain == null || TextUtils.equals(bargain.getStatus(), BargainEntity.BARGAIN_STATUS_FINISH)) {
                return;
            }
            ShareFragment f = ShareFragment.newInstanceWithMedia(bargain
                    .getShareTitle(), bargain.getShareDesc(), bargain.getShareImg(), bargain
                    .getShareUrl(), new int[]{0, 1});
            // The transaction is committed allowing state loss, so a click after
            // onSaveInstanceState does not throw.
            getChildFragmentManager().beginTransaction().add(f, "share").commitAllowingStateLoss();
            // The callback holds this fragment only weakly. When sharing completes it asks the
            // presenter to check the bargain again.
            f.setShareCompleteListener(new WeakShareCallback(this));
        }
    }

    @Override
    public void hideLoading() {
        // Dismissing with state loss allowed avoids an exception if the presenter finishes after
        // the state has been saved.
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onRetry() {
        presenter.start();
    }

    @Override
    public void showFollowResult(boolean success, String tip) {
        if (success) {
            // followExpert sends the current selected state to the presenter, so the icon is
            // flipped only once the server confirms. On failure it keeps its state and the tip is
            // shown.
            mAttentionIv.setSelected(!mAttentionIv.isSelected());
        } else {
            ToastUtil.getInstance(getActivity()).show(tip);
        }
    }

    @Override
    public void showGuessResult(boolean success, String message) {
        // The message is toasted for success and failure alike. The dialog is closed only on
        // success and only while the activity is alive.
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.getInstance(getContext()).show(message);
        }
        if (success) {
            if (betDialog != null && betDialog.isVisible() && getActivity() != null && !getActivity().isFinishing()) {
                betDialog.dismissAllowingStateLoss();
            }
        }
        // The event post and the statistics log run whatever the result was.
        EventBus.getDefault().post(new sendPlaySuccess());
        StatisticsManager.logEvent(getContext(), "50011", "球王争霸-赛事竞猜-产品详情-下注");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a related detail screen that ended with RESULT_OK triggers a reload of this one.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_DETAIL) {
            onRefresh();
        }
    }

    @OnClick({R.id.attention_iv, R.id.buy_tv,  R.id.expert_info_fl, R.id.fold_iv, R.id.guess_tv, R.id.desc_tips_tv})
    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.attention_iv) {
            followExpert();
        } else if (id == R.id.buy_tv) {
            buyProduct();
        } else if (id == R.id.expert_info_fl) {
            // Expert info can only open after a detail has loaded. The product type leads to the
            // product screen, and any other type leads to the expert screen.
            if (detailInfo == null || detailInfo.getExpert() == null) {
                return;
            }
            TjDetailInfo.ExpertEntity expertEntity = detailInfo.getExpert();
            if (TextUtils.equals(detailInfo.getType(), TjDetailInfo.TYPE_PRODUCT)) {
                startActivity(ProductDetailActivity.createIntent(getContext(), expertEntity.getExpertId()));
            } else {
                startActivity(ExpertDetailActivity.createIntent(getActivity(), expertEntity.getExpertId()));
            }
        } else if (id == R.id.fold_iv) {
            // Selected means folded: the description is capped at 2 lines. Unselected lifts the
            // cap.
            v.setSelected(!v.isSelected());
            if (v.isSelected()) {
                mExpertDescTv.setMaxLines(2);
            } else {
                mExpertDescTv.setMaxLines(Integer.MAX_VALUE);
            }
        } else if (id == R.id.guess_tv) {
            if (detailInfo == null) {
                return;
            }
            // A user who already placed a bet is sent to the user centre, which matches the record
            // label set in showFollowBet. Otherwise a score dialog opens with a new, empty
            // MatchDataInfo.
            if (followBetInfo != null && followBetInfo.isBet()) {
                startActivity(new Intent(getContext(), NewUserCenterActivity.class));
                return;
            }
            betDialog = BetSelectScoreDialog.newInstance(new MatchDataInfo());
            betDialog.show(getChildFragmentManager(), betDialog.getClass().getName());
            // The listener is attached right after show. confirm then passes only the chosen score
            // on to the presenter.
            betDialog.setOnScoreSelectListener(this);
        } else if (id == R.id.desc_tips_tv) {
            if (detailInfo == null || detailInfo.getBuyInfo() == null) {
                return;
            }
            TjDetailInfo.BuyInfoEntity buyInfo = detailInfo.getBuyInfo();
            // Nothing opens when the buy info has no tip URL.
            if (TextUtils.isEmpty(buyInfo.getTipUrl())) return;
            IntentUtils.openUrl(getContext(), buyInfo.getTipUrl());
        }
    }

    @Override
    public void showPayAfterPrize(ApiResponse<PayAfterPrizeInfo> response) {
        // Errors are ignored. A dialog is added only when num parses to more than zero: "3" shows
        // it, while "0" shows nothing.
        if (response.hasError()) {
            return;
        }
        PayAfterPrizeInfo data = response.getData();
        if (NumberUtils.parseInt(data.getNum()) <= 0) return;
        ActivityDrawDialog activityDrawDialog = ActivityDrawDialog.newInstance(data);
        getChildFragmentManager().beginTransaction()
                .add(activityDrawDialog, activityDrawDialog.getClass().getName())
                .commitAllowingStateLoss();
    }

    @Override
    public void showFollowBet(ApiResponse<TjFollowBetInfo> response) {
        // On an error the guess row keeps whatever visibility it had before.
        if (!response.hasError()) {
            followBetInfo = response.getData();
            if (followBetInfo.isShow()) {
                mGuessLl.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(followBetInfo.getIcon())) {
                    mGuessIconIv.setVisibility(View.GONE);
                } else {
                    mGuessIconIv.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayWithPlaceholder(followBetInfo.getIcon(), mGuessIconIv, R.drawable.bg_default_header_small);
                }
                mGuessTipsTv.setText(followBetInfo.getInfoText(getContext()));
                // Selecting the tips view lets it run its marquee, if the layout uses one.
                mGuessTipsTv.setSelected(true);
                // The guess button is shown only when betting is allowed. Its label says whether a
                // bet was already made.
                mGuessTv.setVisibility(followBetInfo.isCanBet() ? View.VISIBLE : View.GONE);
                mGuessTv.setText(followBetInfo.isBet() ? "竞猜记录" : "竞猜");
            } else {
                mGuessLl.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Called after a related sensitive item is paid for. It reloads like onPaySuccess and sets
     * RESULT_OK, so a screen that opened this one for a result reloads as well.
     */
    @Override
    public void onComplete() {
        //刷新
        presenter.loadDetail();
        presenter.loadPayAfterPrize();
        getActivity().setResult(Activity.RESULT_OK);
    }

    /**
     * Redirects to login when needed. The presenter gets the current follow state so it can choose
     * between following and unfollowing.
     */
    private void followExpert() {
        if (!AppHelper.checkLoginOrRedirect(getActivity())) {
            return;
        }
        TjDetailInfo.ExpertEntity expert = detailInfo.getExpert();
        if (expert == null) {
            return;
        }
        String expertId = expert.getExpertId();
        presenter.follow(mAttentionIv.isSelected(), expertId);
    }

    /**
     * Purchase needs a login first. For freeType 1 it also needs a bound mobile number, and
     * without one the bind dialog opens and the purchase stops.
     */
    private void buyProduct() {
        if (!AppHelper.checkLoginOrRedirect(getActivity())) {
            return;
        }
        //先判断绑定手机号码
        if (TextUtils.isEmpty(UserManager.getInstance().getUser(getContext()).getMobile()) && freeType == 1) {
            // The dialog is shown with the parent fragment manager, not this fragment's child
            // manager.
            BindMobileDialog.newInstance(false).show(getFragmentManager(), "bindMobileDialog");
            return;
        }

        TjDetailInfo.TjEntity tj = detailInfo.getTj();
        if (tj == null) {
            return;
        }
        // PayManager is set up with the URL type, product id and free type before payWithManager
        // starts. The product's price is passed as a string.
        betActionHelper.setUrlType(2)
                .setProductId(tj.getProductId())
                .setFree(freeType);
        betActionHelper.payWithManager("1", tj.getProductId(), tj.getMessageId(), "", String.valueOf(tj.getPrice()), getChildFragmentManager());
    }

    /**
     * 刷新内容
     */
    private void refreshContent() {
        // Runs only from showDetail, after detailInfo has been replaced. The share provider gets
        // the title and share data only if it was set before this point.
        payHelper.start();
        if (shareInfoProvider != null) {
            shareInfoProvider.onShareError(detailInfo.getTitle());
            shareInfoProvider.onShare(detailInfo.getShare());
        }
        updateExpertInfo();
        updateBuyInfo();
        updateRelationList();
        // updateBargain runs after updateBuyInfo on purpose. While bargaining, it replaces the buy
        // button text and may reset the countdown, so the bargain values win over the plain
        // purchase values.
        updateBargain();
        mAudioPlayBtn.setText("点击播放音频");
    }

    private void updateBargain() {
        // Each refresh hides the bargain price first. Only the bargaining status shows it again.
        bargain = detailInfo.getBargain();
        mBargainPriceTv.setVisibility(View.INVISIBLE);
        // An empty status hides the whole bargain row.
        if (bargain == null || TextUtils.isEmpty(bargain.getStatus())) {
            mBargainLl.setVisibility(View.GONE);
            return;
        }
        mBargainLl.setVisibility(View.VISIBLE);
        mBargainMoreTv.setText("免费领取更多");
        String limit = bargain.getLimit();
        // A non-empty limit takes over the countdown that updateBuyInfo may have set.
        if (!TextUtils.isEmpty(limit)) {
            updateCountDown(limit);
        }
        switch (bargain.getStatus()) {
            case BargainEntity.BARGAIN_STATUS_NOT_START:
                mBargainStatusTv.setText("砍价免费领取");
                mBargainDescTv.setVisibility(View.VISIBLE);
                mBargainDescTv.setText(String.format("已有%s人成功领取", bargain.getPerson()));
                break;
            case BargainEntity.BARGAIN_STATUS_BARGAINING:
                // The derate value is placed into the format. For example, "5" gives the status
                // text "减免5V" and the price text "砍价减免5V".
                String derate = String.format("减免%sV", bargain.getDerate());
                mBargainStatusTv.setText(derate);
                mBargainDescTv.setVisibility(View.GONE);
                mBargainPriceTv.setVisibility(View.VISIBLE);
                mBargainPriceTv.setText("砍价" + derate);
                // While bargaining, the buy button shows the bargain price instead of the label
                // from updatePriceInfo.
                mBuyTv.setText(getString(R.string.global_price_unit, bargain.getPrice()));
                break;
            case BargainEntity.BARGAIN_STATUS_FINISH:
                mBargainStatusTv.setText("砍价成功！");
                mBargainDescTv.setVisibility(View.VISIBLE);
                mBargainDescTv.setText("您可直接点击现有推介查看或自动接收下一场推介");
                break;
        }
    }

    /**
     * Fills the title and the expert card. With no expert the card is hidden. With no tj entity
     * the product name and grade are not touched and keep their earlier values.
     */
    private void updateExpertInfo() {
        mTitleTv.setText(detailInfo.getTitle());
        TjDetailInfo.ExpertEntity expert = detailInfo.getExpert();
        TjDetailInfo.TjEntity tj = detailInfo.getTj();
        if (expert == null) {
            mExpertLl.setVisibility(View.GONE);
        } else {
            mExpertLl.setVisibility(View.VISIBLE);
            ImageLoader.displayCircle(expert.getHead(), mIconIv);
            mExpertNameTv.setText(expert.getExpertName());
            mAttentionIv.setSelected(expert.isAttention());
            mExpertDescTv.setText(expert.getIntroduction());
            if (TextUtils.isEmpty(expert.getRecommendRank())) {
                mRecommendLl.setVisibility(View.GONE);
            } else {
                mRecommendLl.setVisibility(View.VISIBLE);
                mStartView.setStar(NumberUtils.parseInt(expert.getRecommendRank()));
            }
            // Posting the check makes the line count read after the text has been laid out. Before
            // layout, getLineCount returns 0.
            mExpertDescTv.post(new Runnable() {
                @Override
                public void run() {
                    int lineCount = mExpertDescTv.getLineCount();

                    // INVISIBLE keeps the fold icon's space in the layout, so the row does not
                    // shift when it appears.
                    mFoldIv.setVisibility(lineCount > 2 ? View.VISIBLE : View.INVISIBLE);

                }
            });
            if (tj == null) {
                return;
            }
            //产品名已包含专家名时，只显示产品名
            if (!TextUtils.isEmpty(expert.getExpertName())
                    && !TextUtils.isEmpty(tj.getProductName())
                    && tj.getProductName().contains(expert.getExpertName())) {
                mExpertNameTv.setText(tj.getProductName());
            } else {
                mExpertNameTv.append(String.format(" %s", tj.getProductName()));
            }
            if (TextUtils.isEmpty(tj.getGradeName())) {
                mGradeTv.setVisibility(View.GONE);
            } else {
                mGradeTv.setVisibility(View.VISIBLE);
                mGradeTv.setText(tj.getGradeName());
                // Three known grade names each pick their own background. Any other grade keeps
                // the background it had before.
                switch (tj.getGradeName()) {
                    case "重心":
                        mGradeTv.setBackgroundResource(R.drawable.shape_solid_main_stroke_white_r2);
                        break;
                    case "精华":
                        mGradeTv.setBackgroundResource(R.drawable.shape_solid_blue_stroke_white_r2);
                        break;
                    case "绝杀":
                        mGradeTv.setBackgroundResource(R.drawable.shape_solid_red_stroke_white_r2);
                        break;
                }
            }
        }
    }

    private void updateBuyInfo() {
        TjDetailInfo.BuyInfoEntity buyInfo = detailInfo.getBuyInfo();
        // With no buy info the page switches to the error state and nothing below is updated.
        if (buyInfo == null) {
            statusView.showError();
            return;
        }
        List<TjLabelItem> labels = buyInfo.getLabels();
        if (labels.isEmpty()) {
            mLabelLl.setVisibility(View.GONE);
            mLabelDivider.setVisibility(View.GONE);
        } else {
            mLabelLl.setVisibility(View.VISIBLE);
            mLabelDivider.setVisibility(View.VISIBLE);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            int defaultColor = ContextCompat.getColor(getContext(), R.color.recommend_win_red);
            // Each label is coloured with its own colour, or the default red if that colour cannot
            // be parsed, and is followed by a space. Labels A and B give "A B ", with each span
            // covering only its own name.
            for (TjLabelItem labelItem : labels) {
                @ColorInt int color = SpanUtil.parseColor(labelItem.getColor(), defaultColor);
                String text = String.format("%s", labelItem.getName());
                spannableStringBuilder.append(text);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(color), spannableStringBuilder.length() - text.length(), spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.append(" ");
            }
            mLabelTv.setText(spannableStringBuilder);
        }
        boolean isBuy = buyInfo.isBuy();
        // Bought: the pay row is hidden and the content, matches, tj info and optional review are
        // shown. HTML images report taps to onImageClick.
        if (isBuy) {
            mPayLl.setVisibility(View.GONE);
            mContentTv.setVisibility(View.VISIBLE);
            // The audio button is shown only when an audio URL exists.
            if (TextUtils.isEmpty(detailInfo.getAudioUrl())) {
                //没有音频地址时，就不显示播放按钮
                mAudioPlayBtn.setVisibility(View.GONE);
            } else {
                mAudioPlayBtn.setVisibility(View.VISIBLE);
                mAudioPlayBtn.setMediaUrl(detailInfo.getAudioUrl());
            }
            TjDetailInfo.TjEntity tj = detailInfo.getTj();
            // Without a tj entity there is nothing to show, so the content views stay hidden even
            // though the item is bought.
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
                updateMatchList();
                if (tj.isShowReview() && !TextUtils.isEmpty(tj.getReview())) {
                    mReviewLl.setVisibility(View.VISIBLE);
                    ImageHtmlHelper.setHtmlText(mReviewTv, tj.getReview(), this);
                } else {
                    mReviewLl.setVisibility(View.GONE);
                }
            }
        } else {
            // Not bought: the paid content is hidden, and the pay row gets a countdown, the price
            // and the score statistics.
            mAudioPlayBtn.setVisibility(View.GONE);
            mMatchRv.setVisibility(View.GONE);
            mContentTv.setVisibility(View.GONE);
            mTjInfoTv.setVisibility(View.GONE);
            mReviewLl.setVisibility(View.GONE);
            mPayLl.setVisibility(View.VISIBLE);
            updateCountDown(buyInfo.getLimit());
            // The buy-score text is hidden when it is empty or when freeType is 1. INVISIBLE keeps
            // its space.
            if (TextUtils.isEmpty(buyInfo.getBuyScoreInfo()) || freeType == 1) {
                mBuyScoreTv.setVisibility(View.INVISIBLE);
            } else {
                mBuyScoreTv.setVisibility(View.VISIBLE);
                mBuyScoreTv.setText(buyInfo.getBuyScoreInfo());
            }
            updatePriceInfo(buyInfo);
            updateScoreInfo();
        }
        // The prize dialog opens on every refresh whose buy info has a prize image, not only the
        // first one.
        if (!TextUtils.isEmpty(buyInfo.getPrizeImg())) {//显示中奖弹窗
            new PayPrizeManager(getContext()).showPrizeDialog(getChildFragmentManager(), buyInfo.getPrizeImg());
        }
        if (TextUtils.isEmpty(buyInfo.getTip())) {
            mDescTipsTv.setVisibility(View.GONE);
        } else {
            mDescTipsTv.setVisibility(View.VISIBLE);
            mDescTipsTv.setText(buyInfo.getTip());
        }
    }

    /**
     * Builds the line "文章价值", then the price in the main colour, then the original price at 12dp
     * in grey with a strikethrough if there is one, then the call to action.
     */
    private void updatePriceInfo(TjDetailInfo.BuyInfoEntity buyInfo) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("文章价值");
        String pre = getString(R.string.global_price_unit, buyInfo.getPrice());
        SpannableString oldSPrice = new SpannableString(pre);
        oldSPrice.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.main_color)), 0, pre.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(oldSPrice);
        if (!TextUtils.isEmpty(buyInfo.getOriginalPrice())) {
            spannableStringBuilder.append(" ");
            String newPrice = getString(R.string.global_price_unit, buyInfo.getOriginalPrice());
            SpannableString newPriceSpan = new SpannableString(newPrice);
            // The true argument makes 12 a dp size, not pixels.
            newPriceSpan.setSpan(new AbsoluteSizeSpan(12, true), 0, newPrice.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            newPriceSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.text_color_4)), 0, newPrice.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            newPriceSpan.setSpan(new StrikethroughSpan(), 0, newPrice.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(newPriceSpan);
        }
        spannableStringBuilder.append(", 立即领取查看");
        String priceTip;
        // The label follows a fixed order: free comes first, then present, then buy.
        if (buyInfo.isShowFree()) {
            priceTip = "免费领取";
        } else if (buyInfo.isPresent()) {
            priceTip = "领取";
        } else {
            priceTip = "购买";
        }
        mBuyTv.setText(priceTip);
        mPriceTv.setText(spannableStringBuilder);
    }

    private void updateScoreInfo() {
        TjDetailInfo.ScoreEntity score = detailInfo.getScore();
        // With no score data the history row is hidden. Otherwise the rate, series and profit
        // strings are shown as they are.
        if (score == null) {
            mHistoryLlc.setVisibility(View.GONE);
        } else {
            mHistoryLlc.setVisibility(View.VISIBLE);
            mWinRateTv.setText(score.getRate());
            mRedSeriesTv.setText(score.getSeries());
            mProfitTv.setText(score.getProfit());
        }
    }

    private void updateMatchList() {
        List<TjDetailInfo.MatchEntity> matches = detailInfo.getMatch();
        // The adapter's items are replaced with the match list.
        matchAdapter.setItems(matches);
    }

    private void updateRelationList() {
        List<TjListItem> relations = detailInfo.getRelationTj();
        // An empty list hides the section without clearing the adapter's old items.
        if (relations.size() == 0) {
            mRelationLl.setVisibility(View.GONE);
        } else {
            mRelationLl.setVisibility(View.VISIBLE);
            relatedAdapter.setItems(relations);
        }
    }

    private void updateCountDown(String timeStamp) {
        // The timestamp is in seconds and is turned into milliseconds. For example, "90" becomes
        // 90000.
        long time = NumberUtils.parseLong(timeStamp) * 1000L;
        // The row is hidden for an empty string, or when the value is not positive and
        // CalendarUtils reports it as before now. Any other value is passed to the countdown view.
        if (TextUtils.isEmpty(timeStamp) || (time <= 0 && CalendarUtils.isBeforeNow(time))) {
            mTimeLl.setVisibility(View.GONE);
        } else {
            mTimeLl.setVisibility(View.VISIBLE);
            mCountDownView.setTime(time);
        }
    }

    @Override
    public void setPresenter(TjDetailContract.DetailPresenter presenter) {
        // Replaces the presenter that onCreate built. Every later call goes to the new one.
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        // One dialog is created lazily and reused. If it is already added it is shown, otherwise
        // it is added under the "loading" tag.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (loadingDialog.isAdded()) {
            ft.show(loadingDialog);
        } else {
            ft.add(loadingDialog, "loading");
        }
        // Committed allowing state loss, so a load that starts after the state is saved does not
        // throw.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void showDetail(ApiResponse<TjDetailInfo> response) {
        // The refresh indicator is turned off for both success and error.
        mRefreshLayout.setRefreshing(false);
        if (response.hasError()) {
            // The error page replaces the page only when no content is on screen yet. A failed
            // refresh keeps the old content and only shows a toast.
            if (statusView.getState() != LoadStatusView.STATE_CONTENT) {
                statusView.showError();
            }
            ToastUtil.getInstance(getContext()).show(response.getMessage());
        } else {
            statusView.showContent();
            // detailInfo has to be set before refreshContent, because every update method reads
            // it.
            detailInfo = response.getData();
            refreshContent();
        }

    }

    /**
     * Reloads the detail and the post-payment prize. RESULT_OK lets a screen that opened this one
     * for a result reload too.
     */
    @Override
    public void onPaySuccess(BstProductInfoItem product) {
        //刷新
        presenter.loadDetail();
        presenter.loadPayAfterPrize();
        //发送结果
        getActivity().setResult(Activity.RESULT_OK);
    }

    /**
     * Has to be set before a detail arrives. Otherwise the share data only reaches the provider on
     * the next successful load.
     */
    public void setShareInfoProvider(TjDetailContract.ShareCallback shareInfoProvider) {
        this.shareInfoProvider = shareInfoProvider;
    }

    /**
     * The argument keys match the ones read in onCreate. A missing bundle falls back to an empty
     * id and zeros.
     */
    public static AnalysisDetailFragment newInstance(String id, int freeType, int src) {
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putInt("free", freeType);
        args.putInt("src", src);
        AnalysisDetailFragment fragment = new AnalysisDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onImageClick(String url, View v) {
        // Called by image spans in the HTML content and review. It opens the tapped image's URL in
        // the image browser.
        startActivity(ImageBrowserActivity.createIntent(getContext(), url));
    }

    @Override
    public void onItemClick(TjListItem data, int pos) {
        // Opened for a result, so returning with RESULT_OK reloads this page through
        // onActivityResult.
        startActivityForResult(AnalysisDetailActivity.createIntent(getContext(), data.getId()), REQUEST_CODE_DETAIL);
    }

    @Override
    public void confirm(int score, String term) {
        // The term argument is ignored. Only the score is submitted.
        presenter.submitGuess(score);
    }

    /**
     * The class is static and holds the fragment through a WeakReference, so a ShareFragment that
     * lives longer does not keep this fragment in memory. If the fragment has been collected,
     * completion does nothing.
     */
    static class WeakShareCallback implements ShareFragment.ShareCallback {
        WeakReference<AnalysisDetailFragment> fragmentRef;

        WeakShareCallback(AnalysisDetailFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onShareComplete() {
            if (fragmentRef.get() != null) {
                fragmentRef.get().presenter.checkBargain();
            }
        }
    }

}
