/*
 * Shows one paged list of recommendation items for a single list type, fetched with
 * `ProductServerApi.loadTjMergeList` and supporting pull-to-refresh, a filter popup, a load-more
 * footer and item navigation. A single `params` map carries the type, page size, page index and
 * any filter values into every request. `pageIndex` and `hasNext` drive paging, and `requestSeq`
 * lets only the newest response touch the UI. `onCreate` must build `statusLayout` and the base
 * parameters before `onCreateView` uses that view as the root, and `setupViews` starts the first
 * load.
 */
package com.lansator.bst.biz.homepage.limitBuy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.adapterDelegate.delegate.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.homepage.home.itemDelegate.tjAnalysis.filter.HomeAnalysisFilterPopup;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.analysis.list.AnalysisListItemDelegate;
import com.lansator.bst.biz.product.analysis.list.GroupBuyInfoItemDelegate;
import com.lansator.bst.biz.product.analysis.pin.detail.GroupBuyTjDetailActivity;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.Refreshable;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.model.home.TjMergeInfo;
import com.lansator.sportsapp.model.home.TjMergeListInfo;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomeGroupBuyListFragment extends BaseFragment implements Refreshable, LoadStatusView.OnRetryListener, HomeAnalysisFilterPopup.OnFilterConfirmListener, LoadMoreDelegate.LoadMoreListener, AnalysisListItemDelegate.OnItemClickListener {

  /**
   * Request code that ties a detail screen's result back to `onActivityResult`.
   */
  private static final int REQUEST_CODE_GROUP_BUY = 0x111;

  private LoadStatusView statusLayout;
  private RecyclerView recyclerView;
  private LoadMoreDelegationAdapter adapter;

  /**
   * Reused for every request, so filter keys merged in `onConfirm` persist until a later filter
   * overwrites them.
   */
  private Map<String, Object> params = new FilterNullMap<>();

  private String listType;

  private ProductServerApi serverApi;

  /**
   * Next page to request: 1 replaces the list, higher values append to it.
   */
  private int pageIndex = 1;
  private boolean hasNext = false;

  private Refreshable.RefreshListener refreshCallback;

  private HomeAnalysisFilterPopup filterPopup;

  private LoadMoreFooterView footerView;
  /**
   * Incremented per request; each callback compares its captured value so only the latest
   * request's response is applied.
   */
  private int requestSeq;


  private void loadData() {
    params.put("pageIndex", String.valueOf(pageIndex));
    // Captured before the call, e.g. a refresh (seq 3) sent while page 2 (seq 2) is still in
    // flight makes the page-2 reply return early.
    final int seq = ++requestSeq;
    serverApi.loadTjMergeList(params, new ResponseCallback<TjMergeListInfo>() {
      @Override
      public void onResult(ApiResponse<TjMergeListInfo> response) {
        if (seq != requestSeq) {
          return;
        }
        stopRefreshing();
        if (response.hasError()) {
          // A first-page failure switches the whole view to the error state, whose retry reloads
          // the same page; later pages mark the footer instead, falling back to a toast only if no
          // footer was captured yet.
          if (pageIndex == 1) {
            statusLayout.showError();
          } else if (footerView != null) {
            footerView.setStatus(LoadMoreFooterView.LoadState.ERROR);
          } else {
            ToastUtil.getInstance(getContext()).showToast(response.getMessage());
          }
        } else {
          TjMergeListInfo info = response.getData();
          List<TjListItem> list = info.getList();
          if (pageIndex == 1) {
            // Returns before `hasNext` and the footer are updated, leaving the empty state in
            // front of the list.
            if (list.isEmpty()) {
              statusLayout.showEmptyWithText("暂无相关数据");
              return;
            }
            // Cleared only for page 1, so a refresh or filter replaces the rows while later pages
            // append.
            adapter.clearItems();
          }
          statusLayout.showContent();
          adapter.addItems(buildItems(list));

          hasNext = info.hasNext();
          if (hasNext) {
            // Advanced only when more pages exist, e.g. page 2 reporting a next page sets
            // `pageIndex` to 3, while the last page keeps its index.
            pageIndex++;
          }
          if (footerView != null) {
            footerView.setStatus(hasNext ? LoadMoreFooterView.LoadState.GONE : LoadMoreFooterView.LoadState.THE_END);
          }
        }
      }
    });
  }

  /**
   * Skips the network call when the previous page reported no more data.
   */
  private void loadMore() {
    if (hasNext) {
      loadData();
    } else {
      footerView.setStatus(LoadMoreFooterView.LoadState.THE_END);
    }
  }

  /**
   * Flattens each item into its own row, then its merge entries, then an 8 dp spacer, e.g. an item
   * with two merge entries yields four adapter rows.
   */
  private List<Object> buildItems(List<TjListItem> items) {
    List<Object> objects = new ArrayList<>();
    for (TjListItem item : items) {
      objects.add(item);
      List<TjMergeInfo> list = item.getMerge();
      if (!list.isEmpty()) {
        objects.addAll(list);
      }
      objects.add(new SpaceItemDelegate.SpaceData(DensityUtil.dip2px(getContext(), 8.0F), 0));
    }
    return objects;
  }

  /**
   * The type is stored in the arguments and read back in `onCreate`.
   */
  public static HomeGroupBuyListFragment newInstance(String type) {
    Bundle args = new Bundle();
    args.putString("type", type);

    HomeGroupBuyListFragment fragment = new HomeGroupBuyListFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void setupViews() {
    super.setupViews();
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    // This fragment receives the adapter's load-more requests, which carry the footer used for
    // paging status.
    adapter = new LoadMoreDelegationAdapter(true, this);
    AnalysisListItemDelegate delegate = new AnalysisListItemDelegate();
    delegate.setListener(this);
    GroupBuyInfoItemDelegate groupBuyDelegate = new GroupBuyInfoItemDelegate();
    adapter.delegatesManager.addDelegate(delegate);
    adapter.delegatesManager.addDelegate(groupBuyDelegate);
    adapter.delegatesManager.addDelegate(new SpaceItemDelegate());
    recyclerView.setAdapter(adapter);
    loadData();
  }

  public void showFilter() {
    if (filterPopup == null) {
      // Created once and reused, so later openings show the same popup instance.
      filterPopup = new HomeAnalysisFilterPopup(getContext(), listType, "0", "1");
      filterPopup.setListener(this);
    }
    filterPopup.showAt(recyclerView);
  }

  @Override
  public boolean canPullToRefresh() {
    // 是否滚动到顶部
    return !recyclerView.canScrollVertically(-1);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a successful result from the screen opened for status "0" items reloads the list from
    // page 1.
    if (requestCode == REQUEST_CODE_GROUP_BUY && resultCode == Activity.RESULT_OK) {
      refreshData();
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Built here because `onCreateView` inflates the list layout through this view.
    statusLayout = new LoadStatusView.Builder(getContext()).build();
    statusLayout.setOnRetryListener(this);
    if (getArguments() != null) {
      listType = getArguments().getString("type", "");
      params.put("type", listType);
    }
    serverApi = new ProductServerApi(getContext());

    params.put("pageSize", "20");


  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // The list layout is set as the status view's content, and the list is looked up inside it.
    View layout = statusLayout.setContentById(R.layout.fragment_list_only);
    recyclerView = layout.findViewById(R.id.list_rv);
    return layout;
  }

  @Override
  public void refreshData() {
    // Resets to the first page so the response clears and replaces the current rows.
    pageIndex = 1;
    statusLayout.showLoading();
    loadData();
  }

  @Override
  public void stopRefreshing() {
    // Lets the parent container hide its refresh indicator once any non-stale response arrives.
    if (refreshCallback != null) {
      refreshCallback.onRefresh2();
    }
  }

  @Override
  public void onRetry() {
    // Retries with the current `pageIndex`, which is 1 after a first-page failure.
    loadData();
  }

  @Override
  public void onConfirm(HomeAnalysisFilterPopup popup, Map<String, Object> params, String type) {
    popup.dismiss();
    // Merges rather than replaces, so keys absent from the new selection keep their earlier
    // values.
    this.params.putAll(params);
    refreshData();
  }

  @Override
  public void setRefreshListener(@Nullable RefreshListener listener) {
    refreshCallback = listener;
  }

  @Override
  public void onLoadRequested(RecyclerView parent, LoadMoreFooterView footerView) {
    // Kept so that `loadData` can report error, end or hidden states on this footer.
    this.footerView = footerView;
    loadMore();
  }

  @Override
  public void onLoadRequested(LoadMoreFooterView footerView) {
    this.footerView = footerView;
    loadMore();
  }

  @Override
  public void onItemClick(TjListItem item, int position) {
    // Status "0" items open a detail screen for result so a change there refreshes the list;
    // others open the analysis detail with no result.
    if (TextUtils.equals(item.getStatus(), "0")) {
      Intent intent = GroupBuyTjDetailActivity.newIntent(getContext(), item.getId());
      startActivityForResult(intent, REQUEST_CODE_GROUP_BUY);
    } else {
      Intent intent = AnalysisDetailActivity.createIntent(getContext(), item.getId());
      startActivity(intent);
    }
  }
}
