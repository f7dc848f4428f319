/*
 * Hosts a strategy group's detail as swipeable tabs. onCreate resolves the group id from the
 * launch intent, builds the views and requests the group's tab list. The response sets the toolbar
 * title and creates one StrategyGroupDetailFragment per tab, keyed by the group id and that tab's
 * price id. A LoadStatusView wraps the pager and switches between content and an error state, and
 * its retry runs the same load again.
 */
package com.lansator.bst.biz.strategy.group.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.strategy.StrategyServerApi;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.model.strategy.group.StrategyGroupDetailTab;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bst.util.IntentExtraReader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToolbarHelper;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;

import java.util.List;
import java.util.Map;

public class StrategyGroupDetailActivity extends BaseActivity implements LoadStatusView.OnRetryListener {
    public static final String GROUP_ID_EXTRA = "groupId";
    private PagerSlidingTabStrip tabStrip;
    private ViewPager contentPager;
    private StrategyServerApi strategyApi;

    private String groupId;

    private ToolbarHelper toolbarHelper;
    private LoadStatusView statusManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_strategy_group_detail);
        strategyApi = new StrategyServerApi(this);
        Intent intent = getIntent();
        // The plain extra, as set by newIntent, is read first; when the IntentExtraReader reports
        // group data, its groupId value, defaulting to an empty string, replaces it.
        if (intent.hasExtra(GROUP_ID_EXTRA)) {
            groupId = intent.getStringExtra(GROUP_ID_EXTRA);
        }
        IntentExtraReader reader = new IntentExtraReader(intent);
        if (reader.hasGroupData()) {
            groupId = reader.getString(GROUP_ID_EXTRA, "");
        }
        initViews();
        loadGroupDetail();
    }

    private void initViews() {
        tabStrip = findViewById(R.id.tab_strip);
        contentPager = findViewById(R.id.content_vp);
        Toolbar toolbar = findViewById(R.id.tool_bar);
        toolbarHelper = new ToolbarHelper(this, toolbar, true);
        // The pager is handed to the status view as its content, so showError and showContent
        // switch between the pager and the error state.
        statusManager = new LoadStatusView.Builder(this).build();
        statusManager.setOnRetryListener(this);
        statusManager.setContent(contentPager);
    }

    private void loadGroupDetail() {
        Map<String, String> params = new FilterNullMap<>();
        params.put("groupId", groupId);
        strategyApi.loadComplexGroupDetailTab(params, new ResponseCallback<StrategyGroupDetailTab>() {
            @Override
            public void onResult(ApiResponse<StrategyGroupDetailTab> response) {
                // Failure shows the error state, whose retry ends in onRetry. Success shows
                // content here, though showTabs may still switch to error when the list has no
                // tabs.
                if (response.hasError()) {
                    statusManager.showError();
                } else {
                    statusManager.showContent();
                    StrategyGroupDetailTab data = response.getData();
                    showTabs(data);
                }
            }
        });
    }

    private void showTabs(StrategyGroupDetailTab data) {
        String title = data.getTitle();
        toolbarHelper.setTitle(title);
        // A fresh adapter is built on each successful load, so a retry replaces the previous
        // fragments rather than adding to them.
        TabPagerAdapter adapter = new NoStateTabPagerAdapter(getSupportFragmentManager());
        List<StrategyGroupDetailTab.Tab> tabs = data.getTabs();
        if (tabs.isEmpty()) {
            statusManager.showError();
        } else {
            statusManager.showContent();
            for (StrategyGroupDetailTab.Tab tab : tabs) {
                Fragment fragment = StrategyGroupDetailFragment.newInstance(groupId, tab.getPriceId());
                adapter.addFragment(fragment, tab.getName());
            }
            // The adapter is set on the pager before the strip is bound, so the strip sees a pager
            // whose tabs are already in place.
            contentPager.setAdapter(adapter);
            tabStrip.setViewPager(contentPager);
        }

    }

    public static Intent newIntent(Context context, String groupId) {
        Intent intent = new Intent(context, StrategyGroupDetailActivity.class);
        intent.putExtra(GROUP_ID_EXTRA, groupId);
        return intent;
    }

    @Override
    public void onRetry() {
        loadGroupDetail();
    }
}
