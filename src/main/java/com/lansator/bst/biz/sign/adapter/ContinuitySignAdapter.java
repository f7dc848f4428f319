/*
 * Binds each continuous sign-in reward row with its description, its day progress, an info line, a
 * chest image and a claim label. The label's text colour, background and image are picked from the
 * row's canReceive and isReceive flags. Only a claimable row gets a position tag and the shared
 * click listener, which lets the listener find the row that was tapped.
 */
package com.lansator.bst.biz.sign.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.lansator.bst.model.sign.SerialSignInModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.CommonRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;

import java.util.List;

/**
 * 连续签到奖励列表适配器
 */

public class ContinuitySignAdapter extends CommonRecyclerAdapter<SerialSignInModel.DataBean.ListBean> {

    /**
     * This listener is read only when a claimable row binds. Rows bound before setClickListener is
     * called keep the listener that was set at that time.
     */
    View.OnClickListener clickListener;

    public ContinuitySignAdapter(Context context, List<SerialSignInModel.DataBean.ListBean> dataList) {
        super(context, R.layout.item_continutiy_sign, dataList);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void convert(ViewHolder holder, SerialSignInModel.DataBean.ListBean model) {
        // Progress is added in parentheses. For example, desc "Sign", nowDay 3 and needDay 7 give
        // "Sign(3/7)".
        holder.setText(R.id.sign_desc_tv, model.getDesc() + "(" + model.getNowDay() + "/" + model.getNeedDay() + ")")
                .setText(R.id.continuity_info, model.getInfo());
        holder.setOnClickListener(R.id.receive_tv, null);
        //CanReceive true 可领取，IsReceive true 已领取
        if (!model.isCanReceive() && model.isIsReceive()) {
            holder
                    .setTextColor(R.id.receive_tv, Color.parseColor("#666666"))
                    .setBackgroundRes(R.id.receive_tv, R.drawable.shape_continutiy_two_bg)
                    .setImageResource(R.id.continuity_image, R.drawable.lvqd_icon_baoxiang_3)
                    .setText(R.id.receive_tv, "已完成");
        }

        // Only this state wires the click listener; any listener from an earlier claimable row
        // is cleared above.
        if (model.isCanReceive() && !model.isIsReceive()) {
            holder
                    .setBackgroundRes(R.id.receive_tv, R.drawable.shape_continutiy_end_bg)
                    .setImageResource(R.id.continuity_image, R.drawable.lvqd_icon_baoxiang_2)
                    .setTextColor(R.id.receive_tv, Color.WHITE)
                    .setText(R.id.receive_tv, "领取奖励")
                    .setTag(R.id.receive_tv, holder.getItemPosition())
                    .setOnClickListener(R.id.receive_tv, clickListener);
        }

        // The three blocks test combinations that exclude each other. When both flags are true,
        // none of them runs, so no label text, colour or image is set for that case.
        if (!model.isCanReceive() && !model.isIsReceive()) {
            holder
                    .setBackgroundRes(R.id.receive_tv, R.drawable.shape_continutiy_bg)
                    .setTextColor(R.id.receive_tv, Color.parseColor("#666666"))
                    .setImageResource(R.id.continuity_image, R.drawable.lvqd_icon_baoxiang_1)
                    .setText(R.id.receive_tv, "待完成");
        }
    }
}
