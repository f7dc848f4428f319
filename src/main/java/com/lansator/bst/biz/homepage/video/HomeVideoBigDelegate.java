/*
 * Binds one column entry as a full-width card. onCreateViewHolder inflates the layout, and the
 * holder looks up its views once. onBindViewHolder then fills them for each entry. The cover
 * height is scaled from the entry's image size, a play badge shows when a video URL exists, and
 * the title sits above or below the cover. The holder keeps the bound entry so that a tap opens
 * the detail screen for that entry's id.
 */
package com.lansator.bst.biz.homepage.video;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.homepage.hot.detail.HotNewsDetailActivity;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.utils.DensityUtil;

import java.util.List;

/**
 * 首页-视频，大图模式条目代理
 */

public class HomeVideoBigDelegate extends AdapterDelegate<ColumnListInfo.ListEntity, HomeVideoBigDelegate.BigVideoViewHolder> {

    /**
     * 缓存图片宽度
     */
    private int cachedWidth = 0;

    @Override
    public BigVideoViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_video_big, parent, false);
        return new BigVideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, ColumnListInfo.ListEntity item, RecyclerView.Adapter adapter, BigVideoViewHolder viewHolder, int position) {
        Context context = viewHolder.itemView.getContext();
        // The screen width is read lazily at first bind, because a Context is only reachable
        // through the bound view. It is then reused for every later row; zero means not yet
        // measured.
        if (cachedWidth == 0) {
            cachedWidth = DensityUtil.getScreenWidth(context);
        }
        // 图片
        int imageWidth = item.getImgWidth();
        int imageHeight = item.getImgHeight();
        // Without both dimensions the ratio cannot be computed, and integer division by a zero
        // width would throw, so the cover loads without resizing and keeps its layout height.
        if (imageWidth == 0 || imageHeight == 0) {
            ImageLoader.display(item.getImage(), viewHolder.cover,
                    R.drawable.shape_solid_gray);
        } else {
            ViewGroup.LayoutParams params = viewHolder.cover.getLayoutParams();
            // Integer scaling keeps the image's aspect ratio at full width: a 640x360 image on a
            // 1080 px screen gets 1080*360/640 = 607.
            params.height = cachedWidth * imageHeight / imageWidth;
            viewHolder.cover.setLayoutParams(params);
            ImageLoader.displayTransformed(item.getImage(), viewHolder.cover,
                    R.drawable.shape_solid_gray, cachedWidth, params.height);
        }
        // 视频标志
        viewHolder.videoIcon.setVisibility(TextUtils.isEmpty(item.getVideourl()) ? View.GONE : View.VISIBLE);

        // Both title views are set on every bind because a recycled holder may still show the
        // other variant from an earlier entry.
        if (item.showTitleTop()) {
            viewHolder.bottomTitle.setVisibility(View.GONE);
            viewHolder.topTitle.setVisibility(View.VISIBLE);
            viewHolder.topTitle.setText(item.getTitle());
        } else {
            viewHolder.topTitle.setVisibility(View.GONE);
            viewHolder.bottomTitle.setVisibility(View.VISIBLE);
            viewHolder.bottomTitle.setText(item.getTitle());
        }

        // 专家
        viewHolder.expertLayout.setVisibility(View.GONE);
        // The expert row was hidden just above, and each of the two branches here shows it again
        // when its value is present. So the row appears when the name or the avatar is non-empty,
        // and stays hidden only when both are empty.
        if (TextUtils.isEmpty(item.getExpertname())) {
            viewHolder.expertName.setVisibility(View.GONE);
        } else {
            viewHolder.expertName.setVisibility(View.VISIBLE);
            viewHolder.expertName.setText(item.getExpertname());
            viewHolder.expertLayout.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(item.getExpert_img())) {
            viewHolder.expertAvatar.setVisibility(View.GONE);
        } else {
            viewHolder.expertAvatar.setVisibility(View.VISIBLE);
            ImageLoader.displayCircle(item.getExpert_img(), viewHolder.expertAvatar,
                    R.drawable.bg_default_header_small);
            viewHolder.expertLayout.setVisibility(View.VISIBLE);
        }
        // Stored so the click listener, registered once in the constructor, acts on the entry this
        // recycled holder currently shows.
        viewHolder.entity = item;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Accepts any single entry; paired entries arrive as a List and match the double delegate
        // instead.
        return item instanceof ColumnListInfo.ListEntity;
    }

    static class BigVideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView cover;
        private ImageView videoIcon;
        private TextView bottomTitle;
        private TextView topTitle;
        private CircleImageView expertAvatar;
        private TextView expertName;
        private LinearLayout expertLayout;

        private ColumnListInfo.ListEntity entity;

        public BigVideoViewHolder(@NonNull View itemView) {
            super(itemView);
            cover = (ImageView) itemView.findViewById(R.id.img_iv);
            topTitle = (TextView) itemView.findViewById(R.id.top_title_tv);
            videoIcon = (ImageView) itemView.findViewById(R.id.video_iv);
            bottomTitle = (TextView) itemView.findViewById(R.id.bottom_title_tv);
            expertAvatar = (CircleImageView) itemView.findViewById(R.id.expert_iv);
            expertName = (TextView) itemView.findViewById(R.id.expert_tv);
            expertLayout = (LinearLayout) itemView.findViewById(R.id.expert_ll);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // entity is null until the first bind, so a tap before that does nothing.
            if (entity != null) {
                Context context = v.getContext();
                context.startActivity(HotNewsDetailActivity.newIntent(context, entity.getId()));
            }
        }
    }
}
