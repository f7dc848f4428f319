/*
 * Connects a GoldKingTitleVH to its item view. The constructor looks up the title image, title
 * text and tab strip by id and stores them in the holder's fields, and unbind clears them again.
 * ButterKnife's findRequiredViewAsType throws if a view is absent or is of another type.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerTitleStrip;

public class GoldKingTitleViewBinder$GoldKingTitleVH_ViewBinding implements Unbinder {
  private GoldKingTitleViewBinder.GoldKingTitleVH target;

  @UiThread
  public GoldKingTitleViewBinder$GoldKingTitleVH_ViewBinding(GoldKingTitleViewBinder.GoldKingTitleVH target,
      View source) {
    this.target = target;

    target.logoIv = Utils.findRequiredViewAsType(source, R.id.title_iv, "field 'logoIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", PagerTitleStrip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldKingTitleViewBinder.GoldKingTitleVH target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoIv = null;
    target.titleTv = null;
    target.tabLayout = null;
  }
}
