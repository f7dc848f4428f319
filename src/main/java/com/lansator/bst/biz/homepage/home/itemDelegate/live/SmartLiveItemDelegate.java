/*
 * Renders home-page chat-room beans whose type is "2" as cards, using the same AdapterDelegate
 * flow as LiveChatItemDelegate but with the item_home_intelligent_live layout. onBindViewHolder
 * shows the match time and team names, loads team icons through ImageLoaderHolder and the cover
 * through Glide with a default image. The holder keeps the bound bean, and a click opens
 * DKLiveActivity through the createIntent overload that takes true, then records a page code and
 * name in HomePageDataStore.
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
import com.lansator.sportsapp.biz.image.ImageLoaderHolder;
import com.lansator.sportsapp.biz.image.ImageRequest;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.NumberUtils;

import java.util.List;
import java.util.Locale;

public class SmartLiveItemDelegate extends AdapterDelegate<HomePageBean.ChatRoomsBean, SmartLiveItemDelegate.SmartLiveVH> {
    private Context context;

    public SmartLiveItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public SmartLiveVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_intelligent_live, parent, false);
        LogUtil.logMessage("TAG", "SmartLiveVH");
        return new SmartLiveVH(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, HomePageBean.ChatRoomsBean item, RecyclerView.Adapter adapter, SmartLiveVH vh, int position) {
        // Team names are shown alone, without goal counts.
        vh.matchTimeTv.setText(item.getMatchtime());
        vh.hTeamTv.setText(item.getHteam());
        vh.aTeamTv.setText(item.getAteam());
        // The cover fills the card.
        vh.coverIcon.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;

        //主队图片
        loadImage(item.getHteamImg(), vh.hTeamIv);
        //客队图片
        loadImage(item.getAteamImg(), vh.aTeamIv);

        // A showType of exactly "1" picks the big cover; any other value, null included, picks the
        // small one.
        String position2 = "1".equals(item.getShowType()) ? item.getBigCover() : item.getSmallCover();

        // Glide is tied to the context given to the constructor, and imgdefault serves as both
        // placeholder and error image, so the cover shows the default while loading and when a
        // load fails.
        Glide.with(context)
                .load(position2)
                .asBitmap()
                .placeholder(R.drawable.imgdefault).error(R.drawable.imgdefault)
                .into(vh.coverIcon);

        vh.itemView.setOnClickListener(vh);

        vh.setBean(item);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Only beans whose type equals "2" are claimed; a null type gives false.
        return item instanceof HomePageBean.ChatRoomsBean
                &&
                TextUtils.equals(String.valueOf(2), ((HomePageBean.ChatRoomsBean) item).getType());
    }

    private void loadImage(String url, ImageView iv) {
        // Team icons go through the app's ImageLoaderHolder with a circular placeholder, and the
        // URL is passed without an emptiness check.
        ImageLoaderHolder.getLoader().load(new ImageRequest.Builder().setUrl(url).setPlaceholder(R.drawable.circular).setTarget(iv).build());
    }

    public int getViewType() {
        return 1;
    }


    static class SmartLiveVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.cover_icon)
        RoundedImageView coverIcon;
        @BindView(R.id.match_time_tv)
        TextView matchTimeTv;
        @BindView(R.id.h_team_tv)
        TextView hTeamTv;
        @BindView(R.id.h_team_iv)
        CircularImageView hTeamIv;
        @BindView(R.id.a_team_iv)
        CircularImageView aTeamIv;
        @BindView(R.id.a_team_tv)
        TextView aTeamTv;
        @BindView(R.id.live_result_iv)
        ImageView liveResultIv;

        /**
         * Null until the first bind, and onClick returns early until then.
         */
        private HomePageBean.ChatRoomsBean bean;

        public SmartLiveVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The badge background is the same for every item, so it is set once here rather than
            // on each bind.
            liveResultIv.setBackgroundResource(R.drawable.index_icon_znzb);

        }

        public void setBean(HomePageBean.ChatRoomsBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            if (bean == null) {
                return;
            }

            long roomChatId = NumberUtils.parseInt(bean.getId());
            // This createIntent overload takes an extra true argument.
            Intent intent = DKLiveActivity.createIntent(v.getContext(), roomChatId, true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            v.getContext().startActivity(intent);

            // Same code format as the chat-room card: position 7 gives "600 7" and position 15
            // gives "60015".
            String pageCode = String.format(Locale.CHINESE, "%d00%2d", 6, getAdapterPosition());
            String pageName = String.format(Locale.CHINESE, "首页-智能直播-%d", getAdapterPosition());
            HomePageDataStore.getInstance().save(v.getContext(), pageCode, pageName);
        }
    }
}
