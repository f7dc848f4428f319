/*
 * Connects GoBallKingFragment to its layout. It binds ball_img and routes clicks on both ball_img
 * and close_iv to the fragment's OnClick, which tells them apart by view id. unbind reverses this
 * by clearing the field and both click listeners, and it may be called only once.
 */
package com.lansator.sportsapp.biz.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class GoBallKingFragment_ViewBinding implements Unbinder {
    private GoBallKingFragment target;

    /**
     * These view references are kept so that unbind can detach the click listeners from the same
     * views.
     */
    private View viewBallImg;
    private View viewCloseIv;

    @UiThread
    public GoBallKingFragment_ViewBinding(final GoBallKingFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ball_img, "field 'ball_img' and method 'OnClick'");
        target.ball_img = Utils.castView(view, R.id.ball_img, "field 'ball_img'", ImageView.class);
        viewBallImg = view;
        // The debouncing listener drops repeated clicks that come in quick succession, so a fast
        // double tap on the image handles the link only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.close_iv, "method 'OnClick'");
        viewCloseIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GoBallKingFragment target = this.target;
        // A second unbind throws, because the first one nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ball_img = null;

        viewBallImg.setOnClickListener(null);
        viewBallImg = null;
        viewCloseIv.setOnClickListener(null);
        viewCloseIv = null;
    }
}
