/*
 * Fills the five view fields of a free-recommend content holder from its item view, then clears
 * them again on unbind. The constructor looks up and casts each id under the given source view.
 * unbind drops its own reference before nulling the fields, so it can run only once.
 */
package com.lansator.sportsapp.adapter.dkLive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class RedDetailAdapter$FreeRecommendContentVH_ViewBinding implements Unbinder {
  private RedDetailAdapter.FreeRecommendContentVH target;

  @UiThread
  public RedDetailAdapter$FreeRecommendContentVH_ViewBinding(
      RedDetailAdapter.FreeRecommendContentVH target, View source) {
    this.target = target;

    // These are required lookups: if the id is missing or the view has another class, ButterKnife
    // throws here rather than leaving a null field for later code to trip on.
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
    target.freeGetRecommendTv = Utils.findRequiredViewAsType(source, R.id.free_get_recommend_tv, "field 'freeGetRecommendTv'", TextView.class);
    target.freeGetRecommendNoteTv = Utils.findRequiredViewAsType(source, R.id.free_get_recommend_note_tv, "field 'freeGetRecommendNoteTv'", TextView.class);
    target.productNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'productNameTv'", TextView.class);
    target.leagueTv = Utils.findRequiredViewAsType(source, R.id.league_tv, "field 'leagueTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedDetailAdapter.FreeRecommendContentVH target = this.target;
    // A null target means unbind already ran, so a second call is reported as an error rather than
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the holder's hold on the inflated views once the binding is torn
    // down.
    target.logoIv = null;
    target.freeGetRecommendTv = null;
    target.freeGetRecommendNoteTv = null;
    target.productNameTv = null;
    target.leagueTv = null;
  }
}
