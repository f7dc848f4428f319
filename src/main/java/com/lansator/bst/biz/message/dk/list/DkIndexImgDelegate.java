/*
 * Renders the large-image style of index entry and hands taps to a shared ItemClickListener. The
 * adapter asks isForViewType which entries this delegate takes. onCreateViewHolder inflates the
 * row, and the holder sizes its image once when it is built. onBindViewHolder fills in the text,
 * up to two expert badges, a live-status strip and a video mark. Holders are recycled, so the
 * optional views are switched between visible and gone on each bind rather than left as the
 * previous entry set them.
 */
package com.lansator.bst.biz.message.dk.list;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.dkactvity.index.DkIndexListItem;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.utils.DensityUtil;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class DkIndexImgDelegate extends AdapterDelegate<DkIndexListItem, DkIndexImgDelegate.ImgHolder> {

    /**
     * Set by the fragment before binding, then copied into each holder on bind so that clicks can
     * reach it.
     */
    private ItemClickListener listener;

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ImgHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_dk_activity_index_img, viewGroup, false);
        return new ImgHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, DkIndexListItem data, RecyclerView.Adapter adapter, ImgHolder holder, int position) {
        ImageLoader.displayAdjustHeight(data.getImg(), holder.imgIv, R.drawable.shape_solid_gray);
        holder.nameTv.setText(data.getName());

        // Hidden when empty so that no blank line is left. The explicit VISIBLE in the other
        // branch is needed because a recycled holder may have been hidden earlier.
        if (TextUtils.isEmpty(data.getDesc())) {
            holder.descTv.setVisibility(View.GONE);
        } else {
            holder.descTv.setVisibility(View.VISIBLE);
            holder.descTv.setText(data.getDesc());
        }

        // Only the first two experts are shown, and any further entries are ignored. For example,
        // a list of three shows experts 0 and 1, while a list of one hides the second slot.
        List<DkIndexListItem.ExpertItem> experts = data.getExpert();
        if (experts.isEmpty()) {
            holder.expertListLl.setVisibility(View.GONE);
        } else {
            holder.expertListLl.setVisibility(View.VISIBLE);
            holder.expert1Ll.setVisibility(View.VISIBLE);
            DkIndexListItem.ExpertItem expertItem = experts.get(0);
            ImageLoader.displayCircle(expertItem.getImg(), holder.expert1Iv, R.drawable.bg_default_header_small);
            holder.expert1Tv.setText(expertItem.getName());
            if (experts.size() > 1) {
                holder.expert2Ll.setVisibility(View.VISIBLE);
                DkIndexListItem.ExpertItem expertItem2 = experts.get(1);
                ImageLoader.displayCircle(expertItem2.getImg(), holder.expert2Iv, R.drawable.bg_default_header_small);
                holder.expert2Tv.setText(expertItem2.getName());
            } else {
                holder.expert2Ll.setVisibility(View.GONE);
            }
        }

        // Only the chat type shows the status strip. Its live status then decides which parts of
        // the strip appear.
        if (TextUtils.equals(DkIndexListItem.TYPE_DK_CHAT, data.getType())) {
            holder.statusLl.setVisibility(View.VISIBLE);
            String status = data.getLiveStatus();
            switch (status) {
                // Not started: shows the start time with the fixed label and hides the animated
                // icon.
                case DkIndexListItem.LIVE_STATUS_BEFORE://未开始
                {
                    holder.statusLivingLl.setVisibility(View.VISIBLE);
                    holder.statusNameTv.setVisibility(View.VISIBLE);
                    holder.livingIconIv.setVisibility(View.GONE);
                    holder.statusLivingTv.setText(data.getStartTime());
                    holder.statusNameTv.setText("开播");
                }
                break;
                // Live: shows the animated icon with the in-progress text and hides the label.
                case DkIndexListItem.LIVE_STATUS_LIVING: {
                    holder.statusLivingLl.setVisibility(View.VISIBLE);
                    holder.statusNameTv.setVisibility(View.GONE);
                    holder.livingIconIv.setVisibility(View.VISIBLE);
                    holder.statusLivingTv.setText("进行中");
                }
                break;
                // Finished: hides the time row and shows only the fixed label.
                case DkIndexListItem.LIVE_STATUS_FINISH: {
                    holder.statusLivingLl.setVisibility(View.GONE);
                    holder.statusNameTv.setVisibility(View.VISIBLE);
                    holder.statusNameTv.setText("已结束");;
                }
                break;
                // Any other status value hides the whole strip.
                default: {
                    holder.statusLl.setVisibility(View.GONE);
                }
            }
        }else {
            holder.statusLl.setVisibility(View.GONE);
        }

        // The video mark follows the entry's flag on every bind.
        holder.videoIv.setVisibility(data.isHasVideo() ? View.VISIBLE : View.GONE);

        // Stored on the holder so that its click handler reports the entry bound most recently.
        // Each rebind overwrites both fields.
        holder.listener = listener;
        holder.item = data;
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        // Accepts only entries whose display type equals the image type constant.
        return (o instanceof DkIndexListItem) && TextUtils.equals(((DkIndexListItem) o).getDisplayType(), DkIndexListItem.DISPLAY_TYPE_IMG);
    }

    public static class ImgHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemClickListener listener;
        DkIndexListItem item;

        ImageView imgIv;
        TextView nameTv;
        TextView descTv;
        LinearLayout expertListLl;
        LinearLayout expert1Ll;
        TextView expert1Tv;
        CircleImageView expert1Iv;
        LinearLayout expert2Ll;
        TextView expert2Tv;
        CircleImageView expert2Iv;
        ImageView videoIv;
        LinearLayout statusLl;
        TextView statusLivingTv;
        LinearLayout statusLivingLl;
        TextView statusNameTv;
        GifImageView livingIconIv;

        /**
         * Aspect ratio of the image area, width to height.
         */
        private static final int RATIO_WIDTH = 710;
        private static final int RATIO_HEIGHT = 400;

        public ImgHolder(@NonNull View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            imgIv = itemView.findViewById(R.id.img_iv);
            nameTv = itemView.findViewById(R.id.name_tv);
            descTv = itemView.findViewById(R.id.desc_tv);
            expertListLl = itemView.findViewById(R.id.expert_list_ll);
            expert1Ll = itemView.findViewById(R.id.expert1_ll);
            expert1Tv = itemView.findViewById(R.id.expert1_tv);
            expert1Iv = itemView.findViewById(R.id.expert1_iv);
            expert2Ll = itemView.findViewById(R.id.expert2_ll);
            expert2Tv = itemView.findViewById(R.id.expert2_tv);
            expert2Iv = itemView.findViewById(R.id.expert2_iv);
            videoIv = itemView.findViewById(R.id.video_iv);
            statusLl = itemView.findViewById(R.id.status_ll);
            statusLivingTv = itemView.findViewById(R.id.status_living_tv);
            statusLivingLl = itemView.findViewById(R.id.status_living_ll);
            statusNameTv = itemView.findViewById(R.id.status_name_tv);
            livingIconIv = itemView.findViewById(R.id.living_icon_iv);

            ViewGroup.LayoutParams layoutParams = imgIv.getLayoutParams();
            // The image fills the screen width minus 32dp, and its height is scaled by 400/710.
            // For example, on a 1080px screen where 32dp converts to 96px, the width is 984 and
            // the height is 400 * 984 / 710 = 554 after integer division. Multiplying before
            // dividing stops the integer ratio from collapsing to zero.
            int targetWidth = DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 32.0F);
            layoutParams.height = RATIO_HEIGHT * targetWidth / RATIO_WIDTH;
            imgIv.setLayoutParams(layoutParams);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks made before the first bind are ignored, because neither field has been set
            // yet.
            if (listener != null && item != null) {
                listener.onItemClick(item);
            }
        }
    }


}
