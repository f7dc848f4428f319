/*
 * Binds the views of AskExpertTabFragment's layout to its fields and routes clicks on ten views to
 * the fragment's single onClick(View), which must tell them apart by view. The constructor
 * resolves each id from the inflated source view and fails on a missing or wrongly typed view.
 * Views that get a listener are also kept in private fields. unbind nulls every bound fragment
 * field, then detaches those listeners and drops the kept references, so it must follow the
 * constructor and can run only once.
 */
package com.lansator.sportsapp.biz.ask.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CollapsedTextView;

public class AskExpertTabFragment_ViewBinding implements Unbinder {
  /**
   * Nulled at the start of unbind; a null value marks the binding as released.
   */
  private AskExpertTabFragment target;

  /**
   * Kept only so unbind can remove the click listener on sel_expert_ll; each View field below
   * plays the same role for one other clicked view.
   */
  private View selExpertLlView;

  private View contentPayBtnView;

  private View videoPlayBtnView;

  private View commentBtnView;

  private View tipBtnView;

  private View shareTvView;

  private View bottomLlView;

  private View voiceAskLlView;

  private View videoAskLlView;

  private View editTvView;

  @UiThread
  public AskExpertTabFragment_ViewBinding(final AskExpertTabFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // absent or the view is not of the given class, so a layout mismatch surfaces at bind time
    // rather than as a later null.
    target.rootFl = Utils.findRequiredViewAsType(source, R.id.root_fl, "field 'rootFl'", FrameLayout.class);
    View view;
    // A view that is both a field and a click target is found once untyped and cast separately, so
    // the same View object gets the listener and can have it cleared later.
    view = Utils.findRequiredView(source, R.id.sel_expert_ll, "field 'selExpertLl' and method 'onClick'");
    target.selExpertLl = Utils.castView(view, R.id.sel_expert_ll, "field 'selExpertLl'", LinearLayout.class);
    selExpertLlView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread runs
    // its posted re-enable, so a quick double tap reaches onClick once; that gate is shared by all
    // ten listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views are bound directly by type, with no listener and no kept reference.
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.matchLeagueTv = Utils.findRequiredViewAsType(source, R.id.match_league_tv, "field 'matchLeagueTv'", TextView.class);
    target.matchTv = Utils.findRequiredViewAsType(source, R.id.match_tv, "field 'matchTv'", TextView.class);
    // Field matchRl binds the id match_ll, and the view there must be a RelativeLayout.
    target.matchRl = Utils.findRequiredViewAsType(source, R.id.match_ll, "field 'matchRl'", RelativeLayout.class);
    target.expertTv = Utils.findRequiredViewAsType(source, R.id.expert_tv, "field 'expertTv'", TextView.class);
    target.questionEt = Utils.findRequiredViewAsType(source, R.id.question_et, "field 'questionEt'", EditText.class);
    target.allowLookBox = Utils.findRequiredViewAsType(source, R.id.allow_look_box, "field 'allowLookBox'", CheckBox.class);
    target.anonymousAskBox = Utils.findRequiredViewAsType(source, R.id.anonymous_ask_box, "field 'anonymousAskBox'", CheckBox.class);
    target.mostPopularTv = Utils.findRequiredViewAsType(source, R.id.most_popular_tv, "field 'mostPopularTv'", TextView.class);
    target.upToDateTv = Utils.findRequiredViewAsType(source, R.id.up_to_date_tv, "field 'upToDateTv'", TextView.class);
    target.askHeaderIv = Utils.findRequiredViewAsType(source, R.id.ask_header_iv, "field 'askHeaderIv'", ImageView.class);
    target.askNameTv = Utils.findRequiredViewAsType(source, R.id.ask_name_tv, "field 'askNameTv'", TextView.class);
    target.askTimeTv = Utils.findRequiredViewAsType(source, R.id.question_release_time_tv, "field 'askTimeTv'", TextView.class);
    target.askTypeTv = Utils.findRequiredViewAsType(source, R.id.ask_type_tv, "field 'askTypeTv'", TextView.class);
    target.matchNameTv = Utils.findRequiredViewAsType(source, R.id.match_name_tv, "field 'matchNameTv'", TextView.class);
    target.matchTeamTv = Utils.findRequiredViewAsType(source, R.id.match_team_tv, "field 'matchTeamTv'", TextView.class);
    target.matchTimeTv = Utils.findRequiredViewAsType(source, R.id.match_time_tv, "field 'matchTimeTv'", TextView.class);
    // The view must be the app's CollapsedTextView, not a plain TextView, or the cast fails.
    target.matchContentTv = Utils.findRequiredViewAsType(source, R.id.match_content_tv, "field 'matchContentTv'", CollapsedTextView.class);
    target.expertAvatarIv = Utils.findRequiredViewAsType(source, R.id.question_reply_expert_avatar_iv, "field 'expertAvatarIv'", ImageView.class);
    target.expertNameTv = Utils.findRequiredViewAsType(source, R.id.question_reply_expert_name_tv, "field 'expertNameTv'", TextView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.reply_user_name_tv, "field 'userNameTv'", TextView.class);
    target.contentTxTv = Utils.findRequiredViewAsType(source, R.id.question_reply_content_tx_tv, "field 'contentTxTv'", TextView.class);
    target.videoCoverIv = Utils.findRequiredViewAsType(source, R.id.question_reply_content_cover_iv, "field 'videoCoverIv'", ImageView.class);
    target.qVideoPriceTv = Utils.findRequiredViewAsType(source, R.id.question_reply_price_tv, "field 'qVideoPriceTv'", TextView.class);
    // The pay button is bound as a TextView, while the play, comment and tip buttons below are
    // ImageButtons; castView checks each type against the layout.
    view = Utils.findRequiredView(source, R.id.question_content_pay_btn, "field 'contentPayBtn' and method 'onClick'");
    target.contentPayBtn = Utils.castView(view, R.id.question_content_pay_btn, "field 'contentPayBtn'", TextView.class);
    contentPayBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.videoUnpayLayout = Utils.findRequiredViewAsType(source, R.id.question_reply_content_unpay_layout, "field 'videoUnpayLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.question_reply_video_play_btn, "field 'videoPlayBtn' and method 'onClick'");
    target.videoPlayBtn = Utils.castView(view, R.id.question_reply_video_play_btn, "field 'videoPlayBtn'", ImageButton.class);
    videoPlayBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.videoPlayCountTv = Utils.findRequiredViewAsType(source, R.id.question_reply_video_play_count_tv, "field 'videoPlayCountTv'", TextView.class);
    target.videoPayLayout = Utils.findRequiredViewAsType(source, R.id.question_reply_video_play_layout, "field 'videoPayLayout'", RelativeLayout.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.question_reply_video_layout, "field 'videoLayout'", FrameLayout.class);
    target.audioPayIv = Utils.findRequiredViewAsType(source, R.id.question_reply_audio_play_iv, "field 'audioPayIv'", ImageView.class);
    target.audioUnPayIv = Utils.findRequiredViewAsType(source, R.id.question_reply_audio_pay_iv, "field 'audioUnPayIv'", ImageView.class);
    target.qAudioPriceTv = Utils.findRequiredViewAsType(source, R.id.question_reply_audio_price_tv, "field 'qAudioPriceTv'", TextView.class);
    target.audioPlayLayout = Utils.findRequiredViewAsType(source, R.id.question_reply_audio_play_layout, "field 'audioPlayLayout'", FrameLayout.class);
    target.audioLengthTv = Utils.findRequiredViewAsType(source, R.id.question_reply_audio_length_tv, "field 'audioLengthTv'", TextView.class);
    target.audioPlayCountTv = Utils.findRequiredViewAsType(source, R.id.question_reply_audio_play_count_tv, "field 'audioPlayCountTv'", TextView.class);
    target.audioLayout = Utils.findRequiredViewAsType(source, R.id.question_reply_audio_layout, "field 'audioLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.question_reply_comment_btn, "field 'commentBtn' and method 'onClick'");
    target.commentBtn = Utils.castView(view, R.id.question_reply_comment_btn, "field 'commentBtn'", ImageButton.class);
    commentBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_reply_tip_btn, "field 'tipBtn' and method 'onClick'");
    target.tipBtn = Utils.castView(view, R.id.question_reply_tip_btn, "field 'tipBtn'", ImageButton.class);
    tipBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_reply_share_tv, "field 'shareTv' and method 'onClick'");
    target.shareTv = Utils.castView(view, R.id.question_reply_share_tv, "field 'shareTv'", TextView.class);
    shareTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.commentCountTv = Utils.findRequiredViewAsType(source, R.id.question_reply_comment_count_tv, "field 'commentCountTv'", TextView.class);
    target.replyLayout = Utils.findRequiredViewAsType(source, R.id.question_reply_layout, "field 'replyLayout'", LinearLayout.class);
    target.audioPriceTv = Utils.findRequiredViewAsType(source, R.id.audio_price_tv, "field 'audioPriceTv'", TextView.class);
    target.videoPriceTv = Utils.findRequiredViewAsType(source, R.id.video_price_tv, "field 'videoPriceTv'", TextView.class);
    target.matchFl = Utils.findRequiredViewAsType(source, R.id.match_fl, "field 'matchFl'", FrameLayout.class);
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bottom_ll, "field 'bottomLl' and method 'onClick'");
    target.bottomLl = Utils.castView(view, R.id.bottom_ll, "field 'bottomLl'", LinearLayout.class);
    bottomLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // voice_ask_ll, video_ask_ll and edit_tv have no fragment field and are found only to attach
    // the handler, so the kept View reference is the only way unbind can detach it.
    view = Utils.findRequiredView(source, R.id.voice_ask_ll, "method 'onClick'");
    voiceAskLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_ask_ll, "method 'onClick'");
    videoAskLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_tv, "method 'onClick'");
    editTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * The fragment's view fields are released first; then each clicked view loses its listener, so
   * it no longer holds the fragment through the captured target.
   */
  @Override
  @CallSuper
  public void unbind() {
    AskExpertTabFragment target = this.target;
    // Guards against a repeated unbind, since target is nulled before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is nulled here; a field added there needs a matching
    // line here.
    target.rootFl = null;
    target.selExpertLl = null;
    target.dateTv = null;
    target.matchLeagueTv = null;
    target.matchTv = null;
    target.matchRl = null;
    target.expertTv = null;
    target.questionEt = null;
    target.allowLookBox = null;
    target.anonymousAskBox = null;
    target.mostPopularTv = null;
    target.upToDateTv = null;
    target.askHeaderIv = null;
    target.askNameTv = null;
    target.askTimeTv = null;
    target.askTypeTv = null;
    target.matchNameTv = null;
    target.matchTeamTv = null;
    target.matchTimeTv = null;
    target.matchContentTv = null;
    target.expertAvatarIv = null;
    target.expertNameTv = null;
    target.userNameTv = null;
    target.contentTxTv = null;
    target.videoCoverIv = null;
    target.qVideoPriceTv = null;
    target.contentPayBtn = null;
    target.videoUnpayLayout = null;
    target.videoPlayBtn = null;
    target.videoPlayCountTv = null;
    target.videoPayLayout = null;
    target.videoLayout = null;
    target.audioPayIv = null;
    target.audioUnPayIv = null;
    target.qAudioPriceTv = null;
    target.audioPlayLayout = null;
    target.audioLengthTv = null;
    target.audioPlayCountTv = null;
    target.audioLayout = null;
    target.commentBtn = null;
    target.tipBtn = null;
    target.shareTv = null;
    target.commentCountTv = null;
    target.replyLayout = null;
    target.audioPriceTv = null;
    target.videoPriceTv = null;
    target.matchFl = null;
    target.contentLl = null;
    target.bottomLl = null;
    target.titleTv = null;

    // Listeners are removed through the retained views, not target's fields, because three clicked
    // views have no field and the fields were already nulled above.
    selExpertLlView.setOnClickListener(null);
    selExpertLlView = null;
    contentPayBtnView.setOnClickListener(null);
    contentPayBtnView = null;
    videoPlayBtnView.setOnClickListener(null);
    videoPlayBtnView = null;
    commentBtnView.setOnClickListener(null);
    commentBtnView = null;
    tipBtnView.setOnClickListener(null);
    tipBtnView = null;
    shareTvView.setOnClickListener(null);
    shareTvView = null;
    bottomLlView.setOnClickListener(null);
    bottomLlView = null;
    voiceAskLlView.setOnClickListener(null);
    voiceAskLlView = null;
    videoAskLlView.setOnClickListener(null);
    videoAskLlView = null;
    editTvView.setOnClickListener(null);
    // After this the binder holds no view or fragment references.
    editTvView = null;
  }
}
