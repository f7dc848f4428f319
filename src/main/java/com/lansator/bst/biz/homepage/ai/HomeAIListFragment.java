/*
 * Shows one paged list of AI items of a given type, with optional league and date filters, a
 * scrolling message bar and a detail screen opened for result. newInstance supplies the type and
 * free flag as arguments. onCreate builds the load-status helper and an AIListPresenter, and
 * lazyLoad sets up the RecyclerView and calls presenter.start. The presenter reports back through
 * showList and showFilter. Loads are requested through refresh, loadMore, selectLeague and
 * selectDate. The loaded flag gates parent-driven refreshes and the visibility statistic. The
 * filter popups are built on demand from the latest filterInfo and discarded whenever new filters
 * arrive.
 */
package com.lansator.bst.biz.homepage.ai;

import java.util.ArrayList;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.adapterDelegate.delegate.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.api.ApiResponse;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.homepage.ai.detail.AIInfoActivity;
import com.lansator.bst.common.EventTracker;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.home.ai.AIListFilterInfo;
import com.lansator.bst.model.home.ai.AIListInfo;
import com.lansator.bst.model.home.ai.AIListItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ask.CommonFilterPopWin;
import com.lansator.sportsapp.biz.fragment.Refreshable;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class HomeAIListFragment extends BaseFragment implements LoadStatusView.OnRetryListener, Refreshable, HomeAIContract.View2, LoadMoreDelegate.LoadMoreListener, HomeAIListItemDelegate.OnItemClickListener {
    /**
     * Matched in onActivityResult to recognise a return from the detail screen.
     */
    private static final int REQUEST_CODE_DETAIL = 0x111;

    private static final String TYPE_KEY = "type";
    private static final String FREE_KEY = "free";
    /**
     * Type values; onItemClick picks its tracking id by comparing the type with TYPE_20.
     */
    public static final String TYPE_20 = "20";
    public static final String TYPE_21 = "21";
    @BindView(R.id.league_filter_tv)
    TextView mLeagueFilterTv;
    @BindView(R.id.date_filter_tv)
    TextView mDateFilterTv;
    @BindView(R.id.list_rv)
    RecyclerView mListRv;
    @BindView(R.id.filter_ll)
    LinearLayoutCompat mFilterLl;
    @BindView(R.id.msg_ll)
    LinearLayout mMsgLl;
    @BindView(R.id.msg_tv)
    TextView mMsgTv;

    private LoadingDialog loadingDialog;

    private LoadStatusView listHelper;
    private HomeAIContract.Presenter presenter;
    private LoadMoreDelegationAdapter adapter;
    private LoadMoreFooterView footerView;

    private String type;
    private AIListFilterInfo filterInfo;
    /**
     * Becomes true on the first showList call, whether that load succeeded or failed.
     */
    private boolean loaded = false;
    /**
     * Updated only by successful, non-empty responses. It decides whether a load-more request
     * reaches the presenter.
     */
    private boolean hasNextPage = false;
    private boolean isFree = false;
    /**
     * Index of the chosen entry in each popup, restored every time the popup is shown. It is not
     * reset when new filters arrive.
     */
    private int leagueFilterIndex = 0;
    private int dateFilterIndex = 0;
    private CommonFilterPopWin<AIListFilterInfo.Filter> leagueFilterPopup;
    private CommonFilterPopWin<AIListFilterInfo.Filter> dateFilterPopup;

    /**
     * Called through the binding class for three views. The close button only hides the message
     * bar, which reappears on the next first-page load that has a title.
     */
    @OnClick({R.id.league_fl, R.id.date_fl, R.id.close_msg_iv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.league_fl) {
            showLeagueFilter();
        } else if (id == R.id.date_fl) {
            showDateFilter();
        } else if (id == R.id.close_msg_iv) {
            mMsgLl.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the values in the arguments bundle, which the framework keeps when it recreates the
     * fragment; onCreate reads them back.
     */
    public static HomeAIListFragment newInstance(String type, boolean isFree) {
        Bundle args = new Bundle();
        args.putString(TYPE_KEY, type);
        args.putBoolean(FREE_KEY, isFree);
        HomeAIListFragment fragment = new HomeAIListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString(TYPE_KEY);
            isFree = getArguments().getBoolean(FREE_KEY);
        }
        // The helper is built before any view exists; its content view is attached in
        // onViewCreated.
        listHelper = new LoadStatusView.Builder(getContext()).build();
        listHelper.setOnRetryListener(this);

        // Created after the arguments are read so it gets the type and flag. Without arguments the
        // type is null and isFree is false.
        presenter = new AIListPresenter(this, type, isFree);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_ai_list, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listHelper.setContent(mListRv);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Logs only after the first list result and while attached, so showing the page before any
        // data arrives is not counted.
        if (isVisibleToUser && getContext() != null && loaded) {
            StatisticsManager.logEvent(getContext(), "11000", "");
        }
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        mListRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mListRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).size(1).color(ContextCompat.getColor(getContext(), R.color.gray_line)).build());

        // The adapter gets this fragment as its load-more listener. presenter.start triggers the
        // initial loads, whose results arrive in showList and showFilter.
        adapter = new LoadMoreDelegationAdapter(true, this);
        HomeAIListItemDelegate delegate = new HomeAIListItemDelegate();
        delegate.setItemClickListener(this);
        adapter.delegatesManager.addDelegate(delegate);
        mListRv.setAdapter(adapter);
        presenter.start();
    }

    @Override
    public void setPresenter(HomeAIContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean canPullToRefresh() {
        // True when the list cannot scroll further up (direction -1). False while the view is
        // unbound.
        return mListRv != null && !mListRv.canScrollVertically(-1);
    }

    @Override
    public void setRefreshListener(@Nullable RefreshListener refreshListener) {

    }

    @Override
    public void stopRefreshing() {

    }

    @Override
    public void refreshData() {
        // Ignored until the first result, so a parent refresh cannot duplicate the initial load.
        if (loaded) {
            presenter.refresh();
        }
    }

    @Override
    public void onRetry() {
        presenter.refresh();
    }

    @Override
    public void reloadData() {
        presenter.refresh();
    }

    @Override
    public void showList(ApiResponse<AIListInfo> response, int page) {
        dismissLoading();

        loaded = true;
        // On failure the error view is shown only if content is not already on screen, so a failed
        // load-more or refresh keeps the existing items.
        if (response.hasError()) {
            ToastUtil.getInstance(getContext()).show(response.getMessage());
            if (listHelper.getState() != LoadStatusView.STATE_CONTENT) {
                listHelper.showError();
            }
        } else {
            AIListInfo data = response.getData();
            if (page == 1) {
                // An empty first page shows the empty text and returns early. hasNextPage, the
                // adapter and the message bar then keep their previous state.
                if (data.getList().size() == 0) {
                    listHelper.showEmptyWithText("暂无相关数据");
                    return;
                }
            }

            hasNextPage = data.isHasNext();
            listHelper.showContent();
            // Page 1 replaces the items with a copy of the list; later pages append. Example: page
            // 1 with hasNext true leaves the footer GONE; page 2 with hasNext false sets it to
            // THE_END.
            if (page == 1) adapter.setItems(new ArrayList<>(data.getList())); else adapter.addItems(data.getList());
            if (footerView != null) {
                footerView.setStatus(data.isHasNext() ? LoadMoreFooterView.LoadState.GONE : LoadMoreFooterView.LoadState.THE_END);
            }

            // The message bar is updated only from the first page; later pages leave it as it is.
            if (page == 1) {
                if (TextUtils.isEmpty(data.getTitle())) {
                    mMsgLl.setVisibility(View.GONE);
                } else {
                    mMsgLl.setVisibility(View.VISIBLE);
                    mMsgTv.setText(data.getTitle());
                    // Posted so it runs after the text is laid out. A TextView marquee only
                    // scrolls when it is single-line, selected and focusable.
                    mMsgTv.post(new Runnable() {

                        @Override
                        public void run() {
                            mMsgTv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                            mMsgTv.setSingleLine(true);
                            mMsgTv.setSelected(true);
                            mMsgTv.setFocusable(true);
                            mMsgTv.setFocusableInTouchMode(true);
                        }
                    });
                }

            }
        }
    }

    @Override
    public void showFilter(ApiResponse<AIListFilterInfo> response) {
        if (!response.hasError()) {
            filterInfo = response.getData();
            // The old popups are dropped so the next open rebuilds them with the new lists. Each
            // label is shown only when its list is non-empty.
            if (filterInfo.hasFilter()) {
                leagueFilterPopup = null;
                dateFilterPopup = null;
                mFilterLl.setVisibility(View.VISIBLE);
                mLeagueFilterTv.setVisibility(filterInfo.getLeagueList().isEmpty() ? View.GONE : View.VISIBLE);
                mDateFilterTv.setVisibility(filterInfo.getDateList().isEmpty() ? View.GONE : View.VISIBLE);
            } else {
                mFilterLl.setVisibility(View.GONE);
            }
        } else {
            // A failed filter request hides the bar, but filterInfo keeps its previous value.
            mFilterLl.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the detail screen returns RESULT_OK, the result is passed up to the host activity
        // and the list reloads.
        if (requestCode == REQUEST_CODE_DETAIL) {
            if (resultCode == Activity.RESULT_OK) {
                if (getActivity() != null) {
                    getActivity().setResult(Activity.RESULT_OK);
                    presenter.refresh();
                }

            }
        }
    }


    @Override
    public void onLoadRequested(RecyclerView recyclerView, LoadMoreFooterView footerView) {
        if (hasNextPage) {
            presenter.loadMore();
        } else {
            footerView.setStatus(LoadMoreFooterView.LoadState.THE_END);
        }
        this.footerView = footerView;
    }

    @Override
    public void onLoadRequested(LoadMoreFooterView footerView) {
        if (hasNextPage) {
            presenter.loadMore();
        } else {
            footerView.setStatus(LoadMoreFooterView.LoadState.THE_END);
        }
        this.footerView = footerView;
    }

    @Override
    public void onItemClick(AIListItem item, int position) {
        startActivityForResult(AIInfoActivity.newIntent(getContext(), item.getMatchId(), type, isFree), REQUEST_CODE_DETAIL);

        // TYPE_20 maps to "78"; any other type, including TYPE_21 or null, maps to "79".
        String id = TextUtils.equals(type, TYPE_20) ? "78" : "79";
        EventTracker.trackEvent(getContext(), id, item.getMatchId());
    }

    private void showDateFilter() {
        // Does nothing until filters have arrived. The popup is created once and reused until
        // showFilter discards it. A selection stores its index, updates the label, shows the
        // loading dialog (closed by showList) and asks the presenter to reload.
        if (filterInfo == null) {
            return;
        }
        if (dateFilterPopup == null) {
            dateFilterPopup = new CommonFilterPopWin<>(getActivity(), filterInfo.getDateList());
            dateFilterPopup.setOnItemSelectListener(new CommonFilterPopWin.OnItemSelectListener<AIListFilterInfo.Filter>() {
                @Override
                public void onItemSelected(int index, AIListFilterInfo.Filter data) {
                    dateFilterIndex = index;
                    mDateFilterTv.setText(data.getName());
                    dateFilterPopup.dismiss();
                    showLoading();
                    presenter.selectDate(data.getValue());
                }
            });
        }
        dateFilterPopup.setSelectedIndex(dateFilterIndex);
        dateFilterPopup.show(mFilterLl);
    }

    private void showLeagueFilter() {
        // Same flow as showDateFilter, applied to the league list.
        if (filterInfo == null) {
            return;
        }
        if (leagueFilterPopup == null) {
            leagueFilterPopup = new CommonFilterPopWin<>(getActivity(), filterInfo.getLeagueList());
            leagueFilterPopup.setOnItemSelectListener(new CommonFilterPopWin.OnItemSelectListener<AIListFilterInfo.Filter>() {
                @Override
                public void onItemSelected(int index, AIListFilterInfo.Filter data) {
                    leagueFilterIndex = index;
                    mLeagueFilterTv.setText(data.getName());
                    if (leagueFilterPopup != null) {
                        leagueFilterPopup.dismiss();
                    }
                    showLoading();
                    presenter.selectLeague(data.getValue());
                }
            });
        }
        leagueFilterPopup.setSelectedIndex(leagueFilterIndex);
        leagueFilterPopup.show(mFilterLl);
    }

    private void dismissLoading() {
        // isAdded guards against dismissing a dialog that was never shown or is already gone.
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
    }

    private void showLoading() {
        // A single dialog instance is reused under the "loading" tag.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        loadingDialog.show(getChildFragmentManager(), "loading");
    }

}
