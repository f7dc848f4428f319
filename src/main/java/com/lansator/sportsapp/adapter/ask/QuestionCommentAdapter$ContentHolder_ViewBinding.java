/*
 * Connects the five view fields of QuestionCommentAdapter.ContentHolder to views found by id in an
 * inflated comment row, and clears them on unbind. Each lookup is required, so a missing view or
 * one of the wrong class makes the constructor fail with a message naming the field. rootLayout
 * must be a LinearLayout.
 */
package com.lansator.sportsapp.adapter.ask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class QuestionCommentAdapter$ContentHolder_ViewBinding implements Unbinder {
  private QuestionCommentAdapter.ContentHolder target;

  @UiThread
  public QuestionCommentAdapter$ContentHolder_ViewBinding(QuestionCommentAdapter.ContentHolder target,
      View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.question_detail_comment_layout, "field 'rootLayout'", LinearLayout.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.question_detail_comment_name_tv, "field 'nameTv'", TextView.class);
    target.commentLikeTv = Utils.findRequiredViewAsType(source, R.id.question_detail_comment_like_tv, "field 'commentLikeTv'", TextView.class);
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.question_detail_comment_content_tv, "field 'commentTv'", TextView.class);
    target.lineView = Utils.findRequiredView(source, R.id.question_detail_comment_line, "field 'lineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionCommentAdapter.ContentHolder target = this.target;
    // Clearing target before the fields makes any later unbind call throw instead of clearing the
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.nameTv = null;
    target.commentLikeTv = null;
    target.commentTv = null;
    target.lineView = null;
  }
}
