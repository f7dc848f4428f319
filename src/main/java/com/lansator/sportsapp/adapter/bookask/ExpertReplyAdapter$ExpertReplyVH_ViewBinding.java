/*
 * Connects the six view fields of an ExpertReplyAdapter.ExpertReplyVH to views found by id inside
 * a row layout, and releases them on unbind. The constructor looks up each view in source and
 * stores it on the holder. unbind then nulls those same fields, and it can succeed only once for
 * each binding.
 */
package com.lansator.sportsapp.adapter.bookask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.bstapplib.R;

public class ExpertReplyAdapter$ExpertReplyVH_ViewBinding implements Unbinder {
    private ExpertReplyAdapter.ExpertReplyVH target;

    @UiThread
    public ExpertReplyAdapter$ExpertReplyVH_ViewBinding(ExpertReplyAdapter.ExpertReplyVH target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is not under source or the view is not of the
        // given class; the quoted field name appears in that error message.
        target.headerIv = Utils.findRequiredViewAsType(source, R.id.header_iv, "field 'headerIv'", CircularImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.ask_name_tv, "field 'nameTv'", TextView.class);
        target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
        target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
        target.matchContentTv = Utils.findRequiredViewAsType(source, R.id.match_content_tv, "field 'matchContentTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ExpertReplyAdapter.ExpertReplyVH target = this.target;
        // Because this.target is nulled just below, a second unbind on the same binding reaches
        // this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerIv = null;
        target.nameTv = null;
        target.moneyTv = null;
        target.stateTv = null;
        target.matchContentTv = null;
        target.timeTv = null;
    }
}
