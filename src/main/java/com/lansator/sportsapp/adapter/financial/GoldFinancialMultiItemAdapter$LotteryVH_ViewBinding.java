/*
 * Binds the lotteryTv text view of a LotteryVH holder from the id lottery_tv and clears it again
 * in unbind. unbind throws IllegalStateException if the binding has already been cleared.
 */
package com.lansator.sportsapp.adapter.financial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class GoldFinancialMultiItemAdapter$LotteryVH_ViewBinding implements Unbinder {
    private GoldFinancialMultiItemAdapter.LotteryVH target;

    @UiThread
    public GoldFinancialMultiItemAdapter$LotteryVH_ViewBinding(GoldFinancialMultiItemAdapter.LotteryVH target, View source) {
        this.target = target;
        target.lotteryTv = Utils.findRequiredViewAsType(source, R.id.lottery_tv, "field 'lotteryTv'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        GoldFinancialMultiItemAdapter.LotteryVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the stored holder first means any later unbind call hits the null check above.
        this.target = null;
        target.lotteryTv = null;
    }
}
