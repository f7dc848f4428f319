/*
 * Binds the question detail activity to its input text view, its list and its send button. The two
 * clickable views are wired to the activity's onClick(View), and unbind clears the fields and
 * detaches both listeners.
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

public class QuestionDetailActivity_ViewBinding implements Unbinder {
  private QuestionDetailActivity target;

  private View askDetailInputTvView;

  private View askDetailSendBtnView;

  @UiThread
  public QuestionDetailActivity_ViewBinding(QuestionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionDetailActivity_ViewBinding(final QuestionDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ask_detail_input_tv, "field 'mInputTv' and method 'onClick'");
    target.mInputTv = Utils.castView(view, R.id.ask_detail_input_tv, "field 'mInputTv'", TextView.class);
    askDetailInputTvView = view;
    // A tap on the input text view, like a tap on the send button below, ends in the same onClick,
    // which receives the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The list is bound as a field only, with no listener.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.ask_detail_list, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ask_detail_send_btn, "field 'mSendBtn' and method 'onClick'");
    target.mSendBtn = Utils.castView(view, R.id.ask_detail_send_btn, "field 'mSendBtn'", Button.class);
    askDetailSendBtnView = view;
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
    QuestionDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputTv = null;
    target.mRecyclerView = null;
    target.mSendBtn = null;

    // Detaching removes the anonymous listeners, which hold the activity, from the views, so the
    // views no longer reference it.
    askDetailInputTvView.setOnClickListener(null);
    askDetailInputTvView = null;
    askDetailSendBtnView.setOnClickListener(null);
    askDetailSendBtnView = null;
  }
}
