/*
 * Connects a FeaturesGroupID.GroupHolder to its four text views by looking each one up by id in
 * the given row view, and clears them again in unbind. The constructor does all binding, and
 * unbind may run only once per binding.
 */
package com.lansator.bst.biz.product.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class FeaturesGroupID$GroupHolder_ViewBinding implements Unbinder {
  private FeaturesGroupID.GroupHolder target;

  @UiThread
  public FeaturesGroupID$GroupHolder_ViewBinding(FeaturesGroupID.GroupHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView, naming the field in
    // the message.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.title_desc_tv = Utils.findRequiredViewAsType(source, R.id.title_desc_tv, "field 'title_desc_tv'", TextView.class);
    target.win_week_tv = Utils.findRequiredViewAsType(source, R.id.win_week_tv, "field 'win_week_tv'", TextView.class);
    target.tag_tv = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'tag_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeaturesGroupID.GroupHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means any second call to unbind throws at the check above.
    this.target = null;

    target.title_tv = null;
    target.title_desc_tv = null;
    target.win_week_tv = null;
    target.tag_tv = null;
  }
}
