/*
 * Wires the four views of a PropDisplayItemDelegate.PropHolder to its item view and later releases
 * them. The constructor looks up each view by id and throws if one is missing or has the wrong
 * type. unbind may run only once: it nulls the fields, and a second call throws.
 */
package com.lansator.sportsapp.biz.dklivechatpage.chatroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class PropDisplayItemDelegate$PropHolder_ViewBinding implements Unbinder {
    private PropDisplayItemDelegate.PropHolder target;

    @UiThread
    public PropDisplayItemDelegate$PropHolder_ViewBinding(PropDisplayItemDelegate.PropHolder target, View source) {
        this.target = target;

        target.userTv = Utils.findRequiredViewAsType(source, R.id.user_tv, "field 'userTv'", TextView.class);
        target.propTv = Utils.findRequiredViewAsType(source, R.id.prop_tv, "field 'propTv'", TextView.class);
        target.propIv = Utils.findRequiredViewAsType(source, R.id.prop_iv, "field 'propIv'", ImageView.class);
        target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PropDisplayItemDelegate.PropHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a repeated unbind hit the check above.
        this.target = null;

        target.userTv = null;
        target.propTv = null;
        target.propIv = null;
        target.countTv = null;
    }
}
