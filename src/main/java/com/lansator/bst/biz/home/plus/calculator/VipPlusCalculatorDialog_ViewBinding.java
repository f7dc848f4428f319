/*
 * Connects VipPlusCalculatorDialog's annotated view fields and its two click sources to views in a
 * source layout, and undoes that on unbind. The constructor finds each view by id and fails if any
 * is missing or of another type. go_btn is both the mGoBtn field and a click source. Taps on go
 * and close both call the same onViewClicked with the tapped view, and the dialog tells them apart
 * by id. unbind works only once: it clears every field and both listeners, and a second call
 * throws IllegalStateException.
 */
package com.lansator.bst.biz.home.plus.calculator;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class VipPlusCalculatorDialog_ViewBinding implements Unbinder {
    private VipPlusCalculatorDialog target;

    /**
     * Both views are kept so unbind can detach their listeners after the dialog fields are
     * cleared.
     */
    private View closeIvView;
    private View goBtnView;

    @UiThread
    public VipPlusCalculatorDialog_ViewBinding(final VipPlusCalculatorDialog target, View source) {
        this.target = target;

        View view;
        target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'mAvatarIv'", CircleImageView.class);
        target.mHelloTv = Utils.findRequiredViewAsType(source, R.id.hello_tv, "field 'mHelloTv'", TextView.class);
        target.mStartTv = Utils.findRequiredViewAsType(source, R.id.start_tv, "field 'mStartTv'", TextView.class);
        target.mConsumeTv = Utils.findRequiredViewAsType(source, R.id.consume_tv, "field 'mConsumeTv'", TextView.class);
        target.mConsumeLl = Utils.findRequiredViewAsType(source, R.id.consume_ll, "field 'mConsumeLl'", LinearLayout.class);
        target.mSaveTv = Utils.findRequiredViewAsType(source, R.id.save_tv, "field 'mSaveTv'", TextView.class);
        target.mSaveLl = Utils.findRequiredViewAsType(source, R.id.save_ll, "field 'mSaveLl'", LinearLayout.class);
        target.mSaveRv = Utils.findRequiredViewAsType(source, R.id.save_rv, "field 'mSaveRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.go_btn, "field 'mGoBtn' and method 'onViewClicked'");
        // The view found above is cast for the field, so the field and the listener below share
        // one instance.
        target.mGoBtn = Utils.castView(view, R.id.go_btn, "field 'mGoBtn'", TextView.class);
        goBtnView = view;
        // The debounced listener drops taps that come before the next frame after one is handled,
        // so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mSaveTitleTv = Utils.findRequiredViewAsType(source, R.id.save_title_tv, "field 'mSaveTitleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.close_iv, "method 'onViewClicked'");
        closeIvView = view;
        // The close tap goes to the same handler as the go button and carries the tapped view so
        // its id can be checked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VipPlusCalculatorDialog target = this.target;
        // The target is nulled before the fields are cleared, so a repeated call fails here
        // instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAvatarIv = null;
        target.mHelloTv = null;
        target.mStartTv = null;
        target.mConsumeTv = null;
        target.mConsumeLl = null;
        target.mSaveTv = null;
        target.mSaveLl = null;
        target.mSaveRv = null;
        target.mGoBtn = null;
        target.mSaveTitleTv = null;

        // Listeners are detached as well as fields nulled, so a tap after unbind cannot reach the
        // dialog through this binding.
        goBtnView.setOnClickListener(null);
        goBtnView = null;
        closeIvView.setOnClickListener(null);
        closeIvView = null;
    }
}
