/*
 * Shows each UserWelfareRecommendItem as a title with an image loaded through Glide, and opens the
 * item's URL when the image is tapped. Binding sets the text, starts the image load and stores the
 * item in the holder, whose click handler reads it back.
 */
package com.lansator.bst.biz.homepage.home.welfare;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.home.user.welfare.UserWelfareRecommendItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.image.RoundedCornerTransform;
import com.lansator.sportsapp.util.IntentUtils;

import java.util.List;

/**
 * 推广模块的代理
 */

public class UserWelfareRecommendDelegate extends AdapterDelegate<UserWelfareRecommendItem, UserWelfareRecommendDelegate.UserWelfareRecommendHolder> {

    @NonNull
    @Override
    public UserWelfareRecommendHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutId) {
        View itemView = inflater.inflate(R.layout.item_user_welfare_recommend_list, parent, false);
        return new UserWelfareRecommendHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull List<?> items, @NonNull UserWelfareRecommendItem bean, RecyclerView.Adapter adapter, @NonNull UserWelfareRecommendHolder holder, int position) {
        // 数据的绑定
        holder.titleTv.setText(bean.getTitle());

        // CenterCrop runs before RoundedCornerTransform, so the corners are rounded on the already
        // cropped bitmap. The gray shape shows while loading and when loading fails, and
        // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk.
        Context context = holder.itemView.getContext();
        // 设置推荐图片
        Glide.with(context)
                .load(bean.getImg())
                .transform(new BitmapTransformation[]{new CenterCrop(context), new RoundedCornerTransform(context, 4)})
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .error(R.drawable.shape_solid_gray)
                .placeholder(R.drawable.shape_solid_gray)
                .crossFade()
                .into(holder.imageIv);

        // 填充数据
        holder.item = bean;
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        return items instanceof UserWelfareRecommendItem;
    }

    static class UserWelfareRecommendHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView titleTv;
        private ImageView imageIv;
        private UserWelfareRecommendItem item;

        public UserWelfareRecommendHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.title_tv);
            imageIv = itemView.findViewById(R.id.img_iv);
            // Only the image is clickable; the title does not respond to taps.
            imageIv.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // item is null until the first bind, so a tap before that does nothing. After that,
            // the URL of the last bound item is opened through IntentUtils.
            if (item != null) {
                // 推广事件的点击的处理
                IntentUtils.openUrl(view.getContext(), item.getUrl());
            }
        }
    }
}
