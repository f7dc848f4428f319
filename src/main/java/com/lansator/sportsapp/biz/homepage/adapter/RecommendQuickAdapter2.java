/*
 * Shows quick entry groups as image tiles, two across the screen, with a badge for groups that
 * have new items, and passes the tapped group to a listener. Each holder sets its own height on
 * creation from half the screen width and a fixed 376:216 ratio. Binding loads the icon through
 * Glide, shows or hides the badge from the new count, and tags the row with its group. One shared
 * click listener reads that tag back.
 */
package com.lansator.sportsapp.biz.homepage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.ab.util.AbViewUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.recommend.HomeRecommendInfo;
import com.lansator.sportsapp.util.ViewSizeUtil;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * Package: com.lansator.sportsapp.biz.homepage.adapter
 * ClassName: RecommendQuickAdapter2
 * Description: 首页推荐快速入口适配器（新版）
 */
public class RecommendQuickAdapter2 extends RecyclerView.Adapter<RecommendQuickAdapter2.QuickHolder> {

    private List<HomeRecommendInfo.GroupListEntity> data;
    private Context context;
    private OnQuickItemClickListener listener;
    /**
     * Width and height of the tile aspect ratio; only their ratio is used, height = width * 216 /
     * 376.
     */
    private static final int RATIO_WIDTH = 376;
    private static final int RATIO_HEIGHT = 216;

    public RecommendQuickAdapter2(Context context, List<HomeRecommendInfo.GroupListEntity> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnQuickItemClickListener(OnQuickItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public QuickHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_recommend_quick2, parent, false);
        return new QuickHolder(view);
    }

    @Override
    public void onBindViewHolder(QuickHolder holder, int position) {
        HomeRecommendInfo.GroupListEntity entity = data.get(position);

        // Glide caches the downloaded source data on disk, center-crops it into the tile, fades it
        // in, and shows imgdefault both while loading and if loading fails.
        Glide.with(context)
                .load(entity.getIcon())
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .centerCrop()
                .crossFade()
                .placeholder(R.drawable.imgdefault)
                .error(R.drawable.imgdefault)
                .into(holder.imgIv);

        // The badge is shown only for a positive count; the GONE branch is needed because a
        // recycled holder may still show the badge from an earlier group.
        if (entity.getNewCount() > 0) {
            holder.newLayout.setVisibility(View.VISIBLE);
            holder.newTv.setText(entity.getNewCountStr());
        } else {
            holder.newLayout.setVisibility(View.GONE);
        }
        // Stores the group for itemClickListener to read back on a tap.
        holder.itemView.setTag(entity);
        holder.itemView.setOnClickListener(itemClickListener);
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Taps on a row whose tag is missing or of another type are ignored; so are taps
            // before a listener is set.
            if (v.getTag() == null || !(v.getTag() instanceof HomeRecommendInfo.GroupListEntity))
                return;
            HomeRecommendInfo.GroupListEntity entity = (HomeRecommendInfo.GroupListEntity) v
                    .getTag();
            if (listener != null) {
                listener.onQuickItemClick(entity);
            }
        }
    };

    /**
     * Fields are filled by ButterKnife.bind through the QuickHolder view binding class.
     */
    static class QuickHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_recommend_quick_img_iv)
        ImageView imgIv;
        @BindView(R.id.home_recommend_quick_new_iv)
        GifImageView newIv;
        @BindView(R.id.home_recommend_quick_new_tv)
        TextView newTv;
        @BindView(R.id.home_recommend_quick_new_layout)
        LinearLayout newLayout;

        public QuickHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // 两个并排显示，高度按 376:216 的比例计算
            Context context = itemView.getContext();
            // Example: with a screen width of 1081 px and the 0.5 dp gap converting to 1 px, width
            // becomes 1080, then 540, and height is 540 * 216 / 376 = 310 after integer division.
            int width = ViewSizeUtil.getAppScreenWidth(context);
            width -= AbViewUtil.dip2px(context, 0.5f);
            width /= 2;
            // Multiplying before dividing keeps integer precision; dividing first would give 540 *
            // 0 = 0.
            int height = width * RATIO_HEIGHT / RATIO_WIDTH;
            // The params are not null because onCreateViewHolder inflates with the parent, which
            // gives the root layout params; only the height is changed.
            ViewGroup.LayoutParams lpv = itemView.getLayoutParams();
            lpv.height = height;
            itemView.setLayoutParams(lpv);
        }
    }

    /**
     * 快速入口点击回掉
     */
    public interface OnQuickItemClickListener {
        void onQuickItemClick(HomeRecommendInfo.GroupListEntity group);
    }
}
