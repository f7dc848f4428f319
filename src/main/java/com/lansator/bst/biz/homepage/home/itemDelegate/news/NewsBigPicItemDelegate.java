/*
 * Renders news items whose display model is 4 as a row with a full-width cover image and a title,
 * for a delegate-based RecyclerView adapter. The constructor works out one cover height from the
 * screen width, and each bind applies it, loads the image with Glide and stores the news item on
 * the holder. The holder is also the row's click listener: a click opens the column detail screen
 * for the stored item's id and records a home-page click event keyed by the row's adapter
 * position.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.news;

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

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.homepage.column.detail.ColumnDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.homepage.data.HomePageDataStore;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.ViewSizeUtil;

import java.util.List;
import java.util.Locale;

public class NewsBigPicItemDelegate extends AdapterDelegate<HomePageBean.NewsBean, NewsBigPicItemDelegate.NewsBigPicVH> {

    /**
     * Used by every bind for the Glide request, so it must stay valid for the life of the adapter.
     */
    private Context context;
    private int coverHeight;

    public NewsBigPicItemDelegate(Context context) {
        this.context = context;

        float width = ViewSizeUtil.getAppScreenWidth(context);

        // Screen width less 24dp of horizontal space, divided by the 1.6626506 width-to-height
        // ratio; e.g. 1080px wide at density 3 gives 1080 - 72 = 1008, and 1008 / 1.6626506 ≈
        // 606.3, rounded to 606px.
        coverHeight = Math.round(Math.round(width - ViewSizeUtil.dipToPx(context, 24.0F)) / 1.6626506F);
    }

    @Override
    public NewsBigPicVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_page_news_big_pic, parent, false);
        return new NewsBigPicVH(view);

    }

    @Override
    public void onBindViewHolder(List<?> items, HomePageBean.NewsBean item, RecyclerView.Adapter adapter, NewsBigPicVH holder, int position) {
        // Rows are recycled, so the height is set on each bind before the image loads; the layout
        // params are changed in place, not reassigned.
        holder.coverIv.getLayoutParams().height = coverHeight;

        holder.summaryTv.setText(item.getTitle());

        // Shows the gray shape while loading and also when the load fails, so a missing image
        // still fills the sized cover area.
        Glide.with(context)
                .load(item.getImg())
                .asBitmap()
                .placeholder(R.drawable.shape_solid_gray)
                .error(R.drawable.shape_solid_gray)
                .into(holder.coverIv);

        // 为资讯赋值
        holder.setNews(item);

        // The holder is the listener, so a click acts on whichever item was last passed to
        // setNews.
        holder.itemView.setOnClickListener(holder);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Display model 4 selects this layout; other news models go to the sibling delegates.
        return item instanceof HomePageBean.NewsBean && ((HomePageBean.NewsBean) item).getDisplayModel() == 4;
    }

    static class NewsBigPicVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.cover_iv)
        ImageView coverIv;
        @BindView(R.id.summary_tv)
        TextView summaryTv;

        // 资讯
        private HomePageBean.NewsBean newsBean;

        public NewsBigPicVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setNews(HomePageBean.NewsBean newsBean) {
            this.newsBean = newsBean;
        }

        @Override
        public void onClick(View v) {
            // Nothing has been bound yet, so there is no id to open.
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
