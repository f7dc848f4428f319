/*
 * Binds and clears the six view fields of ChatSelectProductItemDelegate.ProductHolder. The
 * constructor looks up each field's view by id in the row view and casts it to the field's type.
 * unbind nulls the fields, so the holder no longer references the views, and it must be called at
 * most once.
 */
package com.lansator.bst.biz.message.chat.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ChatSelectProductItemDelegate$ProductHolder_ViewBinding implements Unbinder {
  private ChatSelectProductItemDelegate.ProductHolder target;

  @UiThread
  public ChatSelectProductItemDelegate$ProductHolder_ViewBinding(
      ChatSelectProductItemDelegate.ProductHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, and the
    // quoted field name appears in that error.
    target.mSelectIv = Utils.findRequiredViewAsType(source, R.id.select_iv, "field 'mSelectIv'", ImageView.class);
    target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mGradeTv = Utils.findRequiredViewAsType(source, R.id.grade_tv, "field 'mGradeTv'", TextView.class);
    target.mWinCountTv = Utils.findRequiredViewAsType(source, R.id.win_count_tv, "field 'mWinCountTv'", TextView.class);
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatSelectProductItemDelegate.ProductHolder target = this.target;
    // A second unbind fails at once, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectIv = null;
    target.mImgIv = null;
    target.mNameTv = null;
    target.mGradeTv = null;
    target.mWinCountTv = null;
    target.mDescTv = null;
  }
}
