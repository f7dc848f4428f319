/*
 * Lists time strings and shows a selection image only on the row whose position equals
 * selectedPosition. That value starts at 0, so the first row is marked until setSelectedPosition
 * is called.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseListAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;

import java.util.List;

public class TimeSelectAdapter extends BaseListAdapter<String> {
    int selectedPosition =0;

    public TimeSelectAdapter(Context context, int layoutId, List<String> list) {
        super(context, layoutId, list);
    }

    /**
     * Changes only the field and does not redraw anything itself; the mark moves when rows are
     * next bound.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void convert(ViewHolder holder, String s) {

        if (selectedPosition ==holder.getPosition()){
            holder.setVisible(R.id.img_select,true);
        }else {
            holder.setVisible(R.id.img_select,false);
        }
        holder.setText(R.id.tv_time,s);
    }
}
