/*
 * Binds HomeHotProductFragment's view fields to their layout ids and routes clicks on the type and
 * more views to its OnClick method. The constructor does all lookups and wiring, and unbind undoes
 * them. unbind may run only once per binding.
 */
package com.lansator.bst.biz.homepage.hotProduct.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;

public class HomeHotProductFragment_ViewBinding implements Unbinder {
  private HomeHotProductFragment target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View typeTvView;

  private View moreTvView;

  @UiThread
  public HomeHotProductFragment_ViewBinding(final HomeHotProductFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the id is missing or has the wrong type.
    target.mMatchRv = Utils.findRequiredViewAsType(source, R.id.match_rv, "field 'mMatchRv'", RecyclerView.class);
    target.mHeadLl = Utils.findRequiredViewAsType(source, R.id.head_ll, "field 'mHeadLl'", LinearLayout.class);
    // type_tv fills a field and also takes clicks, so it is found first and then cast.
    view = Utils.findRequiredView(source, R.id.type_tv, "field 'mTypeTv' and method 'OnClick'");
    target.mTypeTv = Utils.castView(view, R.id.type_tv, "field 'mTypeTv'", TextView.class);
    typeTvView = view;
    // The debouncing listener drops rapid repeat clicks before calling the fragment's OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'mBarLayout'", AppBarLayout.class);
    target.mContainerFl = Utils.findRequiredViewAsType(source, R.id.container_fl, "field 'mContainerFl'", FrameLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    // more_tv has no field; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.more_tv, "method 'OnClick'");
    moreTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeHotProductFragment target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMatchRv = null;
    target.mHeadLl = null;
    target.mTypeTv = null;
    target.mBarLayout = null;
    target.mContainerFl = null;
    target.mRefreshLayout = null;

    // Listeners are removed so the views no longer call into the fragment.
    typeTvView.setOnClickListener(null);
    typeTvView = null;
    moreTvView.setOnClickListener(null);
    moreTvView = null;
  }
}
