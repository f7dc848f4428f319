/*
 * Binds the product detail screen's views into BstProductDetailActivity fields and sends taps on
 * the bargain-more text and the bargain-get area to its OnBargainClick. The constructor looks up
 * each view by id and fails at once if one is missing or has the wrong type. unbind reverses this
 * by nulling those fields and detaching both click listeners, and it may run only once per
 * binding.
 */
package com.lansator.bst.biz.product.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

public class BstProductDetailActivity_ViewBinding implements Unbinder {
  private BstProductDetailActivity target;

  /**
   * The clicked views are held here so unbind can remove their listeners; bargain_get_ll is bound
   * only for its click and has no field on the activity.
   */
  private View bargainMoreView;

  private View bargainGetView;

  @UiThread
  public BstProductDetailActivity_ViewBinding(BstProductDetailActivity target) {
    // Searches from the window's decor view, so the layout must already be set with setContentView
    // for the ids to be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BstProductDetailActivity_ViewBinding(final BstProductDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted text names the field in that error.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.multiple_detail_view = Utils.findRequiredViewAsType(source, R.id.multiple_detail_view, "field 'multiple_detail_view'", MultipleStatusView.class);
    target.mProductDetailView = Utils.findRequiredViewAsType(source, R.id.product_detail_view, "field 'mProductDetailView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.RefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mBargainLl = Utils.findRequiredViewAsType(source, R.id.bargain_ll, "field 'mBargainLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bargain_more_tv, "field 'mBargainMoreTv' and method 'OnBargainClick'");
    target.mBargainMoreTv = Utils.castView(view, R.id.bargain_more_tv, "field 'mBargainMoreTv'", TextView.class);
    bargainMoreView = view;
    // Debounced so that rapid repeated taps do not run OnBargainClick several times; both bargain
    // views share that handler, which receives the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBargainClick(p0);
      }
    });
    target.mBargainDescTv = Utils.findRequiredViewAsType(source, R.id.bargain_desc_tv, "field 'mBargainDescTv'", TextView.class);
    target.mBargainStatusTv = Utils.findRequiredViewAsType(source, R.id.bargain_status_tv, "field 'mBargainStatusTv'", TextView.class);
    target.mContainerFl = Utils.findRequiredViewAsType(source, R.id.container_fl, "field 'mContainerFl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.bargain_get_ll, "method 'OnBargainClick'");
    bargainGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBargainClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BstProductDetailActivity target = this.target;
    // target is nulled right after this check, so a second unbind finds null and throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.multiple_detail_view = null;
    target.mProductDetailView = null;
    target.mRefreshLayout = null;
    target.mBargainLl = null;
    target.mBargainMoreTv = null;
    target.mBargainDescTv = null;
    target.mBargainStatusTv = null;
    target.mContainerFl = null;

    // Removing the listeners also drops the anonymous handlers' references to the activity.
    bargainMoreView.setOnClickListener(null);
    bargainMoreView = null;
    bargainGetView.setOnClickListener(null);
    bargainGetView = null;
  }
}
