/*
 * Binds SelectedTabItemDelegate.ColumnHolder's icon, operate icon and title fields to the views
 * with ids icon_iv, operate_iv and title_tv in the given row view. unbind() nulls all three fields
 * and the stored target.
 */
package com.lansator.bst.biz.homepage.home.tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class SelectedTabItemDelegate$ColumnHolder_ViewBinding implements Unbinder {
    private SelectedTabItemDelegate.ColumnHolder target;

    @UiThread
    public SelectedTabItemDelegate$ColumnHolder_ViewBinding(SelectedTabItemDelegate.ColumnHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails, naming the field, when the id is absent or the view has
        // the wrong type.
        target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIconIv'", ImageView.class);
        target.mOperateIv = Utils.findRequiredViewAsType(source, R.id.operate_iv, "field 'mOperateIv'", ImageView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectedTabItemDelegate.ColumnHolder target = this.target;
        // Calling unbind() a second time throws because the target was set to null on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIconIv = null;
        target.mOperateIv = null;
        target.mTitleTv = null;
    }
}
