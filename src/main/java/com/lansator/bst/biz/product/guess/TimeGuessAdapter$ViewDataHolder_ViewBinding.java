/*
 * Connects a TimeGuessAdapter.ViewDataHolder to its row layout: the constructor looks up eleven
 * views in the source view by resource id and writes them into the holder's package-visible
 * fields, and unbind clears those fields again. The constructor is marked to run on the UI thread
 * and must finish before the holder's views are used, and unbind succeeds only once per binding.
 */
package com.lansator.bst.biz.product.guess;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class TimeGuessAdapter$ViewDataHolder_ViewBinding implements Unbinder {
  private TimeGuessAdapter.ViewDataHolder target;

  @UiThread
  public TimeGuessAdapter$ViewDataHolder_ViewBinding(TimeGuessAdapter.ViewDataHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent from the
    // layout or the view is not of the given class, so a layout missing any of these ids stops
    // holder creation.
    target.answer1_view = Utils.findRequiredViewAsType(source, R.id.answer1_view, "field 'answer1_view'", FrameLayout.class);
    target.answer2_view = Utils.findRequiredViewAsType(source, R.id.answer2_view, "field 'answer2_view'", FrameLayout.class);
    target.answer1_Image_view = Utils.findRequiredViewAsType(source, R.id.answer1_Image_view, "field 'answer1_Image_view'", ImageView.class);
    target.answer2_Image_view = Utils.findRequiredViewAsType(source, R.id.answer2_Image_view, "field 'answer2_Image_view'", ImageView.class);
    target.count_down_timer_tv = Utils.findRequiredViewAsType(source, R.id.count_down_timer_tv, "field 'count_down_timer_tv'", TextView.class);
    target.guess_question_tv = Utils.findRequiredViewAsType(source, R.id.guess_question_tv, "field 'guess_question_tv'", TextView.class);
    target.answer_count_tv = Utils.findRequiredViewAsType(source, R.id.answer_count_tv, "field 'answer_count_tv'", TextView.class);
    target.answer1_tv = Utils.findRequiredViewAsType(source, R.id.answer1_tv, "field 'answer1_tv'", TextView.class);
    target.answer2_tv = Utils.findRequiredViewAsType(source, R.id.answer2_tv, "field 'answer2_tv'", TextView.class);
    target.answer_state_tv = Utils.findRequiredViewAsType(source, R.id.answer_state_tv, "field 'answer_state_tv'", TextView.class);
    target.guess_state_image = Utils.findRequiredViewAsType(source, R.id.guess_state_image, "field 'guess_state_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeGuessAdapter.ViewDataHolder target = this.target;
    // Clearing target before nulling the fields makes a second unbind call hit this check and
    // throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the views; this list has to stay in step
    // with the assignments in the constructor.
    target.answer1_view = null;
    target.answer2_view = null;
    target.answer1_Image_view = null;
    target.answer2_Image_view = null;
    target.count_down_timer_tv = null;
    target.guess_question_tv = null;
    target.answer_count_tv = null;
    target.answer1_tv = null;
    target.answer2_tv = null;
    target.answer_state_tv = null;
    target.guess_state_image = null;
  }
}
