/*
 * Shows a VIP area screen built from a single VipAreaInfo result, with an ad carousel, sale
 * banner, VIP, special, group, Asia and lottery sections, and a product list with two tabs. The
 * presenter loads data and calls back into this view through showVipArea, showAdvertises,
 * showResult, showLoading, hideLoading and showError. Pull-to-refresh and the status view's retry
 * both ask the presenter to reload. onCreate must run before onCreateView, because it builds the
 * status view and the presenter that the later steps use. initViews creates the shared product
 * adapter before it calls presenter.start, so the adapter exists by the time data arrives.
 */
package com.lansator.bst.biz.product.vip;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.api.product.ProductListItemDelegate;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.homepage.home.itemDelegate.hotProduct.GoldTwoColumnItemDelegate;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.biz.product.expert.AdPagerAdapter;
import com.lansator.bst.biz.product.strategy.StrategyGoldThreeItemDelegate;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bst.model.product.VipAreaInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.RecycView.DividerGridItemDecoration;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.util.List;

/**
 * vip专区
 */

public class VIPAreaFragment extends BaseFragment implements VipAreaContract.View2, LoadStatusView.OnRetryListener, AdPagerAdapter.OnAdClickListener, RefreshLayout.OnRefreshListener, OnGroupClickListener, ProductListItemDelegate.ItemClickListener {
    /**
     * Tab ids for the product list; currentTab holds one of them, and selectTab compares against
     * it so a repeat click on the active tab is ignored.
     */
    private static final int TAB_ASIA = 1;
    private static final int TAB_LOTTERY = 2;
    @BindView(R.id.ad_rv)
    LooperPageRecyclerView mAdRv;
    @BindView(R.id.ad_indicator_rv)
    RecyclerViewCircleIndicator mAdIndicatorRv;
    @BindView(R.id.ad_layout)
    FrameLayout mAdLayout;
    @BindView(R.id.sale_iv)
    ImageView mSaleIv;
    @BindView(R.id.sale_layout)
    FrameLayout mSaleLayout;
    @BindView(R.id.vip_layout)
    LinearLayout mVipLayout;
    @BindView(R.id.vip_rv)
    RecyclerView mVipRv;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.special_layout)
    LinearLayoutCompat mSpecialLayout;
    @BindView(R.id.special_rv)
    RecyclerView mSpecialRv;
    @BindView(R.id.asia_layout)
    LinearLayoutCompat mAsiaLayout;
    @BindView(R.id.expert_tj_layout)
    RelativeLayout mExpertTjLayout;
    @BindView(R.id.expert_tj_rv)
    RecyclerView mExpertTjRv;
    @BindView(R.id.product_asia_tv)
    TextView mProductAsiaTv;
    @BindView(R.id.product_lottery_tv)
    TextView mProductLotteryTv;
    @BindView(R.id.product_layout)
    LinearLayoutCompat mProductLayout;
    @BindView(R.id.product_rv)
    RecyclerView mProductRv;
    @BindView(R.id.asia_rv)
    RecyclerView mAsiaRv;
    @BindView(R.id.lottery_layout)
    LinearLayoutCompat mLotteryLayout;
    @BindView(R.id.lottery_rv)
    RecyclerView mLotteryRv;
    @BindView(R.id.lottery_book_iv)
    ImageView mLotteryBookIv;
    @BindView(R.id.asia_book_iv)
    ImageView mAsiaBookIv;
    @BindView(R.id.group_rv)
    RecyclerView mGroupRv;

    /**
     * Starts on the Asia tab to match initProductList, which marks the Asia label selected;
     * refreshProducts resets it to TAB_ASIA on every successful load.
     */
    private int currentTab = TAB_ASIA;
    /**
     * Set in onCreate to a VipAreaPresenter built with this view; setPresenter can later replace
     * it.
     */
    private VipAreaContract.Presenter presenter;
    /**
     * One adapter serves both product tabs: initProductList creates it once, and selectTab and
     * refreshProducts only swap its items.
     */
    private LoadMoreDelegationAdapter productAdapter;
    private int lightGrayColor;
    /**
     * Latest data from showVipArea and null until the first load, which is why selectTab ignores
     * clicks before then; every init helper and the sale banner click read from it.
     */
    private VipAreaInfo areaInfo;
    /**
     * Created on the first showLoading and reused afterwards, so hideLoading is a no-op if loading
     * was never shown.
     */
    private LoadingDialog loadingDialog;

    /**
     * Wraps the inflated page so it can switch between content and error states; built in onCreate
     * because onCreateView inflates through it.
     */
    private LoadStatusView statusLayout;

    @Override
    public void initViews() {
        // Order matters: the refresh listener and product adapter are set up before
        // presenter.start, so a fast data callback never finds productAdapter null.
        super.initViews();
        mRefreshLayout.setOnRefreshListener(this);
        initProductList();
        presenter.start();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onRetry() {
        presenter.loadData();
    }

    @Override
    public void showError() {
        // A failed reload after a successful one keeps the existing content on screen, and the
        // error state appears only while no content has been shown yet.
        if (statusLayout.getState() != LoadStatusView.STATE_CONTENT) {
            statusLayout.showError();
        }
    }

    private void initProductList() {
        mProductAsiaTv.setSelected(true);
        mProductLayout.setVisibility(View.VISIBLE);

        // Returning false from canScrollVertically stops this list from scrolling vertically by
        // itself; the same override is used for every list on this page.
        mProductRv.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        productAdapter = new LoadMoreDelegationAdapter(false, null);
        ProductListItemDelegate productDelegate = new ProductListItemDelegate(getActivity());
        productDelegate.setItemClickListener(this);
        productAdapter.delegatesManager.addDelegate(productDelegate);
        mProductRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .size(1).color(ContextCompat.getColor(getActivity(), R.color.gray_line)).build());
        mProductRv.setAdapter(productAdapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusLayout = new LoadStatusView.Builder(getActivity())
                .build();
        statusLayout.setOnRetryListener(this);
        presenter = new VipAreaPresenter(this);
        lightGrayColor = ContextCompat.getColor(getContext(), R.color.light_gray);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The page is inflated into the status view, and ButterKnife binds every @BindView field
        // against it, so those fields are usable only after this point.
        View contentView = statusLayout.setContentById(R.layout.fragment_product_vip_area);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment and presenter outlive the view, so a recreated view calls initViews and
        // presenter.start again on the same presenter.
        presenter.onDetach();
    }

    @Override
    public void onRefresh() {
        // Same call as onRetry; showVipArea is what stops the refresh spinner when the data
        // arrives.
        presenter.loadData();
    }

    @OnClick({R.id.product_lottery_tv, R.id.product_asia_tv, R.id.asia_book_iv, R.id.lottery_book_iv})
    public void onViewClick(View view) {
        // Tab labels go through selectTab, while the two booking icons pass the booking type
        // string that showResult later checks to decide which icon to flip.
        int id = view.getId();
        if (id == R.id.product_asia_tv) {
            selectTab(view, TAB_ASIA);
        } else if (id == R.id.product_lottery_tv) {
            selectTab(view, TAB_LOTTERY);
        } else if (id == R.id.lottery_book_iv) {
            requestBook(view, "296");
        } else if (id == R.id.asia_book_iv) {
            requestBook(view, "295");
        }
    }

    @Override
    public void onGroupClick(String groupId) {
        // The group detail opens only when the login check returns true; the string id is
        // converted with NumberUtils.toInt.
        if (AppHelper.checkLoginOrRedirect(getActivity())) {
            startActivity(BstProductDetailActivity.createIntent(getActivity(), NumberUtils.toInt(groupId)));
        }
    }

    private void requestBook(View view, String bookType) {
        // The icon's selected state stands for the current booking, so a selected icon sends "0"
        // and an unselected one sends "1". The icon is not flipped here; showResult flips it only
        // when the request succeeds.
        String receive = view.isSelected() ? "0" : "1";
        presenter.submit(receive, bookType);
    }

    @Override
    public void setPresenter(VipAreaContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showVipArea(VipAreaInfo areaInfo) {
        // Stops the spinner, shows the content, stores the data and then rebuilds every section;
        // refreshProducts runs last and reads the areaInfo just stored.
        mRefreshLayout.setRefreshing(false);
        statusLayout.showContent();
        this.areaInfo = areaInfo;
        initSaleBanner();
        initVipList();
        initSpecialList();
        initGroupList();
        initAsiaList();
        initLotteryList();
        refreshProducts();
    }

    @Override
    public void showResult(String bookType, boolean status, String msg) {
        // On success the matching icon is flipped, and any bookType other than "295" flips the
        // lottery icon; the message toast is shown whether the request succeeded or not.
        if (status) {
            if (TextUtils.equals("295", bookType)) {
                mAsiaBookIv.setSelected(!mAsiaBookIv.isSelected());
            } else {
                mLotteryBookIv.setSelected(!mLotteryBookIv.isSelected());
            }
        }
        ToastUtil.getInstance(getContext()).show(msg);
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // The dialog is shown again if it is already attached and added under the tag "loading"
        // otherwise, so the same fragment is never added twice; commitAllowingStateLoss avoids an
        // exception when the state has already been saved.
        if (loadingDialog.isAdded()) {
            ft.show(loadingDialog);
        } else {
            ft.add(loadingDialog, "loading");
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * 展示广告
     *
     * @param advertiseItems 广告集合
     */
    @Override
    public void showAdvertises(List<AdvertiseItem> advertiseItems) {
        // An empty list hides the whole ad area and skips the adapter setup.
        if (advertiseItems.size() == 0) {
            mAdLayout.setVisibility(View.GONE);
            return;
        }
        mAdLayout.setVisibility(View.VISIBLE);
        AdvertiseItem advertiseItem = advertiseItems.get(0);
        // Height defaults to a third of screen width and is replaced by the first ad's aspect
        // ratio when its width is positive. For example, a 1080 screen with FHEIGHT 300 and FWIDTH
        // 750 gives 1080*300/750 = 432. Multiplying before dividing keeps the integer result exact
        // enough, and the first ad sets the height for all of them.
        int adHeight = ViewSizeUtil.getAppScreenWidth(getContext()) / 3;
        // 按比例动态计算高度
        if (advertiseItem.getFWIDTH() > 0) {
            adHeight = ViewSizeUtil.getAppScreenWidth(getContext()) * advertiseItem.getFHEIGHT() / advertiseItem.getFWIDTH();
        }
        ViewGroup.LayoutParams adLayoutParams = mAdLayout.getLayoutParams();
        adLayoutParams.height = adHeight;
        mAdLayout.setLayoutParams(adLayoutParams);

        AdPagerAdapter pagerAdapter =
                new AdPagerAdapter(getActivity(), advertiseItems, this);

        mAdRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mAdRv.setAdapter(pagerAdapter);
        // The indicator receives the ad count so its dots match the carousel pages.
        mAdIndicatorRv.setupWithRecyclerView(advertiseItems.size(), mAdRv);
    }

    @Override
    public void onAdClick(AdvertiseItem advertiseItem) {
        // An ad with an empty URL does nothing and logs no event; otherwise the web page opens and
        // an event is logged with the ad title appended.
        if (!TextUtils.isEmpty(advertiseItem.getFURL())) {
            startActivity(MyWebViewActivity.newIntent(getActivity(), advertiseItem.getFURL()));
            String customValue = "名家专栏-vip专栏-点击顶部广告-" + advertiseItem.getFTITLE();
            StatisticsManager.logEvent(getActivity(), "20001", customValue);
        }
    }

    @Override
    public void onItemClick(ProductListItem item) {
        // Unlike onGroupClick, this opens the product detail without a login check.
        startActivity(BstProductDetailActivity.createIntent(getContext(), NumberUtils.toInt(item.getProductId())));
        String customValue = "名家专栏-vip专区-点击金牌推介-" + item.getProductName();
        StatisticsManager.logEvent(getContext(), "20006", customValue);
    }

    private void selectTab(View tab, int which) {
        // Clicks are ignored on the active tab or before any data has loaded; otherwise both
        // labels are cleared, the clicked view is selected, and the adapter's items are swapped
        // for the matching list.
        if (which == currentTab || areaInfo == null) {
            return;
        }
        currentTab = which;
        mProductAsiaTv.setSelected(false);
        mProductLotteryTv.setSelected(false);
        tab.setSelected(true);
        if (which == TAB_ASIA) {
            productAdapter.setItems(areaInfo.getAsiaProducts());
        } else {
            productAdapter.setItems(areaInfo.getLotteryProducts());
        }
    }

    private void initSaleBanner() {
        // With no image the banner is hidden. The click handler reads areaInfo.getUrl() at click
        // time, so it follows the most recent load and does nothing for an empty URL.
        if (TextUtils.isEmpty(areaInfo.getImg())) {
            mSaleLayout.setVisibility(View.GONE);
        } else {
            mSaleLayout.setVisibility(View.VISIBLE);
            ImageLoader.display(getActivity(), areaInfo.getImg(), mSaleIv);
            mSaleIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(areaInfo.getUrl())) {
                        startActivity(MyWebViewActivity.newIntent(getActivity(), areaInfo.getUrl()));
                    }
                }
            });
        }
    }

    private void initVipList() {
        // An empty VIP list hides its section; otherwise a horizontal list with a fresh adapter is
        // built on each load.
        if (areaInfo.getVips().size() == 0) {
            mVipLayout.setVisibility(View.GONE);
            return;
        }
        mVipLayout.setVisibility(View.VISIBLE);
        mVipRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mVipRv.addItemDecoration(new VerticalDividerItemDecoration.Builder(getActivity())
                .size(1).color(lightGrayColor).build());
        LoadMoreDelegationAdapter adapter = new LoadMoreDelegationAdapter(false, null);
        adapter.delegatesManager.addDelegate(new VIPItemDelegate(getContext(), this));
        adapter.addItems(areaInfo.getVips());
        mVipRv.setAdapter(adapter);
    }

    private void initSpecialList() {
        if (areaInfo.getSpecials().size() == 0) {
            mSpecialLayout.setVisibility(View.GONE);
            return;
        }
        mSpecialLayout.setVisibility(View.VISIBLE);
        // Specials are laid out in a three-column grid.
        mSpecialRv.setLayoutManager(new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mSpecialRv.addItemDecoration(new DividerGridItemDecoration.Builder(getActivity())
                .setColor(ContextCompat.getColor(getActivity(), R.color.light_gray)).setDividerSize(1).build());

        LoadMoreDelegationAdapter adapter = new LoadMoreDelegationAdapter(false, null);
        adapter.delegatesManager.addDelegate(new VIPSpecialItemDelegate(getContext(), this));
        adapter.addItems(areaInfo.getSpecials());
        mSpecialRv.setAdapter(adapter);
    }

    /**
     * 初始化亚盘专区列表
     */
    private void initAsiaList() {
        if (areaInfo.getAsias().size() == 0) {
            mAsiaLayout.setVisibility(View.GONE);
            return;
        }
        // The booking icon is reset from the server flag on each load, which replaces any state
        // flipped locally by showResult.
        mAsiaBookIv.setSelected(areaInfo.isAsiaReceive());

        // Only when there are exactly three items are their show types rewritten, with 17 for the
        // first and 34 for the others; any other count keeps the show types already in the data.
        // Both delegates registered below are candidates for rendering these items.
        if (areaInfo.getAsias().size() == 3) {
            List<VipAreaInfo.LotterysEntity> asias = areaInfo.getAsias();
            for (int i = 0; i < asias.size(); i++) {
                VipAreaInfo.LotterysEntity asiasEntity = asias.get(i);
                if (i == 0) {
                    asiasEntity.setShowType(17);
                } else {
                    asiasEntity.setShowType(34);
                }

            }
        }

        mAsiaLayout.setVisibility(View.VISIBLE);
        // Two-column grid for the Asia section.
        mAsiaRv.setLayoutManager(new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mAsiaRv.addItemDecoration(new DividerGridItemDecoration.Builder(getActivity())
                .setColor(ContextCompat.getColor(getActivity(), R.color.light_gray)).setDividerSize(1).build());

        LoadMoreDelegationAdapter adapter = new LoadMoreDelegationAdapter(false, null);
        adapter.delegatesManager.addDelegate(new VipAsiaOneID(getContext(), this));
        adapter.delegatesManager.addDelegate(new VipAsiaTwoID(getContext(), this));

        adapter.addItems(areaInfo.getAsias());
        mAsiaRv.setAdapter(adapter);
    }

    /**
     * 初始化专家推荐列表
     */
    @Deprecated
    private void initExpertTjList() {
        if (areaInfo.getExpertTj().size() == 0) {
            mExpertTjLayout.setVisibility(View.GONE);
            return;
        }
        mExpertTjLayout.setVisibility(View.VISIBLE);

        // The first two entries get type "2" and the rest get type "3", the two values the two
        // registered delegates are paired with, all on a six-span grid.
        List<HomePageBean.RecommendProductBean> expertTj = areaInfo.getExpertTj();
        for (int i = 0; i < expertTj.size(); i++) {
            HomePageBean.RecommendProductBean bean = expertTj.get(i);
            // 前两项为双列布局
            if (i < 2) {
                bean.setType("2");
            } else {
                bean.setType("3");
            }
        }

        LoadMoreDelegationAdapter adapter = new LoadMoreDelegationAdapter(false, null);
        adapter.delegatesManager.addDelegate(new GoldTwoColumnItemDelegate(getActivity()));
        adapter.delegatesManager.addDelegate(new StrategyGoldThreeItemDelegate(getActivity()));

        adapter.addItems(expertTj);

        mExpertTjRv.setLayoutManager(new GridLayoutManager(getActivity(), 6) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mExpertTjRv.setAdapter(adapter);
    }

    /**
     * 初始化精品团列表
     */
    private void initGroupList() {
        // Groups hide the list view itself rather than a wrapping layout, and the adapter's items
        // are replaced with setItems rather than appended.
        if (areaInfo.getGroups().isEmpty()) {
            mGroupRv.setVisibility(View.GONE);
            return;
        }
        mGroupRv.setVisibility(View.VISIBLE);
        mGroupRv.setLayoutManager(new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        LoadMoreDelegationAdapter adapter = new LoadMoreDelegationAdapter(false, null);
        adapter.delegatesManager.addDelegate(new VipAreaGroupID(getContext()));
        adapter.setItems(areaInfo.getGroups());
        mGroupRv.setAdapter(adapter);
    }

    /**
     * 初始化财神专区
     */
    private void initLotteryList() {
        if (areaInfo.getLotterys().size() == 0) {
            mLotteryLayout.setVisibility(View.GONE);
            return;
        }
        // Same booking-icon reset and three-item show-type rewrite as initAsiaList, using the
        // lottery flag and list.
        mLotteryBookIv.setSelected(areaInfo.isLotteryReceive());

        if (areaInfo.getLotterys().size() == 3) {
            List<VipAreaInfo.LotterysEntity> lotterys = areaInfo.getLotterys();
            for (int i = 0; i < lotterys.size(); i++) {
                VipAreaInfo.LotterysEntity lotterysEntity = lotterys.get(i);
                if (i == 0) {
                    lotterysEntity.setShowType(17);
                } else {
                    lotterysEntity.setShowType(34);
                }
            }
        }
        mLotteryLayout.setVisibility(View.VISIBLE);

        mLotteryRv.setLayoutManager(new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mLotteryRv.addItemDecoration(new DividerGridItemDecoration.Builder(getActivity())
                .setColor(ContextCompat.getColor(getActivity(), R.color.light_gray)).setDividerSize(1).build());

        LoadMoreDelegationAdapter adapter = new LoadMoreDelegationAdapter(false, null);
        // The lottery section reuses the two delegates from the Asia section.
        adapter.delegatesManager.addDelegate(new VipAsiaOneID(getContext(), this));
        adapter.delegatesManager.addDelegate(new VipAsiaTwoID(getContext(), this));

        adapter.addItems(areaInfo.getLotterys());
        mLotteryRv.setAdapter(adapter);
    }

    /**
     * 初始化推介方案列表
     */
    private void refreshProducts() {
        // With no products the section is hidden, and currentTab and the adapter's items stay as
        // they were.
        if (areaInfo.getProducts().size() == 0) {
            mProductLayout.setVisibility(View.GONE);
            return;
        }
        // classifyProducts runs before getAsiaProducts is read here, and later by selectTab when
        // the user switches tabs.
        areaInfo.classifyProducts();
        // Each load snaps back to the Asia tab so currentTab, both label states and the adapter's
        // contents agree.
        currentTab = TAB_ASIA;
        mProductLotteryTv.setSelected(false);
        mProductAsiaTv.setSelected(true);
        mProductLayout.setVisibility(View.VISIBLE);
        productAdapter.setItems(areaInfo.getAsiaProducts());
    }
}
