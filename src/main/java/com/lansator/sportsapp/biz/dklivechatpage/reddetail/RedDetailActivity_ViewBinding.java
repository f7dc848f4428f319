/*
 * Connects RedDetailActivity's annotated fields to views under a root view and routes clicks on
 * three of those views to its onClick. The constructor looks up each id, casts it to the field's
 * type, and keeps its own reference to each clickable view. unbind clears the target's fields,
 * detaches those listeners and drops the target, and it may run only once.
 */
package com.lansator.sportsapp.biz.dklivechatpage.reddetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class RedDetailActivity_ViewBinding implements Unbinder {
    private RedDetailActivity target;

    private View closeTvView;
    private View freeImgIvView;
    private View lookRedPackageTvView;

    @UiThread
    public RedDetailActivity_ViewBinding(RedDetailActivity target) {
        // Uses the window's decor view as the search root, so ids anywhere in the activity's
        // window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RedDetailActivity_ViewBinding(final RedDetailActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type makes the lookup throw, and the quoted text
        // names the field and method in the error message.
        target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
        target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
        view = Utils.findRequiredView(source, R.id.close_tv, "field 'closeTv' and method 'onClick'");
        target.closeTv = Utils.castView(view, R.id.close_tv, "field 'closeTv'", TextView.class);
        closeTvView = view;
        // Clicks pass through the debouncing listener to target.onClick, which tells the three
        // views apart by their id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.grabMoneyTv = Utils.findRequiredViewAsType(source, R.id.grab_money_tv, "field 'grabMoneyTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.look_red_package_tv, "field 'lookRedPackageTv' and method 'onClick'");
        target.lookRedPackageTv = Utils.castView(view, R.id.look_red_package_tv, "field 'lookRedPackageTv'", TextView.class);
        lookRedPackageTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.free_img_iv, "field 'freeImgIv' and method 'onClick'");
        target.freeImgIv = Utils.castView(view, R.id.free_img_iv, "field 'freeImgIv'", ImageView.class);
        freeImgIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RedDetailActivity target = this.target;
        // A second unbind fails here, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.logoIv = null;
        target.statusBarView = null;
        target.closeTv = null;
        target.titleTv = null;
        target.grabMoneyTv = null;
        target.lookRedPackageTv = null;
        target.freeImgIv = null;

        // The separately kept view references let the listeners be removed after the target's
        // fields have already been nulled.
        closeTvView.setOnClickListener(null);
        closeTvView = null;
        lookRedPackageTvView.setOnClickListener(null);
        lookRedPackageTvView = null;
        freeImgIvView.setOnClickListener(null);
        freeImgIvView = null;
    }
}
