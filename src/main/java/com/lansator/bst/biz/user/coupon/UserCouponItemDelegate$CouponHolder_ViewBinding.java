/*
 * Connects a coupon row holder to its views and wires its status view's click to the holder's
 * OnClick handler. The constructor looks up six TextViews in source by id and assigns them to the
 * holder's fields. If a view is missing or is not a TextView, Utils raises an error that names the
 * field. unbind reverses all of this, and the binding cannot be reused afterwards.
 */
package com.lansator.bst.biz.user.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class UserCouponItemDelegate$CouponHolder_ViewBinding implements Unbinder {
  private UserCouponItemDelegate.CouponHolder target;

  /**
   * The status view is kept here so unbind can detach its click listener after the holder's fields
   * are cleared.
   */
  private View statusView;

  @UiThread
  public UserCouponItemDelegate$CouponHolder_ViewBinding(final UserCouponItemDelegate.CouponHolder target, View source) {
    this.target = target;

    View view;
    target.mAmountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'mAmountTv'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mRangeTv = Utils.findRequiredViewAsType(source, R.id.range_tv, "field 'mRangeTv'", TextView.class);
    target.mConditionTv = Utils.findRequiredViewAsType(source, R.id.condition_tv, "field 'mConditionTv'", TextView.class);
    target.mValidTv = Utils.findRequiredViewAsType(source, R.id.valid_tv, "field 'mValidTv'", TextView.class);
    // One lookup serves two uses: the field cast just below and the click target, so the
    // description names both.
    view = Utils.findRequiredView(source, R.id.status_tv, "field 'mStatusTv' and method 'OnClick'");
    target.mStatusTv = Utils.castView(view, R.id.status_tv, "field 'mStatusTv'", TextView.class);
    statusView = view;
    // DebouncingOnClickListener ignores rapid repeat taps before it forwards the click to the
    // holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCouponItemDelegate.CouponHolder target = this.target;
    // A second call to unbind fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAmountTv = null;
    target.mTitleTv = null;
    target.mRangeTv = null;
    target.mConditionTv = null;
    target.mValidTv = null;
    target.mStatusTv = null;

    statusView.setOnClickListener(null);
    statusView = null;
  }
}
