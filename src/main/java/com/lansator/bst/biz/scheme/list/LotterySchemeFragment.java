/*
 * Shows the lottery scheme screen: a five-column grid of experts above a paged scheme list, with
 * pull-to-refresh, three order filters and a link to the user's purchase log. The fragment is the
 * view side of a presenter created in onCreate. lazyLoad sets up both adapters and starts the
 * presenter, which answers through showExperts and showSchemeList. The status view switches to
 * content only after both answers have succeeded, and three flags join the two answers. Filter
 * clicks, pull-to-refresh, retry and load-more requests all go back to the presenter.
 */
package com.lansator.bst.biz.scheme.list;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.adapterDelegate.delegate.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.api.ApiResponse;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.scheme.list.detail.buylog.UserSchemeLogActivity;
import com.lansator.bst.common.scroll.CanScrollChecker;
import com.lansator.bst.model.scheme.SchemeExpert;
import com.lansator.bst.model.scheme.SchemeListInfo;
import com.lansator.bst.widget.scheme.OrderFilterView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;

/**
 * <b>功能描述：</b>彩票方案
 */
public class LotterySchemeFragment extends BaseFragment implements LoadStatusView.OnRetryListener, LoadMoreDelegate.LoadMoreListener, RefreshLayout.OnRefreshListener, SchemeListContract.SchemeListView, SchemeLotteryItemDelegate.OnFollowClickListener {

    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.experts_rv)
    RecyclerView mExpertsRv;
    @BindView(R.id.time_fv)
    OrderFilterView mTimeFv;
    @BindView(R.id.distance_fv)
    OrderFilterView mDistanceFv;
    @BindView(R.id.price_fv)
    OrderFilterView mPriceFv;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.list_rv)
    RecyclerView mListRv;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    /**
     * Built in onCreate before any view exists; its content view is set in onViewCreated.
     */
    private LoadStatusView statusManager;

    private LoadMoreDelegationAdapter expertAdapter;
    private LoadMoreDelegationAdapter listAdapter;

    private LoadingDialog loadingDialog;
    private SchemeListContract.SchemeListPresenter presenter;

    private LoadMoreFooterView footerView;

    /**
     * These two flags gate the switch to content: both must be true, and once set they stay true
     * for the life of the fragment.
     */
    private boolean expertsLoaded = false;
    private boolean listLoaded = false;
    /**
     * Counts answers after a refresh: the first answer only sets it, the second stops the spinner.
     */
    private boolean refreshed = false;

    /**
     * Starts false, so a load-more request made before the first list answer only shows the end
     * footer.
     */
    private boolean hasNextPage;

    /**
     * Needs the views bound in onViewCreated, so it must run after that.
     */
    private void setupAdapters() {
        mRefreshLayout.setOnRefreshListener(this);

        mExpertsRv.setLayoutManager(new GridLayoutManager(getContext(), 5));
        // The expert grid takes no load-more listener, so only the scheme list pages.
        expertAdapter = new LoadMoreDelegationAdapter(false, null);
        expertAdapter.delegatesManager.addDelegate(new LotterySchemeExpertItemDelegate());
        mExpertsRv.setAdapter(expertAdapter);
        mExpertsRv.setNestedScrollingEnabled(false);

        mListRv.setLayoutManager(new LinearLayoutManager(getContext()));
        listAdapter = new LoadMoreDelegationAdapter(true, this);
        SchemeLotteryItemDelegate delegate = new SchemeLotteryItemDelegate();
        delegate.setFollowListener(this);
        listAdapter.delegatesManager.addDelegate(delegate);
        mListRv.setAdapter(listAdapter);

        // Marks the time filter as the starting active filter; only the view state changes here,
        // and no filter request is sent.
        mTimeFv.toggle();
    }

    private void showContent() {
        // Content is shown only when both loads have succeeded and it is not already visible,
        // which keeps the call from repeating.
        if (expertsLoaded && listLoaded && statusManager.getState() != LoadStatusView.STATE_CONTENT) {
            statusManager.showContent();
        }
        // Example: onRefresh clears the flag, the experts answer sets it, and the list answer then
        // stops the spinner.
        if (refreshed) {
            mRefreshLayout.setRefreshing(false);
        } else {
            refreshed = true;
        }
    }

    @Override
    public void lazyLoad() {
        // setupAdapters runs before presenter.start so that the adapters exist when the first
        // answers arrive.
        super.lazyLoad();

        setupAdapters();
        presenter.start();
    }

    @Override
    public void showSchemeList(ApiResponse<SchemeListInfo> response, int type) {
        // An error in either request switches the whole screen to the error state, even if content
        // was already showing.
        if (response.hasError()) {
            statusManager.showError();
            ToastUtil.getInstance(getContext()).show(response.getMessage());
        } else {
            listLoaded = true;
            SchemeListInfo item = response.getData();
            // Kept for onLoadRequested, which checks it before asking the presenter for another
            // page.
            hasNextPage=item.isHasNext();

            // The type from the presenter goes to the adapter together with the page.
            listAdapter.setPageData(type, item.getList());
            // footerView is known only after the first load-more request; before that the footer
            // is not updated here.
            if (footerView!=null){
                footerView.setStatus(hasNextPage? LoadMoreFooterView.LoadState.GONE:LoadMoreFooterView.LoadState.THE_END);
            }
        }

        showContent();
    }

    @Override
    public void onRetry() {
        // Retrying reloads through the same path as pull-to-refresh.
        presenter.refresh();
    }

    @Override
    public void showExperts(ApiResponse<List<SchemeExpert>> response) {
        if (response.hasError()) {
            statusManager.showError();
            ToastUtil.getInstance(getContext()).show(response.getMessage());
        } else {
            expertsLoaded = true;
            expertAdapter.setItems(response.getData());
        }

        showContent();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusManager = new LoadStatusView.Builder(getContext()).build();
        statusManager.setOnRetryListener(this);
        // The presenter is made here, but setPresenter can replace it later.
        presenter = new SchemeListPresenterImpl(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lottery_scheme, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached together with the view, so it can drop its reference to this
        // fragment.
        presenter.onDetach();
    }

    @Override
    public void onRefresh() {
        // Reset so that showContent stops the spinner only after two answers arrive.
        refreshed = false;
        presenter.refresh();
    }

    @OnClick({R.id.time_fv, R.id.distance_fv, R.id.price_fv, R.id.my_scheme_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The clicked filter toggles and the other two reset, so only one filter carries an order
        // at a time.
        if (id == R.id.time_fv) {
            mTimeFv.toggle();
            mDistanceFv.reset();
            mPriceFv.reset();

            // Sort types: "1" for time, "2" for distance, "3" for price.
            requestSorted("1", mTimeFv);
        } else if (id == R.id.distance_fv) {
            mTimeFv.reset();
            mDistanceFv.toggle();
            mPriceFv.reset();

            requestSorted("2", mDistanceFv);
        } else if (id == R.id.price_fv) {
            mTimeFv.reset();
            mDistanceFv.reset();
            mPriceFv.toggle();

            requestSorted("3", mPriceFv);
        } else if (id == R.id.my_scheme_tv) {
            startActivity(new Intent(getContext(), UserSchemeLogActivity.class));
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Loading, error and content states are swapped around the refresh layout.
        statusManager.setContent(mRefreshLayout);

        new CanScrollChecker(mRefreshLayout, mAppBarLayout, mListRv);
    }

    @Override
    public void onLoadRequested(RecyclerView recyclerView, LoadMoreFooterView footerView) {
        // The footer is stored so that later list answers can set its status.
        this.footerView=footerView;

        // Both onLoadRequested overloads share this logic: fetch the next page if one exists,
        // otherwise mark the footer as the end.
        if (hasNextPage){
            presenter.loadMore();
        }else {
            this.footerView.setStatus(LoadMoreFooterView.LoadState.THE_END);
        }
    }

    @Override
    public void onLoadRequested(LoadMoreFooterView footerView) {
        this.footerView=footerView;

        if (hasNextPage){
            presenter.loadMore();
        }else {
            this.footerView.setStatus(LoadMoreFooterView.LoadState.THE_END);
        }
    }

    @Override
    public void setPresenter(SchemeListContract.SchemeListPresenter presenter) {
        this.presenter = presenter;
    }

    private void requestSorted(String sortType, OrderFilterView view) {
        // Reads the state the filter has after its toggle: "2" if an order is selected, otherwise
        // "1".
        String orderType = view.isOrderSelected() ? "2" : "1";
        presenter.changeFilter(sortType, orderType);
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onFollowClick(SchemeListInfo.ListEntity item) {
        // A user who is not logged in is redirected, and no dialog opens.
        if (!AppHelper.checkLoginOrRedirect(getActivity())) {
            return;
        }

        // The average is passed as text; the dialog parses it into the unit price.
        SchemeFollowDialog dialog = SchemeFollowDialog.newInstance(item.getSchemeId(), item.getAverage());
        // commitAllowingStateLoss avoids an exception when the transaction is committed after
        // state has been saved.
        getChildFragmentManager().beginTransaction()
                .add(dialog, "dialog")
                .commitAllowingStateLoss();
    }

    @Override
    public void showLoading() {
        // One dialog instance is kept and reused for every loading phase.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        // A dialog that is already added is only shown again, which avoids adding a second copy
        // under the tag.
        if (loadingDialog.isAdded()) {
            transaction.show(loadingDialog);
        } else {
            transaction.add(loadingDialog, "loading");
        }

        transaction.commitAllowingStateLoss();
    }
}
