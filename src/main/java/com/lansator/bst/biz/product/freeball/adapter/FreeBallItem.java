/*
 * Binds one free tip entry as a row showing the expert's head image, name and grade, and the
 * title. It adds a line made of the competition short name, home VS away team names and the date,
 * joined by tabs. Tapping the row logs a statistics event labelled with the title and opens the
 * column detail screen for the entry's id.
 */
package com.lansator.bst.biz.product.freeball.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.homepage.column.detail.ColumnDetailActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.freeArea.FreeBallListModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ViewHolder;

import java.util.List;

public class FreeBallItem extends AdapterDelegate<FreeBallListModel,ViewHolder> {

    Context context;

    public FreeBallItem(Context context) {
        this.context = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_free_ball_list,parent,false);

        return new ViewHolder(context,v);
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        // Claims every FreeBallListModel item.
        return o instanceof FreeBallListModel;
    }

    @Override
    public void onBindViewHolder(List<?> items, final FreeBallListModel item, RecyclerView.Adapter adapter, ViewHolder holder, int position) {
        holder.setImageUrl(R.id.user_center_haed,item.getExpert_img()).setText(R.id.free_ball_name,item.getExpertname()).setText(R.id.free_ball_desc,item.getExpert_grade())
                .setText(R.id.title_tv,item.getTitle())
                .setText(R.id.desc_info_tv,item.getCompetition_short_name()+"	"+item.getHome_team_short_name()+"VS"+item.getAway_team_short_name()+"	"+item.getDate())
                .getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String eventInfo = "首页-热点-免费专区-点击热点前瞻-"+item.getTitle();
                StatisticsManager.logEvent(context, "10907",eventInfo);
                // The id passed is the entry's own id, not an expert's.
                context.startActivity(ColumnDetailActivity.newIntent(context,item.getId()));
            }
        });
    }
}
