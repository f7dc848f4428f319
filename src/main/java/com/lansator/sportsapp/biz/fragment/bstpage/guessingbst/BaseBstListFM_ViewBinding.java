/*
 * Binds the views of BaseBstListFM's layout into the fragment's fields and routes clicks on its
 * two floating layout areas to the fragment's onClick. The constructor looks up each id in the
 * given source view, and unbind later clears those fields and detaches both listeners. The two
 * floating layouts are also kept in this object's own fields, so unbind can reach them after the
 * fragment's fields are nulled.
 */
package com.lansator.sportsapp.biz.fragment.bstpage.guessingbst;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ab.view.progress.AbHorizontalProgressBar;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.pull.SpringView;

public class BaseBstListFM_ViewBinding implements Unbinder {
    private BaseBstListFM target;
    /**
     * Kept separately from the fragment's field so unbind can still remove the click listener
     * after it has nulled the fragment's references.
     */
    private View viewFlFloating;
    private View viewPxFloating;

    @UiThread
    public BaseBstListFM_ViewBinding(final BaseBstListFM target, View source) {
        this.target = target;

        View view;
        target.tvFlFloating = Utils.findRequiredViewAsType(source, R.id.tv_fl_floating, "field 'tvFlFloating'", TextView.class);
        target.tvPxFloating = Utils.findRequiredViewAsType(source, R.id.tv_px_floating, "field 'tvPxFloating'", TextView.class);
        target.llOrderFloating = Utils.findRequiredViewAsType(source, R.id.ll_order_floating, "field 'llOrderFloating'", LinearLayout.class);
        target.mPullView = Utils.findRequiredViewAsType(source, R.id.m_pull_view, "field 'mPullView'", RecyclerView.class);
        target.ivFlFloating = Utils.findRequiredViewAsType(source, R.id.iv_fl_floating, "field 'ivFlFloating'", ImageView.class);
        target.ivPxFloating = Utils.findRequiredViewAsType(source, R.id.iv_px_floating, "field 'ivPxFloating'", ImageView.class);
        // Fetched as a plain View first so the same instance can be cast into the field, saved for
        // unbind and given the listener; the description string names both the field and the
        // method for error messages.
        view = Utils.findRequiredView(source, R.id.li_layout_fl_floating, "field 'liLayoutFlFloating' and method 'onClick'");
        target.liLayoutFlFloating = Utils.castView(view, R.id.li_layout_fl_floating, "field 'liLayoutFlFloating'", LinearLayout.class);
        viewFlFloating = view;
        // ButterKnife's debouncing listener drops a second click that arrives before the first has
        // been dispatched, so a double tap triggers onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.li_layout_px_floating, "field 'liLayoutPxFloating' and method 'onClick'");
        target.liLayoutPxFloating = Utils.castView(view, R.id.li_layout_px_floating, "field 'liLayoutPxFloating'", LinearLayout.class);
        viewPxFloating = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mywebview = Utils.findRequiredViewAsType(source, R.id.mywebview, "field 'mywebview'", WebView.class);
        target.horizontalProgressBar = Utils.findRequiredViewAsType(source, R.id.horizontalProgressBar, "field 'horizontalProgressBar'", AbHorizontalProgressBar.class);
        target.frListview = Utils.findRequiredViewAsType(source, R.id.fr_listview, "field 'frListview'", RelativeLayout.class);
        target.liWebview = Utils.findRequiredViewAsType(source, R.id.li_webview, "field 'liWebview'", LinearLayout.class);
        // Bound without a type check, so any view class in the layout is accepted for this id.
        target.progress_bar = Utils.findRequiredView(source, R.id.progress_bar, "field 'progress_bar'");
        target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
        target.toplayoutview = Utils.findRequiredViewAsType(source, R.id.rl_toplayoutview, "field 'toplayoutview'", RelativeLayout.class);
        target.mTopRecyclerview = Utils.findRequiredViewAsType(source, R.id.bstlist_recyclerview, "field 'mTopRecyclerview'", RecyclerView.class);
        target.springview = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springview'", SpringView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseBstListFM target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvFlFloating = null;
        target.tvPxFloating = null;
        target.llOrderFloating = null;
        target.mPullView = null;
        target.ivFlFloating = null;
        target.ivPxFloating = null;
        target.liLayoutFlFloating = null;
        target.liLayoutPxFloating = null;
        target.mywebview = null;
        target.horizontalProgressBar = null;
        target.frListview = null;
        target.liWebview = null;
        target.progress_bar = null;
        target.tvNodata = null;
        target.toplayoutview = null;
        target.mTopRecyclerview = null;
        target.springview = null;

        // Removing the listener breaks the view's reference to the anonymous class that captures
        // the fragment.
        viewFlFloating.setOnClickListener(null);
        viewFlFloating = null;
        viewPxFloating.setOnClickListener(null);
        viewPxFloating = null;
    }
}
