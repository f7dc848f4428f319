/*
 * Shows a paged feed of column entries from the news list API, with live chat room items placed
 * above them on the first page. loadList sends lastId as the paging cursor. An empty lastId marks
 * a first-page load: it clears the adapter, triggers loadOnline and sends failures to the
 * full-screen status view, while later pages report through the load-more footer.
 * groupByDisplayModel and buildOnlineItems turn server entries into the mixed item list that the
 * delegates registered in initView render. onCreate must run before onCreateView and initView,
 * because it builds statusLayout, the API objects and the request params they use.
 */
package com.lansator.bst.biz.message.dk.video;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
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
import com.lansator.bst.api.homepage.news.NewsListApi;
import com.lansator.bst.api.message.MessageServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.dk.dkOnline.itemDelegate.DKOnlineFocusDelegate;
import com.lansator.bst.biz.dk.dkOnline.itemDelegate.DkOnlineAdItemDelegate;
import com.lansator.bst.biz.dk.dkOnline.itemDelegate.DkOnlineGridParentItemDelegate;
import com.lansator.bst.biz.dk.dkOnline.itemDelegate.DkOnlineImageItemDelegate;
import com.lansator.bst.biz.dk.dkOnline.itemDelegate.DkOnlineItemDelegate;
import com.lansator.bst.biz.dk.dkOnline.itemDelegate.DkOnlineListGridParentItemDelegate;
import com.lansator.bst.biz.dk.dkOnline.itemDelegate.DkOnlineTitleItemDelegate;
import com.lansator.bst.biz.homepage.video.HomeVideoBigDelegate;
import com.lansator.bst.biz.homepage.video.HomeVideoDoubleDelegate;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.dklive.DkOnline;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MessageDkVideoFragment extends BaseFragment implements LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener, LoadMoreDelegate.LoadMoreListener {

    private LoadStatusView statusLayout;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    /**
     * Paging cursor: empty means the next loadList fetches the first page; after a page with more
     * data, it holds the id of that page's last raw entry.
     */
    private String lastId = "";
    /**
     * Footer handed over by the adapter on each load-more request; it stays null until the first
     * such request, so loadList checks it before use.
     */
    private LoadMoreFooterView footerView;
    private LoadMoreDelegationAdapter adapter;

    private Map<String, String> params;
    /**
     * Set from the last successful page; loadMore only requests another page while it is true.
     */
    private boolean hasNext;
    private NewsListApi newsListApi;
    private MessageServerApi messageServerApi;

    /**
     * Each call copies lastId into params, so resetting lastId before calling is enough to restart
     * from the first page.
     */
    private void loadList() {
        params.put("lastId", lastId);
        newsListApi.loadColumnList(params, new ResponseCallback<ColumnListInfo>() {
            @Override
            public void onResult(@NonNull ApiResponse<ColumnListInfo> response) {
                // Stops the pull-to-refresh spinner on both success and failure.
                refreshLayout.setRefreshing(false);
                if (response.hasError()) {
                    // A failed first page replaces the whole list with the error view, whose retry
                    // calls onRetry; a failed later page keeps the loaded items and marks the
                    // footer, or shows a toast if no footer has been handed over yet.
                    if (TextUtils.isEmpty(lastId))
                        statusLayout.showError();
                    else {
                        if (footerView != null)
                            footerView.setStatus(LoadMoreFooterView.LoadState.ERROR);
                        else
                            ToastUtil.getInstance(getContext()).show(response.getMessage());
                    }
                    return;
                }
                ColumnListInfo mInfo = response.getData();
                List<ColumnListInfo.ListEntity> columns = mInfo.getList();
                // Checked before lastId is updated below, so it still tells whether this response
                // is a first page.
                if (TextUtils.isEmpty(lastId)) {// 第一次刷新
                    // An empty first page shows the no-data state and leaves the old items, cursor
                    // and hasNext untouched.
                    if (columns.isEmpty()) {
                        statusLayout.showError("暂无数据");
                        return;
                    }
                    // Old items are cleared only once a non-empty first page has arrived, so a
                    // failed refresh keeps showing the previous list.
                    adapter.clearItems();
                }
                statusLayout.showContent();
                adapter.addItems(groupByDisplayModel(columns));

                // Live rooms are requested only with a first page, after its columns have been
                // added, and they are inserted at the top when they arrive.
                if (TextUtils.isEmpty(lastId)) {
                    loadOnline();
                }

                hasNext = mInfo.hasNext();
                if (hasNext)
                    lastId = columns.get(columns.size() - 1).getId();
                if (footerView != null) {
                    // GONE hides the footer until the next load-more request; THE_END stays once
                    // no pages are left.
                    footerView.setStatus(hasNext ? LoadMoreFooterView.LoadState.GONE : LoadMoreFooterView.LoadState.THE_END);
                }
            }
        });
    }

    private void loadOnline() {
        // Failures are ignored here, so the column list stays as it is without a live section.
        messageServerApi.getLiveChatRoomList(new ResponseCallback<List<DkOnline>>() {
            @Override
            public void onResult(@NonNull ApiResponse<List<DkOnline>> response) {
                if (!response.hasError()) {
                    statusLayout.showContent();
                    List<DkOnline> list = response.getData();

                    List<Object> items = buildOnlineItems(list);
                    // Index 0 puts the whole live section above the columns already added by
                    // loadList.
                    adapter.addItems(0, items);
                }
            }
        });
    }

    /**
     * Called only from onLoadRequested, which stores footerView first, so footerView is set here.
     */
    private void loadMore() {
        if (hasNext) {
            footerView.setStatus(LoadMoreFooterView.LoadState.LOADING);
            loadList();
        } else {
            footerView.setStatus(LoadMoreFooterView.LoadState.THE_END);
        }
    }


    /**
     * 根据展示的样式进行分类找到连续展示的样式进行标识：之后会用此标识判断样式选择使用拼接布局模式
     */
    private List<Object> groupByDisplayModel(List<ColumnListInfo.ListEntity> data) {
        // Column-model entries are paired into two-element lists, any other entry is added as is,
        // and a leftover single column ends the result as a one-element list. The pairing does not
        // reset at other entries: for C1, X, C2, C3, with C marking MODEL_COLUMN, the result is X,
        // [C1, C2], [C3]. Each page is grouped separately, so a pair never spans two pages.
        List<Object> result = new ArrayList<>();
        List<ColumnListInfo.ListEntity> group = new ArrayList<>();
        for (ColumnListInfo.ListEntity d : data) {
            if (TextUtils.equals(d.getDisplaymodel(), ColumnListInfo.MODEL_COLUMN)) {
                group.add(d);
                if (group.size() > 1) {
                    result.add(group);
                    group = new ArrayList<>();
                }
            } else {
                result.add(d);
            }
        }
        if (!group.isEmpty()) {
            result.add(group);
        }
        return result;
    }

    private List<Object> buildOnlineItems(List<DkOnline> data) {
        // A 10dp spacer in the background color closes each expanded entry; its height is rounded
        // to whole pixels.
        final int spaceHeight = Math.round(ViewSizeUtil.dipToPx(getContext(), 10));
        final int spaceColor = ResourcesCompat.getColor(getResources(), R.color.tongyong_bg, null);

        List<Object> items = new ArrayList<>();
        items.clear();

        // Live and focus entries are added whole; any other entry is expanded into its rooms, and
        // it produces no items if its room list is null or empty.
        for (DkOnline mBean : data) {

            if (mBean.isLive()) {
                items.add(mBean);
                continue;
            }

            if (mBean.isFocus()) {
                List<HomePageBean.ChatRoomsBean> list = mBean.getList();
                if (list == null) continue;
                for (HomePageBean.ChatRoomsBean b : list) {
                    // Focus entries get every child marked with style 99 before the entry is added
                    // whole; an entry without a list is skipped.
                    b.setShowStyle(99);
                }
                items.add(mBean);
                continue;
            }

            List<HomePageBean.ChatRoomsBean> list = mBean.getList();
            if (list != null && !list.isEmpty()) {

                List<HomePageBean.ChatRoomsBean> temp = new ArrayList<>();
                temp.clear();

                // Consecutive rooms with showType "2" are collected and added as one new DkOnline
                // carrying the parent's type; every other room is added alone, followed by a 1px
                // gray divider. For show types 2, 2, 1, 2 the output is a DkOnline of rooms 1 and
                // 2, room 3, a divider, a DkOnline of room 4, and the 10dp spacer.
                for (HomePageBean.ChatRoomsBean b : list) {

                    String showType = b.getShowType();
                    if ("2".equals(showType)) {
                        temp.add(b);
                    } else {
                        if (temp.size() > 0) {
                            DkOnline dkOnline = new DkOnline();
                            // A copy is needed because temp is cleared and refilled for the next
                            // run of type "2" rooms.
                            List<HomePageBean.ChatRoomsBean> tempList = new ArrayList<>();
                            tempList.clear();
                            for (HomePageBean.ChatRoomsBean chatRoomsBean : temp) {
                                tempList.add(chatRoomsBean);
                            }
                            temp.clear();
                            dkOnline.setList(tempList);
                            dkOnline.setType(mBean.getType());
                            items.add(dkOnline);

                            items.add(b);
                            items.add(new SpaceItemDelegate.SpaceData(1, ContextCompat.getColor(getContext(), R.color.gray4)));
                            continue;
                        }

                        items.add(b);
                        items.add(new SpaceItemDelegate.SpaceData(1, ContextCompat.getColor(getContext(), R.color.gray4)));
                    }
                }

                // Rooms of type "2" that end the list are flushed here the same way, before the
                // 10dp section spacer is added after them.
                if (temp.size() > 0) {
                    DkOnline dkOnline = new DkOnline();
                    // temp is not used again for this parent, so it is handed over without a copy.
                    dkOnline.setList(temp);
                    dkOnline.setType(mBean.getType());
                    items.add(dkOnline);
                }
                items.add(new SpaceItemDelegate.SpaceData(spaceHeight, spaceColor));
            }

        }

        return items;
    }

    @Override
    public void initView() {
        super.initView();
        refreshLayout.setOnRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // Adds an 8dp divider between items.
        recyclerView.addItemDecoration(DividerUtil.createDivider(getContext(), DensityUtil.dip2px(getContext(), 8), 0));
        if (getActivity() != null) {
            int p = DensityUtil.dip2px(getContext(), 8);
            // Top padding with clipToPadding off leaves 8dp above the first item, and that space
            // scrolls away with the list.
            recyclerView.setPadding(0, p, 0, 0);
            recyclerView.setClipToPadding(false);
        }

        // true enables the load-more footer with this fragment as listener, which leads to
        // onLoadRequested.
        adapter = new LoadMoreDelegationAdapter(true, this);
        // Every item built by groupByDisplayModel and buildOnlineItems needs a matching delegate
        // in this set to be drawn.
        adapter.delegatesManager.addDelegate(new HomeVideoBigDelegate());//视频
        adapter.delegatesManager.addDelegate(new HomeVideoDoubleDelegate());//视频
        adapter.delegatesManager.addDelegate(new DkOnlineItemDelegate(getContext(), false));//德彩在线
        adapter.delegatesManager.addDelegate(new DkOnlineTitleItemDelegate(getContext()));//德彩title
        adapter.delegatesManager.addDelegate(new DkOnlineGridParentItemDelegate());
        adapter.delegatesManager.addDelegate(new DKOnlineFocusDelegate());
        adapter.delegatesManager.addDelegate(new DkOnlineListGridParentItemDelegate());
        adapter.delegatesManager.addDelegate(new DkOnlineImageItemDelegate(getContext()));
        adapter.delegatesManager.addDelegate(new SpaceItemDelegate());
        adapter.delegatesManager.addDelegate(new DkOnlineAdItemDelegate());

        recyclerView.setAdapter(adapter);

        // The first request goes out with the empty lastId, so it is handled as a first page.
        loadList();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // statusLayout is created here because onCreateView wraps the layout in it; retry on its
        // error view calls onRetry.
        statusLayout = new LoadStatusView.Builder(getContext()).build();
        statusLayout.setOnRetryListener(this);

        newsListApi = new NewsListApi(getContext());
        messageServerApi = new MessageServerApi(getContext());

        // 第一次需要清空lastId
        params = new FilterNullMap<>();
        // Requests 8 entries per page.
        params.put("num", "8");
        params.put("lastId", "");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The returned view is the status container holding fragment_common_list, so showError and
        // showContent switch what the fragment displays.
        View contentView = statusLayout.setContentById(R.layout.fragment_common_list);
        refreshLayout = contentView.findViewById(R.id.refresh_layout);
        recyclerView = contentView.findViewById(R.id.list_rv);
        return contentView;
    }

    @Override
    public void onRefresh() {
        // Clearing the cursor makes loadList treat the reply as a first page, so items are
        // replaced and live rooms are reloaded.
        lastId = "";
        loadList();
    }

    @Override
    public void onRetry() {
        // Same reset as onRefresh, reached from the error view's retry.
        lastId = "";
        loadList();
    }

    @Override
    public void onLoadRequested(RecyclerView rv, LoadMoreFooterView footerView) {
        // Both overloads store the footer so that loadList can report paging state on it.
        this.footerView = footerView;
        loadMore();
    }

    @Override
    public void onLoadRequested(LoadMoreFooterView footerView) {
        this.footerView = footerView;
        loadMore();
    }
}
