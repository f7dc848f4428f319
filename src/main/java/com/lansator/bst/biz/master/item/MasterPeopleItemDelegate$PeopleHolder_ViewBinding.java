/*
 * Fills the five view fields of a PeopleHolder from its item view and clears them again on unbind,
 * which may be called only once per binding.
 */
package com.lansator.bst.biz.master.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bst.widget.product.RecommendWinTrendView;
import com.lansator.bstapplib.R;

public class MasterPeopleItemDelegate$PeopleHolder_ViewBinding implements Unbinder {
  private MasterPeopleItemDelegate.PeopleHolder target;

  @UiThread
  public MasterPeopleItemDelegate$PeopleHolder_ViewBinding(
      MasterPeopleItemDelegate.PeopleHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the layout lacks the id or the view has a different type,
    // rather than leaving a null field behind.
    target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mWinTitleTv = Utils.findRequiredViewAsType(source, R.id.win_title_tv, "field 'mWinTitleTv'", TextView.class);
    target.mTrendView = Utils.findRequiredViewAsType(source, R.id.trend_view, "field 'mTrendView'", RecommendWinTrendView.class);
    target.mNearLl = Utils.findRequiredViewAsType(source, R.id.near_ll, "field 'mNearLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterPeopleItemDelegate.PeopleHolder target = this.target;
    // A second unbind throws, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields is what makes any later unbind reach the check
    // above.
    this.target = null;

    target.mImgIv = null;
    target.mNameTv = null;
    target.mWinTitleTv = null;
    target.mTrendView = null;
    target.mNearLl = null;
  }
}
