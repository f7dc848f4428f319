/*
 * Binds each daily task row with an icon loaded from a URL, an info line, the task name with its
 * description, and a state button styled by the row's receive status code. Every row's button gets
 * its position tag and the shared listener, whatever its status. Choosing between "go" and "claim"
 * is left to the listener, which can look up the row through the tag.
 */
package com.lansator.bst.biz.sign.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.lansator.bst.model.sign.EverydayTaskModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.CommonRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;

import java.util.List;

/**
 * 每日任务适配器
 */

public class EverydayTaskAdapter extends CommonRecyclerAdapter<EverydayTaskModel.DataBean> {

    View.OnClickListener clickListener;

    public EverydayTaskAdapter(Context context, List<EverydayTaskModel.DataBean> dataList) {
        super(context, R.layout.item_every_day_task, dataList);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void convert(ViewHolder holder, EverydayTaskModel.DataBean model) {
        // The description is shown in parentheses after the name. For example, name "Share" and
        // desc "1/3" give "Share(1/3)".
        holder.setImageUrl(R.id.image_view, model.getFIMG())
                .setText(R.id.finfo_tv, model.getFINFO())
                .setText(R.id.ftask_name_tv, model.getFTASKNAME() + "(" + model.getFDESC() + ")")
                .setTag(R.id.state_tv, holder.getItemPosition())
                .setOnClickListener(R.id.state_tv, clickListener);
        // Status 0 shows "前往" (go), 1 shows the claim label and 2 shows "已完成" (done). Any other
        // value sets no style, so the view keeps what it showed for an earlier row.
        if (model.getFRECEIVESTATUS() == 0) {
            holder.setBackgroundRes(R.id.state_tv, R.drawable.shape_everyday_1)
                    .setText(R.id.state_tv, "前往")
                    .setTextColor(R.id.state_tv, Color.parseColor("#FF8833"));
        } else if (model.getFRECEIVESTATUS() == 1) {
            holder.setBackgroundRes(R.id.state_tv, R.drawable.shape_everyday_2)
                    .setText(R.id.state_tv, "领取奖励")
                    .setTextColor(R.id.state_tv, Color.WHITE);
        } else if (model.getFRECEIVESTATUS() == 2) {
            holder.setBackgroundRes(R.id.state_tv, R.drawable.shape_everyday_3)
                    .setText(R.id.state_tv, "已完成")
                    .setTextColor(R.id.state_tv, Color.parseColor("#FF8833"));
        }
    }
}
