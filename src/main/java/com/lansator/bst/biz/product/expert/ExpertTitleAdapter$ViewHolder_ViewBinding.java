/*
 * Connects the three views of an ExpertTitleAdapter.ViewHolder to the views with matching ids in
 * the inflated item layout, and clears those references on unbind.
 */
package com.lansator.bst.biz.product.expert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ExpertTitleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExpertTitleAdapter.ViewHolder target;

  @UiThread
  public ExpertTitleAdapter$ViewHolder_ViewBinding(ExpertTitleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails when its id is missing from the source view or the view has a different
    // type, so item_expert_title must contain all three ids with these types.
    target.top_view = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'top_view'", LinearLayout.class);
    target.bt_view = Utils.findRequiredViewAsType(source, R.id.bt_view, "field 'bt_view'", LinearLayout.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertTitleAdapter.ViewHolder target = this.target;
    // The first unbind sets target to null, so any later call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_view = null;
    target.bt_view = null;
    target.title_tv = null;
  }
}
