/*
 * Builds a scrolling page from the user's daily strategy, then appends pages of history
 * recommendations to the same list. onCreate creates the status view, the API client and the
 * shared paging map. initViews registers one adapter delegate per row type and starts the first
 * load. loadStrategyInfo fetches the strategy, and showStrategyList replaces the rows and requests
 * the first history page; later pages are requested when the adapter asks for more.
 * Pull-to-refresh, retry, login, strategy-change events and an OK result from the detail page all
 * go through onRefresh, which bumps a generation counter so that replies from earlier loads are
 * dropped.
 */
package com.lansator.bst.biz.homepage.strategy;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.adapterDelegate.delegate.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.strategy.StrategyServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.homepage.strategy.everyday.ActivityDelegate;
import com.lansator.bst.biz.homepage.strategy.everyday.ActivityItemListener;
import com.lansator.bst.biz.homepage.strategy.everyday.GroupBuyAnalysisDelegate;
import com.lansator.bst.biz.homepage.strategy.everyday.MenuListener;
import com.lansator.bst.biz.homepage.strategy.everyday.MenuListDelegate;
import com.lansator.bst.biz.homepage.strategy.everyday.NormalAnalysisDelegate;
import com.lansator.bst.biz.homepage.strategy.everyday.PreTjDelegate;
import com.lansator.bst.biz.homepage.strategy.everyday.RecommendDelegate;
import com.lansator.bst.biz.homepage.strategy.everyday.RecommendListener;
import com.lansator.bst.biz.homepage.strategy.everyday.TitleDelegate;
import com.lansator.bst.biz.homepage.strategy.dialog.EverydayStrategySetDialog;
import com.lansator.bst.biz.message.list.MessageListActivity;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.analysis.list.AnalysisListItemDelegate;
import com.lansator.bst.biz.strategy.group.detail.item.StrategyGroupDetailPreTjID;
import com.lansator.bst.common.itemDelegate.CommonEmptyItemDelegate;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.common.ui.dialog.CommonTipsDialog;
import com.lansator.bst.model.home.newbie.NewbieParkListInfo;
import com.lansator.bst.model.product.event.ProductSetEvent;
import com.lansator.bst.model.strategy.everyday.EverydayStrategyInfo;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.navigation.PageNavigator;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.model.home.tjInfo.TjPrepareListItem;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 每日攻略
 */
public class EverydayStrategyFragment extends BaseFragment implements LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener, AnalysisListItemDelegate.OnItemClickListener, LoadMoreDelegate.LoadMoreListener, StrategyGroupDetailPreTjID.OnItemClickListener, MenuListener, ActivityItemListener, RecommendListener {

    /**
     * Pairs the startActivityForResult call in the analysis item click with onActivityResult,
     * where only RESULT_OK from that screen triggers a refresh.
     */
    private static final int REQUEST_CODE_DETAIL=0x111;
    //布局
    private LoadStatusView stateLayout;
    private RefreshLayout refreshLayout;
    private RecyclerView listView;
    //数据
    private LoadMoreDelegationAdapter adapter;
    /**
     * Created in onCreate, so it exists before initViews starts the first load.
     */
    private StrategyServerApi strategyApi;
    //持有的策略信息
    private EverydayStrategyInfo strategyInfo;
    //加载更多时需要的Footer view
    private LoadMoreFooterView footerView;
    //历史推荐请求参数
    private Map<String, String> requestParams;
    //历史推荐的页数
    private int pageIndex = 1;
    //还有没有下一页
    private boolean hasNextPage = false;
    //加载批次,刷新时递增
    private int loadGeneration = 0;

    //加载用户的策略
    private void loadStrategyInfo() {
        // Captures the current batch number. If onRefresh runs before the reply arrives, the
        // counter moves on and this reply is ignored. For example, a reply for batch 0 is ignored
        // once a refresh has set the counter to 1, so stale data never overwrites newer rows.
        final int generation = loadGeneration;
        strategyApi.loadUserStrategy(new ResponseCallback<EverydayStrategyInfo>() {
            @Override
            public void onResult(ApiResponse<EverydayStrategyInfo> response) {
                if (generation != loadGeneration) {
                    return;
                }
                // The spinner stops only for the current batch. A stale reply returns above, so
                // the spinner keeps running until the newer request answers.
                refreshLayout.setRefreshing(false);
                if (response.hasError()) {
                    // A failed strategy load replaces the whole page with the error view, whose
                    // retry goes to onRetry and then onRefresh.
                    stateLayout.showError();
                } else {
                    strategyInfo = response.getData();
                    showStrategyList();
                }
            }
        });
    }

    //加载下一页
    private void loadNextPage() {
        // The footer is null until the adapter first calls onLoadRequested, so the first-page
        // request made by showStrategyList can run without one. In that case errors are shown as a
        // toast instead.
        if (footerView != null) {
            footerView.setStatus(LoadMoreFooterView.LoadState.LOADING);
        }
        // Only pageIndex is rewritten on each call; the pageSize set in onCreate stays in the same
        // shared map.
        requestParams.put("pageIndex", String.valueOf(pageIndex));
        final int generation = loadGeneration;
        strategyApi.loadUserHisTjList(requestParams, new ResponseCallback<NewbieParkListInfo>() {
            @Override
            public void onResult(ApiResponse<NewbieParkListInfo> response) {
                if (generation != loadGeneration) {
                    return;
                }
                if (response.hasError()) {
                    if (footerView != null) {
                        footerView.setStatus(LoadMoreFooterView.LoadState.ERROR);
                    } else {
                        ToastUtil.getInstance(getContext()).show(response.getMessage());
                    }
                } else {
                    NewbieParkListInfo info = response.getData();
                    List<TjListItem> list = info.getList();
                    List<Object> items = new ArrayList<Object>();
                    //如果是第一页
                    if (pageIndex == 1 && !list.isEmpty()) {
                        // The history title is added only on page 1 and only when that page has
                        // rows. An empty first page adds nothing at all.
                        items.add(new TitleDelegate.TitleItem());
                    }
                    items.addAll(list);
                    // Appends after the strategy rows that showStrategyList put in with setItems.
                    adapter.addItems(items);
                    // The page number advances only when the server reports a next page. For
                    // example, page 1 with hasNext true moves pageIndex to 2. Page 2 with hasNext
                    // false leaves it at 2, and the footer shows THE_END.
                    hasNextPage = info.isHasNext();
                    if (hasNextPage) {
                        pageIndex++;
                    }
                    if (footerView != null) {
                        footerView.setStatus(hasNextPage ? LoadMoreFooterView.LoadState.GONE : LoadMoreFooterView.LoadState.THE_END);
                    }
                }
            }
        });
    }

    //尝试加载更多
    private void tryLoadMore() {
        // Called only from the two onLoadRequested callbacks, which store the footer just before
        // calling it.
        if (hasNextPage) {
            loadNextPage();
        } else {
            footerView.setStatus(LoadMoreFooterView.LoadState.THE_END);
        }
    }

    //显示策略列表
    private void showStrategyList() {
        // A successful response whose data is null is handled the same way as an error.
        if (strategyInfo == null) {
            stateLayout.showError();
            return;
        }
        List<Object> items = new ArrayList<>();
        //顶部功能菜单
        List<EverydayStrategyInfo.Menu> topMenu = strategyInfo.getTopMenu();
        if (!topMenu.isEmpty()) {
            // The whole menu list goes in as a single adapter item, so all top menus share one
            // row.
            items.add(topMenu);
        }
        //活动信息
        List<EverydayStrategyInfo.ActivityItem> activity = strategyInfo.getActivity();
        if (!activity.isEmpty()) {
            items.add(new ActivityDelegate.ActivityGroup(strategyInfo.getActivityTitle(), activity));
            // An 8dp transparent spacer follows the activity group, and only when there are
            // activities.
            items.add(new SpaceItemDelegate.SpaceData(DensityUtil.dip2px(getContext(), 8.0F), Color.TRANSPARENT));
        }
        //推荐信息
        List<TjListItem> recommend = strategyInfo.getRecommend();
        List<TjPrepareListItem> prepareList = strategyInfo.getPrepareList();
        //推荐标题
        items.add(new RecommendDelegate.RecommendItem(strategyInfo.getRecommendTitle()));
        if (recommend.isEmpty() && prepareList.isEmpty()) {
            // The server-supplied icon URL and tip text are shown only when both the
            // recommendation list and the pre-recommendation list are empty.
            items.add(CommonEmptyItemDelegate.ofUrl(strategyInfo.getNoRecommendIcon(),strategyInfo.getNoRecommendTips()));
        } else {
            for (TjListItem item : recommend) {
                // Every item from the strategy's recommendation list is flagged as group-buy.
                // Items later added by loadNextPage are not touched here.
                item.setIsGroupBuy(true);
            }
            items.addAll(recommend);
            items.addAll(prepareList);
        }
        if (items.isEmpty()) {
            stateLayout.showError();
        } else {
            // setItems replaces the whole list, dropping any history pages already shown.
            // loadNextPage then refills from pageIndex, which is 1 on first load and after
            // onRefresh.
            adapter.setItems(items);
            stateLayout.showContent();
            //尝试加载下一页
            loadNextPage();
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // Uses refreshLayout and listView, so it relies on onCreateView having already assigned
        // them.
        refreshLayout.setOnRefreshListener(this);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.setBackgroundColor(Color.WHITE);
        //设置adapter
        adapter = new LoadMoreDelegationAdapter(true, this);
        //设置项目的委托适配器
        AnalysisListItemDelegate noGroupBuyDelegate = new NormalAnalysisDelegate();
        // Both analysis delegates and the pre-recommendation delegate report clicks to this
        // fragment. The overloaded onItemClick methods tell them apart by parameter type.
        noGroupBuyDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(noGroupBuyDelegate);
        AnalysisListItemDelegate groupBuyDelegate = new GroupBuyAnalysisDelegate();
        groupBuyDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(groupBuyDelegate);
        StrategyGroupDetailPreTjID preTjDelegate = new PreTjDelegate();
        preTjDelegate.setOnItemClickListener(this);
        adapter.delegatesManager.addDelegate(preTjDelegate);
        //功能菜单项目
        MenuListDelegate menuListDelegate = new MenuListDelegate();
        menuListDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(menuListDelegate);
        //活动项目
        ActivityDelegate activityDelegate = new ActivityDelegate();
        activityDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(activityDelegate);
        //推荐
        RecommendDelegate recommendDelegate = new RecommendDelegate();
        recommendDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(recommendDelegate);
        //间隔控件
        adapter.delegatesManager.addDelegate(new SpaceItemDelegate());
        //历史推荐标题控件
        adapter.delegatesManager.addDelegate(new TitleDelegate());
        //空状态控件
        adapter.delegatesManager.addDelegate(new CommonEmptyItemDelegate());
        listView.setAdapter(adapter);
        //加载数据
        loadStrategyInfo();
        // Registered after the first load starts. onDestroyView unregisters it, guarded so that
        // unregister runs only while registered.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onSetClick() {
        // When the login check returns false, the settings dialog is not opened.
        if (!AppHelper.checkLoginOrRedirect(getActivity())) {
            return;
        }
        EverydayStrategySetDialog dialog = new EverydayStrategySetDialog();
        // commitAllowingStateLoss lets the dialog be added even after the fragment's state has
        // been saved, at the cost of not restoring it.
        getChildFragmentManager().beginTransaction().add(dialog, "dialog").commitAllowingStateLoss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_DETAIL){
            if (resultCode == Activity.RESULT_OK){
                // An OK result from the detail page reloads everything from the strategy down.
                onRefresh();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here because onCreateView uses it to hold the list layout.
        stateLayout = new LoadStatusView.Builder(getContext()).build();
        stateLayout.setOnRetryListener(this);
        strategyApi = new StrategyServerApi(getContext());
        requestParams = new FilterNullMap<>();
        // The page size stays at ten across refreshes, since loadNextPage rewrites only pageIndex.
        requestParams.put("pageSize", "10");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The list layout is set as the status view's content, and the view returned here becomes
        // the fragment's root.
        View view = stateLayout.setContentById(R.layout.fragment_common_list);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        listView = view.findViewById(R.id.list_rv);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onRefresh() {
        // Bumping the batch number makes every reply still in flight return early. Paging then
        // restarts at page 1. hasNextPage stays false until the next history page arrives, so
        // load-more requests meanwhile just show the end state.
        loadGeneration++;
        pageIndex = 1;
        hasNextPage = false;
        loadStrategyInfo();
    }

    @Override
    public void onRetry() {
        onRefresh();
    }

    @Override
    public void onItemClick(TjListItem item, int position) {
        Intent intent = AnalysisDetailActivity.createIntent(getContext(), item.getId());
        startActivityForResult(intent, REQUEST_CODE_DETAIL);
    }

    @Override
    public void onLoadRequested(RecyclerView recyclerView, LoadMoreFooterView footerView) {
        // Both load-more overloads store the footer so that later replies in loadNextPage can
        // update it.
        this.footerView = footerView;
        tryLoadMore();
    }

    @Override
    public void onLoadRequested(LoadMoreFooterView footerView) {
        this.footerView = footerView;
        tryLoadMore();
    }

    @Override
    public void onItemClick(TjPrepareListItem item) {
        //点击提前推荐项弹出提示框
        if (strategyInfo != null && !TextUtils.isEmpty(strategyInfo.getNoPrepareListTips())) {
            new CommonTipsDialog.Builder(this).setTitle("温馨提示")
                    .setContent(strategyInfo.getNoPrepareListTips()).setRightButton("确定", new CommonTipsDialog.TipsDialogListener() {
                @Override
                public void onButtonClick(int which, CommonTipsDialog dialog) {
                    // Dismisses with state loss allowed, matching the way the settings dialog is
                    // added.
                    dialog.dismissAllowingStateLoss();
                }
            })
                    .show();
        }
    }

    @Override
    public void onMenuClick(EverydayStrategyInfo.Menu menu) {
        if (!AppHelper.checkLoginOrRedirect(getActivity())) {
            return;
        }
        //如果有跳转连接,
        if (!TextUtils.isEmpty(menu.getUrl())) {
            IntentUtils.openUrl(getContext(), menu.getUrl());
            return;
        }
        switch (menu.getId()) {
            case EverydayStrategyInfo.MENU_SERVICE: {
                // Opens chat from the hosting activity, after the login check above has passed.
                IntentUtils.openChat(getActivity());
                break;
            }
            case EverydayStrategyInfo.MENU_REPORT: {
                break;
            }
            case EverydayStrategyInfo.MENU_ADVICE: {
                startActivity(MessageListActivity.newIntent(getContext(), "2", menu.getName()));
                break;
            }
            case EverydayStrategyInfo.MENU_RECOMMEND: {
                PageNavigator.getInstance().navigateTo(20000, null);
                break;
            }
        }
    }

    /**
     * 监听用户登陆事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent) {
        // Delivered on the main thread, so it can safely touch views while starting a full reload.
        onRefresh();
    }

    /**
     * 监听每日策略的变化事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductSetEvent(ProductSetEvent event) {
        // A change to the daily strategy reloads the page in the same way as a pull-to-refresh.
        onRefresh();
    }

    @Override
    public void onItemClick(EverydayStrategyInfo.ActivityItem activityItem) {
        if (!AppHelper.checkLoginOrRedirect(getActivity())) {
            return;
        }
        // An activity item without a URL does nothing after the login check.
        if (!TextUtils.isEmpty(activityItem.getUrl())){
            IntentUtils.openUrl(getContext(),activityItem.getUrl());
        }
    }
}
