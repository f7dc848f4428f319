/*
 * Binds TjsHolder's title, two tab views and nested list by id, failing at once if any is missing.
 * It routes clicks on the two tabs and the "more" view to target.onViewClicked through debouncing
 * listeners, which ignore rapid repeat taps. The three clickable views are also kept here so
 * unbind can detach their listeners. unbind may run only once.
 */
package com.lansator.bst.biz.homepage.vipWorld.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class VipWorldTjsItemDelegate$TjsHolder_ViewBinding implements Unbinder {
  private VipWorldTjsItemDelegate.TjsHolder target;

  /**
   * Held only so unbind can remove the click listener; the same applies to jcView and moreView.
   */
  private View ypView;

  private View jcView;

  private View moreView;

  @UiThread
  public VipWorldTjsItemDelegate$TjsHolder_ViewBinding(final VipWorldTjsItemDelegate.TjsHolder target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    View view;
    // The view is looked up once and used both as the mYpTv field and as a click source.
    view = Utils.findRequiredView(source, R.id.yp_tv, "field 'mYpTv' and method 'onViewClicked'");
    target.mYpTv = Utils.castView(view, R.id.yp_tv, "field 'mYpTv'", TextView.class);
    ypView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jc_tv, "field 'mJcTv' and method 'onViewClicked'");
    target.mJcTv = Utils.castView(view, R.id.jc_tv, "field 'mJcTv'", TextView.class);
    jcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'mListRv'", RecyclerView.class);
    // The "more" view is bound for its click only; the holder has no field for it.
    view = Utils.findRequiredView(source, R.id.more_tv, "method 'onViewClicked'");
    moreView = view;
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
    VipWorldTjsItemDelegate.TjsHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mYpTv = null;
    target.mJcTv = null;
    target.mListRv = null;

    // Removing the listeners stops the views from keeping the cleared holder reachable.
    ypView.setOnClickListener(null);
    ypView = null;
    jcView.setOnClickListener(null);
    jcView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
