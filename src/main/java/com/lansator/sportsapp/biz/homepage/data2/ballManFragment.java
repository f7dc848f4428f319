/*
 * Lists a team's players in a two-column grid grouped by position. On lazy load it reads the team
 * id from the arguments, starts the roster request and sets up the grid with an adapter over the
 * players list created in onCreate. When the reply arrives, buildPlayerList rewrites that list in
 * place as one header entry per position followed by that position's players. The span lookup
 * gives header entries the full row.
 */
package com.lansator.sportsapp.biz.homepage.data2;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbStrUtil;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.homepage.adapter.ballManAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.PlayListEntity;
import com.lansator.sportsapp.model.ballManModel;
import com.lansator.sportsapp.pull.MyGridItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ballManFragment extends BaseFragment {
    @BindView(R.id.m_recyc_view) RecyclerView mRecycView;

    private String teamId;
    private ballManAdapter adapter;
    private List<PlayListEntity> players;

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        Bundle arguments = getArguments();
        // getArguments() must not be null here, and it should hold "team_id", which goes into the
        // request URL.
        teamId = arguments.getString("team_id");

        loadPlayers();
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);

        mRecycView.setLayoutManager(layoutManager);
        // The adapter is given the players list itself, so buildPlayerList's in-place changes
        // appear once it calls notifyDataSetChanged.
        adapter = new ballManAdapter(getActivity(), players, teamId);
        mRecycView.setAdapter(adapter);
        mRecycView.addItemDecoration(new MyGridItemDecoration(getActivity(), 2,R.color.lisview_line));
        // position headers span the whole row
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Type 1 marks the position header entries that buildPlayerList inserts.
                if (players.get(position).getType() == 1) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
    }

    /**
     * Returns without making a request once the fragment is detached. onFinish asks a hosting
     * ballTeamDetailActivity that is not finishing to run showInvalidOperationAndExit.
     */
    public void loadPlayers(){
        if (isDetached()){
            return;
        }

        String url = ApiUrls.AppStatisticGetTeamPlayerUrl+"?teamid="+teamId;

        new AbHttpUtil<>(getActivity()).get(url, new AbStringHttpResponseListener() {
            @Override
            public void onFinish() {
                super.onFinish();

                if (getActivity()!=null && !getActivity().isFinishing()){
                    if (getActivity() instanceof ballTeamDetailActivity){
                        ((ballTeamDetailActivity) getActivity()).showInvalidOperationAndExit();
                    }
                }
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                ballManModel parseObject = JsonHelper.parseObjectQuietly(content, ballManModel.class);

                // Only a parsed reply with code 0 and a non-empty data list changes the grid; any
                // other reply leaves it as it was.
                if (parseObject!=null  && parseObject.getCode() == 0) {
                    List<ballManModel.DataEntity> list=parseObject.getData();

                    if (list.size()>0){
                        buildPlayerList(list);
                    }
                }
            }
        });
    }


    /**
     * Groups that are null, have an empty position or have no players are skipped, and each player
     * gets its group's position copied onto it. For example, group A with 2 players and group B
     * with 1 give [header A, a1, a2, header B, b1]: five entries, with each header spanning two
     * columns.
     */
    private void buildPlayerList(List<ballManModel.DataEntity> list) {
        players.clear();

        for (int i = 0; i < list.size(); i++) {
            ballManModel.DataEntity itemEntity = list.get(i);
            if (itemEntity != null && !AbStrUtil.isEmpty(itemEntity.getPostion()) && itemEntity.getPlayList().size() > 0) {
                players.add(new PlayListEntity(itemEntity.getPostion(), 1));

                for (PlayListEntity itemObj : itemEntity.getPlayList()) {
                    itemObj.setPostion(itemEntity.getPostion());
                }

                players.addAll(itemEntity.getPlayList());
            }
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        players = new ArrayList<PlayListEntity>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_ball_man, container,false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
