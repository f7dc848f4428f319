/*
 * Shows an advance-service group's detail as one RecyclerView list and acts as the view side of
 * AdvanceServiceContract. onCreate reads groupId and type from the arguments and builds the
 * presenter and GroupTools. onCreateView wraps the list layout in a LoadStatusView, and lazyLoad
 * registers the row delegates and calls presenter.start. The presenter answers through showDetail,
 * which rebuilds the rows, and through showHistoryList, which appends paged history and records
 * hasMore. Refresh, retry, a finished purchase, a successful SMS-push toggle or an OK result from
 * the analysis screen all restart the presenter, and purchase, remind, attention and push actions
 * first check login.
 */
package com.lansator.bst.biz.product.group;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.adapterDelegate.delegate.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.api.ApiResponse;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.analysis.list.AnalysisListItemDelegate;
import com.lansator.bst.biz.product.group.delegate.AdvanceServiceAudioTitleDelegate;
import com.lansator.bst.biz.product.group.delegate.AdvanceServiceHisTimesDelegate;
import com.lansator.bst.biz.product.group.delegate.AdvanceServiceTitleDelegate;
import com.lansator.bst.biz.product.group.delegate.GroupActionListener;
import com.lansator.bst.biz.product.group.delegate.AdvanceServiceHeaderDelegate;
import com.lansator.bst.biz.product.group.delegate.NewTjTitleDelegate;
import com.lansator.bst.biz.product.group.media.DetailMediaDelegate;
import com.lansator.bst.biz.product.group.times.AdvanceServiceTimesActivity;
import com.lansator.bst.common.itemDelegate.CommonEmptyItemDelegate;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bst.model.product.advance.AdvanceServiceDetailInfo;
import com.lansator.bst.model.product.advance.AdvanceServiceGroupItem;
import com.lansator.bst.model.product.advance.AdvanceServiceHisTimes;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.mediaplayer.IjkVideoPlayer;
import com.lansator.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class AdvanceServiceDetailFragment extends BaseFragment implements LoadStatusView.OnRetryListener,
        RefreshLayout.OnRefreshListener, AdvanceServiceContract.View, AnalysisListItemDelegate.OnItemClickListener,
        LoadMoreDelegate.LoadMoreListener, GroupActionListener, AdvanceServiceHisTimesDelegate.OnHisTimeClickListener {

    private static final String KEY_GROUP_ID = "groupId";
    private static final String KEY_TYPE = "type";
    private String groupId;
    private RecyclerView recyclerView;
    private LoadMoreDelegationAdapter adapter;
    private LoadStatusView stateView;
    private RefreshLayout refreshLayout;
    private String type;
    private AdvanceServiceDetailInfo detailInfo;
    private LoadMoreFooterView footerView;
    /**
     * 是否更多历史
     */
    private boolean hasMore = false;
    /**
     * Request code for the analysis detail screen; onActivityResult reloads only when both this
     * code and RESULT_OK come back.
     */
    private static final int REQUEST_CODE = 0x1111;

    private GroupTools groupTools;

    private AdvanceServiceContract.Presenter presenter;
    /**
     * Optional; when it is null, showDetail skips reporting the title.
     */
    private TitleListener titleListener;

    /**
     * Runs on each load-more request. If more history is pending, it asks the presenter for the
     * next page; otherwise it marks the footer as the end. hasMore starts false, so until
     * showHistoryList reports more, a load request only shows THE_END.
     */
    private void updateFooterState() {
        if (hasMore) {
            presenter.loadHistory();
        } else {
            footerView.setStatus(LoadMoreFooterView.LoadState.THE_END);
        }
    }

    /**
     * Same as presenter.start(); the purchase callbacks use it to reload the detail.
     */
    private void loadData() {
        presenter.start();
    }

    /**
     * Needs the views found in onCreateView and the presenter built in onCreate. It registers the
     * row delegates the adapter chooses from and attaches the adapter, and only then starts the
     * first load, so results arrive at an adapter that is already in place.
     */
    @Override
    public void lazyLoad() {
        super.lazyLoad();
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setBackgroundColor(Color.WHITE);
        // This fragment is passed as the LoadMoreListener, so the adapter's load-more requests
        // reach onLoadRequested.
        adapter = new LoadMoreDelegationAdapter(true, this);

        // 头部  1
        AdvanceServiceHeaderDelegate headerDelegate = new AdvanceServiceHeaderDelegate();
        headerDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(headerDelegate);

        // 分析  2
        AnalysisListItemDelegate delegate = new AnalysisListItemDelegate();
        delegate.setListener(this);
        adapter.delegatesManager.addDelegate(delegate);

        // 最新推荐 3
        adapter.delegatesManager.addDelegate(new NewTjTitleDelegate());

        // 历史推荐  4
        AdvanceServiceHisTimesDelegate hisTimesDelegate = new AdvanceServiceHisTimesDelegate();
        hisTimesDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(hisTimesDelegate);
        // 历史标题头 5
        adapter.delegatesManager.addDelegate(new AdvanceServiceTitleDelegate());
        // 6
        adapter.delegatesManager.addDelegate(new CommonEmptyItemDelegate());
        // 7
        adapter.delegatesManager.addDelegate(new SpaceItemDelegate());
        // 8
        adapter.delegatesManager.addDelegate(new AdvanceServiceAudioTitleDelegate());
        // 9
        adapter.delegatesManager.addDelegate(new DetailMediaDelegate());

        recyclerView.setAdapter(adapter);

        presenter.start();
    }

    @Override
    public void showLoadFailed() {
        // The footer is only known after the first load-more request, so a failure before then
        // leaves it untouched.
        if (footerView != null) {
            footerView.setStatus(LoadMoreFooterView.LoadState.ERROR);
        }
    }

    @Override
    public void onRetry() {
        presenter.start();
    }

    @Override
    public void onFilter() {
        if (!AppHelper.checkLoginOrRedirect(getActivity())) return;
        // The id and price come from the last detail shown, and the detail is reloaded once the
        // purchase completes, whatever newGroup reports.
        groupTools.purchaseGroup(detailInfo.getId(), detailInfo.getPrice(), new FilterNullMap(),
                new GroupTools.OnCompleteListener() {
                    @Override
                    public void onComplete(boolean newGroup) {
                        loadData();
                    }
                });
    }

    @Override
    public void onLike() {
        if (AppHelper.checkLoginOrRedirect(getActivity())) {
            presenter.toggleRemind();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            presenter.start();
        }
    }

    public void setTitleListener(TitleListener l) {
        titleListener = l;
    }

    public interface TitleListener {
        void setTitle(String title);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here rather than in onCreateView because onCreateView places the list layout
        // inside it.
        stateView = new LoadStatusView.Builder(getContext()).build();
        stateView.setOnRetryListener(this);

        if (getArguments() != null) {
            groupId = getArguments().getString(KEY_GROUP_ID);
            type = getArguments().getString(KEY_TYPE);
        }

        // groupId and type stay null when no arguments were set; newInstance is the way to supply
        // them.
        presenter = new AdvanceServiceDetailPresenter(this, groupId, type);
        groupTools = new GroupTools(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The list layout is hosted inside the status view, so the returned root can switch
        // between content and error states.
        View convertView = stateView.setContentById(R.layout.fragment_common_list);
        refreshLayout = convertView.findViewById(R.id.refresh_layout);
        recyclerView = convertView.findViewById(R.id.list_rv);
        return convertView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detach();
        // The player is a shared singleton; it is released only if it is playing when this
        // fragment is destroyed.
        IjkVideoPlayer player = IjkVideoPlayer.getInstance();
        if (player.isPlaying()) {
            player.release();
        }
    }

    @Override
    public void onRefresh() {
        presenter.start();
    }

    @Override
    public void showDetail(ApiResponse<AdvanceServiceDetailInfo> response) {
        // Stops the pull-to-refresh spinner first, so it ends on both the error and the success
        // paths.
        refreshLayout.setRefreshing(false);

        if (response.hasError()) {
            stateView.showError();
        } else {
            detailInfo = response.getData();

            // 页面标题
            String title = detailInfo.getTitle();

            // Rows in order: the detail header, an 8dp gap in normal_bg, the latest-recommendation
            // title, then either one empty placeholder or the recommendations followed by an 8dp
            // white gap. For example, two recommendations and no media give 6 rows: header, gap,
            // title, two items and the white gap.
            List<Object> items = new ArrayList<>();
            items.add(detailInfo);

            // 最新推荐
            List<TjListItem> newTjList = detailInfo.getNewTj();
            items.add(new SpaceItemDelegate.SpaceData(DensityUtil.dip2px(getContext(), 8.0F), ContextCompat.getColor
                    (getContext(), R.color.normal_bg)));
            items.add(new NewTjTitleDelegate.NewTjTitleItem(detailInfo.getNewTjTitle()));
            if (newTjList.isEmpty()) {
                items.add(CommonEmptyItemDelegate.ofUrl(detailInfo.getNoTjIcon(), detailInfo.getNoTjTips()));
            } else {
                items.addAll(newTjList);
                items.add(new SpaceItemDelegate.SpaceData(DensityUtil.dip2px(getContext(), 8.0F), Color.WHITE));
            }

            // [语音、视频] 资源列表
            List<ColumnListInfo.ListEntity> mediaList = detailInfo.getMediaList();
            // The media title row and the media entries are added only when there is at least one
            // entry, so an empty media list leaves no heading.
            if (!mediaList.isEmpty()) {
                String mediaTitle = detailInfo.getMediaTitle();
                items.add(new AdvanceServiceAudioTitleDelegate.AudioTitleItem(mediaTitle, groupId));
                items.addAll(mediaList);
            }


            // The list is handed to the adapter in one call, only after it is fully built.
            adapter.setItems(items);

            // The title reaches the host only if setTitleListener was called before this response
            // arrives.
            if (titleListener != null) titleListener.setTitle(title);

            stateView.showContent();
        }

    }

    @Override
    public void onAttention() {
        if (AppHelper.checkLoginOrRedirect(getActivity())) {
            presenter.toggleAttention();
        }
    }

    @Override
    public void onShare() {
        if (!AppHelper.checkLoginOrRedirect(getActivity())) return;
        if (detailInfo != null) {
            // Passes the current isReceive state. msg is shown whether or not the call succeeded,
            // and only success reloads the detail.
            groupTools.toggleSmsPush(detailInfo.getId(), type, detailInfo.isReceive(), new GroupTools.OnResultListener() {
                @Override
                public void onResult(boolean success, String msg) {
                    ToastUtil.getInstance(getContext()).show(msg);
                    if (success) {
                        presenter.start();
                    }
                }
            });
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showHistoryList(List<Object> list, boolean hasMore) {
        // History rows are appended after the existing ones. The footer hides while more pages
        // remain and shows the end marker otherwise.
        adapter.addItems(list);
        this.hasMore = hasMore;
        if (footerView != null) {
            footerView.setStatus(hasMore ? LoadMoreFooterView.LoadState.GONE : LoadMoreFooterView.LoadState
                    .THE_END);
        }
    }

    /**
     * Packs groupId and type into the arguments that onCreate reads back under the same keys.
     */
    public static AdvanceServiceDetailFragment newInstance(String groupId, String type) {
        Bundle args = new Bundle();
        args.putString(KEY_GROUP_ID, groupId);
        args.putString(KEY_TYPE, type);
        AdvanceServiceDetailFragment fragment = new AdvanceServiceDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Replaces the presenter built in onCreate; later calls such as start, loadHistory and detach
     * go to this one.
     */
    @Override
    public void setPresenter(AdvanceServiceContract.Presenter presenter) {
        this.presenter = presenter;
    }

    private LoadingDialog loadingDialog;

    @Override
    public void showLoading() {
        // One dialog is created lazily and reused across calls. It is shown in the child fragment
        // manager under the tag loading.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        loadingDialog.show(getChildFragmentManager(), "loading");
    }

    @Override
    public void onItemClick(TjListItem item, int position) {
        // Opened for a result, so returning with RESULT_OK reloads the detail.
        startActivityForResult(AnalysisDetailActivity.createIntent(getContext(), item.getId()), REQUEST_CODE);
    }

    @Override
    public void onLoadRequested(RecyclerView recyclerView, LoadMoreFooterView footerView) {
        // Keeps the footer so later callbacks can update it; both overloads behave the same.
        this.footerView = footerView;
        updateFooterState();
    }

    @Override
    public void onLoadRequested(LoadMoreFooterView footerView) {
        this.footerView = footerView;
        updateFooterState();
    }

    @Override
    public void onHisTimeClick(AdvanceServiceGroupItem.ListEntity item) {
        if (!AppHelper.checkLoginOrRedirect(getActivity())) return;
        groupTools.purchaseGroup(item.getGroupId(), item.getPrice(), new FilterNullMap(), new GroupTools
                .OnCompleteListener() {
            @Override
            public void onComplete(boolean newGroup) {
                loadData();
            }
        });
    }

    @Override
    public void onHisTimeClick(AdvanceServiceHisTimes.ListEntity item) {
        Intent intent = AdvanceServiceTimesActivity.newIntent(getContext(), groupId, item.getId(), item.getName());
        startActivity(intent);
    }
}
