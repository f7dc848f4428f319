/*
 * Shows a product group as tabs. createIntent puts a GoldEntity into the intent. onCreate reads it
 * and, only when it has at least one product, sets the title and builds one BstProductionFragment
 * per product, passing the entity's type to each. Tabs follow the product list order in fixed
 * mode. When the entity is missing or has no products, no adapter is set and the pager stays
 * empty.
 */
package com.lansator.sportsapp.biz.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.model.recommend.RecommendStrategyInfo;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;

import java.util.List;

@Deprecated
public class GoldMatchActivity extends AbstractActivity {

    RecommendStrategyInfo.GoldEntity goldEntity;

    static final String GOLD_ENTITY_KEY = "GoldEntity";

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.mViewpage)
    ViewPager mViewpage;

    /**
     * The entity goes in as a parcelable extra under GOLD_ENTITY_KEY and is read back with
     * getParcelableExtra in onCreate.
     */
    public static Intent createIntent(Context context, RecommendStrategyInfo.GoldEntity data) {
        Intent intent = new Intent(context, GoldMatchActivity.class);
        intent.putExtra(GOLD_ENTITY_KEY, data);
        return intent;
    }


    List<RecommendStrategyInfo.ProductEntity> productEntities;

    /**
     * 设置Tab
     */
    private void initTitleBar() {
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());

        for (int i = 0; i < productEntities.size(); i++) {

            Log.d("aaaaa",productEntities.get(i).getProductId());
            // Each tab's fragment gets its own product and the shared gold type, and the product
            // title becomes the tab label.
            adapter.addFragment(BstProductionFragment.newInstance(productEntities.get(i), goldEntity.getType()), productEntities.get(i).getTitle());
        }

        mViewpage.setAdapter(adapter);
        // With the limit equal to the page count, every page is kept alive, so each fragment loads
        // once and is not rebuilt when the user swipes.
        mViewpage.setOffscreenPageLimit(adapter.getCount());
        mTabLayout.setupWithViewPager(mViewpage);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_goldmatch);
        ButterKnife.bind(this);

        goldEntity = getIntent().getParcelableExtra(GOLD_ENTITY_KEY);

        if (goldEntity != null&&goldEntity.getProduct() !=null && goldEntity.getProduct().size()>0) {

            setTitle(goldEntity.getTitle());


            productEntities = goldEntity.getProduct();
            initTitleBar();
        }
    }
}
