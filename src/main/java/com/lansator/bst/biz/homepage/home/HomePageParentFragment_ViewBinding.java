/*
 * Binds the tab strip, pager, root frame, chat room text and bubble image of a parent home
 * fragment's layout into its fields. It also sends chat room clicks to the fragment's onClick.
 * unbind reverses this and throws if the bindings were already cleared.
 */
package com.lansator.bst.biz.homepage.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;

public class HomePageParentFragment_ViewBinding implements Unbinder {
  private HomePageParentFragment target;

  /**
   * Held so unbind can detach the listener; the same view is also stored in the fragment's
   * chatRoomTv.
   */
  private View chatRoomTvView;

  @UiThread
  public HomePageParentFragment_ViewBinding(final HomePageParentFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.rootFl = Utils.findRequiredViewAsType(source, R.id.root_fl, "field 'rootFl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.chat_room_tv, "field 'chatRoomTv' and method 'onClick'");
    target.chatRoomTv = Utils.castView(view, R.id.chat_room_tv, "field 'chatRoomTv'", TextView.class);
    chatRoomTvView = view;
    // Debounced, so rapid repeated taps reach onClick once until the listener is re-enabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBubbleIv = Utils.findRequiredViewAsType(source, R.id.bubble_iv, "field 'mBubbleIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageParentFragment target = this.target;
    // A second unbind finds target null and fails here rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.rootFl = null;
    target.chatRoomTv = null;
    target.mBubbleIv = null;

    // Clearing the listener removes the view's reference to the listener, which captures the
    // fragment.
    chatRoomTvView.setOnClickListener(null);
    chatRoomTvView = null;
  }
}
