/*
 * Renders ordinary news rows. It claims NewsItems marked VIEW_TYPE_NORMAL, fills in the image,
 * title and source, and shows at most one of three label badges chosen by BoJingType. Taps are
 * reported to a NewsItemClickListener. A single shared click handler, the delegate itself, finds
 * the tapped item through the row's view tag, which is set at bind time.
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

public class NormalItemDelegate extends AdapterDelegate<NewsItem, NormalItemDelegate.NormalHolder>
        implements View.OnClickListener {
    private Context context;
    /**
     * May be null; taps are then ignored.
     */
    private NewsItemClickListener clickListener;

    public NormalItemDelegate(Context context, NewsItemClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        // The view type comes from NewsPresenter.applyViewType; for example, an item of display
        // model 3 is marked normal and reaches this delegate.
        return o instanceof NewsItem && ((NewsItem) o).getViewType() == NewsItem.VIEW_TYPE_NORMAL;
    }

    @Override
    public NormalHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_news_normal, parent, false);
        return new NormalHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> list, NewsItem item, RecyclerView.Adapter adapter, NormalHolder holder, int position) {
        loadImage(item.getImg(), holder.imgIv);
        holder.titleTv.setText(item.getTitle());
        holder.sourceTv.setText(item.getSource());
        // All three labels are hidden first because holders are recycled; without this, a label
        // from an earlier item would stay visible. BoJingType 3, 2 and 1 then show hope, comment
        // and prospect, and any other value shows none.
        holder.labelCommentTv.setVisibility(View.GONE);
        holder.labelHopeTv.setVisibility(View.GONE);
        holder.labelProspectTv.setVisibility(View.GONE);
        switch (item.getBoJingType()) {
            case 3:
                holder.labelHopeTv.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.labelCommentTv.setVisibility(View.VISIBLE);
                break;
            case 1:
                holder.labelProspectTv.setVisibility(View.VISIBLE);
                break;
        }
        // The tag carries the item to onClick, which lets one listener instance serve every row.
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(this);
    }

    /**
     * Crops to the view, then rounds the corners with radius 4, showing imgdefault while loading
     * and on failure.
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

    static class NormalHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_iv)
        ImageView imgIv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.source_tv)
        TextView sourceTv;
        @BindView(R.id.label_comment_tv)
        TextView labelCommentTv;
        @BindView(R.id.label_hope_tv)
        TextView labelHopeTv;
        @BindView(R.id.label_prospect_tv)
        TextView labelProspectTv;

        public NormalHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; the fields stay null until this runs.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps on views without a NewsItem tag are ignored.
        if (v.getTag() == null || !(v.getTag() instanceof NewsItem)) return;
        if (clickListener != null) {
            clickListener.onItemClick(((NewsItem) v.getTag()));
        }
    }
}
