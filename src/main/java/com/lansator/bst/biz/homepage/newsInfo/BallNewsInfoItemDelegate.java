/*
 * Draws one BallNewsInfo.ListEntity as a row of a delegation adapter: an image, the title, an
 * optional tag and the time. A tap opens ColumnDetailActivity with the entry's id. The adapter
 * picks this delegate for any item that isForViewType accepts. It asks for a holder when it needs
 * a new row view and then binds each item into a holder.
 */
package com.lansator.bst.biz.homepage.newsInfo;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.homepage.column.detail.ColumnDetailActivity;
import com.lansator.bst.model.home.column.BallNewsInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 首页-球经: one entry of a league's latest news (BallNewsInfo), opening its detail page on tap.
 */
public class BallNewsInfoItemDelegate extends AdapterDelegate<BallNewsInfo.ListEntity, BallNewsInfoItemDelegate.NewsHolder> {
    /**
     * Used by the click listener to start the detail activity, so it must be a context that can
     * start activities.
     */
    private Context context;

    public BallNewsInfoItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Every ListEntity is claimed, whatever its fields hold.
        return item instanceof BallNewsInfo.ListEntity;
    }

    @Override
    public NewsHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new NewsHolder(inflater.inflate(R.layout.item_ball_news_normal, parent, false));
    }

    @Override
    public void onBindViewHolder(List<?> items, final BallNewsInfo.ListEntity item, RecyclerView.Adapter adapter, NewsHolder holder, int position) {
        ImageLoader.display(item.getAvatar(), holder.imgIv, R.drawable.imgdefault);
        holder.titleTv.setText(item.getTitle());
        // An empty or null tag hides the label so no blank tag is left; the text is set in either
        // case.
        holder.tagTv.setVisibility(TextUtils.isEmpty(item.getTag_name()) ? View.GONE : View.VISIBLE);
        holder.tagTv.setText(item.getTag_name());
        holder.timeTv.setText(item.getCreate_time());
        // Holders are recycled, so the listener is replaced on every bind. item is final so the
        // anonymous class uses the entry bound this time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(ColumnDetailActivity.newIntent(context, item.getId()));
            }
        });
    }

    /**
     * Looks up its four views once per holder, so binding needs no findViewById.
     */
    static class NewsHolder extends RecyclerView.ViewHolder {
        ImageView imgIv;
        TextView titleTv, tagTv, timeTv;

        NewsHolder(View itemView) {
            super(itemView);
            imgIv = itemView.findViewById(R.id.img_iv);
            titleTv = itemView.findViewById(R.id.title_tv);
            tagTv = itemView.findViewById(R.id.tag_tv);
            timeTv = itemView.findViewById(R.id.time_tv);
        }
    }
}
