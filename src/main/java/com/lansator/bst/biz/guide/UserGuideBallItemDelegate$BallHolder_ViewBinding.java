/*
 * Fills the three view fields of UserGuideBallItemDelegate.BallHolder from the row's views with
 * matching ids, and clears them again in unbind.
 */
package com.lansator.bst.biz.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class UserGuideBallItemDelegate$BallHolder_ViewBinding implements Unbinder {
  private UserGuideBallItemDelegate.BallHolder target;

  @UiThread
  public UserGuideBallItemDelegate$BallHolder_ViewBinding(UserGuideBallItemDelegate.BallHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is of another type. The
    // quoted text names the field in that error.
    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIconIv'", ImageView.class);
    target.mSelectedIv = Utils.findRequiredViewAsType(source, R.id.selected_iv, "field 'mSelectedIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserGuideBallItemDelegate.BallHolder target = this.target;
    // Calling unbind a second time throws, because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconIv = null;
    target.mSelectedIv = null;
    target.mNameTv = null;
  }
}
