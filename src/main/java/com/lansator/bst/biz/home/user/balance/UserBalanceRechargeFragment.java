/*
 * Shows a list of balance recharge records that are handed in when the fragment is created. The
 * list sits inside a status view that can switch between content and an error message. newInstance
 * packs the records into the arguments, and onCreate builds the status view and copies the
 * arguments into records. onCreateView installs the list layout and finds the RecyclerView.
 * initViews then adds the layout manager, divider and adapter, and shows the content. onRetry
 * shows an error when records is empty and re-shows the content otherwise.
 */
package com.lansator.bst.biz.home.user.balance;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.home.user.balance.item.UserBalanceChargeRecordItemDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.usercenter.OverageRecord;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.utils.DensityUtil;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class UserBalanceRechargeFragment extends BaseFragment implements LoadStatusView.OnRetryListener {
    private LoadStatusView stateLayout;
    private RecyclerView recyclerView;

    /**
     * Records shown by the list; filled in onCreate from the arguments and handed to the adapter
     * by initViews and onRetry.
     */
    private List<OverageRecord.DataBean.LogBean> records = new ArrayList<>();
    private static final String ARG_LIST = "list";

    private LoadMoreDelegationAdapter adapter;

    /**
     * Copies the records into an ArrayList of Parcelable so the Bundle can hold them; this
     * compiles only because LogBean is Parcelable, and a null list throws NullPointerException at
     * addAll.
     */
    public static UserBalanceRechargeFragment newInstance(List<OverageRecord.DataBean.LogBean> list) {
        ArrayList<Parcelable> l = new ArrayList<>();

        l.addAll(list);

        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_LIST, l);
        UserBalanceRechargeFragment fragment = new UserBalanceRechargeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onRetry() {
        // An empty list shows an error text saying there are no recharge records, instead of an
        // empty list.
        if (records.isEmpty()) {
            stateLayout.showError("暂无充值记录");
            return;
        }

        stateLayout.showContent();
        adapter.setItems(records);
    }

    @Override
    public void initViews() {
        super.initViews();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Draws a 1-pixel gray divider between rows, inset by 16dp converted to pixels; the
        // divider is skipped when the fragment has no context.
        if (getContext() != null)
            recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                    .size(1)
                    .color(ContextCompat.getColor(getContext(), R.color.gray_line))
                    .margin(DensityUtil.dip2px(getContext(), 16f))
                    .build());

        adapter = new LoadMoreDelegationAdapter(false, null);
        adapter.delegatesManager.addDelegate(new UserBalanceChargeRecordItemDelegate());
        recyclerView.setAdapter(adapter);

        adapter.setItems(records);

        // Content is shown even when records is empty; the no-records message appears only through
        // onRetry.
        stateLayout.showContent();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The status view is built here, before onCreateView, because onCreateView asks it for the
        // content view.
        stateLayout = new LoadStatusView.Builder(getContext()).build();
        stateLayout.setOnRetryListener(this);

        List<OverageRecord.DataBean.LogBean> list = null;

        if (getArguments() != null) {
            list = getArguments().getParcelableArrayList(ARG_LIST);
        }

        if (list != null)
            records.addAll(list);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Lays the list out inside the status view and returns the view it gives back;
        // recyclerView must be found here because initViews uses it.
        View contentView = stateLayout.setContentById(R.layout.fragment_list_only);

        recyclerView = contentView.findViewById(R.id.list_rv);

        return contentView;
    }
}
