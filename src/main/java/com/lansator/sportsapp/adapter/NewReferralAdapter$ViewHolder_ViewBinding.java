/*
 * Connects the views of a referral list row holder to the children of the row's inflated layout,
 * and later disconnects them. The constructor finds each id in the source view and throws if one
 * is missing. Three divider fields are stored as plain View without a cast, while the rest are
 * cast to their widget types. unbind releases the holder, sets every field to null, and refuses to
 * run twice.
 */
package com.lansator.sportsapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class NewReferralAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound. Setting it to null in unbind is what marks the binding as cleared.
     */
    private NewReferralAdapter.ViewHolder target;

    @UiThread
    public NewReferralAdapter$ViewHolder_ViewBinding(NewReferralAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredView returns a plain View. That is enough for the divider lines, which only
        // have their visibility and background color changed.
        target.viewWhiteLine = Utils.findRequiredView(source, R.id.view_white_line, "field 'viewWhiteLine'");
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        // findRequiredViewAsType also checks the view's class, so a layout change that swaps a
        // widget type fails here instead of later in getView.
        target.ivItemsIcon = Utils.findRequiredViewAsType(source, R.id.iv_items_icon, "field 'ivItemsIcon'", ImageView.class);
        target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
        target.tvTypename = Utils.findRequiredViewAsType(source, R.id.tv_typename, "field 'tvTypename'", TextView.class);
        target.ivRank = Utils.findRequiredViewAsType(source, R.id.iv_rank, "field 'ivRank'", ImageView.class);
        target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
        target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvFabu = Utils.findRequiredViewAsType(source, R.id.tv_fabu, "field 'tvFabu'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.reBuy = Utils.findRequiredViewAsType(source, R.id.re_buy, "field 'reBuy'", RelativeLayout.class);
        target.tvSourceTwo = Utils.findRequiredViewAsType(source, R.id.tv_source_two, "field 'tvSourceTwo'", TextView.class);
        target.tvDateTwo = Utils.findRequiredViewAsType(source, R.id.tv_date_two, "field 'tvDateTwo'", TextView.class);
        target.liTypeTwo = Utils.findRequiredViewAsType(source, R.id.li_type_two, "field 'liTypeTwo'", LinearLayout.class);
        target.liRoot = Utils.findRequiredViewAsType(source, R.id.li_root, "field 'liRoot'", LinearLayout.class);
        target.tvCpnoTwo = Utils.findRequiredViewAsType(source, R.id.tv_cpno_two, "field 'tvCpnoTwo'", TextView.class);
        target.viewLineTwo = Utils.findRequiredView(source, R.id.view_line_two, "field 'viewLineTwo'");
    }

    @CallSuper
    @Override
    public void unbind() {
        NewReferralAdapter.ViewHolder target = this.target;
        // Calling unbind a second time throws rather than nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is set back to null, so the holder keeps no references to the row's
        // views once unbound.
        target.viewWhiteLine = null;
        target.viewLine = null;
        target.ivItemsIcon = null;
        target.tvTypeName = null;
        target.tvTypename = null;
        target.ivRank = null;
        target.tvRank = null;
        target.tvSource = null;
        target.tvDate = null;
        target.tvFabu = null;
        target.tvMoney = null;
        target.reBuy = null;
        target.tvSourceTwo = null;
        target.tvDateTwo = null;
        target.liTypeTwo = null;
        target.liRoot = null;
        target.tvCpnoTwo = null;
        target.viewLineTwo = null;
    }
}
