/*
 * Connects NewbieParkFragment to its inflated layout. The constructor looks up each required view
 * by id, casts it, and writes it into the fragment's fields. It also attaches click listeners for
 * the "more" link and the welfare banner, both forwarding to OnViewClick. unbind reverses all of
 * this exactly once.
 */
package com.lansator.bst.biz.homepage.newbie.newbie;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

public class NewbieParkFragment_ViewBinding implements Unbinder {
  private NewbieParkFragment target;

  /**
   * Kept so unbind can detach the click listener after the fragment's field has been cleared.
   */
  private View moreTvView;

  private View welfareFlView;

  @UiThread
  public NewbieParkFragment_ViewBinding(final NewbieParkFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // message names the field.
    target.mPagerStrip = Utils.findRequiredViewAsType(source, R.id.pager_strip, "field 'mPagerStrip'", PagerSlidingTabStrip.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mContentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'mContentVp'", ViewPager.class);
    target.columnRv = Utils.findRequiredViewAsType(source, R.id.column_rv, "field 'columnRv'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_tv, "field 'moreTv' and method 'OnViewClick'");
    target.moreTv = Utils.castView(view, R.id.more_tv, "field 'moreTv'", TextView.class);
    moreTvView = view;
    // Debouncing listener: it ignores rapid repeated taps and passes a single click to the
    // fragment's shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewClick(v);
      }
    });
    target.groupRv = Utils.findRequiredViewAsType(source, R.id.group_rv, "field 'groupRv'", LooperPageRecyclerView.class);
    target.groupLl = Utils.findRequiredViewAsType(source, R.id.group_ll, "field 'groupLl'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.welfare_fl, "field 'mWelfareFl' and method 'OnViewClick'");
    target.mWelfareFl = Utils.castView(view, R.id.welfare_fl, "field 'mWelfareFl'", FrameLayout.class);
    welfareFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewClick(v);
      }
    });
    target.mWelfareIconIv = Utils.findRequiredViewAsType(source, R.id.welfare_icon_iv, "field 'mWelfareIconIv'", ImageView.class);
    target.mWelfareContentTv = Utils.findRequiredViewAsType(source, R.id.welfare_content_tv, "field 'mWelfareContentTv'", TextView.class);
    target.mCouponRv = Utils.findRequiredViewAsType(source, R.id.coupon_rv, "field 'mCouponRv'", RecyclerView.class);
  }

  /**
   * Allowed once only: a second call finds target null and throws. It clears every bound field and
   * removes both listeners so the views no longer reference the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewbieParkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPagerStrip = null;
    target.mAppBarLayout = null;
    target.mContentVp = null;
    target.columnRv = null;
    target.titleTv = null;
    target.moreTv = null;
    target.groupRv = null;
    target.groupLl = null;
    target.refreshLayout = null;
    target.mWelfareFl = null;
    target.mWelfareIconIv = null;
    target.mWelfareContentTv = null;
    target.mCouponRv = null;

    moreTvView.setOnClickListener(null);
    moreTvView = null;
    welfareFlView.setOnClickListener(null);
    welfareFlView = null;
  }
}
