/*
 * Shows a paged list that MatchDataRepository.loadCattleManPage loads, with covers from
 * PageStateManager laid over rootFl. Loading starts from lazyLoad for logged-in users, from a pull
 * refresh, from the clickable cover, or from the footer's retry and load-more. Every path goes
 * through loadData with the shared page number, and every response arrives in onResult. page
 * starts at 1 and is reset to 1 on refresh. It advances only after a successful response that
 * reports more data, and the footer status follows the same outcome.
 */
package com.lansator.sportsapp.biz.ballkingpage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.lansator.app.helper.MatchDataRepository;
import com.lansator.bstapplib.R;
import com.lansator.callback.DataCallbacks;
import com.lansator.sportsapp.biz.ballkingpage.adapter.BallKingAttentionAdapter;
import com.lansator.sportsapp.biz.fragment.bstpage.LazyLoadFragment;
import com.lansator.sportsapp.model.CattleManModel;
import com.lansator.sportsapp.service.LoginGuard;
import com.lansator.sportsapp.simplelistener.EmptyClickListener;
import com.lansator.sportsapp.util.PageStateManager;
import com.lansator.sportsapp.widget.LoadMoreFooterView;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.RefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注牛人
 */
public class MyBallKingAttentionFragment extends LazyLoadFragment implements
        DataCallbacks.CattleManCallback, LoadMoreFooterView.OnRetryListener, OnLoadMoreListener, RefreshListener {
    /**
     * Passed to the repository as the request tag.
     */
    private static final String TAG = MyBallKingAttentionFragment.class.getCanonicalName();

    @BindView(R.id.root_fl)
    FrameLayout rootFl;
    @BindView(R.id.recycler_view)
    IRecyclerView recyclerView;

    /**
     * 1-based number of the page to request next. onResult hands it to the adapter before
     * incrementing it.
     */
    private int page = 1;
    private EmptyClickListener emptyClickListener;
    private LoadMoreFooterView footerView;
    private BallKingAttentionAdapter adapter;
    private RefreshLayout refreshLayout;
    private MatchDataRepository repository;

    public static MyBallKingAttentionFragment newInstance() {

        return new MyBallKingAttentionFragment();
    }

    private void resetState() {
        // Covers rootFl while a load is running; onResult removes the cover whatever the outcome.
        PageStateManager.getInstance().showCover(rootFl, null);
    }

    private void loadData() {
        // The result comes back in onResult, because this fragment is the callback.
        repository.loadCattleManPage(getContext(), TAG, page, this);
    }

    @Override
    public void lazyLoad() {
        //状态检查
        if (LoginGuard.getInstance().isLoggedIn()) {
            // When the user is not logged in, nothing loads here; the state check in onViewCreated
            // has already covered the list.
            resetState();
            loadData();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, so it exists before lazyLoad or any reload can use it.
        repository = new MatchDataRepository();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_ball_king_attention, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onLoadMore() {
        if (footerView.isLoadMoreAvailable()) {
            // page > 1 means at least one page has loaded with more data reported. For example,
            // page 1 returned hasNext, so page is 2 and this call requests page 2.
            if ((adapter != null) && (adapter.getItemCount() > 0) && (page > 1)) {
                footerView.setStatus(LoadMoreFooterView.LoadStatus.LOADING);
                loadData();
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The footer comes from the bound recyclerView, so it is only available after
        // ButterKnife.bind in onCreateView.
        footerView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        footerView.setOnRetryListener(this);
        recyclerView.setOnLoadMoreListener(this);

        adapter = new BallKingAttentionAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setIAdapter(adapter);

        //点击后重新加载
        emptyClickListener = new EmptyClickListener() {
            @Override
            public void onClick(View v) {
                resetState();
                loadData();
            }
        };

        //页面状态检查
        if (!LoginGuard.getInstance().requireLoginDialog(getContext(), getChildFragmentManager())) {
            PageStateManager.getInstance().showClickableCover(rootFl, null, emptyClickListener);
        }
    }

    @Override
    public void onRetry(LoadMoreFooterView view) {
        // Retries the same page value, since a failed request never advances page.
        resetState();
        loadData();
    }

    @Override
    public void onResult(int retCode, @Nullable CattleManModel model) {
        // refreshLayout is only set once onRefresh has run. Before that, results come from other
        // load paths and there is no indicator to stop.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }

        // Removed on every result, success or failure, before the outcome is handled.
        PageStateManager.getInstance().removeCover(rootFl);

        List<Object> entities = new ArrayList<>();
        if ((retCode == 200) && (model != null)) {
            entities.addAll(model.getData());
            // page is still the number just requested when the adapter receives the items.
            adapter.loadItems(page, entities);

            if (model.isHasNext()) {
                // For example, page 1 succeeds with hasNext, so page becomes 2 and the footer
                // hides until the next load-more.
                page++;
                footerView.setStatus(LoadMoreFooterView.LoadStatus.GONE);
            } else {
                footerView.setStatus(LoadMoreFooterView.LoadStatus.THE_END);
            }
        } else {
            // A failure also covers retCode 200 with a null model. On page 1 it shows an error
            // cover that reloads on tap. On later pages, 404 sets the footer to ERROR and any
            // other code sets it to THE_END.
            if (page == 1) {
                PageStateManager.getInstance().showErrorCover(rootFl, null, "暂无数据", emptyClickListener);
            } else {
                footerView.setStatus(retCode == 404 ? LoadMoreFooterView.LoadStatus.ERROR : LoadMoreFooterView.LoadStatus.THE_END);
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        // A refresh restarts at page 1 without a cover, because the refresh layout shows its own
        // indicator.
        page = 1;
        loadData();
    }
}
