/*
 * Hosts the VIP area. A header shows the user's avatar, grade, nickname and ID, and a two-page
 * ViewPager of daily-discount and hot-sale fragments is kept in step with a PagerTitleStrip.
 * onInit builds the pager, fills the header, applies any pending page switch and then registers
 * with EventBus; onDestroyView unregisters. EventBus delivers page-switch actions to
 * onSwitchPageEvent and login events to onLoginEvent on the main thread. The bound fields are set
 * in onCreateView, so onInit must run after it.
 */
package com.lansator.bst.biz.product.newVip;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.newVip.discount.EveryDayDiscountFragment;
import com.lansator.bst.biz.product.newVip.hotSale.HotSaleVipFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.navigation.PageNavigator;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.SwitchPageAction;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.service.SwitchPageManager;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.sportsapp.widget.PagerTitleStrip;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewVipFragment extends BaseFragment implements PagerTitleStrip.OnPageSelectListener {
    @BindView(R.id.vip_pager_title)
    PagerTitleStrip vipPagerTitle;
    @BindArray(R.array.vip_titles)
    String[] tabTitles;
    TabPagerAdapter pagerAdapter;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;


    @BindView(R.id.head_icon_iv)
    CircleImageView mHeadIcon;
    @BindView(R.id.grade_iv)
    ImageView GradeImg;
    @BindView(R.id.nickname_tv)
    TextView nickname_tv;
    @BindView(R.id.id_tv)
    TextView id_tv;

    public NewVipFragment() {
        // Required empty public constructor
    }

    @Override
    public void onInit() {
        super.onInit();
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        vipPagerTitle.setCanCancelState(false);
        vipPagerTitle.setTitles(tabTitles);
        vipPagerTitle.setCurrentTab(0);
        vipPagerTitle.setOnPageSelectListener(this);
        // Each title gets a quarter of the screen width. For example, two titles on a 1080-pixel
        // screen give 1080 * 2 / 4 = 540 pixels, computed in integer arithmetic.
        vipPagerTitle.getLayoutParams().width = ViewSizeUtil.getAppScreenWidth(getContext()) * tabTitles.length / 4;
        // Pages are added in this order, so index 0 is the daily-discount page and index 1 the
        // hot-sale page; these are the indices the strip and onSwitchPageEvent use.
        pagerAdapter.addFragment(new EveryDayDiscountFragment(), "每日特惠");
        pagerAdapter.addFragment(new HotSaleVipFragment(), "金牌爆品");
        mViewPager.setAdapter(pagerAdapter);
        // The limit equals the page count, so every page stays alive instead of being recreated
        // while swiping.
        mViewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes move the strip's indicator; taps on the strip go the other way through
                // onPageSelected below.
                vipPagerTitle.setCurrentIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // updateUserInfo needs the bound header views, which exist by now.
        updateUserInfo();
        // Passing null works because this method never reads its parameter. The page comes from
        // the action that SwitchPageManager hands to the listener.
        onSwitchPageEvent(null);
        // Registers only after the pager and header are set up; onDestroyView undoes this.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_vip, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.user_info_layout})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.user_info_layout:
                // A logged-out user gets the login dialog; otherwise PageNavigator opens the user
                // page.
                if (!AppHelper.isLoginValid()) {
                    AppHelper.showLoginDialog(getActivity());
                } else {
                    PageNavigator.getInstance().navigateTo(50000, null);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in onInit, so no events arrive once the views are gone.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchPageEvent(SwitchPageAction action) {
        SwitchPageManager.getInstance().popIfTopPage(NewVipFragment.class, new SwitchPageManager.PageSwitchListener() {
            @Override
            public void onPageSwitch(SwitchPageAction action) {
                int page = action.getPage();
                // Drops the action if the pager or its adapter is missing or the page is out of
                // range. With two pages only 0 and 1 are applied; -1 or 2 are ignored.
                if (null == mViewPager || null == mViewPager.getAdapter() || mViewPager.getAdapter().getCount() <= 0 || page < 0 || page >= mViewPager.getAdapter().getCount()) {
                    return;
                }

                mViewPager.setCurrentItem(page);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent action) {
        // A login change refreshes the header.
        this.updateUserInfo();
    }

    private void updateUserInfo() {
        // Returns early if any header view is unbound, for example before binding.
        if (null == this.mHeadIcon || null == this.GradeImg || null == this.id_tv || null == this.nickname_tv) {
            return;
        }

        if (!AppHelper.isLoginValid()) {
            // Logged out: hides the grade icon, shows the login prompt and blanks the ID. The
            // avatar is left unchanged.
            this.GradeImg.setVisibility(View.GONE);
            this.nickname_tv.setText("登录/注册");
            this.id_tv.setText("");
        } else {
            User u = UserManager.getInstance().getUser(getActivity());
            Glide.with(getActivity()).load(u.getIcon()).fitCenter().into(this.mHeadIcon);
            Glide.with(getActivity()).load(u.getSportsGradeLogo()).fitCenter().into(this.GradeImg);
            // For example, member id 1024 is shown as "ID: 1024".
            String id = String.format("ID: %s", u.getMemberId());
            this.id_tv.setText(id);
            this.nickname_tv.setText(u.getNickName());
        }
    }

    @Override
    public void onPageSelected(int currentPage) {
        // A strip tap scrolls the pager with animation, and the pager listener then moves the
        // indicator.
        mViewPager.setCurrentItem(currentPage, true);
    }
}
