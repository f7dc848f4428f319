/*
 * Shows two chat tabs in a view pager under a sliding tab strip, with one child fragment per
 * title. The fragments are built once in onCreate and served by the pager adapter by position,
 * while titles fixes the tab count and labels. Tab switches are logged as statistics events.
 * Page-switch requests arrive over EventBus, which is registered when the view is created and
 * unregistered in onDestroy, and a request handed over for this fragment selects the matching tab.
 */
package com.lansator.bst.biz.dk;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.dk.dkOnline.DkOnlineFragment;
import com.lansator.bst.biz.message.dk.MessageDkGroupFragment;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.RestoreFragmentPagerAdapter;
import com.lansator.sportsapp.model.SwitchPageAction;
import com.lansator.sportsapp.service.SwitchPageManager;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DkTabFragment extends BaseFragment {

    @BindView(R.id.tab_layout)
    PagerSlidingTabStrip tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * The order must match the fragments list, because position i pairs titles[i] with
     * fragments.get(i), and the array length sets the page count.
     */
    private String[] titles = {"大咖聊天室","好波自由讲"};

    private List<Fragment> fragments;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built in onCreate rather than for each view, so the adapter is handed the same instances
        // if the view is rebuilt.
        fragments = new ArrayList<>();
        fragments.add(MessageDkGroupFragment.newInstance(false));
        fragments.add(new DkOnlineFragment());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // onCreateView can run more than once for one fragment, and EventBus rejects registering
        // the same subscriber twice, which is why the check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        View view = inflater.inflate(R.layout.fragment_dk_tab, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager.setAdapter(new DkTabPagerAdapter(getChildFragmentManager()));
        tabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
        // Null is passed because the handler ignores its argument and only consults
        // SwitchPageManager.
        onSwitchPage(null);
        addPageChangeListener();
    }

    private void addPageChangeListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The event label appends the tab title, so selecting position 1 logs
                // "大咖活动-切换tab-好波自由讲".
                StatisticsManager.logEvent(getActivity(), "40000", "大咖活动-切换tab-" + titles[position]);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchPage(SwitchPageAction action) {
        // The event argument is unused, and the page comes from the action that SwitchPageManager
        // hands to the listener for this fragment class.
        SwitchPageManager.getInstance().popIfTopPage(DkTabFragment.class, new SwitchPageManager.PageSwitchListener() {
            @Override
            public void onPageSwitch(SwitchPageAction action) {
                selectPage(action.getPage());
            }
        });
    }

    private void selectPage(int page) {
        // Pages outside 0..count-1 are ignored, as is any call made before the pager and its
        // adapter are set; for example, page 2 with two tabs does nothing.
        if ((viewPager != null && viewPager.getAdapter() != null && viewPager.getAdapter().getCount() > 0)
                && page >= 0 && page < viewPager.getAdapter().getCount()) {
            viewPager.setCurrentItem(page);
        }
    }

    /**
     * Supplies the prebuilt fragments and titles by position.
     */
    private class DkTabPagerAdapter extends RestoreFragmentPagerAdapter {
        public DkTabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
