/*
 * Extends the shared ExpertRankItemHolder binding with debounced click wiring for
 * ExpertRankTypeListItemDelegate's holder, sending clicks on the row layout and on the follow
 * container to its onClick. The parent constructor binds the shared fields first. unbind removes
 * these two listeners and then lets the parent clear its own bindings.
 */
package com.lansator.bst.biz.product.rank.list;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bst.biz.product.rank.common.ExpertRankItemHolder_ViewBinding;
import com.lansator.bstapplib.R;

public class ExpertRankTypeListItemDelegate$ExpertHolder_ViewBinding extends ExpertRankItemHolder_ViewBinding {
    /**
     * Kept apart from the parent's target and set to null on unbind, so a second call is caught
     * here.
     */
    private ExpertRankTypeListItemDelegate.ExpertHolder target;

    private View itemLayout;
    private View attentionView;

    @UiThread
    public ExpertRankTypeListItemDelegate$ExpertHolder_ViewBinding(final ExpertRankTypeListItemDelegate.ExpertHolder target,
                                                                   View source) {
        super(target, source);
        this.target = target;

        View view;
        // Both views are required, so a layout without item_ll or attention_fl fails when it is
        // bound instead of silently losing the click.
        view = Utils.findRequiredView(source, R.id.item_ll, "method 'onClick'");
        itemLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.attention_fl, "method 'onClick'");
        attentionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ExpertRankTypeListItemDelegate.ExpertHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        itemLayout.setOnClickListener(null);
        itemLayout = null;
        attentionView.setOnClickListener(null);
        attentionView = null;

        // The parent unbind runs last, after this class has released its own views.
        super.unbind();
    }
}
