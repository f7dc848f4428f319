/*
 * Wires a VipPlusHeaderBuyItemDelegate.HeaderHolder to its layout: the constructor looks up each
 * required view by id, casts it into the holder's fields, and gives the description and apply
 * views click listeners that forward to the holder's onClick. The two clickable views are kept
 * here so unbind can detach their listeners after it clears the holder's fields. Construct first,
 * then unbind at most once; a second unbind throws.
 */
package com.lansator.bst.biz.home.plus.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class VipPlusHeaderBuyItemDelegate$HeaderHolder_ViewBinding implements Unbinder {
  private VipPlusHeaderBuyItemDelegate.HeaderHolder target;

  private View descView;

  private View applyView;

  @UiThread
  public VipPlusHeaderBuyItemDelegate$HeaderHolder_ViewBinding(final VipPlusHeaderBuyItemDelegate.HeaderHolder target,
      View source) {
    this.target = target;

    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    View view;
    // If the layout lacks this view the lookup throws, and the quoted text names the field and
    // method in the error.
    view = Utils.findRequiredView(source, R.id.desc_tv, "field 'mDescTv' and method 'onClick'");
    target.mDescTv = Utils.castView(view, R.id.desc_tv, "field 'mDescTv'", TextView.class);
    descView = view;
    // The debouncing listener drops clicks that arrive in quick succession, then forwards to
    // onClick, which routes the tap by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mValidTv = Utils.findRequiredViewAsType(source, R.id.valid_tv, "field 'mValidTv'", TextView.class);
    target.mPrivilegesRv = Utils.findRequiredViewAsType(source, R.id.privileges_rv, "field 'mPrivilegesRv'", RecyclerView.class);
    target.mApplyTv = Utils.findRequiredViewAsType(source, R.id.apply_tv, "field 'mApplyTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apply_ll, "field 'mApplyLl' and method 'onClick'");
    target.mApplyLl = Utils.castView(view, R.id.apply_ll, "field 'mApplyLl'", LinearLayout.class);
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIconIv'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipPlusHeaderBuyItemDelegate.HeaderHolder target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTv = null;
    target.mDescTv = null;
    target.mValidTv = null;
    target.mPrivilegesRv = null;
    target.mApplyTv = null;
    target.mPriceTv = null;
    target.mApplyLl = null;
    target.mIconIv = null;

    // Detaching the listeners keeps these views from calling back into a holder whose fields are
    // now null.
    descView.setOnClickListener(null);
    descView = null;
    applyView.setOnClickListener(null);
    applyView = null;
  }
}
