/*
 * Connects a VipReportProductItemDelegate.ProductHolder to its inflated row: the constructor finds
 * six views by id, stores them in the holder's fields, and attaches debouncing click listeners to
 * the receive text and the item_ll container, both forwarding to the holder's onClick. unbind
 * reverses this by nulling the holder's fields and detaching both listeners. A binding can be
 * released once; a second unbind throws.
 */
package com.lansator.bst.biz.homepage.vipWorld.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class VipReportProductItemDelegate$ProductHolder_ViewBinding implements Unbinder {
    private VipReportProductItemDelegate.ProductHolder target;

    /**
     * Kept only so unbind can remove the listeners; item_ll has no holder field, so this is its
     * sole reference.
     */
    private View viewReceiveTv;
    private View viewItemLl;

    @UiThread
    public VipReportProductItemDelegate$ProductHolder_ViewBinding(final VipReportProductItemDelegate.ProductHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
        target.mWinInfoTv = Utils.findRequiredViewAsType(source, R.id.win_info_tv, "field 'mWinInfoTv'", TextView.class);
        target.mWinTitleTv = Utils.findRequiredViewAsType(source, R.id.win_title_tv, "field 'mWinTitleTv'", TextView.class);
        target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
        // The receive view is fetched once and reused for both the field and the listener, so the
        // cast is done as a separate step.
        view = Utils.findRequiredView(source, R.id.receive_tv, "field 'mReceiveTv' and method 'onClick'");
        target.mReceiveTv = Utils.castView(view, R.id.receive_tv, "field 'mReceiveTv'", TextView.class);
        viewReceiveTv = view;
        // DebouncingOnClickListener filters rapid repeated taps before calling doClick, so one
        // quick double tap does not trigger the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_ll, "method 'onClick'");
        viewItemLl = view;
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
        VipReportProductItemDelegate.ProductHolder target = this.target;
        // target doubles as the "still bound" flag; once cleared, any further unbind throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgIv = null;
        target.mNameTv = null;
        target.mWinInfoTv = null;
        target.mWinTitleTv = null;
        target.mDescTv = null;
        target.mReceiveTv = null;

        // Listeners are removed so the views stop referencing the holder through the anonymous
        // listener objects.
        viewReceiveTv.setOnClickListener(null);
        viewReceiveTv = null;
        viewItemLl.setOnClickListener(null);
        viewItemLl = null;
    }
}
