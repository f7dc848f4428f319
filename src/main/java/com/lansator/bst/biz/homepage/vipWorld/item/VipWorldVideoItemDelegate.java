/*
 * Renders ColumnListInfo.ListEntity items that have a non-empty video URL as full-width banners
 * with an image and a title. Entries without a video URL are not claimed by this delegate. The
 * banner height is fixed from the screen width when the holder is created. A tap goes to the
 * VideoClickListener if one was set at bind time. Otherwise it opens ColumnDetailActivity for the
 * item's id.
 */
package com.lansator.bst.biz.homepage.vipWorld.item;

import android.content.Context;
import android.support.annotation.NonNull;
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
import com.lansator.bst.biz.homepage.column.detail.ColumnDetailActivity;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ViewSizeUtil;

import java.util.List;

public class VipWorldVideoItemDelegate extends AdapterDelegate<ColumnListInfo.ListEntity, VipWorldVideoItemDelegate.VideoHolder> {
    private VideoClickListener listener;

    public void setListener(VideoClickListener listener) {
        this.listener = listener;
    }

    @Override
    public VideoHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_vip_world_video, parent, false);
        return new VideoHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, ColumnListInfo.ListEntity item, RecyclerView.Adapter adapter, VideoHolder holder, int position) {
        ImageLoader.display2(item.getImage(), holder.mImgIv);
        holder.mTitleTv.setText(item.getTitle());
        // Item and listener are replaced on every bind, so a recycled banner acts on the entry it
        // shows.
        holder.item = item;
        holder.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        // The type check runs before the cast. A null or empty video URL makes this delegate
        // decline the entry.
        return items instanceof ColumnListInfo.ListEntity && !TextUtils.isEmpty(((ColumnListInfo.ListEntity) items).getVideourl());
    }

    static class VideoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.img_iv)
        ImageView mImgIv;
        @BindView(R.id.title_tv)
        TextView mTitleTv;

        ColumnListInfo.ListEntity item;
        VideoClickListener listener;

        private static final int WIDTH_RATIO = 750;
        private static final int HEIGHT_RATIO = 350;

        VideoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            Context context = itemView.getContext();
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            // The banner spans the screen at a 750:350 ratio. For example, a 1080 px screen gives
            // 1080 × 350 / 750 = 504 px tall.
            params.width = ViewSizeUtil.getAppScreenWidth(context);
            params.height = params.width * HEIGHT_RATIO / WIDTH_RATIO;
            itemView.setLayoutParams(params);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (item != null) {
                // Without a listener the banner still works by opening the detail screen itself.
                if (listener == null) {
                    Context context = v.getContext();
                    context.startActivity(ColumnDetailActivity.newIntent(context, item.getId()));
                } else {
                    listener.onVideoClick(item);
                }
            }
        }
    }
}
