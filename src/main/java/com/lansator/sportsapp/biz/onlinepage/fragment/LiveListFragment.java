/*
 * Hosts three ranking tabs over a view pager, each backed by a LiveListTimeFragment. Views are
 * bound in onCreateView. onLazyLoad then reads the type argument and calls setupTabs. setupTabs
 * gives every child the same type plus its own time-type code, attaches the pager to the TabLayout
 * and installs a custom view on each tab.
 */
package com.lansator.sportsapp.biz.onlinepage.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.view.viewpager.CustomViewPager;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;

public class LiveListFragment extends BaseFragment {
    /**
     * Argument keys are shared with LiveListTimeFragment, which reads both back in its initView.
     */
    public static final String ARG_TIME_TYPE = "timeType";

    public static final String ARG_TYPE = "type";
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.m_view_pager)
    CustomViewPager mViewPager;
    private String type;

    /**
     * The order of these titles fixes which time-type code each tab gets in setupTabs.
     */
    private String[] titles = new String[]{"日榜", "周榜","月榜"};

    private void setupTabs() {
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
        LiveListTimeFragment orderHistoryFragment = null;
        Bundle bundle = null;
        // Codes by index: 0 gets "3", 2 gets "1", and every other index falls to the else branch,
        // so index 1 gets "2".
        for (int i = 0; i < titles.length; i++) {
            orderHistoryFragment = new LiveListTimeFragment();
            bundle = new Bundle();
            bundle.putString(ARG_TYPE, type);
            if (i == 0) {
                bundle.putString(ARG_TIME_TYPE, "3");
            } else if (i == 2) {
                bundle.putString(ARG_TIME_TYPE, "1");
            }else {
                bundle.putString(ARG_TIME_TYPE, "2");
            }

            orderHistoryFragment.setArguments(bundle);
            orderHistoryFragment.setUserVisibleHint(false);
            adapter.addFragment(orderHistoryFragment, titles[i]);
        }
        mViewPager.setAdapter(adapter);
        // A limit of 3 covers more than the two pages next to the current one, so all three tab
        // fragments are kept alive.
        mViewPager.setOffscreenPageLimit(3);
        tablayout.setupWithViewPager(mViewPager);
        tablayout.setTabMode(TabLayout.MODE_FIXED);
        // Must follow setupWithViewPager, which creates the tabs. Each index must be below
        // titles.length, because addTabView reads titles[i].
        addTabView(0, tablayout.getTabAt(0));
        addTabView(1, tablayout.getTabAt(1));
        addTabView(2, tablayout.getTabAt(2));

    }

    private void addTabView(int i, TabLayout.Tab tabAt) {
        View view = View.inflate(getActivity(), R.layout.item_tab_live_time_list, null);
        RelativeLayout re_root = (RelativeLayout) view.findViewById(R.id.re_root);
        TextView tv_title_name = (TextView) view.findViewById(R.id.tv_title_name);
        // Only the first tab starts with its root in the selected state.
        if (i == 0) {
            re_root.setSelected(true);
        }
        tv_title_name.setText(titles[i]);
        tabAt.setCustomView(view);
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        Bundle arguments = getArguments();
        // getArguments must not be null here, because it is dereferenced directly.
        type = arguments.getString(ARG_TYPE);
        setupTabs();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_live_list, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
