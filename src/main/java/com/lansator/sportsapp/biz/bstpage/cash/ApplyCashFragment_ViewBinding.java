/*
 * Connects ApplyCashFragment's bound fields and its onClick handler to the inflated view tree, and
 * disconnects them again. The constructor looks up each required id under source and casts it to
 * the field's type. It attaches a debouncing click listener to the three clear buttons and to
 * cancel and confirm, each forwarding to target.onClick, and keeps those five views. unbind nulls
 * every field and removes the listeners. A second call throws.
 */
package com.lansator.sportsapp.biz.bstpage.cash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ApplyCashFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private ApplyCashFragment target;

  /**
   * This field and the four click-view fields below are kept only so that unbind can remove their
   * listeners.
   */
  private View moneyClearBtnView;

  private View accountClearBtnView;

  private View nameClearBtnView;

  private View cancelBtnView;

  private View confirmBtnView;

  @UiThread
  public ApplyCashFragment_ViewBinding(final ApplyCashFragment target, View source) {
    this.target = target;

    // Fails with an exception if the id is missing or the view has another type; the quoted text
    // names the field in that message.
    target.mIncomeTv = Utils.findRequiredViewAsType(source, R.id.apply_cash_income_tv, "field 'mIncomeTv'", TextView.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.apply_cash_phone_tv, "field 'mPhoneTv'", TextView.class);
    target.mMoneyEdt = Utils.findRequiredViewAsType(source, R.id.apply_cash_money_edt, "field 'mMoneyEdt'", EditText.class);
    View view;
    // Clear buttons are both fields and click targets. The code finds each one as a plain View,
    // casts it for the field, and attaches the listener to the same view.
    view = Utils.findRequiredView(source, R.id.apply_cash_money_clear_btn, "field 'mMoneyClearBtn' and method 'onClick'");
    target.mMoneyClearBtn = Utils.castView(view, R.id.apply_cash_money_clear_btn, "field 'mMoneyClearBtn'", ImageButton.class);
    moneyClearBtnView = view;
    // Ignores further taps that arrive before a click has been handled, which keeps a rapid double
    // tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAlipayAccountEdt = Utils.findRequiredViewAsType(source, R.id.apply_cash_alipay_account_edt, "field 'mAlipayAccountEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.apply_cash_alipay_account_clear_btn, "field 'mAccountClearBtn' and method 'onClick'");
    target.mAccountClearBtn = Utils.castView(view, R.id.apply_cash_alipay_account_clear_btn, "field 'mAccountClearBtn'", ImageButton.class);
    accountClearBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAlipayNameEdt = Utils.findRequiredViewAsType(source, R.id.apply_cash_alipay_name_edt, "field 'mAlipayNameEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.apply_cash_alipay_name_clear_btn, "field 'mNameClearBtn' and method 'onClick'");
    target.mNameClearBtn = Utils.castView(view, R.id.apply_cash_alipay_name_clear_btn, "field 'mNameClearBtn'", ImageButton.class);
    nameClearBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIncomeErrorTv = Utils.findRequiredViewAsType(source, R.id.apply_cash_income_error_tv, "field 'mIncomeErrorTv'", TextView.class);
    target.mMoneyErrorTv = Utils.findRequiredViewAsType(source, R.id.apply_cash_money_error_tv, "field 'mMoneyErrorTv'", TextView.class);
    target.mAccountErrorTv = Utils.findRequiredViewAsType(source, R.id.apply_cash_alipay_account_error_tv, "field 'mAccountErrorTv'", TextView.class);
    target.mNameErrorTv = Utils.findRequiredViewAsType(source, R.id.apply_cash_alipay_name_error_tv, "field 'mNameErrorTv'", TextView.class);
    // Cancel and confirm have no field, only the click handler, so the code stores just the view.
    view = Utils.findRequiredView(source, R.id.apply_cash_cancel_btn, "method 'onClick'");
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_cash_confirm_btn, "method 'onClick'");
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target and clearing it first means a second call reaches the exception instead of
    // touching fields that are already null.
    ApplyCashFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIncomeTv = null;
    target.mPhoneTv = null;
    target.mMoneyEdt = null;
    target.mMoneyClearBtn = null;
    target.mAlipayAccountEdt = null;
    target.mAccountClearBtn = null;
    target.mAlipayNameEdt = null;
    target.mNameClearBtn = null;
    target.mIncomeErrorTv = null;
    target.mMoneyErrorTv = null;
    target.mAccountErrorTv = null;
    target.mNameErrorTv = null;

    // Removing the listeners drops their reference to the fragment from the views.
    moneyClearBtnView.setOnClickListener(null);
    moneyClearBtnView = null;
    accountClearBtnView.setOnClickListener(null);
    accountClearBtnView = null;
    nameClearBtnView.setOnClickListener(null);
    nameClearBtnView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
