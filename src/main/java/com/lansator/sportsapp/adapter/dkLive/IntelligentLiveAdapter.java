/*
 * Shows a mixed list of live-room match cards and spacer rows, picking the row kind from each
 * item's class. A match card shows the time, team names and logos, a cover image sized to a fixed
 * ratio of the screen width, and a status badge. Tapping a card opens DKLiveActivity for that room
 * through the owning fragment. The adapter registers itself as its own item click listener, so
 * binding and clicks both read items through getItem.
 */
package com.lansator.sportsapp.adapter.dkLive;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.sportsapp.biz.image.ImageRequest;
import com.lansator.sportsapp.biz.image.ImageLoaderHolder;
import com.lansator.sportsapp.biz.dklivechatpage.DKLiveActivity;

import com.bumptech.glide.Glide;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.model.dklive.LiveChatRoomAuto;
import com.lansator.sportsapp.simplelistener.EmptyVH;
import com.lansator.sportsapp.simplelistener.SpaceVH;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.ViewSizeUtil;

public class IntelligentLiveAdapter extends SimpleRecyclerAdapter<RecyclerView.ViewHolder, Object> implements SimpleRecyclerAdapter.ItemClickListener<RecyclerView.ViewHolder, Object> {
    private static final int TYPE_MATCH = 1;
    private static final int TYPE_SPACE = 2;

    private int coverHeight;

    /**
     * Kept so the live activity is started from the fragment.
     */
    private Fragment fragment;

    public IntelligentLiveAdapter(Fragment fragment) {
        super(fragment.getContext());
        this.fragment = fragment;
        setOnItemClickListener(this);

        // Cover height is the screen width minus 24dp, divided by 5.4615383 and rounded. For
        // example, a 1080px screen at density 3 gives 1080 - 72 = 1008, and 1008 / 5.4615383 ≈
        // 184.6, so the height is 185px.
        coverHeight = Math.round(Math.round(ViewSizeUtil.getAppScreenWidth(getContext()) - ViewSizeUtil.dipToPx(getContext(), 24.0F)) / 5.4615383F);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, View.OnClickListener listener) {
        if (holder == null) {
            return;
        }
        if (holder.getAdapterPosition() == -1) {
            return;
        }
        Object obj = getItem(position);
        if (obj == null) {
            return;
        }

        // Spacer and empty rows take no data, so only a match holder paired with a DataBean is
        // filled.
        if (holder instanceof IntelligentVH && obj instanceof LiveChatRoomAuto.DataBean) {
            IntelligentVH vh = (IntelligentVH) holder;
            LiveChatRoomAuto.DataBean data = (LiveChatRoomAuto.DataBean) obj;

            vh.matchTimeTv.setText(data.getMatchtime());
            vh.hTeamTv.setText(data.getHteam());
            vh.aTeamTv.setText(data.getAteam());
            // The height is written into the view's existing layout params before the cover image
            // is loaded.
            vh.coverIcon.getLayoutParams().height = coverHeight;
            loadTeamLogo(data.getHteamImg(), vh.hTeamIv);
            loadTeamLogo(data.getAteamImg(), vh.aTeamIv);

            // showType "1" selects the big cover and any other value the small one; both the
            // placeholder and the error image are imgdefault.
            String img = "1".equals(data.getShowType()) ? data.getBigCover() : data.getSmallCover();
            Glide.with(getContext()).load(img).asBitmap().placeholder(R.drawable.imgdefault).error(R.drawable.imgdefault).into(vh.coverIcon);

            updateLiveResult(vh, data);
        }
    }

    @Override
    public int getItemViewType(int position) {
        Object obj = getItem(position);
        if (obj == null) {
            // Null items and items of any other class map to -1, which the default branch of
            // onCreateViewHolder turns into an EmptyVH.
            return -1;
        }
        if (obj instanceof LiveChatRoomAuto.DataBean) {
            return TYPE_MATCH;
        } else if (obj instanceof LiveChatRoomAuto.Space) {
            return TYPE_SPACE;
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_MATCH:
                View view = inflater.inflate(R.layout.item_intelligent_live, parent, false);
                return new IntelligentVH(view);
            case TYPE_SPACE:
                return new SpaceVH(getContext());
            default:
                return new EmptyVH(getContext());
        }
    }

    private void updateLiveResult(IntelligentVH vh, LiveChatRoomAuto.DataBean data) {
        int type = NumberUtils.toInt(data.getType());
        int liveStatus = NumberUtils.toInt(data.getLiveStatus());
        // The badge shows when type is 6 or liveStatus is 1 and is hidden otherwise. For example,
        // type 6 with liveStatus 0 shows mix_icon_drzb, while liveStatus 1 shows mix_icon_zbz
        // whatever the type.
        if (type == 6 || liveStatus == 1) {
            vh.liveResultIv.setVisibility(View.VISIBLE);
        } else {
            vh.liveResultIv.setVisibility(View.GONE);
            return;
        }

        if (liveStatus == 1) {
            //直播中
            vh.liveResultIv.setBackgroundResource(R.drawable.mix_icon_zbz);
        } else {
            vh.liveResultIv.setBackgroundResource(R.drawable.mix_icon_drzb);
        }
    }

    private void loadTeamLogo(String url, ImageView imageView) {
        // Team logos go through the app's ImageLoaderHolder loader with the circular placeholder,
        // while the cover uses Glide directly.
        ImageLoaderHolder.getLoader().load(new ImageRequest.Builder().setUrl(url).setPlaceholder(R.drawable.circular).setTarget(imageView).build());
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, SimpleRecyclerAdapter<RecyclerView.ViewHolder, Object> adapter) {
        if (holder == null) {
            return;
        }
        if (holder.getAdapterPosition() == -1) {
            return;
        }
        Object obj = getItem(holder.getAdapterPosition());

        if (obj == null) {
            return;
        }

        // Taps on spacer and other items are ignored. For a match, the room id string is converted
        // with NumberUtils.parseInt before the intent is built.
        if (obj instanceof LiveChatRoomAuto.DataBean) {
            LiveChatRoomAuto.DataBean data = (LiveChatRoomAuto.DataBean) obj;
            Intent intent = DKLiveActivity.createIntent(getContext(), NumberUtils.parseInt(data.getId()), true);
            fragment.startActivity(intent);
        }
    }

    /**
     * Holder for a match card; ButterKnife fills its fields through the generated
     * IntelligentLiveAdapter$IntelligentVH_ViewBinding.
     */
    class IntelligentVH extends RecyclerView.ViewHolder {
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

        public IntelligentVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
