/*
 * Fills the nine view fields of NewbieParkContentFragment by id from a source view, and nulls them
 * on unbind. Each lookup fails with an error naming the field if the id is missing or the view has
 * another type, so the layout must hold all nine views. There is no one-argument constructor: the
 * caller always passes the source. The fragment's onCreateView uses the view its page status
 * helper returns.
 */
package com.lansator.bst.biz.homepage.newbie.content;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerTitleStrip;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

public class NewbieParkContentFragment_ViewBinding implements Unbinder {
  private NewbieParkContentFragment target;

  /**
   * Searches only inside source, so views outside that tree cannot be bound.
   */
  @UiThread
  public NewbieParkContentFragment_ViewBinding(NewbieParkContentFragment target, View source) {
    this.target = target;

    target.mColumnRv = Utils.findRequiredViewAsType(source, R.id.column_rv, "field 'mColumnRv'", RecyclerView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mMoreTv = Utils.findRequiredViewAsType(source, R.id.more_tv, "field 'mMoreTv'", TextView.class);
    target.mGroupLl = Utils.findRequiredViewAsType(source, R.id.group_ll, "field 'mGroupLl'", LinearLayout.class);
    target.mGroupRv = Utils.findRequiredViewAsType(source, R.id.group_rv, "field 'mGroupRv'", LooperPageRecyclerView.class);
    target.mPagerTitle = Utils.findRequiredViewAsType(source, R.id.pager_title, "field 'mPagerTitle'", PagerTitleStrip.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mContentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'mContentRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewbieParkContentFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, any use of these fields in the fragment throws a NullPointerException instead
    // of reaching a stale view.
    target.mColumnRv = null;
    target.mTitleTv = null;
    target.mMoreTv = null;
    target.mGroupLl = null;
    target.mGroupRv = null;
    target.mPagerTitle = null;
    target.mAppBarLayout = null;
    target.mContentRv = null;
    target.mRefreshLayout = null;
  }
}
