/*
 * Links VipWorldLimitFragment's six @BindView fields to views looked up by id in the inflated
 * layout, and nulls them again on unbind. These are the list, the refresh layout, the three
 * countdown text views and their container. Each lookup is required, so a missing id or a view of
 * the wrong type fails at bind time with a message naming the field.
 */
package com.lansator.bst.biz.homepage.vipWorld.tjList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;

public class VipWorldLimitFragment_ViewBinding implements Unbinder {
  private VipWorldLimitFragment target;

  @UiThread
  public VipWorldLimitFragment_ViewBinding(VipWorldLimitFragment target, View source) {
    this.target = target;

    target.mListRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'mListRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.hourTv = Utils.findRequiredViewAsType(source, R.id.hour_tv, "field 'hourTv'", TextView.class);
    target.minTv = Utils.findRequiredViewAsType(source, R.id.min_tv, "field 'minTv'", TextView.class);
    target.secondTv = Utils.findRequiredViewAsType(source, R.id.second_tv, "field 'secondTv'", TextView.class);
    // timeLl is bound like the text views; the fragment later posts its countdown runnable through
    // it.
    target.timeLl = Utils.findRequiredViewAsType(source, R.id.time_ll, "field 'timeLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipWorldLimitFragment target = this.target;
    // target is cleared by the first unbind, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListRv = null;
    target.mRefreshLayout = null;
    target.hourTv = null;
    target.minTv = null;
    target.secondTv = null;
    target.timeLl = null;
  }
}
