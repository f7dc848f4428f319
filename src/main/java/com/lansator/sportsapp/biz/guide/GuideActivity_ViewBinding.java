/*
 * Binds GuideActivity's img_guide field and routes taps on that view to the activity's OnClick
 * method through ButterKnife's debouncing listener. unbind clears the field and the listener and
 * may be called only once.
 */
package com.lansator.sportsapp.biz.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View imgGuideView;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have been called;
    // GuideActivity does this before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the message names the field and method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.img_guide, "field 'img_guide' and method 'OnClick'");
    target.img_guide = Utils.castView(view, R.id.img_guide, "field 'img_guide'", ImageView.class);
    imgGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_guide = null;

    // Removing the listener drops the anonymous listener's hold on the activity.
    imgGuideView.setOnClickListener(null);
    imgGuideView = null;
  }
}
