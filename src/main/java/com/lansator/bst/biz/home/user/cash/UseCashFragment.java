/*
 * Shows one tab's list of cash coupons, styled as usable or expired. newInstance stores the flag
 * in the arguments, and onCreateView inflates the layout and binds the recycler view. initViews
 * then reads the flag and builds the adapter, which holds a single empty coupon model.
 */
package com.lansator.bst.biz.home.user.cash;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.model.home.user.UserCashModel;
import com.lansator.bstapplib.R;

public class UseCashFragment extends BaseFragment {

    public static final String ARG_STATE = "state";

    /**
     * Stays true when no arguments are set; otherwise it is overwritten from the arguments in
     * initViews.
     */
    boolean usable = true;

    private LoadMoreDelegationAdapter adapter;

    public static UseCashFragment newInstance(boolean usable) {

        Bundle args = new Bundle();
        args.putBoolean(ARG_STATE, usable);

        UseCashFragment fragment = new UseCashFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.cash_recycler_view)
    RecyclerView mCashRecyclerView;

    private void setupAdapter() {
        adapter = new LoadMoreDelegationAdapter(false, null);
        // The delegate copies the flag when it is constructed, so usable must already be read from
        // the arguments before this runs.
        adapter.delegatesManager.addDelegate(new UseCashItemDelegate(usable));
        mCashRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mCashRecyclerView.setAdapter(adapter);
        UserCashModel model = new UserCashModel();
        // The list has one item, a new model with nothing filled in, so the tab shows a single
        // coupon row.
        adapter.addItem(model);
    }

    @Override
    public void initViews() {
        super.initViews();

        Bundle bundle = getArguments();
        if (bundle != null) {
            usable = bundle.getBoolean(ARG_STATE);
        }

        setupAdapter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.use_cash_fragment,container,false);
        ButterKnife.bind(this, view);
        return view;
    }
}
