/*
 * Adapter delegate for WorldCupActivityItem rows. isForViewType claims those items,
 * onCreateViewHolder inflates a card, and onBindViewHolder loads the list image and sets the title
 * and status.
 */
package com.lansator.bst.biz.discovery.activity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.worldCup.WorldCupActivityItem;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ViewSizeUtil;

import java.util.List;

public class WorldCupActivityItemDelegate extends AdapterDelegate<WorldCupActivityItem, WorldCupActivityItemDelegate.ActivityHolder> {


    @Override
    public ActivityHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutResId) {
        View itemView = inflater.inflate(R.layout.item_world_cup_activity, parent, false);
        return new ActivityHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, WorldCupActivityItem item, RecyclerView.Adapter adapter, ActivityHolder holder, int position) {
        ImageLoader.display2(item.getListImg(), holder.mImgIv);
        holder.mTitleTv.setText(item.getTitle());
        holder.mStatusTv.setText(item.getStatus());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof WorldCupActivityItem;
    }

    static class ActivityHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_iv)
        ImageView mImgIv;
        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.status_tv)
        TextView mStatusTv;
        @BindView(R.id.time_tv)
        TextView mTimeTv;
        /**
         * Image width and height used only as a ratio for sizing the image view.
         */
        private static final int IMAGE_WIDTH = 690;
        private static final int IMAGE_HEIGHT = 220;

        ActivityHolder(View itemView) {
            super(itemView);
            // Binding must come first because mImgIv is read right after it.
            ButterKnife.bind(this, itemView);
            Context context = itemView.getContext();
            // Keeps the 690:220 ratio for the screen width minus 32dp. Multiplying before dividing
            // matters, because 220/690 alone is 0 in integer math. For example, a 1080px screen at
            // 3x density gives (1080 - 96) * 220 / 690 = 313px.
            final int imgHeight = (ViewSizeUtil.getScreenWidth(context) - AbViewUtil.dip2px(context, 32)) * IMAGE_HEIGHT/IMAGE_WIDTH;
            ViewGroup.LayoutParams lp = mImgIv.getLayoutParams();
            lp.height = imgHeight;
            mImgIv.setLayoutParams(lp);
        }
    }
}
