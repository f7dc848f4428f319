/*
 * Finds the three header TextViews of a SchemeBuyLogTetelAdapter holder in the row view, stores
 * them in left_tv, central and right_tv, and clears them on unbind. Each lookup throws with the
 * field name when the id is missing or the view is not a TextView. unbind is allowed only once.
 */
package com.lansator.bst.biz.scheme.list.detail.buylog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class SchemeBuyLogTetelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SchemeBuyLogTetelAdapter.ViewHolder target;

  @UiThread
  public SchemeBuyLogTetelAdapter$ViewHolder_ViewBinding(SchemeBuyLogTetelAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // These are the fields that onBindViewHolder writes, so they must be set before the first
    // bind.
    target.left_tv = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'left_tv'", TextView.class);
    target.central = Utils.findRequiredViewAsType(source, R.id.central, "field 'central'", TextView.class);
    target.right_tv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'right_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchemeBuyLogTetelAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left_tv = null;
    target.central = null;
    target.right_tv = null;
  }
}
