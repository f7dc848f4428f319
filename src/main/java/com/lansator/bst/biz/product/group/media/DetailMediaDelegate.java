/*
 * Adapter delegate for media rows. Each row shows a title, the expert's avatar and name, an
 * optional "new" badge, a date, and a play button whose label depends on whether the item has an
 * audio or a video URL. Audio plays in the shared IjkVideoPlayer singleton, which is tagged with
 * the URL it holds. Each holder compares that tag with its own mp3 URL to decide whether it owns
 * the playback. Video opens PlayVideoActivity instead. The delegate tracks the holder that last
 * started audio and stops it when another holder starts, and player callbacks reach holders only
 * through weak references.
 */
package com.lansator.bst.biz.product.group.media;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.homepage.hot.detail.HotNewsDetailActivity;
import com.lansator.bst.common.playVideo.PlayVideoActivity;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.sportsapp.widget.mediaplayer.IjkVideoPlayer;

import java.lang.ref.WeakReference;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 详情页，视频、音频
 */
public class DetailMediaDelegate extends AdapterDelegate<ColumnListInfo.ListEntity, DetailMediaDelegate.DetailMediaHolder> {

    /**
     * The last holder that started audio. All holders bound by this delegate share it through
     * holderListener.
     */
    private DetailMediaHolder currentHolder;
    private HolderChangeListener holderListener = new HolderChangeListener() {
        @Override
        public void onHolderChanged(DetailMediaHolder holder) {
            // When a different holder starts audio, the previous one is stopped, which also resets
            // its button if the player still carries its URL. The same holder starting again is
            // left alone.
            if (currentHolder != null && holder != currentHolder) {
                currentHolder.stopPlayback();
            }
            currentHolder = holder;
        }
    };

    @Override
    public DetailMediaHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_advance_service_detail_media, parent, false);
        return new DetailMediaHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, ColumnListInfo.ListEntity item, RecyclerView.Adapter adapter, DetailMediaHolder holder, int position) {
        Context context = holder.itemView.getContext();

        holder.titleView.setText(item.getTitleText(context));
        ImageLoader.displayCircle(item.getExpert_img(), holder.headView, 0);
        holder.nameView.setText(item.getExpertname());
        // Audio takes precedence. An item with both URLs is labelled "播放音频" and plays audio when
        // tapped, while an item with neither URL gets an empty suffix, and bindPlayState then
        // hides its play area.
        String playTypeText = !TextUtils.isEmpty(item.getMp3url()) ? "音频" : !TextUtils.isEmpty(item.getVideourl()) ? "视频" : "";
        holder.playView.setText("播放" + playTypeText);

        if (TextUtils.isEmpty(item.getNewLogo())) {
            holder.newIconView.setVisibility(View.GONE);
        } else {
            holder.newIconView.setVisibility(View.VISIBLE);
            ImageLoader.display2(item.getNewLogo(), holder.newIconView);
        }
        holder.dateView.setText(item.getMatchTime());

        // Holders are recycled, so the entity and listener are reassigned on every bind before the
        // play state is recomputed from the player tag.
        holder.entity = item;
        holder.setListener(holderListener);
        holder.bindPlayState();
    }

    @Override
    public boolean isForViewType(@NonNull Object data) {
        return data instanceof ColumnListInfo.ListEntity;
    }

    static class DetailMediaHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView titleView;
        private CircleImageView headView;
        private TextView nameView;
        private GifImageView newIconView;
        private TextView dateView;
        private LinearLayout playLayout;
        private GifImageView playIconView;
        private TextView playView;

        private ColumnListInfo.ListEntity entity;

        private HolderChangeListener listener;

        DetailMediaHolder(@NonNull View itemView) {
            super(itemView);
            bindViews(itemView);

            itemView.setOnClickListener(this);
        }

        /**
         * Only the label depends on the URL type. With no URL at all, the existing label text is
         * kept.
         */
        private void resetPlayState() {
            playIconView.setImageResource(R.drawable.icon_triangle_arrow_right);
            if (!TextUtils.isEmpty(entity.getMp3url())) {
                playView.setText("播放音频");
            } else if (!TextUtils.isEmpty(entity.getVideourl())) {
                playView.setText("播放视频");
            }
        }

        private void showPlayingState() {
            // Called once the player is prepared. Only the holder whose mp3 URL matches the tag
            // switches to the playing icon and the "暂停播放" label.
            if (isCurrentPlaying()) {
                playIconView.setImageResource(R.drawable.icon_dk_chat_list_living);
                playView.setText("暂停播放");
            } else {
                resetIfCurrent();
            }
        }

        @Override
        public void onClick(View v) {
            if (entity == null) {
                return;
            }
            // A tap on the play area plays media, and a tap anywhere else on the row opens the
            // detail screen for the entity's id.
            if (v.getId() == R.id.play_ll) {
                if (!TextUtils.isEmpty(entity.getMp3url())) {
                    togglePlay();
                } else if (!TextUtils.isEmpty(entity.getVideourl())) {

                    playVideo();
                }
            } else {
                v.getContext().startActivity(HotNewsDetailActivity.newIntent(v.getContext(), entity.getId()));

            }
        }

        // The shared player is tagged with the url of the audio it holds
        private boolean isCurrentPlaying() {
            String playerUrl = entity.getMp3url();
            return TextUtils.equals(IjkVideoPlayer.getInstance().getTag(), playerUrl);
        }

        private void onPlayerError() {
            if (isCurrentPlaying()) {
                showLoading();
            }
        }

        private void resetIfCurrent() {
            if (isCurrentPlaying()) {
                resetPlayState();
            }
        }

        private void togglePlay() {
            IjkVideoPlayer player = IjkVideoPlayer.getInstance();
            // A second tap stops playback only if this row's audio is loaded and actually playing.
            // A row that is still loading goes through the start path again.
            if (isCurrentPlaying() && player.isPlaying()) {
                player.stopPlayback();
                resetPlayState();
            } else {
                // The listener runs before the tag changes. The previous holder therefore still
                // matches the old tag and resets its own button while its playback is stopped.
                if (listener != null) {
                    listener.onHolderChanged(this);
                }

                // The player is released before new listeners and the data source are set. The tag
                // marks this row as the owner, and the row shows loading until the prepared
                // callback fires.
                player.release();
                String mediaUrl = entity.getMp3url();
                player.setOnCompletionListener(new CompletionListener(this));
                player.setOnPreparedListener(new PreparedListener(this));
                player.setOnErrorListener(new ErrorListener(this));
                player.setDataSource(mediaUrl);
                player.setTag(mediaUrl);
                showLoading();
            }
        }

        private void playVideo() {
            Context context = itemView.getContext();
            context.startActivity(PlayVideoActivity.createIntent(context, entity.getVideourl()));
        }

        private void showLoading() {
            playIconView.setImageResource(R.drawable.icon_triangle_arrow_right);
            playView.setText("加载中...");
        }

        /**
         * The singleton player can outlive this row. Holding the holder weakly keeps the player
         * from keeping it reachable, and each callback skips its work once the holder is gone.
         */
        private static class ErrorListener implements IMediaPlayer.OnErrorListener {
            private WeakReference<DetailMediaHolder> holderRef;

            ErrorListener(DetailMediaHolder holder) {
                holderRef = new WeakReference<>(holder);
            }

            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
                if (holderRef.get() != null) {
                    holderRef.get().resetIfCurrent();
                }
                // Returning true reports the error as handled by this listener.
                return true;
            }
        }

        private static class CompletionListener implements IMediaPlayer.OnCompletionListener {
            private WeakReference<DetailMediaHolder> holderRef;

            CompletionListener(DetailMediaHolder holder) {
                holderRef = new WeakReference<>(holder);
            }

            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                if (holderRef.get() != null) {
                    holderRef.get().resetIfCurrent();
                }
            }
        }

        private static class PreparedListener implements IMediaPlayer.OnPreparedListener {
            private WeakReference<DetailMediaHolder> holderRef;

            PreparedListener(DetailMediaHolder holder) {
                holderRef = new WeakReference<>(holder);
            }

            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                if (holderRef.get() != null) {
                    holderRef.get().showPlayingState();
                }
            }
        }

        /**
         * Rebuilds the button on every bind. An audio row shows playing or idle according to the
         * player tag, a video row shows idle, and a row with no media hides the play area.
         */
        private void bindPlayState() {
            if (entity == null) {
                return;
            }

            playLayout.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(entity.getMp3url())) {
                if (isCurrentPlaying()) {
                    showPlayingState();
                } else {
                    resetPlayState();
                }
            } else if (!TextUtils.isEmpty(entity.getVideourl())) {
                resetPlayState();
            } else {
                playLayout.setVisibility(View.GONE);
            }
        }

        public void setListener(HolderChangeListener listener) {
            this.listener = listener;
        }

        private void bindViews(View itemView) {
            titleView = itemView.findViewById(R.id.title_tv);
            headView = itemView.findViewById(R.id.head_iv);
            nameView = itemView.findViewById(R.id.name_tv);
            newIconView = itemView.findViewById(R.id.new_icon_iv);
            dateView = itemView.findViewById(R.id.date_tv);
            playLayout = itemView.findViewById(R.id.play_ll);
            playView = itemView.findViewById(R.id.play_tv);
            playIconView = itemView.findViewById(R.id.play_icon_iv);

            // The play area has its own click listener, so taps on it reach onClick with play_ll's
            // id rather than being treated as a row tap.
            playLayout.setOnClickListener(this);
        }

        /**
         * Stops the shared player whatever it holds, then resets this row's button only if the
         * player's tag still names this row's audio.
         */
        public void stopPlayback() {
            IjkVideoPlayer player = IjkVideoPlayer.getInstance();
            player.stopPlayback();

            resetIfCurrent();
        }
    }

    private interface HolderChangeListener {
        void onHolderChanged(DetailMediaHolder holder);
    }
}
