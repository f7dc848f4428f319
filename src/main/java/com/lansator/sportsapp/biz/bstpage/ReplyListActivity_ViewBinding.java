/*
 * ButterKnife binding for ReplyListActivity. The constructor looks up the five annotated views and
 * assigns them to the activity's fields, and unbind clears them again.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ab.view.pullview.AbPullListView;
import com.lansator.bstapplib.R;

public class ReplyListActivity_ViewBinding implements Unbinder {
    private ReplyListActivity target;

    @UiThread
    public ReplyListActivity_ViewBinding(ReplyListActivity target) {
        // Uses the window's decor view as the search root, so ids anywhere in the content view are
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReplyListActivity_ViewBinding(ReplyListActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // field name appears in the message.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", AbPullListView.class);
        target.tvTell = Utils.findRequiredViewAsType(source, R.id.tv_tell, "field 'tvTell'", TextView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReplyListActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
        target.tvTell = null;
        target.llBottom = null;
        target.tvTitle = null;
        target.tvSource = null;
    }
}
