/*
 * Connects GoldFinancialActivity to its layout. Five view fields are filled from the given root,
 * and the back and buy views send clicks to the activity's onClick through debouncing listeners.
 * unbind nulls those fields, detaches both listeners and throws if it is called a second time.
 */
package com.lansator.sportsapp.biz.promotionpage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class GoldFinancialActivity_ViewBinding implements Unbinder {

    /**
     * Becomes null in unbind; the next unbind call checks this to detect repeated clearing.
     */
    private GoldFinancialActivity activity;
    private View backView;
    private View buyView;

    @UiThread
    public GoldFinancialActivity_ViewBinding(GoldFinancialActivity activity) {
        // Uses the window decor view as the root, so the activity's content view must already be
        // set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public GoldFinancialActivity_ViewBinding(final GoldFinancialActivity activity, View source) {
        this.activity = activity;
        activity.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
        // A missing id makes findRequiredView throw IllegalStateException carrying the description
        // string.
        backView = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
        activity.backIv = Utils.castView(backView, R.id.back_iv, "field 'backIv'", ImageView.class);
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });
        activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        buyView = Utils.findRequiredView(source, R.id.buy_tv, "field 'buyTv' and method 'onClick'");
        activity.buyTv = Utils.castView(buyView, R.id.buy_tv, "field 'buyTv'", TextView.class);
        buyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });
        activity.buyLl = Utils.findRequiredViewAsType(source, R.id.buy_ll, "field 'buyLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoldFinancialActivity activity = this.activity;
        // A second call finds the activity already cleared and throws.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        activity.rootLl = null;
        activity.backIv = null;
        activity.recyclerView = null;
        activity.buyTv = null;
        activity.buyLl = null;

        // Removing the listeners drops the anonymous classes, which capture the activity.
        backView.setOnClickListener(null);
        backView = null;
        buyView.setOnClickListener(null);
        buyView = null;
    }
}
