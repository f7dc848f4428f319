/*
 * Wires the five TextView fields of an OpenHolder to views looked up by id in a row view, and
 * clears them again on unbind. The constructor fills every field at once, and unbind may run only
 * once, after which the holder's fields are all null.
 */
package com.lansator.sportsapp.biz.actuarypage.bigindextab.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class DataActuaryOpenListAdapter$OpenHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled; it is set to null on unbind so that a second call can be detected.
     */
    private DataActuaryOpenListAdapter.OpenHolder target;

    @UiThread
    public DataActuaryOpenListAdapter$OpenHolder_ViewBinding(DataActuaryOpenListAdapter.OpenHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the view with that id is missing or
        // is not a TextView.
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.open_name_tv, "field 'nameTv'", TextView.class);
        target.descTv = Utils.findRequiredViewAsType(source, R.id.open_desc_tv, "field 'descTv'", TextView.class);
        target.dayTv = Utils.findRequiredViewAsType(source, R.id.open_day_tv, "field 'dayTv'", TextView.class);
        target.buyTv = Utils.findRequiredViewAsType(source, R.id.open_buy_tv, "field 'buyTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.open_price_tv, "field 'priceTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DataActuaryOpenListAdapter.OpenHolder target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameTv = null;
        target.descTv = null;
        target.dayTv = null;
        target.buyTv = null;
        target.priceTv = null;
    }
}
