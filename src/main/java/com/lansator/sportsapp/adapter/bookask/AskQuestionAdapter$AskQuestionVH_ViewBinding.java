/*
 * Binds the ten row views of the question list's view holder by id from the inflated item layout,
 * and clears them again on unbind. The constructor fills the holder's fields once, and unbind
 * reverses that; after unbind, the holder's view fields are null until a new binding is made.
 */
package com.lansator.sportsapp.adapter.bookask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.bstapplib.R;

public class AskQuestionAdapter$AskQuestionVH_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind, where it is set to null; that null is how a second unbind
   * is detected.
   */
  private AskQuestionAdapter.AskQuestionVH target;

  @UiThread
  public AskQuestionAdapter$AskQuestionVH_ViewBinding(AskQuestionAdapter.AskQuestionVH target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view has another type; the
    // quoted text names the holder field in that error message.
    target.mediaIconIv = Utils.findRequiredViewAsType(source, R.id.media_icon_iv, "field 'mediaIconIv'", ImageView.class);
    target.mediaActionTv = Utils.findRequiredViewAsType(source, R.id.media_action_tv, "field 'mediaActionTv'", TextView.class);
    target.mediaRl = Utils.findRequiredViewAsType(source, R.id.media_rl, "field 'mediaRl'", RelativeLayout.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.headerIv = Utils.findRequiredViewAsType(source, R.id.header_iv, "field 'headerIv'", CircularImageView.class);
    target.secondTv = Utils.findRequiredViewAsType(source, R.id.second_tv, "field 'secondTv'", TextView.class);
    target.freeSecondPlayCountTv = Utils.findRequiredViewAsType(source, R.id.free_second_play_count_tv, "field 'freeSecondPlayCountTv'", TextView.class);
    target.attentionTv = Utils.findRequiredViewAsType(source, R.id.attention_tv, "field 'attentionTv'", TextView.class);
    target.replyNameTv = Utils.findRequiredViewAsType(source, R.id.reply_name_tv, "field 'replyNameTv'", TextView.class);
    target.replyIntroTv = Utils.findRequiredViewAsType(source, R.id.reply_intro_tv, "field 'replyIntroTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AskQuestionAdapter.AskQuestionVH target = this.target;
    // Unbinding twice throws rather than silently doing nothing, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mediaIconIv = null;
    target.mediaActionTv = null;
    target.mediaRl = null;
    target.contentTv = null;
    target.headerIv = null;
    target.secondTv = null;
    target.freeSecondPlayCountTv = null;
    target.attentionTv = null;
    target.replyNameTv = null;
    target.replyIntroTv = null;
  }
}
