/*
 * Connects BetFragment's four option TextViews to the inflated layout when ButterKnife.bind runs,
 * and disconnects them again in unbind. For each view, the constructor finds it by id, assigns it
 * to the fragment's field, keeps a private reference, and routes its clicks to
 * BetFragment.OnClick. unbind undoes both the field assignments and the listeners, and it may run
 * only once per instance.
 */
package com.lansator.bst.biz.scheme.list.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class BetFragment_ViewBinding implements Unbinder {
  private BetFragment target;

  private View magnificationView;

  private View magnificationTwoView;

  private View magnificationThreeView;

  private View magnificationFourView;

  @UiThread
  public BetFragment_ViewBinding(final BetFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is not in the
    // layout, so binding stops instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.magnification_tv, "field 'magnification_tv' and method 'OnClick'");
    // castView checks that the found view is a TextView before assigning it to the fragment's
    // field.
    target.magnification_tv = Utils.castView(view, R.id.magnification_tv, "field 'magnification_tv'", TextView.class);
    // Kept here so that unbind can still remove the listener after the fragment's field has been
    // set to null.
    magnificationView = view;
    // The debouncing listener ignores further clicks on any debouncing listener until the main
    // thread runs the re-enable step it posts. It then passes the clicked view on, so OnClick can
    // branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    // The same steps repeat for each of the other three options; all four forward their clicks to
    // the single OnClick method.
    view = Utils.findRequiredView(source, R.id.magnification_two_tv, "field 'magnification_two_tv' and method 'OnClick'");
    target.magnification_two_tv = Utils.castView(view, R.id.magnification_two_tv, "field 'magnification_two_tv'", TextView.class);
    magnificationTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.magnification_three_tv, "field 'magnification_three_tv' and method 'OnClick'");
    target.magnification_three_tv = Utils.castView(view, R.id.magnification_three_tv, "field 'magnification_three_tv'", TextView.class);
    magnificationThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.magnification_four_tv, "field 'magnification_four_tv' and method 'OnClick'");
    target.magnification_four_tv = Utils.castView(view, R.id.magnification_four_tv, "field 'magnification_four_tv'", TextView.class);
    magnificationFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BetFragment target = this.target;
    // A null target means unbind has already run, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that this binding no longer holds a reference to the fragment.
    this.target = null;

    // From here on the fragment's four view fields are null, so resetSelection or OnClick would
    // fail if called afterwards.
    target.magnification_tv = null;
    target.magnification_two_tv = null;
    target.magnification_three_tv = null;
    target.magnification_four_tv = null;

    // Removing each listener drops the anonymous listener's reference to the fragment, which the
    // view would otherwise keep.
    magnificationView.setOnClickListener(null);
    magnificationView = null;
    magnificationTwoView.setOnClickListener(null);
    magnificationTwoView = null;
    magnificationThreeView.setOnClickListener(null);
    magnificationThreeView = null;
    magnificationFourView.setOnClickListener(null);
    magnificationFourView = null;
  }
}
