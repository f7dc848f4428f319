/*
 * Fills the three TextView fields of a SchemeUserLogAdapter row holder from the row's view and
 * clears them on unbind. A lookup throws with the field name if the row layout lacks the id or
 * holds another view type. Calling unbind twice throws.
 */
package com.lansator.bst.biz.scheme.list.detail.buylog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class SchemeUserLogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SchemeUserLogAdapter.ViewHolder target;

  @UiThread
  public SchemeUserLogAdapter$ViewHolder_ViewBinding(SchemeUserLogAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // source is the holder's itemView, which the holder constructor passes through
    // ButterKnife.bind.
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.create_time = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'create_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchemeUserLogAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickname = null;
    target.num = null;
    target.create_time = null;
  }
}
