/*
 * Renders each WorldCupTeamInfo.PlayerListEntity as one row of the team's player list.
 * isForViewType claims only items of that class. onCreateViewHolder inflates the row layout into a
 * PlayerHolder, whose constructor binds its five views. onBindViewHolder copies the shirt number,
 * photo, name, position and age into those views and gives alternate rows a background stripe.
 */
package com.lansator.bst.biz.worldCup.team.detail;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.worldCup.WorldCupTeamInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.List;

/**
 * Function:球队队员 适配器
 */
public class TeamDetailPlayerItemDelegate extends AdapterDelegate<WorldCupTeamInfo.PlayerListEntity, TeamDetailPlayerItemDelegate.PlayerHolder> {
    /**
     * This is an opaque light gray, with alpha ff, used for the odd rows.
     */
    private static final int STRIPE_COLOR = 0xfff5f5f5;
    @Override
    public PlayerHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_world_cup_team_detail_player, parent, false);
        return new PlayerHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> data, WorldCupTeamInfo.PlayerListEntity viewModel, RecyclerView.Adapter adapter, PlayerHolder holder, int position) {
        holder.mNumTv.setText(viewModel.getShirtNo());
        ImageLoader.displayCircle(viewModel.getPhoto(),holder.mPhotoIv);
        holder.mNameTv.setText(viewModel.getName());
        holder.mPositionTv.setText(viewModel.getPosition());
        holder.mAgeTv.setText(viewModel.getAge());

        // Even positions get 0, which is transparent, and odd positions get STRIPE_COLOR, so
        // positions 0, 1 and 2 come out clear, gray and clear. It is set on every bind because a
        // recycled holder would otherwise keep the color of its previous row.
        holder.itemView.setBackgroundColor(position%2 == 0 ? 0:STRIPE_COLOR);

    }

    @Override
    public boolean isForViewType(@NonNull Object data) {
        return data instanceof WorldCupTeamInfo.PlayerListEntity;
    }

    static class PlayerHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.num_tv)
        TextView mNumTv;
        @BindView(R.id.photo_iv)
        CircleImageView mPhotoIv;
        @BindView(R.id.name_tv)
        TextView mNameTv;
        @BindView(R.id.position_tv)
        TextView mPositionTv;
        @BindView(R.id.age_tv)
        TextView mAgeTv;
        /**
         * Binding happens once per holder here, so onBindViewHolder can use the fields straight
         * away.
         */
        public PlayerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
