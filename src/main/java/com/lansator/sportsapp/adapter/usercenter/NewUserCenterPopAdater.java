/*
 * Binds rows of a pop-up option list. A row whose state is true gets orange text and a visible
 * marker image, and every other row gets grey text. Each row is tagged with its adapter position
 * for the shared click listener.
 */
package com.lansator.sportsapp.adapter.usercenter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.CommonRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.model.usercenter.NewUserCenterPopModel;

import java.util.List;

public class NewUserCenterPopAdater extends CommonRecyclerAdapter<NewUserCenterPopModel> {

    View.OnClickListener clickListener;

    public NewUserCenterPopAdater(Context context, int layoutId, List<NewUserCenterPopModel> datas, View.OnClickListener clickListener) {
        super(context, layoutId, datas);
        this.clickListener = clickListener;
    }

    @Override
    public void convert(ViewHolder vh, NewUserCenterPopModel data) {
        vh.setText(R.id.pop_tv, data.getText())
                .setTextColor(R.id.pop_tv, Color.parseColor(data.isState()?"#F29835":"#333333"))
                .setVisible(R.id.user_pop_image, data.isState())
                .setTag(R.id.pop_ll_view, vh.getItemPosition())
                .setOnClickListener(R.id.pop_ll_view, clickListener);

    }
}
