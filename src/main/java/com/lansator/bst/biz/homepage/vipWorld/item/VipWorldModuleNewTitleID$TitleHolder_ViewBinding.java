/*
 * Connects a VipWorldModuleNewTitleID.TitleHolder to its inflated item view. The constructor,
 * annotated for the UI thread, looks up eight views by id and stores each one in the holder's
 * matching field. unbind later sets those fields back to null and can run only once for each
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

public class VipWorldModuleNewTitleID$TitleHolder_ViewBinding implements Unbinder {
  private VipWorldModuleNewTitleID.TitleHolder target;

  @UiThread
  public VipWorldModuleNewTitleID$TitleHolder_ViewBinding(VipWorldModuleNewTitleID.TitleHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so the layout must contain all eight ids with these view classes.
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
    VipWorldModuleNewTitleID.TitleHolder target = this.target;
    // target is cleared before the holder's fields, so a second unbind call fails here instead of
    // touching a holder that is already released.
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
