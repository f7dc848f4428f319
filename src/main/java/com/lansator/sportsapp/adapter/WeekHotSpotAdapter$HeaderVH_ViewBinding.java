/*
 * Fills the title and content text views of WeekHotSpotAdapter.HeaderVH from the header row and
 * nulls them on unbind.
 */
package com.lansator.sportsapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class WeekHotSpotAdapter$HeaderVH_ViewBinding implements Unbinder {
  private WeekHotSpotAdapter.HeaderVH target;

  @UiThread
  public WeekHotSpotAdapter$HeaderVH_ViewBinding(WeekHotSpotAdapter.HeaderVH target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeekHotSpotAdapter.HeaderVH target = this.target;
    // A second unbind throws instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.contentTv = null;
  }
}
