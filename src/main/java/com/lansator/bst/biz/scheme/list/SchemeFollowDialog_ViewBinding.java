/*
 * Binds a SchemeFollowDialog's views by id into its fields. Taps on the four magnification views,
 * the less and add views and the joint buy view all go to the single onViewClicked, which tells
 * them apart by the view passed in. The dialog keeps the binding and calls unbind when its views
 * go away. unbind clears the fields and listeners and can run only once.
 */
package com.lansator.bst.biz.scheme.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class SchemeFollowDialog_ViewBinding implements Unbinder {
  /**
   * Non-null between the constructor and unbind. unbind uses null here to detect a second call.
   */
  private SchemeFollowDialog target;

  /**
   * Views that get click listeners are kept here so unbind can remove those listeners. Views bound
   * only to fields need no copy.
   */
  private View magnificationTvView;

  private View magnificationTwoTvView;

  private View magnificationThreeTvView;

  private View magnificationFourTvView;

  private View lessTvView;

  private View addTvView;

  private View jointBuyTvView;

  @UiThread
  public SchemeFollowDialog_ViewBinding(final SchemeFollowDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once when the id is missing from source. The text names the
    // field and method for that failure.
    view = Utils.findRequiredView(source, R.id.magnification_tv, "field 'mMagnificationTv' and method 'onViewClicked'");
    // castView checks that the view is a TextView and names the field when the types do not match.
    target.mMagnificationTv = Utils.castView(view, R.id.magnification_tv, "field 'mMagnificationTv'", TextView.class);
    magnificationTvView = view;
    // The debouncing listener keeps a burst of taps from calling onViewClicked more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.magnification_two_tv, "field 'mMagnificationTwoTv' and method 'onViewClicked'");
    target.mMagnificationTwoTv = Utils.castView(view, R.id.magnification_two_tv, "field 'mMagnificationTwoTv'", TextView.class);
    magnificationTwoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.magnification_three_tv, "field 'mMagnificationThreeTv' and method 'onViewClicked'");
    target.mMagnificationThreeTv = Utils.castView(view, R.id.magnification_three_tv, "field 'mMagnificationThreeTv'", TextView.class);
    magnificationThreeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.magnification_four_tv, "field 'mMagnificationFourTv' and method 'onViewClicked'");
    target.mMagnificationFourTv = Utils.castView(view, R.id.magnification_four_tv, "field 'mMagnificationFourTv'", TextView.class);
    magnificationFourTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound to a field only; taps on it are not routed to the dialog.
    target.mBugView = Utils.findRequiredViewAsType(source, R.id.bug_view, "field 'mBugView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.less_tv, "field 'mLessTv' and method 'onViewClicked'");
    // less_tv and add_tv are bound as ImageView, so the layout must use image views for them.
    target.mLessTv = Utils.castView(view, R.id.less_tv, "field 'mLessTv'", ImageView.class);
    lessTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Field only, like mAllNumberTv and mAllNumberLeftTv below.
    target.mUpdateNumberTv = Utils.findRequiredViewAsType(source, R.id.update_number_tv, "field 'mUpdateNumberTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_tv, "field 'mAddTv' and method 'onViewClicked'");
    target.mAddTv = Utils.castView(view, R.id.add_tv, "field 'mAddTv'", ImageView.class);
    addTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mAllNumberTv = Utils.findRequiredViewAsType(source, R.id.all_number_tv, "field 'mAllNumberTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.joint_buy_tv, "field 'mJointBuyTv' and method 'onViewClicked'");
    target.mJointBuyTv = Utils.castView(view, R.id.joint_buy_tv, "field 'mJointBuyTv'", TextView.class);
    jointBuyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mAllNumberLeftTv = Utils.findRequiredViewAsType(source, R.id.all_number_left_tv, "field 'mAllNumberLeftTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchemeFollowDialog target = this.target;
    // A second call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the dialog drop its views after unbind.
    target.mMagnificationTv = null;
    target.mMagnificationTwoTv = null;
    target.mMagnificationThreeTv = null;
    target.mMagnificationFourTv = null;
    target.mBugView = null;
    target.mLessTv = null;
    target.mUpdateNumberTv = null;
    target.mAddTv = null;
    target.mAllNumberTv = null;
    target.mJointBuyTv = null;
    target.mAllNumberLeftTv = null;

    // The listeners capture the dialog, so they are removed before the views are released.
    // Otherwise a view still referenced elsewhere would keep the dialog alive.
    magnificationTvView.setOnClickListener(null);
    magnificationTvView = null;
    magnificationTwoTvView.setOnClickListener(null);
    magnificationTwoTvView = null;
    magnificationThreeTvView.setOnClickListener(null);
    magnificationThreeTvView = null;
    magnificationFourTvView.setOnClickListener(null);
    magnificationFourTvView = null;
    lessTvView.setOnClickListener(null);
    lessTvView = null;
    addTvView.setOnClickListener(null);
    addTvView = null;
    jointBuyTvView.setOnClickListener(null);
    jointBuyTvView = null;
  }
}
