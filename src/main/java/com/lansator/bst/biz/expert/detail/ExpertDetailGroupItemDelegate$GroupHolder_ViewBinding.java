/*
 * Fills the four view fields of a GroupHolder from its item view and empties them again. The
 * constructor looks up each view by id and type. unbind nulls the fields so that the holder stops
 * referencing those views.
 */
package com.lansator.bst.biz.expert.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ExpertDetailGroupItemDelegate$GroupHolder_ViewBinding implements Unbinder {
  private ExpertDetailGroupItemDelegate.GroupHolder holder;

  @UiThread
  public ExpertDetailGroupItemDelegate$GroupHolder_ViewBinding(ExpertDetailGroupItemDelegate.GroupHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup throws an exception naming the field if source has no view with that id or the
    // view is of another type.
    holder.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
    holder.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    holder.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
    holder.mLeftTv = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'mLeftTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertDetailGroupItemDelegate.GroupHolder holder = this.holder;
    // The reference is cleared first, so a second unbind call throws rather than passing silently.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.mImgIv = null;
    holder.mNameTv = null;
    holder.mDescTv = null;
    holder.mLeftTv = null;
  }
}
