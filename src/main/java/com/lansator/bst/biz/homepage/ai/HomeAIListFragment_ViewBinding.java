/*
 * Binds HomeAIListFragment's six view fields and routes clicks on three views to its onViewClicked
 * method. Each click goes through a DebouncingOnClickListener, which drops repeated clicks that
 * arrive too quickly. The clickable views are kept so that unbind can detach their listeners.
 * unbind also nulls the fragment's fields, and a second call throws.
 */
package com.lansator.bst.biz.homepage.ai;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class HomeAIListFragment_ViewBinding implements Unbinder {
    private HomeAIListFragment target;

    /**
     * Kept only so unbind can remove the click listeners.
     */
    private View leagueFlView;
    private View dateFlView;
    private View closeMsgIvView;

    @UiThread
    public HomeAIListFragment_ViewBinding(final HomeAIListFragment target, View source) {
        this.target = target;

        View view;
        target.mLeagueFilterTv = Utils.findRequiredViewAsType(source, R.id.league_filter_tv, "field 'mLeagueFilterTv'", TextView.class);
        target.mDateFilterTv = Utils.findRequiredViewAsType(source, R.id.date_filter_tv, "field 'mDateFilterTv'", TextView.class);
        target.mListRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'mListRv'", RecyclerView.class);
        target.mFilterLl = Utils.findRequiredViewAsType(source, R.id.filter_ll, "field 'mFilterLl'", LinearLayoutCompat.class);
        target.mMsgLl = Utils.findRequiredViewAsType(source, R.id.msg_ll, "field 'mMsgLl'", LinearLayout.class);
        target.mMsgTv = Utils.findRequiredViewAsType(source, R.id.msg_tv, "field 'mMsgTv'", TextView.class);
        // findRequiredView throws, naming the method, if the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.league_fl, "method 'onViewClicked'");
        leagueFlView = view;
        // All three listeners pass the clicked view along, and onViewClicked tells them apart by
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.date_fl, "method 'onViewClicked'");
        dateFlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.close_msg_iv, "method 'onViewClicked'");
        closeMsgIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws IllegalStateException. Removing the listeners drops the anonymous
        // classes that hold target, so the views no longer keep the fragment reachable.
        HomeAIListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mLeagueFilterTv = null;
        target.mDateFilterTv = null;
        target.mListRv = null;
        target.mFilterLl = null;
        target.mMsgLl = null;
        target.mMsgTv = null;

        leagueFlView.setOnClickListener(null);
        leagueFlView = null;
        dateFlView.setOnClickListener(null);
        dateFlView = null;
        closeMsgIvView.setOnClickListener(null);
        closeMsgIvView = null;
    }
}
