/*
 * Binds the six views of one product row in ColumnProductDelegate.ProductHolder and releases them.
 * The constructor finds each view by id and checks its widget type, and it throws if the row
 * layout lacks one. unbind clears the holder's fields and throws if it is called a second time.
 */
package com.lansator.bst.biz.homepage.column.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ColumnProductDelegate$ProductHolder_ViewBinding implements Unbinder {
    private ColumnProductDelegate.ProductHolder target;

    @UiThread
    public ColumnProductDelegate$ProductHolder_ViewBinding(ColumnProductDelegate.ProductHolder target,
                                                           View source) {
        this.target = target;

        target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
        target.newTv = Utils.findRequiredViewAsType(source, R.id.new_tv, "field 'newTv'", TextView.class);
        // new_layout wraps new_tv, and the delegate shows or hides this whole layout rather than
        // the text view alone.
        target.newLayout = Utils.findRequiredViewAsType(source, R.id.new_layout, "field 'newLayout'", LinearLayout.class);
        target.goldIv = Utils.findRequiredViewAsType(source, R.id.gold_iv, "field 'goldIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ColumnProductDelegate.ProductHolder target = this.target;
        // A repeated unbind sees target already null and throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgIv = null;
        target.nameTv = null;
        target.typeTv = null;
        target.newTv = null;
        target.newLayout = null;
        target.goldIv = null;
    }
}
