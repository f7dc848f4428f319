/*
 * Binds the three views of the hot-expert view holder from an inflated item view and clears them
 * again on unbind. The constructor looks up each required view by id and casts it to the field's
 * type, so a missing or wrongly typed view fails at construction. unbind can succeed only once per
 * binding.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

/**
 * Holds the target holder until unbind, and the null check in unbind relies on this field.
 */
public class NewHotExpertItemDelegate$HotExpertVH_ViewBinding implements Unbinder {
  private NewHotExpertItemDelegate.HotExpertVH target;

  @UiThread
  public NewHotExpertItemDelegate$HotExpertVH_ViewBinding(NewHotExpertItemDelegate.HotExpertVH target,
      View source) {
    this.target = target;

    // Each lookup passes a field label so a failed lookup can name the field it was filling.
    target.hotExpertRv = Utils.findRequiredViewAsType(source, R.id.hot_expert_rv, "field 'hotExpertRv'", LooperPageRecyclerView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.circle_indicator, "field 'indicator'", RecyclerViewCircleIndicator.class);
    target.hotProductIv = Utils.findRequiredViewAsType(source, R.id.hot_expert_iv, "field 'hotProductIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHotExpertItemDelegate.HotExpertVH target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotExpertRv = null;
    target.indicator = null;
    target.hotProductIv = null;
  }
}
