/*
 * Looks up the fragment's RecyclerView in the inflated view, assigns it to mRecordRecycler, and
 * nulls it on unbind. The lookup throws, naming the field, if guess_record_recycler is missing or
 * is not a RecyclerView.
 */
package com.lansator.sportsapp.biz.dklivechatpage.newchatroom.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class GuessingRecordFragment_ViewBinding implements Unbinder {
  private GuessingRecordFragment target;

  @UiThread
  public GuessingRecordFragment_ViewBinding(GuessingRecordFragment target, View source) {
    this.target = target;

    target.mRecordRecycler = Utils.findRequiredViewAsType(source, R.id.guess_record_recycler, "field 'mRecordRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuessingRecordFragment target = this.target;
    // target was nulled by the first unbind, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecordRecycler = null;
  }
}
