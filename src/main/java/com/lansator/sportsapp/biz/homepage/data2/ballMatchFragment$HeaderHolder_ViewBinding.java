/*
 * Fills the three views of the schedule header holder (coach label, home city label and league
 * list) from the inflated header layout, and nulls them on unbind. Binding runs when the holder is
 * constructed, and each lookup fails if its view is absent or of the wrong type.
 */
package com.lansator.sportsapp.biz.homepage.data2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ballMatchFragment$HeaderHolder_ViewBinding implements Unbinder {
  private ballMatchFragment.HeaderHolder target;

  @UiThread
  public ballMatchFragment$HeaderHolder_ViewBinding(ballMatchFragment.HeaderHolder target,
      View source) {
    this.target = target;

    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.mMatchList = Utils.findRequiredViewAsType(source, R.id.m_match_list, "field 'mMatchList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ballMatchFragment.HeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw rather than touch the holder again.
    this.target = null;

    target.tvTeacher = null;
    target.tvCity = null;
    target.mMatchList = null;
  }
}
