/*
 * Fills the five view fields of the financial-method child view holder from its item view and
 * clears them again. The constructor throws if any id is missing or has the wrong type. unbind
 * nulls the fields and throws if called twice.
 */
package com.lansator.bst.biz.lotteryStore.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

import pl.droidsonroids.gif.GifImageView;

public class FinancialMethodChildID$FinancialMethodChildVH_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null.
   */
  private FinancialMethodChildID.FinancialMethodChildVH target;

  @UiThread
  public FinancialMethodChildID$FinancialMethodChildVH_ViewBinding(
      FinancialMethodChildID.FinancialMethodChildVH target, View source) {
    this.target = target;

    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.summaryTv = Utils.findRequiredViewAsType(source, R.id.summary_tv, "field 'summaryTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    target.newGifView = Utils.findRequiredViewAsType(source, R.id.new_gif_view, "field 'newGifView'", GifImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinancialMethodChildID.FinancialMethodChildVH target = this.target;
    // Detects a repeated unbind, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoIv = null;
    target.titleTv = null;
    target.summaryTv = null;
    target.descTv = null;
    target.newGifView = null;
  }
}
