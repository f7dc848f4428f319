/*
 * Shows a paged list of latest guesses fetched over HTTP, filtered by filterId and sorted by
 * sortId. Each cycle first fetches the filter and sort options in loadFilterList. Its onFinish,
 * which runs whether or not that fetch succeeds, registers for EventBus and loads page 1 through
 * loadPage. The scroll listener requests later pages, and the two popups change an id and reload
 * page 1 through refreshList. A SwitchPageAction can pick a filter by the position recorded when
 * the options arrived.
 */
package com.lansator.sportsapp.biz.ballkingpage.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.adapter.NewGuessAdapter;
import com.lansator.sportsapp.biz.ballkingpage.adapter.RecommendFilterAdapter;
import com.lansator.sportsapp.biz.ballkingpage.other.HotTopicFilterPopup;
import com.lansator.sportsapp.biz.fragment.expertpage.BaseLiveFragment;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.CattleManModel;
import com.lansator.sportsapp.model.NiuPlayeTopItem;
import com.lansator.sportsapp.model.SwitchPageAction;
import com.lansator.sportsapp.pull.EndlessRecyclerOnScrollListener;
import com.lansator.sportsapp.service.SwitchPageManager;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.PreferenceHelper;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.RefreshListener;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 最新竞猜
 */
public class NewGuessFragment extends BaseLiveFragment implements RefreshListener, LoadStatusView.OnRetryListener {
    @BindView(R.id.new_guess_filter_tv)
    TextView mFilterTv;
    @BindView(R.id.new_guess_sort_tv)
    TextView mSortTv;
    @BindView(2131430487)
    View mDividerView;
    @BindView(R.id.new_guess_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.new_guess_empty_tip_tv)
    TextView mEmptyTipTv;

    /**
     * Key of a string in the switch-page args. The values "1", "2" and "3" pick the filters at
     * asiaIndex, overUnderIndex and singleIndex.
     */
    public static final String PARAM_LOTTERY_TYPE = "params_lottery_type";
    public static final String LOTTERY_TYPE_1 = "1";
    public static final String LOTTERY_TYPE_2 = "2";
    public static final String LOTTERY_TYPE_3 = "3";
    private View rootView;
    private NewGuessAdapter adapter;
    private EndlessRecyclerOnScrollListener scrollListener;
    private HotTopicFilterPopup filterPopup;
    private HotTopicFilterPopup sortPopup;
    /**
     * Replaced wholesale by the server lists; the popups are nulled at the same time, so they are
     * rebuilt from the new lists.
     */
    private List<NiuPlayeTopItem.DataEntity.FilterListEntity> filterList = new ArrayList<>();
    private List<NiuPlayeTopItem.DataEntity.SortListEntity> sortList = new ArrayList<>();
    /**
     * Both are "0" until the user or a switch action picks an option; they are sent as the
     * filterId and Order query parameters.
     */
    private String filterId = "0", sortId = "0";
    /**
     * Defaults that stay in use until a fetched filter list contains the matching names; each
     * found name overwrites its index.
     */
    private int overUnderIndex = 1, asiaIndex = 2, singleIndex = 3;
    private LoadingDialog2 loadingDialog;
    /**
     * Static, so other code can set it; onResume clears it and reloads page 1.
     */
    public static boolean needRefresh;
    private LoadStatusView statusView;
    private RefreshLayout refreshLayout;

    @Override
    public boolean isLiveEnabled() {
        // True while the list is at its top, or before the list view is bound.
        return null != mRecyclerView
                ? !in.srain.cube.views.ptr.PtrDefaultHandler.canChildScrollUp(
                mRecyclerView
        ) : true;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate because initRecyclerView, called from onCreateView, already calls
        // setContent on it.
        statusView = new LoadStatusView.Builder(getActivity())
                .build();
        statusView.setOnRetryListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_new_guess, container, false);
        ButterKnife.bind(this, rootView);
        initRecyclerView();
        return rootView;
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // Each time the fragment becomes visible, the whole cycle runs again: the options reload,
        // then page 1 loads.
        loadFilterList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in loadFilterList's onFinish, which checks isRegistered so
        // repeated cycles never register twice.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            needRefresh = false;
            // Resets the scroll listener's page counter together with loading page 1, so both
            // agree on the current page.
            scrollListener.setCurrentPage(1);
            loadPage(1);
        }
    }

    private void initRecyclerView() {
        statusView.setContent(mRecyclerView);
        loadingDialog = new LoadingDialog2(getActivity());
        adapter = new NewGuessAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration
                .Builder(getContext())
                .size(AppHelper.dpToPx(getContext(), 4.0F))
                .colorResId(R.color.gray_window_color)
                .build());
        mRecyclerView.setAdapter(adapter);
        // The scroll listener is the only source of requests for pages above 1.
        scrollListener = new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                loadPage(currentPage);
            }
        };
        mRecyclerView.addOnScrollListener(scrollListener);
    }

    // 获取条件筛选类别
    private void loadFilterList() {
        String url = ApiUrls.ApiNiuGetNiuPlayerListConditionUrl + "?type=9";
        LogUtil.logMessage("aaa", "获取过滤类别" + url);
        httpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Skips the work once the view is gone, because the bound views and the adapter
                // belong to it.
                if (getView() == null) return;
                if (!EventBus.getDefault().isRegistered(NewGuessFragment.this)) {
                    EventBus.getDefault().register(NewGuessFragment.this);
                }
                // Runs in onFinish, so page 1 loads even when the options request fails; the
                // previous lists and ids are then used.
                scrollListener.setCurrentPage(1);
                loadPage(1);
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                LogUtil.logMessage("aaa", "获取过滤类别返回数据" + content);
                NiuPlayeTopItem jsonData = JsonHelper.parseObjectQuietly(content, NiuPlayeTopItem.class);
                // A failed or invalid response keeps the old lists and the existing popups.
                if (jsonData != null && jsonData.getCode() == 0 && jsonData.getData() != null) {
                    filterList = jsonData.getData().getFilterList();
                    sortList = jsonData.getData().getSortList();
                    filterPopup = null;
                    sortPopup = null;
                }
                // The scan also runs after a failed parse, over the old list. If the entry at
                // position 1 is named 大小球, overUnderIndex becomes 1; names that are not found keep
                // their earlier index.
                for (int i = 0; i < filterList.size(); i++) {
                    NiuPlayeTopItem.DataEntity.FilterListEntity item = filterList.get(i);
                    String entryName = item.getName();
                    switch (entryName) {
                        case "亚盘":
                            asiaIndex = i;
                            break;
                        case "大小球":
                            overUnderIndex = i;
                            break;
                        case "单关":
                            singleIndex = i;
                            break;
                    }
                }
            }
        });
    }

    private void showFilterPopup() {
        // The popup is built at the first click after each filter list load.
        if (null == filterPopup) {
            // Captured so that pos maps into the list this popup was built from, even if
            // filterList is replaced before the user picks.
            final List<NiuPlayeTopItem.DataEntity.FilterListEntity> shownList = filterList;
            List<String> filterStrList = new ArrayList<>();
            for (NiuPlayeTopItem.DataEntity.FilterListEntity filterListEntity : filterList) {
                filterStrList.add(filterListEntity.getName());
            }
            final HotTopicFilterPopup popup = new HotTopicFilterPopup(getActivity(), filterStrList);
            filterPopup = popup;
            filterPopup.setListener(new RecommendFilterAdapter.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int pos, String value) {
                    // pos indexes the list the popup was built from.
                    filterId = shownList.get(pos).getId();
                    mFilterTv.setText(value);
                    popup.dismiss();
                    refreshList();
                }
            });
        }
        // The popup is anchored to mDividerView.
        filterPopup.show(mDividerView);
    }

    private void showSortPopup() {
        if (null == sortPopup) {
            // Captured for the same reason as in showFilterPopup, so pos matches the names this
            // popup shows.
            final List<NiuPlayeTopItem.DataEntity.SortListEntity> shownList = sortList;
            List<String> sortStrList = new ArrayList<>();
            for (NiuPlayeTopItem.DataEntity.SortListEntity sortListEntity : sortList) {
                sortStrList.add(sortListEntity.getName());
            }
            final HotTopicFilterPopup popup = new HotTopicFilterPopup(getActivity(), sortStrList);
            sortPopup = popup;
            sortPopup.setListener(new RecommendFilterAdapter.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int pos, String value) {
                    sortId = shownList.get(pos).getId();
                    mSortTv.setText(value);
                    popup.dismiss();
                    refreshList();
                }
            });
        }
        sortPopup.show(mDividerView);
    }

    private void refreshList() {
        // The dialog is shown here explicitly, because loadPage's onStart shows it only while
        // statusView's state is 0; onFinish dismisses it either way.
        loadingDialog.show();
        scrollListener.setCurrentPage(1);
        loadPage(1);
    }

    private void loadPage(final int currentPage) {
        // pageSize is fixed at 20. With the default ids, page 2 requests
        // "?type=9&filterId=0&Order=0&pageIndex=2&pageSize=20&memberId=" plus the member id.
        String newGuessUrl = ApiUrls.ApiNiuFindNiuPlayerAndExpertListV5Url + "?type=9&filterId=" + filterId
                + "&Order=" + sortId + "&pageIndex=" + currentPage
                + "&pageSize=" + 20 + "&memberId=" + UserSession.getMemberId();
        LogUtil.logMessage("aaa", "最新竞猜：" + newGuessUrl);
        httpClient.get(newGuessUrl, new AbStringHttpResponseListener() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Runs on every finish, so a pull-to-refresh indicator stops even after a failure.
                dispatchFinish();
                if (getActivity() != null && !getActivity().isFinishing() && loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                // Shows the dialog only for page 1 and only while statusView's state is 0.
                if (getActivity() != null && !getActivity().isFinishing() && loadingDialog != null && currentPage == 1 && statusView.getState() == 0) {
                    loadingDialog.show();
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                // A network failure on any page replaces the list with the error view.
                statusView.showError();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                LogUtil.logMessage("aaa", "牛人返回数据：" + content);
                CattleManModel jsonData = JsonHelper.parseObjectQuietly(content, CattleManModel.class);
                if (null != jsonData && jsonData.getStatus() == 1) {
                    List<CattleManModel.DataEntity> dataList = jsonData.getData();
                    if (null != dataList && dataList.size() != 0) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            PreferenceHelper.setNewGuessRefreshTime(getActivity());
                            statusView.showContent();
                            // Page 1 clears the adapter so that a reload replaces the items rather
                            // than appending to them.
                            if (currentPage == 1) {
                                adapter.clear();
                            }
                            adapter.addData(dataList);
                            adapter.notifyDataSetChanged();
                            adapter.setLoadMoreState(jsonData.isHasNext(), true);
                            // Rechecks any pending switch request now that the list and indices
                            // are current. The listener reads the event SwitchPageManager gives
                            // it, not this null argument.
                            onSwitchPageAction(null);
                        }
                    } else {
                        // An empty result on a later page changes nothing on screen.
                        if (currentPage == 1) {
                            statusView.showError("暂无最新数据，请您稍后关注");
                        }
                    }
                } else {
                    ToastUtil.getInstance(getActivity()).showToast(null == jsonData ? "加载失败" : jsonData.getMsg());
                    // A bad status shows the server message, or "加载失败" when parsing failed; the
                    // error view appears only when the state is not 0.
                    if (statusView.getState() != 0) {
                        statusView.showError();
                    }
                }
            }
        });
    }

    @OnClick({R.id.new_guess_filter_tv, R.id.new_guess_sort_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.new_guess_filter_tv:
                showFilterPopup();
                break;
            case R.id.new_guess_sort_tv:
                showSortPopup();
                break;
        }
    }

    // 根据跳转参数切换玩法筛选
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchPageAction(SwitchPageAction event) {
        // The outer event parameter is not read; the listener works on the event SwitchPageManager
        // passes in.
        SwitchPageManager.getInstance().popIfTopPage(NewGuessFragment.class, new SwitchPageManager.PageSwitchListener() {

            @Override
            public void onPageSwitch(SwitchPageAction event) {
                String lotteryType = event.getArgs().getString(PARAM_LOTTERY_TYPE);
                if (TextUtils.isEmpty(lotteryType)) return;
                // A non-empty type outside "1" to "3" keeps index 0, which selects the first
                // filter. For example, "2" selects position overUnderIndex.
                int index = 0;
                switch (lotteryType) {
                    case LOTTERY_TYPE_1:
                        index = asiaIndex;
                        break;
                    case LOTTERY_TYPE_2:
                        index = overUnderIndex;
                        break;
                    case LOTTERY_TYPE_3:
                        index = singleIndex;
                        break;
                }
                // If the list is shorter than the index, the current filter stays as it is.
                if (filterList.size() > index) {
                    NiuPlayeTopItem.DataEntity.FilterListEntity listEntity = filterList.get(index);
                    filterId = listEntity.getId();
                    mFilterTv.setText(listEntity.getName());
                    refreshList();
                }
            }
        });
    }

    @Override
    public void loadLiveData() {
        loadFilterList();
    }

    @Override
    public void dispatchFinish() {
        super.dispatchFinish();
        // refreshLayout is only set after onRefresh, so this stops the indicator only for a pull
        // refresh.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRetry() {
        // Retry restarts the full cycle: the options reload first, then page 1.
        loadFilterList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        // A refresh reloads the options and then page 1; the indicator stops in dispatchFinish.
        loadLiveData();
    }
}
