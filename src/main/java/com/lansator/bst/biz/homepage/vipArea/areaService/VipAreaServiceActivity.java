/*
 * Lists the user's services in pages of 20, with pull-to-refresh, a load-more footer and a status
 * view for the loading, error and empty states. Every load goes through loadPage, which calls
 * VIPAreaApi. Its callback either reports the error, shows the empty screen, or adds the page and
 * records pageIndex and hasNext. The footer's onLoadRequested asks for pageIndex + 1 while hasNext
 * holds. Rows are drawn by the nested ServiceDelegate, and openService routes a tap to a URL or to
 * the screen for the service's kind.
 */
package com.lansator.bst.biz.homepage.vipArea.areaService;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.adapterDelegate.delegate.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.product.vip.VIPAreaApi;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.expert.detail.ExpertDetailActivity;
import com.lansator.bst.biz.homepage.ai.detail.AIInfoActivity;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.model.vip.UserServiceListInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToolbarHelper;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * VIP专区-我的服务: the services the user holds (api/vip/getMyServiceList), page by page.
 */
public class VipAreaServiceActivity extends BaseActivity implements LoadStatusView.OnRetryListener,
        RefreshLayout.OnRefreshListener, LoadMoreDelegate.LoadMoreListener {
    private LoadStatusView statusView;
    private RefreshLayout refreshLayout;
    private LoadMoreDelegationAdapter adapter;
    private LoadMoreFooterView footerView;
    /**
     * Created in onCreate and released with disposeAll in onDestroy.
     */
    private VIPAreaApi api;
    /**
     * The last page that loaded. It changes only on success, so a failed page is asked for again:
     * if page 2 fails, pageIndex stays 1 and the next footer request asks for page 2.
     */
    private int pageIndex = 1;
    /**
     * false until a page loads, so a footer request that comes before then ends the list.
     */
    private boolean hasNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        new ToolbarHelper(this, (Toolbar) findViewById(R.id.tool_bar), true).setTitle("我的服务");
        statusView = new LoadStatusView.Builder(this).build();
        statusView.setOnRetryListener(this);
        // The status view wraps the list layout, and the result is added by hand to the activity's
        // container.
        View content = statusView.setContentById(R.layout.fragment_common_list);
        ((FrameLayout) findViewById(R.id.container_layout)).addView(content);
        refreshLayout = content.findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        RecyclerView listView = content.findViewById(R.id.list_rv);
        listView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LoadMoreDelegationAdapter(true, this);
        adapter.delegatesManager.addDelegate(new ServiceDelegate());
        listView.setAdapter(adapter);
        api = new VIPAreaApi(this);
        // The first page loads at once; later pages load only when the footer asks.
        loadPage(1);
    }

    @Override
    protected void onDestroy() {
        api.disposeAll();
        super.onDestroy();
    }

    private void loadPage(final int page) {
        Map<String, String> params = new HashMap<>();
        params.put("pageIndex", String.valueOf(page));
        // The page size is fixed, and the server's hasNext decides whether more pages remain.
        params.put("pageSize", "20");
        api.getUserServiceList(params, new ResponseCallback<UserServiceListInfo>() {
            @Override
            public void onResult(ApiResponse<UserServiceListInfo> response) {
                // Stops the pull-to-refresh spinner on every outcome, footer loads included.
                refreshLayout.setRefreshing(false);
                if (response.hasError()) {
                    // A failed first page takes over the screen and offers retry. A failed later
                    // page only marks the footer and keeps the earlier rows.
                    if (page == 1) {
                        statusView.showError(response.getMessage());
                    } else if (footerView != null) {
                        footerView.setStatus(LoadMoreFooterView.LoadState.ERROR);
                    }
                    return;
                }
                UserServiceListInfo info = response.getData();
                if (page == 1) {
                    // An empty first page shows the server's own empty tip and icon instead of the
                    // list, and leaves pageIndex and hasNext unchanged.
                    if (info.getList().isEmpty()) {
                        statusView.showEmptyWithImage(info.getNoListTips(), info.getNoListIcon());
                        return;
                    }
                    // The list is cleared only after a page-1 success, so the old rows stay on
                    // screen while a refresh is in flight or if it fails.
                    adapter.clearItems();
                }
                adapter.addItems(info.getList());
                statusView.showContent();
                // For example, loading page 3 sets pageIndex to 3, so the next footer request asks
                // for page 4.
                pageIndex = page;
                hasNext = info.isHasNext();
                if (footerView != null) {
                    // GONE hides the footer so it can fire again, and THE_END marks the last page.
                    footerView.setStatus(hasNext ? LoadMoreFooterView.LoadState.GONE : LoadMoreFooterView.LoadState.THE_END);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        loadPage(1);
    }

    @Override
    public void onRetry() {
        // Same as a refresh: reload from page 1.
        loadPage(1);
    }

    @Override
    public void onLoadRequested(RecyclerView recyclerView, LoadMoreFooterView view) {
        onLoadRequested(view);
    }

    @Override
    public void onLoadRequested(LoadMoreFooterView view) {
        // Kept so the callback can set the footer's state once the page answers.
        footerView = view;
        if (hasNext) {
            loadPage(pageIndex + 1);
        } else {
            footerView.setStatus(LoadMoreFooterView.LoadState.THE_END);
        }
    }

    /** Opens a service: its link when it has one, else the page of its kind. */
    private static void openService(Context context, UserServiceListInfo.ListEntity item) {
        // A URL, when present, wins over the kind. An item with no URL and an unmatched kind does
        // nothing when tapped.
        if (!TextUtils.isEmpty(item.getUrl())) {
            IntentUtils.openUrl(context, item.getUrl());
        } else if (UserServiceListInfo.KIND_AI.equals(item.getKind())) {
            context.startActivity(AIInfoActivity.newIntent(context, item.getId(), item.getAiType()));
        } else if (UserServiceListInfo.KIND_EXPERT.equals(item.getKind())) {
            context.startActivity(ExpertDetailActivity.newIntent(context, item.getId()));
        } else if (UserServiceListInfo.KIND_PRODUCT.equals(item.getKind())) {
            context.startActivity(BstProductDetailActivity.createIntentForProductId(context, item.getId()));
        }
    }

    /**
     * Static, so it holds no reference to the activity; the context for a click comes from the
     * clicked view.
     */
    static class ServiceDelegate extends AdapterDelegate<UserServiceListInfo.ListEntity, ServiceDelegate.Holder> {
        @Override
        public boolean isForViewType(@NonNull Object item) {
            return item instanceof UserServiceListInfo.ListEntity;
        }

        @Override
        public Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return new Holder(inflater.inflate(R.layout.item_vip_area_service, parent, false));
        }

        @Override
        public void onBindViewHolder(List<?> items, final UserServiceListInfo.ListEntity item, RecyclerView.Adapter adapter, Holder holder, int position) {
            ImageLoader.display(item.getImg(), holder.imgIv, R.drawable.shape_solid_gray);
            holder.titleTv.setText(item.getTitle());
            holder.descTv.setText(item.getDesc());
            // Set on every bind because holders are recycled; the final item is the one bound this
            // time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openService(v.getContext(), item);
                }
            });
        }

        static class Holder extends RecyclerView.ViewHolder {
            ImageView imgIv;
            TextView titleTv, descTv;

            Holder(View itemView) {
                super(itemView);
                imgIv = itemView.findViewById(R.id.img_iv);
                titleTv = itemView.findViewById(R.id.title_tv);
                descTv = itemView.findViewById(R.id.desc_tv);
            }
        }
    }
}
