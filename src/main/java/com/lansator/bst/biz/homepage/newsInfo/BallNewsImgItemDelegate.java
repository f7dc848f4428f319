/*
 * Renders column list entries whose display model is MODEL_NEWS_IMG as a card with a large image,
 * title, tag and time. onCreateViewHolder inflates the layout, and NewsHolder fixes the image
 * height once per holder; onBindViewHolder then fills the views for each position and stores the
 * entry as the item view's tag. One shared click listener reads that tag back to open the column
 * detail screen for the entry's id and to log a statistics event.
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

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.homepage.column.detail.ColumnDetailActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.image.RoundedCornerTransform;
import com.lansator.sportsapp.util.ViewSizeUtil;

import java.util.List;

/**
 * 首页-球经-页面
 * 新闻图片样式
 */
public class BallNewsImgItemDelegate extends AdapterDelegate<ColumnListInfo.ListEntity, BallNewsImgItemDelegate.NewsHolder> {


    /**
     * Context used for image loading, tag text, starting the detail screen and logging.
     */
    private Context context;

    public BallNewsImgItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public NewsHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup container, int position) {
        View v = inflater.inflate(R.layout.item_ball_news_img, container, false);
        return new NewsHolder(v);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Only entries whose display model equals MODEL_NEWS_IMG match. A null display model does
        // not match, since equals is called on the constant.
        return item instanceof ColumnListInfo.ListEntity
                && ColumnListInfo.MODEL_NEWS_IMG.equals(((ColumnListInfo.ListEntity) item).getDisplaymodel());
    }

    @Override
    public void onBindViewHolder(List<?> items, ColumnListInfo.ListEntity item, RecyclerView.Adapter adapter, NewsHolder holder, int position) {

        // The image is centre-cropped, then rounded by RoundedCornerTransform with 4. The default
        // drawable shows while loading and when the load fails.
        Glide.with(context)
                .load(item.getImage())
                .transform(new BitmapTransformation[]{new CenterCrop(context), new RoundedCornerTransform(context, 4)})
                .error(R.drawable.imgdefault)
                .placeholder(R.drawable.imgdefault)
                .crossFade()
                .into(holder.imgIv);
        holder.titleTv.setText(item.getTitle());
        holder.tagTv.setText(item.getTagSp(context));
        // The entry is stored as the view's tag so that the one shared listener can tell which
        // entry was tapped.
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(clickListener);
        holder.timeTv.setText(item.getFormatCreateTime());
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The instanceof check also rejects a null tag, so clicks on a view without a bound
            // entry do nothing.
            if (v.getTag() instanceof ColumnListInfo.ListEntity) {
                ColumnListInfo.ListEntity item = (ColumnListInfo.ListEntity) v.getTag();
                context.startActivity(ColumnDetailActivity.newIntent(context, item.getId()));
                // The event text includes the entry's tag name and title. The event id is the same
                // for every news click.
                String text = String.format("首页-球经-查看%s-新闻详情-%s", item.getTag_name(), item.getTitle());

                StatisticsManager.logEvent(BallNewsImgItemDelegate.this.context, "10200", text);
            }
        }
    };

    static class NewsHolder extends RecyclerView.ViewHolder {
        /**
         * Together these give height = (screen width − 32 dp) × 1 / 2. Multiplying before dividing
         * keeps the integer truncation to a single step.
         */
        private static final int IMG_SPAN = 2;
        private static final int IMG_HEIGHT_DIVISOR = 1;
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
            // Fills the @BindView fields from itemView before the sizing below.
            ButterKnife.bind(this, itemView);

            Context context = itemView.getContext();
            // image height is half of the screen width minus the horizontal margins
            int imgWidth = (ViewSizeUtil.getScreenWidth(context)
                    - AbViewUtil.dip2px(context, 32f)) * IMG_HEIGHT_DIVISOR / IMG_SPAN;

            // The height is written into the layout params before the first layout, so every image
            // in this style gets the same height. For example, on a 1080 px screen where 32 dp is
            // 96 px, imgWidth = (1080 − 96) × 1 / 2 = 492 px.
            itemView.findViewById(R.id.img_iv)
                    .getLayoutParams().height = imgWidth;
        }

    }

}
