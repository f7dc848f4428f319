/*
 * Connects the nine views of one question card holder to its fields, and clears them again. The
 * constructor finds the asker's avatar, name, time and question type, the match name, team, time
 * and content, and the reply income text by id in the card view, and stores each on the holder.
 * unbind nulls every one of them and throws if called twice.
 */
package com.lansator.sportsapp.adapter.bookask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.bstapplib.R;

public class ExpertQuestionAskAdapter$ExpertQuestionReplyVH_ViewBinding implements Unbinder {
  private ExpertQuestionAskAdapter.ExpertQuestionReplyVH target;

  @UiThread
  public ExpertQuestionAskAdapter$ExpertQuestionReplyVH_ViewBinding(
      ExpertQuestionAskAdapter.ExpertQuestionReplyVH target, View source) {
    this.target = target;

    // The avatar must be a CircularImageView. Every lookup fails with an error naming its field if
    // the id is missing or the view has another type.
    target.askHeaderIv = Utils.findRequiredViewAsType(source, R.id.ask_header_iv, "field 'askHeaderIv'", CircularImageView.class);
    target.askNameTv = Utils.findRequiredViewAsType(source, R.id.ask_name_tv, "field 'askNameTv'", TextView.class);
    // The field name and the id differ here. askTimeTv is bound to question_release_time_tv, so
    // renaming either one means updating this line.
    target.askTimeTv = Utils.findRequiredViewAsType(source, R.id.question_release_time_tv, "field 'askTimeTv'", TextView.class);
    target.askTypeTv = Utils.findRequiredViewAsType(source, R.id.ask_type_tv, "field 'askTypeTv'", TextView.class);
    target.matchNameTv = Utils.findRequiredViewAsType(source, R.id.match_name_tv, "field 'matchNameTv'", TextView.class);
    target.matchTeamTv = Utils.findRequiredViewAsType(source, R.id.match_team_tv, "field 'matchTeamTv'", TextView.class);
    target.matchTimeTv = Utils.findRequiredViewAsType(source, R.id.match_time_tv, "field 'matchTimeTv'", TextView.class);
    target.matchContentTv = Utils.findRequiredViewAsType(source, R.id.match_content_tv, "field 'matchContentTv'", TextView.class);
    target.replyIncomeTv = Utils.findRequiredViewAsType(source, R.id.reply_income_tv, "field 'replyIncomeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertQuestionAskAdapter.ExpertQuestionReplyVH target = this.target;
    // A null target means the bindings were already cleared. It is nulled before the fields so
    // that a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.askHeaderIv = null;
    target.askNameTv = null;
    target.askTimeTv = null;
    target.askTypeTv = null;
    target.matchNameTv = null;
    target.matchTeamTv = null;
    target.matchTimeTv = null;
    target.matchContentTv = null;
    target.replyIncomeTv = null;
  }
}
