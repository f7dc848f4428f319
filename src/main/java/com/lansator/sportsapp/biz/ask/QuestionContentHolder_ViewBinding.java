/*
 * Connects a question-content holder to the views of its layout. The constructor looks up
 * forty-one views under a given root by resource id and stores each one in a field of the holder.
 * unbind later sets every one of those fields back to null. No click handling is wired here, so
 * the holder's fields are usable only between construction and unbind, and unbind may run only
 * once.
 */
package com.lansator.sportsapp.biz.ask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

/**
 * Implements ButterKnife's Unbinder, so the owner can keep this object and release every view
 * reference with a single call.
 */
public class QuestionContentHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It stays set until unbind, and a null value here is how a
   * second unbind is detected.
   */
  private QuestionContentHolder target;

  /**
   * Must run on the main thread. source is the root that the ids are searched under. Every id must
   * be present there, or construction stops at the first missing one and the fields bound before
   * it stay set.
   */
  @UiThread
  public QuestionContentHolder_ViewBinding(QuestionContentHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. A missing
    // view, or one of another class, throws IllegalStateException, and the quoted field text is
    // what that message names. For example, if question_content_pay_btn were a plain TextView in
    // the layout, this line would throw, because a TextView is not a Button.
    target.contentPayBtn = Utils.findRequiredViewAsType(source, R.id.question_content_pay_btn, "field 'contentPayBtn'", Button.class);
    target.contentTxTv = Utils.findRequiredViewAsType(source, R.id.question_tx_tv, "field 'contentTxTv'", TextView.class);
    target.matchNameTv = Utils.findRequiredViewAsType(source, R.id.question_match_name_tv, "field 'matchNameTv'", TextView.class);
    target.matchTeamTv = Utils.findRequiredViewAsType(source, R.id.question_match_team_tv, "field 'matchTeamTv'", TextView.class);
    target.matchTimeTv = Utils.findRequiredViewAsType(source, R.id.question_match_time_tv, "field 'matchTimeTv'", TextView.class);
    target.noReplyAnswerTv = Utils.findRequiredViewAsType(source, R.id.question_no_reply_answer_tv, "field 'noReplyAnswerTv'", TextView.class);
    // The comment buttons are bound as ImageButton, unlike contentPayBtn, which is a Button. The
    // layout must declare these ids as ImageButton or a subclass of it.
    target.noReplyCommentBtn = Utils.findRequiredViewAsType(source, R.id.question_no_reply_comment_btn, "field 'noReplyCommentBtn'", ImageButton.class);
    target.noReplyCommentCountTv = Utils.findRequiredViewAsType(source, R.id.question_no_reply_comment_count_tv, "field 'noReplyCommentCountTv'", TextView.class);
    target.noReplyExpertAvatarIv = Utils.findRequiredViewAsType(source, R.id.question_no_reply_expert_avatar_iv, "field 'noReplyExpertAvatarIv'", ImageView.class);
    // The two avatar containers use different classes: this no-reply one is a FrameLayout, while
    // the reply one further down is a RelativeLayout. Each cast must match its own layout.
    target.noReplyExpertAvatarLayout = Utils.findRequiredViewAsType(source, R.id.question_no_reply_expert_avatar_layout, "field 'noReplyExpertAvatarLayout'", FrameLayout.class);
    target.noReplyExpertNameTv = Utils.findRequiredViewAsType(source, R.id.question_no_reply_expert_name_tv, "field 'noReplyExpertNameTv'", TextView.class);
    target.noReplyExpertVIv = Utils.findRequiredViewAsType(source, R.id.question_no_reply_expert_v_iv, "field 'noReplyExpertVIv'", ImageView.class);
    // noReplyLayout and replyLayout are both required, so both ids must exist in the layout
    // whatever the holder later shows.
    target.noReplyLayout = Utils.findRequiredViewAsType(source, R.id.question_no_reply_layout, "field 'noReplyLayout'", LinearLayout.class);
    target.releaseTimeTv = Utils.findRequiredViewAsType(source, R.id.question_release_time_tv, "field 'releaseTimeTv'", TextView.class);
    target.replyAudioLayout = Utils.findRequiredViewAsType(source, R.id.question_reply_audio_layout, "field 'replyAudioLayout'", RelativeLayout.class);
    // The field name and the id differ here: replyAudioLengthTv is bound to
    // question_reply_audio_play_length_tv. Search by id, not by field name, when editing the
    // layout.
    target.replyAudioLengthTv = Utils.findRequiredViewAsType(source, R.id.question_reply_audio_play_length_tv, "field 'replyAudioLengthTv'", TextView.class);
    target.replyAudioPayIv = Utils.findRequiredViewAsType(source, R.id.question_reply_audio_pay_iv, "field 'replyAudioPayIv'", ImageView.class);
    target.replyAudioPlayCountTv = Utils.findRequiredViewAsType(source, R.id.question_reply_audio_play_count_tv, "field 'replyAudioPlayCountTv'", TextView.class);
    target.replyAudioPlayIv = Utils.findRequiredViewAsType(source, R.id.question_reply_audio_play_iv, "field 'replyAudioPlayIv'", ImageView.class);
    target.replyAudioPriceTv = Utils.findRequiredViewAsType(source, R.id.question_reply_audio_price_tv, "field 'replyAudioPriceTv'", TextView.class);
    target.replyCommentBtn = Utils.findRequiredViewAsType(source, R.id.question_reply_comment_btn, "field 'replyCommentBtn'", ImageButton.class);
    target.replyCommentCountTv = Utils.findRequiredViewAsType(source, R.id.question_reply_comment_count_tv, "field 'replyCommentCountTv'", TextView.class);
    target.replyContentCoverIv = Utils.findRequiredViewAsType(source, R.id.question_reply_cover_iv, "field 'replyContentCoverIv'", ImageView.class);
    target.replyContentTxTv = Utils.findRequiredViewAsType(source, R.id.question_reply_content_tx_tv, "field 'replyContentTxTv'", TextView.class);
    target.replyContentUnpayLayout = Utils.findRequiredViewAsType(source, R.id.question_reply_content_unpay_layout, "field 'replyContentUnpayLayout'", LinearLayout.class);
    // The replyExpert fields are bound to ids named question_reply_user_*. replyUserNameTv below
    // uses question_reply_user_name, with no _tv suffix. These two name ids are distinct and both
    // are required.
    target.replyExpertAvatarIv = Utils.findRequiredViewAsType(source, R.id.question_reply_user_avatar_iv, "field 'replyExpertAvatarIv'", ImageView.class);
    target.replyExpertAvatarLayout = Utils.findRequiredViewAsType(source, R.id.question_reply_user_avatar_layout, "field 'replyExpertAvatarLayout'", RelativeLayout.class);
    target.replyExpertNameTv = Utils.findRequiredViewAsType(source, R.id.question_reply_user_name_tv, "field 'replyExpertNameTv'", TextView.class);
    target.replyExpertVIv = Utils.findRequiredViewAsType(source, R.id.question_reply_user_v_iv, "field 'replyExpertVIv'", ImageView.class);
    target.replyLayout = Utils.findRequiredViewAsType(source, R.id.question_reply_layout, "field 'replyLayout'", LinearLayout.class);
    target.replyPriceTv = Utils.findRequiredViewAsType(source, R.id.question_reply_price_tv, "field 'replyPriceTv'", TextView.class);
    target.replyShareTv = Utils.findRequiredViewAsType(source, R.id.question_reply_share_tv, "field 'replyShareTv'", TextView.class);
    target.replyTipBtn = Utils.findRequiredViewAsType(source, R.id.question_reply_tip_btn, "field 'replyTipBtn'", ImageButton.class);
    target.replyUserNameTv = Utils.findRequiredViewAsType(source, R.id.question_reply_user_name, "field 'replyUserNameTv'", TextView.class);
    target.replyVideoLayout = Utils.findRequiredViewAsType(source, R.id.question_reply_video_layout, "field 'replyVideoLayout'", FrameLayout.class);
    target.replyVideoPlayBtn = Utils.findRequiredViewAsType(source, R.id.question_reply_video_play_btn, "field 'replyVideoPlayBtn'", ImageButton.class);
    target.replyVideoPlayCountTv = Utils.findRequiredViewAsType(source, R.id.question_reply_video_play_count_tv, "field 'replyVideoPlayCountTv'", TextView.class);
    target.replyVideoPlayLayout = Utils.findRequiredViewAsType(source, R.id.question_reply_video_play_layout, "field 'replyVideoPlayLayout'", RelativeLayout.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.question_type_tv, "field 'typeTv'", TextView.class);
    target.userAvatarIv = Utils.findRequiredViewAsType(source, R.id.question_user_avatar_iv, "field 'userAvatarIv'", ImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.question_user_name_tv, "field 'userNameTv'", TextView.class);
  }

  /**
   * Clears every reference the constructor set, so the holder no longer keeps these views. A
   * subclass that overrides this must call this version, and a second call throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    QuestionContentHolder target = this.target;
    // The local copy lets the method clear this.target before it touches the holder. A repeat call
    // finds null here and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Any field added to the constructor needs a matching line here, or the holder keeps that view
    // after unbind.
    target.contentPayBtn = null;
    target.contentTxTv = null;
    target.matchNameTv = null;
    target.matchTeamTv = null;
    target.matchTimeTv = null;
    target.noReplyAnswerTv = null;
    target.noReplyCommentBtn = null;
    target.noReplyCommentCountTv = null;
    target.noReplyExpertAvatarIv = null;
    target.noReplyExpertAvatarLayout = null;
    target.noReplyExpertNameTv = null;
    target.noReplyExpertVIv = null;
    target.noReplyLayout = null;
    target.releaseTimeTv = null;
    target.replyAudioLayout = null;
    target.replyAudioLengthTv = null;
    target.replyAudioPayIv = null;
    target.replyAudioPlayCountTv = null;
    target.replyAudioPlayIv = null;
    target.replyAudioPriceTv = null;
    target.replyCommentBtn = null;
    target.replyCommentCountTv = null;
    target.replyContentCoverIv = null;
    target.replyContentTxTv = null;
    target.replyContentUnpayLayout = null;
    target.replyExpertAvatarIv = null;
    target.replyExpertAvatarLayout = null;
    target.replyExpertNameTv = null;
    target.replyExpertVIv = null;
    target.replyLayout = null;
    target.replyPriceTv = null;
    target.replyShareTv = null;
    target.replyTipBtn = null;
    target.replyUserNameTv = null;
    target.replyVideoLayout = null;
    target.replyVideoPlayBtn = null;
    target.replyVideoPlayCountTv = null;
    target.replyVideoPlayLayout = null;
    target.typeTv = null;
    target.userAvatarIv = null;
    target.userNameTv = null;
  }
}
