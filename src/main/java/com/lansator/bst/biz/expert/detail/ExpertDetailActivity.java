/*
 * Shows an expert's profile page: a header image, name, summary and follow toggle above a
 * collapsing app bar, an optional group list, and a ViewPager of tab fragments built from the
 * server's detail response. onCreate reads the expert id, sports, question-mode flag and initial
 * tab from plain intent extras or from IntentExtraReader group data, stores them in requestParams,
 * sets up the views and calls loadDetail. PromotionRepository answers through onResult, which
 * stores detail and calls bindDetail. bindDetail fills the header and group list, then rebuilds
 * the tabs and asks whether new questions exist. Pull-to-refresh, the error view's retry,
 * onComplete and a RESULT_OK return from an analysis detail screen all reload through loadDetail.
 */
package com.lansator.bst.biz.expert.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.AttentionApiFactory;
import com.lansator.bst.api.product.analysis.AnalysisServerApi;
import com.lansator.bst.api.product.expert.question.ExpertQuestionApi;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.expert.detail.quiz.ExpertQuestionFragment;
import com.lansator.bst.biz.expert.detail.quiz.ask.AskQuestionView;
import com.lansator.bst.biz.homepage.bubbleWindow.BubbleWindowManager;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.analysis.list.AnalysisListItemDelegate;
import com.lansator.bst.biz.product.analysis.sensitive.SenItemClickHandler;
import com.lansator.bst.biz.product.free.AnalysisListFragment;
import com.lansator.bst.biz.product.promotion.PromotionCallbacks;
import com.lansator.bst.biz.product.promotion.PromotionRepository;
import com.lansator.bst.common.EventTracker;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bst.util.IntentExtraReader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.Refreshable;
import com.lansator.sportsapp.model.evbus.ExpertAttentionEvent;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.model.product.ExpertDetail;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.PreferenceHelper;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.ToolbarHelper;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.PagerTitleStrip;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;
import com.lansator.utils.DensityUtil;
import com.lansator.utils.statusbar.StatusBarHelper;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 专家详情
 */

public class ExpertDetailActivity extends BaseActivity implements LoadStatusView.OnRetryListener,
        PromotionCallbacks.ExpertDetailCallback, AppBarLayout.OnOffsetChangedListener,
        RefreshLayout.OnRefreshListener, RefreshLayout.OnChildScrollUpCallback,
        ExpertDetailGroupTitleID.OnTitleClickListener, AnalysisListItemDelegate.OnItemClickListener, PagerTitleStrip.OnPageSelectListener,
        SenItemClickHandler.PayCompleteListener, ExpertQuestionFragment.QuestionInfoListener {

    /**
     * Intent extra key whose presence decides, in onCreate, whether id, sports, question flag and
     * tab are read from the plain extras.
     */
    public static final String EXTRA_ID = "";
    /**
     * Read as a boolean from plain extras, but as the string "1" through IntentExtraReader. When
     * true, the page is built with a single question tab.
     */
    public static final String EXTRA_QUESTION = "question";
    /**
     * When non-empty, this value is forwarded to the server as the "tab" request parameter.
     */
    public static final String EXTRA_TAB = "tab";

    @BindView(R.id.big_img_iv)
    ImageView mBigImgIv;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.summary_tv)
    TextView mSummaryTv;
    @BindView(R.id.attention_tv)
    TextView mAttentionTv;
    @BindView(R.id.header_fl)
    FrameLayout mHeaderFl;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.group_rv)
    RecyclerView mGroupRv;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.collapsingLayout)
    CollapsingToolbarLayout mCollapsingLayout;
    @BindView(R.id.tab_strip)
    PagerSlidingTabStrip mTabStrip;
    @BindView(R.id.content_vp)
    ViewPager mContentVp;
    @BindView(R.id.container_fl)
    FrameLayout mContainerFl;
    @BindView(R.id.bottom_fl)
    FrameLayout mBottomFl;
    @BindView(R.id.bottom_ll)
    LinearLayout mBottomLl;
    @BindView(R.id.tab_fl)
    FrameLayout mTabFl;

    /**
     * Wraps mRefreshLayout and switches between the content and the error view. Its retry button
     * calls back onRetry.
     */
    private LoadStatusView pageStateHelper;

    /**
     * Request code for the analysis detail screen. A RESULT_OK coming back under this code reloads
     * the page.
     */
    private static final int REQUEST_REFRESH = 1;

    /**
     * Header height is the screen width * 300 / 600, so a 1080 px wide screen gives a 540 px
     * header.
     */
    private static final int ASPECT_WIDTH = 600;    // 宽度比例
    private static final int ASPECT_HEIGHT = 300;   // 高度比例

    private String expertId;
    private String sports;

    private PromotionRepository detailApi;

    private ExpertDetail detail;

    private AnalysisServerApi analysisApi;
    private ExpertQuestionApi questionApi;

    /**
     * Last AppBarLayout offset: 0 when fully expanded and more negative as it collapses. Read by
     * isContentAtTop and by the posted title update.
     */
    private int verticalOffset;

    private LoadMoreDelegationAdapter groupAdapter;

    /**
     * Pager适配器
     */
    private NoStateTabPagerAdapter tabAdapter;

    private Map<String, String> requestParams;
    private ExpertQuestionFragment questionFragment;
    /**
     * Stays -1 until setupTabs builds a question page. It is used for the tab dot and to decide
     * when the bottom ask bar is shown.
     */
    private int questionTabIndex = -1;
    /**
     * In question mode the group list is hidden, only the question page is built, and the bottom
     * ask area is visible from the start.
     */
    private boolean isQuestionMode = false;
    /**
     * An empty value means no "tab" parameter is sent with the detail request.
     */
    private String initialTab = "";

    public ExpertDetailActivity() {
    }

    /**
     * 查询是否有新的问答数据
     */
    private void loadQuestionStatus() {
        // The stored refresh time is sent so the server can say whether questions newer than it
        // exist.
        String lastTime = PreferenceHelper.getExpertQuestionRefreshTime(this);
        Map<String, String> map = new FilterNullMap<>();
        map.put("expertId", expertId);
        map.put("lastTime", lastTime);
        map.put("sports", sports);
        questionApi.checkNew(map, new ResponseCallback<Boolean>() {
            @Override
            public void onResult(ApiResponse<Boolean> response) {
                if (!response.hasError()) {
                    Boolean aBoolean = response.getData();
                    // The server's flag turns the dot on the question tab on or off.
                    mTabStrip.showTabDot(questionTabIndex, aBoolean);
                }
            }
        });
    }

    private void initViews() {
        // Fixes the header at a 2:1 width-to-height ratio of the screen width before any image
        // loads.
        ViewGroup.LayoutParams layoutParams = mHeaderFl.getLayoutParams();
        layoutParams.height = ViewSizeUtil.getAppScreenWidth(this) * ASPECT_HEIGHT / ASPECT_WIDTH;
        mHeaderFl.setLayoutParams(layoutParams);

        int statusHeight = 0;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mToolBar.getLayoutParams();
        // The status bar is made transparent in initStatusBar, so from KitKat on the toolbar is
        // pushed down by the status bar height to stay below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusHeight = ViewSizeUtil.getStatusBarHeight(this);
            params.topMargin = statusHeight;
            mToolBar.setLayoutParams(params);
        }

        // Scrim trigger is the status bar height plus 72dp. For example, a 72 px status bar at
        // density 3 gives 72 + 216 = 288 px. onOffsetChanged reuses this value to decide when to
        // show the title.
        int scrimHeight = statusHeight + DensityUtil.dip2px(this, 72f);
        mCollapsingLayout.setScrimVisibleHeightTrigger(scrimHeight);

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnChildScrollUpCallback(this);
        mRefreshLayout.setInterceptHorizontalScroll(true);

        mAppBarLayout.addOnOffsetChangedListener(this);

        RecyclerView recyclerView = mGroupRv;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // One adapter with two delegates: plain group items, and a title row whose clicks reach
        // onTitleClick.
        groupAdapter = new LoadMoreDelegationAdapter(false, null);
        groupAdapter.delegatesManager.addDelegate(new ExpertDetailGroupItemDelegate());
        ExpertDetailGroupTitleID delegate = new ExpertDetailGroupTitleID();
        delegate.setListener(this);
        groupAdapter.delegatesManager.addDelegate(delegate);
        recyclerView.setAdapter(groupAdapter);
    }

    /**
     * Pull-to-refresh is allowed only when the app bar is fully expanded (offset >= 0) and the
     * current page, if it is Refreshable, reports canPullToRefresh. Pages that are not Refreshable
     * never block it.
     */
    private boolean isContentAtTop() {
        boolean contentMatch = true;
        // With no adapter or no pages yet, only the app bar offset counts.
        if (null != tabAdapter && tabAdapter.getCount() != 0) {
            Fragment fragment = tabAdapter.getFragments().get(mContentVp.getCurrentItem());
            if (fragment instanceof Refreshable) {
                Refreshable item = (Refreshable) fragment;
                if (!item.canPullToRefresh()) {
                    contentMatch = false;
                }
            }
        }
        return verticalOffset >= 0 && contentMatch;

    }

    /**
     * The activity is passed as the callback, so the result arrives in onResult.
     */
    private void loadDetail() {
        detailApi.loadExpertDetail(this, requestParams, this);
    }

    /**
     * Reads detail without a null check, so callers must run it only after detail has been set.
     */
    private void bindDetail() {
        if (detail.getExpert() != null) {
            ExpertDetail.ExpertBean expertBean = detail.getExpert();
            ImageLoader.display(this, expertBean.getBigImg(), mBigImgIv, R.drawable.shape_solid_gray);
            mNameTv.setText(expertBean.getExpertName());
            mSummaryTv.setText(expertBean.getSummary());
            boolean attention = expertBean.isIsAttention();
            // The selected state drives the follow button's look and, in onViewClicked, which
            // action to send.
            mAttentionTv.setSelected(attention);
            if (attention) {
                mAttentionTv.setText("");
            } else {
                mAttentionTv.setText("");

            }
        }

        // Question mode never shows the group list.
        if (isQuestionMode) {
            mGroupRv.setVisibility(View.GONE);
        } else {
            // Clearing first keeps a reload from appending duplicate rows.
            groupAdapter.clearItems();

            ExpertDetail.GroupEntity groupEntity = detail.getGroup();
            if (groupEntity == null || groupEntity.getList().isEmpty()) {
                mGroupRv.setVisibility(View.GONE);
            } else {
                mGroupRv.setVisibility(View.VISIBLE);
                // One title row goes before the entries, so a group of 3 entries gives 4 rows.
                groupAdapter.addItem(new ExpertDetailGroupTitleID.TitleItem("", groupEntity.getInfo()));
                groupAdapter.addItems(groupEntity.getList());
            }
        }

        // Tabs are rebuilt with a new adapter on every bind, including after a follow toggle.
        setupTabs();
        loadQuestionStatus();

    }

    /**
     * Builds a fresh NoStateTabPagerAdapter each call. In question mode there is a single question
     * page at index 0. Otherwise one page is added per server tab whose type matches a known
     * constant, and unknown types leave state at -1 so no page is added.
     */
    private void setupTabs() {
        List<ExpertDetail.TabEntity> list = detail.getTabs();

        tabAdapter = new NoStateTabPagerAdapter(getSupportFragmentManager());
        int index = 0;
        if (isQuestionMode) {
            questionTabIndex = 0;
            questionFragment = ExpertQuestionFragment.newInstance(expertId, sports);
            questionFragment.setListener(this);
            tabAdapter.addFragment(questionFragment, "");

            // In question mode the tab strip is hidden and the bottom ask area is shown.
            mTabFl.setVisibility(View.GONE);
            mBottomFl.setVisibility(View.VISIBLE);
        } else {
            for (int n = 0; n < list.size(); n++) {
                ExpertDetail.TabEntity tab = list.get(n);
                // When several tabs are flagged default, the last one wins.
                if (tab.isDefault()) {
                    index = n;
                }
                String type = tab.getType();
                // map the server tab type to the page to show
                int state = -1;
                switch (type) {
                    case ExpertDetail.TAB_TJ:
                        state = 0;
                        break;
                    case ExpertDetail.TAB_PRODUCT:
                        state = 1;
                        break;
                    case ExpertDetail.TAB_NEWS:
                        state = 2;
                        break;
                    case ExpertDetail.TAB_QUESTION:
                        state = 3;
                        break;
                    case ExpertDetail.TAB_REVIEW:
                        state = 5;
                        break;
                    case ExpertDetail.TAB_INTRODUCE:
                        state = 4;
                        break;
                }
                // The intermediate state number separates type matching from page creation. Note
                // that TAB_INTRODUCE maps to 4 and TAB_REVIEW to 5.
                switch (state) {
                    case 0:
                        AnalysisListFragment fragment = AnalysisListFragment.newInstanceByExpert(expertId);
                        tabAdapter.addFragment(fragment, tab.getTitle());
                        break;
                    case 1:
                        tabAdapter.addFragment(ExpertDetailProductFragment.newInstance(expertId), "");
                        break;
                    case 2:
                        tabAdapter.addFragment(ExpertDetailNewsFragment.newInstance(expertId, sports), tab.getTitle());
                        break;
                    case 3:
                        // Records this position so the dot and the bottom bar follow the question
                        // page.
                        questionTabIndex = n;
                        questionFragment = ExpertQuestionFragment.newInstance(expertId, sports);
                        questionFragment.setListener(this);
                        tabAdapter.addFragment(questionFragment, tab.getTitle());

                        break;
                    case 4:
                        tabAdapter.addFragment(ExpertIntroduceFragment.newInstance(expertId), tab.getTitle());
                        break;
                    case 5:
                        tabAdapter.addFragment(ExpertReviewFragment.newInstance(expertId), tab.getTitle());
                        break;
                }
            }
            mTabFl.setVisibility(View.VISIBLE);
            mBottomFl.setVisibility(View.GONE);
        }

        mContentVp.setAdapter(tabAdapter);
        mTabStrip.setViewPager(mContentVp);
        // Keeps every page alive, so switching tabs does not recreate them. For example, 4 tabs
        // give a limit of 4.
        mContentVp.setOffscreenPageLimit(tabAdapter.getCount());

        // Selects the default tab only if that index exists. The selection is posted so it runs
        // after the pager has taken the new adapter.
        if (tabAdapter.getCount() > index) {
            final int position = index;
            mContentVp.post(new Runnable() {
                @Override
                public void run() {
                    mContentVp.setCurrentItem(position);
                }
            });

        }

        mContentVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The bottom ask bar is visible only while the question page is selected, and
                // opening that page clears its dot.
                mBottomFl.setVisibility(position == questionTabIndex ? View.VISIBLE : View.GONE);
                if (position == questionTabIndex) {
                    mTabStrip.showTabDot(questionTabIndex, false);
                }
            }
        });
    }

    @Override
    protected void initStatusBar() {
        // The status bar becomes transparent. initViews compensates by adding a top margin to the
        // toolbar.
        StatusBarHelper.with(this).transparent().apply();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK that arrives under REQUEST_REFRESH triggers a reload.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_REFRESH) {
                onRefresh();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_detail);

        // Built before binding, but given mRefreshLayout only after ButterKnife.bind has filled
        // that field.
        pageStateHelper = new LoadStatusView.Builder(this)
                .build();
        ButterKnife.bind(this);
        pageStateHelper.setContent(mRefreshLayout);
        pageStateHelper.setOnRetryListener(this);

        Intent intent = getIntent();
        new ToolbarHelper(this, mToolBar, true);
        // Plain extras are read only when the id key is present; sports uses the literal key
        // "sports".
        if (intent.hasExtra(EXTRA_ID)) {
            expertId = intent.getStringExtra(EXTRA_ID);
            sports = intent.getStringExtra("sports");
            isQuestionMode = intent.getBooleanExtra(EXTRA_QUESTION, false);
            if (intent.hasExtra(EXTRA_TAB)) {
                initialTab = intent.getStringExtra(EXTRA_TAB);
            }
        }
        // When group data is present it overrides the plain extras. Question mode then requires
        // the string "1", and the id comes from "ProductId".
        IntentExtraReader extraReader = new IntentExtraReader(intent);
        if (extraReader.hasGroupData()) {
            expertId = extraReader.getString("ProductId", "");
            sports = extraReader.getString("sports", "");
            isQuestionMode = TextUtils.equals(extraReader.getString(EXTRA_QUESTION, "0"), "1");
            initialTab = extraReader.getString(EXTRA_TAB, "");
        }

        EventTracker.trackEvent(this, "", expertId);


        detailApi = new PromotionRepository();
        analysisApi = new AnalysisServerApi(this);
        questionApi = new ExpertQuestionApi(this);
        // Built once and reused for every reload, so refreshes keep the same expert, sports,
        // question flag and tab.
        requestParams = new FilterNullMap<>();
        requestParams.put("expertId", expertId);
        requestParams.put("sports", sports);
        if (isQuestionMode) {
            requestParams.put("isQuestion", "1");
        }
        if (!TextUtils.isEmpty(initialTab)) {
            requestParams.put("tab", initialTab);
        }

        // Views and the adapter must exist before loadDetail, because onResult binds into them.
        initViews();
        loadDetail();

        new BubbleWindowManager(mContainerFl, "4", expertId);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // disposeAll is called on analysisApi, the API that carries the follow requests.
        analysisApi.disposeAll();
    }

    @Override
    public void onOffsetChanged(AppBarLayout layout, int offset) {
        // The offset is stored at once, and the title check is posted to run afterwards against
        // the latest stored value.
        verticalOffset = offset;
        layout.post(new Runnable() {
            @Override
            public void run() {
                // The title shows the expert name only once the app bar has collapsed past the
                // scrim trigger. With a trigger of 288, an offset of -300 shows the name and -100
                // clears it.
                if (verticalOffset < -mCollapsingLayout.getScrimVisibleHeightTrigger()) {
                    if (detail != null && detail.getExpert() != null) {
                        mTitleTv.setText(detail.getExpert().getExpertName());
                    } else {
                        mTitleTv.setText("");
                    }
                } else {
                    mTitleTv.setText("");
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        loadDetail();
    }

    @OnClick(R.id.attention_tv)
    public void onViewClicked() {
        // Sends "0" when the expert is currently followed and "1" when not.
        String type = mAttentionTv.isSelected() ? "0" : "1";
        final LoadingDialog dialog = new LoadingDialog();
        dialog.show(getSupportFragmentManager(), "loading");
        analysisApi.postAttention(type, expertId, new ResponseCallback<AttentionApiFactory.ActionResult>() {
            @Override
            public void onResult(ApiResponse<AttentionApiFactory.ActionResult> response) {
                // The loading dialog is dismissed on both success and error.
                dialog.dismiss();
                if (response.hasError()) {
                    ToastUtil.with(ExpertDetailActivity.this).show(response.getMessage());
                } else {
                    // Flips both the view and the model, then rebinds, which sets the button from
                    // the model so the two agree. ExpertAttentionEvent is posted on the default
                    // EventBus with the new state.
                    mAttentionTv.setSelected(!mAttentionTv.isSelected());
                    if (detail != null && detail.getExpert() != null) {
                        ExpertDetail.ExpertBean expert = detail.getExpert();
                        expert.setIsAttention(!expert.isIsAttention());
                        bindDetail();
                        EventBus.getDefault().post(new ExpertAttentionEvent(expert.getExpertId(), expert.isIsAttention()));

                    }
                }
            }
        });
    }

    @Override
    public void onComplete() {
        // Reloads the whole detail through the refresh path.
        onRefresh();
    }

    @Override
    public void onResult(boolean isOk, String msg, ExpertDetail data) {
        // Stops the refresh spinner on both outcomes.
        mRefreshLayout.setRefreshing(false);
        if (isOk) {
            pageStateHelper.showContent();
            detail = data;
            bindDetail();
        } else {
            // Shows the error view, whose retry calls onRetry.
            pageStateHelper.showError();
            ToastUtil.with(this).show(msg);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Rebuilds the tabs with a new adapter whenever the title strip reports a selection.
        setupTabs();
    }

    @Override
    public void onRetry() {
        loadDetail();
    }

    /**
     * The newIntent chain ends in ExpertInfoActivity.newIntent, so every factory here returns what
     * that method builds.
     */
    public static Intent createIntent(Context context, String expertId) {
        return newIntent(context, expertId, "");
    }

    public static Intent createQuestionIntent(Context context, String expertId) {
        Intent intent = createIntent(context, expertId);
        // Stored as a boolean, which onCreate reads only when the id extra is present.
        intent.putExtra(EXTRA_QUESTION, true);
        return intent;
    }


    @Override
    public void onTitleClick(View view, String title) {
        // Opens a description popup for the tapped group title, anchored on the tapped view.
        ExpertDetailPopups.showDescPopup(this, title, view);
    }

    @Override
    public boolean canChildScrollUp(RefreshLayout parent, View child) {
        // RefreshLayout asks whether the child can scroll up, so being at the top means it cannot.
        return !isContentAtTop();
    }

    @Override
    public void onItemClick(TjListItem data, int position) {
        Intent intent = AnalysisDetailActivity.createIntent(this, data.getId());
        // Started for a result, so a RESULT_OK return reloads this page.
        startActivityForResult(intent, REQUEST_REFRESH);
    }

    @Override
    public void onInfoReady(AskQuestionView.QuizInfo info) {
        // The ask view is created only when a question page exists, and its events go to that
        // fragment.
        if (questionFragment != null) {
            mBottomLl.setVisibility(View.VISIBLE);
            new AskQuestionView(mBottomFl, info, getSupportFragmentManager()).setListener(questionFragment);
        }
    }


    public static Intent newIntent(Context context, String expertId, String sports) {
        return newIntent(context, expertId, sports, "");
    }


    public static Intent newIntent(Context context, String expertId) {
        // Passes empty sports and the tab value "2".
        return newIntent(context, expertId, "", "2");
    }

    public static Intent newIntent(Context context, String expertId, String sports, String tab) {
        return ExpertInfoActivity.newIntent(context, expertId, sports, tab);
    }


}
