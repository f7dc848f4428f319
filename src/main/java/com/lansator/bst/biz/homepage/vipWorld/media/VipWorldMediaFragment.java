/*
 * Shows a paged list of VIP media items with an ad row on top, and gates playback on the VIP flag.
 * onCreate builds the status view and api and reads VipInfo; onCreateView inflates into that
 * status view; lazyLoad wires the RecyclerView and adapter and fires the first refresh. Paging is
 * cursor based: lastId is empty for the first page and otherwise holds the id of the last item
 * loaded. loadData, loadMore and onRefresh share lastId, hasNext and footerView. Row clicks come
 * back through onVideoClick, and the dialog's buttons through onButtonClick.
 */
package com.lansator.bst.biz.homepage.vipWorld.media;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.adapterDelegate.delegate.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.common.CommonRequests;
import com.lansator.bst.api.homepage.home.HomeServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.homepage.column.detail.ColumnDetailActivity;
import com.lansator.bst.biz.homepage.vipWorld.item.VideoClickListener;
import com.lansator.bst.biz.homepage.vipWorld.item.VipWorldAudioItemDelegate;
import com.lansator.bst.biz.homepage.vipWorld.item.VipWorldVideoItemDelegate;
import com.lansator.bst.common.itemDelegate.AdListItemDelegate;
import com.lansator.bst.common.ui.dialog.CommonTipsDialog;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bst.model.vipWorld.VipWorldMediaChoice;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class VipWorldMediaFragment extends BaseFragment implements LoadMoreDelegate.LoadMoreListener, LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener, VideoClickListener,CommonTipsDialog.TipsDialogListener {
    @BindView(R.id.list_rv)
    RecyclerView mListRv;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    /**
     * Set from each successful page; loadMore reads it to choose between fetching and showing the
     * end footer.
     */
    private boolean hasNext = false;
    /**
     * Paging cursor. Empty means the next request is for the first page, which also decides
     * whether failures use the full error view and whether the list is cleared and ads are loaded.
     */
    private String lastId = "";
    /**
     * Kept from the latest load-more request so loadData's callback can update it; null until the
     * adapter first asks for more.
     */
    private LoadMoreFooterView footerView;
    private LoadMoreDelegationAdapter adapter;
    private HomeServerApi serverApi;
    private LoadStatusView stateLayout;
    private VipWorldMediaActivity.VipInfo vipInfo;

    public static VipWorldMediaFragment newInstance(VipWorldMediaActivity.VipInfo vipInfo){

        Bundle args = new Bundle();
        args.putParcelable(VipWorldMediaActivity.EXTRA_VIP,vipInfo);

        VipWorldMediaFragment fragment = new VipWorldMediaFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // stateLayout is built in onCreate, which runs before onCreateView, so it is ready here.
        // The list layout becomes its content, and the returned view is the status wrapper.
        View view = stateLayout.setContentById(R.layout.fragment_common_list);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stateLayout = new LoadStatusView.Builder(getContext()).build();
        stateLayout.setOnRetryListener(this);
        serverApi = new HomeServerApi(getContext());

        if (getArguments()!=null){
            vipInfo = getArguments().getParcelable(VipWorldMediaActivity.EXTRA_VIP);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Requests are disposed with the view; the response callbacks below touch mRefreshLayout,
        // adapter and stateLayout.
        serverApi.disposeAll();
    }

    @Override
    public void onRetry() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Clearing the cursor turns the next loadData into a first-page load that replaces the
        // list.
        lastId = "";
        loadData();
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        mRefreshLayout.setOnRefreshListener(this);
        mListRv.setLayoutManager(new LinearLayoutManager(getContext()));

        // A transparent 8dp divider serves as vertical spacing between rows.
        mListRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).size(AbViewUtil.dip2px(getContext(), 8)).color(Color.TRANSPARENT).build());

        adapter = new LoadMoreDelegationAdapter(true, this);
        adapter.delegatesManager.addDelegate(new AdListItemDelegate());
        VipWorldAudioItemDelegate audioItemDelegate = new VipWorldAudioItemDelegate();
        // Audio and video rows both report clicks to onVideoClick on this fragment.
        audioItemDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(audioItemDelegate);
        VipWorldVideoItemDelegate videoItemDelegate = new VipWorldVideoItemDelegate();
        videoItemDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(videoItemDelegate);
        mListRv.setAdapter(adapter);
        // The views and adapter must be set up before this call, since the response callback
        // writes into them.
        onRefresh();
    }

    @Override
    public void onLoadRequested(RecyclerView view, LoadMoreFooterView loadMoreFooterView) {
        this.footerView = loadMoreFooterView;
        loadMore();
    }

    @Override
    public void onLoadRequested(LoadMoreFooterView loadMoreFooterView) {
        footerView = loadMoreFooterView;
        loadMore();
    }

    /**
     * With hasNext false no request is made, and the footer just shows the end state.
     */
    private void loadMore(){
        if (hasNext) {
            footerView.setStatus(LoadMoreFooterView.LoadState.LOADING);
            loadData();
        } else {
            footerView.setStatus(LoadMoreFooterView.LoadState.THE_END);
        }
    }

    private void loadAds(){
        CommonRequests.loadAdvertise(getContext(), this, "", new ResponseCallback<List<AdvertiseItem>>() {
            @Override
            public void onResult(ApiResponse<List<AdvertiseItem>> response) {
                if (!response.hasError() && !response.getData().isEmpty()) {
                    // the whole ad list goes in as one item at the top
                    adapter.addItem(0, response.getData());
                }
            }
        });
    }

    private void loadData() {
        // Pages are requested 20 at a time after the lastId cursor.
        serverApi.getVipWorldMedia(lastId, 20, new ResponseCallback<VipWorldMediaChoice>() {
            @Override
            public void onResult(ApiResponse<VipWorldMediaChoice> response) {
                mRefreshLayout.setRefreshing(false);
                if (response.hasError()) {
                    ToastUtil.makeToast(getContext()).show(response.getMessage());
                    // lastId is only changed inside this callback, so empty here still means this
                    // response was for the first page.
                    if (TextUtils.isEmpty(lastId)) {
                        stateLayout.showError();
                    } else {
                        if (footerView != null) {
                            footerView.setStatus(LoadMoreFooterView.LoadState.ERROR);
                        }
                    }
                } else {
                    VipWorldMediaChoice data = response.getData();
                    // An empty first page shows the error state with a fixed message and leaves
                    // the cursor, hasNext and footer untouched.
                    if (TextUtils.isEmpty(lastId) && data.getList().isEmpty()){
                        stateLayout.showError("暂无相关数据");
                        return;
                    }
                    if (TextUtils.isEmpty(lastId)) {
                        adapter.clearItems();
                    }
                    adapter.addItems(data.getList());
                    stateLayout.showContent();
                    hasNext = data.hasNext();
                    if (TextUtils.isEmpty(lastId)) {
                        // Ads are requested only after a first page and after clearItems, so the
                        // ad row inserted at position 0 is not wiped by the clear.
                        loadAds();
                    }
                    if (hasNext) {
                        // A 20-item page with hasNext true moves the cursor to the 20th item's id,
                        // so the next loadMore asks for items after it. When hasNext is false the
                        // cursor stays, and loadMore stops requesting.
                        lastId = data.getList().get(data.getList().size() - 1).getId();
                    }
                    if (footerView != null) {
                        // GONE leaves the footer ready for the next load-more trigger; THE_END
                        // marks the last page.
                        footerView.setStatus(hasNext ? LoadMoreFooterView.LoadState.GONE : LoadMoreFooterView.LoadState.THE_END);
                    }
                }
            }
        });
    }

    @Override
    public void onVideoClick(ColumnListInfo.ListEntity item) {
        // Without VipInfo from the arguments there is no flag or message to act on, so the click
        // is dropped.
        if (vipInfo==null){ return;}
        if (vipInfo.isVip()){
            startActivity(ColumnDetailActivity.newIntent(getContext(),item.getId()));
        }else{
            // Users without the VIP flag get VipInfo's message in a dialog whose two buttons both
            // report to onButtonClick on this fragment.
            new CommonTipsDialog.Builder(this)
                    .setTitle("")
                    .setContent(vipInfo.getMessage())
                    .setLeftButton("",this)
                    .setRightButton("",this)
                    .show();
        }

    }

    @Override
    public void onButtonClick(int which, CommonTipsDialog dialog) {
        // The dialog is dismissed for any button; only confirm goes on to open VipInfo's url in
        // the web screen.
        dialog.dismissAllowingStateLoss();
        // 2 is the right button
        if (which == CommonTipsDialog.BUTTON_CONFIRM){
            if (vipInfo!=null){
                startActivity(CommonWebActivity.createIntent(getContext(),vipInfo.getUrl()));
            }
        }
    }
}
