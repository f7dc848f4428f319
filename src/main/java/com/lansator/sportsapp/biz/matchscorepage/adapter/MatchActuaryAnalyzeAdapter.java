/*
 * Shows one table row per DisplayTableEntity in a RecyclerView, with a name, a home text and an
 * optional away text column. onCreateViewHolder inflates the row layout, and ContentHolder fills
 * its view fields through ButterKnife. onBindViewHolder then writes the entity at the given
 * position into those fields. The adapter keeps the caller's list itself, so the row count and
 * contents follow whatever that list holds when RecyclerView asks.
 */
package com.lansator.sportsapp.biz.matchscorepage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.dataActuary.MatchActuaryAnalyzeInfoTwo;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能: 精算数据概要分析Adapter
 */

public class MatchActuaryAnalyzeAdapter extends RecyclerView.Adapter<MatchActuaryAnalyzeAdapter.ContentHolder> {
    private Context context;
    /**
     * The empty list is always replaced by the constructor's argument. A null argument would make
     * getItemCount throw.
     */
    private List<MatchActuaryAnalyzeInfoTwo.DisplayTableEntity> items = new ArrayList<>();

    public MatchActuaryAnalyzeAdapter(Context context, List<MatchActuaryAnalyzeInfoTwo.DisplayTableEntity> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(ContentHolder holder, int position) {
        MatchActuaryAnalyzeInfoTwo.DisplayTableEntity entity = items.get(position);
        holder.option1Tv.setText(entity.getName());
        holder.option2Tv.setText(entity.getHomeText());
        // Both branches set visibility because holders are recycled. Without the else, a row bound
        // after one with away text would still show the old third column and divider. With an
        // empty or null away text, the row has two columns.
        if (!TextUtils.isEmpty(entity.getAwayText())){
            holder.dividerView.setVisibility(View.VISIBLE);
            holder.option3Tv.setVisibility(View.VISIBLE);
            holder.option3Tv.setText(entity.getAwayText());
        }else {
            holder.dividerView.setVisibility(View.GONE);
            holder.option3Tv.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ContentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout parameters.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_match_actuary_analyze_content,parent,false);
        return new ContentHolder(view);
    }

    static class ContentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.match_actuary_analyze_option1_tv)
        TextView option1Tv;
        @BindView(R.id.match_actuary_analyze_option2_tv)
        TextView option2Tv;
        @BindView(R.id.match_actuary_analyze_option3_tv)
        TextView option3Tv;
        @BindView(R.id.match_actuary_analyze_option_divider_view)
        View dividerView;

        public ContentHolder(View itemView) {
            super(itemView);
            // Binding must happen here, before any onBindViewHolder call reads the fields.
            ButterKnife.bind(this,itemView);
        }
    }
}
