/*
 * Binds the fragment's mScheduleList to the RecyclerView with id m_schedule_list in the given view
 * tree, and clears it on unbind. The lookup fails if that view is missing or of another type, and
 * a second unbind throws.
 */
package com.lansator.sportsapp.biz.homepage.data2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ballMatchFragment_ViewBinding implements Unbinder {
  private ballMatchFragment target;

  @UiThread
  public ballMatchFragment_ViewBinding(ballMatchFragment target, View source) {
    this.target = target;

    target.mScheduleList = Utils.findRequiredViewAsType(source, R.id.m_schedule_list, "field 'mScheduleList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ballMatchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScheduleList = null;
  }
}
