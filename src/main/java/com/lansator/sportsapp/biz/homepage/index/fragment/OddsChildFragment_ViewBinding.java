/*
 * Fills the fragment's three view fields by id from the inflated root and its tabTitles from a
 * string-array resource; each view lookup requires a view of the given type to exist. unbind
 * clears the view references and works once, since a second call throws IllegalStateException.
 */
package com.lansator.sportsapp.biz.homepage.index.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerTitleStrip;

public class OddsChildFragment_ViewBinding implements Unbinder {
    private OddsChildFragment target;

    @UiThread
    public OddsChildFragment_ViewBinding(OddsChildFragment target, View source) {
        this.target = target;

        target.rootRl = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'rootRl'", RelativeLayout.class);
        target.pagerTitle = Utils.findRequiredViewAsType(source, R.id.pager_title, "field 'pagerTitle'", PagerTitleStrip.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", IRecyclerView.class);

        // tabTitles is assigned here but, unlike the views, is not cleared in unbind.
        target.tabTitles = source.getContext().getResources().getStringArray(R.array.home_odds_sub_title);

    }

    @Override
    @CallSuper
    public void unbind() {
        OddsChildFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping target first is what makes a repeated unbind throw.
        this.target = null;

        target.rootRl = null;
        target.pagerTitle = null;
        target.recyclerView = null;

    }
}
