/*
 * Binds SignActivity's day list, tabs, pager, sign button, header layout and rule icon, and routes
 * clicks on the sign button, the rule icon and the back button to its OnClick. Views that get a
 * click listener are also kept in fields here, so unbind can detach them; unbind clears the
 * activity fields and may run only once.
 */
package com.lansator.sportsapp.biz.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class SignActivity_ViewBinding implements Unbinder {
  private SignActivity target;

  private View ruleView;

  private View issignView;

  private View backView;

  @UiThread
  public SignActivity_ViewBinding(SignActivity target) {
    // The decor view is the search root, so the content layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    target.sig_recycler = Utils.findRequiredViewAsType(source, R.id.sig_recycler, "field 'sig_recycler'", RecyclerView.class);
    target.sign_tab = Utils.findRequiredViewAsType(source, R.id.sign_tab, "field 'sign_tab'", TabLayout.class);
    target.sing_page = Utils.findRequiredViewAsType(source, R.id.sing_page, "field 'sing_page'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_issign, "field 'tv_issign' and method 'OnClick'");
    target.tv_issign = Utils.castView(view, R.id.tv_issign, "field 'tv_issign'", TextView.class);
    issignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tj_rule_iv, "field 'tj_rule_iv' and method 'OnClick'");
    target.tj_rule_iv = Utils.castView(view, R.id.tj_rule_iv, "field 'tj_rule_iv'", ImageView.class);
    ruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    // The back button has no activity field; it is looked up only to attach the click handler, so
    // it must exist in the view tree under source.
    view = Utils.findRequiredView(source, R.id.LeftImg_Abstract, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignActivity target = this.target;
    // Guards against a second unbind, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sig_recycler = null;
    target.sign_tab = null;
    target.sing_page = null;
    target.tv_issign = null;
    target.ll_view = null;
    target.tj_rule_iv = null;

    // Detaching the listeners drops the anonymous classes that hold the activity.
    issignView.setOnClickListener(null);
    issignView = null;
    ruleView.setOnClickListener(null);
    ruleView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
