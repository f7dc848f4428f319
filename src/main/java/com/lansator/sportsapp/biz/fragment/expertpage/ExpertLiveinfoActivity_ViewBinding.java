/*
 * Looks up each annotated view of ExpertLiveinfoActivity by id, casts it and stores it in the
 * activity's fields. It also attaches debounced click listeners to rl_attention and imag_top that
 * forward to the activity's onClick. unbind reverses this by clearing the fields and removing
 * those two listeners, and it may run only once.
 */
package com.lansator.sportsapp.biz.fragment.expertpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.pull.SpringView;

public class ExpertLiveinfoActivity_ViewBinding implements Unbinder {
  private ExpertLiveinfoActivity target;

  /**
   * The two clickable views are kept so that unbind can detach their listeners after the
   * activity's fields are cleared.
   */
  private View view2131431602;

  private View view2131429368;

  @UiThread
  public ExpertLiveinfoActivity_ViewBinding(ExpertLiveinfoActivity target) {
    // Without an explicit root, views are looked up under the window's decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpertLiveinfoActivity_ViewBinding(final ExpertLiveinfoActivity target, View source) {
    this.target = target;

    View view;
    target.mReView = Utils.findRequiredViewAsType(source, R.id.m_re_view, "field 'mReView'", RecyclerView.class);
    // findRequiredView fails with the quoted description if the id is absent. The debounced
    // listener drops rapid repeat taps before calling onClick.
    view = Utils.findRequiredView(source, R.id.rl_attention, "field 'rlAttention' and method 'onClick'");
    target.rlAttention = Utils.castView(view, R.id.rl_attention, "field 'rlAttention'", RelativeLayout.class);
    view2131431602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imag_top, "field 'imag_top' and method 'onClick'");
    target.imag_top = Utils.castView(view, R.id.imag_top, "field 'imag_top'", ImageView.class);
    view2131429368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", ImageView.class);
    target.MyPtr = Utils.findRequiredViewAsType(source, R.id.MyPtr, "field 'MyPtr'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertLiveinfoActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReView = null;
    target.rlAttention = null;
    target.tvAttention = null;
    target.imag_top = null;
    target.view = null;
    target.MyPtr = null;

    view2131431602.setOnClickListener(null);
    view2131431602 = null;
    view2131429368.setOnClickListener(null);
    view2131429368 = null;
  }
}
