/*
 * Shows the invitation screen: invite counters, a match-guess card, a cash coupon, a horizontal
 * row of prizes and rule text, all filled from one ShareInviteInfo that the presenter passes to
 * showInviteInfo. onCreate builds the LoadStatusView wrapper and the presenter, and onCreateView
 * inflates the layout inside that wrapper and binds the views. initData then sets up the prize
 * list before calling presenter.start(), so views and adapter exist before any data arrives.
 * Tapping a prize stores it in selectedPrize and asks the presenter to claim it, and
 * showReceiveResult later marks that stored entry as received. The fields selectedPrize and tjInfo
 * carry state between the binding code, the click handlers and the presenter callbacks.
 */
package com.lansator.bst.biz.share.invitation;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.home.user.balance.UserBalanceActivity;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.biz.share.invitation.user.ShareInviterListActivity;
import com.lansator.bst.model.share.ShareInviteInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.image.RoundedCornerTransform;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.LoadingDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分享邀请 页面
 */
public class InvitationFragment extends BaseFragment implements ShareInvitationContract.InvitationView, LoadStatusView.OnRetryListener ,ConsumeProgressItemDelegate.PrizeClickListener{

    /**
     * Created in onCreate with this view passed in; setPresenter can replace it afterwards.
     */
    private ShareInvitationContract.InvitationPresenter presenter;

    @BindView(R.id.invite_num_tv)
    TextView mInviteNumTv;
    @BindView(R.id.get_cash_tv)
    TextView mGetCashTv;
    @BindView(R.id.consumption_tv)
    TextView mConsumptionTv;
    @BindView(R.id.match_info_tv)
    TextView mMatchInfoTv;
    @BindView(R.id.home_team_iv)
    ImageView mHomeTeamIv;
    @BindView(R.id.home_team_tv)
    TextView mHomeTeamTv;
    @BindView(R.id.date_tv)
    TextView mDateTv;
    @BindView(R.id.against_team_iv)
    ImageView mAgainstTeamIv;
    @BindView(R.id.against_team_tv)
    TextView mAgainstTeamTv;
    @BindView(R.id.score_tv)
    TextView mScoreTv;
    @BindView(R.id.expert_img_iv)
    ImageView mExpertImgIv;
    @BindView(R.id.expert_content_tv)
    TextView mExpertContentTv;
    @BindView(R.id.collect_result_tv)
    TextView mCollectResultTv;
    @BindView(R.id.guess_layout)
    LinearLayout mGuessLayout;
    @BindView(R.id.guess_correct_img_iv)
    ImageView mGuessCorrectImgIv;
    @BindView(R.id.guess_correct_content_tv)
    TextView mGuessCorrectContentTv;
    @BindView(R.id.product_img_iv)
    ImageView mProductImgIv;
    @BindView(R.id.product_name_tv)
    TextView mProductNameTv;
    @BindView(R.id.product_type_tv)
    TextView mProductTypeTv;
    @BindView(R.id.product_match_tv)
    TextView mProductMatchTv;
    @BindView(R.id.product_recommend_tv)
    TextView mProductRecommendTv;
    @BindView(R.id.guess_correct_layout)
    LinearLayout mGuessCorrectLayout;
    @BindView(R.id.guess_correct_award_tv)
    TextView mGuessCorrectAwardTv;
    @BindView(R.id.guess_correct_award_no_tj_tv)
    TextView mGuessCorrectAwardNoTjTv;
    @BindView(R.id.unqualified_no_tj_tv)
    TextView mUnqualifiedNoTjTv;
    @BindView(R.id.guess_correct_tj_layout)
    RelativeLayout mGuessCorrectTjLayout;
    @BindView(R.id.tj_correct_iv)
    ImageView mGuessTjCorrectIv;
    @BindView(R.id.unqualified_tv)
    TextView mUnqualifiedTv;
    @BindView(R.id.guess_miss_img_iv)
    ImageView mGuessMissImgIv;
    @BindView(R.id.guess_miss_content_tv)
    TextView mGuessMissContentTv;
    @BindView(R.id.guess_miss_layout)
    LinearLayout mGuessMissLayout;
    @BindView(R.id.cash_coupon_tv)
    TextView mCashCouponTv;
    @BindView(R.id.award_list_rv)
    RecyclerView mAwardListRv;
    @BindView(R.id.rule_tv)
    TextView mRuleTv;
    @BindView(R.id.extra_layout)
    FrameLayout mExtraLayout;
    @BindView(R.id.prize_layout)
    FrameLayout mPrizeLayout;

    /**
     * Created lazily on the first showLoading and reused, so showLoading and hideLoading always
     * act on the same dialog instance.
     */
    private LoadingDialog loadingDialog;
    /**
     * Holds the prize entries shown in mAwardListRv; bindPrizes replaces its whole content on each
     * bind.
     */
    private LoadMoreDelegationAdapter adapter;

    /**
     * Built in onCreate because onCreateView inflates the layout through it; it also records
     * whether content or the error view is showing.
     */
    private LoadStatusView stateView;
    @Override
    public void initData() {
        super.initData();
        // A horizontal layout that reports it cannot scroll vertically, so vertical drags over the
        // prize row are not handled by the RecyclerView.
        mAwardListRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        adapter = new LoadMoreDelegationAdapter(false, null);
        // The delegate draws each prize, and registering this fragment as its listener routes
        // prize taps to onPrizeClick.
        ConsumeProgressItemDelegate itemDelegate=new ConsumeProgressItemDelegate(getActivity());
        itemDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(itemDelegate);
        mAwardListRv.setAdapter(adapter);

        // Runs last so the adapter is ready before any showInviteInfo call reaches bindPrizes.
        presenter.start();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before onCreateView, which calls setContentById on it.
        stateView = new LoadStatusView.Builder(getContext()).build();
        stateView.setOnRetryListener(this);
        presenter = new InvitationPresenterImpl(this);
    }

    @Override
    public void setPresenter(ShareInvitationContract.InvitationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showInviteInfo(ShareInviteInfo info) {
        // Switching to content first matters: once the state is STATE_CONTENT, showLoadError no
        // longer replaces the screen.
        stateView.showContent();
        bindInviteInfo(info);
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog();
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // A dialog that is already added is only shown again, because adding the same fragment a
        // second time throws IllegalStateException; commitAllowingStateLoss avoids a crash if this
        // runs after the state has been saved.
        if (loadingDialog.isAdded()) {
            ft.show(loadingDialog);
        } else {
            ft.add(loadingDialog, "dialog");
        }
        ft.commitAllowingStateLoss();
    }

    @Override
    public void hideLoading() {
        // Does nothing if showLoading was never called.
        if (loadingDialog != null)
            loadingDialog.dismissAllowingStateLoss();
    }

    @Override
    public void showReceiveResult(boolean result, String msg) {
        // The message is shown for both success and failure.
        ToastUtil.getInstance(getActivity()).show(msg);
        if (result) {
            // selectedPrize is the entry last tapped in onPrizeClick; its status is set to
            // received and the whole list is redrawn.
            if(selectedPrize!=null) {
                // 领取成功刷新一下 领取状态
                selectedPrize.setStatus(ShareInviteInfo.PRIZE_STATUS_RECEIVED);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showLoadError() {
        // The error view appears only if no content has been shown yet, so a failed reload keeps
        // the earlier data on screen.
        if(stateView.getState()!=LoadStatusView.STATE_CONTENT) {
            stateView.showError();
        }
    }

    @Override
    public void onRetry() {
        // Retry reruns the same initial load as initData.
        presenter.start();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated into the state view, and the returned view becomes this
        // fragment's root and the source for view binding.
        View contentView = stateView.setContentById(R.layout.fragment_invitation);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Tells the presenter the view is gone once the view hierarchy is destroyed.
        presenter.onDetach();
    }

    @OnClick({R.id.invitation_num_layout, R.id.get_cash_layout, R.id.guess_correct_tj_layout})
    public void onViewClicked(View view) {
        // The ids match the three views bound to this method by @OnClick.
        switch (view.getId()) {
            //邀请数量
            case R.id.invitation_num_layout:
                startActivity(new Intent(getActivity(), ShareInviterListActivity.class));
                break;
            //我的现金
            case R.id.get_cash_layout:
                startActivity(new Intent(getActivity(), UserBalanceActivity.class));
                break;
            //推荐信息
            case R.id.guess_correct_tj_layout:
                // Opens the product page only if the login check passes and bindGuessCorrect
                // stored a recommendation; tjInfo stays null until then.
                if (AppHelper.checkLoginOrRedirect(getActivity()) && tjInfo!=null){
                    startActivity(BstProductDetailActivity.createIntent(getActivity(), NumberUtils.toInt(tjInfo.getProduct_id())));
                }
                break;
        }
    }

    /**
     * 绑定邀请信息
     *
     * @param info
     */
    private void bindInviteInfo(ShareInviteInfo info) {
        // 绑定 我的邀请
        ShareInviteInfo.MyInviteEntity myInvite = info.getMy_invite();
        // With no my_invite data, the counters keep whatever text they already had.
        if (myInvite != null) {
            bindMyInvite(myInvite);
        }

        ShareInviteInfo.ExtraEntity extra = info.getExtra();
        // The whole match and guess section is hidden when there is no extra data.
        if(extra==null) {
            mExtraLayout.setVisibility(View.GONE);
        }else {
            mExtraLayout.setVisibility(View.VISIBLE);
            // 绑定 比赛信息
            bindMatchInfo(extra);
        }

        //绑定现金卷
        if(!TextUtils.isEmpty(info.getCurCoupon())) {
            // For example, a coupon of "20" is shown as "20元"; if it is empty or null, the
            // previous text stays.
            mCashCouponTv.setText(String.format("%s元",info.getCurCoupon()));
        }


        // 绑定 现金进度
        ShareInviteInfo.MyPrizeEntity myPrize = info.getMy_prize();
        // The prize row is hidden when there is no my_prize data.
        if(myPrize==null){
            mPrizeLayout.setVisibility(View.GONE);
        }else{
            mPrizeLayout.setVisibility(View.VISIBLE);
            bindPrizes(myPrize);
        }

        //说明
        if(!TextUtils.isEmpty(info.getRule())) {
            // Turns each two-character backslash-n sequence in the rule text into a real line
            // break, so "a\\nb" is shown on two lines.
            String ruleStr=info.getRule().replace("\\n","\n");
            mRuleTv.setText(ruleStr);
        }
    }

    /**
     * 绑定 现金进度
     *
     * @param myPrize
     */
    private void bindPrizes(ShareInviteInfo.MyPrizeEntity myPrize) {
        // Clearing first makes a repeated load replace the list instead of appending to it.
        adapter.clearItems();
        List<ShareInviteInfo.PrizesEntity> prizes = myPrize.getPrizes();
        adapter.addItems(prizes);
    }

    /**
     * 绑定 比赛信息
     *
     * @param extra
     */
    private void bindMatchInfo(ShareInviteInfo.ExtraEntity extra) {
        ShareInviteInfo.MatchEntity match = extra.getMatch();
        // When match is null, the header is left as it was, but the guess panels below are still
        // reset and chosen.
        if(match!=null) {
            mMatchInfoTv.setText(match.getLeague());
            loadImage(match.getHteam_icon(),mHomeTeamIv,50);
            loadImage(match.getAteam_icon(),mAgainstTeamIv,50);
            mHomeTeamTv.setText(match.getHteam_name());
            mAgainstTeamTv.setText(match.getAteam_name());
            mDateTv.setText(match.getMatch_time());
            // While the guess is still open, "VS" is shown in place of the score.
            mScoreTv.setText(TextUtils.equals(extra.getStatus(),ShareInviteInfo.EXTRA_STATUS_PLAYING)?"VS":match.getScore());
        }

        // All guess panels are hidden first so that only the one matching the current status
        // becomes visible; an empty or unknown status leaves all of them hidden.
        mGuessLayout.setVisibility(View.GONE);
        mGuessCorrectLayout.setVisibility(View.GONE);
        mGuessCorrectAwardTv.setVisibility(View.GONE);
        mUnqualifiedTv.setVisibility(View.GONE);
        mGuessMissLayout.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(extra.getStatus())){
            switch (extra.getStatus()){
                // 竞猜中
                case ShareInviteInfo.EXTRA_STATUS_PLAYING :
                    bindGuessHit(extra);
                    break;
                // 竞猜对
                case ShareInviteInfo.EXTRA_STATUS_CORRECT :
                    bindGuessCorrect(extra);
                    break;
                // 竞猜错
                case ShareInviteInfo.EXTRA_STATUS_MISS :
                    bindGuessMiss(extra);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 绑定 我的邀请
     *
     * @param myInvite
     */
    private void bindMyInvite(ShareInviteInfo.MyInviteEntity myInvite) {
        mInviteNumTv.setText(myInvite.getNum());
        mGetCashTv.setText(myInvite.getTotal());
        mConsumptionTv.setText(myInvite.getConsume());
    }

    /**
     * 竞猜中
     *
     * @param extra
     */
    private void bindGuessHit(ShareInviteInfo.ExtraEntity extra) {
        mGuessLayout.setVisibility(View.VISIBLE);
        ShareInviteInfo.ExpertEntity expert = extra.getExpert();
        if (expert != null) {
            loadImage(expert.getHead(),mExpertImgIv,36);
            mExpertContentTv.setText(expert.getMsg());
            // For a prize of "5元" this gives "若猜对，现有现金券加奖[5元]！", passed to SpanUtil with a single
            // red color; the line is only set when expert is not null.
            Spanned spanned = SpanUtil.getColorSpanned(String.format("若猜对，现有现金券加奖[%s]！", extra.getPrize()),new int[]{ContextCompat.getColor(getActivity(),R.color.red_bounced)});
            mCollectResultTv.setText(spanned);
        }
    }

    /**
     * 竞猜正确
     *
     * @param extra
     */
    private void bindGuessCorrect(ShareInviteInfo.ExtraEntity extra) {
        mGuessCorrectLayout.setVisibility(View.VISIBLE);
        // 专家提示
        ShareInviteInfo.ExpertEntity expert = extra.getExpert();
        if (expert != null) {
            loadImage(expert.getHead(), mGuessCorrectImgIv,36);
            mGuessCorrectContentTv.setText(expert.getMsg());
        }

        // 拥有现金券信息
        Spanned spanned = SpanUtil.getColorSpanned(String.format("您现有现金券加奖：[%s]", extra.getPrize()),new int[]{ContextCompat.getColor(getActivity(),R.color.red_bounced)});
        // The same spanned text goes into both award views; whether a recommendation exists
        // decides which of them is shown.
        mGuessCorrectAwardTv.setText(spanned);
        mGuessCorrectAwardNoTjTv.setText(spanned);

        // Every result view is reset before the four-way choice below, so nothing from an earlier
        // bind stays visible.
        mUnqualifiedTv.setVisibility(View.GONE);
        mUnqualifiedNoTjTv.setVisibility(View.GONE);
        mGuessCorrectAwardTv.setVisibility(View.GONE);
        mGuessCorrectAwardNoTjTv.setVisibility(View.GONE);
        // 推荐信息
        tjInfo = extra.getTj();
        // Four outcomes: no recommendation and qualified shows the no-recommendation award; no
        // recommendation and not qualified shows the no-recommendation unqualified text; with a
        // recommendation, it is either the award or the unqualified text.
        if (tjInfo == null) {
            mGuessCorrectTjLayout.setVisibility(View.GONE);
            if (extra.hasQualified()){
                // 有资格
                mGuessCorrectAwardNoTjTv.setVisibility(View.VISIBLE);
            }else {
                // 无资格
                mUnqualifiedNoTjTv.setVisibility(View.VISIBLE);
            }
        } else {
            mGuessCorrectTjLayout.setVisibility(View.VISIBLE);
            mGuessCorrectAwardNoTjTv.setVisibility(View.GONE);
            // 产品推荐 信息
            Glide.with(this).load(tjInfo.getHead_url())
                    .transform(new BitmapTransformation[]{new CenterCrop(getActivity()), new RoundedCornerTransform(getActivity(), 4)})
                    .error(R.drawable.imgdefault)
                    .placeholder(R.drawable.imgdefault)
                    .dontAnimate()
                    .into(mProductImgIv);
            mProductNameTv.setText(tjInfo.getProduct_name());
            mProductTypeTv.setText(tjInfo.getTj_type());
            mProductMatchTv.setText(String.format("%s  %s", tjInfo.getMatch(), tjInfo.getMatch_time()));
            mProductRecommendTv.setText(tjInfo.getTj());
            // The correct marker is shown only when the recommendation itself was right.
            mGuessTjCorrectIv.setVisibility(tjInfo.correct()? View.VISIBLE: View.GONE);
            // 推荐竞猜结果
            if (extra.hasQualified()){
                // 有资格
                mGuessCorrectAwardTv.setVisibility(View.VISIBLE);
            }else {
                // 无资格
                mUnqualifiedTv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 竞猜错误
     *
     * @param extra
     */
    private void bindGuessMiss(ShareInviteInfo.ExtraEntity extra){
        mGuessMissLayout.setVisibility(View.VISIBLE);
        // 专家提示
        ShareInviteInfo.ExpertEntity expert = extra.getExpert();
        if (expert != null) {
            loadImage(expert.getHead(), mGuessMissImgIv,36);
            mGuessMissContentTv.setText(expert.getMsg());
        }
    }

    /**
     * 载入图片
     *
     * @param imgUrl
     * @param imageView
     * @param width
     */
    private void loadImage(String imgUrl, ImageView imageView, int width) {
        // The third argument is passed to RoundedCornerTransform; callers pass 50 for team icons
        // and 36 for expert heads, and the default header image is used while loading and on
        // error.
        Glide.with(this).load(imgUrl)
                .bitmapTransform(new Transformation[]{new RoundedCornerTransform(getActivity(), width)})
                .error(R.drawable.bg_default_header_small)
                .placeholder(R.drawable.bg_default_header_small)
                .crossFade()
                .into(imageView);
    }

    /**
     * Set on every prize tap, even for prizes that cannot be claimed.
     */
    private ShareInviteInfo.PrizesEntity selectedPrize;
    private ShareInviteInfo.TjEntity tjInfo;

    @Override
    public void onPrizeClick(final ShareInviteInfo.PrizesEntity model) {
        // Stored before the status check, so tapping a prize that cannot be claimed still changes
        // which entry showReceiveResult updates.
        this.selectedPrize=model;
        // Only prizes in the unreceived state go on to be claimed.
        if(!TextUtils.equals(model.getStatus(),ShareInviteInfo.PRIZE_STATUS_UNRECEIVED)){
            return;
        }

        // 类型为 2 时需填写收件信息
        if (TextUtils.equals(model.getType(), ShareInviteInfo.PRIZE_TYPE_KIND)) {
            final FillRecipientInfoDialog dialog = new FillRecipientInfoDialog();
            dialog.setSubmitListener(new FillRecipientInfoDialog.SubmitListener() {
                @Override
                public void onSubmit(String userName, String mobile, String postAddress, String size) {
                    // The dialog closes first, then the form fields go to the presenter under the
                    // keys name, mobile, address and yardage.
                    dialog.dismissAllowingStateLoss();
                    Map<String, String> map = new HashMap<>();
                    map.put("name", userName);
                    map.put("mobile", mobile);
                    map.put("address", postAddress);
                    map.put("yardage", size);
                    presenter.receivePrize(map, model);
                }
            });
            // Added through the child fragment manager with its class name as tag;
            // commitAllowingStateLoss avoids a crash after the state has been saved.
            getChildFragmentManager().beginTransaction().add(dialog, FillRecipientInfoDialog.class.getName()).commitAllowingStateLoss();
        } else {
            // Other prize types are claimed at once with an empty parameter map.
            presenter.receivePrize(new HashMap<String, String>(), model);
        }
    }


}
