/*
 * Connects OddsTrendActivity to its views. The constructor assigns the three view fields and sets
 * debounced click listeners on back_tv and go_match_tv, both of which call the activity's onClick.
 * unbind clears the fields and the listeners exactly once.
 */
package com.lansator.sportsapp.biz.actuarypage.bigindextab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerTitleStrip;

public class OddsTrendActivity_ViewBinding implements Unbinder {
    private OddsTrendActivity target;

    private View backView;
    private View goMatchView;

    @UiThread
    public OddsTrendActivity_ViewBinding(OddsTrendActivity activity) {
        // When no source view is given, views are looked up in the window's decor view.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public OddsTrendActivity_ViewBinding(final OddsTrendActivity target, View source) {
        this.target = target;

        target.mMatchTimeTv = Utils.findRequiredViewAsType(source, R.id.match_time_tv, "field 'mMatchTimeTv'", TextView.class);
        target.mMatchVsTv = Utils.findRequiredViewAsType(source, R.id.match_vs_tv, "field 'mMatchVsTv'", TextView.class);
        target.mPagerTitle = Utils.findRequiredViewAsType(source, R.id.pager_title, "field 'mPagerTitle'", PagerTitleStrip.class);

        // The clickable views are kept in fields so that unbind can detach their listeners.
        backView = Utils.findRequiredView(source, R.id.back_tv, "method 'onClick'");
        // DebouncingOnClickListener drops rapid repeat clicks before calling doClick; the
        // activity's onClick tells the two views apart by id.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        goMatchView = Utils.findRequiredView(source, R.id.go_match_tv, "method 'onClick'");
        goMatchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        OddsTrendActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMatchTimeTv = null;
        target.mMatchVsTv = null;
        target.mPagerTitle = null;

        // Removing the listeners drops the anonymous listener objects, which hold a reference to
        // the activity.
        backView.setOnClickListener(null);
        backView = null;
        goMatchView.setOnClickListener(null);
        goMatchView = null;
    }
}
