/*
 * Binds a question row's title, end time, participant count and nested answer list to the holder's
 * fields, and nulls them in unbind. Missing ids or mismatched view types make the lookups throw
 * with the quoted field name. Unbind may run only once, because it clears the very target it
 * checks.
 */
package com.lansator.bst.biz.ballking.guess;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class GuessQuestionItemDelegate$GuessQuestionVH_ViewBinding implements Unbinder {
    private GuessQuestionItemDelegate.GuessQuestionVH target;

    @UiThread
    public GuessQuestionItemDelegate$GuessQuestionVH_ViewBinding(GuessQuestionItemDelegate.GuessQuestionVH target,
                                                                 View source) {
        this.target = target;

        target.questionTv = Utils.findRequiredViewAsType(source, R.id.question_tv, "field 'questionTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
        // Only the nested RecyclerView is found here; the holder sets its layout manager and
        // adapter after binding.
        target.answerRv = Utils.findRequiredViewAsType(source, R.id.answer_rv, "field 'answerRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuessQuestionItemDelegate.GuessQuestionVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.questionTv = null;
        target.timeTv = null;
        target.countTv = null;
        target.answerRv = null;
    }
}
