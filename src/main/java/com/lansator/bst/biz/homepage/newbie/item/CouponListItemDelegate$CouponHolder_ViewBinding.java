/*
 * Binds the views of a coupon row holder to its fields by id and sends taps on the get button to
 * the holder's OnClick handler. unbind undoes this. The constructor fills every field that the
 * holder reads when it is bound. unbind must therefore come after construction, and only once.
 */
package com.lansator.bst.biz.homepage.newbie.item;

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

public class CouponListItemDelegate$CouponHolder_ViewBinding implements Unbinder {
  private CouponListItemDelegate.CouponHolder target;

  private View getTvView;

  @UiThread
  public CouponListItemDelegate$CouponHolder_ViewBinding(final CouponListItemDelegate.CouponHolder target,
      View source) {
    this.target = target;

    View view;
    target.mTopContentLl = Utils.findRequiredViewAsType(source, R.id.top_content_ll, "field 'mTopContentLl'", LinearLayout.class);
    target.mAmountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'mAmountTv'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mConditionTv = Utils.findRequiredViewAsType(source, R.id.condition_tv, "field 'mConditionTv'", TextView.class);
    target.mRangeTv = Utils.findRequiredViewAsType(source, R.id.range_tv, "field 'mRangeTv'", TextView.class);
    // Looked up as a plain View first, so the same reference can be cast into the field and also
    // kept in getTvView for removing the listener in unbind.
    view = Utils.findRequiredView(source, R.id.get_tv, "field 'mGetTv' and method 'OnClick'");
    target.mGetTv = Utils.castView(view, R.id.get_tv, "field 'mGetTv'", TextView.class);
    getTvView = view;
    // The debouncing listener filters out repeat taps that arrive in quick succession, so a fast
    // double tap on the get button reaches OnClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.mLineView = Utils.findRequiredViewAsType(source, R.id.line_view, "field 'mLineView'", DashedView.class);
    target.mBottomContentLl = Utils.findRequiredViewAsType(source, R.id.bottom_content_ll, "field 'mBottomContentLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponListItemDelegate.CouponHolder target = this.target;
    // target is cleared before the fields, so a second unbind fails here instead of clearing the
    // fields again.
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

    // The listener is removed through the kept getTvView reference because mGetTv was just set to
    // null. Without this, the view would keep calling into the holder.
    getTvView.setOnClickListener(null);
    getTvView = null;
  }
}
