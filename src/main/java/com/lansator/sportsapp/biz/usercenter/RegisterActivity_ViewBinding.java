/*
 * Looks up the registration screen's views in a root view, stores them in the RegisterActivity's
 * fields, and wires five clickable views to that activity's onClick. The constructor does all
 * lookups and listener setup in one pass, and unbind reverses it. unbind may run only once,
 * because a second call finds target already null and throws. The view fields hold each clickable
 * view only so that unbind can detach its listener.
 */
package com.lansator.sportsapp.biz.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.ClearEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private RegisterActivity target;

  private View viewBackIv;

  private View viewVerifyCodeTv;

  private View viewSelectProtocolIv;

  private View viewProtocolTv;

  private View viewRegisterBtn;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into the activity field, kept in
    // a view field for unbind, and given a listener.
    View view;
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    viewBackIv = view;
    // The debouncing listener drops rapid repeat clicks; all five clickable views forward to the
    // same target.onClick, so that method has to tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.usernameEt = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'usernameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getverifycode, "field 'verifyCodeTv' and method 'onClick'");
    target.verifyCodeTv = Utils.castView(view, R.id.tv_getverifycode, "field 'verifyCodeTv'", TextView.class);
    viewVerifyCodeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each findRequiredView call throws if the id is missing from the layout, and the typed
    // variants also throw if the view is not of the given class, so a mismatched layout fails here
    // at bind time.
    target.verifyCodeEt = Utils.findRequiredViewAsType(source, R.id.et_Codes, "field 'verifyCodeEt'", ClearEditText.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'passwordEt'", ClearEditText.class);
    target.qrPasswordEt = Utils.findRequiredViewAsType(source, R.id.et_qrpassword, "field 'qrPasswordEt'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.select_protocol_iv, "field 'mSelectProtocolIv' and method 'onClick'");
    target.mSelectProtocolIv = Utils.castView(view, R.id.select_protocol_iv, "field 'mSelectProtocolIv'", ImageView.class);
    viewSelectProtocolIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.protocol_tv, "field 'mProtocolTv' and method 'onClick'");
    target.mProtocolTv = Utils.castView(view, R.id.protocol_tv, "field 'mProtocolTv'", TextView.class);
    viewProtocolTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'mRegisterBtn' and method 'onClick'");
    target.mRegisterBtn = Utils.castView(view, R.id.btn_register, "field 'mRegisterBtn'", TextView.class);
    viewRegisterBtn = view;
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
    RegisterActivity target = this.target;
    // Clearing target before the fields makes any later unbind fail fast instead of touching a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.backIv = null;
    target.usernameEt = null;
    target.verifyCodeTv = null;
    target.verifyCodeEt = null;
    target.passwordEt = null;
    target.qrPasswordEt = null;
    target.mSelectProtocolIv = null;
    target.mProtocolTv = null;
    target.mRegisterBtn = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners that capture target.
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewVerifyCodeTv.setOnClickListener(null);
    viewVerifyCodeTv = null;
    viewSelectProtocolIv.setOnClickListener(null);
    viewSelectProtocolIv = null;
    viewProtocolTv.setOnClickListener(null);
    viewProtocolTv = null;
    viewRegisterBtn.setOnClickListener(null);
    viewRegisterBtn = null;
  }
}
