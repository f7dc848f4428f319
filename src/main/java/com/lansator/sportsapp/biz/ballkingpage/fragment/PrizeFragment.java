/*
 * Hosts a three-tab pager for the prize area: a web page reached through a login redirect, a
 * ranking list and a red-packet pool. onCreateView inflates and binds the layout, and
 * onActivityCreated then sizes the sliding indicator and fills the pager. After that, page
 * scrolling moves the indicator, and taps on the three header labels switch pages. The indicator
 * width is shared between setup and scrolling, so it is computed before the scroll listener is
 * registered.
 */
package com.lansator.sportsapp.biz.ballkingpage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbViewUtil;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.bstpage.redpkgpool.RedPkgPoolFragment;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class PrizeFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.prize_tab_indicator_layout)
    LinearLayout mIndicatorLayout;
    @BindView(R.id.game_bk_tab_indicator_view)
    View mIndicatorView;
    /**
     * Pixel width of one tab's indicator, set in updateIndicatorWidth and read on every scroll
     * callback.
     */
    private int indicatorWidth;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_prize, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @OnClick({R.id.prize_mall, R.id.prize_rank, R.id.red_package_pool})
    public void OnClick(View v) {
        // Page indices 0, 1 and 2 follow the order in which setupViewPager adds the fragments.
        switch (v.getId()) {
            case R.id.prize_mall:
                mViewpager.setCurrentItem(0);
                break;
            case R.id.prize_rank:
                mViewpager.setCurrentItem(1);
                break;
            case R.id.red_package_pool:
                mViewpager.setCurrentItem(2);
                break;
        }
    }

    /**
     * Returns an empty string if UTF-8 encoding throws.
     */
    private String buildLoginUrl() {
        String url = "";

        // The destination address, with the app's query parameters appended, is percent-encoded so
        // it travels as a single query value of the login address.
        String goUrl = "https://portal.example/v.html#!/integralExchange" + AppHelper.buildUrlQuery(getActivity());
        try {
            url = "https://portal.example/app/login.aspx?url=" + URLEncoder.encode(goUrl, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return url;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupViewPager();
    }

    private void setupViewPager() {
        updateIndicatorWidth();
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());

        String url = buildLoginUrl();

        // The web tab is added only when a URL was built.
        if (!TextUtils.isEmpty(url)) {
            adapter.addFragment(WebViewFragment.newInstance(url), "商城");
        }
        adapter.addFragment(new RankingListFragment(), "排行榜");
        adapter.addFragment(RedPkgPoolFragment.newInstance(true), "红包池");
        mViewpager.setAdapter(adapter);
        // Keeps every page retained, so swiping between tabs does not recreate the web page or the
        // lists.
        mViewpager.setOffscreenPageLimit(adapter.getCount());
        mViewpager.addOnPageChangeListener(this);
    }

    private void updateIndicatorWidth() {
        // The three tabs share the screen width minus three 1dp gaps; for example, 1080px at 3px
        // per dp gives (1080 - 9) / 3 = 357px.
        indicatorWidth = (ViewSizeUtil.getAppScreenWidth(getActivity()) - AbViewUtil.dip2px(getActivity(), 1) * 3) / 3;
        ViewGroup.LayoutParams layoutParams = mIndicatorView.getLayoutParams();
        layoutParams.width = indicatorWidth;
        mIndicatorView.setLayoutParams(layoutParams);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The offset is the fractional page position times the tab width plus one gap; with the
        // numbers above, position 1 at offset 0.5 gives 1.5 × 360 = 540px.
        int destScrollX = (int) ((position + positionOffset) * (indicatorWidth + (AbViewUtil.dip2px(getActivity(), 1))));
        // A negative scrollX shifts the layout's content to the right, moving the indicator under
        // the current tab.
        mIndicatorLayout.scrollTo(-destScrollX, mIndicatorView.getScrollY());
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
