/*
 * Renders a chat room entry with show style 1 as a full live room card. The card shows a cover,
 * match time, viewer count, title, teams with score, expert avatar, up to two live function
 * badges, a hot marker, an expandable summary and a price badge. The adapter selects this delegate
 * through isForViewType, inflates the card in onCreateViewHolder and fills it in onBindViewHolder,
 * which sets visibility as well as content because holders are recycled between entries. Binding
 * stores the entry on the holder, whose click handler opens a URL, the message chat screen or the
 * live room, then records the entry's statistics.
 */
package com.lansator.bst.biz.dk.dkOnline.itemDelegate;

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
import com.lansator.bst.biz.message.dk.chat.MessageDkChatActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.dklivechatpage.DKLiveActivity;
import com.lansator.sportsapp.biz.homepage.data.HomePageDataStore;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.model.home.HomePageData;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.ViewSizeUtil;

import java.util.List;

/**
 * <p>
 * 描述：大咖在线 item视图 代理
 */
public class DkOnlineItemDelegate extends AdapterDelegate<HomePageBean.ChatRoomsBean, DkOnlineItemDelegate.LiveChildVH> {

    /**
     * Fixed per delegate; controls whether the label icon shows on the cards it binds.
     */
    private boolean showLabel;
    private Context context;
    /**
     * Card width in pixels is the screen width less the pixel size of 24dp, for example 1080 - 72
     * = 1008.
     */
    int itemWidth;
    private int coverHeight;

    public DkOnlineItemDelegate(Context context, boolean showLabel) {
        this.showLabel = showLabel;
        this.context = context;
        itemWidth = Math.round(ViewSizeUtil.getAppScreenWidth(context) - ViewSizeUtil.dipToPx(context, 24.0F));// 减去padding
        // Default cover height for entries without dimensions: 1008 / 1.7692307 rounds to 570.
        coverHeight = Math.round((float) itemWidth / 1.7692307f);
    }

    @Override
    public void onBindViewHolder(@NonNull List<?> list, @NonNull HomePageBean.ChatRoomsBean chatRoomsBean, @NonNull RecyclerView.Adapter adapter, @NonNull LiveChildVH vh, int i) {
        // 是否显示标签
        vh.lableIv.setVisibility(showLabel ? View.VISIBLE : View.GONE);

        // The ratio is taken only when both dimensions are non-zero, so a zero height can't
        // produce an infinite scale. A 1600 x 900 cover gives a scale of 1.778, and 1008 / 1.778
        // rounds to 567.
        if (chatRoomsBean.getWidth() != 0 && chatRoomsBean.getHeight() != 0) {
            float scaleHW = (float) chatRoomsBean.getWidth() / chatRoomsBean.getHeight();
            coverHeight = Math.round(itemWidth / scaleHW);
            vh.coverIcon.getLayoutParams().height = coverHeight;
        } else {
            vh.coverIcon.getLayoutParams().height = coverHeight;
        }

        // INVISIBLE rather than GONE keeps the red packet icon's space in the layout.
        vh.ballGrabRedPackageIv.setVisibility(chatRoomsBean.getHasRed() ? View.VISIBLE : View.INVISIBLE);

        vh.dateTv.setText(chatRoomsBean.getMatchtime());
        // 观看人数
        vh.audienceTv.setText(chatRoomsBean.getVisitCount());

        vh.TitleView.setText(chatRoomsBean.getTitle());

        //vs Score
        if (TextUtils.isEmpty(chatRoomsBean.getAteam()) && TextUtils.isEmpty(chatRoomsBean.getHteam())) {
            vh.dk_live_vs_tv.setVisibility(View.GONE);
            vh.hTeamTv.setText("");
            vh.aTeamTv.setText("");
        } else {
            vh.dk_live_vs_tv.setVisibility(View.VISIBLE);
            String tempStr = TextUtils.isEmpty(chatRoomsBean.getScore()) ? "VS" : chatRoomsBean.getScore();
            vh.dk_live_vs_tv.setText(tempStr);
            //主队客队
            vh.hTeamTv.setText(chatRoomsBean.getHteam());
            vh.aTeamTv.setText(chatRoomsBean.getAteam());
        }

        //设置头像
        boolean homeImgPresent = !TextUtils.isEmpty(chatRoomsBean.getHteamImg());
        vh.hTeamIv.setVisibility(homeImgPresent ? View.VISIBLE : View.INVISIBLE);
        if (homeImgPresent) {
            loadImage(vh.hTeamIv, chatRoomsBean.getHteamImg());
        }
        boolean awayImagePresent = !TextUtils.isEmpty(chatRoomsBean.getAteamImg());
        vh.aTeamIv.setVisibility(awayImagePresent ? View.VISIBLE : View.INVISIBLE);
        if (awayImagePresent) {
            loadImage(vh.aTeamIv, chatRoomsBean.getAteamImg());
        }

        // Show type "1" selects the big cover and any other value the small one; both go through
        // loadImage with the gray placeholder.
        String cover = "1".equals(chatRoomsBean.getShowType()) ? chatRoomsBean.getBigCover() : chatRoomsBean.getSmallCover();
        loadImage(vh.coverIcon, cover);

        // 大咖头像
        Glide.with(context).load(chatRoomsBean.getExpertImg()).asBitmap().into(vh.expertLogoIv);

        // Index 0 fills the first slot and index 1 the second; later items pass through the switch
        // without effect. A single item hides the second slot, and a null or empty list hides
        // both.
        final List<HomePageData.LiveFunction> liveFunction = chatRoomsBean.getLiveFunction();
        if (liveFunction != null && !liveFunction.isEmpty()) {
            if (liveFunction.size() == 1) {
                vh.liveFunLl2.setVisibility(View.GONE);
            }
            int index = 0;
            for (HomePageData.LiveFunction item : liveFunction) {
                switch (index) {
                    case 0:
                        vh.liveFunLl1.setVisibility(View.VISIBLE);
                        vh.liveFunTv1.setText(item.getText());
                        vh.liveFunIv1.setImageResource(item.getResId());
                        break;
                    case 1:
                        vh.liveFunLl2.setVisibility(View.VISIBLE);
                        vh.liveFunTv2.setText(item.getText());
                        vh.liveFunIv2.setImageResource(item.getResId());
                        break;
                }
                index++;
            }
        } else {
            vh.liveFunLl1.setVisibility(View.GONE);
            vh.liveFunLl2.setVisibility(View.GONE);
        }

        //是否显示是否热门
        vh.is_hot_image.setVisibility("1".equals(chatRoomsBean.getFocus()) ? View.VISIBLE : View.INVISIBLE);

        // The holder serves as the card's click listener and reads the entry stored by setChatRoom
        // below.
        vh.itemView.setOnClickListener(vh);

        // The details toggle shows only when there is a summary. Each bind collapses the summary
        // and resets the label, because a recycled card may have been left expanded.
        vh.info_tv_view.setVisibility(TextUtils.isEmpty(chatRoomsBean.getSummary()) ? View.INVISIBLE : View.VISIBLE);
        vh.rich_text_tv.setVisibility(View.INVISIBLE);
        vh.info_tv_view.setText("详情");

        // A new listener per bind captures this entry and this holder. The summary view's
        // visibility is the toggle's only state: when it is invisible, a tap fills and shows the
        // summary and switches the label, and the next tap hides it again.
        vh.info_tv_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if ((vh.rich_text_tv.getVisibility()) == View.INVISIBLE) {

                    vh.rich_text_tv.setVisibility(View.VISIBLE);
                    vh.info_tv_view.setText("收起");
                    vh.rich_text_tv.setText(chatRoomsBean.getSummary());
                } else {

                    vh.info_tv_view.setText("详情");
                    vh.rich_text_tv.setVisibility(View.INVISIBLE);
                }
            }
        });

        vh.setChatRoom(chatRoomsBean);

        // A missing price, or one that converts to 0, hides the badge.
        if (TextUtils.isEmpty(chatRoomsBean.getPrice())
            || NumberUtils.toInt(chatRoomsBean.getPrice()) == 0) {
            vh.priceTv.setVisibility(View.GONE);
        } else {
            vh.priceTv.setVisibility(View.VISIBLE);

            Context context = vh.itemView.getContext();
            // 打开付费功能，判断是否已购买
            switch (chatRoomsBean.getStatus() == null ? "" : chatRoomsBean.getStatus()) {
                case "0":
                    vh.priceTv.setSelected(false);
                    // 设置价格
                    vh.priceTv.setText(context.getString(R.string.global_price_unit, chatRoomsBean.getPrice()));
                    break;
                case "1":
                    // 已经购买
                    vh.priceTv.setSelected(true);
                    vh.priceTv.setText("已购买");
                    break;
                case "2":
                    vh.priceTv.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @NonNull
    @Override
    public LiveChildVH onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup, int i) {
        View view = layoutInflater.inflate(R.layout.item_dk_new_live_online, viewGroup, false);
        return new LiveChildVH(view);
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {

        // Entries with show style 1 come here; the image delegate takes style 2.
        return items instanceof HomePageBean.ChatRoomsBean
            && ((HomePageBean.ChatRoomsBean) items).getShowStyle() == 1;
    }

    /**
     * Loader for the cover and team icons: it loads the URL as a bitmap, shows the gray shape
     * while loading and on error, and uses the target view's own context.
     */
    private void loadImage(ImageView imageView, String imageUrl) {
        Glide.with(imageView.getContext()).load(imageUrl).asBitmap()
                .placeholder(R.drawable.shape_solid_gray)
                .error(R.drawable.shape_solid_gray)
                .into(imageView);
    }

    /**
     * ButterKnife.bind fills these fields from the card layout. The holder is also the card's
     * click listener and keeps the last bound entry for that purpose.
     */
    static class LiveChildVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.cover_icon)
        RoundedImageView coverIcon;
        @BindView(R.id.grab_red_package_iv)
        ImageView grabRedPackageIv;
        @BindView(R.id.date_tv)
        TextView dateTv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.audience_tv)
        TextView audienceTv;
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
        @BindView(R.id.lable_iv)
        ImageView lableIv;
        @BindView(R.id.title_view)
        TextView TitleView;
        @BindView(R.id.is_hot_image)
        ImageView is_hot_image;
        @BindView(R.id.dk_live_vs_tv)
        TextView dk_live_vs_tv;
        @BindView(R.id.info_tv_view)
        TextView info_tv_view;
        @BindView(R.id.rich_text_tv)
        TextView rich_text_tv;
        @BindView(R.id.price_tv)
        TextView priceTv;

        private HomePageBean.ChatRoomsBean chatRoom;

        public LiveChildVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setChatRoom(HomePageBean.ChatRoomsBean chatRoom) {
            this.chatRoom = chatRoom;
        }

        @Override
        public void onClick(View v) {
            // Taps that arrive before any bind do nothing.
            if (chatRoom == null) return;

            Context context = v.getContext();
            // A non-empty URL takes priority, then type "7" opens the message chat screen by room
            // id; all other rooms open the live room.
            if (!TextUtils.isEmpty(chatRoom.getUrl())) {
                // 如果URL字段有值，直接打开URL
                IntentUtils.openUrl(context, chatRoom.getUrl());
                return;
            }

            if (TextUtils.equals(chatRoom.getType(), "7")) {
                context.startActivity(MessageDkChatActivity.createIntent(context, chatRoom.getId()));
                return;
            }

            // On the live room path the room id becomes a long post id. After the start request,
            // the entry's statistics type and description are saved as the source.
            long postId = NumberUtils.toLong(chatRoom.getId());
            Intent intent = DKLiveActivity.createIntent(v.getContext(), postId);
            // NEW_TASK lets startActivity work when the context isn't an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            v.getContext().startActivity(intent);
            //来源
            HomePageDataStore.getInstance().save(v.getContext(), chatRoom.getStatisticsType(), chatRoom.getStatisticsDesc());
        }

    }

}
