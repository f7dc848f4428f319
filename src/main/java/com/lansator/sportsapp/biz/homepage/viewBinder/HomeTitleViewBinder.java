/*
 * Shows a home-page section header with an icon, a name and a count, and navigates to a fixed page
 * when the header row is tapped. The binder inflates the title layout into a HomePageTitleVH and
 * fills it from a HomePageTitle on each bind. It passes the same object to the holder, whose
 * onClick reads it to save the title's statistics after navigating.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.multiType.ItemViewBinder;
import com.lansator.sportsapp.biz.home.navigation.PageNavigator;
import com.lansator.sportsapp.biz.homepage.data.HomePageDataStore;
import com.lansator.sportsapp.model.home.HomePageData;

/**
 * <p>
 * 首页标题列表ViewBinder
 * </p>
 *
 */
public class HomeTitleViewBinder extends ItemViewBinder<HomePageData.HomePageTitle, HomeTitleViewBinder.HomePageTitleVH> {

    private Context context;

    public HomeTitleViewBinder(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public HomePageTitleVH onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
        View v = inflater.inflate(R.layout.item_home_page_title, root, false);
        return new HomePageTitleVH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull HomePageTitleVH viewHolder, @NonNull HomePageData.HomePageTitle item) {
        viewHolder.titleTv.setText(item.getName());
        viewHolder.countTv.setText(item.getNum());
        // No placeholder or error image is set here, unlike the guess card, so the icon view stays
        // empty until the icon loads.
        Glide.with(context).load(item.getIcon()).into(viewHolder.titleIv);
        viewHolder.titleRl.setOnClickListener(viewHolder);

        viewHolder.setTitle(item);
    }

    static class HomePageTitleVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.title_iv)
        ImageView titleIv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.count_tv)
        TextView countTv;
        @BindView(R.id.title_rl)
        RelativeLayout titleRl;

        private HomePageData.HomePageTitle title;

        public HomePageTitleVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setTitle(HomePageData.HomePageTitle title) {
            this.title = title;
        }

        @Override
        public void onClick(View v) {
            // A tap before any bind has no title, so it neither navigates nor saves statistics.
            if (title == null) {
                return;
            }
            PageNavigator.getInstance().navigateTo(12000, null);

            HomePageDataStore.getInstance().save(v.getContext(), title.getStatisticsType(), title.getStatisticsDesc());

        }
    }

    /**
     * Reports 6 as this item's span size, the same value HotMatchViewBinder uses, so headers and
     * the hot-match block claim equal width wherever the list lays items out by span.
     */
    @Override
    public int getSpanSize() {
        return 6;
    }
}
