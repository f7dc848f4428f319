/*
 * Shows a list of named choices whose top view reflects each model's selected flag. When a
 * listener is set, that view also gets the model as its tag and the shared listener, so the
 * listener can read the tag to tell which model was tapped.
 */
package com.lansator.sportsapp.adapter.dataActuary;

import android.content.Context;
import android.view.View;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.CommonRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.model.dataActuary.MorningContrastModel;

import java.util.List;

public class MorningContrastAdapter extends CommonRecyclerAdapter<MorningContrastModel> {
    View.OnClickListener itemClickListener;

    public MorningContrastAdapter(Context context, int itemLayoutId, List<MorningContrastModel> list) {
        super(context, itemLayoutId, list);
    }
    public void setOnItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    @Override
    public void convert(ViewHolder holder, MorningContrastModel model) {
        holder.setText(R.id.item_morning_contrast_tv,model.getName());
        holder.setSelected(R.id.item_morning_contrast_top_view,model.ismSelector());
        // With no listener set before a row is bound, that row gets neither tag nor listener;
        // setting one later affects only rows bound afterwards.
        if (itemClickListener != null) {
            holder.setTag(R.id.item_morning_contrast_top_view,model).setOnClickListener(R.id.item_morning_contrast_top_view,itemClickListener);
        }
    }

}
