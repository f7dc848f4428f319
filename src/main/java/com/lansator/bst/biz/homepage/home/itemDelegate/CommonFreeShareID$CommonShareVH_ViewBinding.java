/*
 * Binds and unbinds the nested list view of the CommonFreeShareID row holder. The constructor
 * finds the recycler_view child in the given source view and stores it on the holder. unbind
 * clears that field.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class CommonFreeShareID$CommonShareVH_ViewBinding implements Unbinder {
  private CommonFreeShareID.CommonShareVH target;

  @UiThread
  public CommonFreeShareID$CommonShareVH_ViewBinding(CommonFreeShareID.CommonShareVH target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonFreeShareID.CommonShareVH target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
