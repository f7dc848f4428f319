/*
 * Binds the four view fields of HotProductItemDelegate.HotProductVH (header icon, header text, tab
 * strip and product grid) to views in the card layout. unbind clears them and may run only once.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerTitleStrip;

public class HotProductItemDelegate$HotProductVH_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private HotProductItemDelegate.HotProductVH target;

  @UiThread
  public HotProductItemDelegate$HotProductVH_ViewBinding(HotProductItemDelegate.HotProductVH target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or has the wrong view class, so
    // the layout must provide all four ids.
    target.titleIv = Utils.findRequiredViewAsType(source, R.id.title_iv, "field 'titleIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", PagerTitleStrip.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotProductItemDelegate.HotProductVH target = this.target;
    // A second unbind throws instead of silently returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleIv = null;
    target.titleTv = null;
    target.tabLayout = null;
    target.recyclerView = null;
  }
}
