/*
 * ButterKnife binding that assigns NewSignActivity's five @BindView fields from a view tree and
 * sets them back to null on unbind. Each lookup through Utils.findRequiredViewAsType fails when
 * the id is absent or the view has a different type.
 */
package com.lansator.bst.biz.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;

public class NewSignActivity_ViewBinding implements Unbinder {
  private NewSignActivity target;

  @UiThread
  public NewSignActivity_ViewBinding(NewSignActivity target) {
    // The decor view holds the layout installed by setContentView, so binding has to happen after
    // that call, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewSignActivity_ViewBinding(NewSignActivity target, View source) {
    this.target = target;

    target.mDateRecyclerView = Utils.findRequiredViewAsType(source, R.id.date_recycler_view, "field 'mDateRecyclerView'", RecyclerView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.RefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.new_sign_bar_layout = Utils.findRequiredViewAsType(source, R.id.new_sign_bar_layout, "field 'new_sign_bar_layout'", AppBarLayout.class);
    target.new_sign_tool_bar = Utils.findRequiredViewAsType(source, R.id.new_sign_tool_bar, "field 'new_sign_tool_bar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSignActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateRecyclerView = null;
    target.tablayout = null;
    target.mRefreshLayout = null;
    target.new_sign_bar_layout = null;
    target.new_sign_tool_bar = null;
  }
}
