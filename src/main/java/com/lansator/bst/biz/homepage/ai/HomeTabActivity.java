/*
 * Shows one tab screen chosen by a string key. newIntent packs the key, a title and an optional
 * argument Bundle. onCreate reads them back, sets the toolbar title, builds the matching fragment
 * and shows it in the container. When IntentExtraReader reports group data, its tab and title
 * replace the plain extras, but the arguments still come only from the plain extra. A missing tab
 * or an unknown key closes the screen through onBackPressed.
 */
package com.lansator.bst.biz.homepage.ai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.attention.UserAttentionFragment;
import com.lansator.bst.biz.dk.newDKTab.NewDKTabFragment;
import com.lansator.bst.biz.homepage.home.HomePageFragment;
import com.lansator.bst.biz.homepage.home.sport.HomeSportFragment;
import com.lansator.bst.biz.homepage.hot.HomeHotNewsFragment;
import com.lansator.bst.biz.homepage.hotProduct.HomeHotTabFragment;
import com.lansator.bst.biz.homepage.newsInfo.HomeBallNewsFragment;
import com.lansator.bst.biz.homepage.odds.OddsIndexFragment;
import com.lansator.bst.biz.homepage.score.HomeScoreTabFragment;
import com.lansator.bst.biz.homepage.strategy.EverydayStrategyFragment;
import com.lansator.bst.biz.homepage.video.HomeVideoListFragment;
import com.lansator.bst.biz.homepage.vipArea.HomeVipListFragment;
import com.lansator.bst.biz.product.cheap.ProductCheapTabFragment;
import com.lansator.bst.biz.product.expert.gold.GoldRecommendFragment;
import com.lansator.bst.biz.product.free.v10.ProductFreeV10Fragment;
import com.lansator.bst.biz.product.newVip.newbie.ProductNewbieFragment;
import com.lansator.bst.model.home.homepage.HomeTabItem;
import com.lansator.bst.util.IntentExtraReader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.BallKingFragment;
import com.lansator.sportsapp.biz.homemenupage.fragment.RecommendClubFragment;
import com.lansator.sportsapp.biz.homepage.data2.HomePageDataFragment;
import com.lansator.sportsapp.biz.homepage.fragment.GoodsPageFMReplace;
import com.lansator.sportsapp.biz.score.FragmentSwitcher;
import com.lansator.sportsapp.util.ToolbarHelper;

public class HomeTabActivity extends BaseActivity {

    /**
     * These keys are used both by newIntent and by onCreate, directly and through
     * IntentExtraReader.
     */
    private static final String EXTRA_TAB = "tab";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_ARGS = "args";

    /**
     * Same as the four-argument form, without fragment arguments.
     */
    public static Intent newIntent(Context context, String tab, String title) {
        return newIntent(context, tab, title, null);
    }

    public static Intent newIntent(Context context, String tab, String title, Bundle args) {
        Intent intent = new Intent(context, HomeTabActivity.class);
        intent.putExtra(EXTRA_TAB, tab);
        intent.putExtra(EXTRA_TITLE, title);
        // A null Bundle is stored as a null extra, so onCreate finds the key but still gets null
        // args.
        intent.putExtra(EXTRA_ARGS, args);
        return intent;
    }

    /**
     * Returns a new fragment for a known key and null for anything else. The caller has already
     * rejected an empty key, so the switch never gets null.
     */
    private Fragment createFragment(String tab) {
        Fragment fragment = null;
        switch (tab) {
            case HomeTabItem.TAB_RECOMMEND:
                // 首页
                fragment = HomePageFragment.newInstance(true);
                break;
            case HomeTabItem.TAB_HOT:
                // 热点
                fragment = HomeHotNewsFragment.newInstance();
                break;
            case HomeTabItem.TAB_BALL:
                // 资讯
                fragment = new HomeBallNewsFragment();
                break;
            // A literal key placed with the named constants; it builds the same fragment type as
            // TAB_AI_TJ.
            case "23":
                // AI
                fragment = new HomeAIFragment();
                break;
            case HomeTabItem.TAB_AI_TJ:
                fragment = new HomeAIFragment();
                break;
            case HomeTabItem.TAB_SCORE:
                // 比分
                fragment = new HomeScoreTabFragment();
                break;
            case HomeTabItem.TAB_ODDS:
                // 指数
                fragment = new OddsIndexFragment();
                break;
            // Football and basketball use newSportInstance with "1" and "2", while TAB_LC and
            // TAB_JC below use newTypeInstance with the same two values.
            case HomeTabItem.TAB_FOOTBALL:
                fragment = HomeSportFragment.newSportInstance("1");
                break;
            case HomeTabItem.TAB_BASKETBALL:
                fragment = HomeSportFragment.newSportInstance("2");
                break;
            case HomeTabItem.TAB_LC:
                fragment = HomeSportFragment.newTypeInstance("1");
                break;
            case HomeTabItem.TAB_JC:
                fragment = HomeSportFragment.newTypeInstance("2");
                break;
            case HomeTabItem.TAB_EVERYDAY:
                // 攻略
                fragment = new EverydayStrategyFragment();
                break;
            case HomeTabItem.TAB_DATA:
                // 数据
                fragment = new HomePageDataFragment();
                break;
            case HomeTabItem.TAB_VIDEO_LIST:
                // 视频
                fragment = new HomeVideoListFragment();
                break;
            case HomeTabItem.TAB_FREE:
                // 免费
                fragment = new ProductFreeV10Fragment();
                break;
            case HomeTabItem.TAB_TJ_ESSENCE:
                // Both grade tabs pass "0"; only the second argument, 0 or 1, tells them apart.
                fragment = GoldRecommendFragment.newGradeInstance("0", 0);
                break;
            case HomeTabItem.TAB_TJ_CORE:
                fragment = GoldRecommendFragment.newGradeInstance("0", 1);
                break;
            case HomeTabItem.TAB_ADVANCE:
                // Vip专栏
                fragment = new HomeVipListFragment();
                break;
            // Another literal key, not a HomeTabItem constant.
            case "31":
                // 新用户专享
                fragment = new ProductNewbieFragment();
                break;
            case HomeTabItem.TAB_HOT_PRODUCT:
                // 热销商品
                fragment = new HomeHotTabFragment();
                break;
            case HomeTabItem.TAB_CHEAPER:
                // 低价
                fragment = new ProductCheapTabFragment();
                break;
            case HomeTabItem.TAB_DK:
                // 竞猜
                fragment = NewDKTabFragment.newInstance(false);
                break;
            case HomeTabItem.TAB_STORE:
                // 小店
                fragment = new GoodsPageFMReplace();
                break;
            case HomeTabItem.TAB_BK:
                // 球王
                fragment = BallKingFragment.newInstance(false);
                break;
            case HomeTabItem.TAB_CLUB:
                // 身边的俱乐部
                fragment = new RecommendClubFragment();
                break;
            case HomeTabItem.TAB_ATTENTION:
                // 关注
                fragment = new UserAttentionFragment();
                break;
        }
        return fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        Intent intent = getIntent();
        String tab = intent.getStringExtra(EXTRA_TAB);
        String title = intent.getStringExtra(EXTRA_TITLE);
        Bundle args = null;
        // Args stay null unless the extra was put, which newIntent always does, even with a null
        // value.
        if (intent.hasExtra(EXTRA_ARGS)) {
            args = intent.getBundleExtra(EXTRA_ARGS);
        }
        IntentExtraReader reader = new IntentExtraReader(getIntent());
        // Group data wins over the plain extras. A missing value becomes "", which the empty check
        // below treats as no tab.
        if (reader.hasGroupData()) {
            tab = reader.getString(EXTRA_TAB, "");
            title = reader.getString(EXTRA_TITLE, "");
        }

        // Without a tab there is nothing to show, so the screen closes before any view is set up.
        if (TextUtils.isEmpty(tab)) {
            onBackPressed();
            return;
        }
        Toolbar toolbar = findViewById(R.id.tool_bar);
        ToolbarHelper helper = new ToolbarHelper(this, toolbar, true);
        helper.setTitle(title);
        Fragment fragment = createFragment(tab);
        // An unknown key also closes the screen.
        if (fragment == null) {
            onBackPressed();
            return;
        }
        if (args != null) {
            // Arguments from the intent replace any Bundle the factory method set on the fragment.
            fragment.setArguments(args);
        }
        FragmentSwitcher switcher = new FragmentSwitcher(this, getSupportFragmentManager(), R.id.container_layout);
        // After recreation the fragment manager brings back the fragment it was showing, so adding
        // it again would stack a duplicate, and the fragment built above goes unused.
        if (savedInstanceState == null) {
            switcher.showFragment(fragment, fragment.getClass().getName());
        }
    }

}
