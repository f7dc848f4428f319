/*
 * Connects an AIHolder's fields to the views in its item layout and sends taps on the root_ll view
 * to the holder's onViewClick, then clears all of it in unbind. The constructor looks up each view
 * by id through Utils.findRequiredViewAsType or Utils.findRequiredView, and each call gets a
 * description of the field or method it serves. Taps go through a DebouncingOnClickListener.
 * unbind clears the target first, so a second call throws.
 */
package com.lansator.bst.biz.homepage.ai;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class HomeAIListItemDelegate$AIHolder_ViewBinding implements Unbinder {
  private HomeAIListItemDelegate.AIHolder target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View rootView;

  @UiThread
  public HomeAIListItemDelegate$AIHolder_ViewBinding(final HomeAIListItemDelegate.AIHolder target,
      View source) {
    this.target = target;

    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", TextView.class);
    target.mLeagueTv = Utils.findRequiredViewAsType(source, R.id.league_tv, "field 'mLeagueTv'", TextView.class);
    target.mMatchTv = Utils.findRequiredViewAsType(source, R.id.match_tv, "field 'mMatchTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    target.mPayTv = Utils.findRequiredViewAsType(source, R.id.pay_tv, "field 'mPayTv'", TextView.class);
    target.mPriceFl = Utils.findRequiredViewAsType(source, R.id.price_fl, "field 'mPriceFl'", FrameLayout.class);
    // Only the root view is kept as a field, because its listener must be removed later; the other
    // views are only assigned to the holder.
    rootView = Utils.findRequiredView(source, R.id.root_ll, "method 'onViewClick'");
    rootView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAIListItemDelegate.AIHolder target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateTv = null;
    target.mLeagueTv = null;
    target.mMatchTv = null;
    target.mPriceTv = null;
    target.mPayTv = null;
    target.mPriceFl = null;

    // Removing the listener stops the holder from being reached through the view after unbind.
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
