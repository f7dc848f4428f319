/*
 * Writes each string into the tv_popu_datatype view of a popup row built from the given layout id.
 * It differs from PopupStringAdapter only in that target view.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseListAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;

import java.util.List;

/**
  * 下拉列表
  * item子节点id tv_popu_datatype
  */
public class PopupTextAdapter extends BaseListAdapter<String> {
    public PopupTextAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, String item) {
        holder.setText(R.id.tv_popu_datatype,item);
    }


}
