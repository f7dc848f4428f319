/*
 * Renders column list entries whose display model is MODEL_NEWS as a plain row with image, title,
 * tag and time. It follows the same path as the image style: inflate in onCreateViewHolder, fill
 * and tag the row in onBindViewHolder, and open the detail screen and log an event from a shared
 * click listener. It differs in its layout, in leaving the image size to that layout, and in
 * hiding the tag when the entry has none.
 */
package com.lansator.bst.biz.homepage.newsInfo;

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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.homepage.column.detail.ColumnDetailActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.image.RoundedCornerTransform;

import java.util.List;

/**
 * 首页-球经-页面
 * 新闻普通样式
 */
public class BallNewsItemDelegate extends AdapterDelegate<ColumnListInfo.ListEntity, BallNewsItemDelegate.NewsHolder> {


    private Context context;

    public BallNewsItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public NewsHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup container, int position) {
        View v = inflater.inflate(R.layout.item_ball_news_normal, container, false);
        return new NewsHolder(v);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Only MODEL_NEWS entries match, so these rows and the image-style rows never claim the
        // same entry.
        return item instanceof ColumnListInfo.ListEntity
                && ColumnListInfo.MODEL_NEWS.equals(((ColumnListInfo.ListEntity) item).getDisplaymodel());
    }

    @Override
    public void onBindViewHolder(List<?> items, ColumnListInfo.ListEntity item, RecyclerView.Adapter adapter, NewsHolder holder, int position) {

        // Same centre-crop and rounded transform as the image style, with the default drawable as
        // placeholder and error image.
        Glide.with(context)
                .load(item.getImage())
                .transform(new BitmapTransformation[]{new CenterCrop(context), new RoundedCornerTransform(context, 4)})
                .error(R.drawable.imgdefault)
                .placeholder(R.drawable.imgdefault)
                .crossFade()
                .into(holder.imgIv);
        holder.titleTv.setText(item.getTitle());
        // Both branches set visibility because holders are reused: a row hidden for a tagless
        // entry must be shown again for one with a tag.
        if (item.getTag().isEmpty()) {
            holder.tagTv.setVisibility(View.GONE);
        } else {
            holder.tagTv.setVisibility(View.VISIBLE);
            holder.tagTv.setText(item.getTagSp(context));
        }
        holder.timeTv.setText(item.getFormatCreateTime());
        // Stores the entry so that the shared click listener can find it.
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(clickListener);

    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A view without an entry tag, including a null tag, is ignored.
            if (v.getTag() instanceof ColumnListInfo.ListEntity) {
                ColumnListInfo.ListEntity item = (ColumnListInfo.ListEntity) v.getTag();
                context.startActivity(ColumnDetailActivity.newIntent(context, item.getId()));
                // Builds the event text from the tag name and title. It is logged with the same
                // fixed event id as the image style.
                String text = String.format("首页-球经-查看%s-新闻详情-%s", item.getTag_name(), item.getTitle());
                StatisticsManager.logEvent(BallNewsItemDelegate.this.context, "10200", text);
            }
        }
    };

    static class NewsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_iv)
        ImageView imgIv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.tag_tv)
        TextView tagTv;
        @BindView(R.id.time_tv)
        TextView timeTv;

        NewsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }

}
