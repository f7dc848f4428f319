/*
 * Binds the four views of an answer row into a GuessQuestionChildVH and clears them again on
 * unbind. The constructor looks up each view by id and casts it to the declared widget type, and
 * it throws if a view is missing. unbind nulls the holder's fields and this binding's own target,
 * so the binding can be used for only one bind and unbind cycle.
 */
package com.lansator.sportsapp.biz.ballkingpage.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class GuessQuestionChildID$GuessQuestionChildVH_ViewBinding implements Unbinder {
    private GuessQuestionChildID.GuessQuestionChildVH target;

    @UiThread
    public GuessQuestionChildID$GuessQuestionChildVH_ViewBinding(GuessQuestionChildID.GuessQuestionChildVH target, View source) {
        this.target = target;

        target.answerTv = Utils.findRequiredViewAsType(source, R.id.answer_tv, "field 'answerTv'", TextView.class);
        target.oddsTv = Utils.findRequiredViewAsType(source, R.id.odds_tv, "field 'oddsTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
        target.betRateProgress = Utils.findRequiredViewAsType(source, R.id.bet_rate_progress, "field 'betRateProgress'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuessQuestionChildID.GuessQuestionChildVH target = this.target;
        // A null target means unbind already ran, so a second call fails here instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.answerTv = null;
        target.oddsTv = null;
        target.priceTv = null;
        target.betRateProgress = null;
    }
}
