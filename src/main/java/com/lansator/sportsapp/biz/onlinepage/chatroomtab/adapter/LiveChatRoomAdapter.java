/*
 * Feeds a RecyclerView list of live chat rooms that mixes section titles, large vertical match
 * cards, narrower horizontal cover tiles and spacers. getItemViewType maps each item's class to
 * one of four type codes, using the itemViewType() layout for room beans. onCreateViewHolder
 * inflates the matching row, and bindItem fills it from the item at the holder's current adapter
 * position. Cover sizes and margins are worked out once from the screen width in the constructor
 * and reused on every bind. The adapter is its own item click listener, so a click on a room cover
 * opens DKLiveActivity for that room through the hosting fragment.
 */
package com.lansator.sportsapp.biz.onlinepage.chatroomtab.adapter;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.biz.dklivechatpage.DKLiveActivity;
import com.lansator.sportsapp.biz.image.ImageLoaderHolder;
import com.lansator.sportsapp.biz.image.ImageRequest;
import com.lansator.sportsapp.model.dklive.LiveChatRoom;
import com.lansator.sportsapp.simplelistener.EmptyVH;
import com.lansator.sportsapp.simplelistener.SpaceVH;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.ViewSizeUtil;

import java.util.List;

/**
 * Description：首页-》直播聊天室-》适配器
 */

public class LiveChatRoomAdapter extends SimpleRecyclerAdapter<RecyclerView.ViewHolder, Object>
        implements SimpleRecyclerAdapter.ItemClickListener<RecyclerView.ViewHolder, Object> {
    /**
     * Type codes returned by getItemViewType; -1 stands for a null or unrecognised item and ends
     * up as an EmptyVH.
     */
    private static final int TYPE_HORIZONTAL = 1;
    private static final int TYPE_TITLE = 2;
    private static final int TYPE_VERTICAL = 3;
    private static final int TYPE_SPACE = 4;

    /**
     * Hosting fragment, used for its context and to start the live activity on click.
     */
    private Fragment fragment;

    /**
     * Pixel sizes worked out once in the constructor and applied to recycled holders in bindItem.
     */
    private int coverHeight;
    private int imageWidth, imageHeight;
    private int largeMargin, smallMargin;

    /**
     * Example with a 1080 px wide screen and dipToPx giving 3 px per dp: coverHeight =
     * round(round(1080 - 72) / 3.169643) = round(318.02) = 318; imageWidth = round((1080 - 102) *
     * 0.5) = 489; imageHeight = round(489 / 1.5333) = round(318.9) = 319.
     */
    public LiveChatRoomAdapter(Fragment fragment) {
        super(fragment.getContext());
        this.fragment = fragment;
        // Clicks that the base adapter reports come back to onItemClick below.
        setOnItemClickListener(this);
        //垂直模式下封面高度
        coverHeight =
                Math.round (Math.round (ViewSizeUtil.getAppScreenWidth(getContext()) - ViewSizeUtil.dipToPx(getContext(), 24f)) / 3.169643f);
        //直播封面的宽度
        imageWidth =
                Math.round ((ViewSizeUtil.getAppScreenWidth(getContext()) - ViewSizeUtil.dipToPx(getContext(), 34f))
                        * 0.5f);
        //直播封面的高度
        imageHeight = Math.round (imageWidth / 1.533333333333f);

        // These are the two left margins the horizontal tiles alternate between: 12 dp and 5 dp,
        // which is 36 px and 15 px at 3 px per dp.
        largeMargin = Math.round(ViewSizeUtil.dipToPx(getContext(), 12f));
        smallMargin = Math.round(ViewSizeUtil.dipToPx(getContext(), 5f));
    }


    /**
     * Binds by the holder's live adapter position, not the position argument. It does nothing for
     * a null holder or for one with no position (-1), such as a row that is pending removal.
     */
    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, View.OnClickListener clickListener) {
        if (null == holder) return;
        int adapterPosition = holder.getAdapterPosition();
        if (adapterPosition == -1) return;

        Object item = getItem(adapterPosition);

        if (holder instanceof VerticalTypeVH) {//viewType为3
            VerticalTypeVH vh = (VerticalTypeVH) holder;
            // Both cover views get the fixed coverHeight on every bind, whatever the item, so
            // recycled cards keep the computed size.
            vh.coverIcon.getLayoutParams().height = coverHeight;
            vh.coverLl.getLayoutParams().height = coverHeight;
            if (item instanceof LiveChatRoom.DataBean.ListBean) {
                LiveChatRoom.DataBean.ListBean bean = (LiveChatRoom.DataBean.ListBean) item;
                // INVISIBLE rather than GONE keeps the space of the red-packet icons, so the card
                // layout does not shift between rooms with and without one.
                vh.grabRedPackageIv.setVisibility(bean.getHasRed() ? View.VISIBLE : View.INVISIBLE);
                vh.ballGrabRedPackageIv.setVisibility(bean.getHasRed() ? View.VISIBLE : View.INVISIBLE);
                vh.dateTv.setText(bean.getMatchtime());
                vh.hTeamTv.setText(String.format("%s  %s", bean.getHteam(), bean.getHteamGoals()));
                vh.aTeamTv.setText(String.format("%s  %s", bean.getAteam(), bean.getAteamGoals()));
                // An empty or null team image URL hides the icon and skips loading, which leaves
                // any earlier image in the hidden view.
                boolean hTeamImgShow = !TextUtils.isEmpty(bean.getHteamImg());
                vh.hTeamIv.setVisibility(hTeamImgShow ? View.VISIBLE : View.INVISIBLE);
                if (hTeamImgShow) {
                    loadImage(bean.getHteamImg(), vh.hTeamIv);
                }
                boolean aTeamImgShow = !TextUtils.isEmpty(bean.getAteamImg());
                vh.aTeamIv.setVisibility(aTeamImgShow ? View.VISIBLE : View.INVISIBLE);
                if (aTeamImgShow) {
                    loadImage(bean.getAteamImg(), vh.aTeamIv);
                }
                // Show type "1" picks the big cover, and any other value, null included, picks the
                // small one; comparing from the literal avoids dereferencing a null show type.
                String coverUrl = "1".equals(bean.getShowType()) ? bean.getBigCover() :
                        bean.getSmallCover();
                Glide.with(getContext())
                        .load(coverUrl)
                        .centerCrop()
                        .into(vh.coverIcon);

                Glide.with(getContext())
                        .load(bean.getExpertImg())
                        .centerCrop()
                        .into(vh.expertLogoIv);

                // Up to two live functions fill slot 1 and slot 2 in list order; entries past the
                // second are counted but ignored.
                List<LiveChatRoom.LiveFunction> liveFunction = bean.getLiveFunction();
                if (null != liveFunction && !liveFunction.isEmpty()) {
                    // A single function hides slot 2 explicitly, because a recycled card may still
                    // show it from an earlier room.
                    if (liveFunction.size() == 1) {
                        vh.liveFunLl2.setVisibility(View.GONE);
                    }
                    int funcIndex = 0;
                    for (LiveChatRoom.LiveFunction func : liveFunction) {
                        if (funcIndex == 0) {
                            vh.liveFunLl1.setVisibility(View.VISIBLE);
                            vh.liveFunTv1.setText(func.getText());
                            vh.liveFunIv1.setImageResource(func.getResId());
                        } else if (funcIndex == 1) {
                            vh.liveFunLl2.setVisibility(View.VISIBLE);
                            vh.liveFunTv2.setText(func.getText());
                            vh.liveFunIv2.setImageResource(func.getResId());
                        }
                        funcIndex++;
                    }
                } else {
                    // A null or empty list hides both slots.
                    vh.liveFunLl1.setVisibility(View.GONE);
                    vh.liveFunLl2.setVisibility(View.GONE);
                }
            }

        } else if (holder instanceof VerticalTitleTypeVH) {//viewType为2
            VerticalTitleTypeVH vh = (VerticalTitleTypeVH) holder;
            if (item instanceof LiveChatRoom.Title) {
                LiveChatRoom.Title title = (LiveChatRoom.Title) item;
                vh.nameTv.setText(title.getName());
                // Title logos go through the shared loader with the circular placeholder.
                loadImage(title.getIcon(), vh.logoIv);
            }
        } else if (holder instanceof HorizontalTypeVH) {//viewType为1
            HorizontalTypeVH vh = (HorizontalTypeVH) holder;
            // Only horizontal tiles attach the base adapter's click listener here, on image1, and
            // onItemClick then handles it by id.
            vh.image1.setOnClickListener(clickListener);
            vh.image1.getLayoutParams().height = imageHeight;
            vh.image1.getLayoutParams().width = imageWidth;
            if (item instanceof LiveChatRoom.DataBean.ListBean) {
                LiveChatRoom.DataBean.ListBean bean = (LiveChatRoom.DataBean.ListBean) item;
                // Tiles alternate margins by the bean's odd flag: odd ones get largeMargin and the
                // others smallMargin, for example 36 px against 15 px at 3 px per dp. The cast
                // needs image1's parent to be a LinearLayout.
                boolean odd = bean.isOdd();
                ((LinearLayout.LayoutParams) vh.image1.getLayoutParams()).leftMargin = odd ? largeMargin :
                        smallMargin;

                String coverUrl = "1".equals(bean.getShowType()) ? bean.getBigCover() :
                        bean.getSmallCover();
                // Unlike the vertical cover, the tile shows imgdefaultb while loading and also
                // when loading fails.
                Glide.with(getContext())
                        .load(coverUrl)
                        .centerCrop()
                        .placeholder(R.drawable.imgdefaultb)
                        .error(R.drawable.imgdefaultb)
                        .into(vh.image1);
            }
        }
    }


    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        if (item == null) return -1;
        if (item instanceof LiveChatRoom.Title) {
            return TYPE_TITLE;
        } else if (item instanceof LiveChatRoom.DataBean.ListBean) {
            // A room bean becomes vertical when its itemViewType() equals the vertical card layout
            // id, and horizontal for any other value.
            return ((LiveChatRoom.DataBean.ListBean) item).itemViewType() == R.layout.item_home_live_chat_room ? TYPE_VERTICAL : TYPE_HORIZONTAL;
        } else if (item instanceof LiveChatRoom.Space) {
            return TYPE_SPACE;
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type inflates its own row against parent without attaching it; spacers get a
        // SpaceVH, and -1 or any other code falls through to an EmptyVH.
        switch (viewType) {
            case TYPE_VERTICAL://3
                View itemView = inflater.inflate(R.layout.item_home_live_chat_room, parent, false);
                return new VerticalTypeVH(itemView);
            case TYPE_TITLE://2
                View itemTitle = inflater.inflate(R.layout.item_home_live_chat_room_title, parent,
                        false);
                return new VerticalTitleTypeVH(itemTitle);
            case TYPE_HORIZONTAL://1
                View itemHorizontal =
                        inflater.inflate(R.layout.item_home_live_chat_room_horizontal_type, parent,
                                false);
                return new HorizontalTypeVH(itemHorizontal);
            case TYPE_SPACE:
                return new SpaceVH(getContext());
        }
        return new EmptyVH(getContext());
    }

    /**
     * Loads url into imageView through the app-wide loader and shows the circular drawable until
     * the image arrives; team icons and title logos use it.
     */
    private void loadImage(String url, ImageView imageView) {
        ImageLoaderHolder.getLoader().load(
                new ImageRequest.Builder()
                        .setUrl(url)
                        .setPlaceholder(R.drawable.circular)
                        .setTarget(imageView)
                        .build()
        );
    }

    @Override
    public void onItemClick(View v, RecyclerView.ViewHolder holder, SimpleRecyclerAdapter<RecyclerView.ViewHolder, Object> adapter) {
        // Ignores clicks on holders that no longer have an adapter position.
        if (null == holder || holder.getAdapterPosition() == -1) return;

        Object item = getItem(holder.getAdapterPosition());

        // Any other view id, and any item that is not a room bean, does nothing.
        switch (v.getId()) {
            case R.id.image1:
            case R.id.vertical_type_root_fl://viewType为3和1共享
                if (item instanceof LiveChatRoom.DataBean.ListBean) {
                    LiveChatRoom.DataBean.ListBean bean = (LiveChatRoom.DataBean.ListBean) item;
                    // The room id string is turned into an int by NumberUtils.toInt and widened to
                    // long for DKLiveActivity.createIntent, and the activity is started from the
                    // fragment.
                    long id = NumberUtils.toInt(bean.getId());
                    Intent intent = DKLiveActivity.createIntent(getContext(), id);
                    fragment.startActivity(intent );
                }
                break;
        }
    }

    /**
     * Holder for horizontal tiles; its single image is also the click target.
     */
    class HorizontalTypeVH extends RecyclerView.ViewHolder {

        @BindView(R.id.image1)
        ImageView image1;

        public HorizontalTypeVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for vertical match cards; the liveFun 1 and 2 fields are the two live-function slots
     * that bindItem fills.
     */
    class VerticalTypeVH extends RecyclerView.ViewHolder {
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
        @BindView(R.id.cover_ll)
        RelativeLayout coverLl;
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


        public VerticalTypeVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class VerticalTitleTypeVH extends RecyclerView.ViewHolder {

        @BindView(R.id.logo_iv)
        ImageView logoIv;
        @BindView(R.id.name_tv)
        TextView nameTv;

        public VerticalTitleTypeVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
