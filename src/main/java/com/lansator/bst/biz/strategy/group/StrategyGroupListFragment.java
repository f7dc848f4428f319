/*
 * Shows one scrolling list of group strategies, fetched with loadComplexGroup and split into
 * titled sections. bindList flattens the response's groups into a mixed list of
 * GroupTitleDelegate.TitleItem headers, each followed by its StrategyGroupItem cards. The adapter
 * renders that list through GroupTitleDelegate and StrategyGroupHotDelegate. Setup runs onCreate,
 * then onCreateView, then initViews. Pull-to-refresh, retry, a LoginEvent and a successful
 * purchase all call loadList again.
 */
package com.lansator.bst.biz.strategy.group;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.strategy.StrategyServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.group.GroupTools;
import com.lansator.bst.biz.strategy.group.detail.StrategyGroupDetailActivity;
import com.lansator.bst.biz.strategy.price.GroupItemListener;
import com.lansator.bst.model.strategy.group.StrategyGroupItem;
import com.lansator.bst.model.strategy.group.StrategyGroupListInfo;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 攻略合买列表
 */
public class StrategyGroupListFragment extends BaseFragment implements LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener,
        GroupItemListener {
    private LoadStatusView listStatus;
    private StrategyServerApi strategyApi;

    private RefreshLayout refreshLayout;
    private RecyclerView listRv;
    private GroupTools groupTools;

    /**
     * Holds both delegates; its items are replaced wholesale on each successful load.
     */
    private LoadMoreDelegationAdapter listAdapter;

    private void loadList() {
        strategyApi.loadComplexGroup(new ResponseCallback<StrategyGroupListInfo>() {
            @Override
            public void onResult(ApiResponse<StrategyGroupListInfo> response) {
                // The spinner is stopped before the result is checked, so it ends on both success
                // and error.
                refreshLayout.setRefreshing(false);

                if (response.hasError()) {
                    listStatus.showError();
                } else {
                    StrategyGroupListInfo info = response.getData();
                    bindList(info);
                }
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();

        refreshLayout.setOnRefreshListener(this);

        listRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds 6dp of top and bottom padding; with clipToPadding off, rows scroll through the
        // padding instead of being cut at it.
        int padding = DensityUtil.dip2px(getContext(), 6);
        listRv.setPadding(0, padding, 0, padding);
        listRv.setClipToPadding(false);
        listAdapter = new LoadMoreDelegationAdapter(false, null);
        StrategyGroupHotDelegate delegate = new StrategyGroupHotDelegate();
        delegate.setListener(this);
        listAdapter.delegatesManager.addDelegate(delegate);
        // Title items go to GroupTitleDelegate, and StrategyGroupItem entries go to the hot
        // delegate, whose listener is this fragment.
        listAdapter.delegatesManager.addDelegate(new GroupTitleDelegate());

        listRv.setAdapter(listAdapter);

        loadList();

        // Registered after the first load; onDestroyView undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onRetry() {
        loadList();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listStatus = new LoadStatusView.Builder(getContext()).build();
        listStatus.setOnRetryListener(this);

        strategyApi = new StrategyServerApi(getContext());
        groupTools = new GroupTools(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // listStatus inflates the shared list layout and returns the root used as this fragment's
        // view, and initViews relies on the two views found here.
        View content = listStatus.setContentById(R.layout.fragment_common_list);
        refreshLayout = (RefreshLayout) content.findViewById(R.id.refresh_layout);
        listRv = (RecyclerView) content.findViewById(R.id.list_rv);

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
    public void onRefresh() {
        loadList();
    }

    @Override
    public void onGroupItemBuy(StrategyGroupItem item) {
        // Card taps outside the buy label open the group detail screen for the item's id.
        startActivity(StrategyGroupDetailActivity.newIntent(getContext(), item.getId()));
    }

    private void bindList(StrategyGroupListInfo info) {
        List<Object> items = new ArrayList<>();
        List<StrategyGroupListInfo.GroupEntity> groups = info.getGroup();
        // Groups with no items are skipped entirely, title included. Only the group at index 0
        // gets the response button's name and url, so if that group is empty, no header carries
        // the button. E.g. groups A (2 items), B (0), C (1) give [title A with button, a1, a2,
        // title C, c1].
        for (int i = 0; i < groups.size(); i++) {
            StrategyGroupListInfo.GroupEntity entity = groups.get(i);
            List<StrategyGroupItem> list = entity.getList();
            if (list.isEmpty()) {
                continue;
            }
            String title = entity.getTitle();
            if (i == 0 && info.getButton() != null) {
                StrategyGroupListInfo.ButtonEntity button = info.getButton();
                GroupTitleDelegate.TitleItem titleItem = new GroupTitleDelegate.TitleItem(title, button.getName(), button.getUrl());
                items.add(titleItem);
            } else {
                GroupTitleDelegate.TitleItem titleItem = new GroupTitleDelegate.TitleItem(title, "", "");
                items.add(titleItem);
            }
            items.addAll(list);
        }

        // A response with no items at all shows the error view, whose retry calls loadList.
        if (items.isEmpty()) {
            listStatus.showError();
        } else {
            listStatus.showContent();
            listAdapter.setItems(items);
        }
    }

    @Override
    public void onGroupItemSelected(StrategyGroupItem item) {
        // A user who is not logged in is redirected by checkLoginOrRedirect, and the purchase is
        // not started.
        if (!AppHelper.checkLoginOrRedirect(getActivity())) {
            return;
        }
        // The purchase here carries the item's priceId as an extra parameter; success triggers a
        // full reload through onRefresh.
        Map<String, String> params = new FilterNullMap<>();
        params.put("priceId", item.getPriceId());

        groupTools.purchaseGroup(item.getId(), item.getPrice(), params, new GroupTools.OnCompleteListener() {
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
        loadList();
    }

}
