/*
 * Binds the four views of a sign-in row holder to its fields and clears them again on unbind. The
 * constructor looks up each view by id in the source view and checks its type. A missing id or a
 * wrong class throws at once, with the field name in the message.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.returnx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class HomePageReturnItemDelegate$SignHolder_ViewBinding implements Unbinder {
  private HomePageReturnItemDelegate.SignHolder target;

  @UiThread
  public HomePageReturnItemDelegate$SignHolder_ViewBinding(HomePageReturnItemDelegate.SignHolder target,
      View source) {
    this.target = target;

    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIconIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mGetTv = Utils.findRequiredViewAsType(source, R.id.get_tv, "field 'mGetTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageReturnItemDelegate.SignHolder target = this.target;
    // The first unbind nulls target, so a second call on the same binding lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconIv = null;
    target.mTitleTv = null;
    target.mNameTv = null;
    target.mGetTv = null;
  }
}
