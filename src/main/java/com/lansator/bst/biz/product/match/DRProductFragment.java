/*
 * Shows, for one match, a paged list of expert picks and loads each page on request. onViewCreated
 * builds the RecyclerView with a GuessDRItemDelegate and asks for page 1 under a full cover. Later
 * loads come from the footer's load-more calls or from onRefresh. Every request goes through
 * loadData to CattleManPresenter with the shared page counter. The answer comes back in onResult,
 * which advances page, sets the footer state and hands the rows to the adapter.
 */
package com.lansator.bst.biz.product.match;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.adapterDelegate.delegate.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.bst.api.product.cattleman.CattleManContract;
import com.lansator.bst.api.product.cattleman.CattleManPresenter;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.match.itemDelegate.GuessDRItemDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.CattleManModel;
import com.lansator.sportsapp.util.PageStateManager;
import com.lansator.sportsapp.widget.RefreshLayout;

/**
 * 某个赛事下，达人带单缩略信息
 */

public class DRProductFragment extends BaseFragment implements CattleManContract.Callback,
        LoadMoreDelegate.LoadMoreListener, RefreshLayout.OnRefreshListener {
    /**
     * Argument keys. FREE_STATE_KEY is written only by the two-argument newInstance, so the
     * one-argument factory leaves freeState at the Bundle.getInt default of 0.
     */
    private static final String MATCH_ID_KEY = "match_id";
    private static final String FREE_STATE_KEY = "free_state";

    @BindView(R.id.root_fl)
    FrameLayout rootFl;
    @BindView(R.id.dr_rv)
    RecyclerView recyclerView;

    private String matchId;
    private int freeState;

    private CattleManPresenter presenter;
    private LoadMoreDelegationAdapter adapter;
    /**
     * Next page to request, starting at 1. onResult advances it only when the server reports more
     * data, and onRefresh sets it back to 1.
     */
    private int page = 1;
    /**
     * Kept only by the two-argument onLoadRequested. It stays null until that overload runs, so
     * until then onResult skips footer updates.
     */
    private LoadMoreFooterView footerView;

    public static DRProductFragment newInstance(String matchId) {
        DRProductFragment fragment = new DRProductFragment();
        Bundle bundle = new Bundle();
        bundle.putString(MATCH_ID_KEY, matchId);
        fragment.setArguments(bundle);

        return fragment;
    }

    public static DRProductFragment newInstance(String matchId, int p) {
        DRProductFragment fragment = new DRProductFragment();
        Bundle bundle = new Bundle();
        bundle.putString(MATCH_ID_KEY, matchId);
        bundle.putInt(FREE_STATE_KEY, p);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments matchId stays null, and loadData then returns before any request is
        // made.
        Bundle bundle = getArguments();
        if (bundle != null) {
            matchId = bundle.getString(MATCH_ID_KEY);
            freeState = bundle.getInt(FREE_STATE_KEY);
        }

        presenter = new CattleManPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dr_product, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Reset together with a fresh adapter whenever the view is created, so a recreated view
        // starts again from page 1 rather than from an earlier page count.
        page = 1;
        // Passes this fragment, which implements LoadMoreDelegate.LoadMoreListener, so the adapter
        // can call back into the onLoadRequested methods below.
        adapter = new LoadMoreDelegationAdapter(true, this);

        // Rows are CattleManModel.DataEntity items drawn by GuessDRItemDelegate. The child
        // fragment manager is handed down for the payment flow a row can start.
        GuessDRItemDelegate delegate = new GuessDRItemDelegate(getContext(), freeState, getChildFragmentManager());
        adapter.delegatesManager.addDelegate(delegate);

        recyclerView.setAdapter(adapter);

        // The first load uses showPage=true, so a cover sits over rootFl while page 1 is fetched.
        loadData(true);

    }

    @Override
    public void onResult(boolean success, CattleManModel t) {
        // The cover is removed on every result, success or failure. On failure, page 1 gets a
        // clickable cover whose click retries with a full cover, while later pages only set the
        // footer to ERROR.
        PageStateManager.getInstance().removeCover(rootFl);
        if (!success) {
            if (page == 1) {
                PageStateManager.getInstance().showClickableCover(rootFl, null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData(true);
                    }
                });
            } else {
                if (footerView != null) {
                    footerView.setStatus(LoadMoreFooterView.LoadState.ERROR);
                }
            }
            return;
        }

        // The page this response belongs to is kept before page is advanced, so setPageData
        // receives the page that was requested.
        int loadedPage = page;
        // Example: with page 2 and hasNext true, the rows go to setPageData(2, ...), page becomes
        // 3 and the footer hides. With hasNext false, page stays 2 and the footer shows THE_END.
        if (t.isHasNext()) {
            page++;
            if (footerView != null) {
                footerView.setStatus(LoadMoreFooterView.LoadState.GONE);
            }
        } else {
            if (footerView != null) {
                footerView.setStatus(LoadMoreFooterView.LoadState.THE_END);
            }
        }

        adapter.setPageData(loadedPage, t.getData());

    }

    @Override
    public void onLoadRequested(RecyclerView pRecyclerView, LoadMoreFooterView loadMoreFooterView) {
        this.footerView = loadMoreFooterView;

        loadData(false);
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 means the next onResult passes page 1 to setPageData. No cover is
        // shown for a refresh.
        page = 1;

        loadData(false);
    }

    @Override
    public void onLoadRequested(LoadMoreFooterView loadMoreFooterView) {
        // This overload sets the footer to LOADING itself but does not store it, so onResult can
        // only update a footer kept by the other overload.
        loadMoreFooterView.setStatus(LoadMoreFooterView.LoadState.LOADING);

        loadData(false);
    }

    private void loadData(boolean showPage) {
        // No request is sent without a match id, or when page is 0 or negative.
        if (TextUtils.isEmpty(matchId)) return;
        if (page <= 0) return;

        if (showPage) {
            PageStateManager.getInstance().showCover(rootFl, null);
        }

        // The fragment implements CattleManContract.Callback and is passed in, so the response for
        // this page and freeState comes back through onResult.
        presenter.loadCattleMen(this, matchId, page, freeState, this);
    }
}
