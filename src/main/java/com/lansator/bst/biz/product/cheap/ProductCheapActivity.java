/*
 * Hosts the cheap-product tab screen as an activity. It binds its views, wraps the pager in a
 * load-status view, then fetches the tab list and builds one page per tab. Tabs of the product
 * type get a product list fragment. Every other type gets a detail fragment created with that type
 * string. A failed or empty response shows the error state, and the retry callback repeats the
 * fetch.
 */
package com.lansator.bst.biz.product.cheap;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.model.product.cheap.ProductCheapTabInfo;
import com.lansator.bst.model.product.cheap.ProductCheapTabItem;
import com.lansator.bst.widget.adapter.NoStateIconTabPagerAdapter;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToolbarHelper;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;

import java.util.List;

public class ProductCheapActivity extends BaseActivity implements LoadStatusView.OnRetryListener {

    @BindView(R.id.tab_strip)
    PagerSlidingTabStrip mTabStrip;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.content_vp)
    ViewPager mContentVp;

    private LoadStatusView loadingHelper;
    private ProductServerApi productApi;

    /**
     * Builds a fresh pager adapter on each call, so a successful retry replaces the pages instead
     * of adding to them. Tab order follows the server list.
     */
    private void addTabs(List<ProductCheapTabItem> list) {
        TabPagerAdapter adapter = new NoStateIconTabPagerAdapter(getSupportFragmentManager());
        for (ProductCheapTabItem item : list) {
            if (TextUtils.equals(item.getType(),ProductCheapTabItem.TYPE_PRODUCT)){
                adapter.addFragment(new ProductCheapProductFragment(), item.getTitle());
            }else {
                // The tab's type string travels into the detail fragment's arguments, where it
                // selects which detail to load.
                adapter.addFragment(ProductCheapDetailFragment.newInstance(item.getType()), item.getTitle());
            }
        }
        mContentVp.setAdapter(adapter);
        mTabStrip.setViewPager(mContentVp);
        // Setting the offscreen limit to the page count keeps every page alive once built. Swiping
        // between tabs then does not destroy and recreate their views.
        mContentVp.setOffscreenPageLimit(adapter.getCount());
    }

    private void loadTabs() {
        productApi.loadCheapTabs(new ResponseCallback<ProductCheapTabInfo>() {
            @Override
            public void onResult(ApiResponse<ProductCheapTabInfo> response) {
                // On error the tabs are not touched, so a retry starts from an empty pager.
                if (response.hasError()) {
                    loadingHelper.showError();
                } else {
                    List<ProductCheapTabItem> list = response.getData().getList();
                    // An empty tab list is shown as an error, not an empty state, which leaves the
                    // user the retry action.
                    if (list.isEmpty()) {
                        loadingHelper.showError();
                    } else {
                        addTabs(list);
                        loadingHelper.showContent();
                    }
                }
            }
        });
    }

    @Override
    public void onRetry() {
        loadTabs();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_cheap);
        ButterKnife.bind(this);
        new ToolbarHelper(this, mToolBar,true);
        // The load-status view must exist and wrap the pager before loadTabs runs, because the
        // callback calls showError or showContent on it.
        loadingHelper = new LoadStatusView.Builder(this).build();
        loadingHelper.setOnRetryListener(this);
        // This needs mContentVp, which the ButterKnife.bind call above has already filled.
        loadingHelper.setContent(mContentVp);
        ButterKnife.bind(this);
        productApi = new ProductServerApi(this);
        loadTabs();
    }
}
