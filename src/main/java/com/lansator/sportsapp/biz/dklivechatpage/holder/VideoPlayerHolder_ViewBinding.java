/*
 * Binds the views of a video player layout into a VideoPlayerHolder. The constructor looks up each
 * required view by id in the source view, casts it to the holder field's type and assigns it. For
 * clickable views it also installs a debouncing listener that forwards the click to the holder's
 * single onClick method. References to those clickable views are kept here so that unbind can
 * detach their listeners later. unbind clears every holder field and listener, and a second call
 * throws.
 */
package com.lansator.sportsapp.biz.dklivechatpage.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.mediaplayer.DKVideoView;

import master.flame.danmaku.ui.widget.DanmakuView;

public class VideoPlayerHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private VideoPlayerHolder target;

  /**
   * This and the following View fields exist only so unbind can remove click listeners. Four of
   * them (face, img, prop and hot word) have no matching holder field and are bound for clicks
   * alone.
   */
  private View videoView;

  private View coverView;

  private View backButton;

  private View forwardButton;

  private View playButton;

  private View shareButton;

  private View enlargeButton;

  private View switchMediaButton;

  private View telExpertView;

  private View animWebView;

  private View switchAnimButton;

  private View danmakuButton;

  private View faceButton;

  private View imgButton;

  private View propButton;

  private View hotWordView;

  /**
   * Must run on the main thread because it touches views. If an id is missing from source or a
   * view has the wrong type, the lookup fails with an exception that carries the description
   * string.
   */
  @UiThread
  public VideoPlayerHolder_ViewBinding(final VideoPlayerHolder target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so a failure message shows every
    // use of this id.
    view = Utils.findRequiredView(source, R.id.dk_live_video_view, "field 'mVideoView' and method 'onClick'");
    target.mVideoView = Utils.castView(view, R.id.dk_live_video_view, "field 'mVideoView'", DKVideoView.class);
    videoView = view;
    // A debouncing listener drops taps that arrive in quick succession instead of passing each one
    // to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound view routes to the same onClick, so the holder must tell them apart by the
        // passed view, for example by its id.
        target.onClick(v);
      }
    });
    // The danmaku view is display-only: it is cast and assigned but gets no click listener and no
    // local reference.
    target.mDanmakuView = Utils.findRequiredViewAsType(source, R.id.danmaku_view, "field 'mDanmakuView'", DanmakuView.class);
    view = Utils.findRequiredView(source, R.id.dk_live_cover_iv, "field 'mCoverIv' and method 'onClick'");
    target.mCoverIv = Utils.castView(view, R.id.dk_live_cover_iv, "field 'mCoverIv'", ImageView.class);
    coverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dk_live_player_back_btn, "field 'mBackBtn' and method 'onClick'");
    target.mBackBtn = Utils.castView(view, R.id.dk_live_player_back_btn, "field 'mBackBtn'", ImageButton.class);
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Title, living and user count text views are bound for display only, so unbind just clears
    // their holder fields.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.dk_live_player_title_tv, "field 'mTitleTv'", TextView.class);
    target.mLivingTv = Utils.findRequiredViewAsType(source, R.id.dk_live_player_living_tv, "field 'mLivingTv'", TextView.class);
    target.mUserCountTv = Utils.findRequiredViewAsType(source, R.id.dk_live_player_user_count_tv, "field 'mUserCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dk_live_player_forward_btn, "field 'mForwardBtn' and method 'onClick'");
    target.mForwardBtn = Utils.castView(view, R.id.dk_live_player_forward_btn, "field 'mForwardBtn'", ImageButton.class);
    forwardButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The top layout is bound without a listener, unlike the buttons around it.
    target.mPlayerTopLayout = Utils.findRequiredViewAsType(source, R.id.dk_live_player_top_layout, "field 'mPlayerTopLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dk_live_player_play_btn, "field 'mPlayBtn' and method 'onClick'");
    target.mPlayBtn = Utils.castView(view, R.id.dk_live_player_play_btn, "field 'mPlayBtn'", ImageButton.class);
    playButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The seek bar and both time labels get no click listener here, so any seek handling has to be
    // wired up by the holder itself.
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.dk_live_player_seek_bar, "field 'mSeekBar'", SeekBar.class);
    target.mCurrentTimeTv = Utils.findRequiredViewAsType(source, R.id.dk_live_player_current_time_tv, "field 'mCurrentTimeTv'", TextView.class);
    target.mMaxTimeTv = Utils.findRequiredViewAsType(source, R.id.dk_live_player_max_time_tv, "field 'mMaxTimeTv'", TextView.class);
    target.mPlayerBottomLayout = Utils.findRequiredViewAsType(source, R.id.dk_live_player_bottom_layout, "field 'mPlayerBottomLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dk_live_player_share_btn, "field 'mShareBtn' and method 'onClick'");
    target.mShareBtn = Utils.castView(view, R.id.dk_live_player_share_btn, "field 'mShareBtn'", ImageButton.class);
    shareButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dk_live_player_enlarge_btn, "field 'mEnlargeBtn' and method 'onClick'");
    target.mEnlargeBtn = Utils.castView(view, R.id.dk_live_player_enlarge_btn, "field 'mEnlargeBtn'", ImageButton.class);
    enlargeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dk_live_player_switch_media_btn, "field 'mSwitchMediaBtn' and method 'onClick'");
    target.mSwitchMediaBtn = Utils.castView(view, R.id.dk_live_player_switch_media_btn, "field 'mSwitchMediaBtn'", ImageButton.class);
    switchMediaButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The loading and side-button layouts are only assigned, with no listener to remove on unbind.
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.dk_live_player_loading_layout, "field 'mLoadingLayout'", RelativeLayout.class);
    target.mSideFunLayout = Utils.findRequiredViewAsType(source, R.id.dk_live_player_side_btn_layout, "field 'mSideFunLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dk_live_tel_expert_tv, "field 'mTelExpertTv' and method 'onClick'");
    target.mTelExpertTv = Utils.castView(view, R.id.dk_live_tel_expert_tv, "field 'mTelExpertTv'", TextView.class);
    telExpertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The WebView is cast to WebView but stored locally as a plain View, because only its listener
    // needs detaching later.
    view = Utils.findRequiredView(source, R.id.dk_live_anim_web_view, "field 'mAnimWebView' and method 'onClick'");
    target.mAnimWebView = Utils.castView(view, R.id.dk_live_anim_web_view, "field 'mAnimWebView'", WebView.class);
    animWebView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dk_live_switch_anim_btn, "field 'mSwitchAnimBtn' and method 'onClick'");
    target.mSwitchAnimBtn = Utils.castView(view, R.id.dk_live_switch_anim_btn, "field 'mSwitchAnimBtn'", ImageButton.class);
    switchAnimButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These seven views (the red layout, the people and money text views, and the edit, face
    // pager, face and indicator views) are bound without listeners, so only their holder fields
    // are cleared on unbind.
    target.mRedLayout = Utils.findRequiredViewAsType(source, R.id.dk_red_layout, "field 'mRedLayout'", LinearLayout.class);
    target.mRedPeopleTv = Utils.findRequiredViewAsType(source, R.id.red_people_count_tv, "field 'mRedPeopleTv'", TextView.class);
    target.mRedMoneyTv = Utils.findRequiredViewAsType(source, R.id.red_money_count_tv, "field 'mRedMoneyTv'", TextView.class);
    target.mInputEdt = Utils.findRequiredViewAsType(source, R.id.full_screen_edit_edt, "field 'mInputEdt'", EditText.class);
    target.mEditLayout = Utils.findRequiredViewAsType(source, R.id.full_screen_edit_layout, "field 'mEditLayout'", LinearLayout.class);
    target.mFacePager = Utils.findRequiredViewAsType(source, R.id.full_screen_face_pager, "field 'mFacePager'", ViewPager.class);
    target.mFaceLayout = Utils.findRequiredViewAsType(source, R.id.full_screen_face_layout, "field 'mFaceLayout'", LinearLayout.class);
    target.mFaceIndicatorLayout = Utils.findRequiredViewAsType(source, R.id.full_screen_indicator_layout, "field 'mFaceIndicatorLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.full_screen_danmaku_btn, "field 'mDanmakuBtn' and method 'onClick'");
    target.mDanmakuBtn = Utils.castView(view, R.id.full_screen_danmaku_btn, "field 'mDanmakuBtn'", ImageButton.class);
    danmakuButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The guess layout is a FrameLayout field with no click handling.
    target.mGuessLayout = Utils.findRequiredViewAsType(source, R.id.full_screen_guess_layout, "field 'mGuessLayout'", FrameLayout.class);
    // Requested with only a method description, so the view is found but never assigned to the
    // holder, and the holder cannot reach it directly.
    view = Utils.findRequiredView(source, R.id.full_screen_face_btn, "method 'onClick'");
    faceButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.full_screen_img_btn, "method 'onClick'");
    imgButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.full_screen_prop_btn, "method 'onClick'");
    propButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The hot word view, like the three before it, exists here only to carry a click listener.
    view = Utils.findRequiredView(source, R.id.hot_word_tv, "method 'onClick'");
    hotWordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this implementation, or the fields and listeners
   * would stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and the field cleared before any other work, so a second call hits the
    // null check and throws instead of clearing twice.
    VideoPlayerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every holder field set in the constructor is nulled, so the holder keeps no views after
    // unbind. The four click-only views never had holder fields to clear.
    target.mVideoView = null;
    target.mDanmakuView = null;
    target.mCoverIv = null;
    target.mBackBtn = null;
    target.mTitleTv = null;
    target.mLivingTv = null;
    target.mUserCountTv = null;
    target.mForwardBtn = null;
    target.mPlayerTopLayout = null;
    target.mPlayBtn = null;
    target.mSeekBar = null;
    target.mCurrentTimeTv = null;
    target.mMaxTimeTv = null;
    target.mPlayerBottomLayout = null;
    target.mShareBtn = null;
    target.mEnlargeBtn = null;
    target.mSwitchMediaBtn = null;
    target.mLoadingLayout = null;
    target.mSideFunLayout = null;
    target.mTelExpertTv = null;
    target.mAnimWebView = null;
    target.mSwitchAnimBtn = null;
    target.mRedLayout = null;
    target.mRedPeopleTv = null;
    target.mRedMoneyTv = null;
    target.mInputEdt = null;
    target.mEditLayout = null;
    target.mFacePager = null;
    target.mFaceLayout = null;
    target.mFaceIndicatorLayout = null;
    target.mDanmakuBtn = null;
    target.mGuessLayout = null;

    // Each anonymous listener captures the holder, so removing it breaks the reference from the
    // view tree back to the holder. The local view field is then dropped as well.
    videoView.setOnClickListener(null);
    videoView = null;
    coverView.setOnClickListener(null);
    coverView = null;
    backButton.setOnClickListener(null);
    backButton = null;
    forwardButton.setOnClickListener(null);
    forwardButton = null;
    playButton.setOnClickListener(null);
    playButton = null;
    shareButton.setOnClickListener(null);
    shareButton = null;
    enlargeButton.setOnClickListener(null);
    enlargeButton = null;
    switchMediaButton.setOnClickListener(null);
    switchMediaButton = null;
    telExpertView.setOnClickListener(null);
    telExpertView = null;
    animWebView.setOnClickListener(null);
    animWebView = null;
    switchAnimButton.setOnClickListener(null);
    switchAnimButton = null;
    danmakuButton.setOnClickListener(null);
    danmakuButton = null;
    faceButton.setOnClickListener(null);
    faceButton = null;
    imgButton.setOnClickListener(null);
    imgButton = null;
    propButton.setOnClickListener(null);
    propButton = null;
    // The hot word view is the last of the sixteen clickable views, matching the order in which
    // the constructor registered them.
    hotWordView.setOnClickListener(null);
    hotWordView = null;
  }
}
