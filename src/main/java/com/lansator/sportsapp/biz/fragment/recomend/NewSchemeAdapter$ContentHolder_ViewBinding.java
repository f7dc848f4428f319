/*
 * Fills the thirteen view fields of a NewSchemeAdapter.ContentHolder by looking up their ids in
 * the row view, and sets them all back to null on unbind.
 */
package com.lansator.sportsapp.biz.fragment.recomend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class NewSchemeAdapter$ContentHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as already released.
   */
  private NewSchemeAdapter.ContentHolder target;

  @UiThread
  public NewSchemeAdapter$ContentHolder_ViewBinding(NewSchemeAdapter.ContentHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing one of these ids fails while the holder is
    // being built, not later when a field is used.
    target.tvDates = Utils.findRequiredViewAsType(source, R.id.tvDates, "field 'tvDates'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvLeague = Utils.findRequiredViewAsType(source, R.id.tvLeague, "field 'tvLeague'", TextView.class);
    target.tvHTeam = Utils.findRequiredViewAsType(source, R.id.tvHTeam, "field 'tvHTeam'", TextView.class);
    target.tvATeam = Utils.findRequiredViewAsType(source, R.id.tvATeam, "field 'tvATeam'", TextView.class);
    target.llVS = Utils.findRequiredViewAsType(source, R.id.llVS, "field 'llVS'", LinearLayout.class);
    target.tvHTeams = Utils.findRequiredViewAsType(source, R.id.tvHTeams, "field 'tvHTeams'", TextView.class);
    target.tvATeams = Utils.findRequiredViewAsType(source, R.id.tvATeams, "field 'tvATeams'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.llBuy = Utils.findRequiredViewAsType(source, R.id.llBuy, "field 'llBuy'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
    // viewFooter is looked up without a type cast and so stays a plain View.
    target.viewFooter = Utils.findRequiredView(source, R.id.viewFooter, "field 'viewFooter'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSchemeAdapter.ContentHolder target = this.target;
    // A second unbind call finds target null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means a repeated call reaches the check above
    // instead of touching the holder again.
    this.target = null;

    target.tvDates = null;
    target.tvDate = null;
    target.tvLeague = null;
    target.tvHTeam = null;
    target.tvATeam = null;
    target.llVS = null;
    target.tvHTeams = null;
    target.tvATeams = null;
    target.tvContent = null;
    target.llBuy = null;
    target.tvPrice = null;
    target.item = null;
    target.viewFooter = null;
  }
}
