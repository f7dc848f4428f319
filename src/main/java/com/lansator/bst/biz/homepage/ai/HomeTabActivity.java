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
import com.lansator.bst.util.IntentExtraReader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.BallKingFragment;
import com.lansator.sportsapp.biz.homemenupage.fragment.RecommendClubFragment;
import com.lansator.sportsapp.biz.homepage.data2.HomePageDataFragment;
import com.lansator.sportsapp.biz.homepage.fragment.GoodsPageFMReplace;
import com.lansator.sportsapp.biz.score.FragmentSwitcher;
import com.lansator.sportsapp.util.ToolbarHelper;

/**
 * Hosts a single fragment picked by a tab code, with the title passed in from the caller.
 */
public class HomeTabActivity extends BaseActivity {

    private static final String EXTRA_TAB = "tab";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_ARGS = "args";

    /**
     * Passes no fragment arguments.
     */
    public static Intent newIntent(Context context, String tab, String title) {
        return newIntent(context, tab, title, null);
    }

    public static Intent newIntent(Context context, String tab, String title, Bundle args) {
        Intent intent = new Intent(context, HomeTabActivity.class);
        intent.putExtra(EXTRA_TAB, tab);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_ARGS, args);
        return intent;
    }

    /**
     * Maps a tab code to a new fragment; unknown codes return null and the activity closes. A null
     * tab would throw, so onCreate checks for empty first.
     */
    private Fragment createFragment(String tab) {
        Fragment fragment = null;
        switch (tab) {
            case "20":
                // 首页
                fragment = HomePageFragment.newInstance(true);
                break;
            case "21":
                // 热点
                fragment = HomeHotNewsFragment.newInstance();
                break;
            case "22":
                // 资讯
                fragment = new HomeBallNewsFragment();
                break;
            case "23":
                // AI
                fragment = new HomeAIFragment();
                break;
            // Code "36" opens the same screen as "23".
            case "36":
                fragment = new HomeAIFragment();
                break;
            case "24":
                // 比分
                fragment = new HomeScoreTabFragment();
                break;
            case "25":
                // 指数
                fragment = new OddsIndexFragment();
                break;
            case "44":
                fragment = HomeSportFragment.newSportInstance("1");
                break;
            case "45":
                fragment = HomeSportFragment.newSportInstance("2");
                break;
            case "65":
                fragment = HomeSportFragment.newTypeInstance("1");
                break;
            case "66":
                fragment = HomeSportFragment.newTypeInstance("2");
                break;
            case "67":
                // 攻略
                fragment = new EverydayStrategyFragment();
                break;
            case "26":
                // 数据
                fragment = new HomePageDataFragment();
                break;
            case "49":
                // 视频
                fragment = new HomeVideoListFragment();
                break;
            case "28":
                // 免费
                fragment = new ProductFreeV10Fragment();
                break;
            // Codes "29" and "30" differ only in the second argument passed to newGradeInstance.
            case "29":
                fragment = GoldRecommendFragment.newGradeInstance("0", 0);
                break;
            case "30":
                fragment = GoldRecommendFragment.newGradeInstance("0", 1);
                break;
            case "68":
                // Vip专栏
                fragment = new HomeVipListFragment();
                break;
            case "31":
                // 新用户专享
                fragment = new ProductNewbieFragment();
                break;
            case "46":
                // 热销商品
                fragment = new HomeHotTabFragment();
                break;
            case "69":
                // 低价
                fragment = new ProductCheapTabFragment();
                break;
            case "32":
                // 竞猜
                fragment = NewDKTabFragment.newInstance(false);
                break;
            case "27":
                // 小店
                fragment = new GoodsPageFMReplace();
                break;
            case "33":
                // 球王
                fragment = BallKingFragment.newInstance(false);
                break;
            case "34":
                // 身边的俱乐部
                fragment = new RecommendClubFragment();
                break;
            case "35":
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
        // Args stay null unless the extra is present, so fragments keep any arguments their
        // factory methods set.
        if (intent.hasExtra(EXTRA_ARGS)) {
            args = intent.getBundleExtra(EXTRA_ARGS);
        }
        IntentExtraReader reader = new IntentExtraReader(getIntent());
        // Group data, when present, overrides the tab and title read from the plain extras; the
        // args bundle is still taken from the intent.
        if (reader.hasGroupData()) {
            tab = reader.getString(EXTRA_TAB, "");
            title = reader.getString(EXTRA_TITLE, "");
        }

        // With no tab, or a tab code createFragment does not know, the activity closes before
        // showing anything.
        if (TextUtils.isEmpty(tab)) {
            onBackPressed();
            return;
        }
        Toolbar toolbar = findViewById(R.id.tool_bar);
        ToolbarHelper helper = new ToolbarHelper(this, toolbar, true);
        helper.setTitle(title);
        Fragment fragment = createFragment(tab);
        if (fragment == null) {
            onBackPressed();
            return;
        }
        // Setting args here replaces any bundle the factory method placed on the fragment.
        if (args != null) {
            fragment.setArguments(args);
        }
        FragmentSwitcher switcher = new FragmentSwitcher(this, getSupportFragmentManager(), R.id.container_layout);
        // The fragment's class name is used as its tag.
        if (savedInstanceState == null) {
            switcher.showFragment(fragment, fragment.getClass().getName());
        }
    }

}
