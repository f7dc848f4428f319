/*
 * Connects the view fields of KingHorizontalItemDelegate.KingVH to the views in its item layout,
 * and disconnects them again. The constructor finds each view by id in source and assigns it to
 * the holder. unbind nulls those fields and drops the holder, and it can run only once.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.hotProduct;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

import pl.droidsonroids.gif.GifImageView;

public class KingHorizontalItemDelegate$KingVH_ViewBinding implements Unbinder {
  private KingHorizontalItemDelegate.KingVH target;

  @UiThread
  public KingHorizontalItemDelegate$KingVH_ViewBinding(KingHorizontalItemDelegate.KingVH target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if source lacks the id or the view is not of the given class.
    // The quoted field name appears in that error message.
    target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    target.newIv = Utils.findRequiredViewAsType(source, R.id.new_iv, "field 'newIv'", GifImageView.class);
    target.newTv = Utils.findRequiredViewAsType(source, R.id.new_tv, "field 'newTv'", TextView.class);
    target.newLayout = Utils.findRequiredViewAsType(source, R.id.new_layout, "field 'newLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KingHorizontalItemDelegate.KingVH target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the holder first leaves this binding with no reference to it once unbind returns.
    this.target = null;
    target.imgIv = null;
    target.nameTv = null;
    target.descTv = null;
    target.newIv = null;
    target.newTv = null;
    target.newLayout = null;
  }
}
