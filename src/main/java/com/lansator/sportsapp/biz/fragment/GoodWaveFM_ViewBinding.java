/*
 * Connects GoodWaveFM's RecyclerView field to the view with id goodwave_recycler inside a given
 * root, and later clears it. The constructor does the lookup, which fails if the view is absent or
 * is not a RecyclerView. unbind nulls the field and works only once; a second call throws.
 */
package com.lansator.sportsapp.biz.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class GoodWaveFM_ViewBinding implements Unbinder {
  private GoodWaveFM target;

  @UiThread
  public GoodWaveFM_ViewBinding(GoodWaveFM target, View source) {
    this.target = target;

    target.goodwave_recycler = Utils.findRequiredViewAsType(source, R.id.goodwave_recycler, "field 'goodwave_recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodWaveFM target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodwave_recycler = null;
  }
}
