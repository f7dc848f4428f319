/*
 * Connects NewsDetailActivity's bound view fields to the views in its layout and clears them
 * again. The constructor looks up each id in the source view and fails with a message naming the
 * field when a view is missing or of the wrong type. unbind nulls the same fields and can run only
 * once.
 */
package com.lansator.sportsapp.biz.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ab.view.progress.AbHorizontalProgressBar;
import com.lansator.bstapplib.R;

public class NewsDetailActivity_ViewBinding implements Unbinder {
    private NewsDetailActivity target;

    @UiThread
    public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
        // Uses the window's decor view, so it must run after setContentView, as onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsDetailActivity_ViewBinding(NewsDetailActivity target, View source) {
        this.target = target;

        target.mywebview = Utils.findRequiredViewAsType(source, R.id.mywebview, "field 'mywebview'", WebView.class);
        target.horizontalProgressBar = Utils.findRequiredViewAsType(source, R.id.horizontalProgressBar, "field 'horizontalProgressBar'", AbHorizontalProgressBar.class);
        target.llWebview = Utils.findRequiredViewAsType(source, R.id.ll_webview, "field 'llWebview'", RelativeLayout.class);
        target.customfullView = Utils.findRequiredViewAsType(source, R.id.customfullView, "field 'customfullView'", FrameLayout.class);
        target.tvTell = Utils.findRequiredViewAsType(source, R.id.tv_tell, "field 'tvTell'", TextView.class);
        target.ivTell = Utils.findRequiredViewAsType(source, R.id.iv_tell, "field 'ivTell'", ImageView.class);
        target.tvTellNum = Utils.findRequiredViewAsType(source, R.id.tv_tell_num, "field 'tvTellNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsDetailActivity target = this.target;
        // A second call throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mywebview = null;
        target.horizontalProgressBar = null;
        target.llWebview = null;
        target.customfullView = null;
        target.tvTell = null;
        target.ivTell = null;
        target.tvTellNum = null;
    }
}
