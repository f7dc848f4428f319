/*
 * Binds the dialog's image view and routes its clicks to the fragment's OnClick; unbind removes
 * the listener and clears the field. The clicked view is kept so unbind can detach the listener
 * from that same view.
 */
package com.lansator.sportsapp.biz.matchscorepage.actuary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MatchActuaryDailogFragment_ViewBinding implements Unbinder {
  private MatchActuaryDailogFragment target;

  private View clickedView;

  @UiThread
  public MatchActuaryDailogFragment_ViewBinding(MatchActuaryDailogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image, "field 'imageView' and method 'OnClick'");
    target.imageView = Utils.castView(view, R.id.image, "field 'imageView'", ImageView.class);
    clickedView = view;
    // The debouncing listener ignores a further click that arrives before the previous one's reset
    // is posted, so a quick double tap calls OnClick once.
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
    MatchActuaryDailogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;

    clickedView.setOnClickListener(null);
    clickedView = null;
  }
}
