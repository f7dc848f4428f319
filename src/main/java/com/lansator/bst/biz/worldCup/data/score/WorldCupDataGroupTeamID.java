/*
 * Renders one team row of the group standings table and opens that team's detail screen on tap.
 * onBindViewHolder stripes rows by adapter position and colours ranks "1" and "2" with
 * HIGHLIGHT_COLOR. It then fills rank, badge, name, match, win/draw/lose, goal/fumble and score,
 * and stores the item on the holder. The holder's click handler reads that stored item, so a tap
 * always targets the team last bound to that recycled row.
 */
package com.lansator.bst.biz.worldCup.data.score;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.worldCup.team.detail.TeamDetailActivity;
import com.lansator.bst.model.worldCup.WorldCupTeamGroupItem;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 世界杯资料-小组
 */
public class WorldCupDataGroupTeamID extends AdapterDelegate<WorldCupTeamGroupItem.TeamItem, WorldCupDataGroupTeamID.TitleHolder> {

    @NonNull
    @Override
    public TitleHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_world_cup_data_group_team, parent, false);
        return new TitleHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull List<?> data, @NonNull WorldCupTeamGroupItem.TeamItem item, @NonNull RecyclerView.Adapter adapter, @NonNull TitleHolder viewHolder, int position) {
        // The position counts title and spacer rows too, so striping runs across the whole list.
        // With a title at 0 and teams at 1–4, the teams at 1 and 3 are white.
        boolean isOdd = position % 2 == 1;
        viewHolder.itemView.setBackgroundColor(isOdd ? Color.WHITE : Color.TRANSPARENT);

        // Depends on the rank text set in DataScoreFragment.buildGroupItems. TextUtils.equals
        // treats a null rank as no match.
        boolean isHighLight = TextUtils.equals("1", item.getRank()) || TextUtils.equals("2", item.getRank());
        int color = isHighLight ? HIGHLIGHT_COLOR : NORMAL_COLOR;
        int normalColor = ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.text_color_2);
        viewHolder.mRankTv.setTextColor(color);
        viewHolder.mTeamTv.setTextColor(color);
        viewHolder.mMatchTv.setTextColor(color);
        viewHolder.mWinInfoTv.setTextColor(color);
        viewHolder.mGoalLostTv.setTextColor(color);
        viewHolder.mScoreTv.setTextColor(color);

        ImageLoader.display(item.getImg(), viewHolder.mImgIv, 0);
        viewHolder.mRankTv.setText(item.getRank());
        viewHolder.mTeamTv.setText(item.getName());
        viewHolder.mMatchTv.setText(item.getMatch());
        // A team with win 2, draw 1 and lose 0 shows "2/1/0". A null value prints as "null".
        viewHolder.mWinInfoTv.setText(String.format("%s/%s/%s", item.getWin(), item.getDraw(), item.getLose()));
        viewHolder.mGoalLostTv.setText(String.format("%s/%s", item.getGoal(), item.getFumble()));
        viewHolder.mScoreTv.setText(item.getScore());

        // Kept for onClick. Binding another item to this recycled row overwrites it.
        viewHolder.team = item;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Matches every team row the score fragment builds.
        return item instanceof WorldCupTeamGroupItem.TeamItem;
    }

    /**
     * Holds the row's views, filled by ButterKnife.bind, and the team to open when the row is
     * tapped.
     */
    static class TitleHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.rank_tv)
        TextView mRankTv;
        @BindView(R.id.img_iv)
        ImageView mImgIv;
        @BindView(R.id.team_tv)
        TextView mTeamTv;
        @BindView(R.id.match_tv)
        TextView mMatchTv;
        @BindView(R.id.win_info_tv)
        TextView mWinInfoTv;
        @BindView(R.id.goal_lost_tv)
        TextView mGoalLostTv;
        @BindView(R.id.score_tv)
        TextView mScoreTv;
        WorldCupTeamGroupItem.TeamItem team;

        public TitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // team stays null until the first bind, so a tap before then does nothing.
            if (team != null) {
                Context ctx = v.getContext();
                ctx.startActivity(TeamDetailActivity.newIntent(ctx, team.getId(), team.getName()));
            }
        }
    }

    /**
     * ARGB colours with full opacity: the first for ranks 1–2, the second for all other ranks.
     */
    private static final int HIGHLIGHT_COLOR = 0xFFFF5151;
    private static final int NORMAL_COLOR = 0xFF333333;
}
