/*
 * Shows one team's profile and its player list. onCreate builds a LoadStatusView wrapper,
 * registers this fragment as its retry listener, creates the API client and reads the team id from
 * the arguments. onCreateView inflates the team layout into that wrapper and binds the view
 * fields. initViews sets up the player list and starts the request. The callback switches the
 * wrapper to the error or the content state and, on success, fills the header views and hands the
 * players to the adapter.
 */
package com.lansator.bst.biz.worldCup.team.detail;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.worldCup.WorldCupServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.model.worldCup.WorldCupTeamInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

/**
 * Function:球队资料
 */
public class TeamDetailFragment extends BaseFragment implements LoadStatusView.OnRetryListener {
    /**
     * This is the argument key for the team id, and TeamDetailActivity also uses it as its intent
     * extra key.
     */
    public static final String ID_KEY = "id";
    /**
     * It is created in onCreate so that it already exists when onCreateView asks it for the
     * content view.
     */
    private LoadStatusView statusLayout;
    private LoadMoreDelegationAdapter adapter;
    private WorldCupServerApi serverApi;
    /**
     * It stays null when the fragment has no arguments, and it is passed to the request as it is.
     */
    private String teamId;
    /**
     * The callback uses statusLayout and adapter, so both must be set before this runs; onRetry
     * and initViews both call it.
     */
    private void loadTeamInfo() {
        serverApi.getTeamInfo(teamId,new ResponseCallback<WorldCupTeamInfo>(){
            @Override
            public void onResult(ApiResponse<WorldCupTeamInfo> response) {
                // Any failed response shows the error state, and data is bound only after the
                // content state is shown.
                if(response.hasError()){
                    statusLayout.showError();
                }else{
                    statusLayout.showContent();
                    bindTeamInfo(response.getData());
                }
            }
        });
    }

    /**
     * ButterKnife fills these in onCreateView through TeamDetailFragment_ViewBinding, so they are
     * null before that.
     */
    @BindView(R.id.icon_iv)
    ImageView mIconIv;
    @BindView(R.id.coach_title_tv)
    TextView mCoachTitleTv;
    @BindView(R.id.coach_tv)
    TextView mCoachTv;
    @BindView(R.id.formation_title_tv)
    TextView mFormationTitleTv;
    @BindView(R.id.formation_tv)
    TextView mFormationTv;
    @BindView(R.id.rank_title_tv)
    TextView mRankTitleTv;
    @BindView(R.id.rank_tv)
    TextView mRankTv;
    @BindView(R.id.desc_tv)
    TextView mDescTv;
    @BindView(R.id.player_rv)
    RecyclerView mPlayerRv;


    /**
     * The id goes into the arguments Bundle, which Android restores with the fragment, rather than
     * only into a field.
     */
    public static TeamDetailFragment newInstance(String teamId) {
        Bundle args = new Bundle();
        args.putString(ID_KEY,teamId);
        TeamDetailFragment fragment = new TeamDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initViews() {
        super.initViews();

        mPlayerRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // With nested scrolling disabled, the list does not take part in nested scrolling on its
        // own.
        mPlayerRv.setNestedScrollingEnabled(false);
        // The 0.5dp thickness is converted to pixels for the current density, and showLastDivider
        // also draws a line under the final row.
        mPlayerRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .size(AbViewUtil.dip2px(getContext(),0.5f)).color(ContextCompat.getColor(getContext(),R.color.gray_line)).showLastDivider().build());
        adapter = new LoadMoreDelegationAdapter(false,null);
        // The single registered delegate renders every player row.
        adapter.delegatesManager.addDelegate(new TeamDetailPlayerItemDelegate());
        mPlayerRv.setAdapter(adapter);

        loadTeamInfo();
    }

    /**
     * This is reached through the retry listener set in onCreate, and it repeats the same request
     * for the same teamId.
     */
    @Override
    public void onRetry() {
        loadTeamInfo();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusLayout = new LoadStatusView.Builder(getContext()).build();
        statusLayout.setOnRetryListener(this);
        serverApi = new WorldCupServerApi(getContext());
        if(getArguments() != null){
          teamId  = getArguments().getString(ID_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The returned view is the status wrapper holding the inflated layout, so ButterKnife
        // looks up the ids inside it.
        View view = statusLayout.setContentById(R.layout.fragment_team_detail);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The title views are left as they are in the layout, and only the value views and the list
     * items change.
     */
    private void bindTeamInfo(WorldCupTeamInfo info){
        ImageLoader.displayCircle(info.getIcon(),mIconIv);
        mCoachTv.setText(info.getCoach());
        mFormationTv.setText(info.getFormation());
        mRankTv.setText(info.getRank());
        mDescTv.setText(info.getDesc());
        adapter.setItems(info.getPlayerList());
    }
}
