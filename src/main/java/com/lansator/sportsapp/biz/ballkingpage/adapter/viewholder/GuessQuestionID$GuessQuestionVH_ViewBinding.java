/*
 * Finds the question title, the expand toggle and the nested answer list inside an inflated
 * question row and assigns them to a GuessQuestionVH. It throws if any id is absent. unbind nulls
 * those fields and the target, so a second unbind call throws.
 */
package com.lansator.sportsapp.biz.ballkingpage.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class GuessQuestionID$GuessQuestionVH_ViewBinding implements Unbinder {
    private GuessQuestionID.GuessQuestionVH target;

    @UiThread
    public GuessQuestionID$GuessQuestionVH_ViewBinding(GuessQuestionID.GuessQuestionVH target, View source) {
        this.target = target;

        target.questionTv = Utils.findRequiredViewAsType(source, R.id.question_tv, "field 'questionTv'", TextView.class);
        target.expandTv = Utils.findRequiredViewAsType(source, R.id.expand_tv, "field 'expandTv'", TextView.class);
        target.answerRv = Utils.findRequiredViewAsType(source, R.id.answer_rv, "field 'answerRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuessQuestionID.GuessQuestionVH target = this.target;
        // The target is cleared on the first unbind, which makes any repeat call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.questionTv = null;
        target.expandTv = null;
        target.answerRv = null;
    }
}
