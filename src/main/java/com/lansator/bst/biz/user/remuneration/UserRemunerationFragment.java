/*
 * Loads the user's remuneration info from TalentServerApi and shows it as one list: a header item
 * built from the info, followed by its entries or by an empty-text item when there are none.
 * onCreate builds the status view and the API, onCreateView inflates the list layout into the
 * status view and finds the refresh layout and RecyclerView, and onInit configures the adapter and
 * starts the first load. Pull-to-refresh and retry both call the same loadData. Each successful
 * response replaces all adapter items and is then passed to the listener, which the activity uses
 * for its toolbar button.
 */
package com.lansator.bst.biz.user.remuneration;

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
import com.lansator.bst.api.master.TalentServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.common.itemDelegate.CommonEmptyItemDelegate;
import com.lansator.bst.model.talent.remuneration.UserRemunerationInfo;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 稿酬
 */

public class UserRemunerationFragment extends BaseFragment implements LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener {

    private LoadStatusView stateLayout;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private LoadMoreDelegationAdapter adapter;
    private TalentServerApi api;
    /**
     * Set by the host; when null, loaded info only goes into the list.
     */
    private OnInfoLoadedListener listener;

    private void loadData() {
        api.loadRemuneration(new ResponseCallback<UserRemunerationInfo>() {
            @Override
            public void onResult(ApiResponse<UserRemunerationInfo> response) {
                // Stops the refresh indicator on every result, success or error, whether or not a
                // pull started the load.
                refreshLayout.setRefreshing(false);
                if (response.hasError()) {
                    // On error the adapter is left untouched and the error view covers it; retry
                    // calls loadData again.
                    stateLayout.showError();
                } else {
                    // 设置数据
                    UserRemunerationInfo info = response.getData();
                    showInfo(info);
                    stateLayout.showContent();
                    // Notified after the list is shown, on every successful load, so the host also
                    // sees refreshed info.
                    if (listener != null) {
                        listener.onInfoLoaded(info);
                    }
                }
            }
        });
    }

    @Override
    public void onInit() {
        super.onInit();
        refreshLayout.setOnRefreshListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(DividerUtil.createDivider(getContext()));

        // Delegates are chosen per item: the info object goes to the header delegate, each
        // ListEntity to the row delegate, and the empty-text item from showInfo to
        // CommonEmptyItemDelegate.
        adapter = new LoadMoreDelegationAdapter(false, null);
        adapter.delegatesManager.addDelegate(new UserRemunerationHeaderDelegate());
        adapter.delegatesManager.addDelegate(new UserRemunerationListDelegate());
        adapter.delegatesManager.addDelegate(new CommonEmptyItemDelegate());

        recyclerView.setAdapter(adapter);
        // The first load starts only once the views and adapter exist, because the callback uses
        // them.
        loadData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stateLayout = new LoadStatusView.Builder(getContext()).build();
        stateLayout.setOnRetryListener(this);
        // Created in onCreate so it is ready before onInit calls loadData.
        api = new TalentServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The status view becomes the root, and the refresh layout and list are looked up inside
        // it.
        View view = stateLayout.setContentById(R.layout.fragment_common_list);

        refreshLayout = (RefreshLayout) view.findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) view.findViewById(R.id.list_rv);

        return view;
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onRetry() {
        loadData();
    }

    public void setListener(OnInfoLoadedListener listener) {
        this.listener = listener;
    }

    /**
     * Builds the items with the header first: info with two entries gives [info, entry1, entry2],
     * with none gives [info, empty-text item]. getList() must not return null, since isEmpty is
     * called on it.
     */
    private void showInfo(UserRemunerationInfo info) {
        List<Object> list = new ArrayList<>();
        list.add(info);
        List<UserRemunerationInfo.ListEntity> temp = info.getList();
        if (temp.isEmpty()) {
            list.add(CommonEmptyItemDelegate.ofText("暂无提现记录"));
        } else {
            list.addAll(temp);
        }
        adapter.setItems(list);
    }

    public interface OnInfoLoadedListener {
        /**
         * 稿酬信息加载完毕
         * @param info 稿酬信息
         */
        void onInfoLoaded(UserRemunerationInfo info);
    }
}
