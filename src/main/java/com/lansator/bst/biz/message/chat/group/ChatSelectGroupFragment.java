/*
 * Loads group items from the product server API with a fixed type filter and lists them in a
 * pull-to-refresh RecyclerView inside a LoadStatusView that switches between error, empty and
 * content states. onCreate builds the status view and API client, onCreateView inflates the list
 * layout through that status view, and initView wires the adapter and starts the first load.
 * Pull-to-refresh and retry both run the same load. confirmSelection takes the choice held by the
 * item delegate and hands it back to the hosting activity as its result.
 */
package com.lansator.bst.biz.message.chat.group;

import android.app.Activity;
import android.content.Intent;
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
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.product.QuickWinListInfo;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;
import java.util.Map;

public class ChatSelectGroupFragment extends BaseFragment implements LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener {

    private LoadStatusView pageState;

    private ProductServerApi productApi;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private LoadMoreDelegationAdapter adapter;
    private ChatSelectGroupItemDelegate itemDelegate;

    /**
     * Each call starts a new request. The callback updates the page state and adapter from the
     * response.
     */
    private void loadGroups() {
        Map<String, String> params = new FilterNullMap<>();
        params.put("type", "1");
        productApi.loadQuickWinListFiltered(params, new ResponseCallback<QuickWinListInfo>() {
            @Override
            public void onResult(ApiResponse<QuickWinListInfo> response) {
                // Stops the refresh spinner on every outcome, whether the load came from a pull, a
                // retry or the first load.
                refreshLayout.setRefreshing(false);
                if (response.hasError()) {
                    pageState.showError();
                } else {
                    List<QuickWinListInfo.GroupItem> group = response.getData().getGroup();

                    // An empty list switches to the empty state without clearing the adapter, so
                    // rows from an earlier load stay in it.
                    if (group.isEmpty()) {
                        pageState.showEmpty();
                    } else {
                        pageState.showContent();
                        adapter.setItems(group);
                    }
                }
            }
        });
    }

    /**
     * Uses refreshLayout and recyclerView assigned in onCreateView, so it must run after that
     * method.
     */
    @Override
    public void initView() {
        super.initView();
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(DividerUtil.createDivider(getContext()));

        adapter = new LoadMoreDelegationAdapter(false, null);
        // Kept as a field because it holds the row selection that confirmSelection reads.
        itemDelegate = new ChatSelectGroupItemDelegate();
        adapter.delegatesManager.addDelegate(itemDelegate);

        recyclerView.setAdapter(adapter);

        loadGroups();
    }

    /**
     * Does nothing when detached, shows a toast when no row has been tapped, otherwise returns
     * RESULT_OK with the item and closes the activity.
     */
    public void confirmSelection() {
        if (getActivity() == null) return;
        QuickWinListInfo.GroupItem selectedItem = null;
        // itemDelegate stays null until initView has run, which counts as no selection.
        if (itemDelegate != null) {
            selectedItem = itemDelegate.getSelectedItem();
        }
        if (selectedItem == null) {
            ToastUtil.getInstance(getContext()).showToast("请选择套餐");
            return;
        }

        Intent data = new Intent();
        // Compiles only because GroupItem matches one of the Intent putExtra overloads, such as
        // Parcelable or Serializable.
        data.putExtra(ChatSelectGroupActivity.EXTRA_GROUP, selectedItem);
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here because onCreateView needs it to wrap the list layout.
        pageState = new LoadStatusView.Builder(getContext()).build();
        pageState.setOnRetryListener(this);
        productApi = new ProductServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returns the status view's root, with the list layout set as its content, so the state
        // switches in loadGroups affect what is shown.
        View v = pageState.setContentById(R.layout.fragment_common_list);

        refreshLayout = (RefreshLayout) v.findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) v.findViewById(R.id.list_rv);

        return v;
    }

    @Override
    public void onRefresh() {
        // A pull reloads the whole list. The adapter items are replaced only when the result is
        // non-empty.
        loadGroups();
    }

    @Override
    public void onRetry() {
        // Called from the status view's retry action after an error, and repeats the same request.
        loadGroups();
    }
}
