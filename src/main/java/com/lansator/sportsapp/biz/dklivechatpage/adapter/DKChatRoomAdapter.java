/*
 * Renders a chat room's message list with two row layouts: ordinary chat messages (text, image,
 * video, audio, quoted reply) and red-packet messages. Each row's type comes from its message's
 * extra data kind, and each bind method picks the visible parts and click targets from which
 * fields of that data are non-empty. Taps go through MessageClickListener, which starts inline
 * video or audio playback here and passes other taps to the ChatActionListener. Playback state is
 * shared adapter-wide: one IjkVideoPlayer instance plays audio, and videoHolder and audioHolder
 * record the rows that last started video or audio. Starting either kind stops the other, so at
 * most one video and one audio row are active.
 */
package com.lansator.sportsapp.biz.dklivechatpage.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import com.ab.util.AbViewUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseLoadMoreRecyclerAdapter;
import com.lansator.sportsapp.core.DateUtil;
import com.lansator.sportsapp.core.ImageLoadUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.MessageData;
import com.lansator.sportsapp.util.ChatTextUtil;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.widget.mediaplayer.DKVideoView;
import com.lansator.sportsapp.widget.mediaplayer.IjkVideoPlayer;
import com.lansator.sportsapp.widget.mediaplayer.MediaPlayerWrapper;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Items are MessageData; the base class supplies getItem, the context and the load-more handling,
 * while this class only creates and binds message rows.
 */
public class DKChatRoomAdapter extends BaseLoadMoreRecyclerAdapter<MessageData, RecyclerView.ViewHolder> {
    /**
     * Row view types returned by getItemType and switched on when creating and binding holders;
     * red packets get their own layout, every other kind shares the chat layout.
     */
    public static final int TYPE_CHAT = 0;
    public static final int TYPE_RED_PACKET = 1;

    /**
     * Shared image loader used for avatars, message images, video covers and reply images.
     */
    private ImageLoadUtil imageLoader = ImageLoadUtil.getInstance();
    /**
     * Built once in the constructor and reused by loadImage for every non-avatar image.
     */
    private DisplayImageOptions imageOptions;
    /**
     * Player obtained from IjkVideoPlayer.getInstance(), used only for audio; its tag holds the
     * URL of the clip it was last given, which is how rows recognise their own clip.
     */
    private IjkVideoPlayer audioPlayer;
    /**
     * Row that last started a video; playVideo compares against it to decide between resuming and
     * switching rows, and releasePlayingHolders releases it.
     */
    private ChatHolder videoHolder;
    /**
     * Row that last started or showed playing audio; stopAudio resets its label and icon when
     * another clip starts or playback ends.
     */
    private ChatHolder audioHolder;
    private ChatActionListener listener;
    private int audioPlayingIconRes;
    /**
     * Animated and static drawables for the audio label's left icon; startAudioAnimation switches
     * to the animated one, stopAudio and updateAudioState switch back.
     */
    private int audioIconRes;
    /**
     * Animation that was last started, kept so playAudio can stop it when switching clips.
     */
    private AnimationDrawable audioAnimation;

    public DKChatRoomAdapter(Context context) {
        super(context);

        // The same placeholder drawable is passed for all three image states, so loading, empty
        // and failed images look alike.
        imageOptions = ImageLoadUtil.getInstance().buildOptions(R.drawable.pic_chat_room_edit_default, R.drawable.pic_chat_room_edit_default, R.drawable.pic_chat_room_edit_default, 0);
        audioPlayer = IjkVideoPlayer.getInstance();
        audioPlayingIconRes = R.drawable.anim_icon_question_audio;
        audioIconRes = R.drawable.icon_question_audio;
    }

    /**
     * Public, with a public video view, because instances are handed out through
     * onVideoPlayStateChanged.
     */
    public static class ChatHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dk_chat_room_user_avatar_iv)
        ImageView userAvatarIv;
        @BindView(R.id.dk_chat_room_user_name_tv)
        TextView userNameTv;
        @BindView(R.id.dk_chat_room_time_tv)
        TextView timeTv;
        @BindView(R.id.dk_chat_room_anchor_label_tv)
        TextView anchorLabelTv;
        @BindView(R.id.dk_chat_room_expert_label_tv)
        TextView expertLabelTv;
        @BindView(R.id.dk_chat_room_smart_label_tv)
        TextView smartLabelTv;
        @BindView(R.id.dk_chat_room_content_tv)
        TextView contentTv;
        @BindView(R.id.dk_chat_room_audio_tv)
        TextView audioTv;
        @BindView(R.id.dk_chat_room_video_player)
        public DKVideoView videoView;
        @BindView(R.id.dk_chat_room_video_layout)
        FrameLayout videoLayout;
        @BindView(R.id.dk_chat_room_video_play_btn)
        ImageButton videoPlayBtn;
        @BindView(R.id.dk_chat_room_video_cover_iv)
        ImageView videoCoverIv;
        @BindView(R.id.dk_chat_room_video_loading_pb)
        ProgressBar videoLoadingPb;
        @BindView(R.id.dk_chat_room_img_iv)
        ImageView imgIv;
        @BindView(R.id.dk_chat_room_reply_layout)
        LinearLayout replyLayout;
        @BindView(R.id.dk_chat_room_reply_user_name_tv)
        TextView replyUserNameTv;
        @BindView(R.id.dk_chat_room_reply_content_tv)
        TextView replyContentTv;
        @BindView(R.id.dk_chat_room_reply_img_iv)
        ImageView replyImgIv;
        @BindView(R.id.dk_chat_room_content_layout)
        LinearLayout contentLayout;

        ChatHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Shares the avatar, name and label view ids with the chat layout, so the identity-label logic
     * is the same in both bind methods.
     */
    static class RedPacketHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dk_chat_room_user_avatar_iv)
        ImageView userAvatarIv;
        @BindView(R.id.dk_chat_room_user_name_tv)
        TextView userNameTv;
        @BindView(R.id.dk_chat_room_anchor_label_tv)
        TextView anchorLabelTv;
        @BindView(R.id.dk_chat_room_expert_label_tv)
        TextView expertLabelTv;
        @BindView(R.id.dk_chat_room_smart_label_tv)
        TextView smartLabelTv;
        @BindView(R.id.dk_chat_room_red_packet_layout)
        RelativeLayout redLayout;
        @BindView(R.id.dk_chat_room_red_packet_iv)
        ImageView redPacketIv;
        @BindView(R.id.dk_chat_room_red_desc1_tv)
        TextView redDesc1Tv;
        @BindView(R.id.dk_chat_room_red_desc2_tv)
        TextView redDesc2Tv;


        RedPacketHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Stops audio and releases video for the rows recorded as playing; does nothing when neither
     * field has been set.
     */
    public void releasePlayingHolders() {
        if (audioHolder != null) {
            stopAudio(audioHolder);
        }
        if (videoHolder != null) {
            releaseVideo(videoHolder);
        }
    }

    @Override
    public int getItemType(int position) {
        // Every item is assumed to have extra data; any kind other than the red-packet kind is
        // shown as a chat row.
        MessageData data = getItem(position);
        if (data.getExtData().getKind() == ExtData.KIND_RED_PACKET) {
            return TYPE_RED_PACKET;
        } else {
            return TYPE_CHAT;
        }
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        MessageData data = getItem(position);
        // The cast holds because onCreateItemViewHolder builds a ChatHolder for TYPE_CHAT and a
        // RedPacketHolder for TYPE_RED_PACKET.
        switch (getItemViewType(position)) {
            case TYPE_CHAT:
                bindChatHolder(((ChatHolder) holder), data, position);
                break;
            case TYPE_RED_PACKET:
                bindRedPacketHolder(((RedPacketHolder) holder), data, position);
                break;
        }
    }

    /**
     * Reads extra data through getItem(position) and uses the passed message only as the click
     * tag.
     */
    private void bindRedPacketHolder(RedPacketHolder holder, MessageData data, int position) {
        ExtData extData = getItem(position).getExtData();

        // 加载用户头像
        loadAvatar(extData.getAvatar(), holder.userAvatarIv);

        // 用户名
        holder.userNameTv.setText(extData.getNickname());

        // The message travels in the view tag so one shared listener serves every red-packet row.
        holder.redLayout.setTag(data);
        holder.redLayout.setOnClickListener(redPacketClickListener);

        // 聊天室身份
        if (TextUtils.equals(extData.getLevel(), String.valueOf(2))
                || TextUtils.equals(extData.getLevel(), String.valueOf(1))
                || TextUtils.equals(extData.getLevel(), String.valueOf(3))) {
            // Level "1" is labelled 管理员, "3" 球员 and "2" falls to the default 直播员; for example
            // level "3" passes the check above, parses to 3 and shows 球员, while level "6" hides
            // this label and both labels below.
            holder.anchorLabelTv.setVisibility(View.VISIBLE);

            String label;
            switch (NumberUtils.parseInt(extData.getLevel())) {
                case 1:
                    label = "管理员";
                    break;
                case 3:
                    label = "球员";
                    break;
                default:
                    label = "直播员";
            }

            holder.anchorLabelTv.setText(label);
        } else {
            holder.anchorLabelTv.setVisibility(View.GONE);
        }

        // Levels 4 and 5 each show their own label; levels are compared as strings, so the three
        // labels are mutually exclusive.
        boolean isValidExpert = TextUtils.equals(extData.getLevel(), String.valueOf(4));

        holder.expertLabelTv.setVisibility(isValidExpert ? View.VISIBLE : View.GONE);

        boolean isSpecialExpert = TextUtils.equals(extData.getLevel(), String.valueOf(5));

        holder.smartLabelTv.setVisibility(isSpecialExpert ? View.VISIBLE : View.GONE);

        // Both description lines are set on every bind, so a recycled row never keeps an earlier
        // packet's text.
        holder.redDesc1Tv.setText(extData.getRedDesc1());
        holder.redDesc2Tv.setText(extData.getRedDesc2());
    }

    /**
     * Created once per adapter; reads the message from the clicked view's tag and does nothing
     * when the tag is missing or no listener is set.
     */
    private View.OnClickListener redPacketClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag() != null && v.getTag() instanceof MessageData) {
                if (listener != null) {
                    listener.onRedPacketClick(((MessageData) v.getTag()));
                }
            }
        }
    };

    /**
     * Any view type other than the two constants yields null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View root;
        switch (viewType) {
            case TYPE_RED_PACKET:
                root = LayoutInflater.from(context).inflate(R.layout.item_dk_chat_room_red_packet, parent, false);
                return new RedPacketHolder(root);
            case TYPE_CHAT:
                root = LayoutInflater.from(context).inflate(R.layout.item_dk_chat_room, parent, false);
                return new ChatHolder(root);
        }

        return null;
    }

    /**
     * Every branch sets the visibility of each content part it handles, because recycled rows
     * still carry the previous message's state.
     */
    private void bindChatHolder(ChatHolder holder, MessageData data, int position) {
        ExtData extData = data.getExtData();

        // 加载用户头像
        loadAvatar(extData.getAvatar(), holder.userAvatarIv);

        // 聊天室身份
        if (TextUtils.equals(extData.getLevel(), String.valueOf(2))
                || TextUtils.equals(extData.getLevel(), String.valueOf(1))
                || TextUtils.equals(extData.getLevel(), String.valueOf(3))) {
            holder.anchorLabelTv.setVisibility(View.VISIBLE);

            String label;
            // Same level-to-label mapping as red-packet rows: 1 and 3 have their own text, 2 uses
            // the default.
            switch (NumberUtils.parseInt(extData.getLevel())) {
                case 1:
                    label = "管理员";
                    break;
                case 3:
                    label = "球员";
                    break;
                default:
                    label = "直播员";
            }

            holder.anchorLabelTv.setText(label);
        } else {
            holder.anchorLabelTv.setVisibility(View.GONE);
        }

        boolean isValidExpert = TextUtils.equals(extData.getLevel(), String.valueOf(4));

        holder.expertLabelTv.setVisibility(isValidExpert ? View.VISIBLE : View.GONE);

        boolean isSpecialExpert = TextUtils.equals(extData.getLevel(), String.valueOf(5));

        holder.smartLabelTv.setVisibility(isSpecialExpert ? View.VISIBLE : View.GONE);

        // 气泡
        setBubbleBackground(holder.contentLayout, extData.getBgcolor());

        // 用户名
        holder.userNameTv.setText(extData.getNickname());

        // 时间
        holder.timeTv.setText(DateUtil.formatMillisSafe(data.getTimestamp() * 1000L, "MM-dd HH:mm"));

        // Audio messages hide every other content part. In this branch the avatar and bubble get
        // no click listeners, and any earlier listeners on a recycled view are cleared.
        if (!TextUtils.isEmpty(extData.getAudioUrl())) {
            holder.audioTv.setVisibility(View.VISIBLE);
            holder.contentTv.setVisibility(View.GONE);
            holder.videoLayout.setVisibility(View.GONE);
            holder.imgIv.setVisibility(View.GONE);
            holder.replyLayout.setVisibility(View.GONE);
            // Restores the playing look when this row shows the clip the shared player is
            // currently playing.
            updateAudioState(holder, extData);
            holder.audioTv.setOnClickListener(new MessageClickListener(holder, data, position));
            // Audio rows clear these listeners, so recycling a text or image row into an audio row
            // leaves no earlier avatar or bubble taps.
            holder.userAvatarIv.setOnClickListener(null);
            holder.contentLayout.setOnClickListener(null);
        } else {
            holder.audioTv.setVisibility(View.GONE);
            // 消息内容
            if (TextUtils.isEmpty(data.getMsg())) {
                // Empty text hides the text view, so an image-only message shows just the image.
                holder.contentTv.setVisibility(View.GONE);
            } else {
                holder.contentTv.setVisibility(View.VISIBLE);
                holder.contentTv.setText(ChatTextUtil.replaceEmoticons(context, data.getMsg()));
            }

            // 视频播放内容处理
            if (TextUtils.isEmpty(extData.getVideoUrl())) {
                // No video URL: the image URL, if any, is shown as a plain picture.
                holder.videoLayout.setVisibility(View.GONE);

                if (TextUtils.isEmpty(extData.getImgUrl())) {
                    holder.imgIv.setVisibility(View.GONE);
                } else {
                    loadImage(extData.getImgUrl(), holder.imgIv);
                    holder.imgIv.setVisibility(View.VISIBLE);
                }
            } else {
                // With a video URL the image URL becomes the cover; the row always binds as
                // stopped, with cover and play button shown and the video view hidden, whatever a
                // previous bind left.
                holder.imgIv.setVisibility(View.GONE);
                holder.videoView.setVisibility(View.GONE);
                holder.videoLoadingPb.setVisibility(View.GONE);
                holder.videoLayout.setVisibility(View.VISIBLE);
                holder.videoPlayBtn.setVisibility(View.VISIBLE);
                holder.videoPlayBtn.setOnClickListener(new MessageClickListener(holder, data, position));
                holder.videoPlayBtn.setImageResource(R.drawable.icon_dk_player_play);
                holder.videoCoverIv.setVisibility(View.VISIBLE);
                loadImage(extData.getImgUrl(), holder.videoCoverIv);
            }

            // 回复内容
            if (TextUtils.isEmpty(extData.getMsg()) && TextUtils.isEmpty(extData.getContent())) {
                // The quoted reply shows when its text or its image URL is set; for example text
                // empty and content non-empty shows the author name and image only.
                holder.replyLayout.setVisibility(View.GONE);
            } else {
                holder.replyLayout.setVisibility(View.VISIBLE);
                holder.replyUserNameTv.setText(extData.getFnickname());
                if (TextUtils.isEmpty(extData.getMsg())) {
                    holder.replyContentTv.setVisibility(View.GONE);
                } else {
                    holder.replyContentTv.setVisibility(View.VISIBLE);
                    holder.replyContentTv.setText(ChatTextUtil.replaceEmoticons(context, extData.getMsg()));
                }

                if (TextUtils.isEmpty(extData.getContent())) {
                    holder.replyImgIv.setVisibility(View.GONE);
                } else {
                    holder.replyImgIv.setVisibility(View.VISIBLE);
                    // The content field of the extra data is treated as an image URL here.
                    loadImage(extData.getContent(), holder.replyImgIv);
                }
            }

            holder.userAvatarIv.setTag(data);
            // A new listener per bind captures this row's holder, message and position;
            // MessageClickListener uses the view id to tell the avatar from the bubble.
            holder.userAvatarIv.setOnClickListener(new MessageClickListener(holder, data, position));

            holder.contentLayout.setTag(data);
            holder.contentLayout.setOnClickListener(new MessageClickListener(holder, data, position));
        }
    }

    private void loadAvatar(String url, ImageView targetView) {
        // Avatar corners are rounded with a 26 dp radius, converted to pixels for the current
        // screen.
        imageLoader.displayWithPlaceholderAndListener(url, targetView, R.drawable.bg_default_header_small, new ImageLoadUtil.CornerBitmapDisplayer(AbViewUtil.dip2px(context, 26)));
    }

    private void loadImage(String url, ImageView targetView) {
        imageLoader.display(url, targetView, imageOptions, true);
    }

    private void playVideo(ChatHolder holder, MessageData data, int position) {
        // Playing audio is stopped first; audioHolder may be null here, which stopAudio accepts.
        if (audioPlayer.isPlaying()) {
            stopAudio(audioHolder);
        }
        ExtData extData = data.getExtData();
        // Switching to another row: the old row's player is released and its views reset to cover
        // and play button.
        if (videoHolder != null && videoHolder != holder) {
            videoHolder.videoView.getVideoPlayerControl().release();
            videoHolder.imgIv.setVisibility(View.GONE);
            videoHolder.videoView.setVisibility(View.GONE);
            videoHolder.videoLoadingPb.setVisibility(View.GONE);
            videoHolder.videoLayout.setVisibility(View.VISIBLE);
            videoHolder.videoPlayBtn.setVisibility(View.VISIBLE);
            videoHolder.videoCoverIv.setVisibility(View.VISIBLE);
            loadImage(extData.getImgUrl(), videoHolder.videoCoverIv);
        }

        // Tapping play on the row that already owns the video resumes it when the player is in a
        // playback state, and reports false to the listener; otherwise it falls through to a fresh
        // start.
        if (videoHolder != null && videoHolder == holder) {
            MediaPlayerWrapper videoPlayerControl = videoHolder.videoView.getVideoPlayerControl();
            if (videoPlayerControl.isInPlaybackState()) {
                videoPlayerControl.start();
                holder.videoPlayBtn.setVisibility(View.GONE);
                if (listener != null) {
                    listener.onVideoPlayStateChanged(false, holder, data);
                }
                return;
            }
        }

        // From here on this row owns the video, so later taps on it take the resume path above.
        videoHolder = holder;

        MediaPlayerWrapper videoPlayerControl = holder.videoView.getVideoPlayerControl();
        holder.videoView.setVisibility(View.VISIBLE);
        // The buffering indicator is the row's progress bar, shown now and hidden again once the
        // player reports prepared.
        holder.videoView.setVideoPath(extData.getVideoUrl());
        holder.videoPlayBtn.setVisibility(View.GONE);
        holder.videoCoverIv.setVisibility(View.GONE);
        holder.videoLoadingPb.setVisibility(View.VISIBLE);
        holder.videoView.setMediaBufferingIndicator(holder.videoLoadingPb);
        // Only state 4 is handled: it brings back the play button.
        videoPlayerControl.setOwner(new MediaPlayerWrapper.StateListener() {
            @Override
            public void onStateChanged(int state) {
                if (state == 4) {
                    holder.videoPlayBtn.setVisibility(View.VISIBLE);
                }
            }
        });
        // Tapping the playing video pauses it and shows the play button; the next tap on that
        // button goes through the resume path.
        holder.videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoPlayerControl.pause();
                holder.videoPlayBtn.setVisibility(View.VISIBLE);
            }
        });
        holder.videoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                holder.videoLoadingPb.setVisibility(View.GONE);
            }
        });
        // Error, completion and surface destruction all call releaseVideo, returning the row to
        // cover and play button; onError returns true to report the error as handled.
        holder.videoView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                releaseVideo(holder);
                return true;
            }
        });
        holder.videoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                releaseVideo(holder);
            }
        });

        holder.videoView.setOnSurfaceDestroyListener(new DKVideoView.OnSurfaceDestroyListener() {
            @Override
            public void onDestroy() {
                releaseVideo(holder);
            }
        });

        // The listener is told true on a fresh start so it can react to the row beginning
        // playback.
        if (listener != null) {
            listener.onVideoPlayStateChanged(true, holder, data);
        }
    }

    public void setListener(ChatActionListener listener) {
        this.listener = listener;
    }

    /**
     * Codes "1" to "4" pick blue, green, red and yellow bubbles; null, empty or any other code
     * gives white, for example "5".
     */
    private void setBubbleBackground(View targetView, String bgColor) {
        if (TextUtils.isEmpty(bgColor)) {
            targetView.setBackgroundResource(R.drawable.bg_chat_room_content_white);
        } else {
            switch (bgColor) {
                case "1":
                    targetView.setBackgroundResource(R.drawable.bg_chat_room_content_blue);
                    break;
                case "2":
                    targetView.setBackgroundResource(R.drawable.bg_chat_room_content_green);
                    break;
                case "3":
                    targetView.setBackgroundResource(R.drawable.bg_chat_room_content_red);
                    break;
                case "4":
                    targetView.setBackgroundResource(R.drawable.bg_chat_room_content_yellow);
                    break;
                default:
                    targetView.setBackgroundResource(R.drawable.bg_chat_room_content_white);
                    break;
            }
        }
    }

    private void updateAudioState(ChatHolder holder, ExtData extData) {

        String audioUrl = extData.getAudioUrl();

        // A row counts as playing only when the shared player is playing and its tag equals this
        // row's URL; if two messages share one clip, both rows animate and audioHolder ends up as
        // the one bound last.
        if (audioPlayer.isPlaying() && TextUtils.equals(audioUrl, audioPlayer.getTag())) {
            startAudioAnimation(holder);
            holder.audioTv.setText("");
            audioHolder = holder;
        } else {
            // The not-playing path restores the static icon and the tap-to-play text on rows
            // recycled from a playing row.
            holder.audioTv.clearAnimation();
            holder.audioTv.setCompoundDrawablesWithIntrinsicBounds(audioIconRes, 0, 0, 0);
            holder.audioTv.setText("点击播放");
        }
    }

    /**
     * Tapping an audio row toggles it: tapping the playing clip stops it, tapping another clip
     * stops the current one and starts the new one.
     */
    private void playAudio(final ChatHolder holder, MessageData data, int position) {
        // Video and audio never play together, so any video row is released first.
        if (videoHolder != null) {
            releaseVideo(videoHolder);
        }

        ExtData extData = data.getExtData();

        // The playing URL is read before stopping, because it decides below whether this tap was a
        // stop or a switch.
        if (audioPlayer.isPlaying()) {
            String playingUrl = audioPlayer.getTag();

            audioPlayer.stopPlayback();
            if (audioAnimation != null && audioAnimation.isRunning()) {
                audioAnimation.stop();
            }

            if (audioHolder != null) {
                audioHolder.audioTv.setCompoundDrawablesWithIntrinsicBounds(audioIconRes, 0, 0, 0);

                stopAudio(audioHolder);
            }

            // Same clip as was playing: stopping it was the whole action, so nothing is restarted.
            if (TextUtils.equals(playingUrl, extData.getAudioUrl())) {
                return;
            }
        }

        // The tag is set to the same URL so updateAudioState can later match rows to the playing
        // clip.
        audioPlayer.setDataSource(extData.getAudioUrl());
        audioPlayer.setTag(extData.getAudioUrl());
        holder.audioTv.setText("请稍候...");
        // Listeners are replaced on every play, so callbacks always refer to the row that started
        // the current clip; the wait text stays until prepared.
        audioPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                holder.audioTv.setText("");

                startAudioAnimation(holder);
            }
        });
        audioPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                // The starting row is reset, then audioHolder too, since a later bind may have
                // moved playback to another row.
                stopAudio(holder);
                if (audioHolder != null) {
                    stopAudio(audioHolder);
                }
            }
        });
        audioPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                // On error only the starting row is reset; returning true reports the error as
                // handled.
                stopAudio(holder);
                return true;
            }
        });
        // Recorded last, after the previous holder was reset above.
        audioHolder = holder;
    }

    /**
     * The animated icon is set as the left compound drawable, index 0 of getCompoundDrawables.
     */
    private void startAudioAnimation(ChatHolder holder) {
        holder.audioTv.setCompoundDrawablesWithIntrinsicBounds(audioPlayingIconRes, 0, 0, 0);
        final Drawable[] drawables = holder.audioTv.getCompoundDrawables();
        if (drawables[0] instanceof AnimationDrawable) {
            // Starting is posted to the calling thread's looper, so the Handler needs a thread
            // with a Looper, as the UI thread has.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    AnimationDrawable animationDrawable = (AnimationDrawable) drawables[0];
                    // AnimationDrawable.start has no effect while running, so it is stopped first
                    // to restart from the first frame.
                    if (animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                    animationDrawable.start();
                    audioAnimation = animationDrawable;
                }
            });
        }
    }

    /**
     * Releases the row's player and shows the cover and play button, the same look bindChatHolder
     * gives a stopped video row.
     */
    private void releaseVideo(ChatHolder holder) {
        holder.imgIv.setVisibility(View.GONE);
        holder.videoView.setVisibility(View.GONE);
        holder.videoView.getVideoPlayerControl().release();
        holder.videoCoverIv.setVisibility(View.VISIBLE);
        holder.videoLoadingPb.setVisibility(View.GONE);
        holder.videoLayout.setVisibility(View.VISIBLE);
        holder.videoPlayBtn.setVisibility(View.VISIBLE);
    }

    /**
     * Accepts a null holder: playback still stops and only the row reset is skipped; the icon swap
     * also removes any running animation from the label.
     */
    private void stopAudio(ChatHolder holder) {
        if (audioPlayer.isPlaying()) {
            audioPlayer.stopPlayback();
        }
        if (holder != null) {
            holder.audioTv.setText("点击播放");
            holder.audioTv.setCompoundDrawablesWithIntrinsicBounds(audioIconRes, 0, 0, 0);
        }
    }

    /**
     * One instance per clickable view and bind, holding that bind's holder, message and position,
     * so taps act on the row as it was bound.
     */
    private class MessageClickListener implements View.OnClickListener {
        private ChatHolder holder;
        private MessageData data;
        private int position;

        MessageClickListener(ChatHolder holder, MessageData data, int position) {
            this.holder = holder;
            this.data = data;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.dk_chat_room_user_avatar_iv) {
                // Taps on the current user's own avatar are ignored; the uid from the session is
                // compared as a string.
                if (data.getExtData().getUid().equals(String.valueOf(UserSession.getUid()))) {
                    return;
                }

                // 视频消息不响应头像点击
                if (!TextUtils.isEmpty(data.getExtData().getVideoUrl())) {
                    return;
                }

                if (listener != null) {
                    listener.onAvatarClick(v, data);
                }
            } else if (id == R.id.dk_chat_room_video_play_btn) {
                // Video and audio taps are handled here, not passed to the listener.
                playVideo(holder, data, position);
            } else if (id == R.id.dk_chat_room_audio_tv) {
                playAudio(holder, data, position);
            } else if (id == R.id.dk_chat_room_content_layout) {
                if (listener != null) {
                    listener.onContentClick(v, data);
                }
            }

        }
    }

    /**
     * Callbacks implemented by the screen hosting the list; every call is skipped while no
     * listener is set.
     */
    public interface ChatActionListener {
        void onAvatarClick(View view, MessageData data);

        void onContentClick(View view, MessageData data);

        void onRedPacketClick(MessageData data);

        /**
         * playing is true when a video starts from the beginning and false when a paused video
         * resumes on the same row.
         */
        void onVideoPlayStateChanged(boolean playing, ChatHolder holder, MessageData data);
    }
}
