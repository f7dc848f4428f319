/*
 * Connects a MatchHolder to its row views. The constructor looks up each view by id inside source,
 * checks its class and stores it in the matching holder field; unbind clears those fields again.
 * The target field also marks whether the holder is bound, so unbind works once and a second call
 * finds it null and throws.
 */
package com.lansator.bst.biz.match.hotList;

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

public class HotMatchListItemDelegate$MatchHolder_ViewBinding implements Unbinder {
    private HotMatchListItemDelegate.MatchHolder target;

    @UiThread
    public HotMatchListItemDelegate$MatchHolder_ViewBinding(HotMatchListItemDelegate.MatchHolder target, View source) {
        this.target = target;

        // Every lookup is required: a missing id or a wrong view class makes
        // Utils.findRequiredViewAsType throw, using the quoted field name in its message, so
        // construction fails rather than leaving a field null.
        target.mContentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'mContentLl'", LinearLayout.class);
        target.mAttentionFl = Utils.findRequiredViewAsType(source, R.id.attention_fl, "field 'mAttentionFl'", FrameLayout.class);
        target.mAttentionIv = Utils.findRequiredViewAsType(source, R.id.attention_iv, "field 'mAttentionIv'", ImageView.class);
        target.mLeagueTv = Utils.findRequiredViewAsType(source, R.id.league_tv, "field 'mLeagueTv'", TextView.class);
        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
        target.mHostIconIv = Utils.findRequiredViewAsType(source, R.id.host_icon_iv, "field 'mHostIconIv'", ImageView.class);
        target.mHostNameTv = Utils.findRequiredViewAsType(source, R.id.host_name_tv, "field 'mHostNameTv'", TextView.class);
        target.mScoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'mScoreTv'", TextView.class);
        target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'mStatusTv'", TextView.class);
        target.mAwayIconIv = Utils.findRequiredViewAsType(source, R.id.away_icon_iv, "field 'mAwayIconIv'", ImageView.class);
        target.mAwayNameTv = Utils.findRequiredViewAsType(source, R.id.away_name_tv, "field 'mAwayNameTv'", TextView.class);
        target.mTjIv = Utils.findRequiredViewAsType(source, R.id.tj_iv, "field 'mTjIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotMatchListItemDelegate.MatchHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later call to unbind hits the exception
        // above.
        this.target = null;

        // Dropping these references lets the holder release its views.
        target.mContentLl = null;
        target.mAttentionFl = null;
        target.mAttentionIv = null;
        target.mLeagueTv = null;
        target.mTimeTv = null;
        target.mHostIconIv = null;
        target.mHostNameTv = null;
        target.mScoreTv = null;
        target.mStatusTv = null;
        target.mAwayIconIv = null;
        target.mAwayNameTv = null;
        target.mTjIv = null;
    }
}
