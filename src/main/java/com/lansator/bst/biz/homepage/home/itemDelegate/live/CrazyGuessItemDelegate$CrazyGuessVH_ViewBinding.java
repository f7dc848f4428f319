/*
 * Fills the five view fields of a CrazyGuessVH by looking up ids under the row and checking each
 * view's class, and sets them back to null in unbind. The constructor must run before unbind. A
 * second unbind throws IllegalStateException because target is null by then.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lansator.bstapplib.R;

public class CrazyGuessItemDelegate$CrazyGuessVH_ViewBinding implements Unbinder {
  private CrazyGuessItemDelegate.CrazyGuessVH target;

  @UiThread
  public CrazyGuessItemDelegate$CrazyGuessVH_ViewBinding(CrazyGuessItemDelegate.CrazyGuessVH target,
      View source) {
    this.target = target;

    // The view found for cover_icon must be a RoundedImageView, or the lookup fails. The quoted
    // name labels the field in that failure.
    target.coverIcon = Utils.findRequiredViewAsType(source, R.id.cover_icon, "field 'coverIcon'", RoundedImageView.class);
    target.questionTv = Utils.findRequiredViewAsType(source, R.id.question_tv, "field 'questionTv'", TextView.class);
    target.answerTv1 = Utils.findRequiredViewAsType(source, R.id.answer_tv_1, "field 'answerTv1'", TextView.class);
    target.answerTv2 = Utils.findRequiredViewAsType(source, R.id.answer_tv_2, "field 'answerTv2'", TextView.class);
    target.liveResultIv = Utils.findRequiredViewAsType(source, R.id.live_result_iv, "field 'liveResultIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrazyGuessItemDelegate.CrazyGuessVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the fields, which lets the check above catch a repeated unbind.
    this.target = null;

    // Each of the five views is set to null, so the holder drops its references to the row's
    // views.
    target.coverIcon = null;
    target.questionTv = null;
    target.answerTv1 = null;
    target.answerTv2 = null;
    target.liveResultIv = null;
  }
}
