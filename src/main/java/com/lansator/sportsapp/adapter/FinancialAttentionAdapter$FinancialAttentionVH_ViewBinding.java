/*
 * Connects the four TextView fields of FinancialAttentionVH to the views with matching ids inside
 * a row. The constructor finds each required view by id and type and assigns it to the holder;
 * unbind clears those fields and the stored target, so a second call throws IllegalStateException.
 */
package com.lansator.sportsapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class FinancialAttentionAdapter$FinancialAttentionVH_ViewBinding implements Unbinder {
  private FinancialAttentionAdapter.FinancialAttentionVH target;

  @UiThread
  public FinancialAttentionAdapter$FinancialAttentionVH_ViewBinding(
      FinancialAttentionAdapter.FinancialAttentionVH target, View source) {
    this.target = target;

    // The description string names the field in the error ButterKnife raises when the view is
    // missing or of another type.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.winDescTv = Utils.findRequiredViewAsType(source, R.id.win_desc_tv, "field 'winDescTv'", TextView.class);
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'scoreTv'", TextView.class);
    target.suggestTv = Utils.findRequiredViewAsType(source, R.id.suggest_tv, "field 'suggestTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinancialAttentionAdapter.FinancialAttentionVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.winDescTv = null;
    target.scoreTv = null;
    target.suggestTv = null;
  }
}
