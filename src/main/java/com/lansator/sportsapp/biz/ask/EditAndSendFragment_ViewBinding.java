/*
 * Binds EditAndSendFragment's input field and send button by id and routes button clicks to its
 * onClick. The click goes through DebouncingOnClickListener, so a rapid double tap calls onClick
 * once. unbind clears both fields and detaches the click listener; because target is nulled first,
 * a second call throws.
 */
package com.lansator.sportsapp.biz.ask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class EditAndSendFragment_ViewBinding implements Unbinder {
  private EditAndSendFragment target;

  private View sendBtnView;

  @UiThread
  public EditAndSendFragment_ViewBinding(final EditAndSendFragment target, View source) {
    this.target = target;

    View view;
    target.mInputEdt = Utils.findRequiredViewAsType(source, R.id.ask_detail_input_edt, "field 'mInputEdt'", EditText.class);
    // Looked up once as a plain View so the same reference can be cast for the field and kept in
    // sendBtnView, which unbind uses to remove the listener.
    view = Utils.findRequiredView(source, R.id.ask_detail_send_btn, "field 'mSendBtn' and method 'onClick'");
    target.mSendBtn = Utils.castView(view, R.id.ask_detail_send_btn, "field 'mSendBtn'", Button.class);
    sendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAndSendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputEdt = null;
    target.mSendBtn = null;

    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
  }
}
