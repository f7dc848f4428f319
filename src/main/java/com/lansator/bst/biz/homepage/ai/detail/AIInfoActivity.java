/*
 * Shows one match's AI analysis screen: a collapsing header with both teams, a description, and
 * league and match-time text, above a pager of two MatchActuaryAnalyzeFragment tabs. onCreate
 * reads the match id, type and free flag from the intent, or from IntentExtraReader group data
 * when present. It then builds the status view, the presenter, the toolbar and the pager before
 * starting the load. The presenter reports back through showMatchScore or showError, and most
 * other MatchInfoView callbacks are empty. As the app bar collapses, onOffsetChanged shows the
 * "host VS away" title built in showMatchScore.
 */
package com.lansator.bst.biz.homepage.ai.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.match.MatchInfoContract;
import com.lansator.bst.biz.match.MatchInfoPresenterImpl;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.home.match.MatchInfoTab;
import com.lansator.bst.model.home.match.TeamSupportResult;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bst.util.IntentExtraReader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.matchscorepage.actuary.MatchActuaryAnalyzeFragment;
import com.lansator.sportsapp.model.score.MatchScoreInfo;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToolbarHelper;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;
import com.lansator.utils.statusbar.StatusBarHelper;

public class AIInfoActivity extends BaseActivity implements LoadStatusView.OnRetryListener, MatchInfoContract.MatchInfoView, AppBarLayout.OnOffsetChangedListener {

    public static final String EXTRA_MATCH_ID = "match_id";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_FREE = "free";
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.host_icon_iv)
    ImageView mHostIconIv;
    @BindView(R.id.host_name_tv)
    TextView mHostNameTv;
    @BindView(R.id.away_icon_iv)
    ImageView mAwayIconIv;
    @BindView(R.id.away_name_tv)
    TextView mAwayNameTv;
    @BindView(R.id.desc_tv)
    TextView mDescTv;
    @BindView(R.id.match_info_tv)
    TextView mMatchInfoTv;
    @BindView(R.id.match_info_layout)
    LinearLayout mMatchInfoLayout;
    @BindView(R.id.collapsing_layout)
    CollapsingToolbarLayout mCollapsingLayout;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.pager_indicator)
    PagerSlidingTabStrip mPagerIndicator;
    @BindView(R.id.header_ll)
    LinearLayout mHeaderLl;
    @BindView(R.id.content_vp)
    ViewPager mContentVp;
    @BindView(R.id.header_fl)
    FrameLayout mHeaderFl;


    private LoadStatusView loadingState;
    private String matchId;
    private String type;
    private MatchInfoContract.MatchInfoPresenter presenter;
    /**
     * Empty until showMatchScore runs, so a collapsed bar shows no title before data arrives.
     */
    private String matchTitle = "";
    /**
     * 1 or 0, taken from the boolean free extra and passed as an int to both tabs.
     */
    private int free = 0;

    /**
     * free goes in as a boolean extra, the form onCreate reads back.
     */
    public static Intent newIntent(Context context, String matchId, String type, boolean free) {
        Intent starter = new Intent(context, AIInfoActivity.class);
        starter.putExtra(EXTRA_MATCH_ID, matchId);
        starter.putExtra(EXTRA_TYPE, type);
        starter.putExtra(EXTRA_FREE, free);
        return starter;
    }

    public static Intent newIntent(Context context, String matchId, String type) {
        return newIntent(context, matchId, type, false);
    }

    /**
     * Both tabs get the same match id and free value and differ only in ai_type, "20" at index 0
     * and "21" at index 1. Each page change logs a statistics event: index 0 gives number "11010"
     * and index 1 gives "11020", and the name ends in the tab title.
     */
    private void initViewPager() {
        NoStateTabPagerAdapter adapter = new NoStateTabPagerAdapter(getSupportFragmentManager());
        //亚盘
        Fragment fragment1 = new MatchActuaryAnalyzeFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("params_match_id", matchId);
        bundle1.putString("ai_type", "20");
        bundle1.putInt(EXTRA_FREE, free);
        fragment1.setArguments(bundle1);
        adapter.addFragment(fragment1, "AI亚盘");
        //竞彩
        Fragment fragment2 = new MatchActuaryAnalyzeFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("params_match_id", matchId);
        bundle2.putString("ai_type", "21");
        bundle2.putInt(EXTRA_FREE, free);
        fragment2.setArguments(bundle2);
        adapter.addFragment(fragment2, "AI竞彩");

        mContentVp.setAdapter(adapter);
        mPagerIndicator.setViewPager(mContentVp);
        mContentVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                String pageNumber = String.format("110%d0", position + 1);
                String pageTitle = "首页-AI推介详细页-" + adapter.getPageTitle(position);
                StatisticsManager.logEvent(getContext(), pageNumber, pageTitle);
            }
        });

        // Only type "21" opens the second tab. The posted switch runs after onCreate returns and,
        // being a real page change, also fires the logging listener added above.
        if (TextUtils.equals(type, "21")) {
            // 切换到竞彩页，放到 post 中执行
            mContentVp.post(new Runnable() {
                @Override
                public void run() {
                    mContentVp.setCurrentItem(1);
                }
            });
        }
    }

    @Override
    protected void inject() {
        // Makes the status bar transparent; initToolbar then pushes the toolbar down by the status
        // bar height so it is not drawn beneath it.
        StatusBarHelper.with(this)
                .transparent()
                .apply();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_info);
        // Binds right after setContentView, because every step below reads the bound fields.
        ButterKnife.bind(this);
        new ToolbarHelper(this, mToolBar, true);

        matchId = getIntent().getStringExtra(EXTRA_MATCH_ID);
        type = getIntent().getStringExtra(EXTRA_TYPE);
        // Plain extras are read first. Group data from IntentExtraReader replaces all three when
        // present, with defaults "" for the id, "20" for the type and false for free.
        free = getIntent().getBooleanExtra(EXTRA_FREE, false) ? 1 : 0;
        IntentExtraReader reader = new IntentExtraReader(getIntent());
        if (reader.hasGroupData()) {
            matchId = reader.getString(EXTRA_MATCH_ID, "");
            type = reader.getString(EXTRA_TYPE, "20");
            free = reader.getBoolean(EXTRA_FREE, false) ? 1 : 0;
        }
        loadingState = new LoadStatusView.Builder(this).build();
        loadingState.setOnRetryListener(this);
        // The status view acts on mHeaderLl only; the pager is not handed to it.
        loadingState.setContent(mHeaderLl);
        presenter = new MatchInfoPresenterImpl(this, matchId, "-1", false, false);


        // The presenter and loadingState exist before start(), since the callbacks use
        // loadingState, and the pager is built after matchId, type and free are settled.
        initToolbar();
        initViewPager();

        presenter.start();

    }

    private void initToolbar() {
        // 沉浸式状态栏
        ViewGroup.MarginLayoutParams toolbarParams = (ViewGroup.MarginLayoutParams) mToolBar.getLayoutParams();
        // From KitKat on, the top margin is set to the status bar height so the toolbar starts
        // below it; older versions keep the layout's margin.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            toolbarParams.topMargin = ViewSizeUtil.getStatusBarHeight(this);
            mToolBar.setLayoutParams(toolbarParams);
        }

        mAppBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDetach();
    }

    @Override
    public void setPresenter(MatchInfoContract.MatchInfoPresenter presenter) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showMatchScore(MatchScoreInfo.DataEntity matchInfo) {
        // Shows the content, then fills it. League and match time share one view on two lines, and
        // the collapse title is built from the two team names, for example "A VS B".
        loadingState.showContent();
        ImageLoader.displayCircle(matchInfo.getHImg(), mHostIconIv);
        mHostNameTv.setText(matchInfo.getHname());
        ImageLoader.displayCircle(matchInfo.getAimg(), mAwayIconIv);
        mAwayNameTv.setText(matchInfo.getAname());
        mDescTv.setText(matchInfo.getJsInfo());
        String matchInfoText = String.format("%s\n%s", matchInfo.getLeagueName(), matchInfo.getMatchTime());
        mMatchInfoTv.setText(matchInfoText);

        matchTitle = String.format("%s VS %s", matchInfo.getHname(), matchInfo.getAname());
    }

    @Override
    public void showMatchInfo(MatchInfoTab matchInfoTab) {

    }

    @Override
    public void onTeamSupportResult(boolean result, TeamSupportResult resultData, String msg) {

    }

    @Override
    public void showError(String errorMsg) {
        // errorMsg is dropped; a retry from the status view calls onRetry, which repeats
        // presenter.start().
        loadingState.showError();
    }

    @Override
    public void onRetry() {
        presenter.start();
    }

    @Override
    public void onAttentionResult(boolean attention, boolean result, String msg) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        if (i < -mCollapsingLayout.getScrimVisibleHeightTrigger()) {
            mTitleTv.setText(matchTitle);
        } else {
            mTitleTv.setText("");
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
