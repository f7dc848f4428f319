/*
 * Renders the news header: a looping ad banner whose height follows the first ad's proportions, a
 * dot indicator, and a title that follows the visible page. Binding builds a fresh BannerAdapter2
 * for the News object's ad list and links the pager, indicator and title. Taps on pages go to the
 * AdItemClickListener passed in. Any News object matches, which makes it the header row.
 */
package com.lansator.bst.biz.homepage.news;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.AdItem;
import com.lansator.sportsapp.model.News;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.autoRecyclerView.PageChangeSnapHelper;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.List;

/**
 * 首页新闻头部广告适配器
 */

public class NewsAdDelegate extends AdapterDelegate<News, NewsAdDelegate.BannerHolder> {
    private Context context;

    /**
     * Handed to every BannerAdapter2 this delegate creates; may be null.
     */
    private AdItemClickListener adListener;

    public NewsAdDelegate(Context context, AdItemClickListener adListener) {
        this.context = context;
        this.adListener = adListener;
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        return o instanceof News;
    }

    @Override
    public BannerHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_news_list_big, parent, false);
        return new BannerHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> list, News news, RecyclerView.Adapter adapter, final BannerHolder holder, int position) {
        // The first ad sets the height and the first title shown, so the list needs at least one
        // entry.
        final List<AdItem> ads = news.getAdList();
        AdItem adItem = ads.get(0);

        //重新设置头广告的高度
        int adHeight = ViewSizeUtil.getScreenWidth(context) * adItem.getFHEIGHT() / adItem.getFWIDTH();
        // adHeight keeps the first ad's aspect ratio at full screen width. Multiplying before
        // dividing keeps integer precision: on a 1080-pixel-wide screen, an ad of 750 by 300 gives
        // 1080 * 300 / 750 = 432 pixels of height.
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        lp.height = adHeight;
        holder.itemView.setLayoutParams(lp);

        // 设置banner
        BannerAdapter2 adapter2 = new BannerAdapter2(context, ads, adListener);
        // A new adapter per bind replaces any banner left from an earlier bind of this holder.
        holder.pager.setAdapter(adapter2);
        // The indicator gets the real ad count, not the adapter's Integer.MAX_VALUE count, so it
        // draws one dot per ad.
        holder.indicator.setupWithRecyclerView(ads.size(), holder.pager);
        holder.title.setText(adItem.getFTITLE());
        holder.pager.addOnPageChangeListener(new PageChangeSnapHelper.OnPageChangeListener() {
            @Override
            public void onPageSelected(RecyclerView.LayoutManager layoutManager, int targetPosition) {
                // Pager positions are virtual, so the modulo maps them back. With four ads, target
                // position 9 shows the title of ads.get(1).
                int position = targetPosition % ads.size();
                holder.title.setText(ads.get(position).getFTITLE());
            }
        });
    }

    static class BannerHolder extends RecyclerView.ViewHolder {
        LooperPageRecyclerView pager;
        RecyclerViewCircleIndicator indicator;
        TextView title;

        BannerHolder(View itemView) {
            super(itemView);
            this.pager = (LooperPageRecyclerView) itemView.findViewById(R.id.pager_rv);
            this.indicator = (RecyclerViewCircleIndicator) itemView.findViewById(R.id.indicator_rv);
            this.title = (TextView) itemView.findViewById(R.id.title_tv);

            // Set once per holder, horizontal so the pages scroll sideways.
            pager.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
    }
}
