/*
 * Renders special-topic rows for NewsItems marked VIEW_TYPE_SPECIAL, the type NewsPresenter gives
 * to display model 10. Each row shows a title, a rounded image and a summary, and taps go to a
 * NewsItemClickListener. The delegate is its own click handler and finds the tapped item through
 * the row's view tag. NewsPresenter wraps such an item and its sub-items in divider rows.
 */
package com.lansator.bst.biz.homepage.news;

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
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.image.RoundedCornerTransform;
import com.lansator.sportsapp.model.NewsItem;

import java.util.List;

/**
 * 专题资讯项适配器
 */

public class SpecialItemDelegate extends AdapterDelegate<NewsItem, SpecialItemDelegate.SpecialHolder>
        implements View.OnClickListener {
    private Context context;
    /**
     * May be null; taps are then ignored.
     */
    private NewsItemClickListener clickListener;

    public SpecialItemDelegate(Context context, NewsItemClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        return o instanceof NewsItem && ((NewsItem) o).getViewType() == NewsItem.VIEW_TYPE_SPECIAL;
    }

    @Override
    public SpecialHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_news_list_special, parent, false);
        return new SpecialHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> list, NewsItem item, RecyclerView.Adapter adapter, SpecialHolder holder, int position) {
        // Title and summary use getFTITLE and getFSUMMARY, not the getTitle used by normal rows.
        holder.specialTitleTv.setText(item.getFTITLE());
        loadImage(item.getImg(), holder.imgIv);
        holder.specialDescTv.setText(item.getFSUMMARY());
        // Tagging on every bind keeps the tag in step with the shown item when holders are
        // recycled.
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(this);
    }

    /**
     * Uses the same crop, corner radius 4 and imgdefault fallback as NormalItemDelegate.
     */
    private void loadImage(String url, ImageView target) {
        Glide
                .with(context)
                .load(url)
                .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(context), new RoundedCornerTransform(context, 4)})
                .error(R.drawable.imgdefault)
                .placeholder(R.drawable.imgdefault)
                .crossFade()
                .into(target);
    }

    static class SpecialHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.special_title_tv)
        TextView specialTitleTv;
        @BindView(R.id.img_iv)
        ImageView imgIv;
        @BindView(R.id.special_desc_tv)
        TextView specialDescTv;

        SpecialHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onClick(View v) {
        // Only rows tagged with a NewsItem report a click.
        if (v.getTag() == null || !(v.getTag() instanceof NewsItem)) return;
        if (clickListener != null) {
            clickListener.onItemClick(((NewsItem) v.getTag()));
        }
    }
}
