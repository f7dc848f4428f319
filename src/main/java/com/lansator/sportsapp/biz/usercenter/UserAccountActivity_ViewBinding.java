/*
 * Connects UserAccountActivity's six view fields and its click handler to the layout. The
 * constructor looks up each view by id, stores it in the activity, and attaches listeners to
 * back_iv and take_money_tv that both call target.onClick. The footer's load_more_tv is not
 * handled here. unbind clears the fields and listeners and may run only once.
 */
package com.lansator.sportsapp.biz.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.lansator.bstapplib.R;

public class UserAccountActivity_ViewBinding implements Unbinder
{
  /**
   * A null target marks the bindings as cleared; unbind sets it.
   */
  private UserAccountActivity target;
  /**
   * Both click views are kept so that unbind can detach their listeners.
   */
  private View backIvView;
  private View takeMoneyTvView;

  @UiThread
  public UserAccountActivity_ViewBinding(UserAccountActivity target)
  {
    // Searches the whole window by using the decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAccountActivity_ViewBinding(final UserAccountActivity target, View source)
  {
    this.target = target;
    // If a required view is missing, the lookup throws an exception that names the field in this
    // description.
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    View view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    this.backIvView = view;
    // Repeat clicks in quick succession are dropped by DebouncingOnClickListener before onClick
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", IRecyclerView.class);
    target.todayIncomeTv = Utils.findRequiredViewAsType(source, R.id.today_income_tv, "field 'todayIncomeTv'", TextView.class);
    target.totalIncomeTv = Utils.findRequiredViewAsType(source, R.id.total_income_tv, "field 'totalIncomeTv'", TextView.class);
    // take_money_tv has no field in the activity, so it is looked up only for its click listener.
    view = Utils.findRequiredView(source, R.id.take_money_tv, "method 'onClick'");
    this.takeMoneyTvView = view;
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
    UserAccountActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a later call to unbind hits the check above.
    this.target = null;
    target.statusBarView = null;
    target.backIv = null;
    target.rootLl = null;
    target.recyclerView = null;
    target.todayIncomeTv = null;
    target.totalIncomeTv = null;
    // Detaching the listeners drops the views' references to the activity.
    this.backIvView.setOnClickListener(null);
    this.backIvView = null;
    this.takeMoneyTvView.setOnClickListener(null);
    this.takeMoneyTvView = null;
  }
}
