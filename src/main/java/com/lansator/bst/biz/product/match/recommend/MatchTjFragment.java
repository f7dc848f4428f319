/*
 * Shows a match's recommendation list. onCreate reads the id and free state from the arguments and
 * builds a RecommendPresenter and a LoadStatusView. onCreateView inflates the layout into
 * rootView, and onInit wires the RecyclerView before asking the presenter to load. The presenter
 * answers through showData or showError, and showData rebuilds the raceDetails list that the
 * TeamAgainstAdapter reads. setupRecyclerView needs rootView from onCreateView and loadingView
 * from onCreate, so onInit must come after both.
 */
package com.lansator.bst.biz.product.match.recommend;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.TeamAgainstAdapter;
import com.lansator.sportsapp.biz.homemenupage.adapter.ExpertRecommendAdapter;
import com.lansator.sportsapp.core.ResultCallback;
import com.lansator.sportsapp.model.ExpertListData;
import com.lansator.sportsapp.model.teamAgainst.RaceDetailsTypeModel;
import com.lansator.sportsapp.model.teamAgainst.TeamAgainstModel;
import com.lansator.sportsapp.util.BuyPayHelper;
import com.lansator.sportsapp.util.LoadStatusView;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.ArrayList;

/**
 * 推荐
 * Use the {@link MatchTjFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MatchTjFragment extends BaseFragment implements RecommendContract.View2, LoadStatusView.OnRetryListener, ExpertRecommendAdapter.OnExpertClickListener, ResultCallback<ArrayMap>, View.OnClickListener {
    /**
     * Argument keys written by the two factories and read back in onCreate.
     */
    public static final String PARAMS_ID = "params_id";
    public static final String FREE_STATE = "free_state";
    /**
     * Stays 0 when the fragment came from newInstance, because Bundle.getInt returns 0 for a
     * missing key. It is passed both to the presenter for loading and to the adapter through
     * setPosition.
     */
    int freeState;
    private RecommendContract.Presenter presenter;

    private String paramsId;
    private View rootView;
    LoadStatusView loadingView;
    TeamAgainstAdapter adapter;
    /**
     * Handed by reference to the adapter. showData clears and refills this same list and then
     * notifies, so it must not be swapped for a new list.
     */
    ArrayList<RaceDetailsTypeModel> raceDetails = new ArrayList<>();

    public MatchTjFragment() {
        // Required empty public constructor
    }

    /**
     * Stores only the id, so FREE_STATE is absent and freeState reads as 0.
     */
    public static MatchTjFragment newInstance(String id) {
        MatchTjFragment fragment = new MatchTjFragment();
        Bundle args = new Bundle();
        args.putString(PARAMS_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onInit() {
        super.onInit();
        setupRecyclerView();
        // Loading starts only after the adapter exists, because the presenter's callback ends in
        // showData, which calls adapter.notifyDataSetChanged.
        presenter.start();
    }

    @Override
    public void onRetry() {
        // Reloads with the id and free state the presenter captured when it was built.
        presenter.refresh();
    }

    @Override
    public void showError() {
        loadingView.showError();
    }

    private void setupRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        // Registers the RecyclerView as the loading view's content before the adapter is attached.
        loadingView.setContent(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new TeamAgainstAdapter(getActivity(), raceDetails, this);
        adapter.setPosition(freeState);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        paramsId = getArguments().getString(PARAMS_ID);
        // FREE_STATE is optional; if it is missing, freeState keeps its default of 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            freeState = bundle.getInt(FREE_STATE);
        }
        // The presenter captures paramsId and freeState now, so changing these fields later does
        // not affect what it loads.
        presenter = new RecommendPresenter(paramsId, this, freeState);
        loadingView = new LoadStatusView.Builder(getActivity()).build();
        loadingView.setOnRetryListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_match_tj, container, false);
        return rootView;
    }

    /**
     * Like newInstance, but also stores the free state, which onCreate passes on to the presenter
     * and the adapter.
     */
    public static MatchTjFragment newInstanceWithState(String id, int view) {
        MatchTjFragment fragment = new MatchTjFragment();
        Bundle args = new Bundle();
        args.putString(PARAMS_ID, id);
        args.putInt(FREE_STATE, view);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View view) {

    }

    @Override

    public void setPresenter(RecommendContract.Presenter presenter) {
        // Replaces the presenter built in onCreate; onInit, onRetry and onResult use whichever
        // presenter was set last.
        this.presenter = presenter;
    }

    @Override
    public void showData(TeamAgainstModel data) {
        // Only a response with code 0 and a non-null list replaces raceDetails. For example, two
        // entries become two rows and the content is shown. An empty list clears raceDetails and
        // shows "暂无相关数据", returning before showContent. Any other response leaves the previous
        // rows and still shows the content.
        if ((data.getCode() == 0) && (data.getData() != null)) {
            raceDetails.clear();
            if (data.getData().size() > 0) {
                for (TeamAgainstModel.DataEntity d : data.getData()) {
                    // Each entry is wrapped with view type 1.
                    RaceDetailsTypeModel typeModel = new RaceDetailsTypeModel(1, d);
                    raceDetails.add(typeModel);
                }
                adapter.notifyDataSetChanged();
            } else {
                loadingView.showError("暂无相关数据");
                return;
            }
        }
        loadingView.showContent();
    }

    @Override
    public RxFragment getFragment() {
        // Supplies this fragment as the RxFragment that the presenter passes to
        // MatchTeamAgainstLoader.
        return this;
    }

    @Override
    public boolean onExpertClick(ExpertListData item, int position) {
        // The helper gets this fragment as its ResultCallback<ArrayMap>.
        BuyPayHelper helper = new BuyPayHelper(getActivity(), this);

        helper.requestPay("1", item.getProductId(), item.getNewWebServiceId(), null);

        return true;
    }

    @Override
    public void onResult(ArrayMap data) {
        // The value under "type" is cast to String and switched on. Only "999" triggers a reload;
        // other values are ignored.
        String type = (String) data.get("type");
        switch (type) {
            case "999":
                // 刷新
                presenter.refresh();
                break;
        }
    }
}
