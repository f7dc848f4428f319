/*
 * Shows the expert ranking as four swipeable pages under a tab strip: a followed-experts list,
 * then one ranking page for each kind code "1", "2" and "3". The starting page comes from the
 * "tab" extra and is an index into these four pages, so 0 is the follow page and 1 the first kind
 * page. Views are bound by ButterKnife before the tabs are built.
 */
package com.lansator.bst.biz.product.rank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.product.rank.attention.ExpertRankAttentionListFragment;
import com.lansator.bst.biz.product.rank.list.ExpertRankKindFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;

/**
 * 专家排行榜
 * <p>
 * 球种：1 临场、2 竞彩、3 篮球
 */
public class ExpertRankActivity extends BaseActivity {
    public static final int TAB_COUNT = 3;
    /**
     * Index 1 opens the first kind page, skipping the follow page at index 0.
     */
    public static final int DEFAULT_TAB = 1;

    public static final String EXTRA_TAB = "tab";

    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.tap_strip)
    PagerSlidingTabStrip mTapStrip;
    @BindView(R.id.content_vp)
    ViewPager mContentVp;

    /**
     * tabPosition is a page index from 0 to 3, counting the follow page as 0.
     */
    public static Intent newIntent(Context context, int tabPosition) {
        Intent intent = new Intent(context, ExpertRankActivity.class);
        intent.putExtra(EXTRA_TAB, tabPosition);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_rank);
        // Binding must follow setContentView so the looked-up views exist before setupTabs uses
        // them.
        ButterKnife.bind(this);

        setupTabs();
    }

    private void setupTabs() {

        int tab = DEFAULT_TAB;
        Intent intent = getIntent();
        if (intent.hasExtra(EXTRA_TAB)) {
            tab = intent.getIntExtra(EXTRA_TAB, DEFAULT_TAB);
        }

        ToolbarHelper toolbarHelper = new ToolbarHelper(this, mToolBar, true);
        toolbarHelper.setTitle("专家排行榜");

        TabPagerAdapter adapter = new NoStateTabPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new ExpertRankAttentionListFragment(), "关注");
        adapter.addFragment(ExpertRankKindFragment.newInstance("1"), "临场");
        adapter.addFragment(ExpertRankKindFragment.newInstance("2"), "竞彩");
        adapter.addFragment(ExpertRankKindFragment.newInstance("3"), "篮球");
        mContentVp.setAdapter(adapter);
        // A limit equal to the page count (4) keeps every page's fragment alive while the user
        // swipes between tabs.
        mContentVp.setOffscreenPageLimit(adapter.getCount());
        // The strip is attached after the adapter is set, so it can read the four page titles.
        mTapStrip.setViewPager(mContentVp);
        // ViewPager clamps an out-of-range index, so a tab extra of 7 opens the last page, index
        // 3.
        mContentVp.setCurrentItem(tab);
    }

}
