/*
 * Binds the fragment's annotated views from the inflated layout and routes clicks on the booking
 * button to onClick through a debouncing listener. unbind must run once after binding: it nulls
 * the fragment's view fields and removes the listener, and a second call throws.
 */
package com.lansator.sportsapp.biz.ask.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.lansator.bstapplib.R;

public class AskExpertFM_ViewBinding implements Unbinder {
    private AskExpertFM target;

    private View bookAskTvView;

    @UiThread
    public AskExpertFM_ViewBinding(final AskExpertFM target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with the quoted field description if the ID is missing or the
        // view has another type.
        target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", FrameLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", IRecyclerView.class);
        target.selectExpertCountTv = Utils.findRequiredViewAsType(source, R.id.select_expert_count_tv, "field 'selectExpertCountTv'", TextView.class);
        // book_ask_tv is looked up once and kept in bookAskTvView so unbind can remove its click
        // listener.
        view = Utils.findRequiredView(source, R.id.book_ask_tv, "field 'bookAskTv' and method 'onClick'");
        target.bookAskTv = Utils.castView(view, R.id.book_ask_tv, "field 'bookAskTv'", TextView.class);
        bookAskTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottomLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a repeated unbind hit the null check and throw.
        AskExpertFM target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootLl = null;
        target.recyclerView = null;
        target.selectExpertCountTv = null;
        target.bookAskTv = null;
        target.bottomLl = null;

        bookAskTvView.setOnClickListener(null);
        bookAskTvView = null;
    }
}
