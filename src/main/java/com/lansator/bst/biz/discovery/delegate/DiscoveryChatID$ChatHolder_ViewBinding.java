/*
 * Attaches a DiscoveryChatID.ChatHolder to its section layout. The constructor finds the icon,
 * name and nested list views by id and stores them in the holder's fields, then routes clicks on
 * the title row to onViewClicked through a debouncing listener. unbind can run once: it nulls
 * those fields, removes the click listener and drops its own reference to the title view.
 */
package com.lansator.bst.biz.discovery.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class DiscoveryChatID$ChatHolder_ViewBinding implements Unbinder {
    private DiscoveryChatID.ChatHolder target;

    /**
     * Kept only so unbind can remove the listener it set.
     */
    private View titleView;

    @UiThread
    public DiscoveryChatID$ChatHolder_ViewBinding(final DiscoveryChatID.ChatHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message.
        target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIconIv'", ImageView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
        target.mListRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'mListRv'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.title_ll, "method 'onViewClicked'");
        titleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscoveryChatID.ChatHolder target = this.target;
        // A second unbind throws here, because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIconIv = null;
        target.mNameTv = null;
        target.mListRv = null;

        titleView.setOnClickListener(null);
        titleView = null;
    }
}
