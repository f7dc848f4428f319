package com.lansator.sportsapp.biz.fragment.expertpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ab.view.pullview.AbPullListView;
import com.lansator.bstapplib.R;

/**
 * Connects LatestPublishActivity's annotated fields to the views in its layout and sends taps on
 * the match and expert-name headers to its OnClick method. The constructor looks up each view by
 * ID and fails if one is absent. It keeps the two clickable views so that unbind can detach their
 * listeners. unbind clears the fields and listeners and throws if it is called a second time.
 */
public class LatestPublishActivity_ViewBinding implements Unbinder {
  private LatestPublishActivity target;

  private View againstView;
  private View expertNameView;

  @UiThread
  public LatestPublishActivity_ViewBinding(LatestPublishActivity target) {
    // Uses the window's decor view as the root, so views anywhere in the activity's content are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LatestPublishActivity_ViewBinding(final LatestPublishActivity target, View source) {
    this.target = target;

    View view;
    // The description text goes into the error raised when the ID is missing, naming both the
    // field and the click method tied to it.
    view = Utils.findRequiredView(source, R.id.tv_against, "field 'mAgainst' and method 'OnClick'");
    target.mAgainst = Utils.castView(view, R.id.tv_against, "field 'mAgainst'", TextView.class);
    // Kept so that unbind can remove this view's listener.
    againstView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // the current one, so a quick double tap opens one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_expertname, "field 'mExpertname' and method 'OnClick'");
    target.mExpertname = Utils.castView(view, R.id.tv_expertname, "field 'mExpertname'", TextView.class);
    expertNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.ll_expertname = Utils.findRequiredViewAsType(source, R.id.ll_expertname, "field 'll_expertname'", LinearLayout.class);
    target.ll_against = Utils.findRequiredViewAsType(source, R.id.ll_against, "field 'll_against'", LinearLayout.class);
    target.mPullView = Utils.findRequiredViewAsType(source, R.id.mPullView, "field 'mPullView'", AbPullListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LatestPublishActivity target = this.target;
    // Clearing target first makes a second unbind fail instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAgainst = null;
    target.mExpertname = null;
    target.ll_expertname = null;
    target.ll_against = null;
    target.mPullView = null;

    // The listeners are detached from the saved views so taps no longer reach the released
    // activity.
    againstView.setOnClickListener(null);
    againstView = null;
    expertNameView.setOnClickListener(null);
    expertNameView = null;
  }
}
