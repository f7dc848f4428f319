/*
 * Writes each string of the list into the tv_popu view of a popup row built from the layout id
 * passed in, so that layout must contain tv_popu.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseListAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;

import java.util.List;

/**
  * 下拉列表
  * item子节点id tv_popu
  */
public class PopupStringAdapter extends BaseListAdapter<String> {
    public PopupStringAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, String item) {
        holder.setText(R.id.tv_popu,item);
    }
}
