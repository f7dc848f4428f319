/*
 * Fills the three view fields of a filter-row holder from an inflated row, and sets them back to
 * null on unbind. ButterKnife.bind in the holder finds this class by the holder's class name plus
 * the _ViewBinding suffix, so the two names must stay in step.
 */
package com.lansator.bst.biz.home.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MatchFilterItemDelegate$FilterHolder_ViewBinding implements Unbinder {
  private MatchFilterItemDelegate.FilterHolder target;

  @UiThread
  public MatchFilterItemDelegate$FilterHolder_ViewBinding(MatchFilterItemDelegate.FilterHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has another type, and the
    // quoted field name appears in the message.
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.checkIv = Utils.findRequiredViewAsType(source, R.id.check_iv, "field 'checkIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchFilterItemDelegate.FilterHolder target = this.target;
    // Unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconIv = null;
    target.nameTv = null;
    target.checkIv = null;
  }
}
