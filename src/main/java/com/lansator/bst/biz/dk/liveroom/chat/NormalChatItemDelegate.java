/*
 * Draws MessageData rows of view type TYPE_NORMAL with the item_dk_chat_normal layout.
 * onBindViewHolder fills in the avatar, name and time, then chooses between text, image and red
 * packet panel. Finally it stores the message and the delegate's listener in the holder. The
 * holder's onClick reads that stored state: the image opens ImageBrowserActivity, the red packet
 * panel calls onMessageAction and the content area calls onMessageClick. Unlike
 * MyChatItemDelegate, it re-lays out the top row, hides the text for red packets and wires the
 * image click in the constructor.
 */
package com.lansator.bst.biz.dk.liveroom.chat;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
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

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.common.ImageBrowserActivity;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.MessageData;
import com.lansator.sportsapp.util.ChatTextUtil;

import java.util.List;

public class NormalChatItemDelegate extends AdapterDelegate<MessageData, NormalChatItemDelegate.ChatHolder> {

    private Context context;
    /**
     * This is null until setListener is called, and it is handed to each holder on bind.
     */
    private ChatItemListener listener;

    public NormalChatItemDelegate(Context context) {
        this.context = context;

    }

    public void setListener(ChatItemListener listener) {
        this.listener = listener;
    }

    @Override
    public ChatHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int holderType) {
        View v = inflater.inflate(R.layout.item_dk_chat_normal, parent, false);
        return new ChatHolder(v);
    }

    @Override
    public void onBindViewHolder(List<?> list, MessageData messageData, RecyclerView.Adapter adapter, ChatHolder chatHolder, int position) {
        // ExtData is used without a null check, so every TYPE_NORMAL message needs it.
        ExtData extData = messageData.getExtData();

        ImageLoader.displayCircle(context, extData.getAvatar(), chatHolder.avatarIv, R.drawable.bg_default_header_small);
        chatHolder.nameTv.setText(extData.getNickname());
        chatHolder.timeTv.setText(TimeFormat.formatTimestampAlt(messageData.getTimestamp()));

        // Asks the top row, which holds the name and time, to be measured and laid out again now
        // that their text has changed on this recycled row.
        chatHolder.topRowLl.requestLayout();

        // Visibility is set in both branches because recycled holders keep the state of the last
        // row they showed.
        if (TextUtils.isEmpty(messageData.getMsg())) {
            chatHolder.contentTv.setVisibility(View.GONE);
        } else {
            chatHolder.contentTv.setVisibility(View.VISIBLE);
            chatHolder.contentTv.setText(ChatTextUtil.replaceEmoticons(context, messageData.getMsg()));
        }

        if (TextUtils.isEmpty(extData.getImgUrl())) {
            chatHolder.imgIv.setVisibility(View.GONE);
        } else {
            chatHolder.imgIv.setVisibility(View.VISIBLE);

            ImageLoader.getInstance().display(extData.getImgUrl(), chatHolder.imgIv);
        }

        if (extData.getKind() == ExtData.KIND_RED_PACKET) {
            chatHolder.redPacketLayout.setVisibility(View.VISIBLE);
            // This runs after the text check, so a red packet hides the text even when the message
            // has some. For example, msg "hi" with kind KIND_RED_PACKET shows only the panel.
            chatHolder.contentTv.setVisibility(View.GONE);
            chatHolder.redDesc1Tv.setText(extData.getRedDesc1());
            chatHolder.redDesc2Tv.setText(extData.getRedDesc2());
            // The panel's click listener is attached only here. Once set, it stays on the recycled
            // holder, and the else branch merely hides the panel.
            chatHolder.redPacketLayout.setOnClickListener(chatHolder);
        } else {
            chatHolder.redPacketLayout.setVisibility(View.GONE);
        }
        // Storing the message on every bind keeps clicks tied to the message the row now shows.
        chatHolder.setMessage(messageData);
        // This re-sets the listener the constructor already set, so the image click is wired
        // either way.
        chatHolder.imgIv.setOnClickListener(chatHolder);
        chatHolder.setListener(listener);
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        if (items instanceof MessageData) {
            MessageData messageData = (MessageData) items;
            // view type of other users' chat messages
            if (messageData.getViewType() == MessageData.TYPE_NORMAL) {
                return true;
            }
        }
        return false;
    }

    static class ChatHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.user_avatar_iv)
        ImageView avatarIv;
        @BindView(R.id.user_grade_tv)
        TextView gradeTv;
        @BindView(R.id.user_name_tv)
        TextView nameTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.chat_content_tv)
        TextView contentTv;
        @BindView(R.id.img_iv)
        ImageView imgIv;
        @BindView(R.id.red_packet_layout)
        LinearLayout redPacketLayout;
        @BindView(R.id.red_desc1_tv)
        TextView redDesc1Tv;
        @BindView(R.id.red_desc2_tv)
        TextView redDesc2Tv;
        @BindView(R.id.content_layout)
        LinearLayout contentLayout;
        @BindView(R.id.top_row_ll)
        LinearLayout topRowLl;

        private ChatItemListener listener;
        private MessageData message;

        public void setListener(ChatItemListener listener) {
            this.listener = listener;
        }

        public ChatHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The image and the content area get their listener once here; the red packet panel
            // gets its listener only on bind.
            imgIv.setOnClickListener(this);
            contentLayout.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Opens the full image with a scale-up animation from the clicked view at its measured
            // width and height. The message must already have been set by a bind.
            if (id == R.id.img_iv) {
                ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(v, 0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
                Intent intent = ImageBrowserActivity.createIntent(v.getContext(), message.getExtData().getImgUrl());
                ContextCompat.startActivity(v.getContext(), intent, options.toBundle());
            } else if (id == R.id.red_packet_layout) {
                // Without a listener, clicks on the red packet panel and the content area do
                // nothing.
                if (listener != null) {
                    listener.onMessageAction(message);
                }
            } else if (id == R.id.content_layout) {
                if (listener != null) {
                    listener.onMessageClick(v, message);
                }
            }
        }

        public void setMessage(MessageData message) {
            this.message = message;
        }
    }

}
