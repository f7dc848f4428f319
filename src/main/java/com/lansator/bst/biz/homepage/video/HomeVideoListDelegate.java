/*
 * Binds one column entry as a card with a scaled cover and a title, opening the detail screen on
 * tap. The cover width is computed once per delegate from the screen width. The cover height then
 * follows each entry's image aspect ratio.
 */
package com.lansator.bst.biz.homepage.video;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.homepage.hot.detail.HotNewsDetailActivity;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.utils.DensityUtil;

import java.util.List;

/**
 * 首页-视频，列表条目代理
 */

public class HomeVideoListDelegate extends AdapterDelegate<ColumnListInfo.ListEntity, HomeVideoListDelegate.ListItemHolder> {

    private int cachedWidth = 0;

    @Override
    public ListItemHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_video_list, parent, false);
        return new ListItemHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, ColumnListInfo.ListEntity item, RecyclerView.Adapter adapter, ListItemHolder viewHolder, int position) {
        Context context = viewHolder.itemView.getContext();
        // Half the screen minus 36dp, cached after the first bind; e.g. 1080 px at density 3 gives
        // (1080 - 108) / 2 = 486.
        if (cachedWidth == 0) {
            cachedWidth = (DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 36)) / 2;
        }
        // 图片
        int imageWidth = item.getImgWidth();
        int imageHeight = item.getImgHeight();
        // Without both image dimensions the ratio cannot be computed, so the cover loads unscaled
        // at its layout height.
        if (imageWidth == 0 || imageHeight == 0) {
            ImageLoader.display(item.getImage(), viewHolder.cover,
                    R.drawable.shape_solid_gray);
        } else {
            ViewGroup.LayoutParams params = viewHolder.cover.getLayoutParams();
            // Integer scaling keeps the aspect ratio: a 640x360 image at width 486 becomes
            // 486*360/640 = 273 px tall.
            params.height = cachedWidth * imageHeight / imageWidth;
            viewHolder.cover.setLayoutParams(params);
            ImageLoader.displayTransformed(item.getImage(), viewHolder.cover,
                    R.drawable.shape_solid_gray, cachedWidth, params.height);
        }
        viewHolder.titleView.setText(item.getTitle());
        // Saved for the holder's click handler, which reads it when the card is tapped.
        viewHolder.entity = item;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof ColumnListInfo.ListEntity;
    }

    static class ListItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private CardView cardView;
        private ImageView cover;
        private TextView titleView;
        private ColumnListInfo.ListEntity entity;

        public ListItemHolder(View initView) {
            super(initView);
            cardView = (CardView) initView.findViewById(R.id.group_cv);
            cover = (ImageView) initView.findViewById(R.id.img_iv);
            titleView = (TextView) initView.findViewById(R.id.title_tv);
            initView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A null entity means nothing was bound yet, so the tap is ignored.
            if (entity != null) {
                Context context = v.getContext();
                context.startActivity(HotNewsDetailActivity.newIntent(context, entity.getId()));
            }
        }
    }
}
