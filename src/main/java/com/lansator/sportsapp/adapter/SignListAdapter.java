/*
 * Lists sign-in tasks, each with a name, an image and a status button. The button's look and text
 * come from receive status 0, 1 or 2. Taps on the button reach the ResultCallback set through
 * setClickListener, and only when the status is 1. The row position is passed as the result.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.CommonRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.core.ResultCallback;
import com.lansator.sportsapp.model.sign.SignListModel;

import java.util.List;

public class SignListAdapter extends CommonRecyclerAdapter<SignListModel.DataEntity> {

    /**
     * Null until setClickListener is called; taps are ignored while it is null.
     */
    ResultCallback clickListener;//点击监听

    public SignListAdapter(Context context, int layoutResId, List<SignListModel.DataEntity> data) {
        super(context, layoutResId, data);
    }

    public void setClickListener(ResultCallback clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void convert(final ViewHolder holder, final SignListModel.DataEntity entity) {

        // Status 0 shows gray text made by prefixing the task description. Status 1 shows a white
        // claim label and status 2 a white finished label, each on its own background. Other
        // values match no case here.
        switch (entity.getFRECEIVESTATUS()){
            case 0:
                holder.setBackgroundRes(R.id.tv_sign,R.drawable.shape_signlist_tow_bg)
                      .setTextColor(R.id.tv_sign, Color.parseColor("#999999"))
                      .setText(R.id.tv_sign,"进行"+entity.getFDESC());
                break;
            case 1:
                holder.setBackgroundRes(R.id.tv_sign,R.drawable.shape_signlist_bg)
                      .setTextColor(R.id.tv_sign, Color.parseColor("#FFFFFF"))
                      .setText(R.id.tv_sign,"领取");
                break;
            case 2:
                holder.setBackgroundRes(R.id.tv_sign,R.drawable.shape_signlist_there_bg)
                        .setTextColor(R.id.tv_sign, Color.parseColor("#FFFFFF"))
                        .setText(R.id.tv_sign,"已完成");
                break;

        }

        // The name, the image and a fresh click listener are set on every bind, whatever the
        // status.
        holder.setText(R.id.tv_signconet,entity.getFTASKNAME())
              .setImageUrl(R.id.imge_sign,entity.getFIMG())
              .setOnClickListener(R.id.tv_sign, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickListener != null) {
                    // The status is read at click time from the entity bound to this row, so only
                    // claimable rows report a tap.
                    if (entity.getFRECEIVESTATUS() == 1) {
                        // The position is read at click time rather than captured at bind time.
                        clickListener.onResult(holder.getItemPosition());
                    }
                }
            }
        });


    }
}
