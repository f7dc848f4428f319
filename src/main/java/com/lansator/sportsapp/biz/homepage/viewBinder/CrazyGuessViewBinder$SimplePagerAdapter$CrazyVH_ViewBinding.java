/*
 * Fills a guess card holder's fields from the card layout: the rounded cover image, the title and
 * summary texts, the cover container and the card's root frame. unbind nulls all five fields, and
 * a second unbind throws.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lansator.bstapplib.R;

public class CrazyGuessViewBinder$SimplePagerAdapter$CrazyVH_ViewBinding implements Unbinder {
  private CrazyGuessViewBinder.SimplePagerAdapter.CrazyVH target;

  @UiThread
  public CrazyGuessViewBinder$SimplePagerAdapter$CrazyVH_ViewBinding(
      CrazyGuessViewBinder.SimplePagerAdapter.CrazyVH target, View source) {
    this.target = target;

    // The cover must be a RoundedImageView, not a plain ImageView, or the lookup throws with the
    // quoted field name.
    target.coverIcon = Utils.findRequiredViewAsType(source, R.id.cover_icon, "field 'coverIcon'", RoundedImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.summaryTv = Utils.findRequiredViewAsType(source, R.id.summary_tv, "field 'summaryTv'", TextView.class);
    target.coverLl = Utils.findRequiredViewAsType(source, R.id.cover_ll, "field 'coverLl'", RelativeLayout.class);
    target.verticalTypeRootFl = Utils.findRequiredViewAsType(source, R.id.vertical_type_root_fl, "field 'verticalTypeRootFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrazyGuessViewBinder.SimplePagerAdapter.CrazyVH target = this.target;
    // A repeated unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverIcon = null;
    target.titleTv = null;
    target.summaryTv = null;
    target.coverLl = null;
    target.verticalTypeRootFl = null;
  }
}
