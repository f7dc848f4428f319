/*
 * Binds the three views of the ad-row holder from its row view, and clears them again. The
 * constructor assigns each view into the holder's package-visible fields, and unbind drops the
 * holder reference before nulling those fields.
 */
package com.lansator.bst.biz.product.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

public class ChatTaskADAdapter$ViewDataHolder_ViewBinding implements Unbinder {
    private ChatTaskADAdapter.ViewDataHolder target;

    @UiThread
    public ChatTaskADAdapter$ViewDataHolder_ViewBinding(ChatTaskADAdapter.ViewDataHolder target, View source) {
        this.target = target;

        // Each lookup is required: a missing id, or a view of another class, throws instead of
        // leaving the field null, and the quoted field name goes into that error message.
        target.mAdRv = Utils.findRequiredViewAsType(source, R.id.ad_rv, "field 'mAdRv'", LooperPageRecyclerView.class);
        target.mAdIndicatorRv = Utils.findRequiredViewAsType(source, R.id.ad_indicator_rv, "field 'mAdIndicatorRv'", RecyclerViewCircleIndicator.class);
        target.mAdLayout = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'mAdLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatTaskADAdapter.ViewDataHolder target = this.target;
        // Because the reference is cleared right after this check, unbind works only once and any
        // later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAdRv = null;
        target.mAdIndicatorRv = null;
        target.mAdLayout = null;
    }
}
