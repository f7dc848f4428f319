/*
 * Connects HomePageFM's four view fields to views in the inflated layout and routes clicks on all
 * four to its single OnClick method. unbind reverses this and may run only once.
 */
package com.lansator.sportsapp.biz.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class HomePageFM_ViewBinding implements Unbinder {
  private HomePageFM target;

  /**
   * The views are kept, as are the three below, so unbind can detach their click listeners after
   * the fragment fields are cleared.
   */
  private View viewAgainLoad;

  private View viewRedPage;

  private View viewRightTwo;

  private View viewRight;

  @UiThread
  public HomePageFM_ViewBinding(final HomePageFM target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent from the layout, naming the field and method in the message.
    // castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.again_load_view, "field 'again_load_view' and method 'OnClick'");
    target.again_load_view = Utils.castView(view, R.id.again_load_view, "field 'again_load_view'", TextView.class);
    viewAgainLoad = view;
    // ButterKnife's debouncing listener drops a click posted before an earlier one has been
    // dispatched, so double taps reach OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_redpage, "field 'mRedPageView' and method 'OnClick'");
    target.mRedPageView = Utils.castView(view, R.id.image_redpage, "field 'mRedPageView'", ImageView.class);
    viewRedPage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_righttwo, "field 'mRighttwo' and method 'OnClick'");
    target.mRighttwo = Utils.castView(view, R.id.image_righttwo, "field 'mRighttwo'", ImageView.class);
    viewRightTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_right, "field 'mRight' and method 'OnClick'");
    target.mRight = Utils.castView(view, R.id.image_right, "field 'mRight'", ImageView.class);
    viewRight = view;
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
    HomePageFM target = this.target;
    // A second unbind throws instead of silently clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields so it no longer holds views from the destroyed layout.
    target.again_load_view = null;
    target.mRedPageView = null;
    target.mRighttwo = null;
    target.mRight = null;

    viewAgainLoad.setOnClickListener(null);
    viewAgainLoad = null;
    viewRedPage.setOnClickListener(null);
    viewRedPage = null;
    viewRightTwo.setOnClickListener(null);
    viewRightTwo = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
  }
}
