/*
 * Feeds a chat room RecyclerView with two kinds of row: ordinary chat messages and red packet
 * messages, chosen by the kind in each message's ext data. Chat rows show avatar, name, role
 * badges, time and one body: an audio clip, or text with an optional picture or video and an
 * optional quoted reply. Taps go through ChatClickListener, which either starts media inside the
 * adapter or forwards to the OnRoomActionListener set by the host. Playback state is shared across
 * rows: one video row and one audio row are tracked at a time, audio runs on a single shared
 * player, and starting either kind stops the other.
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
import com.lansator.bstapplib.R2;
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

public class DKMainRoomAdapter extends BaseLoadMoreRecyclerAdapter<MessageData, RecyclerView.ViewHolder> {

    /**
     * View type for ordinary chat rows, returned by getItemType for every message whose ext data
     * kind is not the red packet kind.
     */
    public static final int VIEW_TYPE_CHAT = 0;

    /**
     * View type for red packet rows, which are inflated from a separate layout and bound by
     * bindRedPacket.
     */
    public static final int VIEW_TYPE_RED_PACKET = 1;

    /**
     * Image loader and the options loadImage uses for chat pictures, video covers and reply
     * images; avatars go through loadAvatar instead.
     */
    private ImageLoadUtil imageLoader;
    private DisplayImageOptions displayOptions;

    /**
     * Host callback set through setListener; every use checks it for null, so rows still bind and
     * play media when none is set.
     */
    private OnRoomActionListener listener;

    /**
     * Row whose video was last set up by playVideo; it is used to reset that row when another
     * row's video starts and to resume when the same row is tapped again. stopVideo does not clear
     * it.
     */
    private ChatHolder currentVideoHolder;

    /**
     * Message whose video was last set up to play, kept together with currentVideoHolder.
     */
    private MessageData currentVideoData;

    /**
     * Row currently showing audio state. Set by playAudio, and also by bindAudioState when a
     * rebound row matches the clip the shared player is playing, so the animated icon follows the
     * visible row.
     */
    private ChatHolder currentAudioHolder;

    /**
     * Shared player from IjkVideoPlayer.getInstance(); every audio row uses it, and its tag holds
     * the URL of the clip it was last given, which is how a row is matched to what is playing.
     */
    private IjkVideoPlayer audioPlayer;

    /**
     * Drawable for the playing state, started as an animation only if startAudioAnimation finds an
     * AnimationDrawable, and the static icon for the idle state.
     */
    private int audioPlayingIconRes;
    private int audioIdleIconRes;

    /**
     * Animation last started by startAudioAnimation, kept so playAudio can stop it when it stops
     * or switches clips.
     */
    private AnimationDrawable audioAnimation;

    public DKMainRoomAdapter(Context context) {
        super(context);
        imageLoader = ImageLoadUtil.getInstance();
        displayOptions = ImageLoadUtil.getInstance().buildOptions(R.drawable.pic_chat_room_edit_default, R.drawable.pic_chat_room_edit_default, R.drawable.pic_chat_room_edit_default, 0);
        audioPlayer = IjkVideoPlayer.getInstance();
        audioPlayingIconRes = R.drawable.anim_icon_question_audio;
        audioIdleIconRes = R.drawable.icon_question_audio;
    }

    /**
     * 释放当中holder的视频和音频
     */
    public void releaseHolders() {
        // Audio is stopped first; stopAudio stops the shared player only if it is playing and then
        // resets the row's label and icon. The video reset releases the row's own player and
        // returns it to the cover with its play button.
        if (currentAudioHolder != null) {
            stopAudio(currentAudioHolder);
        }
        if (currentVideoHolder != null) {
            stopVideo(currentVideoHolder);
        }
    }

    @Override
    public int getItemType(int position) {
        // The red packet kind selects the red packet layout; every other kind falls back to the
        // chat layout.
        if (getItem(position).getExtData().getKind() == ExtData.KIND_RED_PACKET) {
            return VIEW_TYPE_RED_PACKET;
        }
        return VIEW_TYPE_CHAT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Maps the two view types to their layouts; a viewType outside these two leaves holder
        // null.
        switch (viewType) {
            case VIEW_TYPE_CHAT:
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_dk_main_room, parent, false);
                holder = new ChatHolder(view);
                break;
            case VIEW_TYPE_RED_PACKET:
                View redPacketView = LayoutInflater.from(mContext).inflate(R.layout.item_dk_main_room_red_packet, parent, false);
                holder = new RedPacketHolder(redPacketView);
                break;
        }

        return holder;

    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        MessageData messageData = getItem(position);
        // The casts below depend on the holder having been created by onCreateItemViewHolder for
        // the same view type.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case VIEW_TYPE_CHAT:
                bindChatHolder((ChatHolder) holder, messageData, position);
                break;
            case VIEW_TYPE_RED_PACKET:
                bindRedPacket((RedPacketHolder) holder, messageData, position);
                break;
        }
    }

    private void bindChatHolder(final ChatHolder holder, final MessageData data, final int position) {
        // One listener per bind captures this holder, message and position; it serves the audio
        // label, play button, avatar and content area, telling them apart by view id.
        final ChatClickListener clickListener = new ChatClickListener(holder, data, position);

        ExtData messageData = data.getExtData();
        loadAvatar(messageData.getAvatar(), holder.userAvatarIv);
        holder.userNameTv.setText(messageData.getNickname());
        // The timestamp is treated as seconds; multiplying by the long 1000L gives milliseconds in
        // long arithmetic, e.g. 1,500,000,000 becomes 1,500,000,000,000.
        holder.timeTv.setText(DateUtil.formatTimeAgo(data.getTimestamp() * 1000L));

        // Levels "1", "2" and "3" show the role badge, and parseLevel picks its text; if that
        // yields any other number, the broadcaster label set first stays. Example: level "1"
        // parses to 1 and shows the administrator label, and "3" shows the player label.
        if (TextUtils.equals(messageData.getLevel(), String.valueOf(2)) || TextUtils.equals(messageData.getLevel(), String.valueOf(1)) || TextUtils.equals(messageData.getLevel(), String.valueOf(3))) {
            holder.anchorLabelTv.setVisibility(View.VISIBLE);
            String label = "直播员";
            switch (NumberUtils.parseLevel(messageData.getLevel())) {
                case 2:
                    label = "直播员";
                    break;
                case 1:
                    label = "管理员";
                    break;
                case 3:
                    label = "球员";
                    break;
            }
            holder.anchorLabelTv.setText(label);

        } else {
            holder.anchorLabelTv.setVisibility(View.GONE);
        }

        // Levels "4" and "5" each toggle their own badge; since level is a single string, a row
        // shows at most one of the role, expert or smart badges.
        boolean isExpert = TextUtils.equals(messageData.getLevel(), String.valueOf(4));
        holder.expertLabelTv.setVisibility(isExpert ? View.VISIBLE : View.GONE);
        boolean isSmart = TextUtils.equals(messageData.getLevel(), String.valueOf(5));
        holder.smartLabelTv.setVisibility(isSmart ? View.VISIBLE : View.GONE);
        // Audio messages show only the audio label: text, video, picture and reply views are
        // hidden, and avatar and content clicks are cleared, so this row reaches neither
        // onLogoClick nor onContentClick. bindAudioState decides between the playing and idle
        // look.
        if (!TextUtils.isEmpty(messageData.getAudioUrl())) {
            holder.audioTv.setVisibility(View.VISIBLE);
            holder.contentTv.setVisibility(View.GONE);
            holder.videoLayout.setVisibility(View.GONE);
            holder.chatImgIv.setVisibility(View.GONE);
            holder.replyLayout.setVisibility(View.GONE);
            bindAudioState(holder, messageData);
            holder.audioTv.setOnClickListener(clickListener);
            holder.userAvatarIv.setOnClickListener(null);
            holder.mChatContentLayout.setOnClickListener(null);
        } else {
            holder.audioTv.setVisibility(View.GONE);
            // Body text comes from the top-level message string, with emoticon codes replaced by
            // ChatTextUtil.
            if (TextUtils.isEmpty(data.getMsg())) {
                holder.contentTv.setVisibility(View.GONE);
            } else {
                holder.contentTv.setVisibility(View.VISIBLE);
                holder.contentTv.setText(ChatTextUtil.replaceEmoticons(mContext, data.getMsg()));
            }
            // Without a video URL, the image URL, if any, shows as a picture; with one, imgUrl
            // becomes the video cover and the picture view stays hidden.
            if (TextUtils.isEmpty(messageData.getVideoUrl())) {
                holder.videoLayout.setVisibility(View.GONE);
                if (TextUtils.isEmpty(messageData.getImgUrl())) {
                    holder.chatImgIv.setVisibility(View.GONE);
                } else {
                    loadImage(messageData.getImgUrl(), holder.chatImgIv);
                    holder.chatImgIv.setVisibility(View.VISIBLE);
                }
            } else {
                // A recycled holder may still hold a playing video from another message, so its
                // player is released and the row is reset to cover plus play button before reuse.
                holder.chatImgIv.setVisibility(View.GONE);
                holder.videoView.setVisibility(View.GONE);
                holder.videoView.getVideoPlayerControl().release();
                holder.videoLoadingPb.setVisibility(View.GONE);
                holder.videoLayout.setVisibility(View.VISIBLE);
                holder.videoPlayBtn.setVisibility(View.VISIBLE);
                holder.videoPlayBtn.setOnClickListener(clickListener);
                holder.videoPlayBtn.setImageResource(R.drawable.icon_dk_player_play);
                holder.videoCoverIv.setVisibility(View.VISIBLE);
                loadImage(messageData.getImgUrl(), holder.videoCoverIv);
            }

            // The quoted reply comes from the ext data: its msg is the quoted text and its content
            // is loaded as an image URL. The block shows if either is non-empty, with the quoted
            // user's name from getFnickname.
            if ((TextUtils.isEmpty(messageData.getMsg()) && TextUtils.isEmpty(messageData.getContent()))) {
                holder.replyLayout.setVisibility(View.GONE);
            } else {
                holder.replyLayout.setVisibility(View.VISIBLE);
                holder.replyUserNameTv.setText(messageData.getFnickname());
                if (TextUtils.isEmpty(messageData.getMsg())) {
                    holder.replyContentTv.setVisibility(View.GONE);
                } else {
                    holder.replyContentTv.setVisibility(View.VISIBLE);
                    holder.replyContentTv.setText(ChatTextUtil.replaceEmoticons(mContext, messageData.getMsg()));
                }
                if (TextUtils.isEmpty(messageData.getContent())) {
                    holder.replyImgIv.setVisibility(View.GONE);
                } else {
                    holder.replyImgIv.setVisibility(View.VISIBLE);
                    loadImage(messageData.getContent(), holder.replyImgIv);
                }

            }

            // Tags carry the message on these two views, though ChatClickListener itself uses the
            // data it captured.
            holder.userAvatarIv.setTag(data);
            holder.userAvatarIv.setOnClickListener(clickListener);

            holder.mChatContentLayout.setTag(data);
            holder.mChatContentLayout.setOnClickListener(clickListener);
        }
    }

    private void bindRedPacket(final RedPacketHolder holder, final MessageData data, final int position) {
        // Reads the item again by position and takes every field from its ext data; the header and
        // badge rules match bindChatHolder.
        MessageData msgData = getItem(position);
        ExtData messageData = msgData.getExtData();
        loadAvatar(messageData.getAvatar(), holder.userLogoIv);
        holder.userNameTv.setText(messageData.getNickname());

        if (TextUtils.equals(messageData.getLevel(), String.valueOf(2)) || TextUtils.equals(messageData.getLevel(), String.valueOf(1)) || TextUtils.equals(messageData.getLevel(), String.valueOf(3))) {
            holder.anchorLabelTv.setVisibility(View.VISIBLE);
            String label = "直播员";
            switch (NumberUtils.parseLevel(messageData.getLevel())) {
                case 2:
                    label = "直播员";
                    break;
                case 1:
                    label = "管理员";
                    break;
                case 3:
                    label = "球员";
                    break;
            }
            holder.anchorLabelTv.setText(label);

        } else {
            holder.anchorLabelTv.setVisibility(View.GONE);
        }

        boolean isExpert = TextUtils.equals(messageData.getLevel(), String.valueOf(4));
        holder.expertLabelTv.setVisibility(isExpert ? View.VISIBLE : View.GONE);
        boolean isSmart = TextUtils.equals(messageData.getLevel(), String.valueOf(5));
        holder.smartLabelTv.setVisibility(isSmart ? View.VISIBLE : View.GONE);

        holder.redDesc1Tv.setText(messageData.getRedDesc1());
        holder.redDesc2Tv.setText(messageData.getRedDesc2());

        // The message goes into the tag because the single shared redPacketClickListener has no
        // other way to know which row was tapped.
        holder.redLayout.setTag(data);
        holder.redLayout.setOnClickListener(redPacketClickListener);
    }

    /**
     * Chat pictures, covers and reply images all share displayOptions; the final true is passed
     * through to display.
     */
    private void loadImage(String imgUrl, ImageView imageView) {
        imageLoader.display(imgUrl, imageView, displayOptions, true);
    }

    public void setListener(OnRoomActionListener listener) {
        this.listener = listener;
    }

    /**
     * One listener instance serves all red packet rows; it forwards the tagged MessageData only
     * when the tag is a MessageData and a host listener is set.
     */
    private View.OnClickListener redPacketClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag() != null && v.getTag() instanceof MessageData) {
                if (listener != null) {
                    listener.onRedPacketClick((MessageData) v.getTag());
                }
            }
        }
    };

    /**
     * Order matters: audio stops first, then the previously playing row, if different, goes back
     * to its cover. A repeat tap on the same row resumes when the player is in a playback state;
     * otherwise this row becomes current, loads its URL and wires its player callbacks.
     */
    private void playVideo(final ChatHolder holder, final MessageData data, final int position) {
        if (currentAudioHolder != null) {
            stopAudio(currentAudioHolder);
        }

        ExtData messageData = data.getExtData();
        // Resets the row that was showing the previous video back to its cover state. The cover
        // URL comes from the previous message's ext data. Listeners are told playback stopped,
        // and they receive the previous holder and data.
        if (currentVideoHolder != null && currentVideoHolder != holder) {
            currentVideoHolder.videoView.getVideoPlayerControl().release();
            currentVideoHolder.chatImgIv.setVisibility(View.GONE);
            currentVideoHolder.videoView.setVisibility(View.GONE);
            currentVideoHolder.videoLoadingPb.setVisibility(View.GONE);
            currentVideoHolder.videoLayout.setVisibility(View.VISIBLE);
            currentVideoHolder.videoPlayBtn.setVisibility(View.VISIBLE);
            currentVideoHolder.videoCoverIv.setVisibility(View.VISIBLE);
            loadImage(currentVideoData.getExtData().getImgUrl(), currentVideoHolder.videoCoverIv);
            if (listener != null) {
                listener.onVideoStateChange(false, currentVideoHolder, currentVideoData);
            }
        }

        // Same item tapped again: resume the paused player instead of reloading
        if (currentVideoHolder != null && currentVideoHolder == holder) {
            final MediaPlayerWrapper videoPlayerControl = currentVideoHolder.videoView.getVideoPlayerControl();
            // If isInPlaybackState is false here, the code falls through and loads the video from
            // its URL as a fresh start.
            if (videoPlayerControl.isInPlaybackState()) {
                videoPlayerControl.start();
                holder.videoPlayBtn.setVisibility(View.GONE);
                if (listener != null) {
                    listener.onVideoStateChange(false, holder, data);
                }
                return;
            }
        }

        // Both fields are updated together so a later call can reset this row and reload its cover
        // from currentVideoData.
        currentVideoHolder = holder;
        currentVideoData = data;
        final MediaPlayerWrapper videoPlayerControl = holder.videoView.getVideoPlayerControl();

        holder.videoView.setVisibility(View.VISIBLE);
        holder.videoView.setVideoPath(messageData.getVideoUrl());
        holder.videoPlayBtn.setVisibility(View.GONE);
        holder.videoCoverIv.setVisibility(View.GONE);
        // The loading bar shows until onPrepared hides it; the video view also uses it as its
        // buffering indicator.
        holder.videoLoadingPb.setVisibility(View.VISIBLE);
        holder.videoView.setMediaBufferingIndicator(holder.videoLoadingPb);

        // The wrapper reports state changes as numbers; on state 4 the play button reappears, and
        // other states change nothing here.
        videoPlayerControl.setOwner(new MediaPlayerWrapper.StateListener() {
            @Override
            public void onStateChanged(int newState) {
                switch (newState) {
                    case 4:
                        holder.videoPlayBtn.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        // Tapping the playing video pauses it and shows the play button; tapping that button then
        // goes through the resume check above.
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

        // Error, completion and surface destruction all return the row to its cover through
        // stopVideo; returning true reports the error to the player as handled.
        holder.videoView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                stopVideo(holder);
                return true;
            }
        });

        holder.videoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                stopVideo(holder);
            }
        });

        holder.videoView.setOnSurfaceDestroyListener(new DKVideoView.OnSurfaceDestroyListener() {
            @Override
            public void onDestroy() {
                stopVideo(holder);
            }
        });
        // Hosts get true only after a fresh load is set up; resetting a previous row and the
        // resume path both report false.
        if (listener != null) {
            listener.onVideoStateChange(true, holder, data);
        }
    }

    /**
     * A row is shown as playing only when the shared player is playing and its tag equals this
     * row's audio URL; that row then becomes currentAudioHolder. Any other row gets the idle icon
     * and the tap-to-play text.
     */
    private void bindAudioState(final ChatHolder holder, ExtData messageData) {
        String audioUrl = messageData.getAudioUrl();
        if (audioPlayer.isPlaying() && TextUtils.equals(audioUrl, audioPlayer.getTag())) {
            startAudioAnimation(holder);
            holder.audioTv.setText("");
            currentAudioHolder = holder;
        } else {
            holder.audioTv.clearAnimation();
            holder.audioTv.setCompoundDrawablesWithIntrinsicBounds(audioIdleIconRes, 0, 0, 0);
            holder.audioTv.setText("点击播放");
        }
    }

    /**
     * Acts as a toggle. Video stops first. If a clip is playing, it is stopped, its animation
     * halted and its row reset; if that clip has this row's URL the call ends there, so a second
     * tap stops playback. Otherwise the new URL becomes data source and tag, and the row shows a
     * wait text until prepared.
     */
    private void playAudio(final ChatHolder holder, final MessageData data, final int position) {
        if (currentVideoHolder != null) {
            stopVideo(currentVideoHolder);
        }

        ExtData messageData = data.getExtData();
        if (audioPlayer.isPlaying()) {
            // The tag is read before stopPlayback so the toggle check below still sees which clip
            // was playing.
            String tag = audioPlayer.getTag();
            audioPlayer.stopPlayback();
            if (audioAnimation != null && audioAnimation.isRunning()) {
                audioAnimation.stop();
            }
            if (currentAudioHolder != null) {
                currentAudioHolder.audioTv.setCompoundDrawablesWithIntrinsicBounds(audioIdleIconRes, 0, 0, 0);
                stopAudio(currentAudioHolder);
            }
            // Tapping the clip that is playing only stops it
            if (TextUtils.equals(tag, messageData.getAudioUrl())) {
                return;
            }
        }

        // The tag is set to the same URL so that bindAudioState and the toggle check can match
        // rows to this clip.
        audioPlayer.setDataSource(messageData.getAudioUrl());
        audioPlayer.setTag(messageData.getAudioUrl());
        holder.audioTv.setText("请稍候...");

        // Listeners on the shared player are replaced on each call, so only the row that started
        // the latest clip receives these callbacks.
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
                // Completion resets both the captured row and currentAudioHolder, which can differ
                // if bindAudioState moved the current row to another holder while rebinding.
                stopAudio(holder);
                if (currentAudioHolder != null) {
                    stopAudio(currentAudioHolder);
                }
            }
        });

        audioPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                stopAudio(holder);
                return true;
            }
        });

        // Recorded last, after the old row has been reset above.
        currentAudioHolder = holder;
    }

    /**
     * Leaves the player alone if it is not playing and skips a null holder, so it can be called
     * for a row that is already idle. The animation stops showing because the left drawable is
     * switched back to the idle icon.
     */
    private void stopAudio(ChatHolder holder) {
        if (audioPlayer.isPlaying()) {
            audioPlayer.stopPlayback();
        }
        if (holder != null) {
            holder.audioTv.setText("点击播放");
            holder.audioTv.setCompoundDrawablesWithIntrinsicBounds(audioIdleIconRes, 0, 0, 0);
        }
    }

    /**
     * Puts a row back into its video cover state: picture hidden, video view hidden and its player
     * released, cover and play button shown. It leaves currentVideoHolder and currentVideoData
     * unchanged.
     */
    private void stopVideo(ChatHolder holder) {
        if (holder == null) {
            return;
        }
        holder.chatImgIv.setVisibility(View.GONE);
        holder.videoView.setVisibility(View.GONE);
        holder.videoView.getVideoPlayerControl().release();
        holder.videoCoverIv.setVisibility(View.VISIBLE);
        holder.videoLoadingPb.setVisibility(View.GONE);
        holder.videoLayout.setVisibility(View.VISIBLE);
        holder.videoPlayBtn.setVisibility(View.VISIBLE);
    }

    private void loadAvatar(String url, ImageView imageView) {
        // Avatars get their own placeholder and rounded corners of 26 dp, converted to pixels with
        // dip2px.
        imageLoader.displayWithPlaceholderAndListener(url, imageView, R.drawable.bg_default_header_small, new ImageLoadUtil.CornerBitmapDisplayer(AbViewUtil.dip2px(mContext, 26.0F)));
    }

    /**
     * Sets the playing icon as the left compound drawable, then reads it back at index 0; the
     * animation is started only if that drawable is an AnimationDrawable.
     */
    private void startAudioAnimation(ChatHolder holder) {
        holder.audioTv.setCompoundDrawablesWithIntrinsicBounds(audioPlayingIconRes, 0, 0, 0);
        final Drawable[] drawables = holder.audioTv.getCompoundDrawables();
        if (drawables[0] instanceof AnimationDrawable) {
            // The start is posted through a Handler on the current thread's looper instead of run
            // inline. Stopping a running animation first makes it restart from its first frame,
            // and the drawable is stored in audioAnimation so playAudio can stop it.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    AnimationDrawable animationDrawable = (AnimationDrawable) drawables[0];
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
     * Red packet row: its header views share ids with ChatHolder, and redLayout is the tap target.
     */
    static class RedPacketHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.dk_main_chat_user_logo_iv)
        ImageView userLogoIv;
        @BindView(R2.id.dk_main_chat_user_name_tv)
        TextView userNameTv;
        @BindView(R2.id.dk_main_chat_anchor_level_tv)
        TextView anchorLabelTv;
        @BindView(R2.id.dk_main_chat_expert_level_tv)
        TextView expertLabelTv;
        @BindView(R2.id.smart_level_tv)
        TextView smartLabelTv;
        @BindView(R2.id.dk_main_red_packet_iv)
        ImageView redPacketIv;
        @BindView(R2.id.dk_main_red_desc1_tv)
        TextView redDesc1Tv;
        @BindView(R2.id.dk_main_red_desc2_tv)
        TextView redDesc2Tv;
        @BindView(R2.id.red_layout)
        RelativeLayout redLayout;

        RedPacketHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Public because it is passed out through OnRoomActionListener.onVideoStateChange; videoView
     * is public as well.
     */
    public static class ChatHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.dk_main_chat_user_logo_iv)
        ImageView userAvatarIv;
        @BindView(R2.id.dk_main_chat_user_name_tv)
        TextView userNameTv;
        @BindView(R2.id.dk_main_chat_anchor_level_tv)
        TextView anchorLabelTv;
        @BindView(R2.id.dk_main_chat_expert_level_tv)
        TextView expertLabelTv;
        @BindView(R2.id.smart_level_tv)
        TextView smartLabelTv;
        @BindView(R2.id.dk_main_chat_time_tv)
        TextView timeTv;
        @BindView(R2.id.dk_main_chat_content_tv)
        TextView contentTv;
        @BindView(R2.id.dk_main_chat_room_content_img_iv)
        ImageView chatImgIv;
        @BindView(R2.id.dk_main_chat_reply_layout)
        LinearLayout replyLayout;
        @BindView(R2.id.dk_main_chat_reply_user_tv)
        TextView replyUserNameTv;
        @BindView(R2.id.dk_main_chat_room_reply_content_tv)
        TextView replyContentTv;
        @BindView(R2.id.dk_main_chat_room_reply_content_img_iv)
        ImageView replyImgIv;
        @BindView(R2.id.dk_main_chat_audio_tv)
        TextView audioTv;
        @BindView(R2.id.dk_main_chat_video_layout)
        FrameLayout videoLayout;
        @BindView(R2.id.dk_main_chat_video_view)
        public DKVideoView videoView;
        @BindView(R2.id.dk_main_chat_video_play_btn)
        ImageButton videoPlayBtn;
        @BindView(R2.id.dk_main_chat_video_loading_pb)
        ProgressBar videoLoadingPb;
        @BindView(R2.id.dk_main_chat_video_cover_iv)
        ImageView videoCoverIv;
        @BindView(R2.id.chat_content_layout)
        LinearLayout mChatContentLayout;
        @BindView(R2.id.content_layout)
        LinearLayout contentLayout;

        ChatHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Created on each bind with the holder, message and position at that time; onClick routes by
     * the id of the tapped view.
     */
    private class ChatClickListener implements View.OnClickListener {

        private ChatHolder holder;
        private MessageData data;
        private int position;

        public ChatClickListener(ChatHolder holder, MessageData data, int position) {
            this.holder = holder;
            this.data = data;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.dk_main_chat_user_logo_iv) {
                // Taps on one's own avatar do nothing: the uid string is compared as text with the
                // session user id, e.g. uid "42" matches user id 42.
                if (data.getExtData().getUid().equals(String.valueOf(UserSession.getUserId()))) {
                    return;
                }
                // Avatar taps on video or audio messages are ignored too.
                if (!TextUtils.isEmpty(data.getExtData().getVideoUrl()) || !TextUtils.isEmpty(data.getExtData().getAudioUrl())) {
                    return;
                }
                if (listener != null) {
                    listener.onLogoClick(v, data);
                }
            } else if (id == R.id.dk_main_chat_video_play_btn) {
                playVideo(holder, data, position);
            } else if (id == R.id.dk_main_chat_audio_tv) {
                playAudio(holder, data, position);
            } else if (id == R.id.chat_content_layout) {
                if (listener != null) {
                    listener.onContentClick(v, data);
                }
            }
        }
    }

    /**
     * Host callbacks: onContentClick for a tap on a chat body, onRedPacketClick for a red packet,
     * onVideoStateChange with true when a video is set up and false when a row is reset or
     * resumed, and onLogoClick for another user's avatar on a message without video or audio.
     */
    public interface OnRoomActionListener {
        void onContentClick(View view, MessageData messageData);

        void onRedPacketClick(MessageData data);

        void onVideoStateChange(boolean isPlaying, ChatHolder holder, MessageData messageData);

        void onLogoClick(View v, MessageData data);
    }

}
