/*
 * Connects UpdateNicknameDialog to its inflated view. The constructor looks up the nickname
 * EditText and gives both buttons click listeners that forward to onViewClicked, and unbind undoes
 * each of these steps. The two button references are kept only so unbind can detach their
 * listeners.
 */
package com.lansator.bst.biz.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class UpdateNicknameDialog_ViewBinding implements Unbinder {
  private UpdateNicknameDialog target;

  private View negativeView;

  private View positiveView;

  @UiThread
  public UpdateNicknameDialog_ViewBinding(final UpdateNicknameDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or is not an EditText, and the error
    // message names the field.
    target.nicknameEt = Utils.findRequiredViewAsType(source, R.id.content, "field 'nicknameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.negative, "method 'onViewClicked'");
    negativeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.positive, "method 'onViewClicked'");
    positiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateNicknameDialog target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nicknameEt = null;

    // Removing the listeners drops the anonymous classes that point back to the dialog, so the
    // views no longer keep it alive.
    negativeView.setOnClickListener(null);
    negativeView = null;
    positiveView.setOnClickListener(null);
    positiveView = null;
  }
}
