/*
 * Shows one row per technical-statistics entry: a home value, the item description, an away value
 * and a progress bar set from the entity's percent. Rows are reused through a TechnicViewHolder
 * kept in the view tag. For each side, a non-empty ratio is shown in place of the numeric score,
 * because some items are counts and others proportions.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ab.util.AbStrUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.MatchInfoTechnic;

import java.util.List;

public class MatchTechnicAdapter extends ImageBaseAdapter {

    private Context context11;

    public MatchTechnicAdapter(Context context, List<MatchInfoTechnic.TechnicEntity> items) {
        super(context);
        this.context11 = context;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TechnicViewHolder viewHolder;
        if (convertView == null) {
            // On first use the row is inflated and its four views are looked up once and stored in
            // the tag.
            viewHolder = new TechnicViewHolder();

            convertView = inflater.inflate(R.layout.fragment_matchtechic_item, null);

            viewHolder.homeScoreView = (TextView) convertView.findViewById(R.id.h_team_score);

            viewHolder.descriptionView = (TextView) convertView.findViewById(R.id.item_team_desc);

            viewHolder.awayScoreView = (TextView) convertView.findViewById(R.id.m_team_score);

            viewHolder.progressBar = (ProgressBar) convertView.findViewById(R.id.progress);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (TechnicViewHolder) convertView.getTag();
        }

        MatchInfoTechnic.TechnicEntity entity = (MatchInfoTechnic.TechnicEntity) items.get(position);

        //对于有的项显示的是数据值，有的项显示的是比例
        if (AbStrUtil.isEmpty(entity.getHotRatio())) {
            // The score is shown only when the ratio is empty. For example, an empty ratio with
            // score 7 shows "7", while a ratio of "55%" shows "55%" whatever the score is.
            viewHolder.homeScoreView.setText(String.valueOf(entity.getHotScore()));
        } else {
            viewHolder.homeScoreView.setText(String.valueOf(entity.getHotRatio()));
        }

        // String.valueOf turns a null description into the text "null".
        viewHolder.descriptionView.setText(String.valueOf(entity.getItemDescribe()));

        if (AbStrUtil.isEmpty(entity.getVisRatio())) {
            viewHolder.awayScoreView.setText(String.valueOf(entity.getVisScore()));
        } else {
            viewHolder.awayScoreView.setText(String.valueOf(entity.getVisRatio()));
        }

        // ProgressBar clamps the percent to the range 0 to the bar's max, which is set by the
        // layout.
        viewHolder.progressBar.setProgress(entity.getPercent());

        return convertView;
    }

    private static class TechnicViewHolder {
        TextView homeScoreView;
        TextView descriptionView;
        TextView awayScoreView;
        ProgressBar progressBar;
    }
}
