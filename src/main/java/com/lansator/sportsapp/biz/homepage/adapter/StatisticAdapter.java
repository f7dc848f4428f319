/*
 * Shows a player's statistics in a RecyclerView as title rows and content rows taken from one flat
 * list, followed by a blank footer spacer. getItemViewType picks the row type from the position
 * and the entry, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills in
 * either the title text or the ten content columns. Title rows are list entries whose statistic
 * name is non-empty; every other entry is a data row. The footer takes one extra position past the
 * end of the list and exists only when the list has entries.
 */
package com.lansator.sportsapp.biz.homepage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.util.AbViewUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.data.PlayerStatisticInfo;

import java.util.List;

public class StatisticAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row types returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_CONTENT = 1;
    public static final int TYPE_FOOTER = 2;

    /**
     * Held as passed, not copied, so the row count follows the caller's list.
     */
    private List<PlayerStatisticInfo.StatisticListEntity> entities;
    private Context context;
    private LayoutInflater inflater;

    @Override
    public int getItemCount() {
        // One extra slot for the footer: 3 entries give 4 rows with the footer at position 3, and
        // an empty list gives 0 rows and no footer.
        return entities.size() == 0 ? 0 : entities.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Checked first because the footer position equals entities.size() and has no entry to
        // read.
        if (position == getItemCount() - 1) return TYPE_FOOTER;
        // Example: an entry named with a statistic becomes a title row, while an entry with a null
        // or empty name is a content row.
        if (!TextUtils.isEmpty(entities.get(position).getStatisticName())) return TYPE_TITLE;
        return TYPE_CONTENT;
    }

    public StatisticAdapter(Context context, List<PlayerStatisticInfo.StatisticListEntity> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.entities = list;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        int type = getItemViewType(position);
        // The footer has nothing to fill, and returning here avoids reading entities one index
        // past the end.
        if(type == TYPE_FOOTER) return;
        PlayerStatisticInfo.StatisticListEntity statisticListEntity = entities.get(position);
        if (type == TYPE_TITLE) {
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            titleViewHolder.titleTv.setText(statisticListEntity.getStatisticName());

        } else if (type == TYPE_CONTENT) {

            ContentHolder contentHolder = (ContentHolder) holder;

            // Columns follow the holder's field order: season, team, league, duration, match
            // count, goals, starts, substitutions, yellow cards and red cards.
            contentHolder.seasonTv.setText(statisticListEntity.getSeason());
            contentHolder.teamTv.setText(statisticListEntity.getTeamName());
            contentHolder.matchTv.setText(statisticListEntity.getLeagueName());
            contentHolder.playingTime.setText(statisticListEntity.getMatchDuration());
            contentHolder.playTimes.setText(statisticListEntity.getMatchCount());
            contentHolder.goalTv.setText(statisticListEntity.getGoal());
            contentHolder.startsTv.setText(statisticListEntity.getFirst());
            contentHolder.substituteTv.setText(statisticListEntity.getAlternate());
            contentHolder.yellowTv.setText(statisticListEntity.getYellow());
            contentHolder.redTv.setText(statisticListEntity.getRed());

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TITLE) {
            View view = inflater.inflate(R.layout.item_player_statistic_title, parent, false);
            return new TitleViewHolder(view);
        } else if (viewType == TYPE_CONTENT) {
            View view = inflater.inflate(R.layout.item_player_statistic_content, parent, false);
            return new ContentHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            // The footer is a bare full-width View 24dp tall, giving bottom spacing after the last
            // row without a layout file.
            View view = new View(context);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AbViewUtil.dip2px(context, 24F)));
            return new FooterViewHolder(view);
        }
        // Reached only for a view type outside the three constants, which getItemViewType never
        // returns.
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the item id.
        return i;
    }

    /**
     * Title row holder that looks up its single TextView directly instead of through ButterKnife.
     */
    static class TitleViewHolder extends RecyclerView.ViewHolder {

        TextView titleTv;

        public TitleViewHolder(View itemView) {
            super(itemView);
            titleTv = (TextView) itemView.findViewById(R.id.player_info_statistics_title_tv);

        }
    }

    /**
     * Holds the spacer view and needs no fields, since nothing is bound to it.
     */
    static class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class ContentHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.player_info_statistics_season_tv)
        TextView seasonTv;       //赛季
        @BindView(R.id.player_info_statistics_team_tv)
        TextView teamTv;        //球队
        @BindView(R.id.player_info_statistics_match_tv)
        TextView matchTv;       //赛事
        @BindView(R.id.player_info_statistics_playing_time_tv)
        TextView playingTime;    //上阵时长
        @BindView(R.id.player_info_statistics_play_times_tv)
        TextView playTimes;     //场次
        @BindView(R.id.player_info_statistics_goal_tv)
        TextView goalTv;        //进球
        @BindView(R.id.player_info_statistics_starts_tv)
        TextView startsTv;      //首发
        @BindView(R.id.player_info_statistics_substitute_tv)
        TextView substituteTv;  //替补
        @BindView(R.id.player_info_statistics_yellow_tv)
        TextView yellowTv;      //黄牌
        @BindView(R.id.player_info_statistics_red_tv)
        TextView redTv;         //红牌

        public ContentHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
