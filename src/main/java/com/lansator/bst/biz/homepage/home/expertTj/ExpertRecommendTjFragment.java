/*
 * Shows one expert's profile header followed by that expert's recommendation list, loaded from
 * HomeServerApi by expert id. The status view and API client are made in onCreate and the views in
 * onCreateView. The adapter, its delegates and the first load are set up in lazyLoad, so loadData
 * and showList assume lazyLoad has run. Pull-to-refresh, retry and a successful return from a
 * detail screen all reload. Each reload rebuilds the whole item list from the latest response and
 * reports the title to the registered TitleListener.
 */
package com.lansator.bst.biz.homepage.home.expertTj;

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
import com.lansator.bst.api.homepage.home.HomeServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.homepage.home.itemDelegate.tjTab.f.TjItemDelegate;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.model.home.expertTj.HomeExpertTjListItem;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ExpertRecommendTjFragment extends BaseFragment implements LoadStatusView.OnRetryListener,
        RefreshLayout.OnRefreshListener, TjItemDelegate.OnItemClickListener {

    private static final String EXPERT_ID = "expert_id";
    /**
     * Request code for the detail screen. Only a result with this code and RESULT_OK triggers a
     * reload.
     */
    private static final int REQUEST_CODE = 273;

    private String expertId;

    private LoadStatusView stateView;
    private RefreshLayout refreshLayout;
    private RecyclerView listView;
    private LoadMoreDelegationAdapter adapter;

    /**
     * The latest successful response; showList reads the header, list and title from it.
     */
    private HomeExpertTjListItem expertInfo;

    private HomeServerApi api;

    private TitleListener titleListener;

    public static ExpertRecommendTjFragment newInstance(String expertId) {
        Bundle args = new Bundle();
        args.putString(EXPERT_ID, expertId);
        ExpertRecommendTjFragment fragment = new ExpertRecommendTjFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();

        refreshLayout.setOnRefreshListener(this);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new LoadMoreDelegationAdapter(false, null);

        TjItemDelegate tjItemDelegate = new TjItemDelegate(true);
        tjItemDelegate.setListener(this);
        // The list holds the header model, spacers and TjListItem entries, and each delegate here
        // claims one of those types. A new row type needs its own delegate.
        adapter.delegatesManager.addDelegate(tjItemDelegate);
        adapter.delegatesManager.addDelegate(new HeaderDelegate());
        adapter.delegatesManager.addDelegate(new SpaceItemDelegate());

        listView.setAdapter(adapter);
        loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            loadData();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built before onCreateView, which asks this status view for the content layout. Later it
        // switches between showing that content and an error.
        stateView = new LoadStatusView.Builder(getContext()).build();
        stateView.setOnRetryListener(this);

        api = new HomeServerApi(getContext());

        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments expertId stays null.
            this.expertId = arguments.getString(EXPERT_ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = stateView.setContentById(R.layout.fragment_common_list);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        listView = view.findViewById(R.id.list_rv);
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

    @Override
    public void onItemClick(TjListItem item) {
        // Opens the analysis detail for the tapped item. Coming back with RESULT_OK reloads this
        // list.
        startActivityForResult(AnalysisDetailActivity.createIntent(getContext(), item.getId()), REQUEST_CODE);
    }

    private void loadData() {
        Map<String, String> params = new FilterNullMap<>();
        params.put("expertId", expertId);
        api.getExpertTjItem(params, new ResponseCallback<HomeExpertTjListItem>() {
            @Override
            public void onResult(ApiResponse<HomeExpertTjListItem> response) {
                // The refresh spinner stops on both success and error.
                refreshLayout.setRefreshing(false);
                if (response.hasError()) {
                    // On error expertInfo keeps its earlier value.
                    stateView.showError();
                } else {
                    expertInfo = response.getData();
                    showList();
                }
            }
        });
    }

    private void showList() {
        // 6 dp in pixels for the spacer rows; for example, 18 px at density 3.
        int pxSpace = DensityUtil.dip2px(getContext(), 6.0F);

        // The order is header, spacer, every recommendation, spacer. With two recommendations the
        // adapter gets five items.
        List<Object> items = new ArrayList<>();
        items.add(expertInfo);
        items.add(new SpaceItemDelegate.SpaceData(pxSpace, 0));
        items.addAll(expertInfo.getTjList());
        items.add(new SpaceItemDelegate.SpaceData(pxSpace, 0));

        // The whole list is replaced, so a refresh never appends duplicates.
        adapter.setItems(items);
        stateView.showContent();

        // The activity registers the listener after creating the fragment. With none registered,
        // the title is not reported.
        if (titleListener != null) {
            titleListener.onTitleLoaded(expertInfo.getTitle());
        }
    }

    public void setTitleListener(TitleListener titleListener) {
        this.titleListener = titleListener;
    }

    public interface TitleListener {
        void onTitleLoaded(String expertName);
    }
}
