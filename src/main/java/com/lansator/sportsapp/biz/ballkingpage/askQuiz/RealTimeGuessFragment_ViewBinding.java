/*
 * Connects RealTimeGuessFragment's two @BindView fields to views in its inflated layout and clears
 * them again on unbind. ButterKnife.bind in the fragment's onCreateView goes through this class.
 */
package com.lansator.sportsapp.biz.ballkingpage.askQuiz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class RealTimeGuessFragment_ViewBinding implements Unbinder {
  private RealTimeGuessFragment target;

  @UiThread
  public RealTimeGuessFragment_ViewBinding(RealTimeGuessFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name appears in that error.
    target.mRecycerView = Utils.findRequiredViewAsType(source, R.id.recycerview, "field 'mRecycerView'", RecyclerView.class);
    target.mLlLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'mLlLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealTimeGuessFragment target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycerView = null;
    target.mLlLayout = null;
  }
}
