/*
 * Wires a DiscoveryChatItemID.ChatHolder to its match card layout. Both team images and names, the
 * date and time texts and the tag flow layout are found by id and stored in the holder's fields.
 * unbind nulls all seven fields and its own target, and it throws if called again. No click is
 * bound here; the holder listens on its whole item view itself.
 */
package com.lansator.bst.biz.discovery.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RecyclerFlowLayout;

public class DiscoveryChatItemID$ChatHolder_ViewBinding implements Unbinder {
    private DiscoveryChatItemID.ChatHolder target;

    @UiThread
    public DiscoveryChatItemID$ChatHolder_ViewBinding(DiscoveryChatItemID.ChatHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at once when an id is absent or the view type differs, and
        // the quoted field name appears in that error. Layout ids and holder fields must therefore
        // change together.
        target.mHostImgIv = Utils.findRequiredViewAsType(source, R.id.host_img_iv, "field 'mHostImgIv'", ImageView.class);
        target.mHostNameTv = Utils.findRequiredViewAsType(source, R.id.host_name_tv, "field 'mHostNameTv'", TextView.class);
        target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", TextView.class);
        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
        target.mAwayImgIv = Utils.findRequiredViewAsType(source, R.id.away_img_iv, "field 'mAwayImgIv'", ImageView.class);
        target.mAwayNameTv = Utils.findRequiredViewAsType(source, R.id.away_name_tv, "field 'mAwayNameTv'", TextView.class);
        target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'mFlowLayout'", RecyclerFlowLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscoveryChatItemID.ChatHolder target = this.target;
        // Throws on a repeated unbind, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHostImgIv = null;
        target.mHostNameTv = null;
        target.mDateTv = null;
        target.mTimeTv = null;
        target.mAwayImgIv = null;
        target.mAwayNameTv = null;
        target.mFlowLayout = null;
    }
}
