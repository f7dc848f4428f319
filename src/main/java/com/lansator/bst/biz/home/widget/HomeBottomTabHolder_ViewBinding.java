/*
 * Holds the holder's three view bindings. ButterKnife.bind(this, itemView) creates an instance of
 * this class to fill the fields from the inflated view, and unbind() clears them.
 */
package com.lansator.bst.biz.home.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class HomeBottomTabHolder_ViewBinding implements Unbinder {
  private HomeBottomTabHolder target;

  @UiThread
  public HomeBottomTabHolder_ViewBinding(HomeBottomTabHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the inflated layout or the view has
    // a different type.
    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIconIv'", ImageView.class);
    target.mMsgCountTv = Utils.findRequiredViewAsType(source, R.id.msg_count_tv, "field 'mMsgCountTv'", TextView.class);
    target.mTabTv = Utils.findRequiredViewAsType(source, R.id.tab_tv, "field 'mTabTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeBottomTabHolder target = this.target;
    // A second unbind() call throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconIv = null;
    target.mMsgCountTv = null;
    target.mTabTv = null;
  }
}
