/*
 * Shows one page of a scheme's subscription records, loaded in pages from SchemeDetailLoader.
 * initData reads the scheme id and type that newInstance stored in the arguments, sets up the
 * RecyclerView with a load-more adapter and three row delegates, and requests page 1. When the
 * user scrolls to the footer, onLoadRequested raises page and requests the next page. Every reply
 * arrives in onBuyLogLoaded, which refills the adapter from the accumulated items list. initData
 * relies on mRecyclerView, which onCreateView binds.
 */
package com.lansator.bst.biz.scheme.list.detail.buylog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.adapterDelegate.delegate.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.guess.NullDataAdapter;
import com.lansator.bst.biz.scheme.list.detail.SchemeDetailCallbacks;
import com.lansator.bst.biz.scheme.list.detail.SchemeDetailLoader;
import com.lansator.bst.common.selectMedia.widget.LineItemDecoration;
import com.lansator.bst.model.scheme.SchemeBuyLogModel;
import com.lansator.bst.model.scheme.SchemeBuyLogTetel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ViewSizeUtil;

import java.util.ArrayList;
import java.util.List;

public class SchemeBuyLogFragment extends BaseFragment implements SchemeDetailCallbacks.BuyLogCallback, LoadMoreDelegate.LoadMoreListener {


    public static final String SCHEME_ID_KEY = "schemeId";
    public static final String SCHEME_TYPE_KEY = "Scheme_type";

    /**
     * Both values are stored as strings and read back in initData; SchemeBuyLogActivity passes "1"
     * or "2" as type.
     */
    public static SchemeBuyLogFragment newInstance(String schemeId, String type) {

        SchemeBuyLogFragment fragment = new SchemeBuyLogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SCHEME_TYPE_KEY, type);
        bundle.putString(SCHEME_ID_KEY, schemeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    SchemeDetailLoader presenter;
    @BindView(R.id.RecyclerView)
            RecyclerView mRecyclerView;
    private LoadMoreDelegationAdapter adapter;
    String pageSize = "20";
    /**
     * Number of the last requested page. It starts at 1, is raised before each load-more request
     * and is lowered again when that request fails.
     */
    int page = 1;
    String schemeType; // 方案类型 1-返利专区 2-爆品攻略
    String schemeId; //方案ID
    /**
     * Only onLoadRequested sets this, so it is still null while page 1 loads and onBuyLogLoaded
     * skips the footer update then.
     */
    LoadMoreFooterView footerView;
    /**
     * Every row shown so far, with the header first; the adapter is refilled from this list after
     * each page.
     */
    List<Object> items = new ArrayList<>();

    @Override
    public void initData() {
        super.initData();

        presenter = new SchemeDetailLoader(getActivity());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The true flag and this listener turn on load-more, which makes the adapter call
        // onLoadRequested.
        adapter = new LoadMoreDelegationAdapter(true, this);
        // Registers record rows, the column header row, and NullDataAdapter; neither of the first
        // two accepts a String, so the "NULL" marker can only go to the third.
        adapter.delegatesManager.addDelegate(new SchemeBuyLogAdapter());
        adapter.delegatesManager.addDelegate(new SchemeBuyLogTetelAdapter());
        adapter.delegatesManager.addDelegate(new NullDataAdapter());
        mRecyclerView.setAdapter(adapter);

        int color = ContextCompat.getColor(getActivity(), R.color.light_gray);
        // Converts 0.5dp to pixels and rounds; for example, at density 1.5 this is 0.75, which
        // rounds to a 1px divider.
        int height = Math.round(ViewSizeUtil.dipToPx(getActivity(), 0.5f));
        mRecyclerView.addItemDecoration(new LineItemDecoration(LinearLayoutManager.VERTICAL, height, color));

        Bundle bundle = getArguments();
        // Without arguments nothing is loaded, and schemeId and schemeType stay null.
        if (bundle != null) {
            schemeType = bundle.getString(SCHEME_TYPE_KEY);
            schemeId = bundle.getString(SCHEME_ID_KEY);
            presenter.loadBuyLogPaged(schemeId, schemeType, page, pageSize, this);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_scheme_buy_log, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onLoadRequested(LoadMoreFooterView footerView) {

        this.footerView = footerView;
        // page is raised before the request, so onBuyLogLoaded sees the number that was asked for.
        page++;
        presenter.loadBuyLogPaged(schemeId, schemeType, page, pageSize, this);
    }

    @Override
    public void onLoadRequested(RecyclerView rv, LoadMoreFooterView footerView) {

        // Same as the other overload; both keep the footer so its status can be set when the reply
        // arrives.
        this.footerView = footerView;
        page++;
        presenter.loadBuyLogPaged(schemeId, schemeType, page, pageSize, this);
    }

    @Override
    public void onBuyLogLoaded(boolean result, String msg, SchemeBuyLogModel model) {

        if (result && model != null) {
            // A page-1 reply resets the list and puts the column header row first, so a reload
            // does not duplicate old rows.
            if (page == 1) {
                items.clear();
                items.add(new SchemeBuyLogTetel("用户名", "参与时间", "认购份数"));
            }

            // An empty first page gets the "NULL" marker after the header instead of records; an
            // empty later page adds nothing.
            if (page == 1 && model.getList().size() == 0) {
                items.add("NULL");
            } else {
                items.addAll(model.getList());
            }

            // The adapter is cleared and refilled with the whole accumulated list; after page 3 it
            // holds the header plus pages 1 to 3.
            adapter.clearItems();
            adapter.addItems(items);

            if (footerView != null) {
                // If more pages exist, the footer is hidden so the next scroll can load; otherwise
                // it shows the end state.
                footerView.setStatus(model.isHasNext() ? LoadMoreFooterView.LoadState.GONE : LoadMoreFooterView.LoadState.THE_END);
            }
        } else {
            // A failed load-more request rolls the page back so the next request asks for it again.
            if (page > 1) {
                page--;
            }
            if (footerView != null) {
                // After a failure the footer is hidden, so scrolling down again issues a new
                // request for the same page.
                footerView.setStatus(LoadMoreFooterView.LoadState.GONE);
            }
        }
    }
}
