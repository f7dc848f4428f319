/*
 * Shows a team's schedule tab: a list of months and matches, topped by a header with coach, home
 * city and a collapsible list of league standings. initViews builds the schedule list and header,
 * then asks the host activity to auto-refresh, and that refresh calls loadTeamMatches. The
 * response fills the header labels, refills displayList from leagueList and rebuilds the schedule
 * rows. It also pushes the team name and image to the activity, and the activity's refresh is
 * ended when the request finishes. displayList is shared with the league adapter, so each change
 * to it is followed by notifyDataSetChanged.
 */
package com.lansator.sportsapp.biz.homepage.data2;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.ballTeam.TeamScheduleAdapter;
import com.lansator.sportsapp.adapter.ballTeam.ballMatchAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.LeagueJiFenEntity;
import com.lansator.sportsapp.model.ballMatchModel;
import com.lansator.sportsapp.model.scheduleListEntity;
import com.lansator.sportsapp.widget.datewidget.TextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛程
 */
public class ballMatchFragment extends BaseFragment {
    @BindView(R.id.m_schedule_list)
    RecyclerView mScheduleList;

    /**
     * Read from the team_id argument in initViews and sent as the teamid query parameter.
     */
    private String teamId;
    private View headerView;
    private ballMatchAdapter matchAdapter;
    /**
     * Rows of the header's league list. The adapter holds this same list instance, so the code
     * clears and refills it in place and never reassigns it.
     */
    private List<LeagueJiFenEntity> displayList;

    private HeaderHolder headerHolder;
    private TeamScheduleAdapter scheduleAdapter;
    /**
     * Full league list from the last successful response. It is null until then, and while it is
     * null or empty, more-clicks do nothing.
     */
    private List<LeagueJiFenEntity> leagueList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before initViews, so the list exists when initHeader hands it to the
        // adapter.
        displayList = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ball_match2, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void initViews() {
        super.initViews();
        Bundle arguments = getArguments();
        teamId = arguments.getString("team_id");

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mScheduleList.setLayoutManager(manager);
        scheduleAdapter = new TeamScheduleAdapter(getActivity());
        mScheduleList.setAdapter(scheduleAdapter);

        // The activity posts an auto-refresh, so loadTeamMatches runs only after initHeader below
        // has created headerHolder.
        if (getActivity() != null && getActivity() instanceof ballTeamDetailActivity) {
            ((ballTeamDetailActivity) getActivity()).initTitleBar();
        }
        initHeader();
    }

    /**
     * Holds the header's views. ButterKnife fills them in the constructor, so they are usable as
     * soon as the holder exists.
     */
    static class HeaderHolder {
        @BindView(R.id.tv_teacher)
        TextView tvTeacher;
        @BindView(R.id.tv_city)
        TextView tvCity;
        @BindView(R.id.m_match_list)
        RecyclerView mMatchList;

        HeaderHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Inflates the header without a parent, wires its league list to displayList and adds it as a
     * header of the schedule adapter. For that reason scheduleAdapter must already be set.
     */
    private void initHeader() {
        headerView = View.inflate(getActivity(), R.layout.view_data_team_match_header, null);
        headerHolder = new HeaderHolder(headerView);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        headerHolder.mMatchList.setLayoutManager(manager);
        matchAdapter = new ballMatchAdapter(getActivity(), displayList);
        matchAdapter.setMoreListener(new ballMatchAdapter.MoreClickListener() {
            @Override
            public void onMoreClick(int type) {
                // Type 1 expands the list and any other type collapses it, and a trailing marker
                // entity records what the next click will do. With three leagues, type 1 gives the
                // three entries plus a marker of type 2 (four rows). Type 2 then gives the first
                // entry plus a marker of type 1 (two rows).
                if (leagueList != null) {
                    if (leagueList.size() >= 1) {
                        displayList.clear();
                        int type_more = 1;
                        if (type == 1) {
                            displayList.addAll(leagueList);
                            type_more = 2;
                        } else {
                            LeagueJiFenEntity firstEntity = leagueList.get(0);
                            displayList.add(firstEntity);
                        }
                        LeagueJiFenEntity more = new LeagueJiFenEntity();
                        more.setTypeMore(type_more);
                        displayList.add(more);
                        matchAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        headerHolder.mMatchList.setAdapter(matchAdapter);
        scheduleAdapter.addHeaderView(headerView);
    }

    public void loadTeamMatches() {
        // Skips the request when the fragment is detached from its activity.
        if (isDetached()) return;
        String url = ApiUrls.AppStatisticGetTeamInfoUrl + "?teamid=" + teamId;
        LogUtil.logMessage("12588888", url);
        AbHttpUtil abHttpUtil = new AbHttpUtil(getActivity());
        abHttpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onFinish() {
                // When the request finishes, this ends the activity's pull-to-refresh so the
                // indicator does not stay on.
                super.onFinish();
                if (getActivity() != null && getActivity() instanceof ballTeamDetailActivity) {
                    ((ballTeamDetailActivity) getActivity()).showInvalidOperationAndExit();
                }
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                super.onSuccess(statusCode, response);

                // parseObjectQuietly yields null for a body it cannot parse, which skips all
                // updates. Only a code of 0 is handled.
                ballMatchModel model = JsonHelper.parseObjectQuietly(response, ballMatchModel.class);
                if (model != null) {
                    if (model.getCode() == 0) {
                        if (getActivity() instanceof ballTeamDetailActivity) {
                            if (getActivity() != null) {
                                ((ballTeamDetailActivity) getActivity()).showTeamInfo(model.getData().getTeamName(), model.getData().getTeamImg());
                            }
                        }
                        // An empty coach or city hides its label instead of showing the prefix
                        // alone.
                        if (!TextUtil.isEmpty(model.getData().getTeacher())) {
                            headerHolder.tvTeacher.setVisibility(View.VISIBLE);
                            headerHolder.tvTeacher.setText("主教练:" + model.getData().getTeacher());
                        } else {
                            headerHolder.tvTeacher.setVisibility(View.GONE);
                        }
                        if (!TextUtil.isEmpty(model.getData().getCity())) {
                            headerHolder.tvCity.setVisibility(View.VISIBLE);
                            headerHolder.tvCity.setText("球队主场:" + model.getData().getCity());
                        } else {
                            headerHolder.tvCity.setVisibility(View.GONE);
                        }

                        leagueList = model.getData().getLeagueJiFen();
                        // One league shows just that entry. Two or more show the first entry plus
                        // a marker of type 1, so the list can be expanded. With no leagues,
                        // displayList keeps its earlier rows.
                        if (leagueList.size() > 0) {
                            displayList.clear();
                            LeagueJiFenEntity first = leagueList.get(0);
                            displayList.add(first);
                        }

                        if (leagueList.size() > 1) {
                            LeagueJiFenEntity more = new LeagueJiFenEntity();
                            more.setTypeMore(1);
                            displayList.add(more);
                        }

                        matchAdapter.notifyDataSetChanged();

                        // An empty schedule leaves the previous rows in place; otherwise
                        // bindSchedule rebuilds them.
                        List<ballMatchModel.DataEntity.scheduleEntity> list = model.getData().getSchedule();
                        if (list.size() > 0) {
                            bindSchedule(list);
                        }
                    }
                }
            }
        });
    }

    /**
     * Flattens months into rows: for each non-null month, a heading row built from the month with
     * type 1, followed by that month's matches. Two months with 3 and 2 matches give 7 rows. The
     * adapter is refreshed once, at the end.
     */
    private void bindSchedule(List<ballMatchModel.DataEntity.scheduleEntity> list) {
        scheduleAdapter.clearItems();
        for (int i = 0; i < list.size(); i++) {
            ballMatchModel.DataEntity.scheduleEntity entity = list.get(i);
            if (entity != null) {
                scheduleAdapter.addItem(new scheduleListEntity(entity.getMonth(), 1));
                List<scheduleListEntity> entities = entity.getScheduleList();
                if (entities.size() > 0) {
                    scheduleAdapter.addData(entities);
                }
            }
        }
        scheduleAdapter.notifyDataSetChanged();
    }
}
