/*
 * Fills match score rows from pushed score data through the shared CommonRecyclerAdapter, which
 * calls convert for each item with its row holder.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.graphics.Color;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.CommonRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.model.push.MatchScorePushData;

import java.util.List;

public class GoalAdapter extends CommonRecyclerAdapter<MatchScorePushData> {
    public GoalAdapter(Context context, int layoutId, List<MatchScorePushData> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, MatchScorePushData item) {
        // getType picks which number view is drawn in the highlight color: 1 picks hn_number_tv, 2
        // picks an_number_tv, and any other value leaves both in the plain color.
        holder.setText(R.id.socre_game_name_tv, item.getLn()).
                setText(R.id.socre_game_time_tv, item.getTime()).
                setText(R.id.hn_tv, item.getHn()).
                setText(R.id.an_tv, item.getAn()).
                setText(R.id.hn_number_tv, item.getH()).
                setText(R.id.an_number_tv, item.getA()).
                setTextColor(R.id.hn_number_tv,item.getType()==1? Color.parseColor("#f29c2d"):Color.parseColor("#ffffff")).
                setTextColor(R.id.an_number_tv,item.getType()==2? Color.parseColor("#f29c2d"):Color.parseColor("#ffffff"));
    }
}
