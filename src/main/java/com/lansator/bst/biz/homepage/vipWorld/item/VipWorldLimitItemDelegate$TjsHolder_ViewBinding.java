/*
 * Wires a TjsHolder to its layout: it finds the title, the two tab texts, the inner list, the
 * countdown texts and their container by id, and routes taps on the two tabs and the more link to
 * the holder's onViewClicked. unbind reverses this by nulling the holder's view fields, detaching
 * the three click listeners and clearing the stored views.
 */
package com.lansator.bst.biz.homepage.vipWorld.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class VipWorldLimitItemDelegate$TjsHolder_ViewBinding implements Unbinder {
  private VipWorldLimitItemDelegate.TjsHolder target;

  /**
   * The clickable views are kept here, not only in the holder, so unbind can remove their
   * listeners; the more link has no holder field at all.
   */
  private View ypView;

  private View jcView;

  private View moreView;

  @UiThread
  public VipWorldLimitItemDelegate$TjsHolder_ViewBinding(final VipWorldLimitItemDelegate.TjsHolder target,
      View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    // findRequiredView fails if yp_tv is missing; the same view then serves both as the mYpTv
    // field and as a click source.
    view = Utils.findRequiredView(source, R.id.yp_tv, "field 'mYpTv' and method 'onViewClicked'");
    target.mYpTv = Utils.castView(view, R.id.yp_tv, "field 'mYpTv'", TextView.class);
    ypView = view;
    // ButterKnife's DebouncingOnClickListener ignores a repeat tap that arrives before it
    // re-enables itself on the main thread, so a quick double tap calls onViewClicked once.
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
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mHourTv = Utils.findRequiredViewAsType(source, R.id.hour_tv, "field 'mHourTv'", TextView.class);
    target.mMinTv = Utils.findRequiredViewAsType(source, R.id.min_tv, "field 'mMinTv'", TextView.class);
    target.mSecondTv = Utils.findRequiredViewAsType(source, R.id.second_tv, "field 'mSecondTv'", TextView.class);
    target.mTimeLl = Utils.findRequiredViewAsType(source, R.id.time_ll, "field 'mTimeLl'", LinearLayout.class);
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
    VipWorldLimitItemDelegate.TjsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mYpTv = null;
    target.mJcTv = null;
    target.mListRv = null;
    target.mTimeTv = null;
    target.mHourTv = null;
    target.mMinTv = null;
    target.mSecondTv = null;
    target.mTimeLl = null;

    // Removing the listeners keeps later taps on these views from calling into the released
    // holder.
    ypView.setOnClickListener(null);
    ypView = null;
    jcView.setOnClickListener(null);
    jcView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
