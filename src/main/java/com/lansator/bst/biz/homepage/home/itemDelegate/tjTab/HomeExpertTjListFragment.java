/*
 * Standalone screen listing expert recommendations for one type and sports pair, read from the
 * arguments set by newInstance. onCreate builds the LoadStatusView wrapper and the API object.
 * onCreateView places the list layout inside that wrapper, and onViewReady wires the RecyclerView
 * and adapter before the first loadData. Each load result switches the wrapper between its error,
 * empty and content states. The wrapper's retry and an OK result from the detail screen both call
 * loadData again.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.tjTab;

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
import com.lansator.bst.biz.homepage.home.itemDelegate.tjTab.f.ExpertTjDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.tjTab.f.TjItemDelegate;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.model.home.expertTj.HomeExpertTjListItem;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.utils.DensityUtil;

import java.util.List;
import java.util.Map;

public class HomeExpertTjListFragment extends BaseFragment implements LoadStatusView.OnRetryListener, TjItemDelegate.OnItemClickListener {
    /**
     * Request code 0x111 (273) tags the detail screen so onActivityResult can tell its result
     * apart from others.
     */
    private static final int REQUEST_DETAIL = 0x111;
    private static final String TYPE_KEY = "type";
    private static final String SPORTS_KEY = "sports";

    private String type, sports;

    private LoadStatusView statusLayout;
    private RecyclerView recyclerView;

    private LoadMoreDelegationAdapter adapter;
    private HomeServerApi api;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate because onCreateView already needs it to host the content layout.
        statusLayout = new LoadStatusView.Builder(getContext()).build();
        statusLayout.setOnRetryListener(this);
        api = new HomeServerApi(getContext());

        // Without arguments, type and sports stay null and are handed to params.put as null on
        // every load.
        if (getArguments() != null) {
            type = getArguments().getString(TYPE_KEY);
            sports = getArguments().getString(SPORTS_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view returned by the wrapper becomes the fragment root and must contain list_rv.
        View v = statusLayout.setContentById(R.layout.fragment_list_only);
        recyclerView = v.findViewById(R.id.list_rv);
        return v;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Only one delegate is registered, ExpertTjDelegate, and this fragment is its click
        // listener.
        adapter = new LoadMoreDelegationAdapter(false, null);
        ExpertTjDelegate delegate = new ExpertTjDelegate();
        delegate.setListener(this);
        adapter.delegatesManager.addDelegate(delegate);
        recyclerView.setAdapter(adapter);

        // 6dp converted to pixels for the screen density, used as both top and bottom padding.
        int p = DensityUtil.dip2px(getContext(), 6f);
        recyclerView.setPadding(0, p, 0, p);

        loadData();
    }

    private void loadData() {
        // A new parameter map on each call, so every retry or reload sends only type and sports.
        Map<String, String> params = new FilterNullMap<>();
        params.put("type", type);
        params.put("sports", sports);

        api.getExpertTjList(params, new ResponseCallback<List<HomeExpertTjListItem>>() {
            @Override
            public void onResult(ApiResponse<List<HomeExpertTjListItem>> api) {
                if (api.hasError()) {
                    statusLayout.showError();
                } else {
                    List<HomeExpertTjListItem> list = api.getData();
                    // Items are set on the adapter before showContent, so the list is already
                    // filled when it becomes visible.
                    if (list.isEmpty()) {
                        statusLayout.showEmpty();
                    } else {
                        adapter.setItems(list);
                        statusLayout.showContent();
                    }
                }

            }
        });

    }

    @Override
    public void onRetry() {
        loadData();
    }

    @Override
    public void onItemClick(TjListItem item) {
        // Opens the detail screen for the clicked item's id and waits for its result under
        // REQUEST_DETAIL.
        startActivityForResult(AnalysisDetailActivity.createIntent(getContext(), item.getId()), REQUEST_DETAIL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the detail screen reloads; cancelled results and other request
        // codes leave the list as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_DETAIL) {
            loadData();
        }
    }

    public static HomeExpertTjListFragment newInstance(String type, String sports) {
        Bundle args = new Bundle();
        // These keys match the ones read back in onCreate.
        args.putString(SPORTS_KEY, sports);
        args.putString(TYPE_KEY, type);

        HomeExpertTjListFragment fragment = new HomeExpertTjListFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
