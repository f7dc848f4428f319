/*
 * Hosts the free-zone screen as a ViewPager with one fixed page and an optional second page,
 * chosen by an IsShowData object loaded from preferences. The starting tab comes from the
 * launching intent, either as a plain extra or through IntentExtraReader. That tab is applied only
 * when the second page exists and the tab strip is shown. Otherwise the strip is hidden and the
 * title goes on the toolbar.
 */
package com.lansator.bst.biz.product.free;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.homepage.bubbleWindow.BubbleWindowManager;
import com.lansator.bst.biz.product.free.cut.ProductCutFragment;
import com.lansator.bst.biz.product.free.v10.ProductFreeV10Fragment;
import com.lansator.bst.util.IntentExtraReader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppPreferences;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.IsShowData;
import com.lansator.sportsapp.util.ToolbarHelper;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;

/**
 * 免费专区
 */
public class ProductFreeActivity extends BaseActivity {
    /**
     * Tab indexes carried in EXTRA_TAB; TAB_SECOND exists as a page only when the second fragment
     * is added.
     */
    public static final int TAB_FIRST = 0;
    public static final int TAB_SECOND = 1;

    public static final String EXTRA_TAB = "tab";

    @BindView(R.id.tab_strip)
    PagerSlidingTabStrip mTabStrip;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;

    @BindView(R.id.content_vp)
    ViewPager mContentVp;
    @BindView(R.id.container_fl)
    FrameLayout mContainerFl;

    private int currentTab = TAB_FIRST;

    /**
     * Builds the launch intent; tab is expected to be TAB_FIRST or TAB_SECOND.
     */
    public static Intent newIntent(Context context, int tab) {
        Intent intent = new Intent(context, ProductFreeActivity.class);
        intent.putExtra(EXTRA_TAB, tab);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newbie_park);
        ButterKnife.bind(this);

        ToolbarHelper toolbarHelper = new ToolbarHelper(this, mToolBar, true);

        Intent intent= getIntent();
        if (intent.hasExtra(EXTRA_TAB)) {
            currentTab = intent.getIntExtra(EXTRA_TAB, TAB_FIRST);
        }

        // A group payload read by IntentExtraReader overrides the plain extra and falls back to
        // TAB_FIRST.
        IntentExtraReader reader = new IntentExtraReader(intent);
        if (reader.hasGroupData()) {
            currentTab = reader.getInt(EXTRA_TAB, TAB_FIRST);
        }

        // May be null when nothing was saved; both checks below treat null as no second page.
        IsShowData isShowData = AppPreferences.getInstance(this).loadObject(IsShowData.class);

        String title = UserSession.isLoggedIn() ? "" : "";

        TabPagerAdapter tabPagerAdapter = new NoStateTabPagerAdapter(getSupportFragmentManager());
        tabPagerAdapter.addFragment(new ProductFreeV10Fragment(), title);

        if (isShowData!=null&& isShowData.isBargin()) {
            tabPagerAdapter.addFragment(new ProductCutFragment(), "");

        }

        mContentVp.setAdapter(tabPagerAdapter);

        if (isShowData!=null && isShowData.isBargin()) {
            mTabStrip.setVisibility(View.VISIBLE);
            mTabStrip.setViewPager(mContentVp);
            // currentTab is applied only here; with a single page the pager stays on its first
            // item.
            mContentVp.setCurrentItem(currentTab);
        }else {
            mTabStrip.setVisibility(View.GONE);
            toolbarHelper.setTitle(title);
        }
        new BubbleWindowManager(mContainerFl, "2", "");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent.hasExtra(EXTRA_TAB)) {
            currentTab = intent.getIntExtra(EXTRA_TAB, TAB_FIRST);
        }
    }
}
