/*
 * Hosts a two-page tab screen: a ViewPager whose tabs come from a string array and whose pages are
 * a fixed list of child fragments built in onCreate. Once the view is bound, onViewCreated
 * attaches the adapter and tab strip, then asks SwitchPageManager for any pending page request.
 * The same handler also receives later requests as main-thread EventBus events. The top menu icon
 * opens a popup that is built once; its items require login before opening the follow-list screen
 * or a web page.
 */
package com.lansator.sportsapp.biz.onlinepage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindArray;
import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.dk.dkOnline.DkOnlineFragment;
import com.lansator.bst.util.ColorFilterUtil;
import com.lansator.bstapplib.R2;
import com.lansator.sportsapp.adapter.RestoreFragmentPagerAdapter;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.biz.bstpage.AddAttentionActivity;
import com.lansator.sportsapp.biz.homemenupage.pop.HomeMenuPopWin;
import com.lansator.sportsapp.biz.onlinepage.videotab.ExpertPageTabFM;
import com.lansator.sportsapp.model.SwitchPageAction;
import com.lansator.sportsapp.service.LoginGuard;
import com.lansator.sportsapp.service.StringHolder;
import com.lansator.sportsapp.service.SwitchPageManager;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.tiger.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewBoleLiveFragment extends BaseFragment {
    @BindView(R2.id.bole_live_top_menu_iv)
    ImageView topMenuTv;
    @BindView(R2.id.view_pager)
    ViewPager viewPager;
    @BindArray(R.array.change_handicap_odds_titles)
    String[] titleArray;

    @BindView(R2.id.tab_indicator)
    PagerSlidingTabStrip tabIndicator;
    @BindColor(R.color.white)
    int whiteColor;

    /**
     * Filled once per fragment instance in onCreate; the adapter indexes it by pager position, so
     * its order is the tab order.
     */
    private List<Fragment> fragments;

    HomeMenuPopWin menuPopWin;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fragments = new ArrayList<>();

        // Position 0 is DkOnlineFragment and position 1 is the expert tab; page numbers passed to
        // switchPage use these indices.
        fragments.add(new DkOnlineFragment());
        fragments.add(ExpertPageTabFM.newInstance(1,true));

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // onCreateView can run again for the same instance when the view is recreated, and
        // EventBus throws if a subscriber registers twice. The matching unregister is in
        // onDestroy, so the subscription lasts as long as the fragment, not the view.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        View v = inflater.inflate(com.lansator.bstapplib.R.layout.fragment_new_bole_live, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        ColorFilterUtil.setTintColor(topMenuTv, com.lansator.bstapplib.R.color.white);

        // The child fragment manager is used because the pages are nested inside this fragment.
        PageAdapter adapter = new PageAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        tabIndicator.setViewPager(viewPager);

        // Checks for a page request queued before this view existed. It runs after setAdapter
        // because switchPage ignores requests while the pager has no adapter.
        onSwitchPage(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchPage(SwitchPageAction action) {
        SwitchPageManager.getInstance().popIfTopPage(NewBoleLiveFragment.class, new SwitchPageManager.PageSwitchListener() {
            @Override
            public void onPageSwitch(SwitchPageAction action) {
                switchPage(action.getPage());
            }
        });
    }

    private void switchPage(int page) {
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        // Highest valid index: with 2 pages count is 1, so a request for page 2 or -1 is ignored
        // rather than passed to setCurrentItem.
        int count = viewPager.getAdapter().getCount() - 1;

        if (page >= 0 && page <= count) {
            viewPager.setCurrentItem(page);
        }
    }

    @OnClick({R2.id.bole_live_top_menu_iv, R2.id.kf_tv})
    public void onClick(View v) {
        int id = v.getId();
        // Ids are compared with the library R values, because the R2 copies are only used in the
        // annotations.
        if (id == com.lansator.bstapplib.R.id.bole_live_top_menu_iv) {
            showMenuPopWin();
        } else if (id == com.lansator.bstapplib.R.id.kf_tv) {
            IntentUtils.openChat(getActivity());
        }
    }

    /**
     * 显示popwin
     */
    private void showMenuPopWin() {
        // The popup is built on first show and then reused, so whether the second item appears
        // depends on the StringHolder value at that first show.
        if (menuPopWin == null) {

            HomeMenuPopWin.Builder builder = new HomeMenuPopWin.Builder(getActivity()).addItem("我的关注");
            if (!TextUtils.isEmpty(StringHolder.getInstance().getValue())) {
                builder.addItem("我要讲波");
            }

            menuPopWin = builder.setListener(new HomeMenuPopWin.OnMenuItemClickListener() {
                @Override
                public void onItemClick(HomeMenuPopWin.MenuHolder menuHolder, int position) {
                    // Stops here when requireLoginDialog returns false; the login dialog goes
                    // through the child fragment manager.
                    if (!LoginGuard.getInstance().requireLoginDialog(getContext(), getChildFragmentManager())) {
                        return;
                    }

                    // Positions follow addItem order. 0 opens AddAttentionActivity with tag 2, and
                    // 1 opens MyWebViewActivity with the StringHolder value; position 1 only
                    // exists when that value was non-empty.
                    if (position == 0) {
                        Intent intent = new Intent(getActivity(), AddAttentionActivity.class);
                        intent.putExtra("tag", 2);
                        startActivity(intent);
                    } else if (position == 1) {
                        Intent intent = MyWebViewActivity.newIntent(getContext(), "我要讲波", StringHolder.getInstance().getValue());
                        startActivity(intent);
                    }
                }
            }).build();
        }
        menuPopWin.show(topMenuTv);
    }

    private class PageAdapter extends RestoreFragmentPagerAdapter {

        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Page count follows the length of titleArray while getItem reads from fragments, so both
         * must hold the same number of entries.
         */
        @Override
        public int getCount() {
            return titleArray.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleArray[position];
        }
    }
}
