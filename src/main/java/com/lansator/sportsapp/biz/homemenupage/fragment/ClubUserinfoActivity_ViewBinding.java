/*
 * Binds ClubUserinfoActivity's six view fields and routes clicks on the rules area and the back
 * button to its OnClick, then undoes all of it on unbind. The two clicked views are kept in fields
 * so unbind can remove their listeners; a second unbind throws.
 */
package com.lansator.sportsapp.biz.homemenupage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ClubUserinfoActivity_ViewBinding implements Unbinder {
  private ClubUserinfoActivity target;

  private View rlRulesView;

  private View leftButtonView;

  @UiThread
  public ClubUserinfoActivity_ViewBinding(ClubUserinfoActivity target) {
    // Uses the decor view as the root, so the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClubUserinfoActivity_ViewBinding(final ClubUserinfoActivity target, View source) {
    this.target = target;

    View view;
    target.viewpage_clubuser = Utils.findRequiredViewAsType(source, R.id.viewpage_clubuser, "field 'viewpage_clubuser'", ViewPager.class);
    target.tab_cludinfo = Utils.findRequiredViewAsType(source, R.id.tab_cludinfo, "field 'tab_cludinfo'", TabLayout.class);
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
    // rl_rules is both a field and a click source, so it is found once, cast to RelativeLayout,
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.rl_rules, "field 'rl_rules' and method 'OnClick'");
    target.rl_rules = Utils.castView(view, R.id.rl_rules, "field 'rl_rules'", RelativeLayout.class);
    rlRulesView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable step has run on the
    // main thread, so a quick double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tv_tetle = Utils.findRequiredViewAsType(source, R.id.tv_tetle, "field 'tv_tetle'", TextView.class);
    target.image_club_info = Utils.findRequiredViewAsType(source, R.id.image_club_info, "field 'image_club_info'", ImageView.class);
    // left_button has no field in the activity; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.left_button, "method 'OnClick'");
    leftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClubUserinfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpage_clubuser = null;
    target.tab_cludinfo = null;
    target.ll_view = null;
    target.rl_rules = null;
    target.tv_tetle = null;
    target.image_club_info = null;

    // Clearing the listeners stops these views from calling into the activity after unbind.
    rlRulesView.setOnClickListener(null);
    rlRulesView = null;
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
  }
}
