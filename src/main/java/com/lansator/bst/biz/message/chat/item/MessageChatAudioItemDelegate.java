/*
 * Renders chat messages that carry an audio URL and plays them through the shared IjkVideoPlayer
 * instance. The delegate is the click listener for every bound play button. It remembers the last
 * tapped button and the playing message id: one tap starts a clip, a second tap on the same
 * message stops it, and tapping another message resets the old button before switching. Player
 * callbacks update the button through weak references. Binding restores the playing state for a
 * recycled row. Each holder stops playback when its LifecycleOwner context pauses or is destroyed.
 */
package com.lansator.bst.biz.message.chat.item;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.lansator.bst.model.dkactvity.MediaPlayEvent;
import com.lansator.bst.widget.NormalAudioPlayButton;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.MessageData;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.mediaplayer.IjkVideoPlayer;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class MessageChatAudioItemDelegate extends BaseMessageChatDelegate<MessageChatAudioItemDelegate.AudioHolder> implements View.OnClickListener {

    /**
     * Last button tapped, kept so that a new tap can return it to idle. After recycling, it may be
     * showing a different message.
     */
    private NormalAudioPlayButton playButton;
    private String playingMsgId = "";//播放中的消息id

    public MessageChatAudioItemDelegate(boolean isMySelf) {
        super(isMySelf);
    }

    public NormalAudioPlayButton getPlayButton() {
        return playButton;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Requires show type 2 and a non-empty audio URL. The null check on the ext data runs
        // before getAudioUrl is called.
        return super.isForViewType(item) && extractExtData(item) != null && matchesShowType(item, 2) && (!TextUtils.isEmpty(extractExtData(item).getAudioUrl()));
    }

    @Override
    public void onClick(View v) {
        // The bound MessageData travels in the view's tag, which onBindViewHolder sets. Any other
        // view or tag is ignored.
        if (!(v instanceof NormalAudioPlayButton) || v.getTag() == null || !(v.getTag() instanceof MessageData)) return;
        MessageData messageData = (MessageData) v.getTag();
        ExtData extData = messageData.getExtData();
        String audioPath = extData.getAudioUrl();
        NormalAudioPlayButton button = (NormalAudioPlayButton) v;

        String ijkTag = IjkVideoPlayer.getInstance().getTag();
        // Both the URL and the message id are compared because two messages can hold the same
        // audio URL. Only the message that started playback should stop it.
        if (IjkVideoPlayer.getInstance().isPlaying() && TextUtils.equals(ijkTag, audioPath) && TextUtils.equals(playingMsgId, messageData.getMsg_id())) {// 停止播放
            IjkVideoPlayer.getInstance().release();
            button.setStatus(NormalAudioPlayButton.STATUS_IDLE);
        } else {// 开始播放
            IjkVideoPlayer ijkVideoPlayer = IjkVideoPlayer.getInstance();
            // Earlier playback is released and its button set to idle before the new source loads.
            // This keeps a single clip playing and a single button active.
            if (playButton != null) {
                playButton.setStatus(NormalAudioPlayButton.STATUS_IDLE);
                ijkVideoPlayer.release();
            }
            // The button stays in the loading state until PreparedListener switches it to playing
            // or ErrorListener returns it to idle.
            button.setStatus(NormalAudioPlayButton.STATUS_LOADING);
            ijkVideoPlayer.setDataSource(audioPath);
            ijkVideoPlayer.setTag(audioPath);
            ijkVideoPlayer.setOnErrorListener(new ErrorListener(button));
            ijkVideoPlayer.setOnPreparedListener(new PreparedListener(button));
            ijkVideoPlayer.setOnCompletionListener(new CompletionListener(button));
            playingMsgId = messageData.getMsg_id();
            // Posts a play event on the default EventBus so that subscribers can react to playback
            // starting.
            EventBus.getDefault().post(new MediaPlayEvent(MediaPlayEvent.EVENT_PLAY));

        }
        // Assigned in both branches, so a stopped button is still remembered after a stop.
        playButton = button;
    }

    @Override
    public AudioHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup container, int type) {
        View itemView = inflater.inflate(layoutRes(), container, false);
        return new AudioHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, MessageData messageData, RecyclerView.Adapter adapter, AudioHolder holder, int position) {
        super.onBindViewHolder(items, messageData, adapter, holder, position);
        ExtData extData = messageData.getExtData();
        // Uses the same three-way test as onClick, so a recycled row shows as playing only for the
        // message that is actually playing.
        if (TextUtils.equals(extData.getAudioUrl(), IjkVideoPlayer.getInstance().getTag()) && IjkVideoPlayer.getInstance().isPlaying()
                && TextUtils.equals(messageData.getMsg_id(), playingMsgId)) {
            holder.playButton.setStatus(NormalAudioPlayButton.STATUS_PLAYING);
        } else {
            holder.playButton.setStatus(NormalAudioPlayButton.STATUS_IDLE);
        }
        holder.playButton.setTag(messageData);
        // Replaces the listener that the holder's constructor set with the delegate, which handles
        // every play button.
        holder.playButton.setOnClickListener(this);
    }

    static class AudioHolder extends MessageChatHolder implements LifecycleObserver, View.OnClickListener {
        NormalAudioPlayButton playButton;

        AudioHolder(View itemView) {
            super(itemView);
            ViewStub viewStub = itemView.findViewById(R.id.audio_vs);
            viewStub.inflate();
            playButton = itemView.findViewById(R.id.audio_play_btn);

            Context context = itemView.getContext();
            // Only a context that is a LifecycleOwner delivers the pause and destroy callbacks.
            // With any other context, playback is never stopped from here.
            if (context instanceof LifecycleOwner) {
                ((LifecycleOwner) context).getLifecycle().addObserver(this);
            }
            playButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void destroy() {
            playButton.stopPlayback();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        public void pause() {
            playButton.stopPlayback();
        }
    }

    private static class PreparedListener implements IMediaPlayer.OnPreparedListener {
        /**
         * A weak reference keeps the player callback from holding the button, and its view tree,
         * alive after the row is gone.
         */
        private WeakReference<NormalAudioPlayButton> buttonRef;

        PreparedListener(NormalAudioPlayButton button) {
            buttonRef = new WeakReference<>(button);
        }

        @Override
        public void onPrepared(IMediaPlayer iMediaPlayer) {
            if (buttonRef.get() != null) buttonRef.get().setStatus(NormalAudioPlayButton.STATUS_PLAYING);
        }
    }

    private static class ErrorListener implements IMediaPlayer.OnErrorListener {

        private WeakReference<NormalAudioPlayButton> buttonRef;

        ErrorListener(NormalAudioPlayButton button) {
            buttonRef = new WeakReference<>(button);
        }

        @Override
        public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
            if (buttonRef.get() != null) {
                NormalAudioPlayButton button = buttonRef.get();
                button.setStatus(NormalAudioPlayButton.STATUS_IDLE);
                ToastUtil.getInstance(button.getContext()).showToast("播放失败");
            }
            // Returning true marks the error as handled by this listener.
            return true;
        }
    }

    private static class CompletionListener implements IMediaPlayer.OnCompletionListener {
        private WeakReference<NormalAudioPlayButton> buttonRef;

        CompletionListener(NormalAudioPlayButton button) {
            buttonRef = new WeakReference<>(button);
        }

        @Override
        public void onCompletion(IMediaPlayer iMediaPlayer) {
            if (buttonRef.get() != null) buttonRef.get().setStatus(NormalAudioPlayButton.STATUS_IDLE);
        }
    }
}
