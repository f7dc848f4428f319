/*
 * Connects MasterUserFragment to the fifteen views of its layout: the constructor looks each one
 * up by id in the given root view and stores it in the matching fragment field, and unbind
 * releases them all. ButterKnife.bind in onCreateView reaches this class by its name.
 */
package com.lansator.bst.biz.master.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.RefreshLayout;

public class MasterUserFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to refuse a second call.
   */
  private MasterUserFragment target;

  @UiThread
  public MasterUserFragment_ViewBinding(MasterUserFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type, and the quoted field
    // name goes into that error message, so every id here must stay in the bound layout.
    target.mRecordTitleFl = Utils.findRequiredViewAsType(source, R.id.record_title_fl, "field 'mRecordTitleFl'", FrameLayout.class);
    target.mCountTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'mCountTv'", TextView.class);
    target.mCountTitleTv = Utils.findRequiredViewAsType(source, R.id.count_title_tv, "field 'mCountTitleTv'", TextView.class);
    target.mCountLl = Utils.findRequiredViewAsType(source, R.id.count_ll, "field 'mCountLl'", LinearLayout.class);
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'mStatusTv'", TextView.class);
    target.mStatusTitleTv = Utils.findRequiredViewAsType(source, R.id.status_title_tv, "field 'mStatusTitleTv'", TextView.class);
    target.mStatusLl = Utils.findRequiredViewAsType(source, R.id.status_ll, "field 'mStatusLl'", LinearLayout.class);
    target.mWinRateTv = Utils.findRequiredViewAsType(source, R.id.win_rate_tv, "field 'mWinRateTv'", TextView.class);
    target.mWinRateTitleTv = Utils.findRequiredViewAsType(source, R.id.win_rate_title_tv, "field 'mWinRateTitleTv'", TextView.class);
    target.mWinRateLl = Utils.findRequiredViewAsType(source, R.id.win_rate_ll, "field 'mWinRateLl'", LinearLayout.class);
    target.mHeaderLl = Utils.findRequiredViewAsType(source, R.id.header_ll, "field 'mHeaderLl'", LinearLayout.class);
    // These are support or custom widget classes, so the layout must declare exactly these types
    // or the type check fails.
    target.mPagerIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'mPagerIndicator'", PagerSlidingTabStrip.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mContentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'mContentVp'", ViewPager.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterUserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind throws IllegalStateException
    // instead of running again.
    this.target = null;

    // Nulling every field drops the fragment's references to the old view tree so it can be
    // garbage collected.
    target.mRecordTitleFl = null;
    target.mCountTv = null;
    target.mCountTitleTv = null;
    target.mCountLl = null;
    target.mStatusTv = null;
    target.mStatusTitleTv = null;
    target.mStatusLl = null;
    target.mWinRateTv = null;
    target.mWinRateTitleTv = null;
    target.mWinRateLl = null;
    target.mHeaderLl = null;
    target.mPagerIndicator = null;
    target.mAppBarLayout = null;
    target.mContentVp = null;
    target.mRefreshLayout = null;
  }
}
