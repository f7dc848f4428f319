/*
 * Connects a NewVipAreaGroupID.GroupHolder to its five text views by id lookups in the row view
 * and releases them again in unbind. Each lookup throws when the id is missing or the view is not
 * a TextView, so the row layout must contain all five.
 */
package com.lansator.bst.biz.product.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class NewVipAreaGroupID$GroupHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose view fields are filled here; null once unbind has run.
   */
  private NewVipAreaGroupID.GroupHolder target;

  @UiThread
  public NewVipAreaGroupID$GroupHolder_ViewBinding(NewVipAreaGroupID.GroupHolder target,
      View source) {
    this.target = target;

    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.title_desc_tv = Utils.findRequiredViewAsType(source, R.id.title_desc_tv, "field 'title_desc_tv'", TextView.class);
    target.macth_info_tv = Utils.findRequiredViewAsType(source, R.id.macth_info_tv, "field 'macth_info_tv'", TextView.class);
    target.profit_tv = Utils.findRequiredViewAsType(source, R.id.profit_tv, "field 'profit_tv'", TextView.class);
    target.ori_price = Utils.findRequiredViewAsType(source, R.id.ori_price, "field 'ori_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewVipAreaGroupID.GroupHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing fields makes a repeated unbind throw at the check above
    // instead of clearing twice.
    this.target = null;

    target.title_tv = null;
    target.title_desc_tv = null;
    target.macth_info_tv = null;
    target.profit_tv = null;
    target.ori_price = null;
  }
}
