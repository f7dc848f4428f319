/*
 * Fills and later clears BaseListFM's two bound views, the empty-data image and the pull list,
 * found by id in a given root. The constructor fails if either view is missing or of the wrong
 * type.
 */
package com.lansator.sportsapp.biz.fragment.bstpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ab.view.pullview.AbPullListView;
import com.lansator.bstapplib.R;

public class BaseListFM_ViewBinding implements Unbinder {
  private BaseListFM target;

  @UiThread
  public BaseListFM_ViewBinding(BaseListFM target, View source) {
    this.target = target;

    target.ivNullData = Utils.findRequiredViewAsType(source, R.id.iv_nulldata, "field 'ivNullData'", ImageView.class);
    target.mPullView = Utils.findRequiredViewAsType(source, R.id.lv_financialdetile, "field 'mPullView'", AbPullListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseListFM target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNullData = null;
    target.mPullView = null;
  }
}
