/*
 * Shows a news row with a title, a type label, a time, an optional tag and an image loaded with
 * Glide, and opens NewsDetailActivity on tap. onBindViewHolder fills the views and hands the bean
 * to NewsVH. NewsVH's onClick copies the bean's fields into a NewsItem, starts the detail screen
 * with it, and then records the bean's statistics through HomePageDataStore. applyTypeStyle picks
 * the type label's text color and border from the parsed type value.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.multiType.ItemViewBinder;
import com.lansator.sportsapp.biz.homepage.NewsDetailActivity;
import com.lansator.sportsapp.biz.homepage.data.HomePageDataStore;
import com.lansator.sportsapp.model.NewsItem;
import com.lansator.sportsapp.model.home.HomePageData;
import com.lansator.sportsapp.util.NumberUtils;

import java.util.Date;

public class NewsViewBinder extends ItemViewBinder<HomePageData.NewsBean, NewsViewBinder.NewsVH> {
    /**
     * Context passed to Glide.with for every image load; it is fixed at construction and lives as
     * long as this binder.
     */
    private Context context;

    public NewsViewBinder(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public NewsViewBinder.NewsVH onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_home_page_news, parent, false);
        return new NewsViewBinder.NewsVH(root);
    }

    @Override
    public void onBindViewHolder(@NonNull NewsViewBinder.NewsVH holder, @NonNull HomePageData.NewsBean item) {
        holder.titleTv.setText(item.getTitle());
        holder.typeNameTv.setText(item.getTypeName());
        applyTypeStyle(holder.typeNameTv,item.getType());
        holder.timeTv.setText(item.getTime());
        // The tag view is hidden with GONE, so it takes no space, when the tag is null or empty;
        // its text is set either way.
        boolean isShowTag = !TextUtils.isEmpty(item.getTag());
        holder.tagName.setVisibility(isShowTag ? View.VISIBLE : View.GONE);
        holder.tagName.setText(item.getTag());

        // The same gray shape shows while the image loads and if the load fails.
        Glide.with(context)
                .load(item.getImg())
                .asBitmap()
                .placeholder(R.drawable.shape_solid_gray)
                .error(R.drawable.shape_solid_gray)
                .into(holder.logoIv);

        // The holder listens to its own clicks and reads the bean set just below, so each tap acts
        // on the last bound item.
        holder.itemView.setOnClickListener(holder);
        holder.setBean(item);
    }

    @Override
    public boolean areContentsTheSame(@NonNull HomePageData.NewsBean oldItem, @NonNull HomePageData.NewsBean newItem) {
        // Delegates to NewsBean.equals, so whether a row is redrawn depends on how that class
        // defines equality.
        return oldItem.equals(newItem);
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

        private HomePageData.NewsBean bean;

        public NewsVH(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }

        @Override
        public void onClick(View v) {
            // Ignores taps that arrive before any bean has been bound.
            if (bean == null) return;
            // NewsItem is the serializable form the detail screen receives: the source is a fixed
            // string, the post time is the moment of the tap, and the type name goes into the
            // summary field.
            NewsItem newsItem = new NewsItem();
            newsItem.setId(bean.getId());
            newsItem.setTitle(bean.getTitle());
            newsItem.setUrl(bean.getUrl());
            newsItem.setImg(bean.getImg());
            newsItem.setSource("示例体育");
            newsItem.setPostTime(new Date());
            newsItem.setFSUMMARY(bean.getTypeName());

            openNewsDetail(v.getContext(), newsItem);

            // Statistics are recorded after the startActivity call returns.
            HomePageDataStore.getInstance().save(v.getContext(), bean.getStatisticsType(), bean.getStatisticsDesc());
        }

        private void openNewsDetail(Context context, NewsItem item) {
            Intent intent = new Intent(context, NewsDetailActivity.class);
            // NEW_TASK lets startActivity work from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            // The NewsItem is put into a Bundle under the key newsItem, and that Bundle goes into
            // the intent under the same key, so the receiver must read the bundle extra first and
            // then the serializable inside it.
            bundle.putSerializable("newsItem", item);
            intent.putExtra("newsItem", bundle);
            context.startActivity(intent);
        }

        public void setBean(HomePageData.NewsBean bean) {
            this.bean = bean;
        }

    }

    private void applyTypeStyle(TextView typeTv,String type){
        // A parsed type of 1 gets the main color on an orange stroke; any other result gets red
        // text on a red stroke.
        int typeInt = NumberUtils.parseType(type);
        int colorText = typeInt == 1 ? R.color.main_color : R.color.red_bounced;
        typeTv.setTextColor(typeTv.getContext().getResources().getColor(colorText));
        typeTv.setBackgroundResource(typeInt == 1 ? R.drawable.shape_stroke_orange_corner2 : R.drawable.shape_stroke_red_corner2);
    }

    /**
     * Takes 6 span units of the grid, the same as the space rows.
     */
    @Override
    public int getSpanSize() {
        return 6;
    }
}
