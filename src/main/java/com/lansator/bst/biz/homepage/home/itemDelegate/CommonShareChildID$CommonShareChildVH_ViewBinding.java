/*
 * Binds the four views of a CommonShareChildID item holder. The constructor finds the logo image,
 * the title and summary texts and the red dot view in the source view, and assigns them to the
 * holder's fields. unbind nulls all four, so the holder no longer references them.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class CommonShareChildID$CommonShareChildVH_ViewBinding implements Unbinder {
  private CommonShareChildID.CommonShareChildVH target;

  @UiThread
  public CommonShareChildID$CommonShareChildVH_ViewBinding(CommonShareChildID.CommonShareChildVH target,
      View source) {
    this.target = target;

    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.summaryTv = Utils.findRequiredViewAsType(source, R.id.summary_tv, "field 'summaryTv'", TextView.class);
    // The red dot is looked up without a type, so it is kept as a plain View.
    target.redDotView = Utils.findRequiredView(source, R.id.red_dot_view, "field 'redDotView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonShareChildID.CommonShareChildVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoIv = null;
    target.titleTv = null;
    target.summaryTv = null;
    target.redDotView = null;
  }
}
