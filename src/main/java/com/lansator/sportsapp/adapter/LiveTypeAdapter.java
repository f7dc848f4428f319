/*
 * Shows live type names in BaseListAdapter rows and highlights the row at selectedPosition.
 * setSelectedPosition triggers notifyDataSetChanged so the highlight is redrawn.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseListAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.model.LiveGetLiveTypeModel;

import java.util.List;

public class LiveTypeAdapter extends BaseListAdapter<LiveGetLiveTypeModel.DataEntity.TypeListEntity>{
    /**
     * Defaults to 0, so the first type is highlighted before any selection is made.
     */
    int selectedPosition;

    public LiveTypeAdapter(Context context, int itemLayoutResId, List<LiveGetLiveTypeModel.DataEntity.TypeListEntity> datas) {
        super(context, itemLayoutResId, datas);
    }
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
    @Override
    public void convert(ViewHolder holder, LiveGetLiveTypeModel.DataEntity.TypeListEntity item) {
        holder.setText(R.id.tv_type,item.getFNAME());
        // Color and background are set in both branches because rows are reused, and a previously
        // highlighted view must be reset.
        if (holder.getPosition()==selectedPosition){
            ((TextView)holder.getView(R.id.tv_type)).setTextColor(Color.parseColor("#F7AA00"));
            holder.getView(R.id.ll_view).setBackgroundResource(R.drawable.livedefault_kuang);
        }else {
            ((TextView)holder.getView(R.id.tv_type)).setTextColor(Color.parseColor("#02a1db"));
            holder.getView(R.id.ll_view).setBackgroundResource(R.drawable.livebut_kuang);
        }
    }
}
