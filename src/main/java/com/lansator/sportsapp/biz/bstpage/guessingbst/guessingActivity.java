/*
 * Shows one product type as a row of tabs over a paging view, built from a TabsModel.DataEntity
 * passed in the intent under TAB_DATA_KEY. onCreate sets the layout, binds tablayout and viewpage,
 * and then calls initTitleBar. initTitleBar creates one BaseBstListFM per tab entry and chooses
 * fixed or scrollable tabs based on the measured tab width.
 */
package com.lansator.sportsapp.biz.bstpage.guessingbst;

import android.os.Bundle;
import android.support.design.widget.TabLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.util.AbViewUtil;
import com.ab.view.viewpager.CustomViewPager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.fragment.bstpage.guessingbst.BaseBstListFM;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.TabsModel;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;

import java.util.List;

public class guessingActivity extends AbstractActivity {
    /**
     * BasketBallActivity reads the same intent extra key, so both screens expect the same
     * Serializable tab data.
     */
    public final static String TAB_DATA_KEY = "TABDATA";

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpage)
    CustomViewPager viewpage;
    private TabsModel.DataEntity tabData;

    private void initTitleBar() {

        tabData = (TabsModel.DataEntity) getIntent().getSerializableExtra(
                TAB_DATA_KEY);
        // With no tab data the screen keeps its layout but gets no title and no pager adapter.
        if (tabData == null) {
            return;
        }
        this.setTitle(tabData.getName());
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        BaseBstListFM fragmentM;
        int producttype = tabData.getType();
        List<TabsModel.DataEntity.TabListEntity> tabList = tabData.getTabList();
        if (tabList.size() > 0) {
            for (int i = 0; i < tabList.size(); i++) {
                fragmentM = new BaseBstListFM();
                Bundle bundle = new Bundle();
                // Each fragment gets the shared product type plus its own tab type and name as
                // arguments. For example, a tab list of three entries yields three fragments that
                // differ only in tabtype and name.
                bundle.putInt("producttype", producttype);
                bundle.putInt("tabtype", tabList.get(i).getTabType());
                bundle.putString("name", tabList.get(i).getName());
                fragmentM.setArguments(bundle);
                adapter.addFragment(fragmentM, tabList.get(i).getName());
            }
        }
        viewpage.setAdapter(adapter);
        // Setting the offscreen limit to the tab count keeps every page's fragment alive once it
        // is created, so switching tabs does not rebuild them.
        viewpage.setOffscreenPageLimit(tabList.size());
        tablayout.setupWithViewPager(viewpage);

        // Fixed tabs when they fit on screen, scrollable otherwise
        AbViewUtil.measureView(tablayout);
        // For example, tabs measuring less than the screen width are fixed and share the width,
        // while wider tabs scroll.
        if (tablayout.getMeasuredWidth() < MyApplication.screenWidth) {
            tablayout.setTabMode(TabLayout.MODE_FIXED);
        } else {
            tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_hint);
        // Binding must come before initTitleBar, which uses tablayout and viewpage.
        ButterKnife.bind(this);
        initTitleBar();
    }
}
