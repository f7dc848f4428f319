/*
 * Binds the invitation code screen's toolbar, top frame and code label to the activity's fields.
 * Clicks on free_view and share_view reach its onClick through debounced listeners. unbind undoes
 * both and throws if it runs twice.
 */
package com.lansator.bst.biz.product.freeball;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class FreeInfoActivity_ViewBinding implements Unbinder {
    private FreeInfoActivity target;

    /**
     * Both click views are kept only so unbind can detach their listeners.
     */
    private View freeView;

    private View shareView;

    @UiThread
    public FreeInfoActivity_ViewBinding(FreeInfoActivity target) {
        // Looks views up from the window's decor view, so the activity's content view must be set
        // first, as onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FreeInfoActivity_ViewBinding(final FreeInfoActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view has another type; the quoted description names
        // the field in the error.
        target.free_info_tool_bar = Utils.findRequiredViewAsType(source, R.id.free_info_tool_bar, "field 'free_info_tool_bar'", Toolbar.class);
        target.top_view_FrameLayout = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'top_view_FrameLayout'", FrameLayout.class);
        target.code_text_view = Utils.findRequiredViewAsType(source, R.id.code_text_view, "field 'code_text_view'", TextView.class);
        view = Utils.findRequiredView(source, R.id.free_view, "method 'onClick'");
        freeView = view;
        // The debounced listener drops taps that arrive before the pending one is processed, so a
        // double tap does not start two activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_view, "method 'onClick'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FreeInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.free_info_tool_bar = null;
        target.top_view_FrameLayout = null;
        target.code_text_view = null;

        freeView.setOnClickListener(null);
        freeView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
