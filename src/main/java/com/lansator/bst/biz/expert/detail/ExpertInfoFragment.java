/*
 * Shows an expert's detail screen: a header with name, summary, avatar, badge icon and follow
 * button, above a tabbed pager of content pages and a bottom frame for asking questions. onCreate
 * turns the newInstance arguments into request parameters; onLazyLoad wires the refresh and scroll
 * listeners and fetches the detail, whose result fills the header, rebuilds the tabs and then
 * checks for new questions to flag the question tab. The question page's position is shared by tab
 * building, the page listener and that check, so the bottom frame and tab tip follow the question
 * page. A pull to refresh is only allowed while the app bar is fully expanded and the current page
 * does not refuse it.
 */
package com.lansator.bst.biz.expert.detail;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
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

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.AttentionApiFactory;
import com.lansator.bst.api.product.analysis.AnalysisServerApi;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.api.product.expert.question.ExpertQuestionApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.expert.detail.quiz.ExpertQuestionFragment;
import com.lansator.bst.biz.expert.detail.quiz.ask.AskQuestionView;
import com.lansator.bst.biz.product.free.AnalysisListFragment;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.Refreshable;
import com.lansator.sportsapp.model.evbus.ExpertAttentionEvent;
import com.lansator.sportsapp.model.product.ExpertDetail;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.PreferenceHelper;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ExpertInfoFragment extends BaseFragment implements LoadStatusView.OnRetryListener, ExpertQuestionFragment.QuestionInfoListener, RefreshLayout.OnRefreshListener, AppBarLayout.OnOffsetChangedListener, RefreshLayout.OnChildScrollUpCallback, View.OnClickListener {

    /**
     * Wraps the fragment layout and switches between loading, error and content states; its retry
     * button calls back into onRetry.
     */
    private LoadStatusView stateManager;
    /**
     * Built once in onCreate and reused for every detail request, so first load, retry and pull to
     * refresh all send the same expert, sport, question flag and initial tab.
     */
    private Map<String, String> requestParams;
    private ProductServerApi productApi;
    private ExpertDetail expertDetail;

    private RefreshLayout refreshLayout;
    private AppBarLayout appBarLayout;
    private LinearLayout headerLayout;
    private TextView nameText;
    private ImageView authenticationIcon;
    private TextView summaryText;
    private CircleImageView headImage;
    private TextView attentionText;

    private PagerSlidingTabStrip tabStrip;
    private ViewPager contentPager;
    private FrameLayout bottomFrame;
    /**
     * Made visible by onInfoReady once the question page has its quiz info.
     */
    LinearLayout bottomLayout;


    private String expertId;
    private String sportsType;
    private NoStateTabPagerAdapter tabAdapter;
    private ExpertQuestionFragment questionFragment;
    /**
     * Position of the question page in the pager; it stays at its default 0 when no question page
     * is built, so the page listener and the new-question tip then act on the first page.
     */
    private int questionTabIndex;
    private String initialTab;
    private AnalysisServerApi analysisApi;
    private ExpertQuestionApi questionApi;
    private boolean questionOnly;

    /**
     * Packs the four values under the keys onCreate reads back; passing questionOnly as true
     * limits the pager to the question page alone and hides the tab strip.
     */
    public static ExpertInfoFragment newInstance(String id, String s, String tab, boolean questionOnly) {

        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("sports", s);
        args.putString("tab", tab);
        args.putBoolean("question", questionOnly);

        ExpertInfoFragment fragment = new ExpertInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        stateManager = new LoadStatusView.Builder(getContext()).build();
        stateManager.setOnRetryListener(this);

        // Without arguments every field keeps its default of null or false; the empty-string
        // defaults only apply when the bundle exists but lacks the key.
        if (getArguments() != null) {
            expertId = getArguments().getString("id");
            sportsType = getArguments().getString("sports", "");
            initialTab = getArguments().getString("tab", "");
            questionOnly = getArguments().getBoolean("question", false);
        }

        requestParams = new FilterNullMap<>();
        requestParams.put("expertId", expertId);
        requestParams.put("sports", sportsType);
        // isQuestion and tab are added only when set, so the server sees them absent rather than
        // empty.
        if (questionOnly) {
            requestParams.put("isQuestion", "1");
        }
        if (!TextUtils.isEmpty(initialTab)) {
            requestParams.put("tab", initialTab);
        }

        productApi = new ProductServerApi(getContext());
        analysisApi = new AnalysisServerApi(getContext());
        questionApi = new ExpertQuestionApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view returned by the state manager becomes the fragment's root and is also the view
        // bindViews searches for its children.
        View contentView = stateManager.setContentById(R.layout.fragment_expert_info);
        bindViews(contentView);
        return contentView;
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();

        // Listeners are attached on the first lazy load together with the first fetch, so refresh
        // and offset callbacks never arrive before there is anything to show.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnChildScrollUpCallback(this);
        refreshLayout.setInterceptHorizontalScroll(true);
        appBarLayout.addOnOffsetChangedListener(this);
        loadExpertDetail();
    }

    @Override
    public void onRetry() {
        loadExpertDetail();
    }

    /**
     * Shared by first load, retry and pull to refresh. The spinner is stopped for both outcomes;
     * an error swaps in the error view, while success stores the detail before binding, because
     * the follow button later toggles that stored object.
     */
    private void loadExpertDetail() {

        productApi.loadExpertDetail(requestParams, new ResponseCallback<ExpertDetail>() {
            @Override
            public void onResult(ApiResponse<ExpertDetail> response) {
                refreshLayout.setRefreshing(false);
                if (response.hasError()) {
                    stateManager.showError();
                } else {
                    expertDetail = response.getData();
                    stateManager.showContent();
                    bindExpertDetail();
                }
            }
        });
    }

    /**
     * A null expert leaves the header untouched, but the tabs are still rebuilt and the
     * new-question check still runs; each call replaces the pager contents, so a refresh rebuilds
     * every page.
     */
    private void bindExpertDetail() {
        ExpertDetail.ExpertBean expert = expertDetail.getExpert();
        if (expert != null) {
            nameText.setText(expert.getExpertName());
            summaryText.setText(expert.getSummary());
            ImageLoader.displayCircle(expert.getHeadImg(), headImage, R.drawable.bg_default_header_small);
            updateAttentionButton(expert);

            String authenticationIconUrl = expert.getAuthenticationIcon();
            if (TextUtils.isEmpty(authenticationIconUrl)) {
                authenticationIcon.setVisibility(View.GONE);
            } else {
                authenticationIcon.setVisibility(View.VISIBLE);
                ImageLoader.display(authenticationIconUrl, authenticationIcon, 0);
            }

        }
        setupTabs();

        loadAttentionStatus();
    }

    private void setupTabs() {
        List<ExpertDetail.TabEntity> tabs = expertDetail.getTabs();
        int tabIndex = 0;

        // A fresh adapter on each bind drops the previous pages; pages are added through the child
        // fragment manager so they belong to this fragment.
        tabAdapter = new NoStateTabPagerAdapter(getChildFragmentManager());
        if (questionOnly) { // 只提问
            questionTabIndex = 0;
            questionFragment = ExpertQuestionFragment.newInstance(expertId, sportsType);
            questionFragment.setListener(this);
            tabAdapter.addFragment(questionFragment, "提问区");
            tabStrip.setVisibility(View.GONE);
            bottomFrame.setVisibility(View.VISIBLE);
        } else {

            for (int i = 0; i < tabs.size(); i++) {
                ExpertDetail.TabEntity tab = tabs.get(i);

                // The default tab's position is the page count before it is added, so with tabs A,
                // B(default) it is 1; if several tabs are marked default the last one wins, and
                // with none the pager opens on page 0.
                if (tab.isDefault()) {
                    tabIndex = tabAdapter.getCount();
                }
                // Tab types not matched below add no page, so pager positions can differ from
                // indexes in the tabs list.
                switch (tab.getType()) {
                    case ExpertDetail.TAB_TJ:
                        tabAdapter.addFragment(AnalysisListFragment.newInstanceByExpert(expertId), tab.getTitle());
                        break;
                    case ExpertDetail.TAB_PRODUCT:
                        // This page always gets a fixed title instead of the title sent with the
                        // tab.
                        tabAdapter.addFragment(ExpertDetailProductFragment.newInstance(expertId), "专家产品");
                        break;
                    case ExpertDetail.TAB_NEWS:  // 文章
                        tabAdapter.addFragment(ExpertDetailNewsFragment.newInstance(expertId, sportsType), tab.getTitle());
                        break;
                    case ExpertDetail.TAB_QUESTION:  // 提问区
                        // The page count before this page is added is its position.
                        questionTabIndex = tabAdapter.getCount();
                        questionFragment = ExpertQuestionFragment.newInstance(expertId, sportsType);
                        questionFragment.setListener(this);
                        tabAdapter.addFragment(questionFragment, tab.getTitle());
                        break;
                    case ExpertDetail.TAB_REVIEW:
                        tabAdapter.addFragment(ExpertReviewFragment.newInstance(expertId), tab.getTitle());
                        break;
                    case ExpertDetail.TAB_INTRODUCE:  // 简介
                        tabAdapter.addFragment(ExpertIntroduceFragment.newInstance(expertId), tab.getTitle());
                        break;
                }
            }
            tabStrip.setVisibility(View.VISIBLE);
            bottomFrame.setVisibility(View.GONE);
        }
        contentPager.setAdapter(tabAdapter);
        tabStrip.setViewPager(contentPager);

        // Setting the limit to the page count keeps every page alive off screen, so switching tabs
        // does not recreate pages or lose their loaded data.
        contentPager.setOffscreenPageLimit(tabAdapter.getCount());

        // The bound check skips an index past the end, for example when the default tab's type
        // added no page; setCurrentItem is posted so it runs on a later pass of the view's message
        // queue, after the new adapter has been applied.
        if (tabAdapter.getCount() > tabIndex) {
            final int index = tabIndex;
            contentPager.post(new Runnable() {
                @Override
                public void run() {
                    contentPager.setCurrentItem(index);
                }
            });
        }

        // Shows the ask-question frame only while the question page is selected, and clears that
        // tab's new-content tip once the user opens it.
        contentPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                bottomFrame.setVisibility(position == questionTabIndex ? View.VISIBLE : View.GONE);
                if (position == questionTabIndex) {
                    tabStrip.setTabTipVisible(questionTabIndex, false);
                }
            }
        });

    }


    private void bindViews(View view) {
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refresh_layout);
        appBarLayout = (AppBarLayout) view.findViewById(R.id.app_bar_layout);
        headerLayout = (LinearLayout) view.findViewById(R.id.header_ll);
        nameText = (TextView) view.findViewById(R.id.name_tv);
        authenticationIcon = (ImageView) view.findViewById(R.id.authentication_iv);
        summaryText = (TextView) view.findViewById(R.id.summary_tv);
        headImage = (CircleImageView) view.findViewById(R.id.head_iv);
        attentionText = (TextView) view.findViewById(R.id.attention_tv);
        tabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.tab_strip);
        contentPager = (ViewPager) view.findViewById(R.id.content_vp);
        bottomFrame = (FrameLayout) view.findViewById(R.id.bottom_fl);
        bottomLayout = (LinearLayout) view.findViewById(R.id.bottom_ll);

        attentionText.setOnClickListener(this);
    }

    /**
     * The offset is 0 while the app bar is fully expanded and negative as it collapses;
     * isPageAtTop reads the latest value.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        this.verticalOffset = verticalOffset;
    }

    private int verticalOffset;

    /**
     * True only when the header is fully expanded and the current page does not refuse a refresh;
     * pages that are not Refreshable, and the case before any tabs exist, depend on the offset
     * alone. An offset of -40 gives false whatever the page reports.
     */
    private boolean isPageAtTop() {
        boolean childAtTop = true;
        if (tabAdapter != null && tabAdapter.getCount() != 0) {
            Fragment fragment = tabAdapter.getFragments().get(contentPager.getCurrentItem());
            if (fragment instanceof Refreshable && !((Refreshable) fragment).canPullToRefresh()) {
                childAtTop = false;
            }
        }
        return verticalOffset >= 0 && childAtTop;
    }

    /**
     * Reports that the content can still scroll up whenever isPageAtTop is false, for instance
     * while the app bar is partly collapsed.
     */
    @Override
    public boolean canChildScrollUp(RefreshLayout parent, View content) {
        return !isPageAtTop();
    }

    @Override
    public void onRefresh() {
        loadExpertDetail();
    }

    /**
     * The action sent is the opposite of the button's selected state: "0" when already following,
     * "1" otherwise. A loading dialog stays up until the reply; on success the stored flag is
     * flipped locally instead of reloading, the button is redrawn and an ExpertAttentionEvent is
     * posted for other screens, while a failure shows the server's message.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.attention_tv) {
            String action = attentionText.isSelected() ? "0" : "1";
            final LoadingDialog dialog = new LoadingDialog();
            dialog.show(getChildFragmentManager(), "loading");
            analysisApi.postAttention(action, expertId, new ResponseCallback<AttentionApiFactory.ActionResult>() {
                @Override
                public void onResult(ApiResponse<AttentionApiFactory.ActionResult> response) {
                    dialog.dismiss();
                    if (response.hasError()) {
                        ToastUtil.getInstance(getContext()).showToast(response.getMessage());
                    } else {
                        // Without a loaded detail the request can still succeed, but nothing local
                        // changes and no event is posted.
                        if (expertDetail != null && expertDetail.getExpert() != null) {
                            ExpertDetail.ExpertBean expert = expertDetail.getExpert();
                            expert.setIsAttention(!expert.isIsAttention());
                            updateAttentionButton(expert);
                            EventBus.getDefault().post(new ExpertAttentionEvent(expert.getExpertId(), expert.isIsAttention()));
                            ToastUtil.getInstance(getContext()).showToast(expert.isIsAttention() ? "关注成功" : "取消成功");
                        }
                    }
                }
            });
        }
    }

    /**
     * The selected state set here doubles as the follow flag that onClick reads to choose the next
     * action.
     */
    private void updateAttentionButton(ExpertDetail.ExpertBean expert) {
        if (expert.isIsAttention()) {
            attentionText.setText("已关注");
            attentionText.setSelected(true);
        } else {
            attentionText.setText("+ 关注");
            attentionText.setSelected(false);
        }
    }

    /**
     * Asks the question API whether anything is new since the stored question refresh time, then
     * shows or hides the tip on the question tab; an error response leaves the tip as it was.
     */
    private void loadAttentionStatus() {
        String lastTime = PreferenceHelper.getExpertQuestionRefreshTime(getContext());
        Map<String, String> params = new FilterNullMap<>();
        params.put("expertId", expertId);
        params.put("lastTime", lastTime);
        params.put("sports", sportsType);
        questionApi.checkNew(params, new ResponseCallback<Boolean>() {
            @Override
            public void onResult(ApiResponse<Boolean> response) {
                if (!response.hasError()) {
                    Boolean newTip = response.getData();
                    tabStrip.setTabTipVisible(questionTabIndex, newTip.booleanValue());
                }
            }
        });
    }


    /**
     * Called by the question page once its quiz info is ready; it builds the ask view inside
     * bottomFrame and routes that view's events to the question page, and does nothing when no
     * question page exists.
     */
    @Override
    public void onInfoReady(AskQuestionView.QuizInfo quizInfo) {
        if (questionFragment != null) {
            bottomLayout.setVisibility(View.VISIBLE);
            new AskQuestionView(bottomFrame, quizInfo, getChildFragmentManager()).setListener(questionFragment);
        }
    }


}
