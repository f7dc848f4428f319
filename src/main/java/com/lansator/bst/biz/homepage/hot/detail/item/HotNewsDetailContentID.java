/*
 * Displays the article body of a detail page: title, author and date, HTML content with clickable
 * images, an optional video and an optional audio clip. bindInfo skips all work when the same info
 * object is bound again, so the row is not reset when it is rebound. When its context is a
 * LifecycleOwner, the holder observes that lifecycle. On pause and on destroy it calls the video
 * view's resume and stops audio playback, and on destroy it also unregisters itself. Playing the
 * video needs a bound item with a video URL. Off Wi-Fi, a dialog asks before playing, and the
 * listener gets the video view each time startPlay runs.
 */
package com.lansator.bst.biz.homepage.hot.detail.item;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.homepage.hot.detail.item.HotNewsDetailContentID.OnVideoPlayListener;
import com.lansator.bst.common.ImageBrowserActivity;
import com.lansator.bst.common.image.ImageClickSpan;
import com.lansator.bst.common.image.ImageHtmlHelper;
import com.lansator.bst.common.ui.dialog.CommonTipsDialog;
import com.lansator.bst.model.home.column.ColumnDetailInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bst.widget.NormalAudioPlayButton;
import com.lansator.bstapplib.R;
import com.lansator.playVideo.PlayVideoView;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.utils.AppVersion2;

import java.util.List;

public class HotNewsDetailContentID extends AdapterDelegate<ColumnDetailInfo, HotNewsDetailContentID.ContentHolder> {

    /**
     * Copied into each holder on bind; it is told about the video view when playback is started.
     */
    private OnVideoPlayListener listener;

    public void setListener(OnVideoPlayListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ContentHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, int type) {
        View view = inflater.inflate(R.layout.item_hot_news_detail_content, container, false);
        return new ContentHolder(view);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof ColumnDetailInfo;
    }

    @Override
    public void onBindViewHolder(@NonNull List<?> list, @NonNull ColumnDetailInfo item, @NonNull RecyclerView.Adapter adapter, @NonNull ContentHolder holder, int position) {
        holder.bindInfo(item);
        holder.listener = listener;
    }

    static class ContentHolder extends RecyclerView.ViewHolder implements LifecycleObserver {
        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.source_tv)
        TextView mSourceTv;
        @BindView(R.id.content_tv)
        TextView mContentTv;
        @BindView(R.id.video_view)
        PlayVideoView mVideoView;
        @BindView(R.id.video_avatar_iv)
        ImageView mVideoAvatarIv;
        @BindView(R.id.video_play_btn)
        ImageView mVideoPlayBtn;
        @BindView(R.id.video_container_layout)
        FrameLayout mVideoContainerLayout;
        @BindView(R.id.audio_play_btn)
        NormalAudioPlayButton mAudioPlayBtn;

        /**
         * The last bound info. bindInfo compares it by reference, and startPlay reads it.
         */
        private ColumnDetailInfo info;
        private OnVideoPlayListener listener;

        public ContentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Context context = itemView.getContext();
            // With a context that is not a LifecycleOwner, the holder never gets the pause or
            // destroy callbacks below.
            if (context instanceof LifecycleOwner) {
                ((LifecycleOwner) context).getLifecycle().addObserver(this);
            }
        }


        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void destroy() {
            // Unregistering first means the lifecycle no longer holds a reference to this holder
            // once it is destroyed.
            Context context = itemView.getContext();
            if (context instanceof LifecycleOwner) {
                ((LifecycleOwner) context).getLifecycle().removeObserver(this);
            }
            mAudioPlayBtn.stopPlayback();
            mVideoView.resume();
        }

        @OnClick(R.id.video_play_btn)
        public void onClick(View view) {
            // On Wi-Fi the video plays at once; otherwise the user must confirm in a dialog before
            // any mobile data is used.
            if (AppVersion2.isWifiConnected(view.getContext())) {
                startPlay();
            } else {
                new CommonTipsDialog.Builder((FragmentActivity) view.getContext()).setContent("当前为非Wi-Fi环境，是否使用流量观看?")
                        .setLeftButton("取消", new CommonTipsDialog.TipsDialogListener() {
                            @Override
                            public void onButtonClick(int i, CommonTipsDialog commonTipsDialog) {
                                commonTipsDialog.dismissAllowingStateLoss();
                            }
                        }).setRightButton("继续播放", new CommonTipsDialog.TipsDialogListener() {
                    @Override
                    public void onButtonClick(int i, CommonTipsDialog commonTipsDialog) {
                        // The dialog is closed before playback starts. dismissAllowingStateLoss
                        // still works after the activity has saved its state.
                        commonTipsDialog.dismissAllowingStateLoss();
                        startPlay();
                    }
                }).show();
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        public void onPause() {
            mVideoView.resume();
            mAudioPlayBtn.stopPlayback();
        }

        private void bindInfo(ColumnDetailInfo newInfo) {
            // The check compares references: rebinding the same object does nothing, while a
            // different object with equal content still rebuilds the whole row.
            if (this.info != newInfo) {
                this.info = newInfo;
                mTitleTv.setText(newInfo.getTitle());
                // Empty content hides the body entirely instead of rendering an empty HTML block.
                if (TextUtils.isEmpty(newInfo.getContent())) {
                    mContentTv.setVisibility(View.GONE);
                } else {
                    mContentTv.setVisibility(View.VISIBLE);
                    ImageHtmlHelper.setHtmlText(mContentTv, newInfo.getContent(), new ImageClickListener());
                }
                // Media is reset before the new item is shown, so the previous item's audio does
                // not keep playing under new content.
                mVideoView.resume();
                mAudioPlayBtn.stopPlayback();
                if (TextUtils.isEmpty(info.getVideourl())) {
                    mVideoContainerLayout.setVisibility(View.GONE);
                } else {
                    // Until startPlay runs, the cover image and the play button are shown and the
                    // player itself is hidden.
                    mVideoContainerLayout.setVisibility(View.VISIBLE);
                    mVideoView.setVisibility(View.GONE);
                    mVideoAvatarIv.setVisibility(View.VISIBLE);
                    mVideoPlayBtn.setVisibility(View.VISIBLE);
                    Context context = mVideoContainerLayout.getContext();
                    ViewGroup.LayoutParams layoutParams = mVideoContainerLayout.getLayoutParams();
                    // The width is the screen width minus 32dp, and the height is 16:9. For
                    // example, a 1080px screen at density 3 gives 1080 - 96 = 984 wide and 984 * 9
                    // / 16 = 553 tall, with integer division.
                    int width = ViewSizeUtil.getAppScreenWidth(context) - AbViewUtil.dip2px(context, 32.0F);
                    layoutParams.width = width;
                    layoutParams.height = width * 9 / 16;
                    mVideoContainerLayout.setLayoutParams(layoutParams);
                    ImageLoader.display(info.getCoverpath(), mVideoAvatarIv, R.drawable.imgdefaultb);
                }
                // Without an author, only the date is shown; otherwise "author date" is shown,
                // separated by one space.
                if (TextUtils.isEmpty(info.getAuthor())) {
                    mSourceTv.setText(info.getDate());
                } else {
                    String s = String.format("%s %s", info.getAuthor(), info.getDate());
                    mSourceTv.setText(s);
                }
                if (TextUtils.isEmpty(info.getMp3url())) {
                    mAudioPlayBtn.setVisibility(View.GONE);
                } else {
                    mAudioPlayBtn.setVisibility(View.VISIBLE);
                    // The URL is handed to the audio button, which handles its own playback when
                    // tapped.
                    mAudioPlayBtn.setMediaUrl(info.getMp3url());
                    mAudioPlayBtn.setText("点击播放");
                }
            }
        }

        public void startPlay() {
            if (info != null && !TextUtils.isEmpty(info.getVideourl())) {
                mVideoAvatarIv.setVisibility(View.GONE);
                mVideoPlayBtn.setVisibility(View.GONE);
                mVideoView.setVisibility(View.VISIBLE);
                // post queues the play call on the view's message queue, so it runs after the
                // visibility changes above. info is read at the moment it runs.
                mVideoView.post(new Runnable() {
                    @Override
                    public void run() {
                        mVideoView.play(info.getVideourl(), true);
                    }
                });
            }
            // Runs even when there is no video URL, so the listener is notified on every startPlay
            // call.
            if (listener != null) {
                listener.onVideoReady(mVideoView);
            }
        }
    }

    /**
     * Opens the tapped inline image in ImageBrowserActivity with fade-in and fade-out animations.
     */
    private static class ImageClickListener implements ImageClickSpan.SpanImageClickListener {
        @Override
        public void onImageClick(String url, View view) {
            ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeCustomAnimation(view.getContext(), R.anim.set_fade_in, R.anim.set_fade_out);
            Intent intent = ImageBrowserActivity.createIntent(view.getContext(), url);
            ContextCompat.startActivity(view.getContext(), intent, optionsCompat.toBundle());
        }
    }

    /**
     * Lets the owning screen take hold of the video view once playback is requested.
     */
    public interface OnVideoPlayListener {
        void onVideoReady(PlayVideoView playVideoView);
    }
}
