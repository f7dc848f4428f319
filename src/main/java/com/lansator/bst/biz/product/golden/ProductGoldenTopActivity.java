/*
 * Shows a set of tabs whose pages are fetched from the server. onCreate reads the type, and a
 * group id, from the intent, puts the type into the request parameters and calls loadTabs. The
 * callback either shows the error state or builds one AdvanceServiceDetailFragment per returned
 * tab. LoadStatusView wraps the ViewPager and switches between error and content, and its retry
 * calls loadTabs again with the same parameters. With a single tab, the strip is hidden and that
 * tab's name becomes the toolbar title.
 */
package com.lansator.bst.biz.product.golden;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.product.group.AdvanceServiceDetailFragment;
import com.lansator.bst.model.product.star.ProductStarTab;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bst.util.IntentExtraReader;
import com.lansator.bst.widget.adapter.NoStateIconTabPagerAdapter;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToolbarHelper;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;

import java.util.List;
import java.util.Map;

/**
 * Des: 黄金一击
 */

public class ProductGoldenTopActivity extends BaseActivity implements LoadStatusView.OnRetryListener {

    /**
     * Serves both as the intent extra key and as the request parameter name for the type.
     */
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_GROUP_ID = "groupId";
    /**
     * Kept when the intent has no type extra, and used as the fallback when IntentExtraReader
     * reports group data.
     */
    public static final String DEFAULT_TYPE = "5";

    @BindView(R.id.tab_strip)
    PagerSlidingTabStrip mTabStrip;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.content_vp)
    ViewPager mContentVp;

    private ToolbarHelper toolbarHelper;

    private String type = DEFAULT_TYPE;
    /**
     * Read from EXTRA_GROUP_ID when present; otherwise stays empty.
     */
    private String groupId = "";

    private ProductServerApi productApi;
    /**
     * Built once in onCreate and reused by every loadTabs call, so a retry sends the same type as
     * the first request.
     */
    private Map<String, String> requestParams;
    private LoadStatusView stateManager;

    /**
     * An explicit null still counts as present to hasExtra in onCreate, so a null type replaces
     * DEFAULT_TYPE.
     */
    public static Intent newIntent(Context context, String type, String groupId) {
        Intent i = new Intent(context, ProductGoldenTopActivity.class);
        i.putExtra(EXTRA_TYPE, type);
        i.putExtra(EXTRA_GROUP_ID, groupId);
        return i;
    }

    @Override
    public void onRetry() {
        loadTabs();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_golden_top);

        productApi = new ProductServerApi(this);

        // Fills mToolBar, mTabStrip and mContentVp through the generated binding. It must run
        // before ToolbarHelper and LoadStatusView receive those views.
        ButterKnife.bind(this);

        toolbarHelper = new ToolbarHelper(this, mToolBar, true);

        // The load-state view wraps mContentVp and reports retries to onRetry, which reloads the
        // tabs.
        stateManager = new LoadStatusView.Builder(this).build();
        stateManager.setOnRetryListener(this);
        stateManager.setContent(mContentVp);

        requestParams = new FilterNullMap<>();

        Intent intent = getIntent();
        if (intent.hasExtra(EXTRA_TYPE)) {
            type = intent.getStringExtra(EXTRA_TYPE);
        }
        if (intent.hasExtra(EXTRA_GROUP_ID)) {
            groupId = intent.getStringExtra(EXTRA_GROUP_ID);
        }

        // Runs after the plain extras are read, so when the reader reports group data its type
        // wins, defaulting to DEFAULT_TYPE.
        IntentExtraReader r = new IntentExtraReader(intent);
        if (r.hasGroupData()) {
            type = r.getString(EXTRA_TYPE, DEFAULT_TYPE);
        }
        requestParams.put(EXTRA_TYPE, type);

        loadTabs();
    }

    private void loadTabs() {
        productApi.loadStarTabs(requestParams, new ResponseCallback<List<ProductStarTab>>() {
            @Override
            public void onResult(ApiResponse<List<ProductStarTab>> response) {
                // An error response and an empty tab list both show the error view, from which the
                // user can retry.
                if (response.hasError()) {
                    stateManager.showError();
                } else {
                    List<ProductStarTab> tabs = response.getData();
                    if (tabs.isEmpty()) {
                        stateManager.showError();
                    } else {
                        stateManager.showContent();
                        buildTabs(tabs);
                    }
                }
            }
        });
    }

    private void buildTabs(List<ProductStarTab> tabs) {
        // A new adapter is built on each successful load, so a retried load replaces all pages
        // instead of adding to them.
        TabPagerAdapter pagerAdapter = new NoStateIconTabPagerAdapter(getSupportFragmentManager());

        for (int i = 0; i < tabs.size(); i++) {
            ProductStarTab tab = tabs.get(i);
            pagerAdapter.addFragment(AdvanceServiceDetailFragment.newInstance(tab.getGid(), tab.getType()), tab.getName());
        }

        mContentVp.setAdapter(pagerAdapter);
        // The off-screen limit equals the tab count, so each page's fragment stays alive once
        // created. For example, with 3 tabs all 3 are kept while the user swipes.
        mContentVp.setOffscreenPageLimit(pagerAdapter.getCount());
        mTabStrip.setViewPager(mContentVp);

        // With exactly one tab the strip is hidden and the tab's title, if non-empty, goes to the
        // toolbar instead. Two or more tabs show the strip.
        if (pagerAdapter.getCount() == 1) {
            mTabStrip.setVisibility(View.GONE);
            CharSequence title = pagerAdapter.getPageTitle(0);
            if (!TextUtils.isEmpty(title)) {
                toolbarHelper.setTitle(title.toString());
            }
        } else {
            mTabStrip.setVisibility(View.VISIBLE);
        }
    }

}
