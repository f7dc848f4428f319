/*
 * Shows a paged list of match analysis items with league and date filters, a headline count, and a
 * purchase panel that is hidden when the data reports access was bought. The fragment is the view
 * side of ActuaryContract: it forwards refresh, retry, load-more and filter picks to the
 * presenter, which answers through showFilterInfo, showAnalysisPage and showActuaryNumber. Loading
 * starts in lazyLoad rather than in onCreate. The filter popups, the load-more footer and the
 * paging flag are shared state that these callbacks keep in step. Purchases go through
 * ActivityRequestHelper, and a loading dialog stays up until onResult arrives.
 */
package com.lansator.bst.biz.homepage.actuary;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.adapterDelegate.delegate.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.api.ApiResponse;
import com.lansator.callback.DataCallbacks;
import com.lansator.app.helper.ActivityRequestHelper;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.model.home.ai.AIListFilterInfo;
import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;
import com.lansator.sportsapp.biz.ask.CommonFilterPopWin;
import com.lansator.sportsapp.model.ActuaryAnalysisModel;
import com.lansator.sportsapp.model.MatchActuaryModel;
import com.lansator.sportsapp.model.dataActuary.DataActuaryBuyInfo;
import com.lansator.sportsapp.model.dataActuary.DataActuaryBuyResult;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.dataActuary.DataActuaryFeeLayout;

import java.util.List;

public class ActuarialAnalysisFragment extends BaseFragment implements LoadStatusView.OnRetryListener,
        LoadMoreDelegate.LoadMoreListener, RefreshLayout.OnRefreshListener, ActuaryContract.View2, DataCallbacks.DataActuaryBuyCallback, RefreshLayout.OnChildScrollUpCallback {

    /**
     * Wraps mListRv, which is attached in onViewCreated, to switch between loading, error and
     * content states; it is created in onCreate, before any view exists.
     */
    private LoadStatusView stateView;
    private LoadMoreDelegationAdapter adapter;
    private ActuaryContract.Presenter presenter;
    /**
     * The adapter hands this footer in on the first load-more request; until then it is null, so
     * showAnalysisPage updates it only once it is set.
     */
    private LoadMoreFooterView footerView;
    /**
     * Stays false until a page reports more data, so a load-more request before that shows the end
     * marker instead of fetching.
     */
    private boolean hasNextPage = false;

    @BindView(R2.id.number_actuary_tv)
    TextView mNumberActuaryTv;
    @BindView(R2.id.top_info_view)
    LinearLayout mTopInfoView;
    @BindView(R2.id.league_filter_tv)
    TextView mLeagueFilterTv;
    @BindView(R2.id.date_filter_tv)
    TextView mDateFilterTv;
    @BindView(R2.id.filter_ll)
    LinearLayoutCompat mFilterLl;
    @BindView(R2.id.RefreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R2.id.feed_layout)
    DataActuaryFeeLayout mFeedLayout;
    @BindView(R2.id.list_rv)
    RecyclerView mListRv;
    @BindView(R2.id.list_fl)
    FrameLayout mListFl;

    private AIListFilterInfo filterInfo;
    private CommonFilterPopWin<AIListFilterInfo.Filter> leagueFilterPopWin;
    private CommonFilterPopWin<AIListFilterInfo.Filter> dateFilterPopWin;

    /**
     * Selected positions in each filter list; they outlive the popups, which are rebuilt when new
     * filter info arrives, and are pushed back into a popup before every show.
     */
    private int leagueFilterIndex = 0;
    private int dateFilterIndex = 0;

    /**
     * 显示日期筛选弹窗
     */
    private void showDateFilterPopup() {
        // Nothing can be shown until showFilterInfo has stored filter data.
        if (filterInfo == null) {
            return;
        }

        // The popup and its listener are built once and reused; showFilterInfo clears this field
        // so that the next open picks up a fresh date list.
        if (dateFilterPopWin == null) {
            dateFilterPopWin = new CommonFilterPopWin<>(getActivity(), filterInfo.getDateList());
            dateFilterPopWin.setOnItemSelectListener(new CommonFilterPopWin.OnItemSelectListener<AIListFilterInfo.Filter>() {
                @Override
                public void onItemSelected(int whitch, AIListFilterInfo.Filter data) {
                    // Stores the chosen position so the next show highlights it, then puts the
                    // picked name on the label and closes the popup before the reload starts.
                    dateFilterIndex = whitch;
                    mDateFilterTv.setText(data.getName());
                    dateFilterPopWin.dismiss();
                    stateView.showLoading();
                    presenter.setDate(data.getValue());
                }
            });
        }
        dateFilterPopWin.setSelectedIndex(dateFilterIndex);
        dateFilterPopWin.show(mFilterLl);
    }

    /**
     * 显示赛事筛选弹窗
     */
    private void showLeagueFilterPopup() {
        if (filterInfo == null) {
            return;
        }

        // Uses the same lazy build-and-reuse as the date popup, over the league list.
        if (leagueFilterPopWin == null) {
            leagueFilterPopWin = new CommonFilterPopWin<>(getActivity(), filterInfo.getLeagueList());
            leagueFilterPopWin.setOnItemSelectListener(new CommonFilterPopWin.OnItemSelectListener<AIListFilterInfo.Filter>() {
                @Override
                public void onItemSelected(int whitch, AIListFilterInfo.Filter data) {
                    leagueFilterIndex = whitch;
                    mLeagueFilterTv.setText(data.getName());
                    leagueFilterPopWin.dismiss();
                    stateView.showLoading();
                    presenter.setLeagueId(data.getValue());
                }
            });
        }
        leagueFilterPopWin.setSelectedIndex(leagueFilterIndex);
        leagueFilterPopWin.show(mFilterLl);
    }

    private void setFeedLayoutHidden(boolean hidden) {
        if (hidden) {
            mFeedLayout.setVisibility(View.GONE);
        } else {
            mFeedLayout.setVisibility(View.VISIBLE);
            // The top padding of 80 is applied again each time the panel is shown.
            mFeedLayout.setPaddingTop(80);
        }
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Starts the presenter only when the base fragment triggers lazy loading, after the base
        // class has done its own handling.
        presenter.start();
    }

    private ActivityRequestHelper payHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        stateView=new LoadStatusView.Builder(getContext()).build();
        stateView.setOnRetryListener(this);
        // The presenter is created once per fragment instance with this fragment as its view;
        // setPresenter can replace it.
        presenter = new ActuaryPresenter(this);
        payHelper=new ActivityRequestHelper();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.fragment_actuarial_analysis,container,false);
        ButterKnife.bind(this,v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the presenter from this view when the view goes away; the presenter object
        // itself is kept.
        presenter.detach();
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @OnClick({R2.id.league_fl, R2.id.date_fl})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.league_fl) {
            showLeagueFilterPopup();
        } else if (id == R.id.date_fl) {
            showDateFilterPopup();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run after ButterKnife has bound mListRv in onCreateView.
        stateView.setContent(mListRv);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnChildScrollUpCallback(this);
        mListRv.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter reports load-more requests back to this fragment through onLoadRequested.
        // ActuarialAnalysisItemDelegate is the one delegate registered here.
        adapter = new LoadMoreDelegationAdapter(true, this);
        adapter.delegatesManager.addDelegate(new ActuarialAnalysisItemDelegate());
        mListRv.setAdapter(adapter);
    }

    @Override
    public void onRetry() {
        presenter.refresh();
    }

    private LoadingDialog loadingDialog;

    /**
     * fee layout setting buy list
     */

    private void setupFeeLayout(DataActuaryBuyInfo data, DataActuaryBuyInfo data1) {
        // data is the single-item offer and data1 is the package offer, as the listeners below use
        // them; the fee layout draws both before its buy listener is replaced.
        mFeedLayout.showBuyImage(data, data1);
        // These final copies let the anonymous listeners capture the offers; each call installs a
        // new listener bound to the latest offers.
        final DataActuaryBuyInfo singleBuyInfo = data;
        final DataActuaryBuyInfo packageBuyInfo = data1;
        mFeedLayout.setOnBuyListener(new DataActuaryFeeLayout.OnBuyListener() {
            @Override
            public void onBuyInfoClick() {
                // Shows a confirm dialog with the offer's name, converted type and price. Only
                // confirming starts the purchase, with a loading dialog that onResult closes.
                payHelper.showBuyVipDialog(singleBuyInfo.getName(), NumberUtils.convert(singleBuyInfo.getType()),
                        false, singleBuyInfo.getPrice(), getActivity(), getChildFragmentManager(),new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showLoadingDialog();
                                payHelper.buyDataActuary(getActivity(), getClass().getName(), singleBuyInfo.getType(), ActuarialAnalysisFragment.this);
                            }
                        });
            }

            @Override
            public void onPackageClick() {
                // The package offer follows the same confirm-then-buy flow.
                payHelper.showBuyVipDialog(packageBuyInfo.getName(), NumberUtils.convert(packageBuyInfo.getType()),
                        false, packageBuyInfo.getPrice(), getActivity(), getChildFragmentManager(),new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showLoadingDialog();
                                payHelper.buyDataActuary(getActivity(), getClass().getName(), packageBuyInfo.getType(),
                                        ActuarialAnalysisFragment.this);
                            }
                        });
            }
        });
    }

    /**
     * 显示筛选数据
     *
     * @param response
     */
    @Override
    public void showFilterInfo(ApiResponse<AIListFilterInfo> response) {
        // On error the filter bar is hidden, and any filterInfo stored earlier is kept.
        if (response.hasError()) {
            mFilterLl.setVisibility(View.GONE);
            return;
        }

        filterInfo = response.getData();

        if (filterInfo.hasFilter()) {
            // Drops the cached popups so they are rebuilt from the new lists the next time they
            // open.
            leagueFilterPopWin = null;
            dateFilterPopWin = null;

            mFilterLl.setVisibility(View.VISIBLE);
            // Each label is hidden on its own when its list is empty; for example, dates with no
            // leagues shows only the date label.
            mLeagueFilterTv.setVisibility(filterInfo.getLeagueList().isEmpty() ? View.GONE : View.VISIBLE);
            mDateFilterTv.setVisibility(filterInfo.getDateList().isEmpty() ? View.GONE : View.VISIBLE);
        } else {
            mFilterLl.setVisibility(View.GONE);
        }
    }

    /**
     * 加载更多
     *
     * @param recyclerView
     * @param footerView
     */
    @Override
    public void onLoadRequested(RecyclerView recyclerView, LoadMoreFooterView footerView) {
        this.footerView = footerView;
        // The footer is hidden while the next page loads; showAnalysisPage then sets its final
        // state from the new hasNext value.
        if (hasNextPage) {
            presenter.loadMore();
            footerView.setStatus(LoadMoreFooterView.LoadState.GONE);
        } else {
            footerView.setStatus(LoadMoreFooterView.LoadState.THE_END);
        }
    }

    private void dismissLoadingDialog() {
        // The isAdded check avoids dismissing a dialog that was never shown or has already gone.
        if (null != loadingDialog && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onLoadRequested(LoadMoreFooterView footerView) {
        this.footerView = footerView;
        if (hasNextPage) {
            presenter.loadMore();
            footerView.setStatus(LoadMoreFooterView.LoadState.GONE);
        } else {
            footerView.setStatus(LoadMoreFooterView.LoadState.THE_END);
        }
    }

    @Override
    public void setPresenter(ActuaryContract.Presenter presenter) {
        this.presenter=presenter;
    }

    /**
     * 显示分析列表数据
     *
     * @param page
     * @param success
     * @param message
     * @param dataBean
     */
    @Override
    public void showAnalysisPage(int page, boolean success, String message, ActuaryAnalysisModel.DataBeanX dataBean) {
        // The pull-to-refresh spinner is stopped on every outcome, whether the load succeeded or
        // failed.
        mRefreshLayout.setRefreshing(false);
        if (success) {
            setFeedLayoutHidden(dataBean.isIsBuy());
            // An empty first page shows the empty message instead of a list; an empty later page
            // falls through and appends nothing.
            if (page == 1 && dataBean.getData().isEmpty()) {
                stateView.showError("暂无相关数据");
            } else {
                stateView.showContent();
                final List<MatchActuaryModel> result = dataBean.getData();
                // Page 1 replaces the list and later pages append to it; for example, page 1 with
                // 10 items followed by page 2 with 10 items leaves 20 rows.
                if (page == 1) {
                    adapter.clearItems();
                }
                adapter.addItems(result);
                // hasNextPage decides what the next load-more request does; when hasNext is false,
                // the footer switches to the end marker.
                hasNextPage = dataBean.isHasNext();
                if (null != footerView) {
                    footerView.setStatus(hasNextPage ? LoadMoreFooterView.LoadState.GONE : LoadMoreFooterView.LoadState.THE_END);
                }
            }
            // When buy info is present, the list is made INVISIBLE, which keeps its space in the
            // layout, and the fee layout is filled with the single and package offers.
            if (null != dataBean.getDataActuaryBuyInfo()) {
                mListRv.setVisibility(View.INVISIBLE);
                setupFeeLayout(dataBean.getDataActuaryBuyInfo(), dataBean.getBuyAll());
            } else {
                mListRv.setVisibility(View.VISIBLE);
            }
        } else {
            ToastUtil.getInstance(getContext()).show(message);
            stateView.showError();
        }
    }

    /**
     * show number actuary
     *
     * @param success
     * @param message
     * @param total
     */
    @Override
    public void showActuaryNumber(boolean success, String message, int total) {
        if (success) {
            // Html.fromHtml renders the count in red; for example, a total of 12 gives a red 12
            // followed by the text.
            String str = "<font color='#F60506'>" + total + "</font> 场重心推介";
            mNumberActuaryTv.setText(Html.fromHtml(str));
        } else {
            ToastUtil.getInstance(getContext()).show(message);
            // On failure the whole top info row is hidden, not just the count.
            mTopInfoView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResult(int code, String msg, @Nullable DataActuaryBuyResult dataBuyModel) {
        // Every purchase result, whatever its code, only closes the loading dialog here.
        dismissLoadingDialog();
    }

    private void showLoadingDialog() {
        // One dialog instance is reused across purchases and is shown under the tag "loading".
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        loadingDialog.show(getChildFragmentManager(), "loading");
    }


    @Override
    public boolean canChildScrollUp(RefreshLayout parent, View child) {
        // Direction -1 checks for upward scrolling, so the refresh gesture starts only when the
        // list is at its top.
        return mListRv.canScrollVertically(-1);
    }

}
