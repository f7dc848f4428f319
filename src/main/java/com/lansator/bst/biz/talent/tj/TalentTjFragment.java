/*
 * Sets up a list screen that shows its rows in a RecyclerView wrapped by a LoadStatusView.
 * onCreate builds the status view and registers this fragment for retry. onCreateView takes the
 * content layout fragment_list_only from it and finds the list, and onViewReady gives the list a
 * vertical layout and a delegating adapter. The adapter picks among four item delegates, two of
 * them reused from the product screens, by asking each whether it handles a given item.
 */
package com.lansator.bst.biz.talent.tj;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.analysis.list.AnalysisCheapItemDelegate;
import com.lansator.bst.biz.product.free.v10.item.ProductFreeItemDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;

/**
 * 他的推荐
 */
public class TalentTjFragment extends BaseFragment implements LoadStatusView.OnRetryListener{
    private LoadStatusView loadingHelper;
    private RecyclerView recyclerView;
    private LoadMoreDelegationAdapter adapter;

    public TalentTjFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before onCreateView, which depends on it to inflate and wrap the content layout.
        loadingHelper = new LoadStatusView.Builder(getContext()).build();
        loadingHelper.setOnRetryListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = loadingHelper.setContentById(R.layout.fragment_list_only);
        recyclerView = view.findViewById(R.id.list_rv);
        return view;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new LoadMoreDelegationAdapter(false,null);

        adapter.delegatesManager.addDelegate(new AnalysisCheapItemDelegate());
        adapter.delegatesManager.addDelegate(new TalentTjQuestionItemDelegate());
        adapter.delegatesManager.addDelegate(new TalentTjTitleItemDelegate());
        adapter.delegatesManager.addDelegate(new ProductFreeItemDelegate());

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRetry() {

    }

}
