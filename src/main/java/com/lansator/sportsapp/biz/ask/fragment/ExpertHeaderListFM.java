/*
 * Shows the chosen experts in a horizontal row. The list comes from the arguments set by
 * newInstance and goes straight into an ExpertHeaderAdapter.
 */
package com.lansator.sportsapp.biz.ask.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.bookask.ExpertHeaderAdapter;
import com.lansator.sportsapp.model.bookask.ExpertPrice;

import java.util.ArrayList;
import java.util.List;

/**
 * 提问页头部的第一页：选中的专家头像，每个都可以移除
 */
public class ExpertHeaderListFM extends BaseFragment {

    private static final String ARG_EXPERTS = "expert_list";

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    public static ExpertHeaderListFM newInstance(List<ExpertPrice> experts) {
        ExpertHeaderListFM f = new ExpertHeaderListFM();
        Bundle b = new Bundle();
        // Uses the same key and the same copy as ExpertHeaderFM, but in this fragment's own
        // bundle, so the two never clash.
        b.putParcelableArrayList(ARG_EXPERTS, new ArrayList<Parcelable>(experts));
        f.setArguments(b);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_expert_header_list, container, false);
        ButterKnife.bind(this, view);
        // Needs the arguments from newInstance; without them getArguments() is null and this line
        // throws. The list is read again each time the view is created.
        List<ExpertPrice> experts = getArguments().getParcelableArrayList(ARG_EXPERTS);
        // HORIZONTAL with reverseLayout set to false lays the experts out from the start edge in
        // list order.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new ExpertHeaderAdapter(getContext(), experts, true));
        return view;
    }
}
