/*
 * Connects MasterRankActivity's annotated fields and click method to views. The constructor finds
 * each view by id under the source view, assigns it to the activity's field and routes clicks on
 * profit_tv and pop_tv to onViewClicked; unbind undoes all of it.
 */
package com.lansator.bst.biz.master.rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerTitleStrip;

public class MasterRankActivity_ViewBinding implements Unbinder {
  private MasterRankActivity target;

  private View profitTvView;
  private View popTvView;

  @UiThread
  public MasterRankActivity_ViewBinding(MasterRankActivity target) {
    // Without an explicit source view, lookups search the activity window's decor view, so
    // setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MasterRankActivity_ViewBinding(final MasterRankActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the layout lacks the id or the view has the wrong type, and
    // its message names the field.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.profit_tv, "field 'mProfitTv' and method 'onViewClicked'");
    target.mProfitTv = Utils.castView(view, R.id.profit_tv, "field 'mProfitTv'", TextView.class);
    // The view is kept here so that unbind can remove its click listener after the field is
    // nulled.
    profitTvView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main loop
    // has handled the previous one, which keeps a double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_tv, "field 'mPopTv' and method 'onViewClicked'");
    target.mPopTv = Utils.castView(view, R.id.pop_tv, "field 'mPopTv'", TextView.class);
    popTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTapStrip = Utils.findRequiredViewAsType(source, R.id.title_strip, "field 'mTapStrip'", PagerTitleStrip.class);
    target.mRankNameTv = Utils.findRequiredViewAsType(source, R.id.rank_name_tv, "field 'mRankNameTv'", TextView.class);
    target.mContainerFl = Utils.findRequiredViewAsType(source, R.id.container_fl, "field 'mContainerFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterRankActivity target = this.target;
    // A second unbind throws, since target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mProfitTv = null;
    target.mPopTv = null;
    target.mTapStrip = null;
    target.mRankNameTv = null;
    target.mContainerFl = null;

    // Removing the listeners drops the anonymous listeners' reference to the activity.
    profitTvView.setOnClickListener(null);
    profitTvView = null;
    popTvView.setOnClickListener(null);
    popTvView = null;
  }
}
