/*
 * Binds the two views of a filter row holder by their ids and later clears them; ButterKnife.bind
 * in ContentHolder finds this class by its name. findRequiredView throws if the row layout lacks
 * either id. unbind nulls target before clearing the fields, so a second call throws
 * IllegalStateException.
 */
package com.lansator.sportsapp.biz.ask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class CommonFilterPopWin$ContentHolder_ViewBinding implements Unbinder {
  private CommonFilterPopWin.ContentHolder target;

  @UiThread
  public CommonFilterPopWin$ContentHolder_ViewBinding(CommonFilterPopWin.ContentHolder target,
      View source) {
    this.target = target;

    target.indicator = Utils.findRequiredView(source, R.id.recommend_filter_indicator, "field 'indicator'");
    target.textTv = Utils.findRequiredViewAsType(source, R.id.recommend_filter_text_tv, "field 'textTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonFilterPopWin.ContentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.textTv = null;
  }
}
