/*
 * Binds each new-list entry to a row showing league, match date, match time and the two teams
 * joined by VS. Tapping the row opens the match page on its actuary tab.
 */
package com.lansator.bst.biz.product.actuary;

import android.content.Context;
import android.view.View;

import com.lansator.bst.biz.match.MatchInfoActivity;
import com.lansator.bst.model.product.ActuaryNewHistoryModle;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.CommonRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;

import java.util.List;

public class ActuaryNewListAdapter extends CommonRecyclerAdapter<ActuaryNewHistoryModle.DataBean.NewListBean> {
    public ActuaryNewListAdapter(Context context, int layoutResId, List<ActuaryNewHistoryModle.DataBean.NewListBean> dataList) {
        super(context, layoutResId, dataList);
    }

    @Override
    public void convert(ViewHolder holder, final ActuaryNewHistoryModle.DataBean.NewListBean item) {
        holder.setText(R.id.new_actuary_league,item.getLeague()).setText(R.id.data2_tv,item.getMatchDate()).setText(R.id.data_tv,item.getMatchTime()).setText(R.id.hTeam_vs_aTeam,item.getHTeam()+"VS"+item.getATeam());
        // The listener is set again on every bind, so a recycled row always opens the match it
        // currently shows. The numeric match id is passed as a string.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(MatchInfoActivity.createIntent(context,item.getMatchId()+"",MatchInfoActivity.TAB_ACTUARY_TYPE));
            }
        });
    }
}
