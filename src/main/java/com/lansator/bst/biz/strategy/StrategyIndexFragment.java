/*
 * Loads the strategy tab list from the server and fills a view pager with one child fragment for
 * each known tab id, linked to a sliding tab strip. onCreate reads the nav-icon flag and creates
 * the load-status view and the API. onCreateView finds the views and gives the pager to the status
 * view. initViews relies on those views existing: it adjusts the toolbar and then starts loading.
 * An error or an empty list shows the error state, and its retry loads again.
 */
package com.lansator.bst.biz.strategy;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.strategy.StrategyServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.strategy.combo.StrategyComboFragment;
import com.lansator.bst.biz.strategy.group.StrategyGroupListFragment;
import com.lansator.bst.biz.strategy.superior.StrategySuperiorFragment;
import com.lansator.bst.model.strategy.StrategyIndexTab;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToolbarHelper;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;

import java.util.List;

public class StrategyIndexFragment extends BaseFragment implements LoadStatusView.OnRetryListener {

    private static final String SHOW_NAV_ICON_KEY = "show_nav_icon";

    private StrategyServerApi api;

    private boolean showNavIcon = false;
    /**
     * views
     */
    private Toolbar toolbar;
    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;
    private LoadStatusView statusLayout;


    /**
     * A failed response or an empty list shows the error state. Otherwise the content is shown and
     * the pager is built. A successful response is expected to carry a non-null list, because
     * isEmpty is called on it directly.
     */
    private void loadTabs() {
        api.loadTags(new ResponseCallback<List<StrategyIndexTab>>() {
            @Override
            public void onResult(ApiResponse<List<StrategyIndexTab>> response) {
                if (response.hasError()) {
                    statusLayout.showError();
                    return;
                }
                List<StrategyIndexTab> tabs = response.getData();
                if (tabs.isEmpty()) {
                    statusLayout.showError();
                    return;
                }
                statusLayout.showContent();
                setupTabs(tabs);
            }
        });
    }

    /**
     * The flag goes into the arguments so that it survives recreation. onCreate reads it back from
     * there.
     */
    public static StrategyIndexFragment newInstance(boolean showNavIcon) {
        Bundle args = new Bundle();
        args.putBoolean(SHOW_NAV_ICON_KEY, showNavIcon);
        StrategyIndexFragment fragment = new StrategyIndexFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        super.initViews();

        // This block runs only when the flag is set and an activity is attached. The activity is
        // cast to AppCompatActivity, so the host must be one.
        if (getActivity() != null && showNavIcon) {
            new ToolbarHelper((AppCompatActivity) getActivity(), toolbar, true);
             /*
            设置tabStrip的左边距
             */
            Toolbar.LayoutParams lp = (Toolbar.LayoutParams) tabStrip.getLayoutParams();
            // The cast above requires the tab strip's parent to be the toolbar, because its layout
            // params must be Toolbar.LayoutParams.
            lp.leftMargin = 0;
            tabStrip.setLayoutParams(lp);
        }


        // Every call to initViews starts a fresh load. Each successful load builds a new pager
        // adapter.
        loadTabs();
    }

    @Override
    public void onRetry() {
        loadTabs();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The status view is created here, before onCreateView attaches the pager to it as
        // content.
        statusLayout = new LoadStatusView.Builder(getContext())
                .build();

        statusLayout.setOnRetryListener(this);
        api = new StrategyServerApi(getContext());
        // Without arguments, showNavIcon stays false.
        if (getArguments() != null) {
            showNavIcon = getArguments().getBoolean(SHOW_NAV_ICON_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_strategy_index, container, false);


        toolbar = (Toolbar) view.findViewById(R.id.tool_bar);
        tabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.tab_strip);
        viewPager = (ViewPager) view.findViewById(R.id.content_vp);

        // The status view switches the pager between its content state and its error state.
        statusLayout.setContent(viewPager);

        return view;

    }

    private void setupTabs(List<StrategyIndexTab> tabs) {
        // Ids "1", "2" and "3" map to the superior, group list and combo fragments. Any other id
        // is skipped without a page, so the ids ["1","5","3"] give two pages.
        TabPagerAdapter adapter = new NoStateTabPagerAdapter(getChildFragmentManager());
        for (StrategyIndexTab tab : tabs) {
            switch (tab.getId()) {
                case "1":
                    adapter.addFragment(new StrategySuperiorFragment(), tab.getName());
                    break;
                case "2":
                    adapter.addFragment(new StrategyGroupListFragment(), tab.getName());
                    break;
                case "3":
                    adapter.addFragment(new StrategyComboFragment(), tab.getName());
                    break;
            }
        }

        viewPager.setAdapter(adapter);
        // The limit equals the page count, so every page stays alive and switching tabs does not
        // recreate fragments.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        tabStrip.setViewPager(viewPager);

    }

}
