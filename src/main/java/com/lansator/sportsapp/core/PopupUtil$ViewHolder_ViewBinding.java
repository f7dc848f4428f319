/*
 * Binds four views of a PopupUtil.ViewHolder from a source view by resource id and clears them on
 * unbind, following the ButterKnife binding pattern. Create it on the UI thread, one per holder,
 * and call unbind only once.
 */
package com.lansator.sportsapp.core;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class PopupUtil$ViewHolder_ViewBinding implements Unbinder {
    private PopupUtil.ViewHolder target;

    @UiThread
    public PopupUtil$ViewHolder_ViewBinding(PopupUtil.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, naming
        // the field in the message.
        target.gridViewUseProps = Utils.findRequiredViewAsType(source, R.id.gridView_use_props, "field 'gridViewUseProps'", GridView.class);
        target.tvMemberMoney = Utils.findRequiredViewAsType(source, R.id.tv_member_money, "field 'tvMemberMoney'", TextView.class);
        target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", Button.class);
        target.liGoRecharge = Utils.findRequiredViewAsType(source, R.id.li_go_recharge, "field 'liGoRecharge'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PopupUtil.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is nulled before the fields, so a second unbind fails with the exception
        // above instead of running again.
        this.target = null;

        target.gridViewUseProps = null;
        target.tvMemberMoney = null;
        target.btnSend = null;
        target.liGoRecharge = null;
    }
}
