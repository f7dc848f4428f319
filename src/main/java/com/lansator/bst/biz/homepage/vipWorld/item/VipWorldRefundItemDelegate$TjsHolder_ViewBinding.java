/*
 * Wires a VipWorldRefundItemDelegate.TjsHolder to its item view. Four views are stored in the
 * holder's fields, and the yp, jc and more views each get a debouncing click listener that passes
 * the clicked view to the holder's onViewClicked. The three clickable views are also kept in this
 * object's own fields. This lets unbind detach their listeners after it has nulled the holder's
 * fields.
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

public class VipWorldRefundItemDelegate$TjsHolder_ViewBinding implements Unbinder {
  private VipWorldRefundItemDelegate.TjsHolder target;

  private View ypView;

  private View jcView;

  private View moreView;

  @UiThread
  public VipWorldRefundItemDelegate$TjsHolder_ViewBinding(final VipWorldRefundItemDelegate.TjsHolder target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    View view;
    // findRequiredView followed by castView lets one lookup serve both the field and the click
    // listener. It throws if the id is missing or the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.yp_tv, "field 'mYpTv' and method 'onViewClicked'");
    target.mYpTv = Utils.castView(view, R.id.yp_tv, "field 'mYpTv'", TextView.class);
    ypView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid taps do not
    // run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jc_tv, "field 'mJcTv' and method 'onViewClicked'");
    target.mJcTv = Utils.castView(view, R.id.jc_tv, "field 'mJcTv'", TextView.class);
    jcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'mListRv'", RecyclerView.class);
    // The more view is looked up only for its click listener and is not stored on the holder.
    view = Utils.findRequiredView(source, R.id.more_tv, "method 'onViewClicked'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipWorldRefundItemDelegate.TjsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a second unbind throws above before the listener removal below
    // reaches views that are already nulled.
    this.target = null;

    target.mTitleTv = null;
    target.mYpTv = null;
    target.mJcTv = null;
    target.mListRv = null;

    ypView.setOnClickListener(null);
    ypView = null;
    jcView.setOnClickListener(null);
    jcView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
