/*
 * Shows a ranking list in which each row has a rank number, an avatar, a name, a popularity value
 * and a vote button. convert colors the rank by row position and sends a vote tap, with the item's
 * id, to the ResultCallback given to setVoteListener.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.CommonRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.core.ResultCallback;
import com.lansator.sportsapp.model.HighestRatedModel;

import java.util.List;

/**
 * 功  能：	最高人气
 */

public class HighestRatedAdapter extends CommonRecyclerAdapter<HighestRatedModel.DataEntity.ListEntity> {
    ResultCallback voteListener;
    public HighestRatedAdapter(Context context, int layoutId, List<HighestRatedModel.DataEntity.ListEntity> datas) {
        super(context, layoutId, datas);
    }



    public void setVoteListener(ResultCallback listener) {
        this.voteListener = listener;
    }

    @Override
    public void convert(ViewHolder holder, final HighestRatedModel.DataEntity.ListEntity item) {
        // The color follows the row position, not item.getRank: the first three positions each get
        // their own color, and every later one shares a fourth.
        int position = holder.getItemPosition();
        holder.setText(R.id.tv_higherank,""+item.getRank());
        switch (position){
            case 0:
                holder.setTextColor(R.id.tv_higherank, Color.parseColor("#F36D13"));
                break;
            case 1:
                holder.setTextColor(R.id.tv_higherank, Color.parseColor("#FA9200"));
                break;
            case 2:
                holder.setTextColor(R.id.tv_higherank, Color.parseColor("#FAC125"));
                break;
            default:
                holder.setTextColor(R.id.tv_higherank, Color.parseColor("#999999"));
                break;
        }
        holder. setImageUrl(R.id.imag_rankhead, item.getIcon(), R.drawable.icon).setText(R.id.tv_livename,item.getName()).
                setText(R.id.tv_popularity,""+item.getPopularity()).
                setOnClickListener(R.id.tv_vote, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is used without a null check, so setVoteListener must be called
                // before any vote button can be tapped.
                voteListener.onResult(item.getId());
            }
        });
    }

}
