/*
 * Finds the arrow image and the clickable root layout of ballMatchAdapter's type 1 and 2 rows and
 * stores them on the holder; unbind clears both. A second unbind throws.
 */
package com.lansator.sportsapp.adapter.ballTeam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ballMatchAdapter$ViewHolderMore_ViewBinding implements Unbinder {
  private ballMatchAdapter.ViewHolderMore target;

  @UiThread
  public ballMatchAdapter$ViewHolderMore_ViewBinding(ballMatchAdapter.ViewHolderMore target,
      View source) {
    this.target = target;

    // Both lookups throw, naming the field, when the id is missing or the view has another type.
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.liRoot = Utils.findRequiredViewAsType(source, R.id.li_root, "field 'liRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ballMatchAdapter.ViewHolderMore target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivArrow = null;
    target.liRoot = null;
  }
}
