/*
 * Binds AskDetailActivity's three view fields to views looked up by id in a source view and routes
 * clicks on the input field and send button to the activity's onClick; unbind clears the fields
 * and listeners again.
 */
package com.lansator.sportsapp.biz.ask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class AskDetailActivity_ViewBinding implements Unbinder {
  private AskDetailActivity target;

  private View inputTvView;
  private View sendBtnView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  @UiThread
  public AskDetailActivity_ViewBinding(AskDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView fails when an id is missing from source; each clickable view gets a
   * DebouncingOnClickListener to suppress rapid repeat clicks.
   */
  @UiThread
  public AskDetailActivity_ViewBinding(final AskDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.ask_detail_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ask_detail_input_tv, "field 'mInputTv' and method 'onClick'");
    target.mInputTv = Utils.castView(view, R.id.ask_detail_input_tv, "field 'mInputTv'", TextView.class);
    // The views are kept so unbind can remove their listeners.
    inputTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ask_detail_send_btn, "field 'mSendBtn' and method 'onClick'");
    target.mSendBtn = Utils.castView(view, R.id.ask_detail_send_btn, "field 'mSendBtn'", Button.class);
    sendBtnView = view;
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
    AskDetailActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mInputTv = null;
    target.mSendBtn = null;

    inputTvView.setOnClickListener(null);
    inputTvView = null;
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
  }
}
