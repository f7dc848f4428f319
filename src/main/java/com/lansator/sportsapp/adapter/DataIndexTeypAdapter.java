/*
 * Binds one type tab per entry, styled by the entry's select flag. Selected tabs get white text
 * and the highlighted background; others get grey text and the default background. A row only
 * changes its look after select is flipped and the row is rebound.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.graphics.Color;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.CommonRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.model.DataIndexTopsModel;

import java.util.List;

public class DataIndexTeypAdapter extends CommonRecyclerAdapter<DataIndexTopsModel.DataEntity.LeagueListEntity.TypeListEntity> {

    public DataIndexTeypAdapter(Context context, int itemLayoutId, List<DataIndexTopsModel.DataEntity.LeagueListEntity.TypeListEntity> list) {
        super(context, itemLayoutId, list);
    }

    @Override
    public void convert(ViewHolder holder, DataIndexTopsModel.DataEntity.LeagueListEntity.TypeListEntity data) {
        holder.setTextColor(R.id.tv_top, Color.parseColor(data.select?"#FFFFFF":"#6D6D6D"))
                .setBackgroundRes(R.id.tv_top,data.select?R.drawable.dataindex_toptv_back:R.drawable.dataindex_top_defultback)
                .setText(R.id.tv_top,data.getName());
    }
}
