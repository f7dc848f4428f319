/*
 * Wires the four views of a PropDisplayAdapter.PropHolder to its item view and later releases
 * them. The constructor looks up each view by id and stores it in the matching holder field.
 * unbind may run only once: it clears those fields, and a second call throws.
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

public class PropDisplayAdapter$PropHolder_ViewBinding implements Unbinder {
    private PropDisplayAdapter.PropHolder target;

    @UiThread
    public PropDisplayAdapter$PropHolder_ViewBinding(PropDisplayAdapter.PropHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so the constructor
        // leaves no holder field null.
        target.userTv = Utils.findRequiredViewAsType(source, R.id.user_tv, "field 'userTv'", TextView.class);
        target.propTv = Utils.findRequiredViewAsType(source, R.id.prop_tv, "field 'propTv'", TextView.class);
        target.propIv = Utils.findRequiredViewAsType(source, R.id.prop_iv, "field 'propIv'", ImageView.class);
        target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PropDisplayAdapter.PropHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userTv = null;
        target.propTv = null;
        target.propIv = null;
        target.countTv = null;
    }
}
