/*
 * Renders one row of the top-scorer list: rank, circular photo, name, nationality and shoot value
 * from a WorldCupDataShooterItem. Unlike the team row, highlighting depends on adapter position
 * rather than rank text, and rows have no click handling.
 */
package com.lansator.bst.biz.worldCup.data.shooter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.worldCup.WorldCupDataShooterItem;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.List;

/**
 * 射手榜
 */
public class WorldCupDataShooterID extends AdapterDelegate<WorldCupDataShooterItem, WorldCupDataShooterID.ShooterHolder> {

    @NonNull
    @Override
    public ShooterHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_world_cup_data_shooter, parent, false);
        return new ShooterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull List<?> data, @NonNull WorldCupDataShooterItem item, @NonNull RecyclerView.Adapter adapter, @NonNull ShooterHolder viewHolder, int position) {
        // Rank is shown exactly as the item holds it; nothing here computes it.
        viewHolder.mRankTv.setText(item.getRank());
        ImageLoader.displayCircle(item.getPhoto(), viewHolder.mImgIv);
        viewHolder.mNameTv.setText(item.getName());
        viewHolder.mNationalityTv.setText(item.getNationality());
        viewHolder.mShootTv.setText(item.getShoot());

        // True at positions 0, 2 and 4, which get white; positions 1, 3 and 5 stay transparent.
        boolean isOdd = position % 2 == 0;
        int bgColor = isOdd ? Color.WHITE : Color.TRANSPARENT;
        viewHolder.itemView.setBackgroundColor(bgColor);

        // The first three positions (0, 1, 2) get HIGHLIGHT_COLOR whatever getRank() returns,
        // because only the position is checked.
        int textColor = position < 3 ? HIGHLIGHT_COLOR : NORMAL_COLOR;
        viewHolder.mRankTv.setTextColor(textColor);
        viewHolder.mNameTv.setTextColor(textColor);
        viewHolder.mNationalityTv.setTextColor(textColor);
        viewHolder.mShootTv.setTextColor(textColor);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof WorldCupDataShooterItem;
    }

    /**
     * Holds the row's views, filled by ButterKnife.bind through its binding class when the holder
     * is created.
     */
    static class ShooterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rank_tv)
        TextView mRankTv;
        @BindView(R.id.img_iv)
        CircleImageView mImgIv;
        @BindView(R.id.name_tv)
        TextView mNameTv;
        @BindView(R.id.nationality_tv)
        TextView mNationalityTv;
        @BindView(R.id.shoot_tv)
        TextView mShootTv;

        ShooterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private static final int HIGHLIGHT_COLOR = 0xFFFF5151;
    private static final int NORMAL_COLOR = 0xFF333333;

}
