/*
 * Connects a FastHolder to the views of one inflated row. The constructor looks up the image, the
 * badge text and the badge container by id and stores them in the holder, and unbind clears them
 * again. Binding has to run before the adapter reads those fields, and each binding can be unbound
 * only once.
 */
package com.lansator.sportsapp.biz.promotionpage.raiderstab.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class RecommendStrategyFastAdapter$FastHolder_ViewBinding implements Unbinder {
  private RecommendStrategyFastAdapter.FastHolder target;

  @UiThread
  public RecommendStrategyFastAdapter$FastHolder_ViewBinding(
      RecommendStrategyFastAdapter.FastHolder target, View source) {
    this.target = target;

    target.imgIv = Utils.findRequiredViewAsType(source, R.id.home_recommend_quick_img_iv, "field 'imgIv'", ImageView.class);
    target.newTv = Utils.findRequiredViewAsType(source, R.id.home_recommend_quick_new_tv, "field 'newTv'", TextView.class);
    target.newLayout = Utils.findRequiredViewAsType(source, R.id.home_recommend_quick_new_layout, "field 'newLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendStrategyFastAdapter.FastHolder target = this.target;
    // A second unbind finds target already null and throws rather than doing nothing, so a double
    // release shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIv = null;
    target.newTv = null;
    target.newLayout = null;
  }
}
