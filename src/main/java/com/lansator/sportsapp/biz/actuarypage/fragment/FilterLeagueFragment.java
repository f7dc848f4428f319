/*
 * Shows a list of leagues, passed in at creation, as a four-column grid. newInstance packs the
 * list into the fragment arguments, and onCreate reads it back into leagues. onCreateView inflates
 * the layout and binds the recycler, and onViewCreated builds the adapter and grid only when a
 * list was found. Routing the list through the arguments bundle lets it come back when the system
 * recreates the fragment.
 */
package com.lansator.sportsapp.biz.actuarypage.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.actuarypage.adapter.FilterLeagueAdapter;
import com.lansator.sportsapp.model.matchOdds.OddsLeague;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.RecycView.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class FilterLeagueFragment extends BaseFragment {

    /**
     * Null until onCreate reads the arguments. It stays null if the fragment was created without
     * them, and then the grid is never set up.
     */
    private List<OddsLeague.DataBean.LeagueBean> leagues;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private FilterLeagueAdapter adapter;

    private static final String LEAGUE_LIST_KEY = "league_list";

    public static FilterLeagueFragment newInstance(List<OddsLeague.DataBean.LeagueBean> list) {
        FilterLeagueFragment fragment = new FilterLeagueFragment();

        Bundle bundle = new Bundle();
        // The cast requires the caller to pass an ArrayList; any other List implementation throws
        // ClassCastException here.
        bundle.putParcelableArrayList(LEAGUE_LIST_KEY, (ArrayList<? extends Parcelable>) list);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null){
            leagues = bundle.getParcelableArrayList(LEAGUE_LIST_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter_odds, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Without a league list, no adapter or layout manager is attached, so the recycler shows
        // nothing.
        if (leagues == null){
            return;
        }
        //联赛选择
        adapter = new FilterLeagueAdapter(getContext());

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // The gap is given as 8dp and converted to pixels, so it looks the same across screen
        // densities.
        int spacing = (int) ViewSizeUtil.dipToPx(getContext(), 8f);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, spacing, true));

        // The items are filled before the adapter is attached, so the first layout already has the
        // full league list.
        adapter.replaceItems(leagues);

        recyclerView.setAdapter(adapter);
    }

}
