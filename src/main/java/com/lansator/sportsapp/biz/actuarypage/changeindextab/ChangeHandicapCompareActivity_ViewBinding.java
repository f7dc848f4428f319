/*
 * ButterKnife binding for the compare activity: it finds the activity's views in a source view and
 * stores them in its fields, and it sends clicks on the back and match-result views to the
 * activity's onClick. It also loads the tab titles from resources. unbind nulls those fields and
 * removes both click listeners.
 */
package com.lansator.sportsapp.biz.actuarypage.changeindextab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerTitleStrip;

public class ChangeHandicapCompareActivity_ViewBinding implements Unbinder {
    private ChangeHandicapCompareActivity target;

    private View backView;

    private View matchResultView;

    @UiThread
    public ChangeHandicapCompareActivity_ViewBinding(ChangeHandicapCompareActivity target) {
        // The activity's decor view is the source, so every view in its window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeHandicapCompareActivity_ViewBinding(final ChangeHandicapCompareActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type,
        // naming the field in the message.
        target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
        target.switchView = Utils.findRequiredViewAsType(source, R.id.switch_view, "field 'switchView'", SwitchView.class);
        target.pagerTitle = Utils.findRequiredViewAsType(source, R.id.pager_title, "field 'pagerTitle'", PagerTitleStrip.class);
        target.leftRecyclerView = Utils.findRequiredViewAsType(source, R.id.left_recycler_view, "field 'leftRecyclerView'", RecyclerView.class);
        target.rightRecyclerView = Utils.findRequiredViewAsType(source, R.id.right_recycler_view, "field 'rightRecyclerView'", RecyclerView.class);
        target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", ImageView.class);
        // The view is kept in a field so that unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.navigator_back_tv, "method 'onClick'");
        backView = view;
        // ButterKnife's debouncing listener ignores a second click that comes before the first has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.match_result_tv, "method 'onClick'");
        matchResultView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // This overwrites tabTitles with change_handicap_odds_titles, so the activity gets these
        // titles.
        target.tabTitles = source.getContext().getResources().getStringArray(R.array.change_handicap_odds_titles);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeHandicapCompareActivity target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootLl = null;
        target.switchView = null;
        target.pagerTitle = null;
        target.leftRecyclerView = null;
        target.rightRecyclerView = null;
        target.topView = null;

        // Detaching the listeners drops the views' references to the activity through the
        // anonymous listeners.
        backView.setOnClickListener(null);
        backView = null;
        matchResultView.setOnClickListener(null);
        matchResultView = null;
    }
}
