/*
 * Binds the four views of one answer cell (answer text, odds, bet rate and the correct-answer
 * icon) to the holder's fields, and nulls them again in unbind. Lookups throw, naming the quoted
 * field, if an id is absent or has another view type. A second unbind throws because the target
 * reference is cleared first.
 */
package com.lansator.bst.biz.ballking.guess;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class GuessQuestionChildItemDelegate$GuessQuestionChildVH_ViewBinding implements Unbinder {
    private GuessQuestionChildItemDelegate.GuessQuestionChildVH target;

    @UiThread
    public GuessQuestionChildItemDelegate$GuessQuestionChildVH_ViewBinding(GuessQuestionChildItemDelegate.GuessQuestionChildVH target,
                                                                           View source) {
        this.target = target;

        target.answerTv = Utils.findRequiredViewAsType(source, R.id.answer_tv, "field 'answerTv'", TextView.class);
        target.oddsTv = Utils.findRequiredViewAsType(source, R.id.odds_tv, "field 'oddsTv'", TextView.class);
        target.rateTv = Utils.findRequiredViewAsType(source, R.id.bet_rate_tv, "field 'rateTv'", TextView.class);
        target.trueIv = Utils.findRequiredViewAsType(source, R.id.true_iv, "field 'trueIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuessQuestionChildItemDelegate.GuessQuestionChildVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields is what makes the null check above reject a
        // repeated unbind.
        this.target = null;

        target.answerTv = null;
        target.oddsTv = null;
        target.rateTv = null;
        target.trueIv = null;
    }
}
