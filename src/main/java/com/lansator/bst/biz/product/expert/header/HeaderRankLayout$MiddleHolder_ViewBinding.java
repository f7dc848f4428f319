/*
 * Looks up every view that HeaderRankLayout.MiddleHolder declares, by its resource id inside the
 * given source view, and stores each one in the matching holder field. Calling unbind later sets
 * all those fields back to null. The two must be called in that order: unbind works once per
 * binding and throws on a second call.
 */
package com.lansator.bst.biz.product.expert.header;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class HeaderRankLayout$MiddleHolder_ViewBinding implements Unbinder {
    /**
     * Holds the holder between binding and unbind. A null value marks the binding as already
     * cleared.
     */
    private HeaderRankLayout.MiddleHolder target;

    /**
     * Every lookup is required. ButterKnife's findRequiredViewAsType fails when the id is absent
     * from source or the view has another type, and the quoted field name is used in that error
     * message.
     */
    @UiThread
    public HeaderRankLayout$MiddleHolder_ViewBinding(HeaderRankLayout.MiddleHolder target, View source) {
        this.target = target;

        target.mRankIv = Utils.findRequiredViewAsType(source, R.id.rank_iv, "field 'mRankIv'", ImageView.class);
        target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'mHeadIv'", CircleImageView.class);
        target.mNum1Iv = Utils.findRequiredViewAsType(source, R.id.num_1_iv, "field 'mNum1Iv'", ImageView.class);
        // The holder fields filled from here down to mMatchTv are assigned here, even though
        // MiddleHolder.bind never writes to some of them.
        target.mHeaderFl = Utils.findRequiredViewAsType(source, R.id.header_fl, "field 'mHeaderFl'", FrameLayout.class);
        target.mWinRateTv = Utils.findRequiredViewAsType(source, R.id.win_rate_tv, "field 'mWinRateTv'", TextView.class);
        target.mTagTv = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'mTagTv'", TextView.class);
        target.mWinLayoutView = Utils.findRequiredViewAsType(source, R.id.win_layout_view, "field 'mWinLayoutView'", LinearLayout.class);
        target.mExpertNameTv = Utils.findRequiredViewAsType(source, R.id.expert_name_tv, "field 'mExpertNameTv'", TextView.class);
        target.mCoreTv = Utils.findRequiredViewAsType(source, R.id.core_tv, "field 'mCoreTv'", TextView.class);
        target.mWinInfoTv = Utils.findRequiredViewAsType(source, R.id.win_info_tv, "field 'mWinInfoTv'", TextView.class);
        target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
        target.mMatchTv = Utils.findRequiredViewAsType(source, R.id.match_tv, "field 'mMatchTv'", TextView.class);
    }

    /**
     * The reference is cleared before the fields, so a repeat call fails at the null check instead
     * of nulling fields again.
     */
    @Override
    @CallSuper
    public void unbind() {
        HeaderRankLayout.MiddleHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the holder's references to the panel's views once the binding
        // ends.
        target.mRankIv = null;
        target.mHeadIv = null;
        target.mNum1Iv = null;
        target.mHeaderFl = null;
        target.mWinRateTv = null;
        target.mTagTv = null;
        target.mWinLayoutView = null;
        target.mExpertNameTv = null;
        target.mCoreTv = null;
        target.mWinInfoTv = null;
        target.mDescTv = null;
        target.mMatchTv = null;
    }
}
