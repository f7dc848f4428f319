/*
 * Fills the image, title and description fields of a DiscoveryActivityItemID holder from its item
 * view, and clears them again on unbind. No click is wired here, because the holder registers its
 * own listener on the whole row.
 */
package com.lansator.bst.biz.discovery.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class DiscoveryActivityItemID$ActivityHolder_ViewBinding implements Unbinder {
    private DiscoveryActivityItemID.ActivityHolder target;

    @UiThread
    public DiscoveryActivityItemID$ActivityHolder_ViewBinding(DiscoveryActivityItemID.ActivityHolder target, View source) {
        this.target = target;

        target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mIntroducedTv = Utils.findRequiredViewAsType(source, R.id.introduced_tv, "field 'mIntroducedTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscoveryActivityItemID.ActivityHolder target = this.target;
        // unbind may run once per binding; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgIv = null;
        target.mTitleTv = null;
        target.mIntroducedTv = null;
    }
}
