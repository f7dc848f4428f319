/*
 * Renders chat messages whose view type is TYPE_ADMIN: avatar, nickname and time, followed by
 * whichever text, image, red packet, audio or video the message's ExtData carries. Bind sets each
 * part visible or gone in a fixed order, so later media types hide the text, and video also hides
 * the image, shown by earlier steps. The holder keeps the bound message and the delegate's
 * listener. It turns taps on the red packet and content area, video play and audio start into
 * listener calls, while image taps open an image browser directly.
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
import com.lansator.bst.widget.NormalAudioPlayButton;
import com.lansator.bst.widget.VideoPlayLayout;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.MessageData;
import com.lansator.sportsapp.util.ChatTextUtil;

import java.util.List;

/**
 * 管理员聊天项样式代理
 */

public class AdminChatItemDelegate extends AdapterDelegate<MessageData, AdminChatItemDelegate.ChatHolder> {
    /**
     * Each holder receives this listener on bind, so replacing it affects a row only once that row
     * is bound again.
     */
    private ChatItemListener listener;
    private Context          context;

    public AdminChatItemDelegate(Context context) {
        this.context = context;
    }

    public void setListener(ChatItemListener listener) {
        this.listener = listener;
    }

    @Override
    public ChatHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_dk_chat_admin, parent, false);
        return new ChatHolder(inflate);
    }

    @Override
    public void onBindViewHolder(List<?> items, MessageData item, RecyclerView.Adapter adapter, ChatHolder holder, int position) {
        // ExtData is used without a null check, so every admin message must carry one.
        ExtData extData = item.getExtData();
        ImageLoader.displayCircle(context, extData.getAvatar(), holder.avatarIv, R.drawable.bg_default_header_small);
        holder.nameTv.setText(extData.getNickname());
        holder.timeTv.setText(TimeFormat.formatTimestampAlt(item.getTimestamp()));

        // TextUtils.isEmpty treats null and "" alike; each branch sets visibility both ways
        // because holders are recycled, and a view shown for one message would otherwise stay
        // visible for the next.
        if (!TextUtils.isEmpty(item.getMsg())) {
            holder.contentTv.setVisibility(View.VISIBLE);
            holder.contentTv.setText(ChatTextUtil.replaceEmoticons(context, item.getMsg()));
        } else {
            holder.contentTv.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(extData.getImgUrl())) {
            holder.imgIv.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().display(extData.getImgUrl(), holder.imgIv);
        } else {
            holder.imgIv.setVisibility(View.GONE);
        }
        // kind 1: red packet message
        if (extData.getKind() == ExtData.KIND_RED_PACKET) {
            // A red packet hides the text even when msg is non-empty and shows the two
            // descriptions from ExtData instead.
            holder.redPacketLayout.setVisibility(View.VISIBLE);
            holder.contentTv.setVisibility(View.GONE);
            holder.redDesc1Tv.setText(extData.getRedDesc1());
            holder.redDesc2Tv.setText(extData.getRedDesc2());
            holder.redPacketLayout.setOnClickListener(holder);
        } else {
            holder.redPacketLayout.setVisibility(View.GONE);
        }

        // Audio also replaces the text bubble; the button only receives the media URL here.
        if (TextUtils.isEmpty(extData.getAudioUrl())) {
            holder.audioPlayBtn.setVisibility(View.GONE);
        } else {
            holder.audioPlayBtn.setVisibility(View.VISIBLE);
            holder.contentTv.setVisibility(View.GONE);
            holder.audioPlayBtn.setMediaUrl(extData.getAudioUrl());
        }

        if (TextUtils.isEmpty(extData.getVideoUrl())) {
            holder.videoLayout.setVisibility(View.GONE);
        } else {
            // Video is checked last and wins, hiding both text and image; the image URL goes to
            // the video layout with the video URL. For example, a message with msg, imgUrl and
            // videoUrl shows only the video layout.
            holder.videoLayout.setVisibility(View.VISIBLE);
            holder.contentTv.setVisibility(View.GONE);
            holder.imgIv.setVisibility(View.GONE);
            holder.videoLayout.setData(extData.getVideoUrl(), extData.getImgUrl());
        }

        // The message and listener are stored on each bind, so click handlers attached once in the
        // constructor act on the current message, not on one from a recycled row.
        holder.setMessage(item);
        holder.setListener(listener);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Admin rows are chosen by view type, not by class alone, so other MessageData items fall
        // through to other delegates.
        return item instanceof MessageData && ((MessageData) item).getViewType() == MessageData.TYPE_ADMIN;
    }

    static class ChatHolder extends RecyclerView.ViewHolder implements View.OnClickListener, VideoPlayLayout.OnVideoPlayListener, NormalAudioPlayButton.AudioPlayListener {

        private MessageData   message;
        private ChatItemListener listener;
        @BindView(R.id.user_avatar_iv)
        ImageView avatarIv;
        @BindView(R.id.user_name_tv)
        TextView  nameTv;
        @BindView(R.id.time_tv)
        TextView  timeTv;
        @BindView(R.id.chat_content_tv)
        TextView  contentTv;
        @BindView(R.id.img_iv)
        ImageView imgIv;
        @BindView(R.id.audio_play_btn)
        NormalAudioPlayButton audioPlayBtn;
        @BindView(R.id.video_layout)
        VideoPlayLayout                    videoLayout;
        @BindView(R.id.red_desc1_tv)
        TextView                           redDesc1Tv;
        @BindView(R.id.red_desc2_tv)
        TextView                           redDesc2Tv;
        @BindView(R.id.red_packet_layout)
        LinearLayout                       redPacketLayout;
        @BindView(R.id.content_layout)
        LinearLayout                       contentLayout;

        public ChatHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Listeners are attached once per holder; they read message and listener at tap time,
            // and bind refreshes both.
            imgIv.setOnClickListener(this);
            contentLayout.setOnClickListener(this);
            redPacketLayout.setOnClickListener(this);
            videoLayout.setOnVideoPlayListener(this);
            audioPlayBtn.setOnAudioPlayListener(this);
        }


        public void setListener(ChatItemListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View view) {
            // One handler serves three views, so it dispatches on the id of the tapped view.
            int id = view.getId();
            if (id == R.id.img_iv) {
                // The scale-up transition starts from the tapped image's full measured bounds and
                // opens the browser on the image URL of the last bound message.
                ActivityOptionsCompat compat = ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                Intent intent = ImageBrowserActivity.createIntent(view.getContext(), message.getExtData().getImgUrl());
                ContextCompat.startActivity(view.getContext(), intent, compat.toBundle());
            } else if (id == R.id.red_packet_layout) {
                if (listener != null) {
                    // Red packet taps are reported as an action; the content-area tap below is a
                    // separate call that also passes the view.
                    listener.onMessageAction(message);
                }
            } else if (id == R.id.content_layout) {
                if (listener != null) {
                    listener.onMessageClick(view, message);
                }
            }
        }

        public void setMessage(MessageData message) {
            this.message = message;
        }

        /**
         * Forwards the video layout to the listener so the listener decides how playback proceeds.
         */
        @Override
        public void onPlay(VideoPlayLayout videoPlayLayout) {
            if (listener != null) {
                listener.onVideoClick(videoPlayLayout);
            }
        }

        /**
         * Playing, error, stop and reset are deliberately ignored; only a started playback (a click)
         * reaches the listener.
         */
        @Override
        public void onPlaying(NormalAudioPlayButton audioPlayButton) {

        }

        @Override
        public void onError(NormalAudioPlayButton audioPlayButton) {

        }

        @Override
        public void onStopPlay(NormalAudioPlayButton audioPlayButton) {

        }

        @Override
        public void onReset(NormalAudioPlayButton audioPlayButton) {

        }

        @Override
        public void onStartPlay(NormalAudioPlayButton audioPlayButton) {
            if (listener != null) {
                listener.onAudioClick(audioPlayButton);
            }
        }
    }
}
