/*
 * Shows one match's header (teams, scores, date, league, follow state and a likes bar) above a
 * two-tab pager of MatchActuaryAnalyzeFragment pages, given ai_type "20" and "21". The match id
 * and type come from the arguments set in newInstance and are read in onCreate, which also builds
 * the load-status view and a MatchInfoPresenterImpl. initData builds the pager and calls
 * presenter.start(), and the presenter answers through the MatchInfoView callbacks that fill the
 * header, show or dismiss the loading dialog, or switch the status view to error. Icon clicks go
 * to the presenter after a login check and return through onTeamSupportResult and
 * onAttentionResult.
 */
package com.lansator.bst.biz.homepage.ai.detail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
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

import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.match.MatchInfoContract;
import com.lansator.bst.biz.match.MatchInfoPresenterImpl;
import com.lansator.bst.model.home.match.MatchInfoTab;
import com.lansator.bst.model.home.match.TeamSupportResult;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.matchscorepage.actuary.MatchActuaryAnalyzeFragment;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.score.MatchScoreInfo;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;

/**
 * AI推介详细页面
 */

public class AIDetailFragment extends BaseFragment implements LoadStatusView.OnRetryListener, MatchInfoContract.MatchInfoView {
    @BindView(R.id.host_icon_iv)
    ImageView mHostIconIv;
    @BindView(R.id.host_name_tv)
    TextView mHostNameTv;
    @BindView(R.id.against_icon_iv)
    ImageView mAgainstIconIv;
    @BindView(R.id.against_name_tv)
    TextView mAgainstNameTv;
    @BindView(R.id.label_iv)
    ImageView mLabelIv;
    @BindView(R.id.date_tv)
    TextView mDateTv;
    @BindView(R.id.league_tv)
    TextView mLeagueTv;
    @BindView(R.id.host_score_tv)
    TextView mHostScoreTv;
    @BindView(R.id.against_score_tv)
    TextView mAgainstScoreTv;
    @BindView(R.id.live_tv)
    TextView mLiveTv;
    @BindView(R.id.attention_iv)
    ImageView mAttentionIv;
    @BindView(R.id.host_like_tv)
    TextView mHostLikeTv;
    @BindView(R.id.host_like_weight_view)
    View mHostLikeWeightView;
    @BindView(R.id.against_like_weight_view)
    View mAgainstLikeWeightView;
    @BindView(R.id.against_like_tv)
    TextView mAgainstLikeTv;
    @BindView(R.id.match_info_layout)
    FrameLayout mMatchInfoLayout;
    @BindView(R.id.pager_indicator)
    PagerSlidingTabStrip mPagerIndicator;
    @BindView(R.id.header_ll)
    LinearLayout mHeaderLl;
    @BindView(R.id.content_vp)
    ViewPager mContentVp;
    private NoStateTabPagerAdapter pagerAdapter;
    private LoadStatusView stateHelper;
    private String matchId;
    private String type;
    private MatchInfoContract.MatchInfoPresenter presenter;
    /**
     * Last match data from showMatchScore; it stays null until then, and while it is null the
     * team-icon clicks do nothing.
     */
    private MatchScoreInfo.DataEntity matchInfo;
    /**
     * Dialog from the latest showProgress call; hideProgress dismisses only this one.
     */
    private LoadingDialog loadingDialog;

    /**
     * Uses the same "match_id" and "type" keys that onCreate reads back; a null type leaves the
     * pager on its first tab.
     */
    public static AIDetailFragment newInstance(String matchId, String type) {
        Bundle args = new Bundle();
        args.putString("match_id", matchId);
        args.putString("type", type);
        AIDetailFragment fragment = new AIDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() is dereferenced directly, so the fragment must be created through
        // newInstance.
        matchId = getArguments().getString("match_id");
        type = getArguments().getString("type");
        // Built here before any layout exists; its content view is attached in onViewCreated, once
        // the bound views are available.
        stateHelper = new LoadStatusView.Builder(getContext()).build();
        stateHelper.setOnRetryListener(this);
        presenter = new MatchInfoPresenterImpl(this, matchId, "-1", false, false);


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ai_detail, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hands stateHelper the match info frame as the view that showContent and showError
        // switch; the pager is not given to it.
        stateHelper.setContent(mMatchInfoLayout);
    }

    @Override
    public void initData() {
        super.initData();
        // 初始化适配器
        pagerAdapter = new NoStateTabPagerAdapter(getChildFragmentManager());
        //亚盘
        Fragment fragment1 = new MatchActuaryAnalyzeFragment();
        // Each tab is its own MatchActuaryAnalyzeFragment that differs only in ai_type, and the
        // order of addFragment sets the tab index, so this "20" page is index 0.
        Bundle bundle1 = new Bundle();
        bundle1.putString("params_match_id", matchId);
        bundle1.putString("ai_type", "20");
        fragment1.setArguments(bundle1);
        pagerAdapter.addFragment(fragment1, "AI亚盘");
        //竞彩
        Fragment fragment2 = new MatchActuaryAnalyzeFragment();
        // The "21" page goes in at index 1, the index that the type check below switches to.
        Bundle bundle2 = new Bundle();
        bundle2.putString("params_match_id", matchId);
        bundle2.putString("ai_type", "21");
        fragment2.setArguments(bundle2);
        pagerAdapter.addFragment(fragment2, "AI竞彩");

        mContentVp.setAdapter(pagerAdapter);
        mPagerIndicator.setViewPager(mContentVp);

        // Starts the header load, whose answer arrives later in showMatchScore or showError.
        presenter.start();

        // Any type other than "21", null included, keeps the pager on the "20" tab, and
        // TextUtils.equals takes a null type without throwing.
        if (TextUtils.equals(type,"21")){
            // 切换到竞彩页，放到 post 中执行
            mContentVp.post(new Runnable() {
                @Override
                public void run() {
                    // Runs later on the UI thread, after initData has returned.
                    mContentVp.setCurrentItem(1);
                }
            });
        }
    }

    @Override
    public void setPresenter(MatchInfoContract.MatchInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void hideProgress() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    @Override
    public void showMatchInfo(MatchInfoTab matchInfoTab) {

    }

    @Override
    public void showMatchScore(MatchScoreInfo.DataEntity matchInfo) {
        this.matchInfo = matchInfo;
        // Fills the header and keeps the data for the icon clicks. Scores are blanked when
        // isShowScore() is false, the live label is removed from layout (GONE) when hasLive() is
        // false, and the likes bar is rebuilt from both like counts before the content is shown.
        ImageLoader.display(getContext(), matchInfo.getHImg(), mHostIconIv, R.drawable.bg_default_header_small);
        ImageLoader.display(getContext(), matchInfo.getAimg(), mAgainstIconIv, R.drawable.bg_default_header_small);
        mHostNameTv.setText(matchInfo.getHname());
        mAgainstNameTv.setText(matchInfo.getAname());
        mDateTv.setText(matchInfo.getMatchTime());
        mLeagueTv.setText(matchInfo.getLeagueName());
        mAttentionIv.setSelected(matchInfo.isAttention());
        if (matchInfo.isShowScore()) {
            mHostScoreTv.setText(matchInfo.getHScore());
            mAgainstScoreTv.setText(matchInfo.getAScore());
        } else {
            mHostScoreTv.setText("");
            mAgainstScoreTv.setText("");
        }
        mLiveTv.setVisibility(matchInfo.hasLive() ? View.VISIBLE : View.GONE);
        updateLikeWeight(matchInfo.getHLike(), matchInfo.getALike());
        stateHelper.showContent();
    }

    @Override
    public void showError(String errorMsg) {
        // errorMsg is not displayed; only the status view switches to error, and a retry from it
        // calls onRetry, registered in onCreate.
        stateHelper.showError();
    }

    @Override
    public void onRetry() {
        presenter.start();
    }

    @Override
    public void onAttentionResult(boolean flag, boolean result, String msg) {
        if (result) {
            ToastUtil.getInstance(getContext()).show(flag ? "关注成功" : "取消成功");
            mAttentionIv.setSelected(flag);
        } else {
            ToastUtil.getInstance(getContext()).show(msg);
        }
    }

    @Override
    public void showProgress() {
        // A new dialog is made on each call and shown through the child fragment manager, tagged
        // with its class name.
        loadingDialog = new LoadingDialog();
        loadingDialog.show(getChildFragmentManager(), loadingDialog.getClass().getName());
    }

    @Override
    public void onTeamSupportResult(boolean result, TeamSupportResult resultData, String msg) {
        if (result) {
            // Both counts are replaced by the totals in resultData rather than bumped locally.
            updateLikeWeight(resultData.getHLike(), resultData.getALike());
        } else {
            ToastUtil.getInstance(getContext()).show(msg);
        }
    }

    /**
     * Writes both counts and uses them as the two bar views' LinearLayout weights, so the space
     * splits in proportion: 3 host likes and 1 away like give 3:1. Two zeros would give no weight
     * at all, so each is raised to 1 for an even split.
     */
    private void updateLikeWeight(int hLike, int aLike) {
        mHostLikeTv.setText(String.valueOf(hLike));
        mAgainstLikeTv.setText(String.valueOf(aLike));
        // 两边都为 0 时，两边保持相等宽度
        int hostWeight = hLike;
        int againstWeight = aLike;
        if (hostWeight == 0 && againstWeight == 0) {
            hostWeight = hostWeight + 1;
            againstWeight = againstWeight + 1;
        }
        // Both casts assume the bar views sit directly in a LinearLayout; setLayoutParams is
        // called again so the new weight takes effect.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mHostLikeWeightView.getLayoutParams();
        layoutParams.weight = hostWeight;
        mHostLikeWeightView.setLayoutParams(layoutParams);
        layoutParams = (LinearLayout.LayoutParams) mAgainstLikeWeightView.getLayoutParams();
        layoutParams.weight = againstWeight;
        mAgainstLikeWeightView.setLayoutParams(layoutParams);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @OnClick({R.id.attention_iv, R.id.host_icon_iv, R.id.against_icon_iv})
    public void onViewClicked(View view) {
        // A team icon sends a support vote for that side only once matchInfo has loaded and
        // AppHelper.checkLoginOrRedirect returns true. The follow icon requests the opposite of
        // its selected state, which changes only when onAttentionResult reports success.
        switch (view.getId()) {
            case R.id.host_icon_iv:
                if (matchInfo != null) {
                    if (AppHelper.checkLoginOrRedirect(getActivity())) {
                        presenter.supportTeam(matchId, matchInfo.gethTeamId());
                    }
                }
                break;
            case R.id.against_icon_iv:
                if (matchInfo != null) {
                    if (AppHelper.checkLoginOrRedirect(getActivity())) {
                        presenter.supportTeam(matchId, matchInfo.getaTeamId());
                    }
                }
                break;
            case R.id.attention_iv:
                if (AppHelper.checkLoginOrRedirect(getActivity())) {
                    presenter.attention(!mAttentionIv.isSelected(), matchId);
                }
                break;
        }
    }
}
