/*
 * Shows a match header (teams, scores, follow state, support bar) above one or two rows of tabs,
 * and swaps a child fragment in per selected tab. onCreate reads the arguments and builds the
 * presenter, the status view and the FragmentSwitcher, and initViews then starts the presenter.
 * The view callbacks showMatchScore and showMatchInfo each set a flag, and updateTabs builds the
 * tab rows only after both have arrived. Every tab selection, including the synthetic guess and
 * title clicks, goes through onTabClick and then switchTab. The chat tab adds an input editor
 * whose media menu comes from isPanelShowing.
 */
package com.lansator.bst.biz.match;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import butterknife.Unbinder;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.homepage.news.BallPassFragment;
import com.lansator.bst.biz.homescore.chat.MatchScoreChatFragment;
import com.lansator.bst.biz.match.tj.MatchTjListFragment;
import com.lansator.bst.common.selectMedia.ui.SelectMediaActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.common.ui.dialog.BottomMenuDialog;
import com.lansator.bst.model.dkactvity.MatchChatInfo;
import com.lansator.bst.model.home.match.MatchInfoTab;
import com.lansator.bst.model.home.match.TeamSupportResult;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.askQuiz.GuessDetailFragment;
import com.lansator.sportsapp.biz.dklivechatpage.other.DKChatEditorManager;
import com.lansator.sportsapp.biz.matchscorepage.actuary.MatchActuaryAnalyzeFragment;
import com.lansator.sportsapp.biz.matchscorepage.analysis.MatchResultAnalysisFragment;
import com.lansator.sportsapp.biz.matchscorepage.matchodds.MatchOddsFragment;
import com.lansator.sportsapp.biz.matchscorepage.matchresult.MatchResultFragment;
import com.lansator.sportsapp.biz.score.FragmentSwitcher;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.model.push.JPushExtraData;
import com.lansator.sportsapp.model.push.MatchScorePushData;
import com.lansator.sportsapp.model.score.MatchScoreInfo;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.utils.permission.PermissionCallback;
import com.lansator.utils.permission.PermissionHelper;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MatchInfoFragment extends BaseFragment implements MatchInfoContract.MatchInfoView,
        LoadStatusView.OnRetryListener, OnTabClickListener, MatchScoreChatFragment.ChatActionListener
        , DKChatEditorManager.PanelVisibilityChecker, MatchResultAnalysisFragment.TitleClickListener {
    /**
     * The key strings are the same ones MatchInfoActivity uses for its intent extras.
     */
    public static final String ARG_MATCH_ID = "matchId";
    public static final String ARG_TAB_ID = "tabId";
    public static final String ARG_IS_FREE = "isFree";      //是否免费

    public static final String ARG_SIMPLE = "simple";

    public static final String ARG_AI_TYPE = "ai_type";
    @BindView(R.id.tab_top_rv)
    RecyclerView mTabTopRv;
    @BindView(R.id.tab_bottom_rv)
    RecyclerView mTabBottomRv;
    @BindView(R.id.host_icon_iv)
    ImageView mHostIconIv;
    @BindView(R.id.host_name_tv)
    TextView mHostNameTv;
    @BindView(R.id.host_score_tv)
    TextView mHostScoreTv;
    @BindView(R.id.against_icon_iv)
    ImageView mAgainstIconIv;
    @BindView(R.id.against_name_tv)
    TextView mAgainstNameTv;
    @BindView(R.id.against_score_tv)
    TextView mAgainstScoreTv;
    @BindView(R.id.date_tv)
    TextView mDateTv;
    @BindView(R.id.league_tv)
    TextView mLeagueTv;
    @BindView(R.id.live_tv)
    TextView mLiveTv;
    @BindView(R.id.match_info_layout)
    FrameLayout mMatchInfoLayout;
    @BindView(R.id.header_ll)
    LinearLayout mHeaderLl;
    @BindView(R.id.host_like_weight_view)
    View mHostLikeWeightView;
    @BindView(R.id.against_like_weight_view)
    View mAgainstLikeWeightView;
    @BindView(R.id.attention_iv)
    ImageView mAttentionIv;
    @BindView(R.id.host_like_tv)
    TextView mHostLikeTv;
    @BindView(R.id.against_like_tv)
    TextView mAgainstLikeTv;
    @BindView(R.id.tab_layout)
    LinearLayout mTabLayout;
    @BindView(R.id.container_layout)
    FrameLayout mContainerLayout;
    @BindView(R.id.chat_input_layout)
    FrameLayout mChatInputLayout;

    /**
     * May be null; showMatchScore checks it before reporting a title.
     */
    private TitleListener titleListener;

    /**
     * Released in onDestroyView.
     */
    Unbinder unbinder;

    private LoadMoreDelegationAdapter tab1Adapter;

    private LoadMoreDelegationAdapter tab2Adapter;

    private MatchInfoTab1ItemDelegate tab1Delegate;

    private MatchInfoTab2ItemDelegate tab2Delegate;

    private MatchInfoContract.MatchInfoPresenter presenter;

    private LoadStatusView statusLayoutHelper;

    /**
     * Both flags gate updateTabs and are never reset in this class, so after a presenter restart
     * each later callback rebuilds the tabs.
     */
    public boolean dataLoaded = false;  //数据是否被加载
    public boolean tabLoaded = false;   //tab是否被加载

    private String matchId;

    /**
     * Starts null, so the first switchTab call always proceeds; a repeat of the same id is
     * ignored.
     */
    private String currentTabId;            //当前选中的tab

    /**
     * Null until showMatchScore runs; the support clicks and the analysis tab check it.
     */
    private MatchScoreInfo.DataEntity matchData;    //头部信息

    private MatchInfoTab tabInfo;          //tab信息

    public boolean simple;

    private boolean isFree;

    private String aiType;

    /**
     * 菊花等待框
     */
    private LoadingDialog loadingDialog;

    private FragmentSwitcher tabFragmentSwitcher;

    /**
     * Replaced in onCreate according to isFree and passed to the actuary tab under FREE_KEY.
     */
    public int freeMode = MatchActuaryAnalyzeFragment.sFreeFlag;

    /**
     * 创建实例（简单模式）
     */

    public static MatchInfoFragment newInstance(String matchId, String tabId) {
        // Simple-mode defaults: not free, simple true, aiType "20".
        return newInstance(matchId, tabId, false, true, "20");
    }

    /**
     * 创建实例
     */
    public static MatchInfoFragment newInstance(String matchId, String tabId, boolean isFree, boolean simple, String aiType) {
        // Kept as fragment arguments so the values survive recreation and onCreate can read them
        // back.
        Bundle args = new Bundle();
        args.putString(ARG_MATCH_ID, matchId);
        args.putString(ARG_TAB_ID, tabId);
        args.putBoolean(ARG_IS_FREE, isFree);
        args.putBoolean(ARG_SIMPLE, simple);
        args.putString(ARG_AI_TYPE, aiType);
        MatchInfoFragment fragment = new MatchInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        super.initViews();

        // The status view wraps mMatchInfoLayout, so showContent and showError toggle that area.
        statusLayoutHelper.setContent(mMatchInfoLayout);

        // One adapter per tab row, each with a single delegate; both delegates report clicks to
        // onTabClick here.
        tab1Adapter = new LoadMoreDelegationAdapter(false, null);
        tab2Adapter = new LoadMoreDelegationAdapter(false, null);

        tab1Delegate = new MatchInfoTab1ItemDelegate();
        tab2Delegate = new MatchInfoTab2ItemDelegate();
        tab1Delegate.setTabClickListener(this);
        tab2Delegate.setTabClickListener(this);


        tab1Adapter.delegatesManager.addDelegate(tab1Delegate);
        tab2Adapter.delegatesManager.addDelegate(tab2Delegate);

        // Relies on the presenter built in onCreate, so onCreate must run before this.
        presenter.start();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // A missing match or tab id becomes "", and a missing or null aiType becomes AI_TYPE_NONE.
        matchId = args.getString(ARG_MATCH_ID, "");
        final String tabId = args.getString(ARG_TAB_ID, "");
        isFree = args.getBoolean(ARG_IS_FREE, false);
        simple = args.getBoolean(ARG_SIMPLE, true);
        aiType = args.getString(ARG_AI_TYPE, MatchActuaryAnalyzeFragment.AI_TYPE_NONE);

        // When isFree is true freeMode becomes sPrimaryTab, otherwise sFreeFlag.
        freeMode = isFree ? MatchActuaryAnalyzeFragment.sPrimaryTab : MatchActuaryAnalyzeFragment.sFreeFlag;

        // The initial tab id is handed only to the presenter; this fragment does not store it.
        presenter = new MatchInfoPresenterImpl(this, matchId, tabId,simple,isFree);

        statusLayoutHelper = new LoadStatusView.Builder(getContext()).build();
        statusLayoutHelper.setOnRetryListener(this);

        // Uses the child fragment manager, so tab fragments belong to this fragment and fill its
        // container_layout.
        tabFragmentSwitcher = new FragmentSwitcher(getActivity(), getChildFragmentManager(), R.id.container_layout);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_match_info, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds the views before the presenter detaches, so no bound view is touched after this
        // point.
        unbinder.unbind();
        presenter.onDetach();
    }

    @OnClick({R.id.attention_iv, R.id.host_icon_iv, R.id.against_icon_iv
            , R.id.guess_iv})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        // Requests the opposite of the current state: a selected (followed) icon sends
        // attention(false, matchId).
        if (viewId == R.id.attention_iv) {
            if (AppHelper.checkLoginOrRedirect(getActivity())) {
                presenter.attention(!mAttentionIv.isSelected(), matchId);
            }
        } else if (viewId == R.id.host_icon_iv) {
            // The team ids come from matchData, so the click does nothing until the header has
            // loaded or when checkLoginOrRedirect returns false.
            if (matchData != null && AppHelper.checkLoginOrRedirect(getActivity())) {
                presenter.supportTeam(matchId, matchData.gethTeamId());
            }
        } else if (viewId == R.id.against_icon_iv) {
            if (matchData != null && AppHelper.checkLoginOrRedirect(getActivity())) {
                presenter.supportTeam(matchId, matchData.getaTeamId());
            }
        } else if (viewId == R.id.guess_iv) {
            // Same path as a click on tab "6".
            onGuessClick();
        }
    }

    @Override
    public void showMatchScore(MatchScoreInfo.DataEntity data) {
        // Marks the header as loaded so updateTabs can run once the tab data is also present.
        dataLoaded = true;
        matchData = data;

        ImageLoader.displayCircle(getContext(), data.getHImg(), mHostIconIv, R.drawable.bg_default_header_small);
        ImageLoader.displayCircle(getContext(), data.getAimg(), mAgainstIconIv, R.drawable.bg_default_header_small);

        mHostNameTv.setText(data.getHname());
        mAgainstNameTv.setText(data.getAname());

        mDateTv.setText(data.getMatchTime());
        mLeagueTv.setText(data.getLeagueName());

        mAttentionIv.setSelected(data.isAttention());

        // When isShowScore is false the score texts are blanked; a later score push can still fill
        // them.
        if (data.isShowScore()) {
            mHostScoreTv.setText(data.getHScore());
            mAgainstScoreTv.setText(data.getAScore());
        } else {
            mHostScoreTv.setText("");
            mAgainstScoreTv.setText("");
        }

        mLiveTv.setVisibility(data.hasLive() ? View.VISIBLE : View.GONE);
        if(titleListener != null){
            // Hosts "A" and "B" give the title "A VS B".
            String title = String.format("%s VS %s", data.getHname(), data.getAname());
            titleListener.onTitleChanged(title);
        }

        updateLikeWeights(data.getHLike(), data.getALike());

        // Called here as well as in showMatchInfo, because either callback may arrive second.
        updateTabs();
    }

    /**
     * The labels show the raw counts; for example, 3 and 1 set the bar weights to 3 and 1.
     */
    private void updateLikeWeights( int hLike,int aLike) {
        mHostLikeTv.setText(String.valueOf(hLike));
        mAgainstLikeTv.setText(String.valueOf(aLike));

        // With 0 and 0 both weights become 1 for an even split, while the labels still read 0.
        if(hLike ==0 && aLike == 0){
            hLike = 1;
            aLike = 1;
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mHostLikeWeightView.getLayoutParams();
        params.weight = hLike;
        mHostLikeWeightView.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) mAgainstLikeWeightView.getLayoutParams();
        params.weight = aLike;
        mAgainstLikeWeightView.setLayoutParams(params);
    }

    @Override
    public void showMatchInfo(MatchInfoTab data) {
        tabLoaded = true;
        tabInfo = data;

        updateTabs();
    }

    private void updateTabs() {
        // Returns until both showMatchScore and showMatchInfo have run.
        if (!tabLoaded || !dataLoaded) {// 如果数据尚未加载，则不显示
            return;
        }

        statusLayoutHelper.showContent();

        // Accumulates dp, 30 for the top row and 62 for the bottom row; with both rows the minimum
        // is 92 dp, converted to px below.
        int height = 0;
        List<MatchInfoTab.TabEntity> top = tabInfo.getTab1();
        List<MatchInfoTab.TabEntity> bottom = tabInfo.getTab2();

        // 如果top为空，则只显示bottom的tab
        if (top == null || top.size() == 0) {
            mTabTopRv.setVisibility(View.GONE);
        } else {
            height += 30;
            mTabTopRv.setVisibility(View.VISIBLE);
            // The span count equals the tab count, so every tab sits in one row.
            mTabTopRv.setLayoutManager(new GridLayoutManager(getContext(), top.size()));
            mTabTopRv.setAdapter(tab1Adapter);

            tab1Adapter.setItems(top);

            // 默认显示tab
            for (MatchInfoTab.TabEntity tabEntity : top) {
                if (tabEntity.isDefault()) {
                    onTabClick(tabEntity);
                }
            }
        }

        if (bottom == null || bottom.size() == 0) {
            mTabBottomRv.setVisibility(View.GONE);
        } else {
            height += 62;
            mTabBottomRv.setVisibility(View.VISIBLE);
            mTabBottomRv.setLayoutManager(new GridLayoutManager(getContext(), bottom.size()));
            mTabBottomRv.setAdapter(tab2Adapter);

            tab2Adapter.setItems(bottom);
            // 默认显示tab
            for (MatchInfoTab.TabEntity tabEntity : bottom) {
                if (tabEntity.isDefault()) {
                    onTabClick(tabEntity);
                }
            }
        }

        // 动态设置头部layout的最低高度
        height = AbViewUtil.dip2px(getContext(), height);
        // Minimum height so the header leaves room for the visible tab rows.
        mHeaderLl.setMinimumHeight(height);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushReceived(JPushExtraData extraData) {
        // Pushes whose message is not "ChangeScore" are ignored.
        if (!TextUtils.equals(extraData.getMessage(), "ChangeScore")) {// 只处理比分信息
            return;
        }
        // Only entries whose mid equals this matchId update the scores; if several match, the last
        // one wins. The scores are made visible even when the header had hidden them.
        List<MatchScorePushData> dataList = JsonHelper.parseList(extraData.getContent(), MatchScorePushData.class);
        for (MatchScorePushData data : dataList) {
            if (!TextUtils.equals(matchId, data.getMid())) {
                continue;
            }
            mHostScoreTv.setVisibility(View.VISIBLE);
            mAgainstScoreTv.setVisibility(View.VISIBLE);

            mHostScoreTv.setText(data.getH());
            mAgainstScoreTv.setText(data.getA());
        }

    }

    /**
     * 登录状态变更
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // A login change restarts the presenter so the data is reloaded.
        presenter.start();
    }

    @Override
    public void showError(String msg) {
        // The message is unused; the error view's retry leads to onRetry.
        statusLayoutHelper.showError();
    }

    @Override
    public void showProgress() {
        // Created once and reused for later shows.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        loadingDialog.show(getChildFragmentManager(), "loading");
    }

    @Override
    public void hideProgress() {
        if (loadingDialog != null) {
            // dismissAllowingStateLoss avoids an exception when this runs after the state has been
            // saved.
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void setPresenter(MatchInfoContract.MatchInfoPresenter presenter) {
        // Replaces the presenter created in onCreate.
        this.presenter = presenter;
    }

    @Override
    public void onAttentionResult(boolean isAttention, boolean succeed, String msg) {
        // The icon changes only on success; on failure the old state stays and the server message
        // is shown.
        if (succeed) {
            ToastUtil.with(getContext()).show(isAttention ? "关注成功" : "取消成功");
            mAttentionIv.setSelected(isAttention);
        } else {
            ToastUtil.with(getContext()).show(msg);
        }
    }

    @Override
    public void onTeamSupportResult(boolean success, TeamSupportResult data, String msg) {
        if (success) {
            // Redraws the counts and the bar from the returned totals.
            updateLikeWeights(data.getHLike(), data.getALike());
        } else {
            ToastUtil.with(getContext()).show(msg);
        }
    }

    @Override
    public void onTabClick(MatchInfoTab.TabEntity data) {
        // Both delegates get the id, so the highlight appears in whichever row contains it and the
        // other row clears any old highlight.
        tab1Delegate.setSelectedId(data.getId());
        tab2Delegate.setSelectedId(data.getId());
        tab1Adapter.notifyDataSetChanged();
        tab2Adapter.notifyDataSetChanged();

        switchTab(data.getId());

        // The statistics id is "800" plus the tab id; tab "3" logs "8003" with the name "赛事详细-3".
        // This is logged even when the tab is already selected.
        String id = "800" + data.getId();
        String name = "赛事详细-" + data.getId();
        StatisticsManager.logEvent(getActivity(), id, name);
    }

    private void switchTab(String tabId) {
        // Reselecting the current tab does not rebuild or reswitch anything.
        if(TextUtils.equals(tabId,currentTabId)){
            return;
        }
        Class clz = null;
        Bundle b = new Bundle();
        // The input bar is hidden by default and shown again only by the chat case.
        mChatInputLayout.setVisibility(View.GONE);
        // An id outside these cases leaves clz null, so no fragment switches, but the input bar
        // stays hidden and currentTabId is still updated.
        switch (tabId) {
            case MatchInfoActivity.TAB_CHAT_TYPE://聊天室显示输入框
                clz = MatchScoreChatFragment.class;
                b.putString(MatchScoreChatFragment.MATCH_ID_PARAM, matchId);
                mChatInputLayout.setVisibility(View.VISIBLE);
                break;
            case "2":
                clz = BallPassFragment.class;
                b.putString("gameid", matchId);
                break;
            case "3":
                clz = MatchOddsFragment.class;
                b.putString("params_match_id", matchId);
                break;
            case "4"://赛事
                clz = MatchResultFragment.class;
                b.putString(MatchResultFragment.GAME_ID_KEY, matchId);
                break;
            case MatchInfoActivity.TAB_TJ_TYPE:
                clz = MatchTjListFragment.class;
                b.putString(MatchTjListFragment.PARAM_ID, matchId);
                b.putBoolean(MatchTjListFragment.PARAM_FREE, isFree);
                break;
            case MatchInfoActivity.TAB_GUESS_TYPE://跳转竞猜
                clz = GuessDetailFragment.class;
                b.putString(GuessDetailFragment.MATCH_ID_KEY, matchId);
                break;
            case MatchInfoActivity.TAB_ACTUARY_TYPE://赛事分析
                clz = MatchActuaryAnalyzeFragment.class;
                b.putString("params_match_id", matchId);
                b.putString("ai_type", aiType);
                b.putInt(MatchActuaryAnalyzeFragment.FREE_KEY, freeMode);
                break;
            case "8":
                clz = MatchResultAnalysisFragment.class;
                b.putString("game_id", matchId);
                break;
        }

        if (clz != null) {
            // The tag joins the class name and the match id, giving each tab of each match its own
            // tag in the switcher.
            String tag = clz.getName() + matchId;
            Fragment fragment = tabFragmentSwitcher.switchTo(clz, tag, b);
            // The listeners are set after every switch, so whichever instance the switcher returns
            // reports back here.
            if (fragment instanceof MatchScoreChatFragment) {// 监听Fragment状态回调
                ((MatchScoreChatFragment) fragment).setChatActionListener(this);
            }
            else if(fragment instanceof MatchResultAnalysisFragment){
                ((MatchResultAnalysisFragment) fragment).setTitleClickListener(this);
                // The header data is passed only if it has loaded.
                if(this.matchData != null){
                    ((MatchResultAnalysisFragment) fragment).setMatchInfo(matchData);
                }
            }
        }

        currentTabId=tabId;
    }

    /**
     * 获取到聊天室信息后显示输入框
     */
    @Override
    public boolean isInputHidden(MatchChatInfo chatInfo) {
        // Keeps the chat info for isPanelShowing, shows the input bar and builds the editor from
        // the room fields; always returns true.
        this.chatInfo = chatInfo;
        mChatInputLayout.setVisibility(View.VISIBLE);
        chatEditorManager = new DKChatEditorManager(getActivity(), mChatInputLayout,
                chatInfo.getHxchatroom(), chatInfo.getRole(), chatInfo.getLiveid(), chatInfo.getChatLevel(),
                chatInfo.getChatRoomId());

        chatEditorManager.setPanelChecker(this);
        return true;
    }

    /**
     * Set by isInputHidden; the editor calls back into isPanelShowing through setPanelChecker.
     */
    private DKChatEditorManager chatEditorManager;

    private MatchChatInfo chatInfo;

    @Override
    public boolean isPanelShowing() {
        // Builds a bottom menu with image pick and photo items, adds video items only for roles
        // "1", "4" and "5", shows the menu and always returns true.
        BottomMenuDialog.BottomMenuBuilder builder = new BottomMenuDialog.BottomMenuBuilder(getActivity())
                .setCancelable(true)
                .addItem("选择图片", new BottomMenuDialog.OnMenuItemClickListener() {
                    @Override
                    public void onItemClick(View v, BottomMenuDialog.MenuItem item) {
                        new PermissionHelper.PermissionRequestBuilder(getActivity())
                                .permissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"})
                                .rationale("您已拒绝读取储存权限，请到设置页面打开所需权限")
                                .callback(new PermissionCallback() {
                                    @Override
                                    public void onResult(List<String> permission, boolean succeed) {
                                        Intent intent = SelectMediaActivity.newIntent(getActivity(), SelectMediaActivity.TYPE_IMAGE);
                                        startActivityForResult(intent, DKChatEditorManager.REQUEST_SELECT_IMAGE);
                                    }
                                }).request();

                    }
                })
                .addItem("拍照", new BottomMenuDialog.OnMenuItemClickListener() {
                    @Override
                    public void onItemClick(View v, BottomMenuDialog.MenuItem item) {
                        new PermissionHelper.PermissionRequestBuilder(getActivity())
                                .permissions(new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"})
                                .rationale("您已拒绝相关权限，请到设置页面打开所需权限")
                                .callback(new PermissionCallback() {
                                    @Override
                                    public void onResult(List<String> permission, boolean succeed) {
                                        if (succeed) {
                                            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                                            // The request codes come from DKChatEditorManager so
                                            // each result can be told apart by its source.
                                            startActivityForResult(intent, DKChatEditorManager.REQUEST_CAPTURE_IMAGE);
                                        }
                                    }
                                }).request();

                    }
                });
        // Roles are compared as strings; a null chatInfo gets only the two image items.
        if (chatInfo != null && (TextUtils.equals(chatInfo.getRole(), String.valueOf(1))
                || TextUtils.equals(chatInfo.getRole(), String.valueOf(4))
                || TextUtils.equals(chatInfo.getRole(), String.valueOf(5)))) {
            builder.addItem("选择视频", new BottomMenuDialog.OnMenuItemClickListener() {
                @Override
                public void onItemClick(View v, BottomMenuDialog.MenuItem item) {
                    new PermissionHelper.PermissionRequestBuilder(getActivity())
                            .permissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"})
                            .rationale("您已拒绝读取储存权限，请到设置页面打开所需权限")
                            .callback(new PermissionCallback() {
                                @Override
                                public void onResult(List<String> permission, boolean succeed) {
                                    Intent intent = SelectMediaActivity.newIntent(getActivity(), SelectMediaActivity.TYPE_VIDEO);
                                    startActivityForResult(intent, DKChatEditorManager.REQUEST_SELECT_VIDEO);
                                }
                            }).request();

                }
            })
                    .addItem("录视频", new BottomMenuDialog.OnMenuItemClickListener() {
                        @Override
                        public void onItemClick(View v, BottomMenuDialog.MenuItem item) {
                            new PermissionHelper.PermissionRequestBuilder(getActivity())
                                    .permissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"})
                                    .rationale("您已拒绝相关权限，请到设置页面打开所需权限")
                                    .callback(new PermissionCallback() {
                                        @Override
                                        public void onResult(List<String> permission, boolean succeed) {
                                            if (succeed) {
                                                Intent intent = new Intent("android.media.action.VIDEO_CAPTURE");
                                                startActivityForResult(intent, DKChatEditorManager.REQUEST_CAPTURE_VIDEO);

                                            }
                                        }
                                    }).request();

                        }
                    });
        }
        builder.show();
        return true;
    }

    @Override
    public void onGuessClick() {
        // A synthetic entity with id "6" (TAB_GUESS_TYPE), so highlighting, switching and the
        // statistics event match a real tab click.
        MatchInfoTab.TabEntity tabEntity = new MatchInfoTab.TabEntity();
        tabEntity.setId("6");
        onTabClick(tabEntity);
    }

    @Override
    public void onTitleClick() {
        MatchInfoTab.TabEntity tabEntity = new MatchInfoTab.TabEntity();
        // Id "5" equals TAB_TJ_TYPE, so a title click opens that tab through the normal onTabClick
        // path.
        tabEntity.setId("5");
        onTabClick(tabEntity);
    }

    @Override
    public void onRetry() {
        // Reached from the error view; restarts the same load as initViews.
        presenter.start();
    }

    /**
     * Implemented by MatchInfoActivity to put the team names in its toolbar.
     */
    public interface TitleListener{
        void onTitleChanged(String title);
    }

    /**
     * The activity calls this on each creation, for both new and restored instances.
     */
    public void setTitleListener(TitleListener titleListener) {
        this.titleListener = titleListener;
    }
}
