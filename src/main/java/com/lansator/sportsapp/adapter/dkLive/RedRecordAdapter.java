/*
 * Binds each RedRecordModel.DataBean onto one row of the layout given to the constructor. Four
 * text views are filled from the bean, and an icon is loaded from its URL.
 */
package com.lansator.sportsapp.adapter.dkLive;

import android.content.Context;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.CommonRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.model.dklive.RedRecordModel;

import java.util.List;

public class RedRecordAdapter extends CommonRecyclerAdapter<RedRecordModel.DataBean> {

    public RedRecordAdapter(Context mContext, int layoutId, List<RedRecordModel.DataBean> datas) {
        super(mContext, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, RedRecordModel.DataBean item) {
        // The fields are not paired by name: getGift fills red_desc and getDesc fills red_type.
        // Each setter returns the holder, so the calls chain.
        holder.setText(R.id.red_date, item.getDate())
                .setText(R.id.red_desc, item.getGift())
                .setText(R.id.red_type, item.getDesc())
                .setText(R.id.red_date_time, item.getTime())
                .setImageUrl(R.id.red_icon, item.getIcon());
    }
}
