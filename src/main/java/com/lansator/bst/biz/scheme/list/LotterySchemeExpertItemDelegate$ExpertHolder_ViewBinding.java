/*
 * Connects an expert row holder to the views in its row layout. The constructor finds the avatar
 * image and the name text and stores them in the holder's fields. unbind clears those fields.
 */
package com.lansator.bst.biz.scheme.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

/**
 * <b>功能描述：</b>彩票方案
 */

public class LotterySchemeExpertItemDelegate$ExpertHolder_ViewBinding implements Unbinder {
  private LotterySchemeExpertItemDelegate.ExpertHolder target;

  @UiThread
  public LotterySchemeExpertItemDelegate$ExpertHolder_ViewBinding(
      LotterySchemeExpertItemDelegate.ExpertHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row lacks the id or the view has another type, so the
    // row layout must hold both views.
    target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LotterySchemeExpertItemDelegate.ExpertHolder target = this.target;
    // unbind sets target to null, so a second call on the same binding fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgIv = null;
    target.mNameTv = null;
  }
}
