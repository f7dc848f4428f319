/*
 * Butter Knife binding for the function raider row holder: the constructor finds the icon, title
 * and summary views in the source row and assigns them to the holder. Each lookup fails with the
 * field name if its id is missing.
 */
package com.lansator.bst.biz.product.strategy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class StrategyRaidersFunctionDelegate$RaiderHolder_ViewBinding implements Unbinder {
  private StrategyRaidersFunctionDelegate.RaiderHolder target;

  @UiThread
  public StrategyRaidersFunctionDelegate$RaiderHolder_ViewBinding(
      StrategyRaidersFunctionDelegate.RaiderHolder target, View source) {
    this.target = target;

    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.summaryTv = Utils.findRequiredViewAsType(source, R.id.summary_tv, "field 'summaryTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StrategyRaidersFunctionDelegate.RaiderHolder target = this.target;
    // unbind can run only once; a second call throws because target is set to null before the
    // fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconIv = null;
    target.titleTv = null;
    target.summaryTv = null;
  }
}
