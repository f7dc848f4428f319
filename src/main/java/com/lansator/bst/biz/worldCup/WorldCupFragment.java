/*
 * Hosts the World Cup home list: a refreshable RecyclerView whose single adapter mixes several
 * item kinds, each drawn by the delegate whose isForViewType accepts it. The fragment is the view
 * side of WorldCupTjPresenter. It creates the presenter in onCreate and asks it to start on first
 * visibility. It asks it to reload on pull-to-refresh or on the error view's retry, and the
 * presenter answers through showList. Views are built in onViewCreated, so showList relies on that
 * having run, and the presenter is detached in onDestroyView.
 */
package com.lansator.bst.biz.worldCup;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.adapterDelegate.delegate.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.homepage.home.itemDelegate.ai.HomeAITJItemDelegate;
import com.lansator.bst.biz.homepage.newsInfo.BallNewsImgItemDelegate;
import com.lansator.bst.biz.homepage.newsInfo.BallNewsItemDelegate;
import com.lansator.bst.biz.homepage.newsInfo.ExpertColumnImgItemDelegate;
import com.lansator.bst.biz.homepage.newsInfo.ExpertColumnItemDelegate;
import com.lansator.bst.model.worldCup.WorldCupIndexInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * <p>
 * 世界杯模块 首页
 */
public class WorldCupFragment extends BaseFragment implements LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener, LoadMoreDelegate.LoadMoreListener ,WorldCupTjContract.View2 {
    private RefreshLayout refreshLayout;

    private LoadMoreDelegationAdapter adapter;

    /**
     * Wraps refreshLayout and switches between content and error states; built in onCreate so it
     * exists before onViewCreated hands it the content view.
     */
    private LoadStatusView loadingHelper;

    private WorldCupTjPresenter presenter;
    public WorldCupFragment() {
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // Loading is deferred until the fragment is first shown rather than done at creation.
        presenter.start();
    }

    @Override
    public void onRetry() {
        presenter.loadData();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingHelper = new LoadStatusView.Builder(getContext()).build();
        loadingHelper.setOnRetryListener(this);
        // Created here, before any view exists, so onFirstVisible, onRefresh and onRetry can all
        // reach it.
        presenter = new WorldCupTjPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_world_cup, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detach();
    }

    @Override
    public void onRefresh() {
        presenter.loadData();
    }

    @Override
    public void setPresenter(WorldCupTjContract.Presenter presenter) {

    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        refreshLayout = view.findViewById(R.id.refresh_layout);
        RecyclerView listRv = view.findViewById(R.id.list_rv);

        // The refresh layout becomes the content that loadingHelper either shows or replaces with
        // its error state.
        loadingHelper.setContent(refreshLayout);
        refreshLayout.setOnRefreshListener(this);

        adapter = new LoadMoreDelegationAdapter(false, this);
        // Each delegate claims items through isForViewType, so the one list given to showList can
        // carry items for every delegate registered here.
        adapter.delegatesManager.addDelegate(new WorldCupHeaderDelegate());
        adapter.delegatesManager.addDelegate(new HomeAITJItemDelegate());
        adapter.delegatesManager.addDelegate(new BallNewsImgItemDelegate(getContext()));
        adapter.delegatesManager.addDelegate(new BallNewsItemDelegate(getContext()));
        adapter.delegatesManager.addDelegate(new ExpertColumnImgItemDelegate(getContext()));
        adapter.delegatesManager.addDelegate(new ExpertColumnItemDelegate(getContext()));
        adapter.delegatesManager.addDelegate(new WorldCupHotMatchItemDelegate(getContext()));
        adapter.delegatesManager.addDelegate(new WorldCupColumnTitleID());

        listRv.setLayoutManager(new LinearLayoutManager(getContext()));
        listRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .size(1)
                .color(ContextCompat.getColor(getContext(), R.color.light_gray2))
                .build());
        listRv.setAdapter(adapter);
    }

    @Override
    public void showList(boolean success, String msg, List list) {
        // The spinner is stopped on both outcomes so a failed refresh does not leave it running.
        refreshLayout.setRefreshing(false);
        if (success) {
            loadingHelper.showContent();
            adapter.setItems(list);
        } else {
            // On failure the previous items stay in the adapter; only the error view is shown, and
            // its retry reaches presenter.loadData through onRetry.
            loadingHelper.showError();
        }
    }

    @Override
    public void showTags(List<WorldCupIndexInfo.TagEntity> tags) {

    }

    @Override
    public void onLoadRequested(RecyclerView rv, LoadMoreFooterView footerView) {

    }

    @Override
    public void onLoadRequested(LoadMoreFooterView footerView) {

    }
}
