/*
 * Fragment that shows a pull-to-refresh product list, with a status view for the loading, content
 * and empty states. onCreateView binds the views and sets up the RecyclerView, adapter and refresh
 * handler. lazyLoad and each pull both call loadData, which shows the loading state and asks
 * PromotionRepository for the list with this fragment as the callback. onResult then ends the
 * refresh animation and either swaps in the adapter's items or shows the empty state.
 */
package com.lansator.bst.biz.product.attention.promotion;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.api.product.ProductListItemDelegate;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.promotion.PromotionCallbacks;
import com.lansator.bst.biz.product.promotion.PromotionRepository;
import com.lansator.bst.model.product.ProductListTypeModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.pull.AbPtrHander;
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * <p>
 * 活动/推广
 */
public class UserPromotionProductFragment extends BaseFragment implements PromotionCallbacks.ProductListTypeCallback {
    @BindView(R.id.action_frame)
    PtrFrameLayout mPtrFrameLayout;
    @BindView(R.id.MultipleStatusView)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.RecyclerView)
    RecyclerView mRecycler;

    PromotionRepository promotionRepository;

    LoadMoreDelegationAdapter adapter;

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        loadData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_action, container, false);
        // Binding has to come before initPageViews, which uses the bound views.
        ButterKnife.bind(this, view);
        initPageViews();
        return view;
    }

    private void initPageViews() {
        // The repository is created here, so loadData can only work once onCreateView has run.
        promotionRepository = new PromotionRepository();
        setupHeader(mPtrFrameLayout);
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecycler.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .size(1)
                .color(ContextCompat.getColor(getActivity(), R.color.gray_line))
                .build());
        // Adapter rows are drawn by the single ProductListItemDelegate registered on the next
        // line.
        adapter = new LoadMoreDelegationAdapter(false, null);
        adapter.delegatesManager.addDelegate(new ProductListItemDelegate(getActivity()));
        mRecycler.setAdapter(adapter);

        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the list is scrolled to its very top.
                return isAtTop();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData();
            }
        });

    }


    private void loadData() {
        mMultipleStatusView.showLoading();
        // This fragment is passed as the callback, so the results arrive in onResult below.
        promotionRepository.loadProductListType(getActivity(), "5", this);
    }


    private boolean isAtTop() {
        if (mRecycler != null) {
            // canScrollVertically with -1 tests upward scrolling, and false means nothing is
            // above, so the list is at the top. A missing RecyclerView also counts as the top.
            return !ViewCompat.canScrollVertically(mRecycler, -1);
        }
        return true;
    }

    private void setupHeader(PtrFrameLayout mPtrFrameLayout) {
        if (mPtrFrameLayout != null) {
            AbPtrHander ptrHeader = new AbPtrHander(getActivity());
            mPtrFrameLayout.setHeaderView(ptrHeader);
            mPtrFrameLayout.addPtrUIHandler(ptrHeader);
        }
    }

    @Override
    public void onResult(boolean success, String msg, ProductListTypeModel model) {
        // The refresh is ended first, so the pull header stops in every outcome, failure included.
        mPtrFrameLayout.refreshComplete();
        // Old rows are cleared before any branching, so a failed or empty result never leaves
        // stale items on screen.
        adapter.clearItems();
        if (success) {
            if (model == null) {
                return;
            }
            // A list of size 0 shows the empty state; any larger size shows the content with those
            // items.
            if (model.getList().size() > 0) {
                mMultipleStatusView.showContent();
                adapter.setItems(model.getList());
            } else {
                mMultipleStatusView.showEmpty();
            }
        } else {
            mMultipleStatusView.showEmpty();
        }
    }


}
