/*
 * Shows a live-match card with the match time, home and away team names and icons, a cover image
 * and a fixed live badge, and opens DKLiveActivity on tap. Team icons go through the loader from
 * ImageLoaderHolder, while the cover goes through Glide with the binder's context. The holder
 * keeps the bound bean; its onClick parses the bean's id, starts the live screen, and then records
 * the bean's statistics through HomePageDataStore.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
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
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.multiType.ItemViewBinder;
import com.lansator.sportsapp.biz.dklivechatpage.DKLiveActivity;
import com.lansator.sportsapp.biz.homepage.data.HomePageDataStore;
import com.lansator.sportsapp.biz.image.ImageLoaderHolder;
import com.lansator.sportsapp.biz.image.ImageRequest;
import com.lansator.sportsapp.model.home.HomePageData;
import com.lansator.sportsapp.util.NumberUtils;

public class SmartLiveViewBinder extends ItemViewBinder<HomePageData.SmartLiveBean,SmartLiveViewBinder.SmartLiveVH> {
    /**
     * Context passed to Glide.with for the cover load.
     */
    private Context context;

    public SmartLiveViewBinder(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public SmartLiveViewBinder.SmartLiveVH onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_home_intelligent_live, parent, false);
        return new SmartLiveViewBinder.SmartLiveVH(root);
    }

    @Override
    public void onBindViewHolder(@NonNull SmartLiveViewBinder.SmartLiveVH holder,
                                  @NonNull HomePageData.SmartLiveBean item) {
        holder.matchTimeTv.setText(item.getMatchtime());
        holder.hTeamTv.setText(item.getHteam());
        holder.aTeamTv.setText(item.getAteam());

        // The cover fills the card.
        holder.coverIcon.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        // Team icons go through loadCover, which uses the shared ImageLoaderHolder loader with a
        // circular placeholder.
        loadCover(item.getHteamImg(),holder.hTeamIv);
        loadCover(item.getAteamImg(),holder.aTeamIv);

        // A show type equal to the string 1 picks the big cover; any other value, including null,
        // picks the small one.
        String cover = "1".equals(item.getShowType()) ? item.getBigCover() : item.getSmallCover();
        // The default image shows while the cover loads and if the load fails.
        Glide.with(context)
                .load(cover)
                .asBitmap()
                .placeholder(R.drawable.imgdefault)
                .error(R.drawable.imgdefault)
                .into(holder.coverIcon);

        holder.itemView.setOnClickListener(holder);
        holder.setBean(item);
    }

    /**
     * Builds an ImageRequest with the URL, a circular placeholder and the target view, then hands
     * it to the loader from ImageLoaderHolder.
     */
    private void loadCover(String url,ImageView target){
        ImageLoaderHolder.getLoader().load(new ImageRequest.Builder()
                .setUrl(url)
                .setPlaceholder(R.drawable.circular)
                .setTarget(target)
                .build());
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

        private HomePageData.SmartLiveBean bean;

        public SmartLiveVH(View root) {
            super(root);
            ButterKnife.bind(this, root);
            // The live badge is set once, when the holder is created, since it does not change
            // with the bound item.
            liveResultIv.setBackgroundResource(R.drawable.index_icon_znzb);
        }

        public void setBean(HomePageData.SmartLiveBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            // Ignores taps that arrive before the first bind.
            if (bean == null) return;
            // The id string is converted with NumberUtils.parseInt, and the result is passed to
            // DKLiveActivity.createIntent together with true.
            Intent intent = DKLiveActivity.createIntent(v.getContext(), NumberUtils.parseInt(bean.getId()),true);
            // NEW_TASK allows starting the activity from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            v.getContext().startActivity(intent);

            // The visit is recorded after the startActivity call.
            HomePageDataStore.getInstance().save(v.getContext(), bean.getStatisticsType(), bean.getStatisticsDesc());
        }
    }
}
