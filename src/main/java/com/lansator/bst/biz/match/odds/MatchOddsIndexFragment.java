/*
 * Shows one odds table for a match. newInstance stores a match id and a type in the arguments,
 * onCreate copies them into the request parameters as "mid" and "type", and onCreateView finds the
 * list and six header cells. initViews wires the adapter with MatchOddsIndexDelegate and starts
 * loadOdds, whose reply puts stateManager into the error, empty or content state. Only the content
 * state fills the adapter and header texts, and a retry from the state view calls loadOdds again
 * with the same parameters.
 */
package com.lansator.bst.biz.match.odds;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.product.match.MatchServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.model.match.odds.MatchOddsIndexInfo;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;

import java.util.List;
import java.util.Map;

/**
 * 赛事指数
 */
public class MatchOddsIndexFragment extends BaseFragment implements LoadStatusView.OnRetryListener {
    /**
     * Built in onCreate, before onCreateView hands it the RecyclerView as its content.
     */
    private LoadStatusView stateManager;

    private RecyclerView recyclerView;
    private TextView companyTv;
    private TextView statusTv;
    private TextView hpTv;
    private TextView cpTv;
    private TextView apTv;
    private TextView timeTv;

    private LoadMoreDelegationAdapter adapter;

    private MatchServerApi matchApi;

    /**
     * Filled once in onCreate and reused by every load and retry; stays empty when the fragment
     * has no arguments.
     */
    private Map<String, String> params;

    /**
     * Each call sends a new request; a successful non-empty reply replaces the adapter's whole
     * list through setItems instead of appending to it.
     */
    private void loadOdds() {
        this.matchApi.loadMatchOdds(params, new ResponseCallback<MatchOddsIndexInfo>() {
            @Override
            public void onResult(ApiResponse<MatchOddsIndexInfo> response) {
                if (response.hasError()) {
                    stateManager.showError();
                } else {
                    MatchOddsIndexInfo result = response.getData();
                    List<MatchOddsIndexInfo.OddEntity> odd = result.getOdd();
                    // An empty odd list shows the empty state and leaves the header texts as they
                    // were.
                    if (odd.isEmpty()) {
                        stateManager.showEmpty();
                    } else {
                        stateManager.showContent();

                        adapter.setItems(odd);

                        setTitleTexts(result.getTitle());
                    }
                }
            }
        });
    }

    /**
     * Needs at least six titles, mapped by position 0 to 5 onto the company, status, hp, cp, ap
     * and time headers; a list of five or fewer changes no header at all.
     */
    private void setTitleTexts(List<String> mTitles) {
        if (mTitles.size() > 5) {
            companyTv.setText(mTitles.get(0));
            statusTv.setText(mTitles.get(1));
            hpTv.setText(mTitles.get(2));
            cpTv.setText(mTitles.get(3));
            apTv.setText(mTitles.get(4));
            timeTv.setText(mTitles.get(5));
        }
    }

    /**
     * Uses recyclerView from onCreateView, so it must run after the view exists; the first load
     * starts only after the adapter is attached, because the reply writes into it.
     */
    @Override
    public void initViews() {
        super.initViews();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(DividerUtil.createDivider(getContext(), true));

        adapter = new LoadMoreDelegationAdapter(false, null);
        // Only this delegate is registered, so every item handed to setItems must be an OddEntity.
        adapter.delegatesManager.addDelegate(new MatchOddsIndexDelegate());
        recyclerView.setAdapter(adapter);

        loadOdds();
    }

    @Override
    public void onRetry() {
        loadOdds();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        stateManager = new LoadStatusView.Builder(getContext()).build();
        stateManager.setOnRetryListener(this);
        matchApi = new MatchServerApi(getContext());

        params = new FilterNullMap<>();

        Bundle args = getArguments();
        if (args != null) {
            String matchId = args.getString(PARAM_MATCH_ID);
            String lottery = args.getString(PARAM_LOTTERY);
            params.put("mid", matchId);
            params.put("type", lottery);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match_odds_index, container, false);

        recyclerView = view.findViewById(R.id.list_rv);
        companyTv = view.findViewById(R.id.company_tv);
        statusTv = view.findViewById(R.id.status_tv);
        hpTv = view.findViewById(R.id.hp_tv);
        cpTv = view.findViewById(R.id.cp_tv);
        apTv = view.findViewById(R.id.ap_tv);
        timeTv = view.findViewById(R.id.time_tv);

        stateManager.setContent(recyclerView);
        return view;
    }

    /**
     * newInstance and onCreate share these keys; if one side changes without the other, onCreate
     * reads null for mid and type.
     */
    private static final String PARAM_MATCH_ID = "params_match_id";
    private static final String PARAM_LOTTERY = "params_lottery";

    public static MatchOddsIndexFragment newInstance(String matchId, String lottery) {
        Bundle args = new Bundle();
        args.putString(PARAM_MATCH_ID, matchId);
        args.putString(PARAM_LOTTERY, lottery);
        MatchOddsIndexFragment fg = new MatchOddsIndexFragment();
        fg.setArguments(args);
        return fg;
    }
}
