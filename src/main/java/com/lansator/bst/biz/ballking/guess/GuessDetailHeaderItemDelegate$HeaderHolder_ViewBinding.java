/*
 * Binds the guess-detail header holder's five views to its fields by id and clears them again on
 * unbind. No click listeners are set here; the holder registers its own after binding. The binder
 * is one-shot: unbind nulls the stored target first, so a second call throws.
 */
package com.lansator.bst.biz.ballking.guess;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class GuessDetailHeaderItemDelegate$HeaderHolder_ViewBinding implements Unbinder {
    private GuessDetailHeaderItemDelegate.HeaderHolder target;

    @UiThread
    public GuessDetailHeaderItemDelegate$HeaderHolder_ViewBinding(GuessDetailHeaderItemDelegate.HeaderHolder target,
                                                                  View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is missing from the header layout
        // or the view has a different type.
        target.mPineappleTv = Utils.findRequiredViewAsType(source, R.id.pineapple_tv, "field 'mPineappleTv'", TextView.class);
        target.mChangeScoreLl = Utils.findRequiredViewAsType(source, R.id.change_score_ll, "field 'mChangeScoreLl'", LinearLayout.class);
        target.mStoreTv = Utils.findRequiredViewAsType(source, R.id.store_tv, "field 'mStoreTv'", TextView.class);
        target.mRankTv = Utils.findRequiredViewAsType(source, R.id.rank_tv, "field 'mRankTv'", TextView.class);
        target.mNewsVf = Utils.findRequiredViewAsType(source, R.id.news_vf, "field 'mNewsVf'", ViewFlipper.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuessDetailHeaderItemDelegate.HeaderHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeated unbind is caught by the null check above.
        this.target = null;

        target.mPineappleTv = null;
        target.mChangeScoreLl = null;
        target.mStoreTv = null;
        target.mRankTv = null;
        target.mNewsVf = null;
    }
}
