/*
 * Shows a tabbed pager of expert pages whose tab list comes from a server call. onLazyLoad starts
 * loadTabs, and its callback either shows the error state or builds the pager in setupTabs; a
 * retry from the status view repeats the same fetch. setupTabs turns each tab into a web page when
 * it has a URL, or else into one of four native pages chosen by id, and stores each native page's
 * position in the index fields. onSwitchPage reads those fields to turn a requested page number
 * into a pager position. setupTabs calls it once and then subscribes to EventBus for later
 * requests.
 */
package com.lansator.bst.biz.product;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.api.ResponseCallback;
import com.lansator.api.ApiResponse;
import com.lansator.bst.api.homepage.home.HomeApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.index.ExpertAnalysisFragment;
import com.lansator.bst.biz.product.index.ExpertFootballRankFragment;
import com.lansator.bst.biz.product.index.ExpertIndexRankFragment;
import com.lansator.bst.biz.product.rank.attention.ExpertRankAttentionListFragment;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.product.expert.ExpertIndexTab;
import com.lansator.bst.widget.webview.CommonWebFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.guide.GuideHelper;
import com.lansator.sportsapp.model.SwitchPageAction;
import com.lansator.sportsapp.service.SwitchPageManager;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 专家
 */

public class ExpertIndexFragment extends BaseFragment implements
        LoadStatusView.OnRetryListener, View.OnClickListener {
    /**
     * Built in onCreate and given the view pager as its content in onCreateView, so onCreate must
     * run first; it switches between content and the error view.
     */
    private LoadStatusView statusController;
    private HomeApi homeApi;
    /**
     * Null until the first successful fetch; the page-change listener reads it to name the tab in
     * the logged event.
     */
    private List<ExpertIndexTab> tabs;

    private GuideHelper guideHelper;

    /**
     * These 1-based page numbers are shared by two methods: setupTabs maps server ids onto them,
     * and onSwitchPage maps a requested page plus one onto them.
     */
    private static final int FIRST_PAGE = 1;
    private static final int SECOND_PAGE = 2;
    private static final int THIRD_PAGE = 3;
    private static final int FOURTH_PAGE = 4;
    /**
     * These defaults hold until setupTabs overwrites them; if the server sends no tab for a type,
     * that field keeps its previous value.
     */
    private int analysisTabIndex = 0;
    private int footballRankTabIndex = 1;
    private int rankTabIndex = 2;
    private int attentionTabIndex = 3;

    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;

    /**
     * An error response or an empty list shows the error view; any other result shows the content
     * and builds the pager.
     */
    private void loadTabs() {
        homeApi.getExpertIndexTabs(new ResponseCallback<List<ExpertIndexTab>>() {
            @Override
            public void onResult(ApiResponse<List<ExpertIndexTab>> response) {
                if (response.hasError()) {
                    statusController.showError();
                } else {
                    tabs = response.getData();
                    if (tabs.isEmpty()) {
                        statusController.showError();
                    } else {
                        statusController.showContent();
                        setupTabs();
                    }
                }
            }
        });
    }

    private void setupTabs() {
        TabPagerAdapter adapter = new NoStateTabPagerAdapter(getChildFragmentManager());
        int startIndex = 0;

        for (int index = 0; index < tabs.size(); index++) {
            ExpertIndexTab tab = tabs.get(index);
            // A later default tab overwrites an earlier one, so the last flagged tab wins; with
            // none flagged the pager starts at 0.
            if (tab.isDefault()) {
                startIndex = index;
            }
            // A URL takes precedence over the id; continue skips the id mapping, so a web tab
            // records no index.
            if (!TextUtils.isEmpty(tab.getUrl())) {
                adapter.addFragment(CommonWebFragment.newInstance(tab.getUrl()), tab.getName());
                continue;
            }
            // Ids map as follows: "5" to page 1, "1" to 2, "3" to 3 and "4" to 4; any other id
            // leaves pid at -1, and the second switch adds no page for it. The stored index is the
            // tab's list position, which equals its pager position only while every earlier tab
            // has produced a page.
            int pid = -1;
            switch (tab.getId()) {
                case "5":
                    pid = FIRST_PAGE;
                    break;
                case "1":
                    pid = SECOND_PAGE;
                    break;
                case "3":
                    pid = THIRD_PAGE;
                    break;
                case "4":
                    pid = FOURTH_PAGE;
                    break;
            }
            switch (pid) {
                case FIRST_PAGE:
                    analysisTabIndex = index;
                    adapter.addFragment(new ExpertAnalysisFragment(), tab.getName());
                    break;
                case SECOND_PAGE:
                    footballRankTabIndex = index;
                    adapter.addFragment(new ExpertFootballRankFragment(), tab.getName());
                    break;
                case THIRD_PAGE:
                    rankTabIndex = index;
                    adapter.addFragment(ExpertIndexRankFragment.newInstance(ExpertIndexRankFragment.KIND_3), tab.getName());
                    break;
                case FOURTH_PAGE:
                    attentionTabIndex = index;
                    adapter.addFragment(new ExpertRankAttentionListFragment(), tab.getName());
                    break;
            }
        }
        // The adapter is set before the tab strip is attached, because the strip reads its titles
        // from the pager.
        viewPager.setAdapter(adapter);
        tabStrip.setViewPager(viewPager);
        // Setting the limit to the page count keeps every page alive once it has been created.
        viewPager.setOffscreenPageLimit(adapter.getCount());

        // The argument is unused; this call lets a switch request aimed at this fragment act now
        // that the index fields are set.
        onSwitchPage(null);

        // Registration waits until the index fields are filled, so events never translate against
        // the defaults; onDestroy unregisters.
        EventBus.getDefault().register(this);

        // startIndex is reassigned in the loop, so the anonymous Runnable needs this final copy.
        final int startIndex1 = startIndex;
        // Posting defers the selection to a later message; if onSwitchPage selected a page
        // synchronously above, this default selection replaces it.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                viewPager.setCurrentItem(startIndex1);
            }
        });

        // Guide info is fetched only once the tabs are in place.
        guideHelper.fetchGuideInfo(true, 2);
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();

        loadTabs();

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The guard skips logging before the tabs arrive, and also for a position beyond
                // the list.
                if (tabs == null || position >= tabs.size()) return;
                String eventId = "名家推介-切换" + tabs.get(position).getName();
                StatisticsManager.logEvent(getContext(), "20100", eventId);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the service icon is handled: it opens the chat screen and logs the click.
        switch (v.getId()) {
            case R.id.service_iv:  // 客服
                IntentUtils.openChat(getActivity());
                StatisticsManager.logEvent(getContext(), "20109", "名家推介-点击右上角客服");
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusController = new LoadStatusView.Builder(getContext()).build();
        statusController.setOnRetryListener(this);

        homeApi = new HomeApi(getContext());

        guideHelper = new GuideHelper(getActivity(), getChildFragmentManager(), "4");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_expert_index, container, false);

        tabStrip = (PagerSlidingTabStrip) contentView.findViewById(R.id.tab_strip);
        viewPager = (ViewPager) contentView.findViewById(R.id.content_vp);

        // The status view toggles the pager between visible content and the error state.
        statusController.setContent(viewPager);

        contentView.findViewById(R.id.service_iv).setOnClickListener(this);
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The guard is needed because registration happens only after a successful load.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRetry() {
        // A retry repeats the whole fetch; a successful result builds a fresh adapter.
        loadTabs();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchPage(SwitchPageAction act) {
        SwitchPageManager.getInstance().popIfTopPage(ExpertIndexFragment.class, new SwitchPageManager.PageSwitchListener() {
            @Override
            public void onPageSwitch(final SwitchPageAction action) {
                // For example, getPage() 0 gives index 1, FIRST_PAGE, which resolves to
                // analysisTabIndex; getPage() 5 gives index 6, which matches no case, so realPage
                // stays 5 as a raw pager position.
                int index = action.getPage() + 1;
                int realPage = action.getPage();
                switch (index) {
                    case FIRST_PAGE:
                        realPage = analysisTabIndex;
                        break;
                    case SECOND_PAGE:
                        realPage = footballRankTabIndex;
                        break;
                    case THIRD_PAGE:
                        realPage = rankTabIndex;
                        break;
                    case FOURTH_PAGE:
                        realPage = attentionTabIndex;
                        break;
                }
                // The adapter is null until setupTabs runs, so requests that arrive before then
                // are dropped.
                if (null == viewPager || viewPager.getAdapter() == null)
                    return;
                // An out-of-range position, such as a stored index past a shorter tab list, is
                // ignored rather than selected.
                if (viewPager.getAdapter().getCount() > 0
                        && realPage >= 0 && realPage < viewPager.getAdapter().getCount()) {
                    viewPager.setCurrentItem(realPage);
                }
            }
        });
    }
}
