/*
 * Binds GuideActivity's img_guide field and sends debounced taps on it to OnClick. unbind nulls
 * the field and detaches the listener, and it throws if called a second time.
 */
package com.lansator.bst.biz.product.detail;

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
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, and the required-view check throws
    // when img_guide is missing from the layout.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_guide = null;

    imgGuideView.setOnClickListener(null);
    imgGuideView = null;
  }
}
