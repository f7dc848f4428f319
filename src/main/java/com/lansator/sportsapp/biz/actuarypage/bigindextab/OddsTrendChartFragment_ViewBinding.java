/*
 * Connects the fragment's fields to views found under a given root, and sends clicks on the three
 * option views to the fragment's onClick. unbind undoes this once, clearing the fields and
 * removing the listeners.
 */
package com.lansator.sportsapp.biz.actuarypage.bigindextab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.chart.ScoreLineChartView;

public class OddsTrendChartFragment_ViewBinding implements Unbinder {
    private OddsTrendChartFragment target;

    /**
     * Kept so unbind can detach the click listeners from the same views.
     */
    private View option1View;
    private View option2View;
    private View option3View;

    @UiThread
    public OddsTrendChartFragment_ViewBinding(final OddsTrendChartFragment target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing from source or the view is not of the expected
        // type.
        target.mCompanyRv = Utils.findRequiredViewAsType(source, R.id.company_rv, "field 'mCompanyRv'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.lottery_option1_tv, "field 'mOption1Tv' and method 'onClick'");
        target.mOption1Tv = Utils.castView(view, R.id.lottery_option1_tv, "field 'mOption1Tv'", TextView.class);
        option1View = view;
        // The debouncing listener ignores rapid repeat clicks, so a double tap does not run
        // selectOption twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lottery_option2_tv, "field 'mOption2Tv' and method 'onClick'");
        target.mOption2Tv = Utils.castView(view, R.id.lottery_option2_tv, "field 'mOption2Tv'", TextView.class);
        option2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lottery_option3_tv, "field 'mOption3Tv' and method 'onClick'");
        target.mOption3Tv = Utils.castView(view, R.id.lottery_option3_tv, "field 'mOption3Tv'", TextView.class);
        option3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The chart view gets no listener, since the fragment only feeds it series.
        target.mChartView = Utils.findRequiredViewAsType(source, R.id.chart_view, "field 'mChartView'", ScoreLineChartView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OddsTrendChartFragment target = this.target;
        // target is nulled first, so a second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCompanyRv = null;
        target.mOption1Tv = null;
        target.mOption2Tv = null;
        target.mOption3Tv = null;
        target.mChartView = null;

        // Removing the listeners stops the views from holding the fragment through their anonymous
        // click listeners.
        option1View.setOnClickListener(null);
        option1View = null;
        option2View.setOnClickListener(null);
        option2View = null;
        option3View.setOnClickListener(null);
        option3View = null;
    }
}
