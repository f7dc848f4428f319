/*
 * Hosts two money-record tabs in a ViewPager tied to a TabLayout: the income list first, then the
 * withdrawal records. refreshTab restarts the withdrawal tab's list. The resume and pause hooks
 * report page start and end to MobclickAgent under one tag.
 */
package com.lansator.sportsapp.biz.fragment.matchpage;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;
import com.umeng.analytics.MobclickAgent;

public class MoneyShowFM extends BaseFragment {

    public static Handler handler=null;
    private static final String TAG = "MoneyFM";
    private View rootView;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    private MoneyCheckOutTabFM checkOutTab;
    private MoneyComeInTabFM comeInTab;

    //初始化Tab
    private void initTabs() {
        tabLayout = (TabLayout) rootView.findViewById(R.id.tablayout);
        viewPager = (ViewPager) rootView.findViewById(R.id.viewpage);
        // The child fragment manager ties the tab fragments to this fragment's lifecycle rather
        // than the activity's.
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
        checkOutTab = new MoneyCheckOutTabFM();
        comeInTab = new MoneyComeInTabFM();
        adapter.addFragment(comeInTab, "收入清单");
        adapter.addFragment(checkOutTab, "提现记录");
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Only the withdrawal tab is refreshed. checkOutTab is set in initTabs, and that tab's list is
     * created in its own onCreateView, so both views must exist before this is called.
     */
    public void refreshTab(){
        checkOutTab.refresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_hint, container,false);
        initTabs();
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }
}
