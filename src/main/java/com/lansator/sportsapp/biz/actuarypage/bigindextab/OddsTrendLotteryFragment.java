/*
 * Shows a paged, filterable list of odds-trend table rows for one lottery type, loaded from one
 * HTTP endpoint and locked until purchased. Every change of filter or order goes back to page 1
 * through refreshData and then calls requestOddsTrend. Each response decides whether the fee
 * layout or the filter bar shows, whether the list can scroll, and whether more pages follow. The
 * buy buttons open a purchase dialog through ActivityRequestHelper, and its outcome comes back to
 * onResult. An EventBus VIP event triggers a reload. onCreate must run before onCreateView, which
 * uses statusLayout.
 */
package com.lansator.sportsapp.biz.actuarypage.bigindextab;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.callback.DataCallbacks;
import com.lansator.app.helper.ActivityRequestHelper;
import com.lansator.sportsapp.biz.actuarypage.bigindextab.adapter.OddsTrendLotteryAdapter2;
import com.lansator.sportsapp.biz.fragment.Refreshable;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.ResultCallback;
import com.lansator.sportsapp.model.dataActuary.DataActuaryBuyInfo;
import com.lansator.sportsapp.model.dataActuary.DataActuaryBuyResult;
import com.lansator.sportsapp.model.dataActuary.DataActuaryVipInfo;
import com.lansator.sportsapp.model.dataActuary.OddsTrendInfo;
import com.lansator.sportsapp.model.dataActuary.OddsTrendTableData;
import com.lansator.sportsapp.model.matchOdds.Handicap;
import com.lansator.sportsapp.model.matchOdds.OddsCompany;
import com.lansator.sportsapp.model.matchOdds.OddsLeague;
import com.lansator.sportsapp.util.ActionMenuBuilder;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadMoreFooterView;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.dataActuary.DataActuaryFeeLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OddsTrendLotteryFragment extends BaseFragment implements Refreshable, OnLoadMoreListener,
        LoadStatusView.OnRetryListener, LoadMoreFooterView.OnRetryListener, DataCallbacks.DataActuaryBuyCallback,
        RefreshLayout.OnRefreshListener, DataActuaryFeeLayout.OnBuyListener {
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.odds_trend_lottery_rv)
    IRecyclerView mLotteryRv;
    @BindView(R.id.odds_trend_filter_layout)
    FrameLayout mFilterLayout;
    @BindView(R.id.fee_layout)
    DataActuaryFeeLayout mFeeLayout;

    private LoadStatusView statusLayout;       //空视图
    private LoadingDialog2 waitDialog;         //等待框
    private LoadMoreFooterView loadMoreFooter;

    private View rootView;

    private String lotteryType;                // 彩种类型
    private String handicapIds;                // 盘口ID
    private String leagueId;                   // 赛事ID
    private String companyIds;                 // 选择公司的ID

    /**
     * Holds the most recently parsed response data, replaced on each successful request.
     */
    private OddsTrendInfo.DataEntity trendData;
    /**
     * Holds the purchase details for the unbought state; onBuyInfoClick does nothing while this is
     * null.
     */
    private DataActuaryBuyInfo buyInfo;
    private OddsTrendLotteryAdapter2 lotteryAdapter;
    /**
     * The backing list, shared with the adapter. Page 1 clears it, later pages append to it, and
     * each change is followed by notifyDataSetChanged.
     */
    private List<OddsTrendTableData> tableDataList = new ArrayList<>();
    private ActivityRequestHelper payHelper;    // 购买服务帮助类

    /**
     * Kept as a string so that an order that was never set (null) is left out of the request.
     */
    private String orderType;
    /**
     * Sent as isBig. It starts at 99 until a tagged filter button replaces it with one of
     * filterValues.
     */
    private int isBig = 99;
    /**
     * The next page to request. refreshData resets it to 1, and it only increases after a page
     * that reports more data.
     */
    private int pageIndex = 1;

    private RefreshListener tabListener;
    private OnBuyInfoChangedListener buyInfoListener;

    /**
     * Read by the layout manager's canScrollVertically; it is false while the content is not
     * bought.
     */
    private boolean scrollEnabled = true;
    private DataActuaryBuyInfo buyAllInfo;

    private static final int[] filterIcons = {R.drawable.score_all, R.drawable.score_icon_y,
            R.drawable.score_majorleague, R.drawable.score_minorleague};

    /**
     * These values pair with filterIcons by position: the first icon sets isBig to -1, the second
     * to 2, and so on. Both arrays must have the same length.
     */
    private static final Object[] filterValues = {-1, 2, 1, 0};

    private static final int[] extraFilterIcons = {R.drawable.score_icon_lb, R.drawable.score_icon_lb3};
    private ResultCallback<View> filterClickListener = new ResultCallback<View>() {
        @Override
        public void onResult(View view) {
            // Clicks on views without an Integer tag leave the filter and the list unchanged.
            if (view.getTag() instanceof Integer) {
                isBig = (int) view.getTag();
                refreshData();
                waitDialog.show();
            }
        }
    };

    public void setBuyInfoListener(OnBuyInfoChangedListener buyInfoListener) {
        this.buyInfoListener = buyInfoListener;
    }

    public void setOrderType(int type) {
        // Stores the order as a string, then reloads from page 1 with the wait dialog shown.
        orderType = String.valueOf(type);
        refreshData();
        waitDialog.show();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_odds_trend_lottery, container, false);
        ButterKnife.bind(this, rootView);
        // statusLayout was built in onCreate. It receives the list as its content view here, after
        // ButterKnife has bound mLotteryRv.
        statusLayout.setContent(mLotteryRv);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initPageViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call at the end of initPageViews, so each created view registers
        // exactly once.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lottery type defaults to "ep" when the argument is missing; getArguments must not be
        // null.
        lotteryType = getArguments().getString("params_lottery", "ep");
        payHelper = new ActivityRequestHelper();
        statusLayout = new LoadStatusView.Builder(getActivity()).build();
        statusLayout.setOnRetryListener(this);
        waitDialog = new LoadingDialog2(getActivity());
    }

    private void initPageViews() {
        mFeeLayout.setOnBuyListener(this);
        mFeeLayout.setPaddingTop(90);
        mRefreshLayout.setOnRefreshListener(this);
        // The refresh layout asks this callback whether the child can still scroll up, so a pull
        // only starts refreshing when isListTop says the content is at its top.
        mRefreshLayout.setOnChildScrollUpCallback(new RefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(RefreshLayout parent, @Nullable View child) {
                return !isListTop();
            }
        });

        // The normal scroll check is combined with scrollEnabled, so the list does not scroll
        // while the content is not bought.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return super.canScrollVertically() && scrollEnabled;
            }
        };
        mLotteryRv.setLayoutManager(manager);
        lotteryAdapter = new OddsTrendLotteryAdapter2(getActivity(), tableDataList, lotteryType);
        mLotteryRv.setIAdapter(lotteryAdapter);
        mLotteryRv.setOnLoadMoreListener(this);
        ActionMenuBuilder builder = new ActionMenuBuilder(filterClickListener);
        builder.setup(getActivity(), mFilterLayout)
                .addTaggedButtons(filterIcons, filterValues)
                .addButtons(extraFilterIcons);
        loadMoreFooter = (LoadMoreFooterView) mLotteryRv.getLoadMoreFooterView();
        loadMoreFooter.setOnRetryListener(this);
        // The first load starts before EventBus registration, and onDestroyView undoes that
        // registration.
        refreshData();
        EventBus.getDefault().register(this);
    }

    /**
     * Builds the query from the current state and sends a GET request. Optional filters go in only
     * when they are non-empty. For example, pageIndex 3, isBig 2 and companyIds "5,7" send
     * pageIndex=3, pageSize=20, isBig=2 and cid=5,7 along with type.
     */
    private void requestOddsTrend() {
        String url = ApiUrls.ApiMatchFindBjMatchListV62Url;
        AbRequestParams params = new AbRequestParams();
        params.put("type", lotteryType);                // 彩种类别
        params.put("pageIndex", pageIndex);             // 页数
        params.put("pageSize", 20);
        params.put("isBig", isBig);                     // 大小
        if (!TextUtils.isEmpty(companyIds)) {          // 公司id
            params.put("cid", companyIds);
        }
        if (!TextUtils.isEmpty(handicapIds)) {         // 盘口id
            params.put("panId", handicapIds);
        }
        if (!TextUtils.isEmpty(leagueId)) {         // 联赛id
            params.put("leagueId", leagueId);
        }
        if (!TextUtils.isEmpty(orderType)) {
            params.put("orderType", orderType);
        }
        // When the activity is finishing, no request is made and none of the listener callbacks
        // below run.
        if (getActivity().isFinishing()) return;
        AbHttpUtil<String> httpUtil = new AbHttpUtil<>(getActivity());
        httpUtil.get(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                OddsTrendInfo info = JsonHelper.parseObjectQuietly(content, OddsTrendInfo.class);
                // A null parse result is treated as a load error.
                if (info != null) {
                    trendData = info.getData();
                    if (trendData == null) {
                        showLoadError();
                        return;
                    }

                    // With no data, the fee layout is hidden and the status view shows a message;
                    // the list and pageIndex stay unchanged.
                    if (!trendData.isHasData()) {
                        mFeeLayout.setVisibility(View.GONE);
                        statusLayout.showError("本频道显示比赛中的赛事滚球数据，\n当前暂无进行中的赛事！");
                        return;
                    }

                    // Bought content can scroll and shows filters. Unbought content locks
                    // scrolling, shows the fee layout, and passes its buy info to the listener.
                    if (trendData.isBuy()) {   //已购买
                        scrollEnabled = true;
                        mFeeLayout.setVisibility(View.GONE);
                        mFilterLayout.setVisibility(View.VISIBLE);
                    } else {                    //处于未购买状态
                        scrollEnabled = false;
                        mFeeLayout.setVisibility(View.VISIBLE);
                        buyInfo = trendData.getBuyInfo();
                        buyAllInfo = trendData.getBuyAll();

                        mFeeLayout.showBuyImage(buyInfo, buyAllInfo);
                        mFilterLayout.setVisibility(View.GONE);

                        if (buyInfoListener != null) {
                            buyInfoListener.onBuyInfoChanged(buyInfo, buyAllInfo);
                        }
                    }

                    // Page 1 replaces the rows; later pages add theirs to the end.
                    if (pageIndex == 1) {
                        tableDataList.clear();
                    }
                    List<OddsTrendTableData> tempList = trendData.getShowList();
                    tableDataList.addAll(tempList);
                    lotteryAdapter.notifyDataSetChanged();
                    // After page 1 reports a next page, pageIndex becomes 2, so the next
                    // onLoadMore requests page 2. Without a next page, the footer shows THE_END
                    // and pageIndex stays where it is.
                    if (trendData.isHasNext()) {                //有下一页
                        pageIndex++;
                        loadMoreFooter.setStatus(LoadMoreFooterView.LoadStatus.GONE);
                    } else {
                        loadMoreFooter.setStatus(LoadMoreFooterView.LoadStatus.THE_END);
                    }
                    // showContent is called only when the status view is not already in state 0.
                    if (statusLayout.getState() != 0) {
                        statusLayout.showContent();
                    }

                    // A successful bought page clears the listener's buy info by passing nulls.
                    if (buyInfoListener != null && trendData.isBuy()) {
                        buyInfoListener.onBuyInfoChanged(null, null);
                    }
                } else {
                    showLoadError();
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                showLoadError();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
                mRefreshLayout.setRefreshing(false);
                stopRefreshing();
            }
        });
    }

    /**
     * Picks where the failure is shown. Status state 1 gets an error in place. A later page sets
     * the footer to ERROR, whose retry calls onLoadMore. Otherwise only a toast appears.
     */
    private void showLoadError() {
        if (statusLayout.getState() == 1) {
            statusLayout.showError("加载失败，请点击重新加载");
        } else if (pageIndex != 1) {
            loadMoreFooter.setStatus(LoadMoreFooterView.LoadStatus.ERROR);
        } else {
            ToastUtil.getInstance(getActivity()).show("加载失败");
        }
    }

    @Override
    public boolean canPullToRefresh() {
        return false;
    }

    /**
     * When the status view is not in state 0, rootView decides. When the fee layout is visible,
     * the fee layout decides. Otherwise the top is reached only when the first visible position is
     * exactly 2 and that item's top is at 0 or below. With no visible item or no list, it returns
     * true.
     */
    public boolean isListTop() {
        int state = statusLayout.getState();
        if (state != 0) {
            return !in.srain.cube.views.ptr.PtrDefaultHandler.canChildScrollUp(rootView);
        } else {
            if (mFeeLayout.getVisibility() == View.VISIBLE) {
                return !in.srain.cube.views.ptr.PtrDefaultHandler.canChildScrollUp(mFeeLayout);
            }
        }

        if (mLotteryRv != null) {
            if (mLotteryRv.getLayoutManager() instanceof LinearLayoutManager) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) mLotteryRv.getLayoutManager();
                int firstPosition = layoutManager.findFirstVisibleItemPosition();
                if (firstPosition != RecyclerView.NO_POSITION) {
                    boolean top = layoutManager.findViewByPosition(firstPosition).getTop() >= 0;
                    return top && firstPosition == 2;
                }
            }
        }

        return true;
    }

    @Override
    public void onLoadMore() {
        // The footer must report that loading more is available; it is set to LOADING before the
        // request for the current pageIndex.
        if (loadMoreFooter.isLoadMoreAvailable()) {
            loadMoreFooter.setStatus(LoadMoreFooterView.LoadStatus.LOADING);
            requestOddsTrend();
        }
    }

    /**
     * Called when a swipe gesture triggers a refresh.
     */
    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void refreshData() {
        // Swipe refresh, retry, the filters and order changes all restart from page 1 here.
        pageIndex = 1;
        requestOddsTrend();
    }

    @Override
    public void stopRefreshing() {
        // Passes the end of a refresh on to the tab listener, if one is set.
        if (tabListener != null) {
            tabListener.onRefresh2();
        }
    }

    /**
     * Called when the retry button of the status view is clicked.
     */
    @Override
    public void onRetry() {
        refreshData();
    }

    @Override
    public void onBuyInfoClick() {
        // Opens the purchase dialog for the single item. Confirming shows the wait dialog and
        // starts the purchase with this fragment as the callback, and the outcome arrives in
        // onResult.
        if (buyInfo != null) {
            payHelper.showBuyVipDialog(buyInfo.getName(), NumberUtils.toInt(buyInfo.getType()),
                    false, buyInfo.getPrice(), getActivity(), getChildFragmentManager(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            waitDialog.show();
                            payHelper.buyDataActuary(getActivity(), getClass().getName(),
                                    buyInfo.getType(), OddsTrendLotteryFragment.this);
                        }
                    });
        }
    }

    /**
     * 按公司筛选
     */
    public void filterByCompany(List<OddsCompany.DataBean> dataBeanList) {
        if (dataBeanList == null) return;
        // Joins the ids with commas and no trailing comma, so ids 3, 8 and 12 give "3,8,12". An
        // empty list gives "", which drops cid from the request.
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < dataBeanList.size(); i++) {
            buffer.append(dataBeanList.get(i).getId());
            if (i != dataBeanList.size() - 1) {
                buffer.append(",");
            }
        }
        companyIds = buffer.toString();
        refreshData();
        waitDialog.show();
    }

    /**
     * 按盘口筛选
     */
    public void filterByHandicap(List<Handicap.DataBean> beanList) {
        if (beanList == null) return;
        // Joined the same way as the company ids; an empty list removes panId from the request.
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < beanList.size(); i++) {
            buffer.append(beanList.get(i).getId());
            if (i != beanList.size() - 1) {
                buffer.append(",");
            }
        }
        handicapIds = buffer.toString();
        refreshData();
        waitDialog.show();
    }

    /**
     * 按赛事筛选
     */
    public void filterByLeague(List<OddsLeague.DataBean.LeagueBean> leagueBeanList) {
        if (leagueBeanList == null) return;
        // Joined the same way; an empty list removes leagueId from the request.
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < leagueBeanList.size(); i++) {
            buffer.append(leagueBeanList.get(i).getId());
            if (i != leagueBeanList.size() - 1) {
                buffer.append(",");
            }
        }
        leagueId = buffer.toString();
        refreshData();
        waitDialog.show();
    }

    @Override
    public void setRefreshListener(@Nullable RefreshListener tabListener) {
        this.tabListener = tabListener;
    }

    @Override
    public void onResult(int code, String status, @Nullable DataActuaryBuyResult buyResult) {
        // A null result shows a failure toast. A result whose code is not 0 or whose status is not
        // 1 shows the server's message. Any reload is left to onVipBought.
        waitDialog.dismiss();
        if (buyResult == null) {
            ToastUtil.getInstance(getActivity()).show("购买失败");
            return;
        }

        if (buyResult.getCode() != 0 || buyResult.getStatus() != 1) {
            ToastUtil.getInstance(getActivity()).show(buyResult.getMsg());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipBought(DataActuaryVipInfo vipInfo) {
        // Reloads only when the event reports a purchase and the status view is in state 3,
        // showing the loading state first.
        if (vipInfo != null && vipInfo.isIsBuy() && statusLayout.getState() == 3) {
            statusLayout.showLoading();
            refreshData();
        }
    }

    @Override
    public void onRetry(LoadMoreFooterView view) {
        // A footer retry repeats the load-more path for the same pageIndex.
        onLoadMore();
    }

    @Override
    public void onPackageClick() {
        // Same flow as onBuyInfoClick, but for the package details in buyAllInfo.
        if (buyAllInfo != null)
            payHelper.showBuyVipDialog(buyAllInfo.getName(), NumberUtils.toInt(buyAllInfo.getType()),
                    false, buyAllInfo.getPrice(), getActivity(), getChildFragmentManager(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            waitDialog.show();

                            payHelper.buyDataActuary(getActivity(), getClass().getName(),
                                    buyAllInfo.getType(), OddsTrendLotteryFragment.this);
                        }
                    });
    }

    /**
     * Receives the buy and package info while the content is unbought. It is called with nulls
     * after every successful page of bought content.
     */
    public interface OnBuyInfoChangedListener {
        void onBuyInfoChanged(DataActuaryBuyInfo buyInfo, DataActuaryBuyInfo buyAll);
    }
}
