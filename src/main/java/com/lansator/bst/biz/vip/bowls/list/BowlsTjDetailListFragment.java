/*
 * Shows the detail list for one match: newInstance stores the match id, onCreate reads it back,
 * and loadData requests the detail from VIPAreaApi and flattens the reply into one list for a
 * RecyclerView. onCreate builds the status view before onCreateView asks it for the content
 * layout. initView then needs the RecyclerView that onCreateView found. The status view switches
 * between its error and content states, and its retry callback runs loadData again. Two delegates
 * draw the rows: one for the expert header and one for each odds row.
 */
package com.lansator.bst.biz.vip.bowls.list;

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
import com.lansator.bst.api.product.vip.VIPAreaApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.model.vip.bowls.BowlsTjDetailInfo;
import com.lansator.bst.model.vip.bowls.BowlsTjDetailListItem;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BowlsTjDetailListFragment extends BaseFragment implements LoadStatusView.OnRetryListener{

    private LoadStatusView statusLayout;
    private RecyclerView recyclerView;

    private LoadMoreDelegationAdapter adapter;
    private VIPAreaApi api;
    private String matchId;

    /**
     * The id is stored under the key "id", which onCreate reads back, so both places must use the
     * same key.
     */
    public static BowlsTjDetailListFragment newInstance(String id){
        Bundle arg = new Bundle();
        arg.putString("id", id);

        BowlsTjDetailListFragment fragment = new BowlsTjDetailListFragment();
        fragment.setArguments(arg);

        return fragment;
    }

    @Override
    public void initView() {
        super.initView();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setBackgroundColor(getResources().getColor(R.color.normal_bg));
        // 8 dp is converted to pixels for the top and bottom padding. With clip-to-padding off,
        // rows scroll through that padded area instead of being cut off at its edge.
        int padding = DensityUtil.dip2px(getContext(), 8.0F);
        recyclerView.setPadding(0, padding, 0, padding);
        recyclerView.setClipToPadding(false);

        adapter = new LoadMoreDelegationAdapter(false, null);
        // Each delegate claims items by their type, so the list given to setItems can mix expert
        // and row objects.
        adapter.delegatesManager.addDelegate(new BowlsTjListDelegate());
        adapter.delegatesManager.addDelegate(new BowlsTjExpertDelegate());

        recyclerView.setAdapter(adapter);

        loadData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        statusLayout = new LoadStatusView.Builder(getContext()).build();
        statusLayout.setOnRetryListener(this);

        api = new VIPAreaApi(getContext());

        // Without arguments, matchId stays null when loadData builds its request.
        if(getArguments() != null){
            matchId = getArguments().getString("id");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = statusLayout.setContentById(R.layout.fragment_list_only);

        recyclerView = (RecyclerView) contentView.findViewById(R.id.list_rv);

        return contentView;
    }

    private void loadData(){
        Map<String, String> map = new FilterNullMap<>();
        map.put("matchId", matchId);

        api.getBowlsTjDetail(map, new ResponseCallback<BowlsTjDetailInfo>() {
            @Override
            public void onResult(ApiResponse<BowlsTjDetailInfo> response) {
                // On error the status view shows its error state, and its retry leads to onRetry.
                // On success the rows are set before the content state is shown.
                if(response.hasError()){
                    statusLayout.showError();
                } else {
                    BowlsTjDetailInfo info = response.getData();

                    showData(info);

                    statusLayout.showContent();
                }
            }
        });
    }

    @Override
    public void onRetry() {
        loadData();
    }

    /**
     * The expert, when present, is added first so it sits as the header above the odds rows. The
     * raw List holds both types.
     */
    private void showData(BowlsTjDetailInfo info){
        List list = new ArrayList();

        BowlsTjDetailInfo.ExpertEntity expert = info.getExpert();
        if(expert != null){
            list.add(expert);
        }

        List<BowlsTjDetailListItem> entities = info.getList();
        if(!entities.isEmpty()){
            list.addAll(entities);
        }

        adapter.setItems(list);
    }
}
