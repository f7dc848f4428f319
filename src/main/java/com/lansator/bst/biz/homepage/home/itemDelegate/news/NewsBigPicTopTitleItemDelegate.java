/*
 * Renders news items whose display model is 2 as a row with a title, a type label, a time, an
 * optional tag and a full-width cover image. The constructor computes the cover height once from
 * the screen width, and each bind sizes the cover, fills the texts, colors the type label by news
 * type and loads the image with Glide. The holder keeps the bound item and handles the row click,
 * opening the column detail screen for its id and recording the same position-keyed home-page
 * event as the big-picture delegate.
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
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.homepage.data.HomePageDataStore;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.ViewSizeUtil;

import java.util.List;
import java.util.Locale;

public class NewsBigPicTopTitleItemDelegate extends AdapterDelegate<HomePageBean.NewsBean, NewsBigPicTopTitleItemDelegate.NewBigPicTopTitleVH> {

    private Context context;
    private int coverHeight;

    public NewsBigPicTopTitleItemDelegate(Context context) {
        this.context = context;

        float width = ViewSizeUtil.getAppScreenWidth(context);

        // Same cover height as the plain big-picture row: (screen width − 24dp) / 1.6626506,
        // rounded; at 1080px and density 3 that is 1008 / 1.6626506 ≈ 606px.
        coverHeight = Math.round(Math.round(width - ViewSizeUtil.dipToPx(context, 24.0F)) / 1.6626506F);
    }

    @Override
    public NewBigPicTopTitleVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_page_news_big_pic_top_title, parent, false);
        return new NewBigPicTopTitleVH(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, HomePageBean.NewsBean item, RecyclerView.Adapter adapter, NewBigPicTopTitleVH holder, int position) {
        // Set on every bind because recycled holders keep the params from their last use.
        holder.coverIv.getLayoutParams().height = coverHeight;

        holder.summaryTv.setText(item.getTitle());
        holder.typeNameTv.setText(item.getTypeName());
        applyTypeStyle(holder.typeNameTv, item.getType());
        holder.timeTv.setText(item.getTime());

        // A null or empty tag hides the tag view with GONE, so it takes no space; setText still
        // runs, so a stale tag never shows.
        boolean hasTag = !TextUtils.isEmpty(item.getTag());
        holder.tagTv.setVisibility(hasTag ? View.VISIBLE : View.GONE);
        holder.tagTv.setText(item.getTag());

        Glide.with(context)
                .load(item.getImg())
                .asBitmap()
                .placeholder(R.drawable.shape_solid_gray)
                .error(R.drawable.shape_solid_gray)
                .into(holder.coverIv);

        // 为资讯赋值
        holder.setNews(item);

        holder.itemView.setOnClickListener(holder);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Display model 2 selects this layout.
        return item instanceof HomePageBean.NewsBean && ((HomePageBean.NewsBean) item).getDisplayModel() == 2;
    }

    /**
     * 根据资讯类型设置样式
     *
     * @param tv   TextView
     * @param type 类型
     */
    private void applyTypeStyle(TextView tv, int type) {
        // Colors and backgrounds are set on every call because a recycled view may carry the other
        // type's style.
        Resources resources = tv.getContext().getResources();

        // Only type 1 gets the main color with an orange stroke; any other value, including 0 or
        // unknown types, falls back to red.
        int colorId = type == 1 ? R.color.main_color : R.color.red_bounced;
        int bgId = type == 1 ? R.drawable.shape_stroke_orange_corner2 : R.drawable.shape_stroke_red_corner2;

        tv.setTextColor(resources.getColor(colorId));
        tv.setBackgroundResource(bgId);
    }

    static class NewBigPicTopTitleVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.cover_iv)
        ImageView coverIv;
        @BindView(R.id.summary_tv)
        TextView summaryTv;
        @BindView(R.id.type_name_tv)
        TextView typeNameTv;
        @BindView(R.id.tag_tv)
        TextView tagTv;
        @BindView(R.id.time_tv)
        TextView timeTv;

        // 资讯
        private HomePageBean.NewsBean newsBean;

        public NewBigPicTopTitleVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Called from onBindViewHolder, so the stored item always matches the row's current data.
         */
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

            // 首页资讯点击
            String eventId = String.format(Locale.CHINESE, "%d00%s", 9, getAdapterPosition());
            String eventLabel = String.format(Locale.CHINESE, "首页-波经资讯-%s", getAdapterPosition());
            HomePageDataStore.getInstance().save(v.getContext(), eventId, eventLabel);
        }
    }
}
