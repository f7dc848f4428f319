/*
 * Connects a VipWorldModuleTitleID.TitleHolder to its inflated item view. The constructor,
 * annotated for the UI thread, finds eight views by id and assigns each one to the holder field of
 * the same name. unbind sets those fields back to null and may be called only once for each
 * binding.
 */
package com.lansator.bst.biz.homepage.vipWorld.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class VipWorldModuleTitleID$TitleHolder_ViewBinding implements Unbinder {
  private VipWorldModuleTitleID.TitleHolder target;

  @UiThread
  public VipWorldModuleTitleID$TitleHolder_ViewBinding(VipWorldModuleTitleID.TitleHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent or the view is of a
    // different type, so the layout must provide all eight ids.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.hourTv = Utils.findRequiredViewAsType(source, R.id.hour_tv, "field 'hourTv'", TextView.class);
    target.minTv = Utils.findRequiredViewAsType(source, R.id.min_tv, "field 'minTv'", TextView.class);
    target.secondTv = Utils.findRequiredViewAsType(source, R.id.second_tv, "field 'secondTv'", TextView.class);
    target.timeLl = Utils.findRequiredViewAsType(source, R.id.time_ll, "field 'timeLl'", LinearLayout.class);
    target.moreTv = Utils.findRequiredViewAsType(source, R.id.more_tv, "field 'moreTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipWorldModuleTitleID.TitleHolder target = this.target;
    // target is nulled before the holder's fields are cleared, so a repeated unbind stops here
    // with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.descTv = null;
    target.timeTv = null;
    target.hourTv = null;
    target.minTv = null;
    target.secondTv = null;
    target.timeLl = null;
    target.moreTv = null;
  }
}
