/*
 * Shows the analysis and recommended items for one match. onCreate reads the match id and the free
 * flag and creates MatchTjListPresenter, onCreateView wraps the layout in the state view,
 * onViewCreated finds the RecyclerView, and initViews registers the two item delegates and calls
 * presenter.start. Every reload, whether from a retry, a successful detail result or a completed
 * payment, goes through presenter.start, and its reply arrives in onListLoaded.
 */
package com.lansator.bst.biz.match.tj;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.analysis.list.AnalysisListItemDelegate;
import com.lansator.bst.biz.product.analysis.sensitive.SenItemClickHandler;
import com.lansator.bst.biz.product.analysis.sensitive.SenListItemDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.utils.DensityUtil;

import java.util.List;

/**
 * 对于比赛的推荐列表，分析列表
 * 所有等参数获取都应该通过bundle的方式传递进来。
 */
public class MatchTjListFragment extends BaseFragment implements MatchTjContract.TjView, LoadStatusView.OnRetryListener
        , AnalysisListItemDelegate.OnItemClickListener, SenItemClickHandler.PayCompleteListener {
    /**
     * Marks the detail screens launched from onItemClick, so onActivityResult reloads only for
     * their results.
     */
    private static final int REQUEST_CODE = 17;

    private LoadStatusView stateManager;
    private RecyclerView recyclerView;

    private LoadMoreDelegationAdapter adapter;

    private MatchTjContract.TjPresenter presenter;

    /**
     * 是否免费，传给接口和详情页
     */
    private boolean free = false;

    /**
     * Set by the container fragment; while it is null, a one-item list is shown without opening
     * that item.
     */
    private OnItemSelectedListener listener;

    @Override
    public void initViews() {
        super.initViews();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // With clipping turned off, rows scroll through the 8dp top and bottom padding and are not
        // cut off at its edge.
        recyclerView.setClipToPadding(false);
        int padding = DensityUtil.dip2px(getContext(), 8.0F);
        recyclerView.setPadding(0, padding, 0, padding);

        adapter = new LoadMoreDelegationAdapter(false, null);
        // 分析
        AnalysisListItemDelegate analysisListItemDelegate = new AnalysisListItemDelegate();
        analysisListItemDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(analysisListItemDelegate);
        // 精推
        adapter.delegatesManager.addDelegate(new SenListItemDelegate(new SenItemClickHandler(getContext(), getChildFragmentManager(), this)));
        recyclerView.setAdapter(adapter);

        // The first load starts only after the adapter is attached, since onListLoaded writes into
        // it.
        presenter.start();
    }

    @Override
    public void onRetry() {
        presenter.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: a cancelled detail screen or a different request code leaves the
        // list unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            presenter.start();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String matchId = "";
        Bundle args = getArguments();
        if (args != null) {
            // A missing key gives null, not the "" default, and that value is passed to the
            // presenter.
            matchId = args.getString(PARAM_ID);
            free = getArguments().getBoolean(PARAM_FREE);
        }

        stateManager = new LoadStatusView.Builder(getContext()).build();
        stateManager.setOnRetryListener(this);
        // Created here, before initViews calls start on it; setPresenter can replace it later.
        presenter = new MatchTjListPresenter(this, matchId, free);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The returned view is the state wrapper, and onViewCreated searches it for recycler_view.
        return stateManager.setContentById(R.layout.fragment_match_tj_list);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
    }

    @Override
    public void onComplete() {
        presenter.start();
    }

    public static final String PARAM_ID = "params_id";
    public static final String PARAM_FREE = "params_free";

    public static MatchTjListFragment newInstance(String matchId, boolean free) {
        Bundle args = new Bundle();
        args.putString(PARAM_ID, matchId);
        args.putBoolean(PARAM_FREE, free);
        MatchTjListFragment fragment = new MatchTjListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setPresenter(MatchTjContract.TjPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onListLoaded(ApiResponse<List<TjListItem>> response) {
        if (response.hasError()) {
            stateManager.showError();
        } else {
            List<TjListItem> result = response.getData();
            if (result.size() == 0) {
                // An empty result uses the error state with a no-data message; the list stays as
                // it was.
                stateManager.showError("暂无相关数据");
            } else {
                stateManager.showContent();
                adapter.setItems(result);
                // With exactly one item and a listener set, that item is also opened at once; e.g.
                // a single analysis with id "42" fills the list and then calls
                // onItemSelected("42").
                if (result.size() == 1 && null != listener) {
                    listener.onItemSelected(result.get(0).getId());
                }
            }
        }
    }

    @Override
    public void onItemClick(TjListItem item, int position) {
        // The free flag becomes the detail screen's type, 1 for free and 0 otherwise, matching the
        // "1"/"0" the presenter sends.
        int type = free ? 1 : 0;
        startActivityForResult(AnalysisDetailActivity.createIntent(getContext(), item.getId(), type)
                , REQUEST_CODE);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    interface OnItemSelectedListener {
        /**
         * 如果列表中只有一个单个。就会直接进入
         *
         * @param analysisId 分析id
         */
        void onItemSelected(String analysisId);
    }
}
