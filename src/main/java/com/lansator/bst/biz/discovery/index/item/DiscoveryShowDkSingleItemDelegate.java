/*
 * Renders a list entity whose show style is "1" as a full-width live card with a cover image, team
 * names and logos, a score or "VS", a visit count, up to two live-function badges, a hot marker
 * and an expandable summary. isForViewType picks the entity, onCreateViewHolder inflates the card
 * and the holder binds its views through ButterKnife, and onBindViewHolder fills every view and
 * stores the entity on the holder. A click on the card reads that stored entity to open
 * DKLiveActivity with its id. coverHeight is shared across binds: any bind with a known width and
 * height overwrites it, and later items without a size reuse that value.
 */
package com.lansator.bst.biz.discovery.index.item;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.discovery.DiscoveryShowDkListInfo;
import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;
import com.lansator.sportsapp.biz.dklivechatpage.DKLiveActivity;
import com.lansator.sportsapp.model.home.HomePageData;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.ViewSizeUtil;

import java.util.List;

/**
 * 单独一行显示的的DK实况显示 样式
 */
public class DiscoveryShowDkSingleItemDelegate extends AdapterDelegate<DiscoveryShowDkListInfo.ListEntity, DiscoveryShowDkSingleItemDelegate.LiveChildVH> {
    /**
     * Kept only for the Glide load of the expert avatar. The other images load through each
     * ImageView's own context.
     */
    private Context context;
    /**
     * Card width in pixels: the app screen width minus 24dp. The cover height is derived from it.
     */
    int itemWidth;
    /**
     * Fallback cover height. It starts at the 1.7692307 aspect of itemWidth and is replaced by the
     * last height computed from an item's own dimensions.
     */
    private int coverHeight;

    public DiscoveryShowDkSingleItemDelegate(Context context) {
        this.context = context;
        // For example, a 1080 px screen at density 3 gives 24dp = 72 px, so itemWidth = 1008.
        itemWidth = Math.round(ViewSizeUtil.getAppScreenWidth(context) - ViewSizeUtil.dipToPx(context, 24.0F));
        // With itemWidth 1008, 1008 / 1.7692307 ≈ 569.7, which rounds to 570 px.
        coverHeight = Math.round((itemWidth/ 1.7692307F));
    }


    @Override
    public LiveChildVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_dk_new_live_online, parent, false);
        return new LiveChildVH(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, DiscoveryShowDkListInfo.ListEntity item, RecyclerView.Adapter adapter, DiscoveryShowDkSingleItemDelegate.LiveChildVH holder, int position) {
        // The label icon is hidden on every bind, so no item shows it.
        holder.lableIv.setVisibility(View.GONE);

        int width = NumberUtils.toInt(item.getWidth());
        int height = NumberUtils.toInt(item.getHeight());
        // If either dimension is 0, the current coverHeight is used unchanged. That is the
        // constructor default, or the last value a sized item wrote.
        if (width == 0||height == 0) {
            holder.coverIcon.getLayoutParams().height = coverHeight;
        }else {
            // Example: width 1600 and height 900 give ratio ≈ 1.778, so 1008 / 1.778 rounds to
            // 567. That 567 is also stored in the field, so later items without a size get 567.
            float ratio = (width / (float) height);
            coverHeight = Math.round(itemWidth/ratio);
            holder.coverIcon.getLayoutParams().height = coverHeight;
        }

        // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift between
        // items with and without a red package.
        holder.ballGrabRedPackageIv.setVisibility(item.getHasRed() ? View.VISIBLE : View.INVISIBLE);
        holder.dateTv.setText(item.getMatchtime());
        holder.audienceTv.setText(item.getVisitCount());
        holder.TitleView.setText(item.getTitle());

        // A null or empty score shows "VS" in its place.
        holder.dk_live_vs_tv.setText(TextUtils.isEmpty(item.getScore()) ? "VS":item.getScore());
        holder.hTeamTv.setText(item.getHteam());
        holder.aTeamTv.setText(item.getAteam());

        // A logo view is loaded only when it has a URL. Otherwise it is made INVISIBLE, so a
        // recycled holder's previous logo cannot show while the space is still kept.
        boolean haveHImg = !TextUtils.isEmpty(item.getHteamImg());
        holder.hTeamIv.setVisibility(haveHImg? View.VISIBLE : View.INVISIBLE);
        if (haveHImg) {
            loadImage(holder.hTeamIv, item.getHteamImg());
        }

        boolean haveAImg = !TextUtils.isEmpty(item.getAteamImg());
        holder.aTeamIv.setVisibility(haveAImg? View.VISIBLE : View.INVISIBLE);
        if (haveAImg) {
            loadImage(holder.aTeamIv, item.getAteamImg());
        }

        // SHOW_TYPE_NORMAL uses the big cover. Any other show type uses the small cover.
        String coverUrl = DiscoveryShowDkListInfo.SHOW_TYPE_NORMAL.equals(item.getShowType()) ? item.getBigCover() : item.getSmallCover();
        loadImage(holder.coverIcon, coverUrl);

        //加载头像
        Glide.with(context)
                .load(item.getExpertImg())
                .asBitmap()
                .into(holder.expertLogoIv);

        // A null or empty list hides both badge rows. One entry hides the second row. The loop
        // then shows and fills the first one or two rows, and entries after the second match no
        // case and are ignored.
        List<HomePageData.LiveFunction> functionList = item.getLiveFunction();
        if (functionList == null || functionList.isEmpty()) {
            holder.liveFunLl1.setVisibility(View.GONE);
            holder.liveFunLl2.setVisibility(View.GONE);
        } else {
            // The explicit hide is needed because a recycled holder may still show a second row
            // from an earlier item. The loop only ever sets rows VISIBLE.
            if (functionList.size() == 1) {
                holder.liveFunLl2.setVisibility(View.GONE);
            }
            // pos is the index of the current function within the list, so case 0 is the first
            // entry and case 1 the second.
            int pos = 0;
            for (HomePageData.LiveFunction function : functionList) {
                switch (pos) {
                    case 0: {
                        holder.liveFunLl1.setVisibility(View.VISIBLE);
                        holder.liveFunTv1.setText(function.getText());
                        holder.liveFunIv1.setImageResource(function.getResId());
                    }
                    break;

                    case 1: {
                        holder.liveFunLl2.setVisibility(View.VISIBLE);
                        holder.liveFunTv2.setText(function.getText());
                        holder.liveFunIv2.setImageResource(function.getResId());
                    }
                    break;
                }
                pos++;
            }
        }

        // The hot marker shows only when focus is exactly the string "1".
        holder.is_hot_image.setVisibility("1".equals(item.getFocus()) ? View.VISIBLE : View.INVISIBLE);

        // The holder is its own click listener. It opens the entity that setItem stores at the end
        // of this bind.
        holder.itemView.setOnClickListener(holder);

        // The toggle appears only when there is a summary. The label is reset and the summary view
        // hidden on every bind, so a recycled holder never starts expanded.
        holder.info_tv_view.setVisibility(TextUtils.isEmpty(item.getSummary()) ? View.INVISIBLE : View.VISIBLE);
        holder.info_tv_view.setText("详情");
        holder.rich_text_tv.setVisibility(View.INVISIBLE);
        // This toggles the summary between expanded and collapsed. The state lives only in the
        // view, so each bind starts it collapsed.
        holder.info_tv_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The summary text is set only when expanding, and the listener captures this
                // bind's item, so the text always matches the item currently bound.
                if(holder.rich_text_tv.getVisibility() == View.INVISIBLE){
                    holder.rich_text_tv.setVisibility(View.VISIBLE);
                    holder.info_tv_view.setText("收起");
                    holder.rich_text_tv.setText(item.getSummary());
                }else {
                    holder.info_tv_view.setText("详情");
                    holder.rich_text_tv.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Replaces the entity from any earlier bind so that a click opens this item.
        holder.setItem(item);
    }

    /**
     * The entity must also have show style "1". Other ListEntity styles are not handled by this
     * delegate.
     */
    @Override
    public boolean isForViewType(@NonNull Object items) {
        return items instanceof DiscoveryShowDkListInfo.ListEntity
                && "1".equals(((DiscoveryShowDkListInfo.ListEntity) items).getShowStyle());
    }

    /**
     * The gray shape is both the placeholder while loading and the error image, so a slow or
     * failed load leaves a gray block instead of the recycled view's previous image.
     */
    private void loadImage(ImageView imageView, String url) {
        Glide.with(imageView.getContext())
                .load(url)
                .asBitmap()
                .placeholder(R.drawable.shape_solid_gray)//加载中
                .error(R.drawable.shape_solid_gray)//加载异常
                .into(imageView);
    }

    /**
     * Holder for one card. Its views come from ButterKnife, and item holds the entity of the
     * latest bind for click handling.
     */
    static class LiveChildVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R2.id.cover_icon)
        RoundedImageView coverIcon;
        @BindView(R2.id.grab_red_package_iv)
        ImageView grabRedPackageIv;
        @BindView(R2.id.date_tv)
        TextView dateTv;
        @BindView(R2.id.title_tv)
        TextView titleTv;
        @BindView(R2.id.audience_tv)
        TextView audienceTv;
        @BindView(R2.id.h_team_iv)
        CircularImageView hTeamIv;
        @BindView(R2.id.h_team_tv)
        TextView hTeamTv;
        @BindView(R2.id.a_team_iv)
        CircularImageView aTeamIv;
        @BindView(R2.id.a_team_tv)
        TextView aTeamTv;
        @BindView(R2.id.ball_grab_red_package_iv)
        ImageView ballGrabRedPackageIv;

        @BindView(R2.id.animation_live_tv)
        TextView liveFunTv1;
        @BindView(R2.id.dk_online_tv)
        TextView liveFunTv2;
        @BindView(R2.id.expert_logo_iv)
        ImageView expertLogoIv;
        @BindView(R2.id.animation_live_iv)
        ImageView liveFunIv1;
        @BindView(R2.id.animation_live_ll)
        LinearLayout liveFunLl1;
        @BindView(R2.id.dk_online_iv)
        ImageView liveFunIv2;
        @BindView(R2.id.dk_online_ll)
        LinearLayout liveFunLl2;

        @BindView(R2.id.lable_iv)
        ImageView lableIv;

        @BindView(R2.id.title_view)
        TextView TitleView;

        @BindView(R2.id.is_hot_image)
        ImageView is_hot_image;

        @BindView(R2.id.dk_live_vs_tv)
        TextView dk_live_vs_tv;

        @BindView(R2.id.info_tv_view)
        TextView info_tv_view;

        @BindView(R2.id.rich_text_tv)
        TextView rich_text_tv;

        /**
         * Null until the first bind, and onClick ignores clicks while it is null.
         */
        private DiscoveryShowDkListInfo.ListEntity item;

        public LiveChildVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The selector background gives the whole card its white/gray pressed state.
            itemView.setBackgroundResource(R.drawable.selector_solid_white_gray);
        }

        public void setItem(DiscoveryShowDkListInfo.ListEntity item) {
            this.item = item;
        }

        /**
         * Converts the entity's id to a long and opens DKLiveActivity. FLAG_ACTIVITY_NEW_TASK lets
         * the start work when the view's context is not an Activity.
         */
        @Override
        public void onClick(View view) {
            if (item != null) {
                // 跳转DK 详情
                long matchId = NumberUtils.toLong(item.getId());
                Intent intent = DKLiveActivity.createIntent(view.getContext(),matchId);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                view.getContext().startActivity(intent);
            }
        }
    }
}
