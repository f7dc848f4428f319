/*
 * Binds ContentHolder's fields to the views of the content layout by id. Clicks on the video play
 * button go through a debouncing listener to the holder's onClick. The play button is the only
 * view given a listener, so it alone is kept in a field for unbind to detach. unbind sets every
 * bound field to null and throws if called a second time.
 */
package com.lansator.bst.biz.homepage.hot.detail.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bst.widget.NormalAudioPlayButton;
import com.lansator.bstapplib.R;
import com.lansator.playVideo.PlayVideoView;

public class HotNewsDetailContentID$ContentHolder_ViewBinding implements Unbinder {
  private HotNewsDetailContentID.ContentHolder target;

  /**
   * Video play button, kept so unbind can remove the listener attached in the constructor.
   */
  private View view2131433083;

  @UiThread
  public HotNewsDetailContentID$ContentHolder_ViewBinding(final HotNewsDetailContentID.ContentHolder target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws when the id is missing or the view has a different
    // type. A layout change must keep these ids and classes.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mSourceTv = Utils.findRequiredViewAsType(source, R.id.source_tv, "field 'mSourceTv'", TextView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentTv'", TextView.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", PlayVideoView.class);
    target.mVideoAvatarIv = Utils.findRequiredViewAsType(source, R.id.video_avatar_iv, "field 'mVideoAvatarIv'", ImageView.class);
    // The same lookup both fills mVideoPlayBtn and supplies the view that takes the click
    // listener.
    view = Utils.findRequiredView(source, R.id.video_play_btn, "field 'mVideoPlayBtn' and method 'onClick'");
    target.mVideoPlayBtn = Utils.castView(view, R.id.video_play_btn, "field 'mVideoPlayBtn'", ImageView.class);
    view2131433083 = view;
    // The debouncing listener turns a quick double tap on play into a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVideoContainerLayout = Utils.findRequiredViewAsType(source, R.id.video_container_layout, "field 'mVideoContainerLayout'", FrameLayout.class);
    target.mAudioPlayBtn = Utils.findRequiredViewAsType(source, R.id.audio_play_btn, "field 'mAudioPlayBtn'", NormalAudioPlayButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotNewsDetailContentID.ContentHolder target = this.target;
    // Guards against a second unbind, after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mSourceTv = null;
    target.mContentTv = null;
    target.mVideoView = null;
    target.mVideoAvatarIv = null;
    target.mVideoPlayBtn = null;
    target.mVideoContainerLayout = null;
    target.mAudioPlayBtn = null;

    // Removing the listener drops the anonymous class's reference to the holder.
    view2131433083.setOnClickListener(null);
    view2131433083 = null;
  }
}
