/*
 * Binds and unbinds the four view fields of OddsTrendLotteryFragment for ButterKnife. The
 * constructor looks up each id in the source view and fails if a view is missing or of the wrong
 * type. unbind sets the fields to null and clears target.
 */
package com.lansator.sportsapp.biz.actuarypage.bigindextab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.dataActuary.DataActuaryFeeLayout;

public class OddsTrendLotteryFragment_ViewBinding implements Unbinder {
    private OddsTrendLotteryFragment target;

    @UiThread
    public OddsTrendLotteryFragment_ViewBinding(OddsTrendLotteryFragment target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mLotteryRv = Utils.findRequiredViewAsType(source, R.id.odds_trend_lottery_rv, "field 'mLotteryRv'", IRecyclerView.class);
        target.mFilterLayout = Utils.findRequiredViewAsType(source, R.id.odds_trend_filter_layout, "field 'mFilterLayout'", FrameLayout.class);
        target.mFeeLayout = Utils.findRequiredViewAsType(source, R.id.fee_layout, "field 'mFeeLayout'", DataActuaryFeeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OddsTrendLotteryFragment target = this.target;
        // target is cleared after the first unbind, so any later call throws here instead of
        // touching the fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mLotteryRv = null;
        target.mFilterLayout = null;
        target.mFeeLayout = null;
    }
}
