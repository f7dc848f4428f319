/*
 * Shows the odds-change history for one company, match and play type, with pull to refresh.
 * onCreate reads the bundle built by CompanyListFragment and creates a white loading view.
 * onCreateView inflates the layout through the loading view, and onActivityCreated wires the list
 * and the pull handler before the first load. Pull refresh, IRecyclerView refresh and retry all
 * call loadOdds. Its onFinish stops both refresh indicators, and its results refill the list
 * shared with the adapter.
 */
package com.lansator.sportsapp.biz.score;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.CompanyOddsChangModel;
import com.lansator.sportsapp.pull.ClassicPtrHandler;
import com.lansator.sportsapp.pull.MyPtrFrameLayout;
import com.lansator.sportsapp.util.LoadStatusView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 公司赔率
 */
public class CompanyOddsFragment extends BaseFragment implements LoadStatusView.OnRetryListener
        , OnRefreshListener {

    private View rootView;

    private IRecyclerView recyclerView;

    private CompanyOddsAdapter adapter;

    private MyPtrFrameLayout refreshLayout;

    /**
     * Shared by reference with the adapter and refilled in place.
     */
    private List<CompanyOddsChangModel.DataEntity> items = new ArrayList<>();

    private String matchId;
    private long companyId;
    private String lotteryType;

    private LoadStatusView loadingView;

    private void initPageViews() {
        refreshLayout = (MyPtrFrameLayout) rootView.findViewById(R.id.company_odds_ptr_layout);
        recyclerView = (IRecyclerView) rootView.findViewById(R.id.company_odds_recycler_view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setOnRefreshListener(this);

        adapter = new CompanyOddsAdapter(getActivity(), items, lotteryType);
        recyclerView.setAdapter(adapter);

        ClassicPtrHandler ptrHandler = new ClassicPtrHandler(getActivity());
        refreshLayout.setHeaderView(ptrHandler);
        refreshLayout.addPtrUIHandler(ptrHandler);
        // 设置下拉刷新支持
        refreshLayout.setPtrHandler(new PtrHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The request starts 300 ms after the pull is released instead of immediately.
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadOdds();
                    }
                }, 300);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the list is scrolled to the top and cannot
                // scroll up any further.
                return !PtrDefaultHandler.canChildScrollUp(recyclerView);
            }
        });
    }

    private void loadOdds() {
        // For example, match 123, type "ep" and company 5 give
        // ?matchId=123&playtype=ep&oddCompanyId=5&lang= followed by the app language.
        String url = ApiUrls.AppOddsGetHistoryOddsV4Url + "?matchId=" + matchId +
                "&playtype=" + lotteryType +
                "&oddCompanyId=" + companyId +
                "&lang=" + AppConfig.lang;
        LogUtil.logMessage("aaa", "赔率变化：" + url);

        // A delayed refresh may run after the fragment has detached, when getActivity() is null.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        new AbHttpUtil<>(getActivity()).get(url, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                loadingView.showError("加载失败，请点击重试");
            }

            @Override
            public void onFinish() {
                // Both refresh indicators are cleared here, so neither one stays on after a
                // request started by either mechanism.
                super.onFinish();

                recyclerView.setRefreshing(false);
                refreshLayout.refreshComplete();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                CompanyOddsChangModel model = JsonHelper.parseObjectQuietly(content, CompanyOddsChangModel.class);
                // A null parse result or missing data shows the retryable error.
                if (model == null || model.getData() == null) {
                    loadingView.showError("加载失败，请点击重试");
                    return;
                }

                // An empty result shows the empty state and keeps the previous items.
                if (model.getData().size() == 0) {
                    loadingView.showEmptyWithText("暂无相关数据");
                    return;
                }

                items.clear();
                items.addAll(model.getData());
                adapter.notifyDataSetChanged();

                loadingView.showContent();
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initPageViews();

        loadOdds();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built in onCreate because onCreateView needs it to inflate the page.
        loadingView = new LoadStatusView.Builder(getActivity()).setBackgroundColor(Color.WHITE).build();
        loadingView.setOnRetryListener(this);

        Bundle data = getArguments();
        matchId = data.getString("params_match_id", "0");
        // A missing company id falls back to 0.
        companyId = data.getLong("params_company", 0L);
        lotteryType = data.getString("params_lottery", "ep");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initPageViews looks up its views under the root returned here, so it must run after this
        // method.
        rootView = loadingView.setContentById(R.layout.fragment_company_odds);
        return rootView;
    }

    @Override
    public void onRefresh() {
        // Triggered by IRecyclerView's own refresh callback.
        loadOdds();
    }

    @Override
    public void onRetry() {
        // Triggered from the loading view's error state.
        loadOdds();
    }

}
