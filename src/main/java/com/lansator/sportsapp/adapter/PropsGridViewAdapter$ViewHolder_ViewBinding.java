/*
 * Connects a PropsGridViewAdapter.ViewHolder to the four views of a grid cell and later detaches
 * them. The constructor fills the holder's fields by id, and unbind nulls them and allows one call
 * only.
 */
package com.lansator.sportsapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class PropsGridViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PropsGridViewAdapter.ViewHolder holder;

  /**
   * Each lookup throws when the source view lacks the id or the view has another type. props_item
   * must therefore contain all four ids.
   */
  @UiThread
  public PropsGridViewAdapter$ViewHolder_ViewBinding(PropsGridViewAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    holder.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    holder.ivChoose = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
    holder.reRoot = Utils.findRequiredViewAsType(source, R.id.re_root, "field 'reRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropsGridViewAdapter.ViewHolder holder = this.holder;
    // Because the holder reference is cleared first, a second unbind call fails here.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.ivBg = null;
    holder.tvMoney = null;
    holder.ivChoose = null;
    holder.reRoot = null;
  }
}
