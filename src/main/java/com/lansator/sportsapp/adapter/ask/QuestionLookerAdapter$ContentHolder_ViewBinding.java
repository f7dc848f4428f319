/*
 * Looks up each of the eight views that ContentHolder needs inside the row view and stores it in
 * the matching holder field, so the adapter can use them directly during binding. unbind later
 * sets those same fields back to null and clears its own reference, which prevents a second
 * unbind. Both steps touch views, so they are marked to run on the UI thread.
 */
package com.lansator.sportsapp.adapter.ask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class QuestionLookerAdapter$ContentHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; unbind treats null as "already unbound".
   */
  private QuestionLookerAdapter.ContentHolder holder;

  @UiThread
  public QuestionLookerAdapter$ContentHolder_ViewBinding(QuestionLookerAdapter.ContentHolder holder,
      View source) {
    this.holder = holder;

    // findRequiredViewAsType fails with an error naming the quoted field if the id is missing from
    // the layout or has another view type.
    holder.mainLayout = Utils.findRequiredViewAsType(source, R.id.question_looker_layout, "field 'mainLayout'", LinearLayout.class);
    holder.contentTv = Utils.findRequiredViewAsType(source, R.id.question_looker_content_tv, "field 'contentTv'", TextView.class);
    holder.expertLogoIv = Utils.findRequiredViewAsType(source, R.id.question_looker_expert_iv, "field 'expertLogoIv'", CircleImageView.class);
    holder.playTv = Utils.findRequiredViewAsType(source, R.id.question_looker_play_tv, "field 'playTv'", TextView.class);
    holder.playTimesTv = Utils.findRequiredViewAsType(source, R.id.question_looker_play_times_tv, "field 'playTimesTv'", TextView.class);
    holder.expertNameTv = Utils.findRequiredViewAsType(source, R.id.question_looker_expert_name_tv, "field 'expertNameTv'", TextView.class);
    holder.expertDescTv = Utils.findRequiredViewAsType(source, R.id.question_looker_expert_desc_tv, "field 'expertDescTv'", TextView.class);
    holder.likeIv = Utils.findRequiredViewAsType(source, R.id.question_looker_like_iv, "field 'likeIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionLookerAdapter.ContentHolder holder = this.holder;
    // A repeated unbind call throws instead of quietly doing nothing, because the first call
    // already nulled this reference.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.mainLayout = null;
    holder.contentTv = null;
    holder.expertLogoIv = null;
    holder.playTv = null;
    holder.playTimesTv = null;
    holder.expertNameTv = null;
    holder.expertDescTv = null;
    holder.likeIv = null;
  }
}
