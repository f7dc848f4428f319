/*
 * Shows one live chat room in the home page list. onBindViewHolder fills in the red-packet
 * markers, match time, both teams with their goals and icons, a cover picked by show type, the
 * expert logo and up to two live-function slots. It then stores the item in the holder. Glide
 * loads the images, most of them through loadImage with a gray placeholder. A tap on the row
 * parses the room id, starts DKLiveActivity for it in a new task and records the item's statistics
 * in HomePageDataStore.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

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
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.multiType.ItemViewBinder;
import com.lansator.sportsapp.biz.dklivechatpage.DKLiveActivity;
import com.lansator.sportsapp.biz.homepage.data.HomePageDataStore;
import com.lansator.sportsapp.model.home.HomePageData;
import com.lansator.sportsapp.util.NumberUtils;

import java.util.List;

public class LiveChildViewBinder extends ItemViewBinder<HomePageData.ChatRoomsBean, LiveChildViewBinder.LiveChildVH> {

    private Context context;

    public LiveChildViewBinder(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public LiveChildVH onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View v = inflater.inflate(R.layout.item_home_page_live_chat_room, parent, false);
        return new LiveChildVH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull LiveChildVH holder, @NonNull HomePageData.ChatRoomsBean item) {


        // One flag drives both red-packet images; INVISIBLE keeps their space, so the row layout
        // stays fixed.
        holder.grabRedPackageIv.setVisibility(item.getHasRed() ? View.VISIBLE : View.INVISIBLE);
        holder.ballGrabRedPackageIv.setVisibility(item.getHasRed() ? View.VISIBLE : View.INVISIBLE);

        holder.dateTv.setText(item.getMatchtime());
        // The name and goals are separated by two spaces; for example, "Home" and "2" give "Home
        // 2".
        holder.hTeamTv.setText(String.format("%s  %s", item.getHteam(), item.getHteamGoals()));
        holder.aTeamTv.setText(String.format("%s  %s", item.getAteam(), item.getAteamGoals()));

        // An empty or null icon URL hides the team icon and skips the load. The same flag variable
        // is reused for the away team below.
        boolean visible = !TextUtils.isEmpty(item.getHteamImg());

        holder.hTeamIv.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);

        if (visible) {
            loadImage(holder.hTeamIv, item.getHteamImg());
        }

        visible = !TextUtils.isEmpty(item.getAteamImg());

        holder.aTeamIv.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);

        if (visible) {
            loadImage(holder.aTeamIv, item.getAteamImg());
        }

        // Show type "1" picks the big cover; any other value, null included, picks the small one.
        String coverUrl = "1".equals(item.getShowType()) ? item.getBigCover() : item.getSmallCover();

        loadImage(holder.coverIcon, coverUrl);

        // Loaded with no placeholder or error drawable, unlike the images that go through
        // loadImage.
        Glide.with(context).load(item.getExpertImg()).asBitmap().into(holder.expertLogoIv);


        List<HomePageData.LiveFunction> liveFunctions = item.getLiveFunction();

        // A null or empty list hides both slots in the else branch.
        if (liveFunctions != null && !liveFunctions.isEmpty()) {
            // With one function, slot 2 is hidden here and slot 1 is filled below. With two or
            // more, both slots are made visible, and the index checks skip entries past the
            // second.
            if (liveFunctions.size() == 1) {
                holder.liveFunLl2.setVisibility(View.GONE);
            }

            // only the first two functions are shown
            int index = 0;
            for (HomePageData.LiveFunction liveFunction : liveFunctions) {
                if (index == 0) {
                    holder.liveFunLl1.setVisibility(View.VISIBLE);

                    holder.liveFunTv1.setText(liveFunction.getText());
                    holder.liveFunIv1.setImageResource(liveFunction.getResId());
                } else if (index == 1) {
                    holder.liveFunLl2.setVisibility(View.VISIBLE);

                    holder.liveFunTv2.setText(liveFunction.getText());
                    holder.liveFunIv2.setImageResource(liveFunction.getResId());
                }

                index++;
            }
        } else {
            holder.liveFunLl1.setVisibility(View.GONE);
            holder.liveFunLl2.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(holder);
        holder.setBean(item);
    }

    /**
     * Uses the image view's own context rather than the binder's context field. The gray shape
     * serves as both the placeholder and the error image.
     */
    private void loadImage(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).asBitmap().placeholder(R.drawable.shape_solid_gray).error(R.drawable.shape_solid_gray).into(imageView);
    }

    static class LiveChildVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.cover_icon)
        RoundedImageView coverIcon;
        @BindView(R.id.grab_red_package_iv)
        ImageView grabRedPackageIv;
        @BindView(R.id.date_tv)
        TextView dateTv;
        @BindView(R.id.h_team_iv)
        CircularImageView hTeamIv;
        @BindView(R.id.h_team_tv)
        TextView hTeamTv;
        @BindView(R.id.a_team_iv)
        CircularImageView aTeamIv;
        @BindView(R.id.a_team_tv)
        TextView aTeamTv;
        @BindView(R.id.ball_grab_red_package_iv)
        ImageView ballGrabRedPackageIv;

        @BindView(R.id.animation_live_tv)
        TextView liveFunTv1;
        @BindView(R.id.dk_online_tv)
        TextView liveFunTv2;
        @BindView(R.id.expert_logo_iv)
        ImageView expertLogoIv;
        @BindView(R.id.animation_live_iv)
        ImageView liveFunIv1;
        @BindView(R.id.animation_live_ll)
        LinearLayout liveFunLl1;
        @BindView(R.id.dk_online_iv)
        ImageView liveFunIv2;
        @BindView(R.id.dk_online_ll)
        LinearLayout liveFunLl2;

        /**
         * Item from the latest bind; it stays null until the first bind, and in that case onClick
         * does nothing.
         */
        private HomePageData.ChatRoomsBean bean;

        public LiveChildVH(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        public void setBean(HomePageData.ChatRoomsBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            if (bean != null) {

                // The id string is parsed as a double and truncated to a long; for example, "1024"
                // gives 1024 and "12.9" gives 12.
                long id = (long) NumberUtils.parseDouble(bean.getId());

                Intent intent = DKLiveActivity.createIntent(v.getContext(), id);

                // Lets startActivity succeed when the view's context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                v.getContext().startActivity(intent);

                HomePageDataStore.getInstance().save(v.getContext(), bean.getStatisticsType(), bean.getStatisticsDesc());
            }
        }
    }
}
