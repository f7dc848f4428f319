/*
 * Shows a load-more list of NewsItem rows, each with a title, a source and a remote image, and
 * opens NewsDetailActivity for the row that is tapped. The base class supplies item storage,
 * context, inflater and image loading. This class only creates holders from one layout and fills
 * them. Of the holder's eight bound views, only four are used here.
 */
package com.lansator.sportsapp.adapter.ballTeam;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseLoadMoreRecyclerAdapter;
import com.lansator.sportsapp.biz.homepage.NewsDetailActivity;
import com.lansator.sportsapp.model.NewsItem;

public class dynamicAdapter extends BaseLoadMoreRecyclerAdapter<NewsItem, RecyclerView.ViewHolder> {


    public dynamicAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.activity_news_list_single_left_iamge_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The item is final so the click listener created below can capture this position's
        // NewsItem.
        final NewsItem item = getItem(position);
        viewHolder.tvTitle.setText(item.getTitle());
        viewHolder.tvTitle.setTextColor(context.getResources().getColor(R.color.black));
        viewHolder.tvSource.setText(item.getSource());
        // inflater, imageLoader and options are inherited from
        // BaseLoadMoreRecyclerAdapter; their values come from there.
        imageLoader.displayImage(item.getImg(), viewHolder.ivImage, options);

        // A new listener replaces the old one on every bind, so a recycled row always opens the
        // item it currently shows.
        viewHolder.newsContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, NewsDetailActivity.class);
                // The NewsItem travels as a Serializable inside a Bundle, and that Bundle is
                // stored under the extra key "newsItem". The same key is used inside the bundle,
                // so the receiver must read the bundle extra first and then the item from it.
                Bundle bundle = new Bundle();
                bundle.putSerializable("newsItem", item);
                intent.putExtra("newsItem", bundle);

                context.startActivity(intent);

            }
        });

    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_intro)
        TextView tvIntro;
        @BindView(R.id.tv_source)
        TextView tvSource;
        @BindView(R.id.re_root)
        LinearLayout reRoot;
        @BindView(R.id.news_container)
        LinearLayout newsContainer;
        @BindView(R.id.tv_source_old)
        TextView tvSourceOld;
        @BindView(R.id.tv_pl_number)
        TextView tvPlNumber;

        /**
         * Views are resolved once, when the row is created, not on every bind.
         */
        ViewHolder(View target) {
            super(target);
            ButterKnife.bind(this, target);
        }
    }
}
