/*
 * Runs the newbie area page: a pull-to-refresh screen with a collapsing header and a three-page
 * tab pager below it. loadHeader fetches one NewbieParkHeader, and bindHeader fills the column
 * grid, the group carousel, the welfare banner and the coupon row from it, hiding any section that
 * has no data. Pull-to-refresh is only allowed when the app bar is fully expanded and the visible
 * page says it can refresh. onRefresh reloads both the header and that page. Claiming a coupon
 * checks login first, then sends a request and marks the coupon on success. The state view must be
 * built in onCreate before onCreateView uses it to wrap the layout.
 */
package com.lansator.bst.biz.homepage.newbie.newbie;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.ActionResultApi;
import com.lansator.bst.api.homepage.home.HomeServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.homepage.newbie.item.CouponClickListener;
import com.lansator.bst.biz.homepage.newbie.item.CouponListItemDelegate;
import com.lansator.bst.biz.homepage.newbie.newbie.welfare.NewbieParkWelfareFragment;
import com.lansator.bst.biz.product.quick.QuickWinActivity;
import com.lansator.bst.common.EventTracker;
import com.lansator.bst.model.home.newbie.CouponListItem;
import com.lansator.bst.model.home.newbie.NewbieParkHeader;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.Refreshable;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.RecycView.DividerGridItemDecoration;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.util.List;
import java.util.Map;

/**
 * 新手特区主页面
 */
public class NewbieParkFragment extends BaseFragment
        implements AppBarLayout.OnOffsetChangedListener, RefreshLayout.OnRefreshListener,
        RefreshLayout.OnChildScrollUpCallback, LoadStatusView.OnRetryListener, CouponClickListener {
    @BindView(R.id.pager_strip)
    PagerSlidingTabStrip mPagerStrip;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.content_vp)
    ViewPager mContentVp;
    @BindView(R.id.column_rv)
    RecyclerView columnRv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    private LoadingDialog loadingDialog;
    @BindView(R.id.more_tv)
    TextView moreTv;
    @BindView(R.id.group_rv)
    LooperPageRecyclerView groupRv;
    @BindView(R.id.group_ll)
    LinearLayout groupLl;
    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;
    @BindView(R.id.welfare_fl)
    FrameLayout mWelfareFl;
    @BindView(R.id.welfare_icon_iv)
    ImageView mWelfareIconIv;
    @BindView(R.id.welfare_content_tv)
    TextView mWelfareContentTv;
    @BindView(R.id.coupon_rv)
    RecyclerView mCouponRv;

    private LoadStatusView stateManager;

    /**
     * Holds the last successful header response; it stays null until the first load succeeds, and
     * the click handlers read it.
     */
    private NewbieParkHeader header;
    private HomeServerApi homeServerApi;

    /**
     * Holds the last app bar offset: 0 when fully expanded and negative while collapsing, for
     * example -120 after scrolling the header partly away.
     */
    private int verticalOffset;
    private LoadMoreDelegationAdapter columnAdapter;
    /**
     * Feeds the group carousel; it is built with an overridden item count in initViews.
     */
    private LoadMoreDelegationAdapter serviceAdapter;
    /**
     * Holds the three tab pages in order: default list, second list, welfare. Page lookups by the
     * current item index depend on this order.
     */
    private NoStateTabPagerAdapter pagerAdapter;
    private LoadMoreDelegationAdapter couponAdapter;

    public NewbieParkFragment() {
    }

    /**
     * Decides whether the screen is scrolled to its very top. With no pages it only checks the app
     * bar; otherwise the current page can veto the result through Refreshable.canPullToRefresh.
     */
    private boolean isAtTop() {
        boolean atTop = true;
        if (pagerAdapter != null && pagerAdapter.getCount() != 0) {
            Fragment fragment = pagerAdapter.getFragments().get(mContentVp.getCurrentItem());
            if (fragment instanceof Refreshable) {
                atTop = ((Refreshable) fragment).canPullToRefresh();
            }
        }
        // Returns true only when verticalOffset >= 0 and the page agrees. An offset of -30 gives
        // false, so canChildScrollUp returns true and the refresh gesture is blocked.
        return !(verticalOffset < 0 || !atTop);
    }

    private void loadHeader() {
        homeServerApi.getNewbieParkHeader(new ResponseCallback<NewbieParkHeader>() {
            @Override
            public void onResult(ApiResponse<NewbieParkHeader> response) {
                // Stops the refresh spinner in both branches, so a pull-to-refresh never stays
                // spinning after a failure.
                refreshLayout.setRefreshing(false);
                if (!response.hasError()) {
                    stateManager.showContent();
                    header = response.getData();
                    bindHeader();

                } else {
                    ToastUtil.from(getContext()).show(response.getMessage());
                    // Switches to the error view, whose retry button calls onRetry, which calls
                    // loadHeader again.
                    stateManager.showError();
                }
            }
        });
    }

    /**
     * Shows or hides each section on its own data and pushes the lists into adapters created in
     * initViews; it must not run before those adapters exist.
     */
    private void bindHeader() {
        if (!header.getColumns().isEmpty()) {
            columnRv.setVisibility(View.VISIBLE);
            columnAdapter.setItems(header.getColumns());
        } else columnRv.setVisibility(View.GONE);

        // The group section needs both a group object and a non-empty list; otherwise only the
        // carousel is hidden, while titleTv keeps its old text.
        NewbieParkHeader.GroupBean group = header.getGroup();
        if (group != null && !group.getList().isEmpty()) {
            groupRv.setVisibility(View.VISIBLE);
            titleTv.setText(group.getTitle());
            serviceAdapter.setItems(group.getList());
        } else groupRv.setVisibility(View.GONE);

        NewbieParkHeader.WelfareEntity welfare = header.getWelfare();
        if (welfare == null) mWelfareFl.setVisibility(View.GONE);
        else {
            mWelfareFl.setVisibility(View.VISIBLE);
            ImageLoader.display(welfare.getIcon(), mWelfareIconIv, R.drawable.shape_solid_gray);
            // Colours the highlighted parts of the welfare text with the app's main colour;
            // SpanUtil.highlight decides which parts those are.
            Spanned spanned = SpanUtil.highlight(welfare.getContent(), new int[]{ContextCompat.getColor(getContext(), R.color.main_color)});
            mWelfareContentTv.setText(spanned);
        }

        List<CouponListItem> tickets = header.getTickets();
        if (tickets.isEmpty()) mCouponRv.setVisibility(View.GONE);
        else {
            mCouponRv.setVisibility(View.VISIBLE);
            couponAdapter.setItems(tickets);
        }
    }

    /**
     * Wires the refresh, scroll and offset callbacks, builds every adapter and the pager, and only
     * then starts the first header load.
     */
    @Override
    public void initViews() {
        super.initViews();
        refreshLayout.setInterceptHorizontalScroll(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnChildScrollUpCallback(this);
        mAppBarLayout.addOnOffsetChangedListener(this);

        // columns
        int spanCount = 2;
        // Two columns, so four column entries fill two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), spanCount);
        columnRv.setLayoutManager(gridLayoutManager);
        // The grid divider needs a Context for its colour, so it is skipped if the fragment is
        // detached.
        if (getContext() != null) {
            DividerGridItemDecoration itemDecoration = new DividerGridItemDecoration(getContext(), 1, ContextCompat.getColor(getContext(), R.color.gray_line));
            columnRv.addItemDecoration(itemDecoration);
        }
        columnAdapter = new LoadMoreDelegationAdapter(false, null);
        columnAdapter.delegatesManager.addDelegate(new NewbieHeaderColumnItemDelegate());
        columnRv.setAdapter(columnAdapter);

        // group
        groupRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        serviceAdapter = new LoadMoreDelegationAdapter(false, null) {
            @Override
            public int getItemCount() {
                // With at least one item, the adapter reports Integer.MAX_VALUE rows so the
                // horizontal carousel has no practical end. With zero items it reports 0 and
                // nothing is shown.
                return super.getItemCount() > 0 ? Integer.MAX_VALUE : super.getItemCount();
            }
        };
        serviceAdapter.delegatesManager.addDelegate(new NewbieHeaderServiceItemDelegate());
        groupRv.setAdapter(serviceAdapter);
        groupRv.setClipToPadding(false);


        // coupons
        mCouponRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // Puts a 10dp gap between coupons; colour 0 is fully transparent, so only spacing is
        // visible.
        RecyclerView.ItemDecoration divider = new VerticalDividerItemDecoration.Builder(getContext()).size(AbViewUtil.dip2px(getContext(), 10.0F)).color(0).build();
        mCouponRv.addItemDecoration(divider);

        couponAdapter = new LoadMoreDelegationAdapter(false, null);
        CouponListItemDelegate delegate = new CouponListItemDelegate();
        // Coupon taps come back to this fragment through onCouponClick.
        delegate.setClickListener(this);
        couponAdapter.delegatesManager.addDelegate(delegate);
        mCouponRv.setAdapter(couponAdapter);


        // viewpager
        pagerAdapter = new NoStateTabPagerAdapter(getChildFragmentManager());
        // The pages are untitled; the tab strip below is linked to this pager.
        pagerAdapter.addFragment(NewbieParkListFragment.newInstance(NewbieParkListFragment.TYPE_DEFAULT), "");
        pagerAdapter.addFragment(NewbieParkListFragment.newInstance(NewbieParkListFragment.TYPE_SECOND), "");
        pagerAdapter.addFragment(new NewbieParkWelfareFragment(), "");
        mContentVp.setAdapter(pagerAdapter);
        mPagerStrip.setViewPager(mContentVp);
        // A limit equal to the page count keeps all three pages alive, so fragments fetched by
        // index in isAtTop and onRefresh stay created.
        mContentVp.setOffscreenPageLimit(pagerAdapter.getCount());
        mContentVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Position 2 is the welfare page, the third one added above.
                if (position == 2) {
                    EventTracker.trackEvent(getContext(), "");
                }
            }
        });

        // Runs last so that the callback's bindHeader finds every adapter already set.
        loadHeader();

    }

    /**
     * Shared click handler for the welfare banner and the "more" link; both read the cached
     * header.
     */
    @OnClick({R.id.welfare_fl, R.id.more_tv})
    public void OnViewClick(View view) {
        int id = view.getId();
        if (id == R.id.welfare_fl) {
            NewbieParkHeader.WelfareEntity welfare = header.getWelfare();
            // Opens the welfare page only when a URL is present; otherwise the tap does nothing.
            if (welfare != null && !TextUtils.isEmpty(welfare.getUrl()))
                startActivity(CommonWebActivity.createIntent(getContext(), welfare.getUrl()));
        } else if (id == R.id.more_tv) {
            NewbieParkHeader.GroupBean group = header.getGroup();
            if (group != null) {
                startActivity(QuickWinActivity.newIntent(getContext(), group.getTitle()));
            }
        }
    }

    /**
     * Creates the API client and the load-state wrapper once per fragment instance, before any
     * view exists.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        homeServerApi = new HomeServerApi(getContext());
        stateManager = new LoadStatusView.Builder(getContext()).build();
        stateManager.setOnRetryListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The load-state wrapper inflates the page layout and returns the container that switches
        // between content and error views; views are bound against that container.
        View layout = stateManager.setContentById(R.layout.fragment_newbie_park);
        ButterKnife.bind(this, layout);
        return layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Stores the offset for isAtTop; the refresh layout asks for it through canChildScrollUp.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        this.verticalOffset = verticalOffset;
    }

    /**
     * Reloads the header and, if the visible page implements Refreshable, that page as well; other
     * pages keep their data.
     */
    @Override
    public void onRefresh() {
        loadHeader();
        if (pagerAdapter != null) {
            Fragment fragment = pagerAdapter.getFragments().get(mContentVp.getCurrentItem());
            if (fragment instanceof Refreshable) {
                ((Refreshable) fragment).refreshData();
            }
        }

    }

    private void dismissLoading() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    @Override
    public void onRetry() {
        loadHeader();
    }

    @Override
    public boolean canChildScrollUp(RefreshLayout refresh, View child) {
        return !isAtTop();
    }

    /**
     * Reuses one dialog instance and shows it through the child fragment manager.
     */
    private void showLoading() {
        if (loadingDialog == null) loadingDialog = new LoadingDialog();
        loadingDialog.show(getChildFragmentManager(), null);
    }

    /**
     * Claims a coupon for a logged-in user. If the user is not logged in, checkLoginOrRedirect
     * handles the redirect and nothing is sent.
     */
    @Override
    public void onCouponClick(final CouponListItem item, int position) {
        if (AppHelper.checkLoginOrRedirect(getActivity())) {
            // Coupons the user already has are ignored, so a second tap sends no request.
            if (item.isGet()) {
                return;
            }
            // Sends the ticket id together with a fixed request type of "4".
            Map<String, String> params = new FilterNullMap<>();
            params.put("ticketId", item.getTicketId());
            params.put("type", "4");
            // The dialog stays up until the callback dismisses it, which happens on both success
            // and failure.
            showLoading();
            homeServerApi.getDetailByMap(params, new ResponseCallback<ActionResultApi.ActionResult>() {
                @Override
                public void onResult(ApiResponse<ActionResultApi.ActionResult> response) {
                    dismissLoading();
                    if (!response.hasError()) {
                        ToastUtil.from(getContext()).show("");
                        // Changes the item in place and redraws the whole coupon list so the
                        // coupon shows its new status.
                        item.setStatus("1");
                        couponAdapter.notifyDataSetChanged();
                        EventTracker.trackEvent(getContext(), "", item.getTicketId());

                    } else {
                        ToastUtil.from(getContext()).show(response.getMessage());
                    }
                }
            });
        }
    }
}
