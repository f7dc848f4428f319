/*
 * Binds SelectPayWayDialog's views: it fills mListRv and forwards back-button taps to
 * onViewClicked. unbind clears both links.
 */
package com.lansator.bst.biz.product.analysis.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class SelectPayWayDialog_ViewBinding implements Unbinder {

    private SelectPayWayDialog dialog;

    private View goBackView;


    @UiThread
    public SelectPayWayDialog_ViewBinding(final SelectPayWayDialog dialog, View view) {
        this.dialog = dialog;

        // Throws with the field name in the message if the layout lacks list_rv.
        dialog.mListRv = Utils.findRequiredViewAsType(view, R.id.list_rv, "field 'mListRv'", RecyclerView.class);

        goBackView = Utils.findRequiredView(view, R.id.go_back_iv, "method 'onViewClicked'");
        // The debouncing listener ignores rapid repeat taps before calling onViewClicked.
        goBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                dialog.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectPayWayDialog dialog = this.dialog;
        // A second unbind throws, because the first one sets the dialog reference to null.
        if (dialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.dialog = null;

        dialog.mListRv = null;

        goBackView.setOnClickListener(null);
        goBackView = null;
    }
}
