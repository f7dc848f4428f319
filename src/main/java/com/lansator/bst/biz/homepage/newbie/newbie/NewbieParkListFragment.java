/*
 * Shows a paged, sortable and filterable list of analysis items, as the view side of the newbie
 * park contract. onCreate reads the list type and builds the load-status helper and the presenter;
 * onViewCreated sets up the RecyclerView and its item delegates; onLazyLoad starts the first load.
 * Sort and filter taps merge new parameters into the presenter, which restarts from page 1.
 * Reaching the end of the list asks for the next page only while the last response reported more
 * pages. Responses come back through showParkList and showFilters. Item taps open the detail
 * screen, and an OK result from it triggers a refresh.
 */
package com.lansator.bst.biz.homepage.newbie.newbie;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.adapterDelegate.delegate.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.api.ApiResponse;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.analysis.list.AnalysisListItemDelegate;
import com.lansator.bst.biz.product.analysis.sensitive.SenItemClickHandler;
import com.lansator.bst.biz.product.analysis.sensitive.SenListItemDelegate;
import com.lansator.bst.common.EventTracker;
import com.lansator.bst.model.home.homepage.HomeFilterType;
import com.lansator.bst.model.home.newbie.NewbieParkItem;
import com.lansator.bst.model.home.newbie.NewbieParkListInfo;
import com.lansator.bst.widget.scheme.OrderFilterView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ask.CommonFilterPopWin;
import com.lansator.sportsapp.biz.fragment.Refreshable;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToastUtil;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新手乐园
 */

public class NewbieParkListFragment extends BaseFragment implements
        LoadStatusView.OnRetryListener, LoadMoreDelegate.LoadMoreListener,
        NewbieParkContract.View2, NewbieParkItemDelegate.ItemClickListener,
        AnalysisListItemDelegate.OnItemClickListener, Refreshable , SenItemClickHandler.PayCompleteListener {
    /**
     * Argument key under which newInstance stores the list type and onCreate reads it back.
     */
    private static final String ARG_TYPE = "type";
    /**
     * The second list type switches the win-rate sort key, clears that sorter's label in
     * onLazyLoad and selects the other tracking event code.
     */
    public static final String TYPE_SECOND = "2";
    /**
     * Default list type, kept when the fragment has no arguments; it selects the first tracking
     * event code on item clicks.
     */
    public static final String TYPE_DEFAULT = "1";

    @BindView(R.id.win_rate_fv)
    OrderFilterView mWinRateFv;
    @BindView(R.id.price_fv)
    OrderFilterView mPriceFv;
    @BindView(R.id.filter_tv)
    TextView mFilterTv;
    @BindView(R.id.filter_fl)
    FrameLayout mFilterFl;
    @BindView(R.id.list_rv)
    RecyclerView mListRv;

    private NewbieParkContract.Presenter mPresenter;
    private LoadStatusView mLoadHelper;
    private LoadMoreDelegationAdapter mAdapter;
    private LoadMoreFooterView mFooterView;
    /**
     * Whether more pages exist, taken from the last non-empty successful page. It stays false
     * until then, so an early load-more request only shows the end footer.
     */
    private boolean mHasNext = false;
    /**
     * Filter choices from the last successful filter request; while this is null or empty the
     * filter popup does not open.
     */
    private List<HomeFilterType> mFilterTypes;

    /**
     * Built on the first open and reused afterwards, so it keeps the filter list it was created
     * with.
     */
    private CommonFilterPopWin<HomeFilterType> mFilterPopWin;
    /**
     * Position of the chosen filter, passed to the popup when it is first built.
     */
    private int mFilterIndex = 0;
    private String mOrderType = TYPE_DEFAULT;

    /**
     * Request code for the detail screen; an OK result under this code refreshes the list.
     */
    private static final int REQUEST_DETAIL = 2;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_newbie_park_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mLoadHelper is built in onCreate, which runs before this. It wraps the list so it can
        // switch between the loading, error and content states.
        mLoadHelper.setContent(mListRv);

        mListRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mListRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .size(1).color(ContextCompat.getColor(getContext(), R.color.gray_line))
                .margin(AbViewUtil.dip2px(getContext(), 12), 0).build());
        // Two delegates are registered next. Analysis rows report taps to this fragment, and
        // sensitive rows get a click handler that receives this fragment as its pay-complete
        // listener.
        mAdapter = new LoadMoreDelegationAdapter(true, this);

        AnalysisListItemDelegate delegate = new AnalysisListItemDelegate();
        delegate.setListener(this);
        mAdapter.delegatesManager.addDelegate(delegate);
        mAdapter.delegatesManager.addDelegate(new SenListItemDelegate(new SenItemClickHandler(
                getContext(),getChildFragmentManager(),this
        )));

        mListRv.setAdapter(mAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the detail screen reloads the list, starting again from page 1.
        if (requestCode == REQUEST_DETAIL && resultCode == Activity.RESULT_OK) {
            mPresenter.refresh();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When arguments exist, the stored type replaces the default; Bundle.getString yields null
        // if the key is absent.
        if (getArguments() != null) {
            mOrderType = getArguments().getString(ARG_TYPE);
        }
        mLoadHelper = new LoadStatusView.Builder(getContext()).build();
        mLoadHelper.setOnRetryListener(this);
        // The presenter is created here with the type, so its constructor can read this fragment's
        // context and put the type into every request.
        mPresenter = new NewbieParkPresenter(this,mOrderType);
    }

    @Override
    public void refreshData() {
       mPresenter.refresh();
    }

    /**
     * Called through the pay-complete listener; it reloads the list from page 1.
     */
    @Override
    public void onComplete() {
        refreshData();
    }

    @Override
    public void showFilters(ApiResponse<List<HomeFilterType>> response) {
        // On an error or an empty list the whole filter area is hidden; it becomes visible only
        // when there is at least one filter type.
        if (response.hasError()) {
            ToastUtil.getInstance(getContext()).show(response.getMessage());
            mFilterFl.setVisibility(View.GONE);
        } else {
            mFilterTypes = response.getData();
            if (mFilterTypes.isEmpty()) {
                mFilterFl.setVisibility(View.GONE);
            } else {
                mFilterFl.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Both load-more callbacks keep the footer so that showParkList can update it later, then
     * decide whether to fetch.
     */
    @Override
    public void onLoadRequested(RecyclerView view, LoadMoreFooterView footerView) {
        this.mFooterView = footerView;
        updateFooterState();
    }

    @Override
    public void onLoadRequested(LoadMoreFooterView footerView) {
        this.mFooterView = footerView;
        updateFooterState();
    }

    /**
     * With more pages, the footer shows loading and the next page is requested; otherwise it shows
     * the end state and nothing is fetched.
     */
    private void updateFooterState() {
        if (mHasNext) {
            mFooterView.setStatus(LoadMoreFooterView.LoadState.LOADING);
            mPresenter.loadMore();
        } else {
            mFooterView.setStatus(LoadMoreFooterView.LoadState.THE_END);
        }
    }

    /**
     * Renders one page. On an error it shows a toast, and for page 1 it shows the error state only
     * if no content is on screen, so a failed refresh keeps the old list. Example: page 1 with 20
     * items and hasNext true replaces the list and hides the footer. The next load-more then
     * requests page 2.
     */
    @Override
    public void showParkList(ApiResponse<NewbieParkListInfo> response, int pageIndex) {
        if (response.hasError()) {
            ToastUtil.getInstance(getContext()).show(response.getMessage());
            if (pageIndex == 1) {
                if (mLoadHelper.getState() != LoadStatusView.STATE_CONTENT) {
                    mLoadHelper.showError();
                }

            }
        } else {
            NewbieParkListInfo result = response.getData();
            List<TjListItem> list = result.getList();
            // An empty first page shows the no-data message and returns early, leaving mHasNext
            // and the footer as they were.
            if (list.isEmpty() && pageIndex == 1) {
                mLoadHelper.showError("暂无相关数据");
                return;
            }
            if (pageIndex == 1) {
                // Page 1 replaces the items; later pages append to them.
                mAdapter.clearItems();
            }
            mAdapter.addItems(list);
            mLoadHelper.showContent();

            mHasNext = result.isHasNext();
            // The footer is known only after a load-more callback. GONE lets the next scroll to
            // the end trigger another load.
            if (mFooterView != null) {
                mFooterView.setStatus(mHasNext ? LoadMoreFooterView.LoadState.GONE : LoadMoreFooterView.LoadState.THE_END);
            }
        }
    }

    /**
     * The retry action on the error state reloads from page 1.
     */
    @Override
    public void onRetry() {
        mPresenter.refresh();
    }

    @Override
    public void setRefreshListener(@Nullable RefreshListener listener) {

    }

    @Override
    public void stopRefreshing() {

    }

    /**
     * Pull-to-refresh is allowed only when the list cannot scroll further up, that is, when it
     * sits at the top.
     */
    @Override
    public boolean canPullToRefresh() {
        return !mListRv.canScrollVertically(-1);
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // For the second type, the win-rate sorter's label is cleared before loading starts.
        if(TextUtils.equals(mOrderType,TYPE_SECOND)){
            mWinRateFv.setName("");
        }
        // start fetches the filter types and the first page.
        mPresenter.start();

    }

    @Override
    public void setPresenter(NewbieParkContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * Both item click handlers open the detail screen for a result and send a tracking event. The
     * event code depends on whether this is the default type.
     */
    @Override
    public void onItemClick(NewbieParkItem item) {
        startActivityForResult(AnalysisDetailActivity.createIntent(getContext(), item.getId()), REQUEST_DETAIL);
        String eventCode = TextUtils.equals(mOrderType,TYPE_DEFAULT)? "63":"74";
        EventTracker.trackEvent(getContext(),eventCode,item.getId(),item.getPrice());
    }

    @OnClick({R.id.win_rate_fv, R.id.price_fv, R.id.filter_fl})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The win-rate and price sorts exclude each other: toggling one resets the other. The
        // order value is "2" while the sorter is selected and empty otherwise. The win-rate sort
        // key is "3" for the second type and "1" otherwise, and the price key is "2".
        if (id == R.id.win_rate_fv) {
            mWinRateFv.toggle();
            mPriceFv.reset();
            applyOrder(TextUtils.equals(mOrderType,TYPE_SECOND)?"3":"1", mWinRateFv.isOrderSelected() ? "2" : "");
        } else if (id == R.id.price_fv) {
            mPriceFv.toggle();
            mWinRateFv.reset();
            applyOrder("2", mPriceFv.isOrderSelected() ? "2" : "");
        } else if (id == R.id.filter_fl) {
            showFilterPopup(view);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter's detach calls disposeAll on its API object as the views are torn down.
        mPresenter.detach();
    }

    /**
     * Both apply methods show the loading state, then merge the new keys into the presenter's
     * parameters, which reloads from page 1. Keys not given here, such as an earlier filter or
     * sort, stay in effect.
     */
    private void applyOrder(String key, String value) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderType", key);
        params.put("order", value);
        mLoadHelper.showLoading();
        mPresenter.updateParams(params);
    }

    private void applyFilter(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("filter", id);
        mLoadHelper.showLoading();
        mPresenter.updateParams(params);
    }

    /**
     * 显示筛选框
     */
    private void showFilterPopup(View view) {
        // With no filter types the tap does nothing.
        if (mFilterTypes == null || mFilterTypes.isEmpty()) {
            return;
        }
        if (mFilterPopWin == null) {
            mFilterPopWin = new CommonFilterPopWin<>(getActivity(), mFilterTypes);
            mFilterPopWin.setSelectedIndex(mFilterIndex);
            mFilterPopWin.setOnItemSelectListener(new CommonFilterPopWin.OnItemSelectListener<HomeFilterType>() {
                @Override
                public void onItemSelected(int position, HomeFilterType filterType) {
                    // A pick stores the position, shows the filter's name, closes the popup and
                    // reloads with that filter id.
                    mFilterIndex = position;
                    mFilterTv.setText(filterType.getName());
                    mFilterPopWin.dismiss();
                    applyFilter(filterType.getId());
                }
            });
        }
        mFilterPopWin.show(view);
    }

    @Override
    public void onItemClick(TjListItem item, int position) {
        startActivityForResult(AnalysisDetailActivity.createIntent(getContext(), item.getId()), REQUEST_DETAIL);
        String eventCode = TextUtils.equals(mOrderType,TYPE_DEFAULT)? "63":"74";
        EventTracker.trackEvent(getContext(),eventCode,item.getId(),item.getPrice());
    }

    /**
     * Stores the type under ARG_TYPE; onCreate reads it back to choose sort keys, tracking codes
     * and the request type.
     */
    public static NewbieParkListFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TYPE, type);
        NewbieParkListFragment listFragment = new NewbieParkListFragment();
        listFragment.setArguments(bundle);
        return listFragment;
    }

}
