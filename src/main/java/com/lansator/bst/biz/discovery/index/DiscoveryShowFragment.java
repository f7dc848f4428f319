/*
 * Builds a pull-to-refresh, load-more discovery feed in two stages. First a chat-room list from
 * DiscoveryServerApi replaces the adapter's items; then pages of shows, keyed by lastId, are
 * appended after it. onViewReady wires the list and its delegates and triggers the first refresh.
 * Refresh and retry reset lastId and run both stages, while the load-more footer requests further
 * show pages only while hasNext holds. The noData flag, set by the chat-room stage, decides
 * whether a failed or empty show load takes over the whole screen or only marks the footer.
 */
package com.lansator.bst.biz.discovery.index;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.adapterDelegate.delegate.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.discovery.DiscoveryServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.discovery.index.item.ColoredTitleItemDelegate;
import com.lansator.bst.biz.discovery.index.item.DiscoveryShowDkSingleItemDelegate;
import com.lansator.bst.biz.discovery.index.item.DiscoveryShowNormalItemDelegate;
import com.lansator.bst.biz.discovery.index.item.DkDoubleItemDelegate;
import com.lansator.bst.biz.discovery.index.item.NewsDoubleItemDelegate;
import com.lansator.bst.biz.discovery.index.item.TitleItemDelegate;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.model.discovery.DiscoveryShowDkListInfo;
import com.lansator.bst.model.discovery.DiscoveryShowInfo;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryShowFragment extends BaseFragment implements LoadStatusView.OnRetryListener,
        RefreshLayout.OnRefreshListener, LoadMoreDelegate.LoadMoreListener {
    /**
     * Created in onCreate because onCreateView asks it for the root view; it switches the screen
     * between content and error states.
     */
    private LoadStatusView loadingHelper;
    private DiscoveryServerApi api;

    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LoadMoreDelegationAdapter adapter;
    /**
     * Kept from the latest load request so later show responses can update it; it stays null until
     * the first request, hence the null checks in loadShows.
     */
    private LoadMoreFooterView loadMoreFooter;
    /**
     * Set by each successful show page and false until the first one, so an earlier load-more only
     * shows the end state.
     */
    private boolean hasNext = false;
    /**
     * Paging cursor for shows: empty for the first page, then the last id returned by the server.
     */
    private String lastId;
    /**
     * True when the latest chat-room list was empty, meaning the screen has nothing but what the
     * shows add.
     */
    boolean noData;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingHelper = new LoadStatusView.Builder(getContext()).build();
        loadingHelper.setOnRetryListener(this);
        api = new DiscoveryServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // setContentById builds the root around fragment_common_list, so the refresh layout and
        // the list are looked up inside it.
        View root = loadingHelper.setContentById(R.layout.fragment_common_list);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        recyclerView = root.findViewById(R.id.list_rv);

        return root;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (getContext() != null) {
            recyclerView.addItemDecoration(DividerUtil.createDivider(getContext(),
                    AbViewUtil.dip2px(getContext(), 8),
                    0));
            // Adds 8 dp of top padding with clipToPadding off, so items scroll through the padded
            // area rather than being cut at it.
            int padding = AbViewUtil.dip2px(getContext(), 8);
            recyclerView.setPadding(0, padding, 0, 0);
            recyclerView.setClipToPadding(false);
        }
        // This fragment is passed as the load-more listener, so the adapter's onLoadRequested
        // callbacks drive show paging.
        adapter = new LoadMoreDelegationAdapter(true, this);
        adapter.delegatesManager.addDelegate(new NewsDoubleItemDelegate());
        adapter.delegatesManager.addDelegate(new DiscoveryShowNormalItemDelegate());
        adapter.delegatesManager.addDelegate(new ColoredTitleItemDelegate());
        adapter.delegatesManager.addDelegate(new DiscoveryShowDkSingleItemDelegate(getContext()));
        adapter.delegatesManager.addDelegate(new DkDoubleItemDelegate());
        adapter.delegatesManager.addDelegate(new TitleItemDelegate());
        adapter.delegatesManager.addDelegate(new SpaceItemDelegate());
        recyclerView.setAdapter(adapter);
        // The first load goes through onRefresh, so it resets lastId just as a user refresh does.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        lastId = "";
        loadDkList();
    }

    @Override
    public void onRetry() {
        onRefresh();
    }

    private void loadDkList() {
        api.loadChatRoomList(new ResponseCallback<DiscoveryShowDkListInfo>() {
            @Override
            public void onResult(ApiResponse<DiscoveryShowDkListInfo> response) {
                // A chat-room failure shows the error screen and skips the show stage entirely.
                if (response.hasError()) {
                    loadingHelper.showError();
                } else {
                    DiscoveryShowDkListInfo info = response.getData();
                    // An empty chat-room list clears the old items; the show load still runs either
                    // way.
                    if (info.getList().isEmpty()) {
                        adapter.clearItems();
                        noData = true;
                    } else {
                        addDkList(info);
                        noData = false;
                        loadingHelper.showContent();
                    }
                    // Shows load only after the chat rooms because the chat-room stage replaces
                    // the items that addShows then appends to.
                    loadShows();
                }
            }
        });
    }

    /**
     * Puts the info object first, then the entries in order, with double-type entries collected
     * into lists of at most two. A group is placed only when a third double arrives or the loop
     * ends, so D1, D2, D3, S, D4 becomes info, [D1, D2], S, [D3, D4].
     */
    private void addDkList(DiscoveryShowDkListInfo info) {
        List<Object> source = new ArrayList<>();
        List<DiscoveryShowDkListInfo.ListEntity> list = info.getList();
        source.add(info);
        // entries of show type "2" are grouped in pairs
        List<DiscoveryShowDkListInfo.ListEntity> dk = new ArrayList<>();
        for (DiscoveryShowDkListInfo.ListEntity e : list) {
            if (TextUtils.equals(e.getShowType(), DiscoveryShowDkListInfo.SHOW_TYPE_DOUBLE)) {
                if (dk.size() < 2) {
                    dk.add(e);
                } else {
                    source.add(dk);
                    dk = new ArrayList<>();
                    dk.add(e);
                }
            } else {
                source.add(e);
            }
        }
        // Flushes the last group, which may hold a single entry.
        if (!dk.isEmpty()) {
            source.add(dk);
        }
        adapter.setItems(source);
    }

    private void loadShows() {
        api.loadShow(lastId, new ResponseCallback<DiscoveryShowInfo>() {
            @Override
            public void onResult(ApiResponse<DiscoveryShowInfo> response) {
                // Every show response ends the refresh spinner, whether it succeeded or failed.
                refreshLayout.setRefreshing(false);
                if (response.hasError()) {
                    // With no chat rooms there is nothing on screen to keep, so the error fills
                    // the view; otherwise only the footer shows it, if one has been handed over.
                    if (noData) {
                        loadingHelper.showError();
                    } else if (loadMoreFooter != null) {
                        loadMoreFooter.setStatus(LoadMoreFooterView.LoadState.ERROR);
                    }
                } else {
                    DiscoveryShowInfo info = response.getData();
                    // The empty-state message appears only when both stages came back empty;
                    // otherwise the page, even an empty one, is appended and the cursor moves on.
                    if (info.getList().isEmpty() && noData) {
                        loadingHelper.showError("暂无相关数据");
                    } else {
                        loadingHelper.showContent();
                        addShows(info);
                        lastId = info.getLastId();
                        hasNext = info.isHasNext();
                        if (loadMoreFooter != null) {
                            // GONE while more pages exist, THE_END on the last one.
                            loadMoreFooter.setStatus(hasNext ? LoadMoreFooterView.LoadState.GONE : LoadMoreFooterView.LoadState.THE_END);
                        }
                    }
                }
            }
        });
    }

    /**
     * Turns each show group into its header followed by its news, dropping any group without news,
     * header included; news of double-display groups is split into small lists, and other groups
     * add their news one by one.
     */
    private void addShows(DiscoveryShowInfo info) {
        List<Object> source = new ArrayList<>();
        for (DiscoveryShowInfo.ListEntity l : info.getList()) {
            List<?> news = l.getNews();
            if (!news.isEmpty()) {
                source.add(l);
                if (TextUtils.equals(DiscoveryShowInfo.DP_TYPE_DOUBLE, l.getDisplayType())) {
                    // news shown in rows of two, an odd last one alone
                    int size = news.size();
                    // Rounds the row count up: 5 news give (5 + 1) / 2 = 3 rows, [0, 1], [2, 3]
                    // and [4].
                    int d = (size + 1) / 2;
                    for (int i = 0; i < d; i++) {
                        List<Object> sub = new ArrayList<>();
                        sub.add(news.get(2 * i));
                        if (2 * i + 1 < size) {
                            sub.add(news.get(2 * i + 1));
                        }
                        source.add(sub);
                    }
                } else {
                    source.addAll(news);
                }
            }
        }
        // Appends, so pages accumulate; only loadDkList replaces the whole list.
        adapter.addItems(source);
    }

    /**
     * When there is no next page, the footer is set to the end state instead of sending a request;
     * both callers assign loadMoreFooter before calling this.
     */
    private void loadNextPage() {
        if (hasNext) {
            loadShows();
        } else {
            loadMoreFooter.setStatus(LoadMoreFooterView.LoadState.THE_END);
        }
    }

    @Override
    public void onLoadRequested(RecyclerView recyclerView, LoadMoreFooterView loadMoreFooterView) {
        loadMoreFooter = loadMoreFooterView;
        loadNextPage();
    }

    @Override
    public void onLoadRequested(LoadMoreFooterView loadMoreFooterView) {
        loadMoreFooter = loadMoreFooterView;
        loadNextPage();
    }
}
