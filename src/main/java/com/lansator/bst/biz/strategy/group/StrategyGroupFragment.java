/*
 * Shows two stacked sections of group strategies: a hot list in a collapsible header, filled from
 * loadPopularityGroup, and a choice list below it, filled from loadChoiceGroup. Each section has
 * its own LoadStatusView and shows loading, error or content on its own; hotStatus wraps the whole
 * layout and choiceStatus wraps only listRv. Setup needs the order onCreate (status views, API,
 * GroupTools), then onCreateView (inflate and bind views), then initViews (adapters, listeners,
 * first load, EventBus). Pull-to-refresh, a successful purchase and a LoginEvent reload data, and
 * row taps either start a purchase through GroupTools or open the detail screen.
 */
package com.lansator.bst.biz.strategy.group;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.strategy.StrategyServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.group.GroupTools;
import com.lansator.bst.biz.strategy.detail.StrategyDetailActivity;
import com.lansator.bst.biz.strategy.mine.StrategyMineActivity;
import com.lansator.bst.biz.strategy.price.GroupItemListener;
import com.lansator.bst.model.strategy.group.StrategyGroupChoiceInfo;
import com.lansator.bst.model.strategy.group.StrategyGroupHotInfo;
import com.lansator.bst.model.strategy.group.StrategyGroupItem;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 攻略合买
 */
public class StrategyGroupFragment extends BaseFragment
        implements LoadStatusView.OnRetryListener, View.OnClickListener, RefreshLayout.OnRefreshListener,
        AppBarLayout.OnOffsetChangedListener, RefreshLayout.OnChildScrollUpCallback, GroupItemListener {
    private AppBarLayout appBarLayout;
    private TextView hotTitleTv, myGroupTv, filterTv, titleTv;
    private RecyclerView hotListRv, listRv;
    private LoadStatusView hotStatus, choiceStatus;
    private StrategyServerApi strategyApi;
    private GroupTools groupTools;

    private RefreshLayout refreshLayout;
    private LinearLayout headerLl;
    private FrameLayout containerFl;

    private LoadMoreDelegationAdapter hotAdapter, choiceAdapter;
    private View headerView;
    /**
     * Last offset reported by the AppBarLayout: 0 when fully expanded and negative as it
     * collapses. canChildScrollUp reads it.
     */
    private int verticalOffset = 0;

    private StrategyGroupHotInfo hotInfo;

    /**
     * Query parameters for loadChoiceGroup; the same map is sent on every reload.
     */
    private Map<String, Object> filterParams = new FilterNullMap<>();

    /**
     * The choice section's retry reloads only that list, while the fragment's own onRetry, used by
     * hotStatus, reloads only the hot info.
     */
    LoadStatusView.OnRetryListener statusRetryListener = new LoadStatusView.OnRetryListener() {
        @Override
        public void onRetry() {
            loadChoiceList();
        }
    };

    private void loadAll() {
        loadHotInfo();
        loadChoiceList();
    }

    private void loadHotInfo() {
        strategyApi.loadPopularityGroup(new ResponseCallback<StrategyGroupHotInfo>() {
            @Override
            public void onResult(ApiResponse<StrategyGroupHotInfo> response) {
                // Only this callback ends the refresh spinner, so the indicator stops when the hot
                // info returns, whether or not the choice list has arrived.
                refreshLayout.setRefreshing(false);
                if (response.hasError()) {
                    hotStatus.showError();
                } else {
                    hotStatus.showContent();

                    hotInfo = response.getData();
                    List<StrategyGroupItem> list = hotInfo.getList();

                    StrategyGroupHotInfo.ButtonEntity group = hotInfo.getGroupButton();
                    // The hot title keeps its layout text when the button or its name is missing.
                    // The my-group link is hidden in that case instead.
                    if (group != null && !TextUtils.isEmpty(group.getName())) {
                        hotTitleTv.setText(group.getName());
                    }

                    StrategyGroupHotInfo.ButtonEntity mine = hotInfo.getMyButton();
                    if (mine != null && !TextUtils.isEmpty(mine.getName())) {
                        myGroupTv.setVisibility(View.VISIBLE);
                        myGroupTv.setText(mine.getName());
                    } else {
                        myGroupTv.setVisibility(View.GONE);
                    }

                    hotStatus.showContent();
                    // An empty hot list hides the whole header block rather than showing an empty
                    // state.
                    if (list.isEmpty()) {
                        headerLl.setVisibility(View.GONE);
                    } else {
                        headerLl.setVisibility(View.VISIBLE);
                        hotAdapter.setItems(list);
                    }
                }
            }
        });

    }

    private void loadChoiceList() {
        strategyApi.loadChoiceGroup(filterParams, new ResponseCallback<StrategyGroupChoiceInfo>() {
            @Override
            public void onResult(ApiResponse<StrategyGroupChoiceInfo> response) {
                if (response.hasError()) {
                    choiceStatus.showError();
                } else {
                    StrategyGroupChoiceInfo data = response.getData();
                    // The section title is set before the list check, so it still shows when the
                    // list is empty; an empty list switches choiceStatus to its empty view.
                    titleTv.setText(data.getTitle());
                    List<StrategyGroupItem> list = data.getList();
                    if (list.isEmpty()) {
                        choiceStatus.showEmpty();
                    } else {
                        choiceStatus.showContent();
                        choiceAdapter.setItems(list);
                    }
                }
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();

        // Uses views bound in onCreateView, so this must run after it. The offset and scroll
        // callbacks registered here feed canChildScrollUp, which keeps the refresh gesture from
        // firing while the header is collapsed.
        refreshLayout.setOnRefreshListener(this);
        appBarLayout.addOnOffsetChangedListener(this);
        refreshLayout.setOnChildScrollUpCallback(this);

        listRv.setLayoutManager(new LinearLayoutManager(getContext()));
        listRv.addItemDecoration(DividerUtil.createDivider(getContext()));
        choiceAdapter = new LoadMoreDelegationAdapter(false, null);
        StrategyGroupChoiceDelegate delegate = new StrategyGroupChoiceDelegate();
        delegate.setListener(this);
        choiceAdapter.delegatesManager.addDelegate(delegate);
        listRv.setAdapter(choiceAdapter);

        // The first load runs before EventBus registration, so a LoginEvent posted before this
        // point does not reach the fragment.
        loadAll();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.my_group_tv) {
            // Opens the user's own groups only for a logged-in user, and only after hot info has
            // supplied a my-button; that button's name is passed to newSubscribeIntent.
            if (AppHelper.checkLoginOrRedirect(getActivity())) {
                if (hotInfo != null && hotInfo.getMyButton() != null) {
                    startActivity(StrategyMineActivity.newSubscribeIntent(getContext(), hotInfo.getMyButton().getName()));
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status views are built here because onCreateView asks hotStatus for the content view.
        hotStatus = new LoadStatusView.Builder(getContext()).build();
        hotStatus.setOnRetryListener(this);

        strategyApi = new StrategyServerApi(getContext());

        choiceStatus = new LoadStatusView.Builder(getContext()).build();
        choiceStatus.setOnRetryListener(statusRetryListener);

        groupTools = new GroupTools(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // hotStatus inflates the layout, and the view it returns becomes the fragment's root.
        View content = hotStatus.setContentById(R.layout.fragment_strategy_group);
        bindViews(content);

        // choiceStatus can only take listRv after bindViews has looked it up.
        choiceStatus.setContent(listRv);
        return content;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The isRegistered check skips unregistering when initViews never registered this
        // fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        this.verticalOffset = verticalOffset;
    }

    @Override
    public void onRefresh() {
        loadHotInfo();
        // Only the choice list shows a loading state here; the hot section keeps its current
        // content until its response arrives.
        choiceStatus.showLoading();
        loadChoiceList();
    }

    @Override
    public void onGroupItemBuy(StrategyGroupItem item) {
        // Reached from a row tap outside the buy label; opens the strategy detail for the item's
        // id.
        startActivity(StrategyDetailActivity.newIntent(getContext(), item.getId()));
    }

    @Override
    public void onRetry() {
        // Retry for hotStatus, which reloads only the hot info.
        loadHotInfo();
    }

    private void bindViews(View view) {
        hotTitleTv = (TextView) view.findViewById(R.id.hot_title_tv);
        myGroupTv = (TextView) view.findViewById(R.id.my_group_tv);
        hotListRv = (RecyclerView) view.findViewById(R.id.hot_list_rv);
        headerLl = (LinearLayout) view.findViewById(R.id.header_ll);
        titleTv = (TextView) view.findViewById(R.id.title_tv);
        filterTv = (TextView) view.findViewById(R.id.filter_tv);
        listRv = (RecyclerView) view.findViewById(R.id.list_rv);
        appBarLayout = (AppBarLayout) view.findViewById(R.id.app_bar_layout);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refresh_layout);
        containerFl = (FrameLayout) view.findViewById(R.id.container_fl);

        myGroupTv.setOnClickListener(this);
        // The my-group link starts visible and is relabelled or hidden once hot info arrives; the
        // filter label starts hidden.
        myGroupTv.setVisibility(View.VISIBLE);

        filterTv.setOnClickListener(this);
        filterTv.setVisibility(View.GONE);

        hotListRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Hot rows use StrategyGroupHotDelegate with this fragment as listener, so their taps
        // reach the same purchase and detail handlers as the choice rows.
        hotAdapter = new LoadMoreDelegationAdapter(false, null);
        StrategyGroupHotDelegate delegate = new StrategyGroupHotDelegate();
        delegate.setListener(this);
        hotAdapter.delegatesManager.addDelegate(delegate);
        hotListRv.setAdapter(hotAdapter);

    }

    @Override
    public boolean canChildScrollUp(RefreshLayout refreshLayout, View child) {
        // 先处理 appBarLayout
        if (verticalOffset < 0) {
            return true;
        }
        return listRv.canScrollVertically(-1);
    }

    @Override
    public void onGroupItemSelected(StrategyGroupItem item) {
        // A user who is not logged in is sent off by checkLoginOrRedirect, and nothing is bought.
        if (!AppHelper.checkLoginOrRedirect(getActivity())) {
            return;
        }
        // This screen sends no extra purchase parameters. After a successful purchase, onRefresh
        // fetches both sections again.
        groupTools.purchaseGroup(item.getId(), item.getPrice(), new FilterNullMap<String, String>(),
                new GroupTools.OnCompleteListener() {
                    @Override
                    public void onComplete(boolean buySuccess) {
                        if (buySuccess) {
                            onRefresh();
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        loadAll();
    }

}
