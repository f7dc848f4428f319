/*
 * Connects the three @BindView fields of UserQuestionFM to views in the layout inflated in
 * onCreateView, and clears them again when unbind is called.
 */
package com.lansator.sportsapp.biz.myquestion.userquestion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.LoadMoreRecyclerView;

public class UserQuestionFM_ViewBinding implements Unbinder {
  private UserQuestionFM target;

  @UiThread
  public UserQuestionFM_ViewBinding(UserQuestionFM target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type.
    target.userquestion_recyclerview = Utils.findRequiredViewAsType(source, R.id.userquestion_recyclerview, "field 'userquestion_recyclerview'", LoadMoreRecyclerView.class);
    target.tv_question_start = Utils.findRequiredViewAsType(source, R.id.tv_question_start, "field 'tv_question_start'", TextView.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'mNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserQuestionFM target = this.target;
    // A second unbind call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference releases the fragment, and the nulling below releases its views.
    this.target = null;

    target.userquestion_recyclerview = null;
    target.tv_question_start = null;
    target.mNoData = null;
  }
}
