/*
 * Does the same view lookup as the middle panel's binding, for the seven views of
 * HeaderRankLayout.SideHolder. The constructor fills the holder's fields from the source view, and
 * unbind nulls them once. A second unbind throws.
 */
package com.lansator.bst.biz.product.expert.header;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class HeaderRankLayout$SideHolder_ViewBinding implements Unbinder {
    /**
     * Stays non-null until unbind and serves as the flag that blocks a repeated unbind.
     */
    private HeaderRankLayout.SideHolder target;

    /**
     * Each view is required: an id missing from source, or a view of the wrong type, makes the
     * lookup fail, and the quoted field name appears in the error.
     */
    @UiThread
    public HeaderRankLayout$SideHolder_ViewBinding(HeaderRankLayout.SideHolder target, View source) {
        this.target = target;

        target.mRankIv = Utils.findRequiredViewAsType(source, R.id.rank_iv, "field 'mRankIv'", ImageView.class);
        target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'mHeadIv'", CircleImageView.class);
        target.mExpertNameTv = Utils.findRequiredViewAsType(source, R.id.expert_name_tv, "field 'mExpertNameTv'", TextView.class);
        target.mWinInfoTv = Utils.findRequiredViewAsType(source, R.id.win_info_tv, "field 'mWinInfoTv'", TextView.class);
        target.mTagTv = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'mTagTv'", TextView.class);
        target.mWinRateTv = Utils.findRequiredViewAsType(source, R.id.win_rate_tv, "field 'mWinRateTv'", TextView.class);
        target.mWinLayoutView = Utils.findRequiredViewAsType(source, R.id.win_layout_view, "field 'mWinLayoutView'", LinearLayout.class);
    }

    /**
     * After this call the holder has null fields, so SideHolder.bind must not run again on it.
     */
    @Override
    @CallSuper
    public void unbind() {
        HeaderRankLayout.SideHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRankIv = null;
        target.mHeadIv = null;
        target.mExpertNameTv = null;
        target.mWinInfoTv = null;
        target.mTagTv = null;
        target.mWinRateTv = null;
        target.mWinLayoutView = null;
    }
}
