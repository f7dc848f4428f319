/*
 * Renders chat messages marked TYPE_EXPERT as rows that can hold text, an image, a red packet,
 * audio or video, all filled from the message's ExtData. onBindViewHolder sets those parts in a
 * fixed order, and later steps can hide the text or image shown by earlier ones. ChatHolder binds
 * its views, keeps the current message and listener, and turns taps and media callbacks into
 * ChatItemListener calls. Those calls reach the list fragment, which handles the popup, the red
 * packet and media exclusivity.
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

public class ExpertChatItemDelegate extends AdapterDelegate<MessageData, ExpertChatItemDelegate.ChatHolder> {
    private Context context;
    /**
     * Given to each holder on bind; rows that are bound while it is null do not report taps.
     */
    private ChatItemListener listener;

    public ExpertChatItemDelegate(Context context) {
        this.context = context;
    }

    public void setListener(ChatItemListener listener) {
        this.listener = listener;
    }

    @Override
    public ChatHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new ChatHolder(inflater.inflate(R.layout.item_dk_chat_expert, parent, false));
    }

    @Override
    public void onBindViewHolder(List<?> datas, MessageData item, RecyclerView.Adapter adapter, ChatHolder holder, int position) {
        // ExtData is dereferenced without a check, so every expert message must carry it.
        ExtData extData = item.getExtData();
        ImageLoader.displayCircle(context, extData.getAvatar(), holder.avatarIv, R.drawable.bg_default_header_small);

        holder.nameTv.setText(extData.getNickname());
        holder.timeTv.setText(TimeFormat.formatTimestampAlt(item.getTimestamp()));

        // Text is shown or hidden here first, but the red packet, audio and video steps below can
        // hide it again.
        if (TextUtils.isEmpty(item.getMsg())) {
            holder.contentTv.setVisibility(View.GONE);
        } else {
            holder.contentTv.setVisibility(View.VISIBLE);
            holder.contentTv.setText(ChatTextUtil.replaceEmoticons(context, item.getMsg()));
        }

        if (TextUtils.isEmpty(extData.getImgUrl())) {
            holder.imgIv.setVisibility(View.GONE);
        } else {
            holder.imgIv.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().display(extData.getImgUrl(), holder.imgIv);
        }

        // kind 1: red packet message
        if (extData.getKind() == ExtData.KIND_RED_PACKET) {
            holder.redPacketLayout.setVisibility(View.VISIBLE);

            holder.contentTv.setVisibility(View.GONE);

            holder.redDesc1Tv.setText(extData.getRedDesc1());
            holder.redDesc2Tv.setText(extData.getRedDesc2());

            holder.redPacketLayout.setOnClickListener(holder);
        } else {
            holder.redPacketLayout.setVisibility(View.GONE);
        }

        // An audio URL hides the text and gives the URL to the play button.
        if (TextUtils.isEmpty(extData.getAudioUrl())) {
            holder.audioPlayBtn.setVisibility(View.GONE);
        } else {
            holder.audioPlayBtn.setVisibility(View.VISIBLE);
            holder.contentTv.setVisibility(View.GONE);

            holder.audioPlayBtn.setMediaUrl(extData.getAudioUrl());
        }

        // A video URL hides both the text and the image, and the image URL becomes the video's
        // cover. A message with text, an image and a video therefore shows only the video.
        if (TextUtils.isEmpty(extData.getVideoUrl())) {
            holder.videoLayout.setVisibility(View.GONE);
        } else {
            holder.videoLayout.setVisibility(View.VISIBLE);
            holder.contentTv.setVisibility(View.GONE);
            holder.imgIv.setVisibility(View.GONE);

            holder.videoLayout.setData(extData.getVideoUrl(), extData.getImgUrl());
        }

        // Holders are recycled across rows, so the message and listener are set again on every
        // bind.
        holder.setMessage(item);
        holder.setListener(listener);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Items that are not MessageData, or are MessageData of another view type, are left to the
        // other delegates.
        return item instanceof MessageData && ((MessageData) item).getViewType() == MessageData.TYPE_EXPERT;
    }

    /**
     * Holds one expert row's views and the message currently bound to it. Taps are dispatched by
     * view id, and media callbacks are forwarded to the listener.
     */
    static class ChatHolder extends RecyclerView.ViewHolder implements View.OnClickListener, VideoPlayLayout.OnVideoPlayListener, NormalAudioPlayButton.AudioPlayListener {
        @BindView(R.id.user_avatar_iv)
        ImageView avatarIv;

        @BindView(R.id.user_name_tv)
        TextView nameTv;

        @BindView(R.id.time_tv)
        TextView timeTv;

        @BindView(R.id.chat_content_tv)
        TextView contentTv;

        @BindView(R.id.img_iv)
        ImageView imgIv;

        @BindView(R.id.video_layout)
        VideoPlayLayout videoLayout;

        @BindView(R.id.audio_play_btn)
        NormalAudioPlayButton audioPlayBtn;

        @BindView(R.id.red_desc1_tv)
        TextView redDesc1Tv;

        @BindView(R.id.red_desc2_tv)
        TextView redDesc2Tv;

        @BindView(R.id.red_packet_layout)
        LinearLayout redPacketLayout;

        @BindView(R.id.content_layout)
        LinearLayout contentLayout;

        private MessageData message;

        private ChatItemListener listener;

        public ChatHolder(View itemView) {
            super(itemView);
            // Binding must happen before the listeners below, because those views are null until
            // it runs.
            ButterKnife.bind(this, itemView);

            imgIv.setOnClickListener(this);
            redPacketLayout.setOnClickListener(this);
            videoLayout.setOnVideoPlayListener(this);

            audioPlayBtn.setOnAudioPlayListener(this);

            // Taps on the content area are what open the reply, copy, report and share popup.
            contentLayout.setOnClickListener(this);
        }

        public void setListener(ChatItemListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            int i = v.getId();
            if (i == R.id.img_iv) {
                // The image browser scales up from the tapped view's own bounds, starting at 0,0
                // with its measured width and height.
                ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(v, 0, 0,
                        v.getMeasuredWidth(), v.getMeasuredHeight()
                );
                ContextCompat.startActivity(v.getContext(),
                        ImageBrowserActivity.createIntent(v.getContext(), message.getExtData().getImgUrl()),
                        options.toBundle()
                );
            } else if (i == R.id.red_packet_layout) {
                if (listener != null) {
                    // The fragment passes this action on to the presenter.
                    listener.onMessageAction(message);
                }
            } else if (i == R.id.content_layout) {
                if (listener != null) {
                    // Passes the tapped view so the popup can anchor to it.
                    listener.onMessageClick(v, message);
                }
            }
        }

        public void setMessage(MessageData message) {
            this.message = message;
        }

        @Override
        public void onPlay(VideoPlayLayout videoPlayer) {
            if (listener != null) {
                // Lets the fragment stop the previously playing video before this one plays.
                listener.onVideoClick(videoPlayer);
            }
        }

        /**
         * Playing, error, reset and stopped do nothing; only a started playback is reported.
         */
        @Override
        public void onPlaying(NormalAudioPlayButton playButton) {

        }

        @Override
        public void onStartPlay(NormalAudioPlayButton playButton) {
            if (listener != null) {
                // Lets the fragment stop video and broadcast a pause when audio starts.
                listener.onAudioClick(playButton);
            }
        }

        @Override
        public void onError(NormalAudioPlayButton playButton) {

        }

        @Override
        public void onReset(NormalAudioPlayButton playButton) {

        }

        @Override
        public void onStopPlay(NormalAudioPlayButton playButton) {

        }
    }
}
