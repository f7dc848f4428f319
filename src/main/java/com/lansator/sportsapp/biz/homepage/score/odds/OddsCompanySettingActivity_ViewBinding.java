/*
 * Looks up the activity's two grids and toolbar by id in a view tree and stores them in its
 * fields, then clears them again on unbind.
 */
package com.lansator.sportsapp.biz.homepage.score.odds;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class OddsCompanySettingActivity_ViewBinding implements Unbinder {
  private OddsCompanySettingActivity target;

  @UiThread
  public OddsCompanySettingActivity_ViewBinding(OddsCompanySettingActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OddsCompanySettingActivity_ViewBinding(OddsCompanySettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view with that id is missing or of another type, and
    // its message names the field.
    target.gv_oddscompany = Utils.findRequiredViewAsType(source, R.id.gv_oddscompany, "field 'gv_oddscompany'", RecyclerView.class);
    target.hot_oddscompany = Utils.findRequiredViewAsType(source, R.id.hot_oddscompany, "field 'hot_oddscompany'", RecyclerView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.odds_bar, "field 'mToolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OddsCompanySettingActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv_oddscompany = null;
    target.hot_oddscompany = null;
    target.mToolBar = null;
  }
}
