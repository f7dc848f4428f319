/*
 * Binds each vitality reward row with its description, its need count as text, and a claim button
 * whose label, background and enabled state follow the row's canReceive and isReceive flags. Each
 * claim button carries its adapter position as a tag and gets the one shared click listener, so
 * the listener can find the row that was tapped.
 */
package com.lansator.bst.biz.sign.adapter;

import android.content.Context;
import android.view.View;

import com.lansator.bst.model.sign.GetVitalityModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.CommonRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;

import java.util.List;

/**
 * 签到活跃领取奖励适配器
 */

public class ActiveRewardAdapter extends CommonRecyclerAdapter<GetVitalityModel.DataBean.ListBean> {

    /**
     * This listener is read only when a row binds. Rows bound before setClickListener is called
     * keep the listener that was set at that time.
     */
    View.OnClickListener clickListener;

    public ActiveRewardAdapter(Context context, List<GetVitalityModel.DataBean.ListBean> dataList) {
        super(context, R.layout.item_active_reward, dataList);
    }

    public void setClickListener(View.OnClickListener clickListener){
        this.clickListener = clickListener;
    }

    @Override
    public void convert(ViewHolder holder, GetVitalityModel.DataBean.ListBean model) {
        // The chain sets a first label and enabled state. The branches below then override them
        // for three of the four flag combinations. When both flags are true, no branch runs, so
        // the row keeps the disabled "待完成" state set here.
        holder.setText(R.id.desc_tv, model.getDesc())
                .setText(R.id.need_tv,""+model.getNeed())
                .setText(R.id.tv_Receive,(model.isCanReceive() && !model.isIsReceive()) ? "领取奖励" : "待完成")
                .setEnabled(R.id.tv_Receive, model.isCanReceive() && !model.isIsReceive())
                .setTag(R.id.tv_Receive,holder.getItemPosition())
                .setOnClickListener(R.id.tv_Receive,clickListener);
        //canReceive true 可以点击领取，IsReceive true则已经领取
        if (model.isCanReceive() && !model.isIsReceive()) {
            holder
                    .setText(R.id.tv_Receive, "领取奖励")
                    .setBackgroundRes(R.id.tv_Receive, R.drawable.selector_receive_bg)
                    .setEnabled(R.id.tv_Receive, true);
        } else if (!model.isCanReceive() && model.isIsReceive()) {
            // An already-claimed row keeps its tag and listener, but a disabled view does not
            // deliver clicks.
            holder
                    .setText(R.id.tv_Receive, "已完成")
                    .setBackgroundRes(R.id.tv_Receive, R.drawable.shape_receive_bg)
                    .setEnabled(R.id.tv_Receive, false);
        } else if (!model.isCanReceive() && !model.isIsReceive()) {
            holder
                    .setText(R.id.tv_Receive, "待完成")
                    .setBackgroundRes(R.id.tv_Receive, R.drawable.selector_receive_bg)
                    .setEnabled(R.id.tv_Receive, false);
        }
    }
}
