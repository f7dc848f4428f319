/*
 * Shows the carefree packages as a list that can be pulled to refresh and retried after an error;
 * tapping a package opens its detail screen. onCreate sets the toolbar title, wraps the list
 * layout in a LoadStatusView, registers one row delegate and starts the first load. loadPackages
 * is the only request path. The first load and onRetry show the full-screen loading state first,
 * while onRefresh keeps the current rows and relies on the pull indicator. Each response switches
 * the status view to error, empty or content, and only the content case hands rows to the adapter.
 */
package com.lansator.bst.biz.product.carefree;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.otherDetail.PackageDetailActivity;
import com.lansator.bst.model.product.CarefreePackageInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bst.util.IntentExtraReader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToolbarHelper;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;

/**
 * 无忧套餐列表（路由 1600）：点击套餐打开套餐详情
 */
public class ProductCarefreeActivity extends BaseActivity implements LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener {
    /**
     * Intent extra key for the toolbar title, also used as the key when reading group data, so
     * both launch paths share it.
     */
    public static final String EXTRA_TITLE = "title";

    private LoadStatusView statusView;
    private RefreshLayout refreshLayout;
    private LoadMoreDelegationAdapter adapter;
    private ProductServerApi api;

    /**
     * Launch intent for callers that already know the title; launches that carry group data get
     * the title through the reader in onCreate.
     */
    public static Intent newIntent(Context context, String title) {
        return new Intent(context, ProductCarefreeActivity.class).putExtra(EXTRA_TITLE, title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        // The plain extra is read first and then passed as the default when group data is present,
        // so group data decides the title only when the reader holds it.
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        IntentExtraReader reader = new IntentExtraReader(getIntent());
        if (reader.hasGroupData()) {
            title = reader.getString(EXTRA_TITLE, title);
        }
        new ToolbarHelper(this, (Toolbar) findViewById(R.id.tool_bar), true).setTitle(title);

        // The status view owns the list layout: the content is inflated through it and then added
        // to the container, so later status calls act on that same inflated content.
        statusView = new LoadStatusView.Builder(this).build();
        statusView.setOnRetryListener(this);
        View content = statusView.setContentById(R.layout.fragment_common_list);
        ((FrameLayout) findViewById(R.id.container_layout)).addView(content);
        // The refresh layout and the list are looked up inside the inflated content, because they
        // belong to fragment_common_list and not to the activity layout.
        refreshLayout = content.findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        RecyclerView listRv = content.findViewById(R.id.list_rv);
        listRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LoadMoreDelegationAdapter(false, null);
        // Package rows are the only row type, so every item given to setItems must be a
        // CarefreePackageInfo.ListEntity.
        adapter.delegatesManager.addDelegate(new PackageDelegate());
        listRv.setAdapter(adapter);

        // Created once and reused by every load, retry and refresh.
        api = new ProductServerApi(this);
        // Only the first request shows the full-screen loading state; onRefresh skips this step.
        statusView.showLoading();
        loadPackages();
    }

    private void loadPackages() {
        api.loadCarefreePackage(new ResponseCallback<CarefreePackageInfo>() {
            @Override
            public void onResult(ApiResponse<CarefreePackageInfo> response) {
                // Cleared on every outcome, so the pull-to-refresh spinner stops whether or not
                // the load succeeded.
                refreshLayout.setRefreshing(false);
                // A missing list counts as a failure and shows the error view, from which onRetry
                // starts again. An empty list is a valid answer and shows the empty view instead.
                if (response.hasError() || response.getData().getList() == null) {
                    statusView.showError();
                } else if (response.getData().getList().isEmpty()) {
                    statusView.showEmpty();
                } else {
                    statusView.showContent();
                    adapter.setItems(response.getData().getList());
                }
            }
        });
    }

    @Override
    public void onRetry() {
        statusView.showLoading();
        loadPackages();
    }

    @Override
    public void onRefresh() {
        loadPackages();
    }

    /**
     * Draws one package row and opens that package's detail on tap.
     */
    static class PackageDelegate extends AdapterDelegate<CarefreePackageInfo.ListEntity, PackageHolder> {

        @Override
        public boolean isForViewType(@NonNull Object item) {
            return item instanceof CarefreePackageInfo.ListEntity;
        }

        @Override
        public PackageHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return new PackageHolder(inflater.inflate(R.layout.item_product_carefree_package, parent, false));
        }

        @Override
        public void onBindViewHolder(List<?> items, final CarefreePackageInfo.ListEntity item, RecyclerView.Adapter adapter, PackageHolder holder, int position) {
            Context context = holder.itemView.getContext();
            ImageLoader.display(item.getIcon(), holder.iconIv, R.drawable.shape_solid_gray);
            holder.titleTv.setText(item.getTitle());
            holder.summaryTv.setText(item.getSummarySp(context));
            holder.winRateTv.setText(item.getWinRateSp(context));
            holder.dayInfoTv.setText(item.getDayInfoSp(context));
            holder.descTv.setText(item.getDescSp(context));
            holder.priceTv.setText(item.isIsBuy() ? "已购买" : context.getString(R.string.global_price_unit, item.getPrice()));
            holder.oriPriceTv.setText(item.getOriPrice());
            // The listener is set on every bind because holders are recycled. It captures this
            // item, so a reused row opens the package it now shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.getContext().startActivity(PackageDetailActivity.createIntent(v.getContext(), item.getGroupId()));
                }
            });
        }
    }

    /**
     * Looks up the row's views once per holder, so binding needs no further findViewById calls.
     */
    static class PackageHolder extends RecyclerView.ViewHolder {
        ImageView iconIv;
        TextView titleTv, summaryTv, winRateTv, dayInfoTv, descTv, priceTv, oriPriceTv;

        PackageHolder(View v) {
            super(v);
            iconIv = v.findViewById(R.id.icon_iv);
            titleTv = v.findViewById(R.id.title_tv);
            summaryTv = v.findViewById(R.id.summary_tv);
            winRateTv = v.findViewById(R.id.win_rate_tv);
            dayInfoTv = v.findViewById(R.id.day_info_tv);
            descTv = v.findViewById(R.id.desc_tv);
            priceTv = v.findViewById(R.id.price_tv);
            oriPriceTv = v.findViewById(R.id.ori_price_tv);
        }
    }
}
