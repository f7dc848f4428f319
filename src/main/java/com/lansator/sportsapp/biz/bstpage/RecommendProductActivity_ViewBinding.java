/*
 * Connects RecommendProductActivity's title, list and root views to their layout ids and sends
 * back-icon clicks, debounced, to the activity's onClick; unbind clears those fields and the
 * listener. Every lookup is required, so a layout missing any of these ids fails at bind time
 * rather than later.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class RecommendProductActivity_ViewBinding implements Unbinder {
  private RecommendProductActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back icon, which has no field on
   * the activity.
   */
  private View viewBackIv;

  @UiThread
  public RecommendProductActivity_ViewBinding(RecommendProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendProductActivity_ViewBinding(final RecommendProductActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    viewBackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendProductActivity target = this.target;
    // A second unbind throws, since target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.recyclerView = null;
    target.rootLl = null;

    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
  }
}
