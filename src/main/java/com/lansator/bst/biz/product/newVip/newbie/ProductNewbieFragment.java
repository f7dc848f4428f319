/*
 * Builds a screen with an advert banner, a horizontally paged AI product strip and a three-page
 * tabbed pager under a collapsing app bar, all inside one pull-to-refresh layout. lazyLoad wires
 * the listeners, creates the child pages, sets up the AI strip and calls loadData. loadData fires
 * an advert request and an AI product request, and their callbacks fill the banner and the strip.
 * Pull-to-refresh reloads both requests and also asks the visible child page to refresh. Whether
 * the pull may start is decided by isAtTop, which combines the app bar offset recorded in
 * onOffsetChanged with the current child page's own top check.
 */
package com.lansator.bst.biz.product.newVip.newbie;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.common.CommonRequests;
import com.lansator.bst.api.home.HomeMatchApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.homepage.home.itemDelegate.ai.HomeAITjChildItemDelegate;
import com.lansator.bst.biz.product.expert.AdPagerAdapter;
import com.lansator.bst.model.home.ai.ProductAIInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.Refreshable;
import com.lansator.sportsapp.biz.fragment.expertpage.BaseLiveFragment;
import com.lansator.sportsapp.biz.home.navigation.PageNavigator;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 新手入门
 */

public class ProductNewbieFragment extends BaseFragment implements AdPagerAdapter.OnAdClickListener, RefreshLayout.OnRefreshListener, AppBarLayout.OnOffsetChangedListener, RefreshLayout.OnChildScrollUpCallback {
    @BindView(R.id.pager_indicator)
    PagerSlidingTabStrip mPagerIndicator;
    @BindView(R.id.content_vp)
    ViewPager mContentVp;
    @BindView(R.id.banner_recycler_view)
    LooperPageRecyclerView mBannerRecyclerView;
    @BindView(R.id.banner_indicator)
    RecyclerViewCircleIndicator mBannerIndicator;
    @BindView(R.id.banner_fl)
    FrameLayout mBannerFl;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.ai_title_iv)
    ImageView mAiTitleIv;
    @BindView(R.id.ai_title_fl)
    FrameLayout mAiTitleFl;
    @BindView(R.id.ai_rv)
    LooperPageRecyclerView mAiRv;
    @BindView(R.id.ai_indicator_rv)
    RecyclerViewCircleIndicator mAiIndicatorRv;
    @BindView(R.id.ai_ll)
    LinearLayout mAiLl;

    private NoStateTabPagerAdapter pagerAdapter;

    private HomeMatchApi matchApi;

    /**
     * Last vertical offset reported by the app bar: 0 when fully expanded and negative once it
     * scrolls up. isAtTop reads it.
     */
    private int appBarOffset;
    private LoadMoreDelegationAdapter aiAdapter;
    /**
     * Latest AI product response, stored by the request callback so that showAiInfo can read it.
     */
    private ProductAIInfo aiInfo;


    /**
     * The page check defaults to true when no pages exist yet, so before lazyLoad only the app bar
     * offset decides. A BaseLiveFragment page answers with isLiveEnabled, a Refreshable page with
     * canPullToRefresh, and any other page counts as at top. The app bar must also be fully
     * expanded: an offset of -40 gives false whatever the page says.
     */
    private boolean isAtTop() {
        boolean isAtTop = true;
        if (pagerAdapter != null && pagerAdapter.getCount() != 0) {
            Fragment fragment = pagerAdapter.getPages().get(mContentVp.getCurrentItem());
            if (fragment instanceof BaseLiveFragment) {
                isAtTop = ((BaseLiveFragment) fragment).isLiveEnabled();
            } else if (fragment instanceof Refreshable) {
                isAtTop = ((Refreshable) fragment).canPullToRefresh();
            }
        }
        return appBarOffset >= 0 && isAtTop;
    }

    private void initAiList() {
        // Turning off focus and nested scrolling stops the strip from taking focus or passing its
        // scrolls to the app bar and refresh layout around it.
        mAiRv.setFocusable(false);
        mAiRv.setNestedScrollingEnabled(false);

        mAiRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        aiAdapter = new LoadMoreDelegationAdapter(false, null) {
            @Override
            public int getItemCount() {
                // With two or more pages the adapter reports Integer.MAX_VALUE, so the looping
                // strip meets no end while paging. One page reports 1 and an empty adapter reports
                // 0.
                int count = super.getItemCount();
                if (count == 0)
                    return 0;
                if (count > 1)
                    return Integer.MAX_VALUE;
                return count;
            }
        };
        // The delegate is registered under view type 3100. Each item it receives is one page: a
        // list of up to two products built by showAiInfo.
        aiAdapter.delegatesManager.addDelegate(3100, new HomeAITjChildItemDelegate());
        mAiRv.setAdapter(aiAdapter);
        // The indicator starts with zero dots. showAiInfo sets the real count once the pages
        // arrive.
        mAiIndicatorRv.setup(0, mAiRv);
    }

    private void loadData() {
        // The refresh spinner is stopped only in this advert callback, on both success and error.
        // A failed advert load leaves the banner as it was.
        CommonRequests.loadAdvertise(getContext(), this, "", new ResponseCallback<List<AdvertiseItem>>() {
            @Override
            public void onResult(ApiResponse<List<AdvertiseItem>> response) {
                mRefreshLayout.setRefreshing(false);
                if (!response.hasError()) {
                    List<AdvertiseItem> items = response.getData();
                    showBanner(items);
                }
            }
        });

        // This runs alongside the advert request. An error only shows a toast with the response
        // message and leaves the strip unchanged.
        matchApi.loadAiProducts(new ResponseCallback<ProductAIInfo>() {
            @Override
            public void onResult(ApiResponse<ProductAIInfo> response) {
                if (response.hasError()) {
                    ToastUtil.getInstance(getContext()).show(response.getMessage());
                } else {
                    aiInfo = response.getData();
                    showAiInfo();
                }
            }
        });
    }

    private void showAiInfo() {
        // An empty product list hides both the title and the strip, instead of showing an empty
        // pager.
        if (aiInfo.getList().size() == 0) {
            mAiTitleFl.setVisibility(View.GONE);
            mAiLl.setVisibility(View.GONE);
        } else {
            mAiTitleFl.setVisibility(View.VISIBLE);
            mAiLl.setVisibility(View.VISIBLE);
            ImageLoader.display2(aiInfo.getIcon(), mAiTitleIv);
            List<List<ProductAIInfo.ListBean>> list = new ArrayList<>();
            List<ProductAIInfo.ListBean> listBeans = aiInfo.getList();
            // Products are paired into pages of two. len is size/2 rounded up, so 5 products give
            // len 3 and pages [0,1], [2,3] and [4]. The bounds check skips the missing partner on
            // an odd last page.
            for (int i = 0, len = (listBeans.size() + 1) / 2; i < len; i++) {
                List<ProductAIInfo.ListBean> productList = new ArrayList<>();
                int j = i * 2;
                productList.add(listBeans.get(j));
                if (j + 1 < listBeans.size()) {
                    productList.add(listBeans.get(j + 1));
                }
                list.add(productList);
            }

            aiAdapter.setItems(list);

            // The dot count is the number of pages, not products: 5 products give 3 dots.
            mAiIndicatorRv.setCount(list.size());
        }
    }

    private void showBanner(List<AdvertiseItem> items) {
        // With no adverts the whole banner frame is hidden.
        if (items.size() == 0) {
            mBannerFl.setVisibility(View.GONE);
        } else {
            mBannerFl.setVisibility(View.VISIBLE);
            AdvertiseItem item = items.get(0);
            // The frame height is scaled from the first advert's stated size to the screen width.
            // For a screen width of 1080 and a 750x300 advert, the height is 1080*300/750 = 432.
            // Multiplying before dividing keeps integer precision. The positive-width check avoids
            // division by zero; without it the frame keeps its layout height.
            if (item.getFWIDTH() > 0) {
                int hei = ViewSizeUtil.getAppScreenWidth(getActivity()) * item.getFHEIGHT() / item.getFWIDTH();
                ViewGroup.LayoutParams lp = mBannerFl.getLayoutParams();
                lp.height = hei;
                mBannerFl.setLayoutParams(lp);
            }
            mBannerRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                    LinearLayoutManager.HORIZONTAL, false));
            // Every load creates a new layout manager and adapter, which replace the previous
            // banner contents.
            AdPagerAdapter adapter = new AdPagerAdapter(getActivity(), items, this);
            mBannerRecyclerView.setAdapter(adapter);
            // Here the dot count follows the advert count one to one, unlike the AI strip, whose
            // count comes from paired pages.
            mBannerIndicator.setup(items.size(), mBannerRecyclerView);
        }
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Uses the fields bound in onCreateView, so the view must already exist when lazyLoad
        // runs.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setInterceptHorizontalScroll(true);
        // With this callback the refresh layout calls canChildScrollUp, which defers to isAtTop,
        // before it starts a pull.
        mRefreshLayout.setOnChildScrollUpCallback(this);
        mAppBarLayout.addOnOffsetChangedListener(this);
        pagerAdapter = new NoStateTabPagerAdapter(getChildFragmentManager());
        pagerAdapter.addFragment(ProductNewbieListFragment.newInstance("1"), "");
        pagerAdapter.addFragment(ProductNewbieListFragment.newInstance("2"), "");
        pagerAdapter.addFragment(new ProductHotMatchFragment(), "");
        mContentVp.setAdapter(pagerAdapter);
        mPagerIndicator.setViewPager(mContentVp);
        mContentVp.setOffscreenPageLimit(3);

        // initAiList must run before loadData, so the AI callback finds an adapter and an
        // indicator to fill.
        initAiList();
        loadData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API is created before any view exists, because lazyLoad and onDestroyView both use
        // it.
        matchApi = new HomeMatchApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_newbie, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // matchApi is disposed together with the view, because its AI callback writes into views
        // that no longer exist after this point.
        matchApi.disposeAll();
    }

    @OnClick(R.id.ai_title_fl)
    public void onViewClicked() {
        // Tapping the AI title opens the HOME_TAB_9 destination through the shared navigator.
        PageNavigator.getInstance().navigateTo(PageNavigator.HOME_TAB_9, null);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        appBarOffset = verticalOffset;
    }

    @Override
    public void onAdClick(AdvertiseItem item) {
        // Tapping an advert with no link does nothing.
        if (!TextUtils.isEmpty(item.getFURL())) {
            IntentUtils.openUrl(getActivity(), item.getFURL());
        }
    }
    @Override
    public void onRefresh() {
        // Reloads the banner and the AI strip, then asks only the visible child page to reload;
        // other pages are left alone. The null check covers a refresh that arrives before lazyLoad
        // has built the pager adapter.
        loadData();
        if (pagerAdapter != null) {
            Fragment fragment = pagerAdapter.getPages().get(mContentVp.getCurrentItem());
            if (fragment instanceof Refreshable) {
                ((Refreshable) fragment).refreshData();
            }
        }
    }

    @Override
    public boolean canChildScrollUp(RefreshLayout parent, @Nullable View child) {
        // The result is inverted because the layout asks whether the child can still scroll up.
        // "Not at top" therefore means yes, and that blocks the pull.
        return isAtTop() ? false : true;
    }
}
