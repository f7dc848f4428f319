/*
 * Binds each old-list entry of the history model to a row showing league, date, time, the two
 * teams and an optional result. Tapping a row opens the match page on its actuary tab.
 */
package com.lansator.bst.biz.product.actuary;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.lansator.bst.biz.match.MatchInfoActivity;
import com.lansator.bst.model.product.ActuaryNewHistoryModle;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.CommonRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;

import java.util.List;

public class ActuaryHistoryListAdapter extends CommonRecyclerAdapter<ActuaryNewHistoryModle.DataBean.OldListBean> {

    public ActuaryHistoryListAdapter(Context context, int layoutRes, List<ActuaryNewHistoryModle.DataBean.OldListBean> datas) {
        super(context, layoutRes, datas);
    }

    @Override
    public void convert(ViewHolder holder, final ActuaryNewHistoryModle.DataBean.OldListBean oldListBean) {
        // The result view is hidden when the result is null or empty, so such rows show only
        // league, date and teams.
        boolean isShowResult = !TextUtils.isEmpty(oldListBean.getResult());
        holder.setText(R.id.old_actuary_league,oldListBean.getLeague()+"\t"+oldListBean.getMatchDate()+"\t"+oldListBean.getMatchTime())
                .setText(R.id.old_hTeam_vs_aTeam,oldListBean.getHTeam()+"VS"+oldListBean.getATeam())
                .setText(R.id.result_tv,oldListBean.getResult())
                .setVisible(R.id.result_tv,isShowResult);
        // A new listener is set on every bind and replaces the previous item's, so a recycled row
        // opens the match it now shows. The numeric match id becomes a string by concatenation
        // with an empty string.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(MatchInfoActivity.createIntent(context,oldListBean.getMatchId()+"",MatchInfoActivity.TAB_ACTUARY_TYPE));
            }
        });
    }
}
