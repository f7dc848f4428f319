/*
 * Shows league points for the two teams of the current match: summary rows for each team and the
 * league table below them. onCreate takes the match from the host activity. onCreateView fills the
 * header with team and league names and binds LeaguePointsAdapter to jiFenList, and onLoadData
 * calls requestPoints. A successful response goes to fillData, which uses fillRow to fill up to
 * three summary rows per team in the home and away containers, then refills the table list.
 */
package com.lansator.sportsapp.biz.fragment.matchpage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbStrUtil;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.LeaguePointsAdapter;
import com.lansator.sportsapp.biz.matchpage.MatchDetailActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.ErrorToastUtil;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.MatchScoresItem;
import com.lansator.sportsapp.model.PointsFMModel;

import java.util.ArrayList;
import java.util.List;

public class PointsFM extends BaseFragment {

    private View rootView;
    /**
     * Set in onCreate and read by initPageViews and requestPoints, so both rely on onCreate having
     * run.
     */
    private MatchScoresItem matchItem;
    private ScrollView scrollView;
    private LinearLayout loadingBar;
    private LeaguePointsAdapter adapter;
    /**
     * Table rows shared with the adapter. fillData replaces their contents in place and then
     * notifies the adapter.
     */
    private List<PointsFMModel.JiFenListEntity> jiFenList = new ArrayList<>();

    private void initPageViews(){
        scrollView = (ScrollView) rootView.findViewById(R.id.scrollView);
        loadingBar = (LinearLayout) rootView.findViewById(R.id.loadingbar);

        LinearLayout linearLayout = (LinearLayout) rootView.findViewById(R.id.h_layout_bg);
        linearLayout.setBackgroundResource(R.color.hui);
        TextView textView = (TextView) rootView.findViewById(R.id.tv_Team_h_name);
        // The header shows the team name followed by the league name in brackets: home team A in
        // league L shows A(L).
        textView.setText(matchItem.getTeamHName()+"("+matchItem.getLeagueName()+")");

        LinearLayout linearLayout2 = (LinearLayout) rootView.findViewById(R.id.a_layout_bg);
        linearLayout2.setBackgroundResource(R.color.hui);
        TextView textView1 = (TextView) rootView.findViewById(R.id.tv_Team_a_name);
        textView1.setText(matchItem.getTeamAName()+"("+matchItem.getLeagueName()+")");

        TextView textView2 = (TextView) rootView.findViewById(R.id.tv_league_points);
        textView2.setText(matchItem.getLeagueName()+"联赛金币数据");

        ListView listView = (ListView) rootView.findViewById(R.id.listview);
        adapter = new LeaguePointsAdapter(getActivity(),jiFenList,matchItem.getTeamHId(),matchItem.getTeamAId());
        listView.setAdapter(adapter);
        scrollView.smoothScrollTo(0,20);

    }
    private void requestPoints(){
        // The match id is the only query parameter, so matchItem must already be set.
        String url = ApiUrls.AppMatchGetLeagueTeamJifenUrl+"?matchId="+matchItem.getMatchId();
        LogUtil.logMessage("aaa","金币："+url);
        AbHttpUtil httpUtil = new AbHttpUtil(getActivity());
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                ErrorToastUtil.showErrorToast(getActivity(), error);
            }


            @Override
            public void onFinish() {
                super.onFinish();
                loadingBar.setVisibility(View.GONE);
            }

            @Override
            public void onStart() {
                super.onStart();
                loadingBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                PointsFMModel model = JsonHelper.parseObjectQuietly(content, PointsFMModel.class);
                // Code 1 means success. Any other code shows the server message as a long toast. A
                // null parse result or null data changes nothing on screen.
                if(model!=null&&model.getCode()==1){
                    PointsFMModel.DataEntity dataEntity = model.getData();
                    if(dataEntity!=null){
                        fillData(dataEntity);
                    }

                }else if(model!=null){
                    ToastUtil.makeText(getActivity(),model.getMessage(),Toast.LENGTH_LONG).show();
                }

            }
        });

    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        requestPoints();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be MatchDetailActivity, or this cast throws ClassCastException. The value
        // returned by initTitleBar is the match used everywhere in this fragment.
        matchItem = ((MatchDetailActivity)getActivity()).initTitleBar();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout_ attributes on the layout's root are not applied.
        rootView = inflater.inflate(R.layout.fragmen_points,null);
        initPageViews();
        return rootView;
    }

    /**
     * The home team's rows go into li_h_layout with types 1 to 3, and the away team's rows go into
     * li_a_layout with types 4 to 6. Each block runs overall, home, then away. A null team entity
     * or model simply skips its rows. Rows are added with addView after whatever the containers
     * already hold.
     */
    private void fillData(PointsFMModel.DataEntity dataEntity){
        LinearLayout li_h_layout = (LinearLayout) rootView.findViewById(R.id.li_h_layout);
        PointsFMModel.HTeamJifenEntity hTeamJifenEntity = dataEntity.getHTeamJifen();
        if(hTeamJifenEntity!=null){
            PointsFMModel.BaseModelEntity baseModelEntity = hTeamJifenEntity.getTotalModel();
            if(baseModelEntity!=null){
                View view = View.inflate(getActivity(),R.layout.layout_fragmen_points,null);
                fillRow(view,baseModelEntity,1);
                li_h_layout.addView(view);
            }
            PointsFMModel.BaseModelEntity baseModelEntity1 = hTeamJifenEntity.getHModel();
            if (baseModelEntity1!=null){
                View view1 = View.inflate(getActivity(),R.layout.layout_fragmen_points,null);
                fillRow(view1,baseModelEntity1,2);
                li_h_layout.addView(view1);
            }
            PointsFMModel.BaseModelEntity baseModelEntity2 = hTeamJifenEntity.getAModel();
            if(baseModelEntity2!=null){
                View view2 = View.inflate(getActivity(),R.layout.layout_fragmen_points,null);
                fillRow(view2,baseModelEntity2,3);
                li_h_layout.addView(view2);
            }
        }
        LinearLayout li_a_layout = (LinearLayout) rootView.findViewById(R.id.li_a_layout);
        PointsFMModel.ATeamJifenEntity aTeamJifenEntity = dataEntity.getATeamJifen();
        if(aTeamJifenEntity!=null){
            PointsFMModel.BaseModelEntity model = aTeamJifenEntity.getTotalModel();
            if(model!=null){
                View view = View.inflate(getActivity(),R.layout.layout_fragmen_points,null);
                fillRow(view,model,4);
                li_a_layout.addView(view);
            }
            PointsFMModel.BaseModelEntity model1 = aTeamJifenEntity.getHModel();
            if(model1!=null){
                View view1 = View.inflate(getActivity(),R.layout.layout_fragmen_points,null);
                fillRow(view1,model1,5);
                li_a_layout.addView(view1);
            }
            PointsFMModel.BaseModelEntity model2 = aTeamJifenEntity.getAModel();
            if(model2!=null){
                View view2 = View.inflate(getActivity(),R.layout.layout_fragmen_points,null);
                fillRow(view2,model2,6);
                li_a_layout.addView(view2);
            }
        }
        // The table is replaced only when the response has at least one entry. A null or empty
        // list keeps the current rows.
        List<PointsFMModel.JiFenListEntity> list = dataEntity.getJiFenList();
        if(list!=null&&list.size()>0){
            jiFenList.clear();
            jiFenList.addAll(list);
            adapter.notifyDataSetChanged();
        }

    }

    // type: 1/4 overall, 2/5 home, 3/6 away (home team / away team)
    private void fillRow(View view,PointsFMModel.BaseModelEntity baseModelEntity,int type){
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_match = (TextView) view.findViewById(R.id.tv_match);
        TextView tv_win = (TextView) view.findViewById(R.id.tv_win);
        TextView tv_pin = (TextView) view.findViewById(R.id.tv_pin);
        TextView tv_fu = (TextView) view.findViewById(R.id.tv_fu);
        TextView tv_go = (TextView) view.findViewById(R.id.tv_go);
        TextView tv_lost = (TextView) view.findViewById(R.id.tv_lost);
        TextView tv_jing = (TextView) view.findViewById(R.id.tv_jing);
        TextView tv_points = (TextView) view.findViewById(R.id.tv_points);
        TextView tv_name_number = (TextView) view.findViewById(R.id.tv_name_number);
        TextView tv_win_number = (TextView) view.findViewById(R.id.tv_win_number);
        View view_line = view.findViewById(R.id.view_line);
        // With a null model nothing is set, and the row keeps the layout's defaults.
        if(baseModelEntity!=null){
            switch (type){
                case 1:
                case 4:
                    tv_name.setText("总成绩");
                    break;
                case 2:
                case 5:
                    tv_name.setText("主场");
                    break;
                default:
                    tv_name.setText("客场");
                    break;
            }
            // The divider is switched on only for overall and home rows. Away rows (3 and 6), the
            // last of each block, keep whatever the layout sets.
            if(type==1||type==2||type==4||type==5){
                view_line.setVisibility(View.VISIBLE);
            }
            tv_match.setText(baseModelEntity.getMatchTotal());
            tv_win.setText(baseModelEntity.getMatchWinTotal());
            tv_pin.setText(baseModelEntity.getMatchDrawTotal());
            tv_fu.setText(baseModelEntity.getMatchLossTotal());
            // A goals value such as 25:12 shows only the part before the colon, 25. A value
            // without a colon, null included, is passed to setText unchanged.
            if(baseModelEntity.getGoalsTotal()!=null&&baseModelEntity.getGoalsTotal().contains(":")) {
                String[] goals = baseModelEntity.getGoalsTotal().split(":");
                if(goals.length>0){
                    tv_go.setText(goals[0]);
                }
            }else{
                tv_go.setText(baseModelEntity.getGoalsTotal());
            }

            // Goals against, difference and points come straight from the model, and points are
            // drawn in the red_score colour.
            tv_lost.setText(baseModelEntity.getGOALSAGAINSTTOTAL());
            tv_jing.setText(baseModelEntity.getDiffTotal());
            tv_points.setText(baseModelEntity.getPOINTSTotal());
            tv_points.setTextColor(getActivity().getResources().getColor(R.color.red_score));
            // An empty rank shows 暂无 instead of a blank.
            if(AbStrUtil.isEmpty(baseModelEntity.getRankLevel())){
                tv_name_number.setText("暂无");
            }else{
                tv_name_number.setText(baseModelEntity.getRankLevel());
            }
            tv_win_number.setText(baseModelEntity.getWinPercent());
        }
    }

}
