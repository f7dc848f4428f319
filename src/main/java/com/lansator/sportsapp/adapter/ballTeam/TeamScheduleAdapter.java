/*
 * Shows a team's schedule as one list that mixes month headers and match rows, built on a
 * load-more base adapter. Each scheduleListEntity's type chooses its row. Type 0 gives a match row
 * with date, league, both team names and logos, and a star. Any other value gives a header that
 * shows the month. The star reads and toggles followed state through AttentionManager keyed by
 * match id, and each toggle rebinds the whole list.
 */
package com.lansator.sportsapp.adapter.ballTeam;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.database.AttentionManager;
import com.lansator.sportsapp.adapter.Base.BaseLoadMoreRecyclerAdapter;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.MatchScoresItem;
import com.lansator.sportsapp.model.scheduleListEntity;

public class TeamScheduleAdapter extends BaseLoadMoreRecyclerAdapter<scheduleListEntity ,RecyclerView.ViewHolder> {
    public TeamScheduleAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // viewType is the value that getItemType returns, so any new entity type other than 0
        // lands in the header branch.
        if (viewType ==0){//数据
            View view = inflater.inflate(R.layout.item_ball_schedule,null);
            return new MatchHolder(view);
        }else{//日期
            View view = inflater.inflate(R.layout.item_ball_schedule_date,null);
            return new DataViewHolder(view);
        }
    }


    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        final scheduleListEntity entity = getItem(position);
        // The cast below relies on this being the same entity type that chose the holder in
        // onCreateItemViewHolder.
        if (getItemType(position)==0){
            MatchHolder matchHolder=(MatchHolder) holder;
            matchHolder.tvDate.setText(entity.getMatchDate());
            matchHolder.tvMatchName.setText(entity.getLeagueName());
            matchHolder.tvTeamHName.setText(entity.getHTeamName());
            imageLoader.displayImage(entity.getHTeamImg(),matchHolder.ivTeamHImg,imageOptions);
            imageLoader.displayImage(entity.getATeamImg(),matchHolder.ivTeamAImg,imageOptions);
            matchHolder.tvTeamAName.setText(entity.getATeamName());
            //收藏按钮
            if (AttentionManager.getInstance(context).exists(entity.getMatchId())) {
                // The icon is set in both branches because holders are reused; if it were left
                // unset, a row could show another match's star.
                matchHolder.ivXingxing.setImageResource(R.drawable.icon_faved);
            } else {
                matchHolder.ivXingxing.setImageResource(R.drawable.icon_fav);
            }
            //收藏按钮点击
            matchHolder.liXingxing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Followed state is checked again at click time rather than captured at bind
                    // time, so repeated taps alternate between removing and adding.
                    if (AttentionManager.getInstance(context).exists(entity.getMatchId())) {
                        AttentionManager.getInstance(context).deleteById((int) entity.getMatchId());
                        ToastUtil.showToast(context, "取消关注", Toast.LENGTH_LONG);
                    } else {
                        // The followed record inserted here carries only the match id.
                        MatchScoresItem matchScoresItem = new MatchScoresItem();
                        matchScoresItem.setMatchId(entity.getMatchId());
                        AttentionManager.getInstance(context).insert(matchScoresItem);
                        ToastUtil.showToast(context, "关注成功", Toast.LENGTH_LONG);
                    }
                    // Rebinding every row refreshes this star and any other row showing the same
                    // match id.
                    notifyDataSetChanged();
                }
            });
        }else{
            ((DataViewHolder)holder).tvDate.setText(entity.getMonth());
        }
    }

    @Override
    public int getItemType(int position) {
        // onCreateItemViewHolder and onBindItemViewHolder both go through this, so they agree on
        // the kind of row.
        return getItem(position).getType();
    }

    /**
     * Holder for a match row; ButterKnife.bind in the constructor fills each annotated field from
     * the layout id it names.
     */
    static class MatchHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_match_name)
        TextView tvMatchName;
        @BindView(R.id.tv_team_h_name)
        TextView tvTeamHName;
        @BindView(R.id.iv_team_h_img)
        ImageView ivTeamHImg;
        @BindView(R.id.iv_xingxing)
        ImageView ivXingxing;
        @BindView(R.id.iv_team_a_img)
        ImageView ivTeamAImg;
        @BindView(R.id.tv_team_a_name)
        TextView tvTeamAName;
        @BindView(R.id.view_bottom_line)
        View viewBottomLine;
        @BindView(R.id.li_xingxing)
        LinearLayout liXingxing;

        MatchHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Header holder that holds only the month text, found under tv_date in the header layout.
     */
    static class DataViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;

        DataViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
