/*
 * Renders reward option labels as a single-choice list. The row whose position equals
 * selectedPosition gets white text on the filled background. Every other row gets orange text on
 * the outlined background.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.graphics.Color;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.CommonRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.model.RewardModel;

import java.util.List;

public class ShowQuestionAdapter extends CommonRecyclerAdapter<RewardModel.DataEntity.ValuesEntity> {
 /**
  * -1 means nothing is selected, because no row has position -1.
  */
 int selectedPosition=-1;


    public ShowQuestionAdapter(Context context, int layoutResId, List<RewardModel.DataEntity.ValuesEntity> data) {
        super(context, layoutResId, data);
    }

    /**
     * Redraws every row, so the row that was highlighted before also loses its highlight.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, RewardModel.DataEntity.ValuesEntity item) {

        // Both branches set color, background and text, so a recycled holder never keeps the other
        // state.
        if(holder.getItemPosition()==selectedPosition){
            holder.setTextColor(R.id.tv_showquestion, Color.parseColor("#ffffff"))
                    .setBackgroundRes(R.id.tv_showquestion,R.drawable.shape_showquestion_bg)
                    .setText(R.id.tv_showquestion,item.getLabel());
        }else{
            holder.setTextColor(R.id.tv_showquestion, Color.parseColor("#f29c2d"))
                    .setBackgroundRes(R.id.tv_showquestion,R.drawable.shape_showquestion_d_bg)
                    .setText(R.id.tv_showquestion,item.getLabel());
        }
    }
}
