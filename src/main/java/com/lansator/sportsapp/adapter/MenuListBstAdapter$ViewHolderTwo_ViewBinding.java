/*
 * Looks up the single menu-item TextView for MenuListBstAdapter.ViewHolderTwo and nulls it on
 * unbind.
 */
package com.lansator.sportsapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MenuListBstAdapter$ViewHolderTwo_ViewBinding implements Unbinder {
  private MenuListBstAdapter.ViewHolderTwo target;

  @UiThread
  public MenuListBstAdapter$ViewHolderTwo_ViewBinding(MenuListBstAdapter.ViewHolderTwo target,
      View source) {
    this.target = target;

    // Throws if tv_menuitem is missing from the row or is not a TextView.
    target.tvMenuitem = Utils.findRequiredViewAsType(source, R.id.tv_menuitem, "field 'tvMenuitem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuListBstAdapter.ViewHolderTwo target = this.target;
    // A repeated unbind throws here instead of clearing the field twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMenuitem = null;
  }
}
