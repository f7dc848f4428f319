/*
 * Builds the guessing page's tabs from the TABDATA argument: one BaseBstListFM per tab entry, all
 * paged by a CustomViewPager and linked to a TabLayout. setupTabs runs from both setupViews and
 * onActivityCreated, and each run builds a new TabPagerAdapter. After the pages are set, the tab
 * strip is measured to choose fixed or scrollable mode.
 */
package com.lansator.sportsapp.biz.promotionpage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.util.AbViewUtil;
import com.ab.view.viewpager.CustomViewPager;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.bstpage.guessingbst.BaseBstListFM;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.TabsModel;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;

import java.util.List;

/**
 * 比赛竞猜主页
 */
public class GuessingFragment extends BaseFragment {

    /**
     * Callers store a serializable TabsModel.DataEntity under this key.
     */
    public static final String TAB_DATA_KEY = "TABDATA";

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpage)
    CustomViewPager viewpage;

    private TabsModel.DataEntity tabData;

    private void setupTabs() {
        tabData = (TabsModel.DataEntity) getArguments().getSerializable(TAB_DATA_KEY);
        if (tabData == null) {
            return;
        }
        // getChildFragmentManager keeps the page fragments owned by this fragment.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager());

        int productType = tabData.getType();
        Fragment dtFM;
        List<TabsModel.DataEntity.TabListEntity> tabList = tabData.getTabList();
        if (tabList.size() > 0) {
            for (int i = 0; i < tabList.size(); i++) {
                dtFM = new BaseBstListFM();
                Bundle bundleDt = new Bundle();
                // Each page gets the parent tab's product type plus its own tab type and name; the
                // name is also the tab title.
                bundleDt.putInt("producttype", productType);
                bundleDt.putInt("tabtype", tabList.get(i).getTabType());
                bundleDt.putString("name", tabList.get(i).getName());
                dtFM.setArguments(bundleDt);

                String title = tabList.get(i).getName();
                tabPagerAdapter.addFragment(dtFM, title);

            }

        }

        viewpage.setAdapter(tabPagerAdapter);
        // Setting the limit to the tab count keeps every page alive once created rather than
        // destroying off-screen ones.
        viewpage.setOffscreenPageLimit(tabList.size());
        tablayout.setupWithViewPager(viewpage);

        // fixed tabs when they fit the screen, scrollable otherwise
        AbViewUtil.measureView(tablayout);
        // For example, a measured strip of 900 pixels on a 1080-pixel screen gets fixed tabs; a
        // strip as wide as the screen or wider scrolls.
        if (tablayout.getMeasuredWidth() < MyApplication.screenWidth) {
            tablayout.setTabMode(TabLayout.MODE_FIXED);
        } else {
            tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
    }

    public GuessingFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_hint, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setupViews() {
        super.setupViews();
        setupTabs();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupTabs();
    }
}
