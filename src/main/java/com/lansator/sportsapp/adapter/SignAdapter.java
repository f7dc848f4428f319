/*
 * Draws one cell per sign-in day. The cell whose month and day match the given date string is
 * highlighted. A mark appears on days already signed.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.graphics.Color;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.CommonRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.model.sign.SignModel;

import java.util.List;

public class SignAdapter extends CommonRecyclerAdapter<SignModel.DataEntity> {

    String date;

    public SignAdapter(Context context, int layoutResId, String date, List<SignModel.DataEntity> data) {
        super(context, layoutResId, data);
        this.date = date;
    }

    @Override
    public void convert(ViewHolder holder, SignModel.DataEntity item) {
        // The date needs at least three dash-separated parts, or sp[2] throws. The values are
        // compared as text, so parts "03" and "05" match month "03月" and day "05" but not "3月".
        String[] sp = date.split("-");
        boolean isSelected = item.getMonth().equals(sp[1]+"月") &&
                item.getDay().equals(sp[2]);

        // Background and both text colors follow the same flag, so a recycled cell switches fully
        // between highlighted and plain.
        holder.setBackgroundRes(R.id.rl_view,isSelected ? R.drawable.shape_sign_twobg : R.drawable.shape_sign_bg)
              .setTextColor(R.id.tv_month,isSelected ? Color.parseColor("#FFFFFF") : Color.parseColor("#222222"))
              .setTextColor(R.id.tv_day,isSelected ? Color.parseColor("#FFFFFF") : Color.parseColor("#222222"))
              .setText(R.id.tv_month,item.getMonth())
              .setText(R.id.tv_day,item.getDay())
              .setVisible(R.id.img_state,item.getIsSign() != 0);
    }
}
