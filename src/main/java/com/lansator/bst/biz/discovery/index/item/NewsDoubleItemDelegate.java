/*
 * Shows up to two news entries side by side, and each entry opens its news detail page when
 * tapped. The row's item is a List of ColumnListInfo.ListEntity. NewsDoubleViewHolder splits it
 * into two NewsItemViewHolder halves, each wrapping one sub-layout with its own title, image and
 * click listener. Rebinding is skipped when the list is unchanged, and a half with no entry is
 * made invisible.
 */
package com.lansator.bst.biz.discovery.index.item;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.homepage.hot.detail.HotNewsDetailActivity;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ListUtils;
import com.lansator.sportsapp.util.ViewSizeUtil;

import java.util.List;

/**
 * Description : 每行显示两条新闻的itemView
 */

public class NewsDoubleItemDelegate extends AdapterDelegate<List<ColumnListInfo.ListEntity>, NewsDoubleItemDelegate.NewsDoubleViewHolder> {

    @Override
    public NewsDoubleViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_discovery_show_two, viewGroup, false);
        return new NewsDoubleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, List<ColumnListInfo.ListEntity> item, RecyclerView.Adapter adapter, NewsDoubleViewHolder holder, int position) {
        holder.bind(item);
    }

    @Override
    public boolean isForViewType(@NonNull Object d) {
        if (!(d instanceof List)) {
            return false;
        }

        List l = (List) d;
        // Only a non-empty list whose first element is a ColumnListInfo.ListEntity matches, which
        // also keeps this delegate from claiming the lists that DkDoubleItemDelegate handles.
        return !l.isEmpty() && l.get(0) instanceof ColumnListInfo.ListEntity;
    }

    static class NewsDoubleViewHolder extends RecyclerView.ViewHolder {
        private List<ColumnListInfo.ListEntity> items;
        /**
         * These are plain helper objects, not RecyclerView holders; they live as long as this row
         * holder and are reused across binds.
         */
        private NewsItemViewHolder leftItem, rightItem;

        public NewsDoubleViewHolder(View itemView) {
            super(itemView);
            View leftLayout = itemView.findViewById(R.id.news1_ll);
            View rightLayout = itemView.findViewById(R.id.news2_ll);
            leftItem = new NewsItemViewHolder(leftLayout);
            rightItem = new NewsItemViewHolder(rightLayout);
        }

        public void bind(List<ColumnListInfo.ListEntity> item) {
            if (!ListUtils.listsEqual(items, item)) {
                items = item;
                // The size checks handle any list length: zero entries hide both halves, one entry
                // hides the right half, and elements past the second are ignored.
                if (item.size() > 0) {
                    leftItem.show();
                    leftItem.bind(item.get(0));
                } else {
                    leftItem.hide();
                }

                if (item.size() > 1) {
                    rightItem.show();
                    rightItem.bind(item.get(1));
                } else {
                    rightItem.hide();
                }
            }
        }
    }

    /**
     * POS_LEFT and POS_RIGHT are used only as the 1/2 factor in the image height below.
     */
    public static class NewsItemViewHolder implements View.OnClickListener {
        static final int POS_LEFT = 1;
        static final int POS_RIGHT = 2;
        private View view;
        private TextView titleView;
        private ImageView imageView;
        ColumnListInfo.ListEntity entity;

        public NewsItemViewHolder(View itemView) {
            this.view = itemView;
            Context context=itemView.getContext();
            imageView = itemView.findViewById(R.id.img_iv);
            titleView = itemView.findViewById(R.id.title_tv);

            ViewGroup.LayoutParams lp = imageView.getLayoutParams();
            // Integer arithmetic: the screen width minus 5dp, halved for the column, then
            // multiplied by 1 and divided by 2. With a 1080 px screen and 5dp = 15 px: 1065 / 2 =
            // 532, then 532 × 1 / 2 = 266 px.
            lp.height = (ViewSizeUtil.getAppScreenWidth(context)
                    - AbViewUtil.dip2px(context,5))/2*POS_LEFT/POS_RIGHT;
            imageView.setLayoutParams(lp);

            view.setOnClickListener(this);
        }

        public void show() {
            view.setVisibility(View.VISIBLE);
        }

        public void hide() {
            // INVISIBLE keeps this half's space, so a lone left item does not stretch across the
            // row.
            view.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onClick(View v) {
            // A half that was never bound has no entity, so taps on it do nothing.
            if (entity != null) {
                Context context = v.getContext();
                Intent intent = HotNewsDetailActivity.newIntent(context, entity.getId());
                context.startActivity(intent);
            }
        }

        private void bind(ColumnListInfo.ListEntity entity) {
            // The entity is stored first so the click listener opens whichever entity this half
            // shows after recycling.
            this.entity = entity;
            // An empty or null title hides the text view with GONE instead of leaving a blank
            // line.
            if (TextUtils.isEmpty(entity.getTitle())) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(entity.getTitle());
            }

            ImageLoader.getInstance().display(entity.getImage(), imageView);
        }
    }
}
