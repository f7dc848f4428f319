/*
 * Shows the World Cup top-scorer list, loaded straight from WorldCupServerApi without a presenter.
 * loadShooters runs on lazy load and on retry from the status view. Its callback shows an error,
 * an empty-data message, or hands the list to an adapter that has a single shooter delegate. The
 * callback writes to adapter, which is assigned only in onViewCreated. This screen has no
 * pull-to-refresh.
 */
package com.lansator.bst.biz.worldCup.data.shooter;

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
import com.lansator.bst.api.worldCup.WorldCupServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.model.worldCup.WorldCupDataShooterItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;

import java.util.List;

/**
 * 射手榜
 */
public class DataShooterFragment extends BaseFragment implements LoadStatusView.OnRetryListener {
    private LoadStatusView stateHelper;
    private LoadMoreDelegationAdapter adapter;
    private WorldCupServerApi api;

    private void loadShooters() {
        // Every load sends the same fixed "149" argument, so a retry repeats the identical
        // request.
        api.getShooterList("149", new ResponseCallback<List<WorldCupDataShooterItem>>() {
            @Override
            public void onResult(ApiResponse<List<WorldCupDataShooterItem>> response) {
                if (response.hasError()) {
                    stateHelper.showError();
                } else {
                    List<WorldCupDataShooterItem> items = response.getData();
                    // An empty list goes to the error view with a message instead of an empty
                    // list.
                    if (items.isEmpty()) {
                        stateHelper.showError("暂无相关数据");
                    } else {
                        stateHelper.showContent();
                        // Items are passed as they are, so every row is a WorldCupDataShooterItem
                        // and its rank text comes from the response.
                        adapter.setItems(items);
                    }
                }
            }
        });
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        loadShooters();
    }

    @Override
    public void onRetry() {
        loadShooters();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate because onCreateView returns the layout this status view wraps.
        stateHelper = new LoadStatusView.Builder(getContext()).build();
        stateHelper.setOnRetryListener(this);
        // One API instance per fragment, created with the fragment's context and reused for
        // retries.
        api = new WorldCupServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return stateHelper.setContentById(R.layout.fragment_world_cup_data_shooter);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView listRv = view.findViewById(R.id.list_rv);

        listRv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new LoadMoreDelegationAdapter(false, null);
        // The only delegate, so every item in the list must be a WorldCupDataShooterItem.
        adapter.delegatesManager.addDelegate(new WorldCupDataShooterID());
        listRv.setAdapter(adapter);
    }
}
