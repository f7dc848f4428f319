/*
 * Binds one top tab per entry, with its name in fixed grey text. The entry's selectIndex flag
 * chooses the highlighted or default background. That background goes on the rl_view container,
 * not on the text view.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.graphics.Color;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.CommonRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.model.DataIndexTopModel;

import java.util.List;

public class DataIndexTopAdapter extends CommonRecyclerAdapter<DataIndexTopModel.DataEntity> {

    public DataIndexTopAdapter(Context context, int itemLayoutId, List<DataIndexTopModel.DataEntity> list) {
        super(context, itemLayoutId, list);

    }

    @Override
    public void convert(ViewHolder holder, DataIndexTopModel.DataEntity data) {
        holder.setTextColor(R.id.tv_top, Color.parseColor("#6D6D6D"))
                .setBackgroundRes(R.id.rl_view, data.selectIndex?R.drawable.dataindextop_back:R.drawable.dataindex_top_defultback)
                .setText(R.id.tv_top,data.getName());
    }
}
