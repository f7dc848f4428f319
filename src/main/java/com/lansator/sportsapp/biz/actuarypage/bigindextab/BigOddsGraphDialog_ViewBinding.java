/*
 * Connects BigOddsGraphDialog to its inflated layout. The constructor finds each required view by
 * id in the source view, assigns it to the dialog's field and resolves mainColor from the source's
 * context; unbind clears the view fields exactly once.
 */
package com.lansator.sportsapp.biz.actuarypage.bigindextab;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.graph.GraphView;

public class BigOddsGraphDialog_ViewBinding implements Unbinder {
    private BigOddsGraphDialog target;

    @UiThread
    public BigOddsGraphDialog_ViewBinding(BigOddsGraphDialog target, View source) {
        this.target = target;

        target.graphView = Utils.findRequiredViewAsType(source, R.id.graph_view, "field 'graphView'", GraphView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.title1Tv = Utils.findRequiredViewAsType(source, R.id.title1_tv, "field 'title1Tv'", TextView.class);
        target.title2Tv = Utils.findRequiredViewAsType(source, R.id.title2_tv, "field 'title2Tv'", TextView.class);
        target.title3Tv = Utils.findRequiredViewAsType(source, R.id.title3_tv, "field 'title3Tv'", TextView.class);
        target.title4Tv = Utils.findRequiredViewAsType(source, R.id.title4_tv, "field 'title4Tv'", TextView.class);

        Context context = source.getContext();
        // The color is resolved once, at bind time; unbind leaves this primitive field as it is.
        target.mainColor = ContextCompat.getColor(context, R.color.main_color);
    }

    @CallSuper
    @Override
    public void unbind() {
        BigOddsGraphDialog target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.graphView = null;
        target.titleTv = null;
        target.title1Tv = null;
        target.title2Tv = null;
        target.title3Tv = null;
        target.title4Tv = null;
    }
}
