/*
 * Butter Knife view binding for the module tile holder. The constructor looks up the icon, title
 * and badge views by ID in the inflated item view and assigns them to the holder's fields. unbind
 * clears them, and a second unbind throws.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ModulesChildItemDelegate$NewsModulesChildVH_ViewBinding implements Unbinder {
  private ModulesChildItemDelegate.NewsModulesChildVH target;

  @UiThread
  public ModulesChildItemDelegate$NewsModulesChildVH_ViewBinding(ModulesChildItemDelegate.NewsModulesChildVH target,
      View source) {
    this.target = target;

    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.redDotTv = Utils.findRequiredViewAsType(source, R.id.red_dot_tv, "field 'redDotTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModulesChildItemDelegate.NewsModulesChildVH target = this.target;
    // Clearing the target first makes a repeated unbind fail fast instead of nulling the fields of
    // a holder it no longer owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoIv = null;
    target.nameTv = null;
    target.redDotTv = null;
  }
}
