/*
 * Shows the players of both teams in a match as one list, fetched by match id over HTTP.
 * newInstance or the fragment arguments supply the match, and onCreate restores it and creates the
 * row list. onCreateView binds the views and an adapter over that list. When onLoadData fires,
 * requestTeams fetches the players. fillTeams then rebuilds the rows as three sections, each
 * pairing home and away players side by side, notifies the adapter and switches between the list
 * and the empty view. The network callbacks touch these views, so onCreateView must have run
 * before a request is made.
 */
package com.lansator.sportsapp.biz.fragment.matchpage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.TeamListAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.ErrorToastUtil;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.MatchInfoShowTeam;
import com.lansator.sportsapp.model.MatchScoresItem;

import java.util.ArrayList;
import java.util.List;

public class MatchShowTeamFM extends BaseFragment {

    private View rootView;
    private TextView emptyView;
    private ListView listView;
    private TeamListAdapter adapter;
    /**
     * Rows handed to the adapter. fillTeams clears and refills this same instance on each response
     * rather than assigning a new list.
     */
    private List<MatchInfoShowTeam.UnitTeam> teamRows;
    private MatchScoresItem matchItem;
    private LinearLayout loadingBar;


    private void initPageViews(){
        // Hides the li_bottom part of the inflated layout on this screen.
        rootView.findViewById(R.id.li_bottom).setVisibility(View.GONE);
        emptyView = (TextView) rootView.findViewById(R.id.tv_jqqk);
        listView = (ListView) rootView.findViewById(R.id.listview);
        loadingBar = (LinearLayout)rootView.findViewById(R.id.loadingbar);
    }

    private void initAdapter(){
        adapter = new TeamListAdapter(getActivity(),teamRows);
        listView.setAdapter(adapter);
    }

    public MatchShowTeamFM() {
    }

    /**
     * The item is also kept in arguments, so onCreate restores it if the system recreates the
     * fragment.
     */
    public static MatchShowTeamFM newInstance(MatchScoresItem item){
        MatchShowTeamFM mf = new MatchShowTeamFM();
        mf.matchItem = item;
        Bundle args = new Bundle();
        args.putSerializable("data", item);
        mf.setArguments(args);
        return mf;
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        requestTeams(true);
    }

    /**
     * showLoading only decides whether onStart shows the loading bar, so passing false reloads
     * silently; onFinish still hides the bar if it is showing. matchItem must be set, because its
     * match id goes into the query string.
     */
    public void requestTeams(final boolean showLoading){
        if(isDetached())
            return;
        String url = ApiUrls.AppMatchGetTeamPlayerListUrl+"?matchId="+matchItem.getMatchId();
        LogUtil.logMessage("aaa", "实况URL：" + url);
        new AbHttpUtil<String>(getActivity()).get(url, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // Passing null hides the list and shows the empty view. Any rows from an earlier
                // response stay in teamRows.
                toggleEmptyView(null);
                ErrorToastUtil.showErrorToast(getActivity(),error);
            }

            @Override
            public void onFinish() {
                if(loadingBar.getVisibility() ==View.VISIBLE){
                    loadingBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onStart() {
                if(showLoading){
                    loadingBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                // A null parse result is passed on to fillTeams, which then ends with an empty
                // list.
                MatchInfoShowTeam teamsWraper = JsonHelper.parseObjectQuietly(content, MatchInfoShowTeam.class);
                fillTeams(teamsWraper);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        teamRows = new ArrayList<>();
        if(getArguments()!=null){
            matchItem = (MatchScoresItem) getArguments().getSerializable("data");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_matchdetailevent, container,false);
        initPageViews();
        initAdapter();
        return rootView;
    }

    private void fillTeams(MatchInfoShowTeam teams){
        // Clearing first means a reload replaces the rows rather than appending to them. A
        // response with no data ends with zero rows and the empty view.
        teamRows.clear();
        if(teams!=null&&teams.getData()!=null){
            // Either team entity may be null. Its lists are then passed as null and addTeamRows
            // treats them as empty, so the other team still fills its column.
            MatchInfoShowTeam.DataEntity.HTeamListEntity hTeamEntity = teams.getData().getHTeamList();
            MatchInfoShowTeam.DataEntity.ATeamListEntity aTeamEntity = teams.getData().getATeamList();
            // Sections are added in this order: the not-substitute lists, then the substitute
            // lists, then the injure lists. The rows read in that order.
            addTeamRows(MatchInfoShowTeam.TeamTypa.FIRST,
                    hTeamEntity==null?null:hTeamEntity.getHTeamPlayerNotSubstituteList(),
                    aTeamEntity==null?null:aTeamEntity.getATeamPlayerNotSubstituteList());

            addTeamRows(MatchInfoShowTeam.TeamTypa.SUBSTITUTE,
                    hTeamEntity==null?null:hTeamEntity.getHTeamPlayerIsSubstituteList(),
                    aTeamEntity==null?null:aTeamEntity.getATeamPlayerIsSubstituteList());

            addTeamRows(MatchInfoShowTeam.TeamTypa.WOUNDED,
                    hTeamEntity==null?null:hTeamEntity.getHTeamPlayerInjureList(),
                    aTeamEntity==null?null:aTeamEntity.getATeamPlayerInjureList());
        }
        // Notifies even when nothing was added, so rows from a previous response disappear.
        adapter.notifyDataSetChanged();
        toggleEmptyView(teamRows);
    }

    /**
     * Hides the list and shows the empty view when there are no rows; otherwise shows the list
     * and hides the empty view.
     */
    private void toggleEmptyView(List<MatchInfoShowTeam.UnitTeam> teamRows){
        if(teamRows==null||teamRows.size()==0){
            listView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }else{
            listView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Appends one row per index, up to the longer of the two lists. Each row holds the home and
     * away player at that index, and the shorter side stays unset past its end. Only a section's
     * first row carries its type; the others are EMPTY. Example: 11 home and 9 away players give
     * 11 rows, and rows 9 and 10 hold only a home player. Two null or empty lists add no rows, so
     * that section gets no typed first row.
     */
    private void addTeamRows(MatchInfoShowTeam.TeamTypa teamTypa,List<MatchInfoShowTeam.TeamEntity> hTeams,List<MatchInfoShowTeam.TeamEntity> aTeams){
        int h = hTeams==null?0:hTeams.size();
        int a = aTeams==null?0:aTeams.size();
        int size = h>a?h:a;
        for(int i=0;i<size;i++){
            MatchInfoShowTeam.UnitTeam unitTeam = new
                    MatchInfoShowTeam.UnitTeam(i==0?teamTypa:MatchInfoShowTeam.TeamTypa.EMPTY);
            if(hTeams!=null&&i<hTeams.size()){
                unitTeam.setHotTeam(hTeams.get(i));
            }

            if(aTeams!=null&&i<aTeams.size()){
                unitTeam.setVisitingTeam(aTeams.get(i));
            }
            teamRows.add(unitTeam);
        }
    }
    
}
