/*
 * Shows odds companies in a four-column grid whose adapter starts empty. onCreateView binds the
 * recycler, and onViewCreated creates the adapter and the grid. The two public methods let other
 * code empty the grid or redraw it. Both do nothing until onViewCreated has created the adapter.
 */
package com.lansator.sportsapp.biz.actuarypage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.actuarypage.adapter.FilterOddsAdapter;
import com.lansator.sportsapp.model.matchOdds.OddsCompany;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.RecycView.GridSpacingItemDecoration;

public class FilterOddsFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private FilterOddsAdapter adapter;

    public void clearAdapterData(){
        if (adapter != null){
            adapter.replaceItems(new ArrayList<OddsCompany.DataBean>());
        }
    }

    /**
     * This only redraws the grid. It shows changes made to the adapter's items elsewhere, since
     * this class adds no items itself.
     */
    public void reloadAdapterData(){
        if (adapter != null){
            adapter.notifyDataSetChanged();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter_odds, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Each call makes a new, empty adapter, so any items held by an earlier adapter are
        // dropped.
        adapter = new FilterOddsAdapter(getContext());

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        int spacing = (int) ViewSizeUtil.dipToPx(getContext(), 8f);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, spacing, true));

        recyclerView.setAdapter(adapter);
    }

}
