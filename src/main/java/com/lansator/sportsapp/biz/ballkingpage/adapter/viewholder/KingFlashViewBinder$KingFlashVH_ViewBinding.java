/*
 * Finds the desc_tv TextView in a flash news row and assigns it to a KingFlashVH, throwing if it
 * is absent. unbind clears it together with the target, so a second unbind throws.
 */
package com.lansator.sportsapp.biz.ballkingpage.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class KingFlashViewBinder$KingFlashVH_ViewBinding implements Unbinder {
    private KingFlashViewBinder.KingFlashVH target;

    @UiThread
    public KingFlashViewBinder$KingFlashVH_ViewBinding(KingFlashViewBinder.KingFlashVH target, View source) {
        this.target = target;

        target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        KingFlashViewBinder.KingFlashVH target = this.target;
        // A null target means bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.descTv = null;
    }
}
