/*
 * Fills schedule preview rows, built from the layout id passed in, with each match's time and its
 * home and away team names.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseListAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.DataIndexsScheduleModel;

import java.util.List;

/**
  * 赛程赛果预览
  */
public class ScheduleSubAdapter extends BaseListAdapter<DataIndexsScheduleModel.MatchListEntity> {
    public ScheduleSubAdapter(Context context, int layoutId, List<DataIndexsScheduleModel.MatchListEntity> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, DataIndexsScheduleModel.MatchListEntity item) {
        // Writes a debug message through LogUtil on every convert call, so it repeats each time a
        // row is bound.
        LogUtil.logMessage("aaa","DataIndexScheduleSubAdapter....");
        holder.setText(R.id.tv_MatchTime,item.getMatchTime())
        .setText(R.id.tv_HTeamName,item.getHTeamName())
        .setText(R.id.tv_ATeamName,item.getATeamName());
    }
}
