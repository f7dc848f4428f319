/*
 * Renders a chat room entry with show style 2 as a single cover image row with an optional price
 * badge, and sends taps on the row to a screen chosen from the entry. The adapter asks
 * isForViewType to pick this delegate, calls onCreateViewHolder to inflate the row, then calls
 * onBindViewHolder to size and fill it. Binding stores the entry on the holder, which is also the
 * row's click listener and reads that entry when tapped.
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

/**
 * <p>描述：大咖在线 item图片代理
 */
public class DkOnlineImageItemDelegate extends AdapterDelegate<HomePageBean.ChatRoomsBean, DkOnlineImageItemDelegate.DkOnlineImageVH> {


    /**
     * Used for the cover image load; the price text and click handling use the row view's own
     * context.
     */
    private Context context;
    private int itemHeight;
    private int itemWidth;

    public DkOnlineImageItemDelegate(Context context) {
        this.context = context;
        // Row width in pixels is the screen width less the pixel size of 24dp; if that is 72px on
        // a 1080px screen, the width is 1008.
        itemWidth = Math.round(ViewSizeUtil.getAppScreenWidth(context) - ViewSizeUtil.dipToPx(context, 24.0F));// 减去padding
        // Fallback height for entries without dimensions: 1008 / 3.17 rounds to 318.
        itemHeight = Math.round((float) itemWidth / 3.17f);
    }

    @NonNull
    @Override
    public DkOnlineImageVH onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup, int i) {
        View view = layoutInflater.inflate(R.layout.item_dk_act_list_image, viewGroup, false);
        return new DkOnlineImageVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull List<?> list, @NonNull HomePageBean.ChatRoomsBean chatRoomsBean, @NonNull RecyclerView.Adapter adapter, @NonNull DkOnlineImageVH viewHolder, int i) {

        // 防止 0的时候 imageView画不出来
        int height = itemHeight;
        // The entry's own aspect ratio is used only when both dimensions are non-zero, which also
        // keeps the division from dividing by zero; width 750 and height 300 give the integer
        // result 1008 * 300 / 750 = 403.
        if (chatRoomsBean.getWidth() != 0 && chatRoomsBean.getHeight() != 0) {
            height = itemWidth * chatRoomsBean.getHeight() / chatRoomsBean.getWidth();
        }
        viewHolder.imageView.getLayoutParams().height = height;

        // Show type "1" picks the big cover; any other value, null included, picks the small one.
        String cover = "1".equals(chatRoomsBean.getShowType()) ? chatRoomsBean.getBigCover() : chatRoomsBean.getSmallCover();

        Glide.with(context).load(cover).asBitmap().placeholder(R.drawable.imgdefaultb).error(R.drawable.imgdefaultb).into(viewHolder.imageView);

        viewHolder.setChatRoom(chatRoomsBean);
        viewHolder.itemView.setOnClickListener(viewHolder);


        if (TextUtils.isEmpty(chatRoomsBean.getPrice())
            || NumberUtils.toInt(chatRoomsBean.getPrice()) == 0) {
            // 未开启付费，隐藏价格
            viewHolder.priceTv.setVisibility(View.GONE);
        } else {
            viewHolder.priceTv.setVisibility(View.VISIBLE);

            Context context = viewHolder.itemView.getContext();
            // 打开付费功能，判断是否已购买
            switch (chatRoomsBean.getStatus() == null ? "" : chatRoomsBean.getStatus()) {
                case "0":
                    viewHolder.priceTv.setSelected(false);
                    // 设置价格
                    viewHolder.priceTv.setText(context.getString(R.string.global_price_unit, chatRoomsBean.getPrice()));
                    break;
                case "1":
                    // 已经购买
                    viewHolder.priceTv.setSelected(true);
                    viewHolder.priceTv.setText("已购买");
                    break;
                case "2":
                    viewHolder.priceTv.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        // Entries with show style 2 come here; the live card delegate takes style 1.
        return items instanceof HomePageBean.ChatRoomsBean
            && ((HomePageBean.ChatRoomsBean) items).getShowStyle() == 2;
    }

    /**
     * ButterKnife.bind fills both fields from the row. The holder keeps the last bound entry so
     * its click handler knows where to go.
     */
    static class DkOnlineImageVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.image_view)
        ImageView imageView;
        @BindView(R.id.price_tv)
        TextView priceTv;
        private HomePageBean.ChatRoomsBean chatRoom;

        public DkOnlineImageVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setChatRoom(HomePageBean.ChatRoomsBean chatRoom) {
            this.chatRoom = chatRoom;
        }

        @Override
        public void onClick(View v) {
            // Taps that arrive before any entry is bound do nothing.
            if (chatRoom == null) {
                return;
            }

            Context context = v.getContext();
            if (!TextUtils.isEmpty(chatRoom.getUrl())) {
                // 如果URL字段有值，直接打开URL
                IntentUtils.openUrl(context, chatRoom.getUrl());
                return;
            }

            // Without a URL, type "7" rooms open the message chat screen by id instead of the live
            // room.
            if (TextUtils.equals(chatRoom.getType(), "7")) {
                context.startActivity(MessageDkChatActivity.createIntent(context, chatRoom.getId()));
                return;
            }

            // The statistics event is recorded only on the live room path, before that screen
            // starts.
            HomePageDataStore.getInstance().save(v.getContext(), "40101", "大咖活动-大咖在线-进入聊天室-" + "-" + chatRoom.getTitle());

            long postId = NumberUtils.toLong(chatRoom.getId());
            Intent intent = DKLiveActivity.createIntent(context, postId);
            // NEW_TASK lets startActivity work even when the context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        }
    }
}
