/*
 * Connects ThirdPlatformRegisterActivity's view fields and click handler to its layout. The
 * constructor looks up each view by id, stores it in the activity's fields, and attaches listeners
 * to back_iv and next_step_tv that both call target.onClick. unbind undoes all of this and may run
 * only once.
 */
package com.lansator.sportsapp.biz.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.ClearEditText;

public class ThirdPlatformRegisterActivity_ViewBinding implements Unbinder
{
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private ThirdPlatformRegisterActivity target;
  /**
   * Kept so that unbind can remove the click listeners that were attached to these views.
   */
  private View backIvView;
  private View nextStepTvView;

  @UiThread
  public ThirdPlatformRegisterActivity_ViewBinding(ThirdPlatformRegisterActivity target)
  {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThirdPlatformRegisterActivity_ViewBinding(final ThirdPlatformRegisterActivity target, View source)
  {
    this.target = target;
    // If the id is absent, findRequiredView throws an exception whose message includes this
    // description.
    View view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    this.backIvView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", ClearEditText.class);
    target.confirmPasswordEt = Utils.findRequiredViewAsType(source, R.id.confirm_password_et, "field 'confirmPasswordEt'", ClearEditText.class);
    // next_step_tv has no field in the activity; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.next_step_tv, "method 'onClick'");
    this.nextStepTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind()
  {
    ThirdPlatformRegisterActivity target = this.target;
    // A second call to unbind throws instead of clearing things twice.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.backIv = null;
    target.statusBarView = null;
    target.passwordEt = null;
    target.confirmPasswordEt = null;
    // The listeners are removed so the views no longer hold a reference back to the activity.
    this.backIvView.setOnClickListener(null);
    this.backIvView = null;
    this.nextStepTvView.setOnClickListener(null);
    this.nextStepTvView = null;
  }
}
