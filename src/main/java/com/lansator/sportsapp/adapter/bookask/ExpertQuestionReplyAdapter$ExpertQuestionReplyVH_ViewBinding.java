/*
 * Connects each view field of an ExpertQuestionReplyAdapter.ExpertQuestionReplyVH to a child of
 * its item view by resource id, and later clears those fields again. ButterKnife.bind finds this
 * class by the holder's binary name with the suffix _ViewBinding, and the constructor fills every
 * field at once. Each lookup goes through Utils.findRequiredViewAsType, so a missing id or a view
 * of the wrong class fails straight away rather than leaving a null field. unbind is the only
 * other step: it drops the holder reference and nulls every field, and it can run once per
 * binding.
 */
package com.lansator.sportsapp.adapter.bookask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CollapsedTextView;
import com.lansator.sportsapp.widget.RecyclerFlowLayout;

/**
 * Matches ids to fields by resource id alone, so a field's name and its id may differ, for example
 * askTimeTv uses question_release_time_tv.
 */
public class ExpertQuestionReplyAdapter$ExpertQuestionReplyVH_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; it stays set until unbind, and null afterwards marks
   * the binding as cleared.
   */
  private ExpertQuestionReplyAdapter.ExpertQuestionReplyVH target;

  /**
   * Must run on the UI thread; source is the root view that all ids are looked up under, normally
   * the holder's itemView.
   */
  @UiThread
  public ExpertQuestionReplyAdapter$ExpertQuestionReplyVH_ViewBinding(
      ExpertQuestionReplyAdapter.ExpertQuestionReplyVH target, View source) {
    this.target = target;

    // The quoted text only names the field in the error message raised when the id is absent or
    // the view has another type.
    target.askHeaderIv = Utils.findRequiredViewAsType(source, R.id.ask_header_iv, "field 'askHeaderIv'", ImageView.class);
    target.askNameTv = Utils.findRequiredViewAsType(source, R.id.ask_name_tv, "field 'askNameTv'", TextView.class);
    target.askTimeTv = Utils.findRequiredViewAsType(source, R.id.question_release_time_tv, "field 'askTimeTv'", TextView.class);
    target.askTypeTv = Utils.findRequiredViewAsType(source, R.id.ask_type_tv, "field 'askTypeTv'", TextView.class);
    target.matchNameTv = Utils.findRequiredViewAsType(source, R.id.match_name_tv, "field 'matchNameTv'", TextView.class);
    target.matchTeamTv = Utils.findRequiredViewAsType(source, R.id.match_team_tv, "field 'matchTeamTv'", TextView.class);
    target.matchTimeTv = Utils.findRequiredViewAsType(source, R.id.match_time_tv, "field 'matchTimeTv'", TextView.class);
    // The type check also covers the app's own widgets, so the layout must use CollapsedTextView
    // here, not a plain TextView.
    target.matchContentTv = Utils.findRequiredViewAsType(source, R.id.match_content_tv, "field 'matchContentTv'", CollapsedTextView.class);
    target.expertAvatarIv = Utils.findRequiredViewAsType(source, R.id.question_reply_expert_avatar_iv, "field 'expertAvatarIv'", ImageView.class);
    target.expertNameTv = Utils.findRequiredViewAsType(source, R.id.question_reply_expert_name_tv, "field 'expertNameTv'", TextView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.reply_user_name_tv, "field 'userNameTv'", TextView.class);
    target.contentTxTv = Utils.findRequiredViewAsType(source, R.id.question_reply_content_tx_tv, "field 'contentTxTv'", TextView.class);
    target.videoCoverIv = Utils.findRequiredViewAsType(source, R.id.question_reply_content_cover_iv, "field 'videoCoverIv'", ImageView.class);
    target.videoPriceTv = Utils.findRequiredViewAsType(source, R.id.question_reply_price_tv, "field 'videoPriceTv'", TextView.class);
    target.contentPayBtn = Utils.findRequiredViewAsType(source, R.id.question_content_pay_btn, "field 'contentPayBtn'", TextView.class);
    target.videoUnpayLayout = Utils.findRequiredViewAsType(source, R.id.question_reply_content_unpay_layout, "field 'videoUnpayLayout'", LinearLayout.class);
    target.videoPlayBtn = Utils.findRequiredViewAsType(source, R.id.question_reply_video_play_btn, "field 'videoPlayBtn'", ImageButton.class);
    target.videoPlayCountTv = Utils.findRequiredViewAsType(source, R.id.question_reply_video_play_count_tv, "field 'videoPlayCountTv'", TextView.class);
    target.videoPayLayout = Utils.findRequiredViewAsType(source, R.id.question_reply_video_play_layout, "field 'videoPayLayout'", RelativeLayout.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.question_reply_video_layout, "field 'videoLayout'", FrameLayout.class);
    target.audioPayIv = Utils.findRequiredViewAsType(source, R.id.question_reply_audio_play_iv, "field 'audioPayIv'", ImageView.class);
    target.audioUnPayIv = Utils.findRequiredViewAsType(source, R.id.question_reply_audio_pay_iv, "field 'audioUnPayIv'", ImageView.class);
    target.audioPriceTv = Utils.findRequiredViewAsType(source, R.id.question_reply_audio_price_tv, "field 'audioPriceTv'", TextView.class);
    target.audioPlayLayout = Utils.findRequiredViewAsType(source, R.id.question_reply_audio_play_layout, "field 'audioPlayLayout'", FrameLayout.class);
    target.audioLengthTv = Utils.findRequiredViewAsType(source, R.id.question_reply_audio_length_tv, "field 'audioLengthTv'", TextView.class);
    target.audioPlayCountTv = Utils.findRequiredViewAsType(source, R.id.question_reply_audio_play_count_tv, "field 'audioPlayCountTv'", TextView.class);
    target.audioLayout = Utils.findRequiredViewAsType(source, R.id.question_reply_audio_layout, "field 'audioLayout'", RelativeLayout.class);
    target.commentBtn = Utils.findRequiredViewAsType(source, R.id.question_reply_comment_btn, "field 'commentBtn'", ImageButton.class);
    target.tipBtn = Utils.findRequiredViewAsType(source, R.id.question_reply_tip_btn, "field 'tipBtn'", ImageButton.class);
    target.shareTv = Utils.findRequiredViewAsType(source, R.id.question_reply_share_tv, "field 'shareTv'", TextView.class);
    target.commentCountTv = Utils.findRequiredViewAsType(source, R.id.question_reply_comment_count_tv, "field 'commentCountTv'", TextView.class);
    target.replyLayout = Utils.findRequiredViewAsType(source, R.id.question_reply_layout, "field 'replyLayout'", LinearLayout.class);
    target.unlikeTitleLl = Utils.findRequiredViewAsType(source, R.id.unLike_title_layout, "field 'unlikeTitleLl'", LinearLayout.class);
    target.gradeRatingbar = Utils.findRequiredViewAsType(source, R.id.grade_ratingbar, "field 'gradeRatingbar'", RatingBar.class);
    // Same rule for the flow layout: the view at this id must be a RecyclerFlowLayout or binding
    // throws.
    target.unlickLableFl = Utils.findRequiredViewAsType(source, R.id.unlick_lable_fl, "field 'unlickLableFl'", RecyclerFlowLayout.class);
    target.unlikeContentTv = Utils.findRequiredViewAsType(source, R.id.unlike_content, "field 'unlikeContentTv'", TextView.class);
    target.unlikeRl = Utils.findRequiredViewAsType(source, R.id.unlike_layout, "field 'unlikeRl'", RelativeLayout.class);
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertQuestionReplyAdapter.ExpertQuestionReplyVH target = this.target;
    // A second unbind on the same binding throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means any later call fails the check above.
    this.target = null;

    // Nulling each field lets the holder outlive its views without keeping the view tree alive.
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
    target.videoPriceTv = null;
    target.contentPayBtn = null;
    target.videoUnpayLayout = null;
    target.videoPlayBtn = null;
    target.videoPlayCountTv = null;
    target.videoPayLayout = null;
    target.videoLayout = null;
    target.audioPayIv = null;
    target.audioUnPayIv = null;
    target.audioPriceTv = null;
    target.audioPlayLayout = null;
    target.audioLengthTv = null;
    target.audioPlayCountTv = null;
    target.audioLayout = null;
    target.commentBtn = null;
    target.tipBtn = null;
    target.shareTv = null;
    target.commentCountTv = null;
    target.replyLayout = null;
    target.unlikeTitleLl = null;
    target.gradeRatingbar = null;
    target.unlickLableFl = null;
    target.unlikeContentTv = null;
    target.unlikeRl = null;
    target.rootLl = null;
  }
}
