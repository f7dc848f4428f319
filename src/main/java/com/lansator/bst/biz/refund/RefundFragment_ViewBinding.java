/*
 * Wires RefundFragment's view fields and click handling from an inflated layout. The constructor
 * looks up each required view by id, casts it into the fragment's field, and attaches debounced
 * click listeners on the reason text and commit button, both calling onViewClicked. unbind
 * reverses this by nulling the fields and detaching the listeners, and a second unbind throws.
 */
package com.lansator.bst.biz.refund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class RefundFragment_ViewBinding implements Unbinder {
  private RefundFragment target;

  private View reasonTvView;

  private View commitBtnView;

  @UiThread
  public RefundFragment_ViewBinding(final RefundFragment target, View source) {
    this.target = target;

    View view;
    target.mAlipayEdt = Utils.findRequiredViewAsType(source, R.id.alipay_edt, "field 'mAlipayEdt'", EditText.class);
    target.mNameEdt = Utils.findRequiredViewAsType(source, R.id.name_edt, "field 'mNameEdt'", EditText.class);
    target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'mMoneyTv'", TextView.class);
    // The reason view both fills a field and takes a click listener, so it is looked up once and
    // then cast. Its description names both uses for the error raised when it is missing.
    view = Utils.findRequiredView(source, R.id.reason_tv, "field 'mReasonTv' and method 'onViewClicked'");
    target.mReasonTv = Utils.castView(view, R.id.reason_tv, "field 'mReasonTv'", TextView.class);
    reasonTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mDescEdt = Utils.findRequiredViewAsType(source, R.id.desc_edt, "field 'mDescEdt'", EditText.class);
    target.mDescCountTv = Utils.findRequiredViewAsType(source, R.id.desc_count_tv, "field 'mDescCountTv'", TextView.class);
    // The commit button has no field; the view is kept only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'onViewClicked'");
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundFragment target = this.target;
    // target doubles as the bound flag, so clearing it first makes a repeated unbind fail instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAlipayEdt = null;
    target.mNameEdt = null;
    target.mMoneyTv = null;
    target.mReasonTv = null;
    target.mDescEdt = null;
    target.mDescCountTv = null;

    reasonTvView.setOnClickListener(null);
    reasonTvView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
  }
}
