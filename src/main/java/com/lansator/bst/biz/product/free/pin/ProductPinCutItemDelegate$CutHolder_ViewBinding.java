/*
 * Wires a CutHolder to its item layout with ButterKnife. The constructor finds each required child
 * view by id, casts it and stores it in the holder's fields, and sends clicks on the status text
 * and on the whole row to the holder's onClick. The two clickable views are also kept here so that
 * unbind can detach their listeners, and unbind may run only once.
 */
package com.lansator.bst.biz.product.free.pin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ProductPinCutItemDelegate$CutHolder_ViewBinding implements Unbinder {
  private ProductPinCutItemDelegate.CutHolder target;

  private View statusTvView;

  private View itemLlView;

  @UiThread
  public ProductPinCutItemDelegate$CutHolder_ViewBinding(
      final ProductPinCutItemDelegate.CutHolder target, View source) {
    this.target = target;

    View view;
    target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
    // The status view is fetched as a plain View first, so the same reference serves both as the
    // typed field and as the click target kept in statusTvView.
    view = Utils.findRequiredView(source, R.id.status_tv, "field 'mStatusTv' and method 'onClick'");
    target.mStatusTv = Utils.castView(view, R.id.status_tv, "field 'mStatusTv'", TextView.class);
    statusTvView = view;
    // The debouncing listener drops a click that comes right after another one, so a quick double
    // tap opens the detail screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mNecessaryTv = Utils.findRequiredViewAsType(source, R.id.necessary_tv, "field 'mNecessaryTv'", TextView.class);
    target.mWinInfoTv = Utils.findRequiredViewAsType(source, R.id.win_info_tv, "field 'mWinInfoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_ll, "method 'onClick'");
    itemLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductPinCutItemDelegate.CutHolder target = this.target;
    // A second call finds target already null and fails here instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgIv = null;
    target.mNameTv = null;
    target.mPriceTv = null;
    target.mDescTv = null;
    target.mStatusTv = null;
    target.mNecessaryTv = null;
    target.mWinInfoTv = null;

    // Removing the listeners lets go of the anonymous classes that refer to the holder, so the
    // views no longer point back to it.
    statusTvView.setOnClickListener(null);
    statusTvView = null;
    itemLlView.setOnClickListener(null);
    itemLlView = null;
  }
}
