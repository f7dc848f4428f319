/*
 * Shows the logged-in user's products for one grade, with the request guarded by login. onCreate
 * builds the LoadStatusView. onCreateView wraps fragment_my_product and binds the RecyclerView.
 * onViewReady sets up the adapter and either requests the products or, when the user is not logged
 * in, shows a single "NULL" row. Results replace the adapter's items. refreshData checks the login
 * again, and stopRefreshing reports back through the listener passed to setRefreshListener.
 */
package com.lansator.bst.biz.product.expert;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.api.product.ProductListItemDelegate;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.guess.NullDataAdapter;
import com.lansator.bst.biz.product.promotion.PromotionCallbacks;
import com.lansator.bst.biz.product.promotion.PromotionRepository;
import com.lansator.bst.common.selectMedia.widget.LineItemDecoration;
import com.lansator.bst.model.product.MyProductModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.Refreshable;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ViewSizeUtil;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link MyProductFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MyProductFragment extends BaseFragment implements LoadStatusView.OnRetryListener, Refreshable, PromotionCallbacks.MyProductsCallback {
    private static final String GRADE_ARG = "grade";
    @BindView(R.id.my_RelativeLayout)
    RecyclerView mRecyclerView;

    PromotionRepository presenter;
    /**
     * stopRefreshing dereferences this without a check, so setRefreshListener must have been given
     * a non-null listener first.
     */
    private RefreshListener          listener;
    private LoadStatusView           stateManager;
    private int                      pageNumber;
    private LoadMoreDelegationAdapter adapter;

    int grade;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment MyProductFragment.
     */
    public static MyProductFragment newInstance(int grade) {
        MyProductFragment fragment = new MyProductFragment();
        Bundle args = new Bundle();
        args.putInt(GRADE_ARG, grade);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();

        Bundle args = getArguments();
        if (args != null) {
            grade = args.getInt(GRADE_ARG);
        }

        stateManager.showLoading();
        int lineColor = ContextCompat.getColor(getActivity(), R.color.light_gray);
        int lineWidth = Math.round(ViewSizeUtil.dipToPx(getActivity(), 1));
        mRecyclerView.addItemDecoration(new LineItemDecoration(LinearLayout.VERTICAL, lineWidth, lineColor));
        // The adapter is registered with product and empty-data delegates before the request
        // below.
        adapter = new LoadMoreDelegationAdapter(false, null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.delegatesManager.addDelegate(new ProductListItemDelegate(getActivity()));
        adapter.delegatesManager.addDelegate(new NullDataAdapter());
        mRecyclerView.setAdapter(adapter);

        presenter = new PromotionRepository();

        // Without a login no request is made; the content state shows one "NULL" row, the same
        // placeholder refreshData uses.
        if (AppHelper.checkLoginOrRedirect(getActivity())) {
            presenter.loadMyProducts(getActivity(), grade, this);
        } else {
            stateManager.showContent();
            adapter.clearItems();
            adapter.addItem("NULL");
        }
    }

    /**
     * onResult clears the adapter, so each successful reload replaces the rows already
     * shown.
     */
    @Override
    public void onResult(boolean isSuccess, String msg, MyProductModel model) {
        // A null model counts as a failure. An empty product list leaves the adapter with no rows,
        // because no "NULL" placeholder is added here.
        if (isSuccess && model != null) {
            stateManager.showContent();
            adapter.clearItems();
            adapter.addItems(model.getList());
        } else {
            stateManager.showError();
        }
    }

    @Override
    public void onRetry() {
        // The loading state replaces the error view while the repeated request runs. Unlike
        // refreshData, the login is not checked again.
        stateManager.showLoading();
        presenter.loadMyProducts(getActivity(), grade, this);
    }

    @Override
    public boolean canPullToRefresh() {
        return !mRecyclerView.canScrollVertically(-1);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stateManager = new LoadStatusView.Builder(getActivity()).build();
        stateManager.setOnRetryListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = stateManager.setContentById(R.layout.fragment_my_product);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void refreshData() {
        // isLoginValid only checks the login. When it fails, the list falls back to the
        // placeholder row and a login dialog is shown, with no request made.
        if (AppHelper.isLoginValid()) {
            presenter.loadMyProducts(getActivity(), grade, this);
        } else {
            stateManager.showContent();
            adapter.clearItems();
            adapter.addItem("NULL");
            AppHelper.showLoginDialog(getActivity());
        }
    }

    @Override
    public void stopRefreshing() {
        // Throws NullPointerException when no listener has been set, or when it was set to null.
        listener.onRefresh2();
    }

    @Override
    public void setRefreshListener(@Nullable RefreshListener listener) {
        this.listener = listener;
    }
}
