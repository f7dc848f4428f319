/*
 * Fills one standings row per team entry: rank, optional logo, team name, played, won, drawn and
 * lost counts, goals for and against, and points. The first row also shows a header block. When
 * the constructor gets a non-null style text, RowStyleHelper colours the row, and it is given the
 * whole data list rather than only this entry.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.CommonRecyclerTouchAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.DataIndexIntegralModel;
import com.lansator.sportsapp.util.RowStyleHelper;

import java.util.List;

/**
 * 积分榜Adapter
 */

public class DataIndexIntegralAdapter extends CommonRecyclerTouchAdapter<DataIndexIntegralModel.DataEntity> {
    Context context;
    /**
     * Style key passed to RowStyleHelper; null skips row colouring.
     */
    String text;
    public DataIndexIntegralAdapter(Context context, int itemLayoutId, List<DataIndexIntegralModel.DataEntity> list, String text) {
        super(context, itemLayoutId, list);
        this.context=context;
        this.text=text;
    }


    @Override
    public void convert(ViewHolder holder, DataIndexIntegralModel.DataEntity data) {
        // The header shows only at position 0 and is hidden on every other row, so a recycled view
        // does not keep it.
        if (holder.getItemPosition() == 0) {
            holder.setVisible(R.id.ll_topview, true);
        } else {
            holder.setVisible(R.id.ll_topview, false);
        }
        if(text!=null){
            RowStyleHelper.applyRowColors(holder,dataList,R.id.ll_integralcontext,text);
        }
        // Numbers become text by appending "". Goals show as goal/fumble, so 30 and 12 give
        // "30/12". The logo view is hidden when AppHelper reports the image text as empty.
        holder.setText(R.id.tv_index, data.getRank() + "")
                .setVisible(R.id.tv_teamLogo, !AppHelper.isEmptyText(data.getTeamImg()))
                .setImageUrl(R.id.tv_teamLogo, data.getTeamImg())
                .setText(R.id.TeamName, data.getTeamName())
                .setText(R.id.MatchTotal, data.getMatchCount() + "")
                .setText(R.id.MatchWinTotal, data.getWinCount() + "")
                .setText(R.id.MatchDrawTotal, data.getDrawCount() + "")
                .setText(R.id.MatchLossTotal, data.getLostCount() + "")
                .setText(R.id.GoalsTotal, data.getGoal() + "/" + data.getFumble())
                .setText(R.id.POINTSTotal, data.getScore() + "");
    }
}
