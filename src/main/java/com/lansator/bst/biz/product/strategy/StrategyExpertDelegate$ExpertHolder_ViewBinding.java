/*
 * Connects an expert list row's views to the fields of StrategyExpertDelegate.ExpertHolder, and
 * releases them again. The constructor looks up each view in the row by resource id and stores it
 * on the holder. unbind clears those fields and can succeed only once per binding.
 */
package com.lansator.bst.biz.product.strategy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lansator.bstapplib.R;

public class StrategyExpertDelegate$ExpertHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled. unbind sets this to null, which is how a repeated unbind is
     * detected.
     */
    private StrategyExpertDelegate.ExpertHolder target;

    @UiThread
    public StrategyExpertDelegate$ExpertHolder_ViewBinding(StrategyExpertDelegate.ExpertHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the row or the view is of another class,
        // and the quoted field name goes into the error message. So the holder never ends up with
        // a null field here.
        target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", RoundedImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
        target.winCountTv = Utils.findRequiredViewAsType(source, R.id.win_count_tv, "field 'winCountTv'", TextView.class);
        target.newLayout = Utils.findRequiredViewAsType(source, R.id.new_layout, "field 'newLayout'", LinearLayout.class);
        target.newTv = Utils.findRequiredViewAsType(source, R.id.new_tv, "field 'newTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StrategyExpertDelegate.ExpertHolder target = this.target;
        // Clearing target before the fields makes a second call throw instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.avatarIv = null;
        target.nameTv = null;
        target.descTv = null;
        target.winCountTv = null;
        target.newLayout = null;
        target.newTv = null;
    }
}
