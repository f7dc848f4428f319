/*
 * Fills the two view fields of ExpertLiveTypeAdapter.ViewHolderTitle from a row view and clears
 * them again in unbind, following ButterKnife's Unbinder contract.
 */
package com.lansator.sportsapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ExpertLiveTypeAdapter$ViewHolderTitle_ViewBinding implements Unbinder {
  private ExpertLiveTypeAdapter.ViewHolderTitle target;

  @UiThread
  public ExpertLiveTypeAdapter$ViewHolderTitle_ViewBinding(ExpertLiveTypeAdapter.ViewHolderTitle target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts it to the given class; the quoted string
    // names the field in the exception thrown when the view is missing.
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.rlAttention = Utils.findRequiredViewAsType(source, R.id.rl_attention, "field 'rlAttention'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertLiveTypeAdapter.ViewHolderTitle target = this.target;
    // Nulling target right after this check means a second unbind call throws here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMore = null;
    target.rlAttention = null;
  }
}
