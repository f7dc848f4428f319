/*
 * Renders a fixture list. Each row shows the match time, both team names and logos, and either
 * "VS" or the final score depending on the status text, plus a progress view for other statuses.
 * The first row also carries a header with the date given to setDate. Taps do one of three things:
 * open the match page after logging a statistics event, open either team's detail page, or, on the
 * header, send a map to the ResultCallback passed to the constructor.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.support.v4.util.SimpleArrayMap;
import android.text.format.DateFormat;
import android.view.View;

import com.lansator.bst.biz.match.MatchInfoActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.CommonRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.core.ResultCallback;
import com.lansator.sportsapp.model.MatchScoresItem;
import com.lansator.sportsapp.util.IntentNavigator;
import com.lansator.sportsapp.util.RowStyleHelper;

import java.util.List;

/**
 * 赛程Adapter
 */

public class DataIndexScheduleAdapter extends CommonRecyclerAdapter<MatchScoresItem> {

    Context context;
    ResultCallback listener;
    /**
     * Header text. It is empty until setDate is called and is drawn only when the first row binds,
     * so a later change shows only after that row is rebound.
     */
    String date="";
    public DataIndexScheduleAdapter(Context context, int itemLayoutId, List<MatchScoresItem> list, ResultCallback resultCallback) {
        super(context, itemLayoutId, list);
        this.context = context;
        this.listener = resultCallback;
    }
    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public void convert(ViewHolder holder, final MatchScoresItem data) {
        // The header shows only on the first row and is hidden elsewhere, so recycled views do not
        // carry it.
        if (holder.getItemPosition() == 0) {
            holder.setVisible(R.id.rl_view, true);
            holder.setText(R.id.date,date);
        } else {
            holder.setVisible(R.id.rl_view, false);
        }

        // Row colours come from RowStyleHelper's default scheme, which is given the whole data
        // list.
        RowStyleHelper.applyDefaultRowColors(holder,dataList,R.id.ll_integralcontext);

        // Formats the match time as yyyy-MM-dd HH:mm:ss, then keeps the text between the first '-'
        // and the last ':'. That leaves MM-dd HH:mm, dropping the year and the seconds.
        String MatchTime = DateFormat.format("yyyy-MM-dd HH:mm:ss", data.getMatchTime()).toString();
        if (MatchTime != null) {
            MatchTime = MatchTime.substring(MatchTime.indexOf("-") + 1, MatchTime.lastIndexOf(":"));
        }
        String vs = "VS";
        String status = data.getStatus();

        // Status "未" shows plain VS. Status "完" shows the home and away scores, so 2 and 1 give "2
        // : 1". Any other status keeps VS and shows the progress view.
        if ("未".equals(status)) {
            holder.setVisible(R.id.tv_vs,true).setText(R.id.tv_vs, vs);
            holder.setVisible(R.id.tv_circleprogress,false);
        } else if ("完".equals(status)) {
            vs = data.getHScore() + " : " + data.getAScore();
            holder.setVisible(R.id.tv_vs,true).setText(R.id.tv_vs, vs);
            holder.setVisible(R.id.tv_circleprogress,false);
        }else {
            holder.setVisible(R.id.tv_vs,true).setText(R.id.tv_vs, vs);
            holder.setVisible(R.id.tv_circleprogress,true);
        }

        holder.setText(R.id.tv_MatchTime, MatchTime)
                .setText(R.id.tv_HTeamName, data.getTeamHName())
                .setImageUrl(R.id.fhlogo, data.getFhlogo())
                .setImageUrl(R.id.falogo, data.getFalogo())
                .setText(R.id.tv_ATeamName, data.getTeamAName())
                .setOnClickListener(R.id.ll_datacontent, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Records the statistics event before starting the match screen; the match
                        // id is passed as a string.
                        StatisticsManager.logEvent(context, "10601", "首页-数据-赛程-点击查看球队详情");
                        context.startActivity(MatchInfoActivity.createIntent(context, data.getMatchId()+""));
                    }
                })
                .setOnClickListener(R.id.rl_view, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A header tap sends the callback a map holding the single pair 0 to 0.
                        SimpleArrayMap<Integer, Integer> map = new ArrayMap<Integer, Integer>();
                        map.put(0, 0);
                        listener.onResult(map);
                    }
                })
                .setOnClickListener(R.id.tv_HTeamName, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a team name opens that team's detail page, with its id passed as
                        // a string.
                        IntentNavigator.startTeamDetail(context,data.getTeamHId()+"");
                    }
                })
                .setOnClickListener(R.id.tv_ATeamName, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentNavigator.startTeamDetail(context,data.getTeamAId()+"");
                    }
                });

    }
}
