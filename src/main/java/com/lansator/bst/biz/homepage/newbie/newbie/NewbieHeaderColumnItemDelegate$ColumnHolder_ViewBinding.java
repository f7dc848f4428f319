/*
 * Binds the icon, title and description views of a column holder to its fields by id. unbind sets
 * each of those fields to null, so the holder drops its references to the row's views.
 */
package com.lansator.bst.biz.homepage.newbie.newbie;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class NewbieHeaderColumnItemDelegate$ColumnHolder_ViewBinding implements Unbinder {
  private NewbieHeaderColumnItemDelegate.ColumnHolder target;

  @UiThread
  public NewbieHeaderColumnItemDelegate$ColumnHolder_ViewBinding(
      NewbieHeaderColumnItemDelegate.ColumnHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the layout lacks the id or the
    // view there has a different type.
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewbieHeaderColumnItemDelegate.ColumnHolder target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconIv = null;
    target.titleTv = null;
    target.descTv = null;
  }
}
