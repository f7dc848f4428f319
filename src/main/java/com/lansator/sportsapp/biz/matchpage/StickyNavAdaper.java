/*
 * Binds a list of strings to RecyclerView rows, writing each string into the row's id_info text
 * view.
 */
package com.lansator.sportsapp.biz.matchpage;

import android.content.Context;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.CommonRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;

import java.util.List;

/**
 * 顶部导航适配器
 */
public class StickyNavAdaper extends CommonRecyclerAdapter<String> {

    public StickyNavAdaper(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, String s) {
        holder.setText(R.id.id_info, s);
    }
}
