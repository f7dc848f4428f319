/*
 * Renders one chat-room entry as a fixed-size grid cell and routes a tap on it to a web page, a
 * chat screen or a live screen. The constructor computes the cover size once, onCreateViewHolder
 * applies it to each new holder, and onBindViewHolder fills the texts, cover and price badge
 * before handing the bean to the holder. That bean is the holder's only state, so a click acts on
 * the room last bound to it.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.message.dk.chat.MessageDkChatActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.dklivechatpage.DKLiveActivity;
import com.lansator.sportsapp.biz.homepage.data.HomePageDataStore;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.ViewSizeUtil;

import java.util.List;

public class DkOnlineGridItemDelegate extends AdapterDelegate<HomePageBean.ChatRoomsBean,DkOnlineGridItemDelegate.DkOnlineGridVH> {

    /**
     * Glide requests are started with this stored context, which ties them to its lifecycle.
     */
    private Context context;
    private int itemWidth;
    private int itemHeight;

    public DkOnlineGridItemDelegate(@NonNull Context context) {
        this.context = context;
        int parentPadding = Math.round(ViewSizeUtil.dipToPx(context, 36));
        // Two cells share the screen width minus 36dp: if dipToPx gives 108px on a 1080px screen,
        // width is round(0.5 × 972) = 486px and height is round(486 / (230/150)) = round(316.96) =
        // 317px.
        itemWidth = Math.round(0.5f * (ViewSizeUtil.getAppScreenWidth(context) - parentPadding));
        itemHeight = Math.round(itemWidth / (230f / 150f));
    }

    @Override
    public DkOnlineGridVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View rootView = inflater.inflate(R.layout.item_home_live_chat_room_horizontal_type, parent, false);
        DkOnlineGridVH viewHolder = new DkOnlineGridVH(rootView);
        // Size is set only at creation, since every cell from this delegate has the same
        // dimensions and binding never changes them.
        viewHolder.imageView.getLayoutParams().height = itemHeight;
        viewHolder.imageView.getLayoutParams().width = itemWidth;
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(List<?> items, HomePageBean.ChatRoomsBean data, RecyclerView.Adapter adapter, DkOnlineGridVH holder, int position) {
        // Show type "1" picks the big cover; any other value, including null, picks the small one.
        String melpUrl = "1".equals(data.getShowType()) ?
                data.getBigCover() : data.getSmallCover();
        // One drawable serves as both placeholder and error image, so a missing cover still shows
        // a default.
        Glide.with(context).load(melpUrl).asBitmap().placeholder(R.drawable.imgdefaultb).error(R.drawable.imgdefaultb).into(holder.imageView);
        holder.titleTv.setText(data.getTitle());
        holder.timeTv.setText(data.getMatchtime());
        holder.expertTv.setText(data.getSummary());
        holder.audienceTv.setText(data.getVisitCount());

        // Storing the bean here makes a recycled cell's click open the room it now shows.
        holder.setChatRoom(data);
        holder.itemView.setOnClickListener(holder);

        // 价格状态: 0 显示价格, 1 已购买, 2 隐藏
        if(TextUtils.isEmpty(data.getPrice()) || NumberUtils.parseInt(data.getPrice()) == 0){
            holder.priceTv.setVisibility(View.GONE);
        }else{
            holder.priceTv.setVisibility(View.VISIBLE);
            Context context = holder.itemView.getContext();
            // Null status maps to the empty string because switching on a null String throws
            // NullPointerException.
            switch (data.getStatus() == null ? "" : data.getStatus()){
                case "2":
                    holder.priceTv.setVisibility(View.GONE);
                    break;
                case "1":
                    holder.priceTv.setSelected(true);
                    holder.priceTv.setText("已购买");
                    break;
                case "0":
                    holder.priceTv.setSelected(false);
                    holder.priceTv.setText(context.getString(R.string.global_price_unit,data.getPrice()));
                    break;
            }
        }
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof HomePageBean.ChatRoomsBean;
    }

    static class DkOnlineGridVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.image1)
        ImageView imageView;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.expert_tv)
        TextView expertTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.audience_tv)
        TextView audienceTv;
        @BindView(R.id.price_tv)
        TextView priceTv;

        private HomePageBean.ChatRoomsBean chatRoom;

        public DkOnlineGridVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setChatRoom(HomePageBean.ChatRoomsBean chatRoom) {
            this.chatRoom = chatRoom;
        }

        @Override
        public void onClick(View v) {
            // Taps on a holder that was never bound are ignored.
            if (chatRoom == null) {
                return;
            }
            Context context = v.getContext();
            // Taps are routed in order: a non-empty URL wins, type "7" opens the chat screen with
            // the raw id, and only the remaining case records statistics and opens the live
            // screen.
            if(!TextUtils.isEmpty(chatRoom.getUrl())){
                IntentUtils.openUrl(context, chatRoom.getUrl());
                return;
            }

            if(TextUtils.equals(chatRoom.getType(),"7")){
                context.startActivity(MessageDkChatActivity.createIntent(context, chatRoom.getId()));
                return;
            }

            HomePageDataStore.getInstance().save(v.getContext(), chatRoom.getStatisticsType(), chatRoom.getStatisticsDesc());
            // The id is parsed as a number and cast to long; NEW_TASK lets startActivity run from
            // a non-activity context.
            Intent intent = DKLiveActivity.createIntent(context, (long) NumberUtils.parseNumber(chatRoom.getId()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
