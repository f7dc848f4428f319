/*
 * Hosts one RecyclerView inside a LoadStatusView that switches between error and content states.
 * onCreate builds the status view and the API client, and onCreateView places the list layout
 * inside the status view. initView registers the five row delegates and starts the first load.
 * loadData fetches the park data, and on success bindItems rebuilds the adapter's items from the
 * shared myEntity field; refresh and retry both reuse loadData.
 */
package com.lansator.bst.biz.homepage.newbie.newbie.welfare;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.homepage.home.HomeServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.model.home.newbie.NewbieParkListData;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.Refreshable;
import com.lansator.sportsapp.util.LoadStatusView;

public class NewbieParkWelfareFragment extends BaseFragment implements LoadStatusView.OnRetryListener, Refreshable {

    private LoadStatusView statusLayout;
    private RecyclerView recyclerView;

    private LoadMoreDelegationAdapter adapter;

    private HomeServerApi serverApi;
    /**
     * Holds the last successful response section; bindItems reads it, so it must be set before
     * bindItems runs.
     */
    private NewbieParkListData.MyEntity myEntity;

    @Override
    public void setRefreshListener(@Nullable RefreshListener refreshListener) {

    }

    @Override
    public void refreshData() {
        loadData();
    }

    @Override
    public void stopRefreshing() {

    }

    @Override
    public boolean canPullToRefresh() {
        // Pull-to-refresh is allowed only while the list is at its top, meaning it cannot scroll
        // further up (direction -1).
        return !recyclerView.canScrollVertically(-1);
    }

    @Override
    public void onRetry() {
        loadData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // statusLayout is built in onCreate, which runs before onCreateView, so the returned view
        // is the status view wrapping the list layout.
        View view = statusLayout.setContentById(R.layout.fragment_list_only);
        recyclerView = view.findViewById(R.id.list_rv);
        return view;
    }

    @Override
    public void initView() {
        super.initView();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new LoadMoreDelegationAdapter(false,null);
        // Each delegate claims items of one class through isForViewType, so every item type that
        // bindItems adds needs a delegate registered here.
        adapter.delegatesManager.addDelegate(new NewbieParkWelfareTitleID());
        adapter.delegatesManager.addDelegate(new NewbieWelfareMyItemDelegate());
        adapter.delegatesManager.addDelegate(new NewbieParkTaskItemDelegate());
        adapter.delegatesManager.addDelegate(new NewbieParkEmptyDelegate());
        adapter.delegatesManager.addDelegate(new SpaceItemDelegate());

        recyclerView.setAdapter(adapter);

        loadData();
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        statusLayout = new LoadStatusView.Builder(getContext()).build();
        statusLayout.setOnRetryListener(this);

        serverApi = new HomeServerApi(getContext());
    }

    private void loadData(){
        serverApi.getNewbieParkData(new ResponseCallback<NewbieParkListData>() {
            @Override
            public void onResult(ApiResponse<NewbieParkListData> response) {
                // An error response switches to the error state and leaves the previous list items
                // as they were.
                if(response.hasError()){
                    statusLayout.showError();
                    return;
                }

                NewbieParkListData data = response.getData();

                myEntity = data.getMy();
                // A response without the my section is shown as an error with a fixed message
                // instead of an empty list.
                if(myEntity == null){
                    statusLayout.showError("暂无数据");
                    return;
                }

                statusLayout.showContent();

                bindItems();
            }
        });
    }

    private void bindItems() {
        // Clearing first makes each successful load replace the list rather than append to it.
        adapter.clearItems();

        NewbieParkListData.WelfareEntity welfareEntity = myEntity.getWelfare();

        adapter.addItem(new NewbieParkWelfareTitleID.TitleItem("我的福利"));

        // A missing welfare section or an empty list gives one placeholder row under the first
        // title, so that section is never blank.
        if(welfareEntity == null || welfareEntity.getList().isEmpty()){
            adapter.addItem(new NewbieParkEmptyDelegate.EmptyItem());
        }else {
            adapter.addItems(welfareEntity.getList());
        }

        NewbieParkListData.TaskEntity taskEntity = myEntity.getTask();
        // Without a task section the list ends after the welfare rows, and the second title is not
        // added.
        if(taskEntity == null){
            return;
        }

        adapter.addItem(new NewbieParkWelfareTitleID.TitleItem("任务领券"));

        // Each task is followed by a 1-unit spacer in gray_line color, so two tasks add four
        // items: task, spacer, task, spacer.
        for(NewbieParkListData.TaskListEntity entity : taskEntity.getList()){
            adapter.addItem(entity);
            adapter.addItem(new SpaceItemDelegate.SpaceData(1, ContextCompat.getColor(getContext(),R.color.gray_line)));
        }
    }
}
