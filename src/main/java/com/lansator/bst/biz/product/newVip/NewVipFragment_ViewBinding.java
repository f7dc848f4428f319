/*
 * Binds NewVipFragment's annotated fields to its view. The constructor looks up each required view
 * by id and type, and attaches a debounced listener that forwards user_info_layout taps to
 * OnClick. It also loads the vip_titles string array into tabTitles. unbind nulls the six view
 * fields and removes the click listener, and it throws if called a second time.
 */
package com.lansator.bst.biz.product.newVip;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.sportsapp.widget.PagerTitleStrip;

public class NewVipFragment_ViewBinding implements Unbinder {
  private NewVipFragment target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View viewUserInfoLayout;

  @UiThread
  public NewVipFragment_ViewBinding(final NewVipFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails the binding, and the quoted field name is
    // used in that failure's message.
    target.vipPagerTitle = Utils.findRequiredViewAsType(source, R.id.vip_pager_title, "field 'vipPagerTitle'", PagerTitleStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mHeadIcon = Utils.findRequiredViewAsType(source, R.id.head_icon_iv, "field 'mHeadIcon'", CircleImageView.class);
    target.GradeImg = Utils.findRequiredViewAsType(source, R.id.grade_iv, "field 'GradeImg'", ImageView.class);
    target.nickname_tv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nickname_tv'", TextView.class);
    target.id_tv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'id_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_info_layout, "method 'OnClick'");
    viewUserInfoLayout = view;
    // Debounced so rapid repeated taps do not call OnClick several times at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    Context context = source.getContext();
    // tabTitles is read from resources rather than from a view, and unbind leaves it set.
    target.tabTitles = context.getResources().getStringArray(R.array.vip_titles);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewVipFragment target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vipPagerTitle = null;
    target.mViewPager = null;
    target.mHeadIcon = null;
    target.GradeImg = null;
    target.nickname_tv = null;
    target.id_tv = null;

    viewUserInfoLayout.setOnClickListener(null);
    viewUserInfoLayout = null;
  }
}
