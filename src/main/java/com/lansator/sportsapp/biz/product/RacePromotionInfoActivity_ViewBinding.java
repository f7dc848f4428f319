/*
 * Finds the RecyclerView of a RacePromotionInfoActivity by id and stores it in the activity's
 * field. unbind sets it back to null and marks this binding as cleared.
 */
package com.lansator.sportsapp.biz.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class RacePromotionInfoActivity_ViewBinding implements Unbinder {
  private RacePromotionInfoActivity target;

  @UiThread
  public RacePromotionInfoActivity_ViewBinding(RacePromotionInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RacePromotionInfoActivity_ViewBinding(RacePromotionInfoActivity target, View source) {
    this.target = target;

    // Fails with an exception if no view with this id exists in the source or if it is not a
    // RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.race_promotion_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RacePromotionInfoActivity target = this.target;
    // A binding can be cleared only once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
