/*
 * Shows a list of scores for a popup, one row per score, with the divider line hidden under the
 * last row.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.niuBstScoreModel;

import java.util.List;

/**
 * 比分列表
 *
 */

public class ScoreListAdapter extends ImageBaseAdapter {

    /**
     * A shared field that is reassigned on each getView call, so it only refers to the row
     * currently being bound.
     */
    private ScoreHolder holder;

    @SuppressWarnings("unchecked")
    public ScoreListAdapter(Context context, List<niuBstScoreModel.DataEntity> items) {
        super(context);
        this.items = items;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ScoreHolder();
            convertView = inflater.inflate(R.layout.launchbst_popwind_score,
                    null);
            holder.scoreText = (TextView) convertView
                    .findViewById(R.id.tv_score);
            holder.divider = convertView.findViewById(R.id.view_line);
            convertView.setTag(holder);
        } else {
            holder = (ScoreHolder) convertView.getTag();
        }
        niuBstScoreModel.DataEntity mItem = (niuBstScoreModel.DataEntity) items.get(position);
        // Both branches are needed because recycled rows keep their old visibility; with 4 items,
        // rows 0–2 show the line and row 3 hides it.
        if (position == items.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        // Concatenating with an empty string turns the score into text, so setText never reads it
        // as a resource id.
        holder.scoreText.setText(mItem.getFSCORE() + "");
        return convertView;
    }

    private class ScoreHolder {
        TextView scoreText;
        View divider;
    }
}
