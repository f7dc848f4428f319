/*
 * Looks up each view of a coupon card in source and assigns it to the matching CouponHolder field.
 * Utils throws if an id is missing or has the wrong type. The get_tv view is stored and also wired
 * to target.OnClick through a debouncing listener. The binding keeps its own reference to get_tv
 * so unbind can detach that listener after the fields are cleared. unbind nulls every field and
 * can run only once.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.widget.DashedView;

public class HomeCouponListItemDelegate$CouponHolder_ViewBinding implements Unbinder {
  private HomeCouponListItemDelegate.CouponHolder target;

  /**
   * Held apart from target.mGetTv because unbind nulls the target fields before it removes the
   * listener.
   */
  private View getTvView;

  @UiThread
  public HomeCouponListItemDelegate$CouponHolder_ViewBinding(
      final HomeCouponListItemDelegate.CouponHolder target, View source) {
    this.target = target;

    View view;
    target.mTopContentLl = Utils.findRequiredViewAsType(source, R.id.top_content_ll, "field 'mTopContentLl'", LinearLayout.class);
    target.mAmountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'mAmountTv'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mConditionTv = Utils.findRequiredViewAsType(source, R.id.condition_tv, "field 'mConditionTv'", TextView.class);
    target.mRangeTv = Utils.findRequiredViewAsType(source, R.id.range_tv, "field 'mRangeTv'", TextView.class);
    // The description string names the field and method for the exception Utils throws when the
    // view is absent.
    view = Utils.findRequiredView(source, R.id.get_tv, "field 'mGetTv' and method 'OnClick'");
    target.mGetTv = Utils.castView(view, R.id.get_tv, "field 'mGetTv'", TextView.class);
    getTvView = view;
    // The debouncing wrapper filters rapid repeated taps before they reach target.OnClick; the
    // anonymous class captures target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mLineView = Utils.findRequiredViewAsType(source, R.id.line_view, "field 'mLineView'", DashedView.class);
    target.mBottomContentLl = Utils.findRequiredViewAsType(source, R.id.bottom_content_ll, "field 'mBottomContentLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCouponListItemDelegate.CouponHolder target = this.target;
    // A second unbind call throws here, so each binding is single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopContentLl = null;
    target.mAmountTv = null;
    target.mTitleTv = null;
    target.mConditionTv = null;
    target.mRangeTv = null;
    target.mGetTv = null;
    target.mLineView = null;
    target.mBottomContentLl = null;

    // Removing the listener drops the view's hold on target, which the anonymous listener
    // captured.
    getTvView.setOnClickListener(null);
    getTvView = null;
  }
}
