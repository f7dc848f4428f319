/*
 * Shows a paged, pull-to-refresh list of the user's coupons in one of two modes fixed in onCreate.
 * In picking mode, set when the price argument is non-empty, tapping a coupon returns its id to
 * the hosting activity. In browsing mode a redeem-code box is shown and a tap opens the home
 * screen. Arguments are read in onCreate and views are found in onCreateView; initViews then wires
 * the adapter and starts the first load, so it needs both earlier steps. Refresh, load-more and
 * the response callback share mPageIndex, mHasNext and mParams, and the callback checks mPageIndex
 * to tell whether it is handling the first page.
 */
package com.lansator.bst.biz.user.coupon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.adapterDelegate.delegate.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.ActionResultApi;
import com.lansator.bst.api.home.UserColumnApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.model.home.newbie.CouponListItem;
import com.lansator.bst.model.home.user.MyCouponListInfo;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.biz.home.navigation.PageNavigator;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.ClearEditText;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;
import java.util.Map;

/**
 * Des:优惠券列表页面Fragment
 * 分为 ：选择优惠券的列表页 与 非选择列表页
 */

public class UserCouponFragment extends BaseFragment implements
        LoadStatusView.OnRetryListener,
        LoadMoreDelegate.LoadMoreListener,
        RefreshLayout.OnRefreshListener,
        UserCouponItemDelegate.CouponClickListener,
        View.OnClickListener {

    private LoadStatusView mStatusManager; //view状态管理
    private RefreshLayout mRefreshLayout; //下拉刷新
    private RecyclerView mListView; //列表
    private LoadMoreFooterView mFooterView; //加载更多footer
    private TextView mTipView; //提示文案(选择模式显示)
    private LinearLayout mPromoLayout; //优惠券兑换码view(选择模式不显示)
    private ClearEditText mPromoEdit; //优惠券兑换码输入框

    private LoadMoreDelegationAdapter mAdapter; //列表适配器对象
    private Map<String, String> mParams; //请求的参数集合对象
    private UserColumnApi mApi; //优惠券请求接口对象

    /**
     * Set from each successful response; decides whether a load-more request calls the network or
     * only shows the end footer.
     */
    private boolean mHasNext; //是否有下一页
    /**
     * Sent as pageIndex in the next request. It is reset to 1 on refresh and advanced only after a
     * successful page that reports more data, so a failed load-more retries the same page.
     */
    private int mPageIndex = 1; // 页码索引
    private LoadingDialog mLoadingDialog; //转圈圈Dialog
    /**
     * True when the price argument is non-empty; decides the tip and redeem-box visibility and
     * what a coupon tap does.
     */
    private boolean mPickMode = false; //是否为选择优惠券模式
    /**
     * 初始化view方法
     */
    @Override
    public void initViews() {
        super.initViews();

        // In picking mode only the tip is shown. In browsing mode the tip's visibility is left as
        // the layout sets it.
        if (mPickMode) { //如果是选择优惠券页面
            mTipView.setVisibility(View.VISIBLE); //显示提示用户
            mPromoLayout.setVisibility(View.GONE); //隐藏兑换码view
        } else {
            mPromoLayout.setVisibility(View.VISIBLE);//显示兑换码view
        }

        mRefreshLayout.setOnRefreshListener(this); //设置下拉刷新回调
        // Needs a Context for dp conversion: 16dp top padding and 12dp side padding, with
        // clipToPadding off so rows scroll under the top gap.
        if (getContext() != null) {
            int padding = AbViewUtil.dip2px(getContext(), 16f);
            int offset = AbViewUtil.dip2px(getContext(), 12f);
            //设置padding  左 上 右 下
            mListView.setPadding(offset, padding, offset, 0);
            mListView.setClipToPadding(false); //内容可绘制到padding区域
            mListView.addItemDecoration(DividerUtil.createDivider(getContext(), padding, 0));
        }

        mListView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The fragment is the adapter's load-more listener, so reaching the footer calls
        // onLoadRequested.
        mAdapter = new LoadMoreDelegationAdapter(true, this);
        UserCouponItemDelegate itemDelegate = new UserCouponItemDelegate();
        itemDelegate.setListener(this);
        mAdapter.delegatesManager.addDelegate(itemDelegate);
        mListView.setAdapter(mAdapter);

        //进入页面立即刷新数据
        onRefresh();
    }

    @Override
    public void onClick(View v) {
        // Handles redeem-code clicks; promo_tv is the only view registered with this listener, so
        // every click here is a redemption.
        String code = mPromoEdit.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.getInstance(getContext()).show("请输入兑换码");
            return;
        }
        showLoading();
        // On success the list reloads from page 1 so the newly claimed coupon appears.
        mApi.loadTaskDetail(code, new ResponseCallback<ActionResultApi.ActionResult>() {
            @Override
            public void onResult(ApiResponse<ActionResultApi.ActionResult> response) {
                hideLoading();
                if (response.hasError()) {
                    ToastUtil.getInstance(getContext()).show(response.getMessage());
                } else {
                    ToastUtil.getInstance(getContext()).show("领取成功");
                    onRefresh();
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here, before onCreateView, because onCreateView hands it the refresh layout as its
        // content.
        mStatusManager = new LoadStatusView.Builder(getContext()).build(); //建造者模式
        mStatusManager.setOnRetryListener(this); //重试回调
        mApi = new UserColumnApi(getContext());

        mParams = new FilterNullMap<>();

        Bundle args = getArguments(); //获取Bundle传递过来的数据
        if (args != null) {
            // The price defaults to empty, so a missing price and an empty one both give browsing
            // mode; either way it is still sent as the price request parameter.
            String price = args.getString(UserCouponActivity.PRICE_EXTRA, "");
            mParams.put("price", price);
            mPickMode = !TextUtils.isEmpty(price);
        }

        // Fixed page size; mParams is reused for every page request.
        mParams.put("pageSize", "15");
    }

    /**
     * 初始化View
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup
            container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_coupon, container, false);
        mPromoLayout = view.findViewById(R.id.promo_ll);
        mRefreshLayout = view.findViewById(R.id.refresh_layout);
        mListView = view.findViewById(R.id.list_rv);
        mTipView = view.findViewById(R.id.tips_tv);
        mPromoEdit = view.findViewById(R.id.promo_edt);

        view.findViewById(R.id.promo_tv).setOnClickListener(this);
        // Lets the status view swap between the list, an error view and the empty message.
        mStatusManager.setContent(mRefreshLayout);

        return view;
    }

    /**
     * 刷新数据
     */
    @Override
    public void onRefresh() {
        mPageIndex = 1;
        loadCoupons();
    }

    /**
     * 加载优惠券
     */
    private void loadCoupons() {
        // pageIndex is overwritten on each call, so mParams always carries the page being
        // requested.
        mParams.put("pageIndex", String.valueOf(mPageIndex));
        mApi.loadCoupons(mParams, new ResponseCallback<MyCouponListInfo>() {
            @Override
            public void onResult(ApiResponse<MyCouponListInfo> response) {
                // Stops the pull-to-refresh spinner whatever the outcome.
                mRefreshLayout.setRefreshing(false);
                if (response.hasError()) {
                    // A failed first page shows the retryable error view, whose retry calls
                    // onRefresh. A failed later page marks the footer as error, or shows a toast
                    // when no footer has been handed in yet.
                    if (mPageIndex == 1) {
                        mStatusManager.showError();
                    } else {
                        if (mFooterView != null) {
                            mFooterView.setStatus(LoadMoreFooterView.LoadState.ERROR);
                        } else {
                            ToastUtil.getInstance(getContext()).show(response.getMessage());
                        }
                    }
                } else {
                    //请求成功
                    MyCouponListInfo info = response.getData();
                    List<CouponListItem> list = info.getList();
                    // The first page clears old items so a refresh replaces rather than appends.
                    // An empty first page shows the no-coupons message and returns before paging
                    // state changes.
                    if (mPageIndex == 1) {
                        mAdapter.clearItems();
                        if (list.isEmpty()) {
                            mStatusManager.showError("暂无优惠券");
                            return;
                        }
                    }
                    mStatusManager.showContent();
                    mAdapter.addItems(list);

                    mHasNext = info.isHasNext();
                    // Example: page 1 returns hasNext true, so mPageIndex becomes 2 and the next
                    // load-more asks for page 2. If page 2 returns hasNext false, mPageIndex stays
                    // 2 and the footer shows the end.
                    if (mHasNext) {
                        mPageIndex++;
                    }
                    if (mFooterView != null) {
                        mFooterView.setStatus(mHasNext ? LoadMoreFooterView.LoadState.GONE : LoadMoreFooterView.LoadState.THE_END);
                    }
                }
            }
        });
    }

    /**
     * 加载更多或是设置结束文案
     */
    private void loadMoreOrEnd() {
        // With no next page no request is made and the footer just shows the end; mFooterView is
        // non-null here because both callers set it first.
        if (mHasNext) {
            loadCoupons();
        } else {
            mFooterView.setStatus(LoadMoreFooterView.LoadState.THE_END);
        }
    }

    /**
     * 创建Fragment新实例
     *
     * @param price 价格
     * @return UserCouponFragment
     */
    public static UserCouponFragment newInstance(String price) {
        Bundle args = new Bundle();
        args.putString(UserCouponActivity.PRICE_EXTRA, price);

        UserCouponFragment fragment = new UserCouponFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 再试一次
     */
    @Override
    public void onRetry() {
        onRefresh();
    }

    @Override
    public void onLoadRequested(RecyclerView recyclerView, LoadMoreFooterView footer) {
        // Keeps the footer so the response callback can later set its state.
        this.mFooterView = footer;
        loadMoreOrEnd();
    }

    @Override
    public void onLoadRequested(LoadMoreFooterView footer) {
        this.mFooterView = footer;
        loadMoreOrEnd();
    }

    /**
     * 优惠券item点击事件
     */
    @Override
    public void onItemClick(CouponListItem couponListItem) {
        if (getActivity() == null) {
            return;
        }
        // Picking mode returns the coupon id under RESULT_COUPON_EXTRA with RESULT_OK, the same
        // key the activity's no-coupon button uses.
        if (mPickMode) {
            Intent intent = new Intent();
            intent.putExtra(UserCouponActivity.RESULT_COUPON_EXTRA, couponListItem.getId());
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        } else {
            // Browsing mode opens HomeActivity and then asks PageNavigator to navigate to target
            // 0x2710.
            startActivity(new Intent(getContext(), HomeActivity.class));
            PageNavigator.getInstance().navigateTo(0x2710, null);
        }
    }

    private void showLoading() {
        // One dialog is created lazily and reused for every redemption.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog();
        }
        mLoadingDialog.show(getChildFragmentManager(), "");
    }

    private void hideLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }
}
