/*
 * Renders news items whose display model is 1 as a compact row with a logo image, title, type
 * label, time and optional tag. Each bind fills the texts, styles the type label by news type,
 * loads the logo with Glide and hands the item to the holder. The holder handles the row click
 * itself: it opens the column detail screen for the item's id and logs a statistics event under
 * the fixed id "10107", with a label built from the news title. Unlike the big-picture rows, the
 * layout's image size is not changed here.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.news;

import android.content.Context;
import android.content.res.Resources;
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

import com.bumptech.glide.Glide;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.homepage.column.detail.ColumnDetailActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.home.HomePageBean;

import java.util.List;

public class NewsItemDelegate extends AdapterDelegate<HomePageBean.NewsBean, NewsItemDelegate.NewsVH> {

    private Context context;

    public NewsItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public NewsVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_page_news, parent, false);
        // Logs the view type on each holder creation, which shows how often new rows are inflated
        // instead of recycled.
        LogUtil.logMessage("TAG","NewsVH" + viewType);
        return new NewsVH(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, HomePageBean.NewsBean item, RecyclerView.Adapter adapter, NewsVH holder, int position) {
        holder.titleTv.setText(item.getTitle());
        holder.typeNameTv.setText(item.getTypeName());
        applyTypeStyle(holder.typeNameTv, item.getType());
        holder.timeTv.setText(item.getTime());

        // 标签
        boolean hasTag = !TextUtils.isEmpty(item.getTag());
        // GONE removes the tag's space when the tag is null or empty; the text is still reset for
        // recycled rows.
        holder.tagName.setVisibility(hasTag ? View.VISIBLE : View.GONE);
        holder.tagName.setText(item.getTag());

        // Uses the default image drawable as both the loading placeholder and the failure image.
        Glide.with(context)
                .load(item.getImg())
                .asBitmap()
                .placeholder(R.drawable.imgdefault)
                .error(R.drawable.imgdefault)
                .into(holder.logoIv);

        // The listener reads newsBean only when clicked, so setting it before setNews is harmless.
        holder.itemView.setOnClickListener(holder);

        // 为资讯赋值
        holder.setNews(item);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Display model 1 selects this compact layout.
        return item instanceof HomePageBean.NewsBean && ((HomePageBean.NewsBean) item).getDisplayModel() == 1;
    }

    /**
     * 根据资讯类型设置样式
     *
     * @param tv   TextView
     * @param type 类型
     */
    private void applyTypeStyle(TextView tv, int type) {
        Resources resources = tv.getContext().getResources();

        // Type 1 maps to the main color and orange stroke; any other type gets red.
        int colorId = type == 1 ? R.color.main_color : R.color.red_bounced;
        int bgId = type == 1 ? R.drawable.shape_stroke_orange_corner2 : R.drawable.shape_stroke_red_corner2;

        tv.setTextColor(resources.getColor(colorId));
        tv.setBackgroundResource(bgId);
    }

    /**
     * Paired with getMaxCacheSize: a fixed 6 against a ceiling of 10.
     */
    public int getCacheSize() {
        return 6;
    }

    public int getMaxCacheSize() {
        return 10;
    }

    static class NewsVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.logo_iv)
        ImageView logoIv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.type_name_tv)
        TextView typeNameTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.tag_tv)
        TextView tagName;

        // 资讯
        private HomePageBean.NewsBean newsBean;

        public NewsVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setNews(HomePageBean.NewsBean newsBean) {
            this.newsBean = newsBean;
        }

        @Override
        public void onClick(View v) {
            if (newsBean == null) {
                return;
            }

            Context context = v.getContext();
            context.startActivity(ColumnDetailActivity.newIntent(context, newsBean.getId()));

            // 首页-热点资讯
            StringBuilder builder = new StringBuilder();
            builder.append("首页-热点-");
            builder.append("热点").append("-").append("波经资讯-").append(newsBean.getTitle());
            StatisticsManager.logEvent(v.getContext(), "10107", builder.toString());
        }
    }
}
