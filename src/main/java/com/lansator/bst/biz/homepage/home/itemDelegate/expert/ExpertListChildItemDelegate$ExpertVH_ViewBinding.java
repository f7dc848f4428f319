/*
 * Assigns the four views of an expert cell from source to ExpertVH's fields; Utils throws if a
 * required id is missing or has the wrong type. No click listeners are set here, so unbind only
 * nulls the fields. A second unbind call throws IllegalStateException.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.expert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ExpertListChildItemDelegate$ExpertVH_ViewBinding implements Unbinder {
  private ExpertListChildItemDelegate.ExpertVH target;

  @UiThread
  public ExpertListChildItemDelegate$ExpertVH_ViewBinding(ExpertListChildItemDelegate.ExpertVH target,
      View source) {
    this.target = target;

    target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mNewCountTv = Utils.findRequiredViewAsType(source, R.id.new_count_tv, "field 'mNewCountTv'", TextView.class);
    target.mWinRateTv = Utils.findRequiredViewAsType(source, R.id.win_rate_tv, "field 'mWinRateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertListChildItemDelegate.ExpertVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgIv = null;
    target.mNameTv = null;
    target.mNewCountTv = null;
    target.mWinRateTv = null;
  }
}
