/*
 * Binds the fragment's layout views into its fields and routes taps on the notice status text to
 * the fragment's onClick. unbind clears those fields and the listener, so the fragment no longer
 * holds the views.
 */
package com.lansator.sportsapp.biz.promotionpage.famoustab.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.lansator.bstapplib.R;

public class RecommendSingleFragment_ViewBinding implements Unbinder {
  private RecommendSingleFragment target;

  /**
   * Held only so unbind can detach the click listener from the same view.
   */
  private View noticeStatusView;

  @UiThread
  public RecommendSingleFragment_ViewBinding(final RecommendSingleFragment target, View source) {
    this.target = target;

    View view;
    target.mSetNoticeTv = Utils.findRequiredViewAsType(source, R.id.set_notice_tv, "field 'mSetNoticeTv'", TextView.class);
    // The raw view is fetched first and then cast, because the same view object also receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.notice_status_tv, "field 'mNoticeStatusTv' and method 'onClick'");
    target.mNoticeStatusTv = Utils.castView(view, R.id.notice_status_tv, "field 'mNoticeStatusTv'", TextView.class);
    noticeStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendSingleFragment target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSetNoticeTv = null;
    target.mNoticeStatusTv = null;
    target.mRecyclerView = null;

    noticeStatusView.setOnClickListener(null);
    noticeStatusView = null;
  }
}
