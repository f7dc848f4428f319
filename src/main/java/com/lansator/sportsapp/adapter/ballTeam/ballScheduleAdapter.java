/*
 * Shows a schedule list of match rows and month headers from a scheduleListEntity list passed to
 * the constructor. The list is stored as the base adapter's data. Each entity's type chooses its
 * row: 0 shows date, league, team names, logos and a star, and any other value shows the month.
 * The star reflects and toggles followed state in AttentionManager by match id, and each toggle
 * rebinds the whole list. Its binding logic matches TeamScheduleAdapter, but this class gets its
 * items from the constructor rather than from a load-more base.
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
import com.lansator.sportsapp.adapter.Base.MyBaseRecyclerAdapter;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.MatchScoresItem;
import com.lansator.sportsapp.model.scheduleListEntity;

import java.util.List;

public class ballScheduleAdapter extends MyBaseRecyclerAdapter {
    public ballScheduleAdapter(Context context, List<scheduleListEntity> list) {
        super(context);
        // The caller's list is stored by reference, not copied, so the caller's later edits show
        // after a notify.
        this.data=list;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemType, so any type other than 0 gets the header holder.
        if (viewType ==0){//数据
            View view = inflater.inflate(R.layout.item_ball_schedule,null);
            return new ViewHolder(view);
        }else{//日期
            View view = inflater.inflate(R.layout.item_ball_schedule_date,null);
            return new DataViewHolder(view);
        }
    }

    @Override
    public int getItemType(int position) {
        // The cast assumes every element of data is a scheduleListEntity, as the constructor
        // supplies.
        return ((scheduleListEntity)data.get(position)).getType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, boolean isScrolling) {
        final scheduleListEntity entity = (scheduleListEntity)data.get(position);
        // The holder cast relies on the entity type that chose this holder when it was created.
        if (getItemType(position) ==0){
            ViewHolder viewHolder =(ViewHolder) holder;
            viewHolder.tvDate.setText(entity.getMatchDate());
            viewHolder.tvMatchName.setText(entity.getLeagueName());
            viewHolder.tvTeamHName.setText(entity.getHTeamName());
            imageLoader.displayImage(entity.getHTeamImg(),viewHolder.ivTeamHImg,options);
            imageLoader.displayImage(entity.getATeamImg(),viewHolder.ivTeamAImg,options);
            viewHolder.tvTeamAName.setText(entity.getATeamName());
            //收藏按钮
            if (AttentionManager.getInstance(context).exists(entity.getMatchId())) {
                // Both branches set the icon because holders are reused; skipping either one would
                // leave a recycled row showing a stale star.
                viewHolder.ivXingxing.setImageResource(R.drawable.icon_faved);
            } else {
                viewHolder.ivXingxing.setImageResource(R.drawable.icon_fav);
            }
            //收藏按钮点击
            viewHolder.liXingxing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The state is read again when the tap happens, so each tap flips between
                    // unfollow and follow whatever was shown at bind time.
                    if (AttentionManager.getInstance(context).exists(entity.getMatchId())) {
                        AttentionManager.getInstance(context).deleteById((int) entity.getMatchId());
                        ToastUtil.showToast(context, "取消关注", Toast.LENGTH_LONG);
                    } else {
                        // The followed record stores just the match id taken from the entity.
                        MatchScoresItem matchScoresItem = new MatchScoresItem();
                        matchScoresItem.setMatchId(entity.getMatchId());
                        AttentionManager.getInstance(context).insert(matchScoresItem);
                        ToastUtil.showToast(context, "关注成功", Toast.LENGTH_LONG);
                    }
                    // Rebinding every row updates this star and any other row with the same match
                    // id.
                    notifyDataSetChanged();
                }
            });
        }else{
            ((DataViewHolder)holder).tvDate.setText(entity.getMonth());
        }

    }

    /**
     * Holder for a match row; each annotated field is filled by ButterKnife.bind from the layout
     * id it names.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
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

        ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Header holder holding only the month text, found under tv_date in the header layout.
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
