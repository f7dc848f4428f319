/*
 * Binds live price options into BaseListAdapter rows, labelling each price and highlighting the
 * row whose position equals selectedPosition. setSelectedPosition stores the index and calls
 * notifyDataSetChanged, so convert runs again for every visible row and the highlight moves.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseListAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.model.LiveGetLiveTypeModel;
import com.lansator.sportsapp.widget.datewidget.TextUtil;

import java.util.List;

public class LivePriceAdapter extends BaseListAdapter<LiveGetLiveTypeModel.DataEntity.PriceListEntity>{
    /**
     * Defaults to 0, so the first row is highlighted until a caller sets another position.
     */
    int selectedPosition;

    public LivePriceAdapter(Context context, int itemLayoutResId, List<LiveGetLiveTypeModel.DataEntity.PriceListEntity> datas) {
        super(context, itemLayoutResId, datas);
    }
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
    @Override
    public void convert(ViewHolder holder, LiveGetLiveTypeModel.DataEntity.PriceListEntity item) {
        // A price that TextUtil.formatText renders as "0" shows as free instead of "0V"; any
        // other price gets a "V" suffix.
        if (TextUtil.formatText(item.getPrice()).equals("0")){
            holder.setText(R.id.tv_type,"免费");
        }else {
            holder.setText(R.id.tv_type,String.valueOf(item.getPrice()+"V"));
        }
        // The selected row gets orange text (#F7AA00) with the livedefault_kuang frame, and others
        // get blue text (#02a1db) with livebut_kuang; both branches set both properties so
        // recycled views never keep the old style.
        if (holder.getPosition()==selectedPosition){
            ((TextView)holder.getView(R.id.tv_type)).setTextColor(Color.parseColor("#F7AA00"));
            holder.getView(R.id.ll_view).setBackgroundResource(R.drawable.livedefault_kuang);
        }else {
            ((TextView)holder.getView(R.id.tv_type)).setTextColor(Color.parseColor("#02a1db"));
            holder.getView(R.id.ll_view).setBackgroundResource(R.drawable.livebut_kuang);
        }
    }
}
