/*
 * Binds FreeBallListModel rows the same way FreeBallItem does, but as a plain single-type
 * CommonRecyclerAdapter whose layout id comes from the caller. Tapping a row logs the same
 * statistics event and opens the column detail screen for its id.
 */
package com.lansator.bst.biz.product.freeball.adapter;

import android.content.Context;
import android.view.View;

import com.lansator.bst.biz.homepage.column.detail.ColumnDetailActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.freeArea.FreeBallListModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.CommonRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;

import java.util.List;

public class FreeBallListAdapter extends CommonRecyclerAdapter<FreeBallListModel> {

    public FreeBallListAdapter(Context context, int layoutId, List<FreeBallListModel> data) {
        super(context, layoutId, data);
    }

    @Override
    public void convert(ViewHolder holder, final FreeBallListModel model) {
        holder.setImageUrl(R.id.user_center_haed,model.getExpert_img()).setText(R.id.free_ball_name,model.getExpertname()).setText(R.id.free_ball_desc,model.getExpert_grade())
                .setText(R.id.title_tv,model.getTitle())
                .setText(R.id.desc_info_tv,model.getCompetition_short_name()+"	"+model.getHome_team_short_name()+"VS"+model.getAway_team_short_name()+"	"+model.getDate())
                .getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String eventInfo = "首页-热点-免费专区-点击热点前瞻-"+model.getTitle();
                // context is not declared here; it is the field inherited from
                // CommonRecyclerAdapter.
                StatisticsManager.logEvent(context, "10907",eventInfo);
                context.startActivity(ColumnDetailActivity.newIntent(context,model.getId()));
            }
        });
    }
}
