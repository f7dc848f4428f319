/*
 * Binds HomeMatchFragment's tab layout and pager into its fields and routes clicks on the filter,
 * settings and switch-old buttons to target.onViewClicked. unbind nulls those fields, removes the
 * three listeners and may be called only once.
 */
package com.lansator.bst.biz.home.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class HomeMatchFragment_ViewBinding implements Unbinder {
  private HomeMatchFragment target;

  /**
   * The three buttons have no fields on the fragment; these references exist only so unbind can
   * detach their listeners.
   */
  private View filterButtonView;
  private View settingButtonView;
  private View switchOldView;

  @UiThread
  public HomeMatchFragment_ViewBinding(HomeMatchFragment target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mContentPager = Utils.findRequiredViewAsType(source, R.id.content_pager, "field 'mContentPager'", ViewPager.class);
    // findRequiredView throws if the id is missing from the inflated layout, so each of the three
    // buttons must exist in fragment_home_match.
    view = Utils.findRequiredView(source, R.id.filter_btn, "method 'onViewClicked'");
    filterButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_btn, "method 'onViewClicked'");
    settingButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_old_tv, "method 'onViewClicked'");
    switchOldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMatchFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mContentPager = null;

    // Detaching the listeners stops clicks from reaching a fragment whose view fields were just
    // nulled.
    filterButtonView.setOnClickListener(null);
    filterButtonView = null;
    settingButtonView.setOnClickListener(null);
    settingButtonView = null;
    switchOldView.setOnClickListener(null);
    switchOldView = null;
  }
}
