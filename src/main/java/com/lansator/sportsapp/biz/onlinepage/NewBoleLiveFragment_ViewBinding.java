/*
 * ButterKnife binder for NewBoleLiveFragment. Its constructor looks up the required views, casts
 * them into the fragment's fields, wires both clickable views to the fragment's onClick, and loads
 * the tab title array and the white color from resources. unbind undoes the view and listener
 * part. The binder keeps its own references to the two clickable views only so it can detach their
 * listeners later.
 */
package com.lansator.sportsapp.biz.onlinepage;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;

public class NewBoleLiveFragment_ViewBinding implements Unbinder {
  private NewBoleLiveFragment target;

  private View topMenuView;

  private View kfView;

  @UiThread
  public NewBoleLiveFragment_ViewBinding(final NewBoleLiveFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bole_live_top_menu_iv, "field 'topMenuTv' and method 'onClick'");
    target.topMenuTv = Utils.castView(view, R.id.bole_live_top_menu_iv, "field 'topMenuTv'", ImageView.class);
    topMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tabIndicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'tabIndicator'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.kf_tv, "method 'onClick'");
    kfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    Context context = source.getContext();
    target.titleArray = context.getResources().getStringArray(R.array.bole_live_title_array);
    target.whiteColor = ContextCompat.getColor(context, R.color.white);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewBoleLiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topMenuTv = null;
    target.tabIndicator = null;
    target.viewPager = null;

    topMenuView.setOnClickListener(null);
    topMenuView = null;
    kfView.setOnClickListener(null);
    kfView = null;
  }
}
