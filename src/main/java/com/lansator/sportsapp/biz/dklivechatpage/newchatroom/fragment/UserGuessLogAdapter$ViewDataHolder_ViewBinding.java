/*
 * Looks up the eight child views of one guess record row by id and stores each one in the matching
 * field of UserGuessLogAdapter.ViewDataHolder. Every lookup is required and typed, so the row
 * layout must contain each id with a compatible view class. unbind reverses this by setting all
 * eight fields to null and dropping its reference to the holder, which makes a second unbind call
 * throw.
 */
package com.lansator.sportsapp.biz.dklivechatpage.newchatroom.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class UserGuessLogAdapter$ViewDataHolder_ViewBinding implements Unbinder {
  private UserGuessLogAdapter.ViewDataHolder target;

  @UiThread
  public UserGuessLogAdapter$ViewDataHolder_ViewBinding(UserGuessLogAdapter.ViewDataHolder target,
      View source) {
    this.target = target;

    // The string argument names the field in the exception message when the view is missing.
    target.guessing_question_tv = Utils.findRequiredViewAsType(source, R.id.guessing_question_tv, "field 'guessing_question_tv'", TextView.class);
    target.left_rl_view = Utils.findRequiredViewAsType(source, R.id.left_rl_view, "field 'left_rl_view'", RelativeLayout.class);
    target.right_rl_view = Utils.findRequiredViewAsType(source, R.id.right_rl_view, "field 'right_rl_view'", RelativeLayout.class);
    target.guessing_answer1_tv = Utils.findRequiredViewAsType(source, R.id.guessing_answer1_tv, "field 'guessing_answer1_tv'", TextView.class);
    target.guessing_answer2_tv = Utils.findRequiredViewAsType(source, R.id.guessing_answer2_tv, "field 'guessing_answer2_tv'", TextView.class);
    // Both select fields are typed ImageView, so these ids must be image views in the row layout
    // or the lookup throws.
    target.guessing_answer2_select_tv = Utils.findRequiredViewAsType(source, R.id.guessing_answer2_select_tv, "field 'guessing_answer2_select_tv'", ImageView.class);
    target.guessing_answer1_select_tv = Utils.findRequiredViewAsType(source, R.id.guessing_answer1_select_tv, "field 'guessing_answer1_select_tv'", ImageView.class);
    target.is_lingqu_image = Utils.findRequiredViewAsType(source, R.id.is_lingqu_image, "field 'is_lingqu_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserGuessLogAdapter.ViewDataHolder target = this.target;
    // The target reference is checked and cleared first, which turns a repeated unbind into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guessing_question_tv = null;
    target.left_rl_view = null;
    target.right_rl_view = null;
    target.guessing_answer1_tv = null;
    target.guessing_answer2_tv = null;
    target.guessing_answer2_select_tv = null;
    target.guessing_answer1_select_tv = null;
    target.is_lingqu_image = null;
  }
}
