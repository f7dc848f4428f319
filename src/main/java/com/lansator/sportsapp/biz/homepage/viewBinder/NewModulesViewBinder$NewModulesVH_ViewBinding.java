/*
 * Binds the single grid RecyclerView of a new-modules row into NewModulesViewBinder.NewModulesVH
 * when ButterKnife.bind runs in its constructor, and nulls it on unbind.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class NewModulesViewBinder$NewModulesVH_ViewBinding implements Unbinder {
    private NewModulesViewBinder.NewModulesVH target;

    @UiThread
    public NewModulesViewBinder$NewModulesVH_ViewBinding(NewModulesViewBinder.NewModulesVH target, View source) {
        this.target = target;

        // Runs before the holder sets the grid layout manager and adapter on this view, so a
        // missing id fails at holder creation.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewModulesViewBinder.NewModulesVH target = this.target;
        // A repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
