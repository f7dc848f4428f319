/*
 * Binds the profile TextViews and the transfer container of PlayerBaseFragment's layout to its
 * fields, and unbind sets them all back to null.
 */
package com.lansator.sportsapp.biz.fragment.data.player;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class PlayerBaseFragment_ViewBinding implements Unbinder {
    private PlayerBaseFragment target;

    @UiThread
    public PlayerBaseFragment_ViewBinding(PlayerBaseFragment target, View source) {
        this.target = target;

        target.mAgeTv = Utils.findRequiredViewAsType(source, R.id.player_info_base_age_tv, "field 'mAgeTv'", TextView.class);
        target.mHeightTv = Utils.findRequiredViewAsType(source, R.id.player_info_base_height_tv, "field 'mHeightTv'", TextView.class);
        target.mWeightTv = Utils.findRequiredViewAsType(source, R.id.player_info_base_weight_tv, "field 'mWeightTv'", TextView.class);
        target.mNationalityTv = Utils.findRequiredViewAsType(source, R.id.player_info_base_nationality_tv, "field 'mNationalityTv'", TextView.class);
        target.mBirthdayTv = Utils.findRequiredViewAsType(source, R.id.player_info_base_birthday_tv, "field 'mBirthdayTv'", TextView.class);
        target.mPositionTv = Utils.findRequiredViewAsType(source, R.id.player_info_base_position_tv, "field 'mPositionTv'", TextView.class);
        target.mTransferLayout = Utils.findRequiredViewAsType(source, R.id.player_info_base_transfer_layout, "field 'mTransferLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlayerBaseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAgeTv = null;
        target.mHeightTv = null;
        target.mWeightTv = null;
        target.mNationalityTv = null;
        target.mBirthdayTv = null;
        target.mPositionTv = null;
        target.mTransferLayout = null;
    }
}
