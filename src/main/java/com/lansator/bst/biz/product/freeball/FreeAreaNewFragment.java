/*
 * Builds the free-area feed as one RecyclerView list, filled by four requests made one after
 * another: ads, then news, then the analysis match list, then the free product list, with each
 * callback starting the next. Every section is appended to the shared items list, which
 * onAdvertiseLoaded clears, and after each step the whole list goes to the adapter through
 * replaceWithDiff. items holds mixed objects such as lists, integer markers, strings, spacer and
 * title models and products. Pull-to-refresh and lazyLoad both restart the chain from the ads.
 * moreList, url and freeFlag carry data from later callbacks to the click handlers.
 */
package com.lansator.bst.biz.product.freeball;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.api.product.ProductListItemDelegate;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.biz.product.expert.AdPagerAdapter;
import com.lansator.bst.biz.product.freeball.adapter.FamousColumnItem;
import com.lansator.bst.biz.product.freeball.adapter.FreeAreaAdItem;
import com.lansator.bst.biz.product.freeball.adapter.FreeAreaTitleItem;
import com.lansator.bst.biz.product.freeball.adapter.FreeBallItem;
import com.lansator.bst.biz.product.freeball.adapter.FreeExpertListDelegate;
import com.lansator.bst.biz.product.freeball.adapter.FreeInviteDelegate;
import com.lansator.bst.biz.product.freeball.adapter.FreeLookMoreDelegate;
import com.lansator.bst.biz.product.freeball.adapter.MatchAnalysisItem;
import com.lansator.bst.biz.product.freeball.adapter.TitleDescriptionItem;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.freeArea.FindFreeAnalysisMatchListModel;
import com.lansator.bst.model.freeArea.FreeAreaNewsModel;
import com.lansator.bst.model.freeArea.FreeInvite;
import com.lansator.bst.model.freeArea.FreeListModel;
import com.lansator.bst.model.freeArea.TitleDescriPtionModel;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment implements every callback interface, so it passes itself as the listener to each
 * FreeBallHelper request.
 */
public class FreeAreaNewFragment extends BaseFragment implements FreeAreaCallbacks.FreeAreaNewsCallback,
        FreeAreaCallbacks.AnalysisMatchCallback, FreeAreaCallbacks.FreeListCallback, RefreshLayout.OnRefreshListener,
        FreeAreaCallbacks.AdvertiseCallback, AdPagerAdapter.OnAdClickListener,
        ProductListItemDelegate.ItemClickListener, View.OnClickListener {
    @BindView(R.id.Free_RecyclerView)
    RecyclerView FreeRecyclerView;
    @BindView(R.id.RefreshLayout)
    RefreshLayout mRefreshLayout;
    /**
     * Only passed to loadAnalysisMatchList; nothing in this class changes it from 1.
     */
    int page = 1;
    /**
     * Each callback appends its own section here, so the order of sections on screen follows the
     * order of the requests.
     */
    List<Object> items = new ArrayList<>();
    FreeBallHelper presenter;
    private LoadMoreDelegationAdapter adapter;

    /**
     * Checks whether the list can still scroll toward its top (direction -1). Before the view is
     * bound it reports true, as if the list were not at its top.
     */
    private boolean canChildScrollUp() {
        if (FreeRecyclerView != null) {
            return ViewCompat.canScrollVertically(FreeRecyclerView, -1);
        }
        return true;
    }

    private void initRecyclerView() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnChildScrollUpCallback(new RefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(RefreshLayout parent, View child) {
                return FreeAreaNewFragment.this.canChildScrollUp();
            }
        });
        // presenter is created here, so loadData must not run before initRecyclerView; lazyLoad
        // keeps that order.
        presenter = new FreeBallHelper();
        FreeRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Taps on product rows come back to onItemClick through this listener.
        ProductListItemDelegate itemDelegate = new ProductListItemDelegate(getActivity());
        itemDelegate.setItemClickListener(this);
        // Each run of initRecyclerView builds a new adapter and helper, replacing any earlier
        // ones.
        adapter = new LoadMoreDelegationAdapter(false, null);
        adapter.delegatesManager.addDelegate(new FreeAreaAdItem(getActivity()));
        adapter.delegatesManager.addDelegate(new FamousColumnItem(getActivity()));
        adapter.delegatesManager.addDelegate(new FreeBallItem(getActivity()));
        adapter.delegatesManager.addDelegate(new MatchAnalysisItem(getActivity()));
        adapter.delegatesManager.addDelegate(new FreeExpertListDelegate(getActivity()));
        adapter.delegatesManager.addDelegate(itemDelegate);
        adapter.delegatesManager.addDelegate(new FreeAreaTitleItem());

        adapter.delegatesManager.addDelegate(new FreeLookMoreDelegate(getContext()));
        // The invite delegate receives this fragment, which implements View.OnClickListener;
        // onClick acts only on free_info_view.
        adapter.delegatesManager.addDelegate(new FreeInviteDelegate(this));
        adapter.delegatesManager.addDelegate(new TitleDescriptionItem());
        adapter.delegatesManager.addDelegate(new SpaceItemDelegate());
        FreeRecyclerView.setAdapter(adapter);
    }

    /**
     * Assigned in lazyLoad and used by every later request and event log; it is null until then.
     */
    Context context;

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        context = getActivity();
        // Cleared before the adapter is rebuilt, so a repeated lazyLoad starts from an empty list.
        items.clear();
        initRecyclerView();
        loadData();
    }

    // Starts with the ads; each callback then requests the next section
    private void loadData() {
        // Also the refresh entry point. items is not cleared here but in onAdvertiseLoaded, so the
        // old list stays on screen until the ad response arrives.
        presenter.loadAdvertises(context, "20", this);
    }

    @Override
    public void onAdvertiseLoaded(boolean success, String errMsg, List<AdvertiseItem> result) {
        // Clearing happens on the first response of the chain, whether it succeeded or failed, so
        // each refresh rebuilds the list from scratch.
        items.clear();
        mRefreshLayout.setRefreshing(false);
        if (success) {
            if (result != null && result.size() > 0) {

                // The whole ad list goes in as a single item at index 0, not one item per ad.
                items.add(result);
                adapter.replaceWithDiff(items);
            }
            // News is requested on both paths; a failed ad load only drops the ad row.
            presenter.loadFreeAreaNews(context, this);
        } else {
            presenter.loadFreeAreaNews(context, this);
        }
    }

    @Override
    public void onClick(View v) {
        // checkLoginOrRedirect is evaluated only for this view. When it returns false, nothing is
        // logged or opened.
        if (v.getId() == R.id.free_info_view && AppHelper.checkLoginOrRedirect(getActivity())) {
            StatisticsManager.logEvent(context, "10910", "首页-热点-免费专区-点击领取免费体验卷");
            // url is the field set by onFreeListLoaded from the last free-list response with code
            // 0.
            startActivity(MyWebViewActivity.newIntent(getContext(), url + "?"));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_free_area, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onRefresh() {
        // Restarts the whole chain; the refresh indicator is turned off in onAdvertiseLoaded.
        loadData();
    }

    @Override
    public void onFreeAreaNewsLoaded(boolean success, String errMsg, FreeAreaNewsModel result) {
        if (success) {
            // With no data body the chain ends here, and the analysis and free lists are not
            // requested.
            if (result.getData() == null) {
                return;
            }
            if (result.getData().getExpert_list() != null && result.getData().getExpert_list().size() > 0) {
                // Integer 0 goes before the expert list, which is added as one item. Integer 1
                // goes before the rdqj entries, which are added one per item and followed by an
                // empty string. For example, three rdqj entries add five items: 1, the three
                // entries, then "".
                items.add(0);
                items.add(result.getData().getExpert_list());
            }
            if (result.getData().getRdqj_list() != null && result.getData().getRdqj_list().size() > 0) {
                items.add(1);
                items.addAll(result.getData().getRdqj_list());
                items.add("");
            }
            // Sent even when neither section had data, so the adapter still receives the ad row
            // alone.
            adapter.replaceWithDiff(items);
            presenter.loadAnalysisMatchList(context, page, this);
        } else {
            presenter.loadAnalysisMatchList(context, page, this);
        }
    }


    @Override
    public void onAnalysisMatchListLoaded(boolean success, String errMsg, FindFreeAnalysisMatchListModel result) {
        // Once the activity is gone, everything is skipped, including the free-list request;
        // getResources below needs the fragment attached.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (success) {
            // The section is added only with status 1, non-null data and a non-empty list.
            // moreList is stored whenever data is present, even if the list is empty.
            if (result.getStatus() == 1) {
                if (result.getData() != null) {
                    if (result.getData().getList().size() > 0) {
                        // Section layout: marker 2, the match entries, the total count as a string
                        // (allAnalysisCount 12 becomes "12"), a 10-unit spacer in the space
                        // colour, then a title row that heads the free product rows added later.
                        items.add(2);
                        items.addAll(result.getData().getList());
                        items.add("" + result.getData().getAllAnalysisCount());
                        items.add(new SpaceItemDelegate.SpaceData(10, ResourcesCompat.getColor(getResources(), R.color.space, null)));
                        items.add(new TitleDescriPtionModel("免费推介专区"));
                    }
                    adapter.replaceWithDiff(items);
                    moreList = result.getData().getMoreList();
                }
            }
        }
        // The free list is requested on every path that passes the activity check.
        presenter.loadFreeList(context, this);
    }

    /**
     * Set to 1 when the latest free-list count is above zero, otherwise 0; it is passed to the
     * product detail screen when a product is tapped.
     */
    int freeFlag;
    /**
     * Filled by onAnalysisMatchListLoaded and read by onFreeListLoaded, which is requested only
     * after it, so this list lands at the end of the feed.
     */
    List<FindFreeAnalysisMatchListModel.DataBean.MoreListBean> moreList;

    @Override
    public void onFreeListLoaded(boolean success, String errMsg, FreeListModel result) {
        if (success) {
            if (result == null) {
                return;
            }
            if (result.getData() == null) {
                return;
            }
            // Only code 0 changes url, freeFlag or items; any other code leaves the list as the
            // analysis step left it.
            if (result.getCode() == 0) {
                url = result.getData().getUrl();
                // Example: count 3 sets freeFlag to 1; count 0 sets it to 0.
                if (result.getData().getCount() > 0) {
                    freeFlag = 1;
                } else {
                    freeFlag = 0;
                }
                // The invite row appears only for status 1 and carries the url, the count as a
                // string and the status.
                if (result.getData().getStatus() == 1) {
                    items.add(new FreeInvite(result.getData().getUrl(), result.getData().getCount() + "", result.getData().getStatus()));
                }
                // Each product is followed by a 1-unit divider, so n products add 2n items.
                for (ProductListItem item : result.getData().getProducts()) {
                    items.add(item);
                    items.add(new SpaceItemDelegate.SpaceData(1, ResourcesCompat.getColor(getResources(), R.color.tongyong_bg, null)));
                }
                // moreList goes in as a single item, after a 10-unit spacer and a title row.
                if (moreList != null && moreList.size() > 0) {
                    items.add(new SpaceItemDelegate.SpaceData(10, ResourcesCompat.getColor(getResources(), R.color.space, null)));
                    items.add(new TitleDescriPtionModel("免费推介"));
                    items.add(moreList);
                }

                adapter.replaceWithDiff(items);
            }
        }
    }

    @Override
    public void onItemClick(ProductListItem item) {
        StatisticsManager.logEvent(context, "10909", "首页-热点-免费专区-点击免费推介-" + item.getProductName());
        // productId must be a decimal integer string; Integer.parseInt throws
        // NumberFormatException otherwise.
        startActivity(BstProductDetailActivity.createIntentWithFree(context,
                Integer.parseInt(item.getProductId()), freeFlag));
    }

    String url;

    @Override
    public void onAdClick(AdvertiseItem item) {
        // Ads without a target URL are ignored: nothing is logged or opened.
        if (!TextUtils.isEmpty(item.getFURL())) {
            String s = "首页-热点-免费专区-点击顶部广告-" + item.getFURL();
            StatisticsManager.logEvent(context, "10901", s);
            startActivity(MyWebViewActivity.newIntent(context, item.getFURL()));
        }
    }
}
