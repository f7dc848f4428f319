/*
 * Binds the detail activity's views and its back-button click, and undoes both on unbind. The
 * one-argument constructor searches from the window's decor view. iv_back is looked up once and
 * serves both the ivBack field and a click listener that forwards to onClick. That view is kept in
 * ivBackView so unbind can still remove the listener after the fields are nulled. Each lookup
 * fails if its view is missing or of another type.
 */
package com.lansator.sportsapp.biz.homepage.data2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.pull.MyPtrFrameLayout;
import com.lansator.sportsapp.widget.XCRoundRectImageView;

public class ballTeamDetailActivity_ViewBinding implements Unbinder {
  private ballTeamDetailActivity target;

  private View ivBackView;

  @UiThread
  public ballTeamDetailActivity_ViewBinding(ballTeamDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ballTeamDetailActivity_ViewBinding(final ballTeamDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so quick taps on back do not call
    // onClick several times at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", XCRoundRectImageView.class);
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.playerInfoAppBarLayout = Utils.findRequiredViewAsType(source, R.id.player_info_app_bar_layout, "field 'playerInfoAppBarLayout'", AppBarLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.m_view_pager, "field 'mViewPager'", ViewPager.class);
    target.playInfoCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.play_info_coordinator_layout, "field 'playInfoCoordinatorLayout'", CoordinatorLayout.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.m_ptr_frame, "field 'mPtrFrame'", MyPtrFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ballTeamDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw rather than touch the views again.
    this.target = null;

    target.ivBack = null;
    target.itemImage = null;
    target.tvTeamName = null;
    target.tablayout = null;
    target.playerInfoAppBarLayout = null;
    target.mViewPager = null;
    target.playInfoCoordinatorLayout = null;
    target.mPtrFrame = null;

    // Removing the listener drops the view's reference to the listener, which holds the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
