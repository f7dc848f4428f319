/*
 * Binds HomeActivity's views, found under the given root, into its fields. It routes clicks on
 * header_fl to target.onClick through a listener that drops rapid repeat clicks. unbind clears
 * every field and that listener, so the binding no longer references the activity's views. It may
 * be called only once.
 */
package com.lansator.sportsapp.biz.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View headerFlView;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, naming the field in the message.
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.menuLayout = Utils.findRequiredViewAsType(source, R.id.menu_layout, "field 'menuLayout'", FrameLayout.class);
    target.headerIv = Utils.findRequiredViewAsType(source, R.id.header_iv, "field 'headerIv'", CircleImageView.class);
    target.headerRedDotView = Utils.findRequiredView(source, R.id.header_red_dot_view, "field 'headerRedDotView'");
    target.headBoxIv = Utils.findRequiredViewAsType(source, R.id.head_box_iv, "field 'headBoxIv'", ImageView.class);
    target.headBoxTv = Utils.findRequiredViewAsType(source, R.id.head_box_tv, "field 'headBoxTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header_fl, "field 'mHeaderFl' and method 'onClick'");
    target.mHeaderFl = Utils.castView(view, R.id.header_fl, "field 'mHeaderFl'", FrameLayout.class);
    // Kept so unbind can remove the click listener.
    headerFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.drawerLayout = null;
    target.menuLayout = null;
    target.headerIv = null;
    target.headerRedDotView = null;
    target.headBoxIv = null;
    target.headBoxTv = null;
    target.mHeaderFl = null;

    // Clears the listener, which holds a reference to the activity.
    headerFlView.setOnClickListener(null);
    headerFlView = null;
  }
}
