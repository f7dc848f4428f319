/*
 * Renders one ColumnListInfo.ListEntity as an image card with a title inside the horizontal pager.
 * Each holder fixes its card size once, when it is created, from the screen width. The bound
 * entity is kept on the holder so that a click opens the detail screen for whichever item is
 * currently shown.
 */
package com.lansator.bst.biz.homepage.newsInfo;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.homepage.column.detail.ColumnDetailActivity;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ViewSizeUtil;

import java.util.List;

public class RollImageDelegate extends AdapterDelegate<ColumnListInfo.ListEntity, RollImageDelegate.RollImageHolder> {

    @Override
    public RollImageHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int itemType) {
        View itemView = layoutInflater.inflate(R.layout.item_ball_news_roll_img, viewGroup, false);
        return new RollImageHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> data, ColumnListInfo.ListEntity item, RecyclerView.Adapter adapter, RollImageHolder viewHolder, int position) {
        // The image is drawn with the loader's transform using the value 4, and the gray shape
        // appears until it loads.
        ImageLoader.displayTransformed(item.getImage(), viewHolder.imageView, 4, R.drawable.shape_solid_gray);
        viewHolder.titleView.setText(item.getTitle());
        // Stored so onClick acts on the item bound most recently; rebinding a recycled holder
        // replaces it.
        viewHolder.entity = item;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Any ListEntity matches, whatever its contents.
        return item instanceof ColumnListInfo.ListEntity;
    }

    static class RollImageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * ITEM_TYPE / ITEM_SPAN sets the card's height-to-width ratio at 1:2.
         */
        private static final int ITEM_SPAN = 2;
        private static final int ITEM_TYPE = 1;
        private ImageView imageView;
        private TextView titleView;
        private ColumnListInfo.ListEntity entity;

        public RollImageHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            imageView = itemView.findViewById(R.id.img_iv);
            titleView = itemView.findViewById(R.id.title_tv);
            // The view was inflated with its parent and attachToRoot false, so it already has
            // layout params to change.
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            // 宽度为屏幕宽度减去52dp，高度为宽度的一半
            int itemWidth = ViewSizeUtil.getAppScreenWidth(context) - AbViewUtil.dip2px(context, 16 * 3.25f);
            // Example: with a 1080px screen and 52dp converting to 156px, width = 924 and height =
            // 924 * 1 / 2 = 462. Integer division rounds odd widths down, so 925 also gives 462.
            int itemHeight = itemWidth * ITEM_TYPE / (ITEM_SPAN);
            params.width = itemWidth;
            params.height = itemHeight;
            itemView.setLayoutParams(params);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // entity is null until the first bind, so a click before that does nothing.
            if (entity != null) {
                Intent intent = ColumnDetailActivity.newIntent(v.getContext(), entity.getId());
                v.getContext().startActivity(intent);
            }
        }
    }
}
