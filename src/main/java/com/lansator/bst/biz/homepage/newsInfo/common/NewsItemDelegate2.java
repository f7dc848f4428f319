/*
 * Renders one news entry from ColumnListInfo.ListEntity into an item_ball_news_common row for a
 * delegating RecyclerView adapter. onBindViewHolder fills the type label, title, cover image,
 * expert row, like count and time, and hides each optional view whose source text is empty. It
 * also copies the delegate's NewsItemListener and the bound entity into the holder. The holder's
 * onClick later reads both: a tap on share_tv goes to onShareClick and a tap anywhere else on the
 * row goes to onItemClick. The cover image height is fixed once, when the holder is built.
 */
package com.lansator.bst.biz.homepage.newsInfo.common;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.utils.DensityUtil;

import java.util.List;

public class NewsItemDelegate2 extends AdapterDelegate<ColumnListInfo.ListEntity, NewsItemDelegate2.NewsItemViewHolder> {
    /**
     * Not read at click time; it is copied into each holder on bind, so a listener set after rows
     * are bound only reaches rows that are bound again.
     */
    private NewsItemListener listener;

    public void setListener(NewsItemListener listener) {
        this.listener = listener;
    }

    @Override
    public NewsItemViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int position) {
        View view = inflater.inflate(R.layout.item_ball_news_common, parent, false);
        return new NewsItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, ColumnListInfo.ListEntity item, RecyclerView.Adapter adapter, NewsItemViewHolder holder, int position) {
        // Rows are recycled, so every branch here and below sets visibility explicitly; otherwise
        // a reused row would keep views shown or hidden for a previous entry.
        if (TextUtils.isEmpty(item.getType_name())) {
            holder.typeView.setVisibility(View.GONE);
        } else {
            holder.typeView.setVisibility(View.VISIBLE);
            holder.typeView.setText(item.getType_name());
            int defColor = ContextCompat.getColor(holder.typeView.getContext(), R.color.main_color);
            // The entry's own colour string goes to SpanUtil.parseColor, with the theme's
            // main_color passed as the default.
            holder.typeView.setTextColor(SpanUtil.parseColor(item.getTypeColor(), defColor));
        }
        holder.titleView.setText(item.getTitle());
        ImageLoader.display(item.getImage(), holder.imageView, R.drawable.shape_solid_gray);
        // Hidden by default; a non-empty expert name or expert image below turns the expert row
        // back on.
        holder.expertLayout.setVisibility(View.GONE);
        // The expert row stays visible if either the name or the avatar is present; each of the
        // two children is hidden on its own when its field is empty.
        if (TextUtils.isEmpty(item.getExpertname())) {
            holder.expertNameView.setVisibility(View.GONE);
        } else {
            holder.expertNameView.setVisibility(View.VISIBLE);
            holder.expertNameView.setText(item.getExpertname());
            holder.expertLayout.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(item.getExpert_img())) {
            holder.expertAvatar.setVisibility(View.GONE);
        } else {
            holder.expertAvatar.setVisibility(View.VISIBLE);
            ImageLoader.displayCircle(item.getExpert_img(), holder.expertAvatar, R.drawable.bg_default_header_small);
            holder.expertLayout.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(item.getPraise())) {
            holder.likeView.setVisibility(View.GONE);
        } else {
            holder.likeView.setVisibility(View.VISIBLE);
            // The praise text gets a fixed suffix, so a praise of "12" is shown as "12喜欢".
            holder.likeView.setText(String.format("%s喜欢", item.getPraise()));
        }
        if (TextUtils.isEmpty(item.getFormatCreateTime())) {
            holder.timeView.setVisibility(View.GONE);
        } else {
            holder.timeView.setVisibility(View.VISIBLE);
            holder.timeView.setText(item.getFormatCreateTime());
        }
        // Set last, and read only by NewsItemViewHolder.onClick.
        holder.listener = listener;
        holder.item = item;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof ColumnListInfo.ListEntity;
    }

    /**
     * Holds the row's views plus the last bound entity and listener, and acts as the click handler
     * for both the whole row and the share button.
     */
    static class NewsItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private static final int IMAGE_RATIO_WIDTH = 355, IMAGE_RATIO_HEIGHT = 195;
        private TextView typeView, titleView, expertNameView, likeView, timeView, shareView;
        private LinearLayout expertLayout;
        private CircleImageView expertAvatar;
        private ImageView imageView;

        private ColumnListInfo.ListEntity item;
        private NewsItemListener listener;

        public NewsItemViewHolder(@NonNull View itemView) {
            super(itemView);
            typeView = itemView.findViewById(R.id.type_tv);
            titleView = itemView.findViewById(R.id.title_tv);
            imageView = itemView.findViewById(R.id.img_iv);
            expertLayout = itemView.findViewById(R.id.expert_ll);
            expertAvatar = itemView.findViewById(R.id.expert_iv);
            expertNameView = itemView.findViewById(R.id.expert_tv);
            likeView = itemView.findViewById(R.id.like_tv);
            timeView = itemView.findViewById(R.id.time_tv);
            shareView = itemView.findViewById(R.id.share_tv);

            // One handler serves both views; onClick tells them apart by view id.
            itemView.setOnClickListener(this);
            shareView.setOnClickListener(this);

            // Sets the image height to the usable width scaled by 195/355. For a 1080 px screen
            // where dip2px(24) returns 72: (1080 − 72) × 195 / 355 = 196560 / 355, truncated to
            // 553 px. The multiplication runs before the integer division so precision is lost
            // only at the end.
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            Context context = itemView.getContext();
            //宽高比355:195
            params.height = (DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 24)) * IMAGE_RATIO_HEIGHT / IMAGE_RATIO_WIDTH;
            imageView.setLayoutParams(params);
        }

        @Override
        public void onClick(View v) {
            // Ignores clicks that arrive before the first bind or while no listener is set.
            if (listener == null) return;
            if (item == null) return;
            if (v.getId() == R.id.share_tv) {
                listener.onShareClick(item);
            } else {
                listener.onItemClick(item);
            }
        }
    }

    public interface NewsItemListener {
        void onItemClick(ColumnListInfo.ListEntity entity);

        void onShareClick(ColumnListInfo.ListEntity entity);
    }
}
