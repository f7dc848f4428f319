/*
 * Shows a tabbed pager of product groups passed in through the Intent. start() packs a starting
 * tab index and a serializable list of FastEntity. onCreate binds the views, reads both extras
 * back and calls initTitleBar only when the list is non-empty. initTitleBar builds one page per
 * recognised entity type, links the TabLayout to the ViewPager and then selects the starting page.
 */
package com.lansator.sportsapp.biz.promotionpage.raiderstab.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.ballkingpage.rankpage.fragment.RealSuccessFragment;
import com.lansator.sportsapp.biz.product.ThreeSixProductFragment;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.recommend.RecommendStrategyInfo;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc :攻略购买->快速盈利
 */

public class FastProfitProductActivity extends AbstractActivity {
    @BindView(R.id.tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.fast_profit_viewpage)
    ViewPager mViewpage;
    /**
     * These extra keys are shared by start() and onCreate; changing one side alone makes onCreate
     * read nothing.
     */
    public static final String EXTRA_GROUP_LIST = "GroupListEntityList";
    public static final String EXTRA_POSITION = "position";
    List<RecommendStrategyInfo.FastEntity> fastEntities;
    int currentPosition = 0;

    public static void start(Context context, int pos, ArrayList<RecommendStrategyInfo.FastEntity> entities) {
        Intent intent = new Intent(context, FastProfitProductActivity.class);
        intent.putExtra(EXTRA_POSITION, pos);
        // ArrayList is Serializable, so the list travels in the Intent. onCreate reads it back
        // with getSerializableExtra.
        intent.putExtra(EXTRA_GROUP_LIST, entities);
        context.startActivity(intent);

    }

    private void initTitleBar() {
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        for (int i = 0; i < fastEntities.size(); i++) {

            // Type "1" adds a product group page and "2" adds a real-record page. Any other type
            // adds no page. For example, types "1", "3", "2" give two tabs.
            switch (fastEntities.get(i).getType()) {
                case "1":
                    //普通分组
                    ThreeSixProductFragment threeSixFragment = ThreeSixProductFragment.newInstance(fastEntities.get(i).getGroupId() + "",
                            fastEntities.get(i).getTitle());
                    adapter.addFragment(threeSixFragment, fastEntities.get(i).getTitle());

                    break;
                case "2":
                    //真人实录跳转
                    adapter.addFragment(RealSuccessFragment.newInstance(true, fastEntities.get(i).getGroupId() + ""), fastEntities.get(i).getTitle());
                    break;
            }

        }
        mViewpage.setAdapter(adapter);
        // The offscreen limit equals the page count, so every page stays alive once created and is
        // not rebuilt when the user moves between tabs.
        mViewpage.setOffscreenPageLimit(adapter.getCount());
        mTabLayout.setupWithViewPager(mViewpage);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // currentPosition is used as a page index. ViewPager clamps a value past the last page to
        // the last page.
        mViewpage.setCurrentItem(currentPosition);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_fast_profit_product);
        ButterKnife.bind(this);
        setTitle("快速盈利");
        fastEntities = (List<RecommendStrategyInfo.FastEntity>) getIntent().getSerializableExtra(EXTRA_GROUP_LIST);
        // Defaults to 0, which opens the first tab when no position was passed.
        currentPosition = getIntent().getIntExtra(EXTRA_POSITION, 0);
        LogUtil.logMessage("aaaa", "position>>>" + currentPosition);
        // A null or empty list skips setup, so the pager keeps no adapter and shows nothing.
        if (fastEntities != null && fastEntities.size() > 0) {
            initTitleBar();
        }
    }
}
