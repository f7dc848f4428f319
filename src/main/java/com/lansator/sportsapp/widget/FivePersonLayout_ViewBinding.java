/*
 * Fills FivePersonLayout.personIvs with the five PlayerImageView views found under a source view,
 * and clears the array again on unbind. Each lookup is required and typed, so a missing id or a
 * view of another class fails the binding rather than leaving a null slot.
 */
package com.lansator.sportsapp.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class FivePersonLayout_ViewBinding implements Unbinder {
    private FivePersonLayout target;

    @UiThread
    public FivePersonLayout_ViewBinding(FivePersonLayout target) {
        // The one-argument form searches the target view itself.
        this(target, target);
    }

    @UiThread
    public FivePersonLayout_ViewBinding(FivePersonLayout target, View source) {
        this.target = target;

		target.personIvs = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.person_iv1, "field 'personIvs'", PlayerImageView.class),
        Utils.findRequiredViewAsType(source, R.id.person_iv2, "field 'personIvs'", PlayerImageView.class),
        Utils.findRequiredViewAsType(source, R.id.person_iv3, "field 'personIvs'", PlayerImageView.class),
        Utils.findRequiredViewAsType(source, R.id.person_iv4, "field 'personIvs'", PlayerImageView.class),
        Utils.findRequiredViewAsType(source, R.id.person_iv5, "field 'personIvs'", PlayerImageView.class));
	}

    @CallSuper
    @Override
    public void unbind() {
        FivePersonLayout target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

		target.personIvs = null;
	}

}
