/*
 * Fills and clears the three view fields of a column item holder: the constructor looks up the
 * icon, operate and title views in the item view by id and assigns them, and unbind sets them back
 * to null.
 */
package com.lansator.bst.biz.home.user.editor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class SelectColumnItemDelegate$ColumnHolder_ViewBinding implements Unbinder {
  private SelectColumnItemDelegate.ColumnHolder target;

  @UiThread
  public SelectColumnItemDelegate$ColumnHolder_ViewBinding(SelectColumnItemDelegate.ColumnHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, so the item layout must
    // contain all three.
    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIconIv'", ImageView.class);
    target.mOperateIv = Utils.findRequiredViewAsType(source, R.id.operate_iv, "field 'mOperateIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectColumnItemDelegate.ColumnHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconIv = null;
    target.mOperateIv = null;
    target.mTitleTv = null;
  }
}
