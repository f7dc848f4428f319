/*
 * Binds GameAnimFragment's imageView from the fragment's inflated view and clears it on unbind,
 * which throws if called a second time.
 */
package com.lansator.sportsapp.biz.virtualbet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class GameAnimFragment_ViewBinding implements Unbinder {
    private GameAnimFragment target;

    @UiThread
    public GameAnimFragment_ViewBinding(GameAnimFragment target, View source) {
        this.target = target;

        // Throws if the layout has no image_view or that view is not an ImageView.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameAnimFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
    }
}
