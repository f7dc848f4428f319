/*
 * Shows an advertising banner image in a row and opens its link in a web page screen when tapped.
 * The binder sizes every image to the screen width at a fixed 2.5:1 ratio, worked out once in the
 * constructor. Each bind loads the image and stores the item in the holder, which is also the
 * row's click listener.
 */
package com.lansator.sportsapp.biz.ballkingpage.adapter.viewholder;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.multiType.ItemViewBinder;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.util.ViewSizeUtil;

public class BannerViewBinder extends ItemViewBinder<AdvertiseItem, BannerViewBinder.BannerVH> {

    private int screenWidth;
    private int imageHeight;

    private Context context;

    public BannerViewBinder(Context context) {
        this.context = context;
        screenWidth = ViewSizeUtil.getAppScreenWidth(context);
        // Height follows a 2.5 to 1 ratio. For example, a 1080-pixel-wide screen gives
        // round(432.0) = 432.
        imageHeight = Math.round(screenWidth / 2.5f);
    }

    @NonNull
    @Override
    public BannerVH onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_ball_king_banner, parent, false);
        return new BannerVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BannerVH holder, @NonNull AdvertiseItem item) {
        Glide.with(context).load(item.getFIMG()).asBitmap()
                .placeholder(R.drawable.shape_solid_gray)
                .error(R.drawable.shape_solid_gray)
                .override(screenWidth, imageHeight)
                .into(holder.imageView);
        holder.setItem(item);
        holder.itemView.setOnClickListener(holder);
    }

    static class BannerVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.image_view)
        ImageView imageView;
        private AdvertiseItem item;
        private Context context;

        public BannerVH(View itemView) {
            super(itemView);
            context = itemView.getContext();
            ButterKnife.bind(this, itemView);
        }

        public void setItem(AdvertiseItem item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            // Does nothing until an item has been bound.
            if (item != null) {
                Intent intent = MyWebViewActivity.newIntent(context, item.getFTITLE(), item.getFURL());
                // NEW_TASK lets startActivity work when the holder's context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }
}
