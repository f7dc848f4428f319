/*
 * Renders one cell of a three-image news row, where each list item is just an image URL string.
 * The constructor derives a fixed image height from a third of the screen width, and each bind
 * applies that height and loads the URL with Glide into the cell's image view. The holder has no
 * click handling and keeps no item of its own.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.news;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ViewSizeUtil;

import java.util.List;

public class NewsThreePicChildItemDelegate extends AdapterDelegate<String, NewsThreePicChildItemDelegate.NewsThreePicChildVH> {

    private Context context;
    private int imageHeight;

    public NewsThreePicChildItemDelegate(Context context) {
        this.context = context;
        // 36dp of horizontal space shared by the three images, rounded to whole pixels.
        int dp36 = Math.round(ViewSizeUtil.dipToPx(context, 36.0F));

        // A third of the remaining width divided by a 1.6923077 ratio; at 1080px and density 3,
        // (1080 − 108) / 3 = 324, and 324 / 1.6923077 ≈ 191.5, rounded to 191px.
        imageHeight = Math.round(Math.round((ViewSizeUtil.getAppScreenWidth(context) - dp36) / 3f) / 1.6923077F);
    }

    @Override
    public NewsThreePicChildVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_page_news_three_pic_child, parent, false);
        return new NewsThreePicChildVH(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, String item, RecyclerView.Adapter adapter, NewsThreePicChildVH holder, int position) {
        // Applied on every bind so recycled cells keep the same height before their image arrives.
        holder.imageView.getLayoutParams().height = imageHeight;

        Glide.with(context)
                .load(item)
                .asBitmap()
                .placeholder(R.drawable.shape_solid_gray)
                .error(R.drawable.shape_solid_gray)
                .into(holder.imageView);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Any String item matches, so this delegate should only be registered on lists whose
        // strings are image URLs.
        return item instanceof String;
    }

    static class NewsThreePicChildVH extends RecyclerView.ViewHolder {

        @BindView(R.id.image_view)
        ImageView imageView;

        public NewsThreePicChildVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
