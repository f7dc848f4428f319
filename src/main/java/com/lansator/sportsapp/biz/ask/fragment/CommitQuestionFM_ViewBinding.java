/*
 * ButterKnife binding for CommitQuestionFM. The constructor assigns eight required view fields by
 * id and wires the confirm and close views to the fragment's onClick through debouncing listeners.
 * unbind nulls the fields, detaches both listeners and drops the stored views. Each lookup throws
 * if its id is missing from the layout, with the given description naming the field or method.
 * Calling unbind a second time throws instead of silently doing nothing.
 */
package com.lansator.sportsapp.biz.ask.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

/**
 * Keeps the target and both click views so unbind can detach exactly what the constructor
 * attached.
 */
public class CommitQuestionFM_ViewBinding implements Unbinder {
  private CommitQuestionFM target;

  /**
   * The confirm view is kept only for unbind; the fragment has no field for it because only its
   * click is bound.
   */
  private View positiveView;

  private View closeView;

  @UiThread
  public CommitQuestionFM_ViewBinding(final CommitQuestionFM target, View source) {
    this.target = target;

    // Reused for the lookups of both click views.
    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.matchTypeTv = Utils.findRequiredViewAsType(source, R.id.match_type_tv, "field 'matchTypeTv'", TextView.class);
    target.matchNameTv = Utils.findRequiredViewAsType(source, R.id.match_name_tv, "field 'matchNameTv'", TextView.class);
    target.matchLl = Utils.findRequiredViewAsType(source, R.id.match_ll, "field 'matchLl'", LinearLayout.class);
    target.expertTv = Utils.findRequiredViewAsType(source, R.id.expert_tv, "field 'expertTv'", TextView.class);
    target.questionEt = Utils.findRequiredViewAsType(source, R.id.question_et, "field 'questionEt'", EditText.class);
    target.replyType = Utils.findRequiredViewAsType(source, R.id.reply_type, "field 'replyType'", TextView.class);
    // The description names the bound method for the error raised when the view is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.positive_tv, "method 'onClick'");
    positiveView = view;
    // Each click view gets its own listener, and both call the same onClick, which tells them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_tv, "method 'onClick'");
    closeView = view;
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
    CommitQuestionFM target = this.target;
    // target is nulled on the first call, so any second call fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.dateTv = null;
    target.matchTypeTv = null;
    target.matchNameTv = null;
    target.matchLl = null;
    target.expertTv = null;
    target.questionEt = null;
    target.replyType = null;

    // Detaching the listeners stops the views from calling into the fragment after unbinding.
    positiveView.setOnClickListener(null);
    positiveView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
