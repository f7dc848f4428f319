/*
 * Lays out two column entries side by side in one row. The fragment passes groups of entries as a
 * List, and isForViewType claims any non-empty List whose first element is an entry. The row
 * holder splits the list between a left and a right half. Each half is a plain helper that binds
 * cover, video badge and title, and opens the detail screen on tap. A one-entry list leaves the
 * right half invisible.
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
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.homepage.hot.detail.HotNewsDetailActivity;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ListUtils;
import com.lansator.utils.DensityUtil;

import java.util.List;

/**
 * 首页-视频，双图模式条目代理
 */

public class HomeVideoDoubleDelegate extends AdapterDelegate<List<ColumnListInfo.ListEntity>, HomeVideoDoubleDelegate.DoubleRowHolder> {

    @Override
    public DoubleRowHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_video_double, parent, false);
        return new DoubleRowHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, List<ColumnListInfo.ListEntity> item, RecyclerView.Adapter adapter, DoubleRowHolder viewHolder, int position) {
        viewHolder.bind(item);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // The size check guarantees that bind can read element 0; only the first element's type is
        // tested.
        return item instanceof List && ((List) item).size() > 0 && ((List) item).get(0) instanceof ColumnListInfo.ListEntity;
    }

    static class DoubleRowHolder extends RecyclerView.ViewHolder {

        DoubleItemHolder leftItem;
        DoubleItemHolder rightItem;
        /**
         * The list bound last, compared on the next bind to skip redundant redraws.
         */
        private List<ColumnListInfo.ListEntity> entities;

        public DoubleRowHolder(@NonNull View itemView) {
            super(itemView);
            View leftView = itemView.findViewById(R.id.news1_view);
            View rightView = itemView.findViewById(R.id.news2_view);
            leftItem = new DoubleItemHolder(leftView);
            rightItem = new DoubleItemHolder(rightView);
        }

        private void bind(List<ColumnListInfo.ListEntity> entities) {
            // When ListUtils.listsEqual reports the same content as already bound, nothing is
            // rebound and neither image is reloaded.
            if (!ListUtils.listsEqual(this.entities, entities)) {
                this.entities = entities;
                leftItem.bind(entities.get(0));
                // The second entry is optional. With only one, the right half becomes INVISIBLE
                // rather than GONE, so it still takes its space in the row.
                if (entities.size() > 1) {
                    rightItem.setVisible(true);
                    rightItem.bind(entities.get(1));
                } else {
                    rightItem.setVisible(false);
                }
            }
        }
    }

    /**
     * Not a RecyclerView holder: it wraps one half of the row view, and each row holder creates
     * two of them.
     */
    static class DoubleItemHolder implements View.OnClickListener {

        private int coverWidth;
        private ImageView cover;
        private ImageView videoIcon;
        private TextView titleView;
        private ColumnListInfo.ListEntity entity;
        private View itemView;

        DoubleItemHolder(View itemView) {
            Context context = itemView.getContext();
            // Each half gets half the screen minus an 8dp gap, e.g. 1080 px at density 3 gives
            // (1080 - 24) / 2 = 528.
            coverWidth = (DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 8)) / 2;
            this.itemView = itemView;
            cover = (ImageView) itemView.findViewById(R.id.img_iv);
            videoIcon = (ImageView) itemView.findViewById(R.id.video_iv);
            titleView = (TextView) itemView.findViewById(R.id.title_tv);
            this.itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (entity != null) {
                Context context = v.getContext();
                context.startActivity(HotNewsDetailActivity.newIntent(context, entity.getId()));
            }
        }

        private void setVisible(boolean visible) {
            itemView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }

        private void bind(ColumnListInfo.ListEntity entity) {
            // Set before the views change so that a tap always targets the newly bound entry.
            this.entity = entity;
            Context context = itemView.getContext();
            // Falls back to the full screen width if the constructor computed zero.
            if (coverWidth == 0) {
                coverWidth = DensityUtil.getScreenWidth(context);
            }
            // 图片
            int imageWidth = entity.getImgWidth();
            int imageHeight = entity.getImgHeight();
            if (imageWidth == 0 || imageHeight == 0) {
                ImageLoader.display(entity.getImage(), cover, R.drawable.shape_solid_gray);
            } else {
                ViewGroup.LayoutParams params = cover.getLayoutParams();
                // Same aspect scaling as the big card but at half width: a 640x360 image at 528 px
                // wide gets 528*360/640 = 297.
                params.height = coverWidth * imageHeight / imageWidth;
                cover.setLayoutParams(params);
                ImageLoader.displayTransformed(entity.getImage(), cover,
                        R.drawable.shape_solid_gray, coverWidth, params.height);
            }
            // 视频标志
            videoIcon.setVisibility(TextUtils.isEmpty(entity.getVideourl()) ? View.GONE : View.VISIBLE);
            titleView.setText(entity.getTitle());
        }
    }
}
