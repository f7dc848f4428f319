/*
 * Binds UserSharePromotionDialog's views. The constructor looks up each required view by id, casts
 * it to the field's type and assigns it into the dialog. It also attaches debounced click
 * listeners to the three clickable ids, all of which route to the dialog's OnClick. The clickable
 * views are kept so that unbind can detach their listeners and clear the dialog's fields. unbind
 * works once; a second call throws IllegalStateException.
 */
package com.lansator.bst.biz.share.promotion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class UserSharePromotionDialog_ViewBinding implements Unbinder {
  private UserSharePromotionDialog target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View postCodeView;

  private View colesView;

  private View tipColesView;

  @UiThread
  public UserSharePromotionDialog_ViewBinding(UserSharePromotionDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from the inflated layout or has another
    // type; the quoted string names the field in that error.
    target.share_info_view = Utils.findRequiredViewAsType(source, R.id.share_info_view, "field 'share_info_view'", LinearLayout.class);
    target.invitation_code_view = Utils.findRequiredViewAsType(source, R.id.invitation_code_view, "field 'invitation_code_view'", LinearLayout.class);
    target.context_tv = Utils.findRequiredViewAsType(source, R.id.context_tv, "field 'context_tv'", TextView.class);
    target.invitation_code_edit = Utils.findRequiredViewAsType(source, R.id.invitation_code_edit, "field 'invitation_code_edit'", EditText.class);
    target.share_code_success = Utils.findRequiredViewAsType(source, R.id.share_code_success, "field 'share_code_success'", LinearLayout.class);
    target.success_info = Utils.findRequiredViewAsType(source, R.id.success_info, "field 'success_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.post_code_tv, "method 'OnClick'");
    postCodeView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not submit the code twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.coles_tv, "method 'OnClick'");
    colesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tip_coles_tv, "method 'OnClick'");
    tipColesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field nulled first, so a repeated unbind hits the
    // null check and throws.
    UserSharePromotionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.share_info_view = null;
    target.invitation_code_view = null;
    target.context_tv = null;
    target.invitation_code_edit = null;
    target.share_code_success = null;
    target.success_info = null;

    // Clearing each listener drops the anonymous classes' hold on the dialog before the view
    // references are released.
    postCodeView.setOnClickListener(null);
    postCodeView = null;
    colesView.setOnClickListener(null);
    colesView = null;
    tipColesView.setOnClickListener(null);
    tipColesView = null;
  }
}
