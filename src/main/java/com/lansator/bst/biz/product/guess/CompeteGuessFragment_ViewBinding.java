/*
 * Wires the fragment's RecyclerView field to the view with id guess_view, throwing if the layout
 * lacks it, and sets the field back to null on unbind.
 */
package com.lansator.bst.biz.product.guess;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class CompeteGuessFragment_ViewBinding implements Unbinder {
    private CompeteGuessFragment target;

    @UiThread
    public CompeteGuessFragment_ViewBinding(CompeteGuessFragment target, View source) {
        this.target = target;

        target.mGuessRecyclerView = Utils.findRequiredViewAsType(source, R.id.guess_view, "field 'mGuessRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompeteGuessFragment target = this.target;
        // unbind works only once; because the target is dropped first, a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGuessRecyclerView = null;
    }
}
