/*
 * Connects the four view fields of HomeTitleViewBinder.HomePageTitleVH to the icon, name, count
 * and clickable row found under an item root, and releases them on unbind. Each lookup fails at
 * once if its id is missing or the view has a different type.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class HomeTitleViewBinder$HomePageTitleVH_ViewBinding implements Unbinder {
  private HomeTitleViewBinder.HomePageTitleVH target;

  @UiThread
  public HomeTitleViewBinder$HomePageTitleVH_ViewBinding(HomeTitleViewBinder.HomePageTitleVH target,
      View source) {
    this.target = target;

    target.titleIv = Utils.findRequiredViewAsType(source, R.id.title_iv, "field 'titleIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTitleViewBinder.HomePageTitleVH target = this.target;
    // Calling unbind twice throws, because the first call has already nulled target; target is
    // cleared before the fields, so no later unbind can reach them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleIv = null;
    target.titleTv = null;
    target.countTv = null;
    target.titleRl = null;
  }
}
