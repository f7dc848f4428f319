/*
 * Binds the views of a reply screen into fields of UwReplyActivity and routes five clickable views
 * to that activity's single onClick method. The constructor looks up each view by resource id
 * under a root view, casts it to the field's type and assigns it directly onto the activity. It
 * also keeps its own references to the clickable views. unbind later uses them to detach the click
 * listeners and clears every activity field. A binding is meant to be constructed once and unbound
 * once.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CollapsedTextView;

public class UwReplyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null here marks the binding as already cleared,
   * which unbind checks before doing anything.
   */
  private UwReplyActivity activity;
  /**
   * These five view references exist only so unbind can remove the click listeners that the
   * constructor installed.
   */
  private View recordVoiceView;
  private View backView;
  private View closeVoiceView;
  private View closeVideoView;
  private View videoPlayView;

  @UiThread
  public UwReplyActivity_ViewBinding(UwReplyActivity activity) {
    // Using the window's decor view as the root means every id is searched across the whole window
    // content.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public UwReplyActivity_ViewBinding(final UwReplyActivity activity, View view) {
    this.activity = activity;
    // Butter Knife's findRequiredViewAsType throws IllegalStateException, naming the field in the
    // quoted text, when the id is absent or the view has another type, so a layout change fails at
    // bind time rather than later.
    activity.logoIv = Utils.findRequiredViewAsType(view, R.id.logo_iv, "field 'logoIv'", CircularImageView.class);
    activity.nameTv = Utils.findRequiredViewAsType(view, R.id.name_tv, "field 'nameTv'", TextView.class);
    activity.timeTv = Utils.findRequiredViewAsType(view, R.id.time_tv, "field 'timeTv'", TextView.class);
    activity.typeTv = Utils.findRequiredViewAsType(view, R.id.type_tv, "field 'typeTv'", TextView.class);
    activity.matchNameTv = Utils.findRequiredViewAsType(view, R.id.match_name_tv, "field 'matchNameTv'", TextView.class);
    activity.matchTeamTv = Utils.findRequiredViewAsType(view, R.id.match_team_tv, "field 'matchTeamTv'", TextView.class);
    activity.matchTimeTv = Utils.findRequiredViewAsType(view, R.id.match_time_tv, "field 'matchTimeTv'", TextView.class);
    activity.matchContentTv = Utils.findRequiredViewAsType(view, R.id.expandable_content_tv, "field 'matchContentTv'", CollapsedTextView.class);
    activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    activity.commentTv = Utils.findRequiredViewAsType(view, R.id.comment_tv, "field 'commentTv'", TextView.class);
    activity.commentNoteEt = Utils.findRequiredViewAsType(view, R.id.comment_note_et, "field 'commentNoteEt'", EditText.class);
    activity.voiceLl = Utils.findRequiredViewAsType(view, R.id.voice_ll, "field 'voiceLl'", LinearLayout.class);
    activity.voiceTimeTv = Utils.findRequiredViewAsType(view, R.id.voice_time_tv, "field 'voiceTimeTv'", TextView.class);
    // The view is found first and cast separately because the same view feeds both the
    // recordVoiceTv field and a click handler; the message text names both uses for the error
    // case.
    View clickView = Utils.findRequiredView(view, R.id.record_voice_tv, "field 'recordVoiceTv' and method 'onClick'");
    activity.recordVoiceTv = Utils.castView(clickView, R.id.record_voice_tv, "field 'recordVoiceTv'", TextView.class);
    this.recordVoiceView = clickView;
    // Each debouncing listener suppresses rapid repeated clicks and passes the clicked view on,
    // which is the only thing that tells the five sources apart inside the one onClick method.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.rootRl = Utils.findRequiredViewAsType(view, R.id.root_rl, "field 'rootRl'", RelativeLayout.class);
    activity.coverIv = Utils.findRequiredViewAsType(view, R.id.cover_iv, "field 'coverIv'", ImageView.class);
    activity.videoFl = Utils.findRequiredViewAsType(view, R.id.video_fl, "field 'videoFl'", FrameLayout.class);
    activity.videoLl = Utils.findRequiredViewAsType(view, R.id.video_ll, "field 'videoLl'", LinearLayout.class);
    activity.videoTimeTv = Utils.findRequiredViewAsType(view, R.id.video_time_tv, "field 'videoTimeTv'", TextView.class);
    // The back, close-voice, close-video and play views get handlers only; no activity field is
    // assigned for them.
    clickView = Utils.findRequiredView(view, R.id.LeftImg_Abstract, "method 'onClick'");
    this.backView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    clickView = Utils.findRequiredView(view, R.id.close_voice_tv, "method 'onClick'");
    this.closeVoiceView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    clickView = Utils.findRequiredView(view, R.id.close_video_tv, "method 'onClick'");
    this.closeVideoView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    clickView = Utils.findRequiredView(view, R.id.video_play_btn, "method 'onClick'");
    this.videoPlayView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    UwReplyActivity target = activity;
    // A second unbind call fails here instead of dereferencing the already-nulled listener views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    target.logoIv = null;
    target.nameTv = null;
    target.timeTv = null;
    target.typeTv = null;
    target.matchNameTv = null;
    target.matchTeamTv = null;
    target.matchTimeTv = null;
    target.matchContentTv = null;
    target.recyclerView = null;
    target.commentTv = null;
    target.commentNoteEt = null;
    target.voiceLl = null;
    target.voiceTimeTv = null;
    target.recordVoiceTv = null;
    target.rootRl = null;
    target.coverIv = null;
    target.videoFl = null;
    target.videoLl = null;
    target.videoTimeTv = null;

    // The anonymous listeners capture the activity, so clearing them stops these views from
    // keeping the activity reachable after unbind.
    recordVoiceView.setOnClickListener(null);
    recordVoiceView = null;
    backView.setOnClickListener(null);
    backView = null;
    closeVoiceView.setOnClickListener(null);
    closeVoiceView = null;
    closeVideoView.setOnClickListener(null);
    closeVideoView = null;
    videoPlayView.setOnClickListener(null);
    videoPlayView = null;
  }
}
