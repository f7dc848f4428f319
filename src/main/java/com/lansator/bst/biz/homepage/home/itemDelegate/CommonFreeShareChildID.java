/*
 * Renders a NewCommonShare entry with its icon, tag image, background image, title, subtitle tag,
 * summary and a red dot for new content. Binding fills the views and stores the entry in the
 * holder. A click then opens the entry's URL if it has one, and otherwise picks a screen from the
 * entry's type string.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.product.free.ProductFreeActivity;
import com.lansator.bst.biz.product.hot.HotProductActivity;
import com.lansator.bst.biz.share.ShareActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.NumberUtils;

import java.util.List;

/**
 * Keeps no constructor state, because the Glide context comes from the bound view itself.
 */
public class CommonFreeShareChildID extends AdapterDelegate<HomePageBean.NewCommonShare, CommonFreeShareChildID.CommonShareChildVH> {

    @Override
    public CommonShareChildVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        View itemView = inflater.inflate(R.layout.item_home_page_free_product_child, parent, false);
        return new CommonShareChildVH(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, HomePageBean.NewCommonShare share, RecyclerView.Adapter adapter, CommonShareChildVH holder, int position) {
        // The icon and tag image go through the app's ImageLoader, while the background uses Glide
        // directly with its own cache setting.
        ImageLoader.getInstance().display(share.getIcon(), holder.logoIv);
        ImageLoader.getInstance().display(share.getTagImg(), holder.tagImgIv);
        // DiskCacheStrategy.SOURCE keeps the downloaded original on disk, and the gray shape shows
        // while loading and on failure.
        Glide.with(holder.bgImgIv.getContext()).load(share.getBgImg())
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .error(R.drawable.shape_solid_gray)
                .placeholder(R.drawable.shape_solid_gray)
                .into(holder.bgImgIv);

        holder.titleTv.setText(share.getTitle());
        holder.tagTv.setText(share.getSubTitle());
        holder.summaryTv.setText(share.getSummary());
        // newCount is parsed as a number, and the dot shows only above zero.
        holder.redDotView.setVisibility(NumberUtils.toDouble(share.getNewCount()) > 0 ? View.VISIBLE : View.GONE);//显示红点
        holder.setShare(share);

        holder.itemView.setOnClickListener(holder);
    }

    @Override
    public boolean isForViewType(@NonNull Object t) {
        // Any NewCommonShare matches, with no check on its type field.
        return t instanceof HomePageBean.NewCommonShare;
    }

    static class CommonShareChildVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.logo_iv)
        ImageView logoIv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.summary_tv)
        TextView summaryTv;
        @BindView(R.id.red_dot_view)
        View redDotView;
        @BindView(R.id.tag_tv)
        TextView tagTv;
        @BindView(R.id.tag_img_iv)
        ImageView tagImgIv;
        @BindView(R.id.bg_image_iv)
        ImageView bgImgIv;
        /**
         * Set on each bind and read by onClick to choose the destination.
         */
        private HomePageBean.NewCommonShare share;

        public CommonShareChildVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setShare(HomePageBean.NewCommonShare share) {
            this.share = share;
        }

        @Override
        public void onClick(View v) {
            // A click before binding does nothing.
            if (this.share == null) return;
            Context context = v.getContext();
            // A non-empty URL takes priority over the type: the entry opens through
            // IntentUtils.openUrl, no switch case runs, and no statistics event is logged.
            if (!TextUtils.isEmpty(share.getUrl())) {
                IntentUtils.openUrl(v.getContext(), share.getUrl());
                return;
            }
            // The type is compared as a string: "3" starts ProductFreeActivity, "2" starts
            // HotProductActivity and "1" starts ShareActivity. Other strings open nothing.
            switch (share.getType()) {
                case "3":
                    Intent intent = new Intent(context, ProductFreeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    // Cases "3" and "2" both log event "10117" and differ only in the description
                    // text, while case "1" logs nothing.
                    StatisticsManager.logEvent(context, "10117", "首页-热点-免费专区");
                    break;
                case "2":
                    intent = new Intent(context, HotProductActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    StatisticsManager.logEvent(context, "10117", "首页-热点-爆品攻略");
                    break;
                case "1":
                    // The login check applies only when the context is an Activity, and the share
                    // screen opens only if checkLoginOrRedirect returns true. A non-Activity
                    // context skips the check and opens the screen directly.
                    if (context instanceof Activity && !AppHelper.checkLoginOrRedirect((Activity) context))
                        break;
                    // intent is the variable declared in case "3": all cases of a Java switch
                    // share one scope, so later cases reuse it by assignment.
                    intent = new Intent(context, ShareActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    break;
            }
        }
    }
}
