/*
 * Shows one unpaged list of tips for a sport type, fetched through HomeServerApi and drawn by
 * AnalysisListItemDelegate. onCreate wires up the toolbar, status view, refresh layout and list,
 * then calls onRefresh to load. Retry and pull-to-refresh make the same call, and each success
 * replaces the whole list. A tapped tip opens its analysis detail.
 */
package com.lansator.bst.biz.homepage.vipWorld.tjList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.homepage.home.HomeServerApi;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.analysis.list.AnalysisListItemDelegate;
import com.lansator.bst.model.vipWorld.VipWorldTjTaste;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToolbarHelper;
import com.lansator.sportsapp.widget.RefreshLayout;

/**
 * 尝鲜推荐: the taste tips of the VIP world (extra "type" is the sport, 1 by default).
 */
public class VipWorldTasteTjActivity extends BaseActivity implements LoadStatusView.OnRetryListener,
        RefreshLayout.OnRefreshListener, AnalysisListItemDelegate.OnItemClickListener {
    private LoadStatusView statusView;
    private RefreshLayout refreshLayout;
    private LoadMoreDelegationAdapter adapter;
    private HomeServerApi serverApi;
    /**
     * Read once from the intent, and 1 when the extra is missing.
     */
    private int type;

    /**
     * The keys written here must match the ones read in onCreate.
     */
    public static Intent newIntent(Context context, int type, String title) {
        Intent intent = new Intent(context, VipWorldTasteTjActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        new ToolbarHelper(this, (Toolbar) findViewById(R.id.tool_bar), true).setTitle(getIntent().getStringExtra("title"));
        type = getIntent().getIntExtra("type", 1);
        statusView = new LoadStatusView.Builder(this).build();
        statusView.setOnRetryListener(this);
        FrameLayout container = findViewById(R.id.container_layout);
        // The status view inflates the list layout and its wrapper goes into the container, so the
        // refresh layout and the list are looked up from there.
        container.addView(statusView.setContentById(R.layout.fragment_common_list));
        refreshLayout = container.findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        RecyclerView listView = container.findViewById(R.id.list_rv);
        listView.setLayoutManager(new LinearLayoutManager(this));
        // No footer, since the whole list arrives in one response.
        adapter = new LoadMoreDelegationAdapter(false, null);
        AnalysisListItemDelegate delegate = new AnalysisListItemDelegate();
        delegate.setListener(this);
        adapter.delegatesManager.addDelegate(delegate);
        listView.setAdapter(adapter);
        serverApi = new HomeServerApi(this);
        // The first load runs through onRefresh, without showing a loading state first.
        onRefresh();
    }

    @Override
    protected void onDestroy() {
        // Created in onCreate and released here with disposeAll.
        serverApi.disposeAll();
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        serverApi.getVipWorldTjTaste(type, new ResponseCallback<VipWorldTjTaste>() {
            @Override
            public void onResult(ApiResponse<VipWorldTjTaste> response) {
                // Stops the spinner whether or not the call failed.
                refreshLayout.setRefreshing(false);
                if (response.hasError()) {
                    statusView.showError(response.getMessage());
                } else if (response.getData().getList() == null || response.getData().getList().isEmpty()) {
                    statusView.showError("暂无相关数据");
                } else {
                    adapter.setItems(response.getData().getList());
                    statusView.showContent();
                }
            }
        });
    }

    @Override
    public void onRetry() {
        onRefresh();
    }

    @Override
    public void onItemClick(TjListItem item, int position) {
        // The tapped tip's id goes to the detail screen with the fixed value 2; position is not
        // used.
        startActivity(AnalysisDetailActivity.createIntent(this, item.getId(), 2));
    }
}
