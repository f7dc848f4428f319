/*
 * Shows a player's statistics as one flat RecyclerView list. updateStatistics rebuilds the shared
 * statisticList, putting a name-only entry before each group's entries, and the adapter created in
 * onCreateView reads that same list. The adapter is notified only once the view exists, so data
 * that arrives earlier is shown when the view is created.
 */
package com.lansator.sportsapp.biz.homepage.data2;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.homepage.adapter.StatisticAdapter;
import com.lansator.sportsapp.model.data.PlayerStatisticInfo;

import java.util.ArrayList;
import java.util.List;

public class PlayerStatisticFragment extends BaseFragment {
    private RecyclerView recyclerView;

    private StatisticAdapter adapter;

    /**
     * Shared with the adapter by reference, so it is cleared and refilled in place, never
     * replaced.
     */
    private List<PlayerStatisticInfo.StatisticListEntity> statisticList=new ArrayList<>();
    private View rootView;
    /**
     * Becomes true in onCreateView; until then adapter is null and must not be notified.
     */
    private boolean viewCreated=false;

    private void initRecyclerView() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.player_info_statistics_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter=new StatisticAdapter(getActivity(),statisticList);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public static PlayerStatisticFragment newInstance() {
        PlayerStatisticFragment fragment=new PlayerStatisticFragment();
        Bundle bundle=new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A list with two groups of 3 and 2 entries yields 7 rows: a title, 3 entries, a title, 2
     * entries.
     */
    public void updateStatistics(List<PlayerStatisticInfo.StatisticInfoEntity> list){
        statisticList.clear();
        // each group gets a title row followed by its entries
        for (PlayerStatisticInfo.StatisticInfoEntity item:list){
            PlayerStatisticInfo.StatisticListEntity entity=new PlayerStatisticInfo.StatisticListEntity();
            entity.setStatisticName(item.getStatisticName());
            statisticList.add(entity);
            statisticList.addAll(item.getStatisticList());
        }

        if (viewCreated){
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_player_statistic, container, false);

        initRecyclerView();
        viewCreated=true;
        return rootView;
    }
}
