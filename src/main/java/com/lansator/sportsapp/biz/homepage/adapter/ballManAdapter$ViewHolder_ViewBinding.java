/*
 * Fills the player-row holder of ballManAdapter with its avatar image, two number TextViews, name
 * TextView and root layout. The views are looked up by id in the row view when ButterKnife.bind
 * runs in the holder's constructor. unbind nulls the five fields and the target, and throws if the
 * target is already null, so each binding can be released only once.
 */
package com.lansator.sportsapp.biz.homepage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class ballManAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ballManAdapter.ViewHolder target;

    @UiThread
    public ballManAdapter$ViewHolder_ViewBinding(ballManAdapter.ViewHolder target, View source) {
        this.target = target;


        // Each lookup also checks the view's class, so the avatar id must point to a
        // CircleImageView in the layout or binding throws.
        target.ivUserImg = Utils.findRequiredViewAsType(source, R.id.iv_user_img, "field 'ivUserImg'", CircleImageView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvBallNumber = Utils.findRequiredViewAsType(source, R.id.tv_ball_number, "field 'tvBallNumber'", TextView.class);
        target.tvBallName = Utils.findRequiredViewAsType(source, R.id.tv_ball_name, "field 'tvBallName'", TextView.class);
        target.reRoot = Utils.findRequiredViewAsType(source, R.id.re_root, "field 'reRoot'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ballManAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivUserImg = null;
        target.tvNumber = null;
        target.tvBallNumber = null;
        target.tvBallName = null;
        target.reRoot = null;
    }
}
