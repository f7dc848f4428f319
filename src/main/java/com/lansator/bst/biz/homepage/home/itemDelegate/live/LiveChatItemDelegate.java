/*
 * Renders home-page chat-room beans whose type is "1" as cards in a RecyclerView, following the
 * AdapterDelegate contract. isForViewType picks the items, onCreateViewHolder inflates
 * item_home_page_live_chat_room into a LiveChildVH, and onBindViewHolder fills its views and
 * images through Glide. The holder keeps the last bound bean and is the card's click listener. A
 * click opens DKLiveActivity for the room id and records a page code and name in
 * HomePageDataStore.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.live;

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
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.dklivechatpage.DKLiveActivity;
import com.lansator.sportsapp.biz.homepage.data.HomePageDataStore;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.model.home.HomePageData;
import com.lansator.sportsapp.util.NumberUtils;

import java.util.List;
import java.util.Locale;

public class LiveChatItemDelegate extends AdapterDelegate<HomePageBean.ChatRoomsBean, LiveChatItemDelegate.LiveChildVH> {
    private Context context;

    public LiveChatItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public LiveChildVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_page_live_chat_room, parent, false);
        LogUtil.logMessage("TAG", "LiveChildVH");
        return new LiveChildVH(view);
    }


    @Override
    public void onBindViewHolder(List<?> items, HomePageBean.ChatRoomsBean item, RecyclerView.Adapter adapter, LiveChildVH vh, int position) {
        // Holders are recycled, so both red-packet icons are reset on every bind from the same
        // flag; INVISIBLE keeps their space so the card layout does not shift.
        vh.grabRedPackageIv.setVisibility(item.getHasRed() ? View.VISIBLE : View.INVISIBLE);
        vh.ballGrabRedPackageIv.setVisibility(item.getHasRed() ? View.VISIBLE : View.INVISIBLE);
        vh.dateTv.setText(item.getMatchtime());

        // Name and goals are joined by two spaces, for example a team "A" with goals "2" shows "A
        // 2".
        vh.hTeamTv.setText(String.format("%s  %s", item.getHteam(), item.getHteamGoals()));
        vh.aTeamTv.setText(String.format("%s  %s", item.getAteam(), item.getAteamGoals()));

        // TextUtils.isEmpty is true for null as well as "", so a missing URL hides the icon and
        // skips the load; visibility is set on every bind so a recycled icon does not stay shown.
        boolean isHTeamImg = !TextUtils.isEmpty(item.getHteamImg());
        vh.hTeamIv.setVisibility(isHTeamImg ? View.VISIBLE : View.INVISIBLE);
        if (isHTeamImg) {
            loadImage(vh.hTeamIv, item.getHteamImg());
        }
        boolean isATeamImg = !TextUtils.isEmpty(item.getAteamImg());

        vh.aTeamIv.setVisibility(isATeamImg ? View.VISIBLE : View.INVISIBLE);
        if (isATeamImg) {
            loadImage(vh.aTeamIv, item.getAteamImg());
        }

        // A showType of exactly "1" picks the big cover; any other value, null included, picks the
        // small cover.
        String position2 = "1".equals(item.getShowType()) ? item.getBigCover() : item.getSmallCover();

        loadImage(vh.coverIcon, position2);

        // Unlike the team icons, the expert logo is loaded without an emptiness check.
        loadImage(vh.expertLogoIv, item.getExpertImg());

        List<HomePageData.LiveFunction> liveFuns = item.getLiveFunction();


        // At most two live-function slots exist: a null or empty list hides both, and entries
        // after the second are ignored, so a list of three fills slots 1 and 2 from the first two
        // entries.
        if (liveFuns == null || liveFuns.isEmpty()) {
            vh.liveFunLl1.setVisibility(View.GONE);
            vh.liveFunLl2.setVisibility(View.GONE);
        } else {
            // With a single entry, slot 2 is hidden explicitly because a recycled holder may still
            // show it from an earlier item.
            if (liveFuns.size() == 1) {
                vh.liveFunLl2.setVisibility(View.GONE);
            }

            // pos counts entries; only 0 and 1 map to a slot.
            int pos = 0;

            for (HomePageData.LiveFunction liveFunction : liveFuns) {
                if (pos == 0) {
                    vh.liveFunLl1.setVisibility(View.VISIBLE);
                    vh.liveFunTv1.setText(liveFunction.getText());
                    vh.liveFunIv1.setImageResource(liveFunction.getResId());
                } else if (pos == 1) {
                    vh.liveFunLl2.setVisibility(View.VISIBLE);
                    vh.liveFunTv2.setText(liveFunction.getText());
                    vh.liveFunIv2.setImageResource(liveFunction.getResId());
                }
                pos++;
            }
        }

        // The holder handles the click itself, reading the bean stored just below, so the click
        // always uses the item bound last.
        vh.itemView.setOnClickListener(vh);

        vh.setBean(item);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // String.valueOf(1) is "1"; TextUtils.equals returns false for a null type, so such beans
        // are not claimed here.
        return item instanceof HomePageBean.ChatRoomsBean
                &&
                TextUtils.equals(String.valueOf(1), ((HomePageBean.ChatRoomsBean) item).getType());
    }

    private void loadImage(ImageView imageView, String url) {
        // Glide is tied to the image view's own context, and asBitmap decodes the image as a still
        // bitmap.
        Glide.with(imageView.getContext()).load(url).asBitmap().into(imageView);
    }

    public int getViewType() {
        return 1;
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
         * Stays null until the first bind; onClick ignores clicks until then.
         */
        private HomePageBean.ChatRoomsBean bean;

        public LiveChildVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);



        }

        public void setBean(HomePageBean.ChatRoomsBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            if (bean == null) {
                return;
            }

            // The id string is parsed by NumberUtils.parseInt and widened to long for
            // createIntent.
            long roomChatId = NumberUtils.parseInt(bean.getId());
            Intent intent = DKLiveActivity.createIntent(v.getContext(), roomChatId);
            // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when the view's context is
            // not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            v.getContext().startActivity(intent);

            // "%2d" pads the position to two characters with a space, so position 3 gives "600 3"
            // and position 12 gives "60012"; getAdapterPosition returns -1 when the holder has no
            // position, giving "600-1".
            String pageCode = String.format(Locale.CHINESE, "%d00%2d", 6, getAdapterPosition());
            // The page name ends with the same position, unpadded.
            String pageName = String.format(Locale.CHINESE, "首页-大咖聊-%d", getAdapterPosition());
            HomePageDataStore.getInstance().save(v.getContext(), pageCode, pageName);
        }
    }
}
