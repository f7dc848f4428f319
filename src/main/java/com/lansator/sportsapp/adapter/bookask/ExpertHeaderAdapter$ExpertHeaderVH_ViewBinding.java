/*
 * Connects the six views of one expert-avatar holder to its fields, and clears them again. The
 * constructor finds each view by id in the item view and stores it on the holder. unbind nulls the
 * same fields and refuses a second call.
 */
package com.lansator.sportsapp.adapter.bookask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.bstapplib.R;

public class ExpertHeaderAdapter$ExpertHeaderVH_ViewBinding implements Unbinder {
  private ExpertHeaderAdapter.ExpertHeaderVH target;

  @UiThread
  public ExpertHeaderAdapter$ExpertHeaderVH_ViewBinding(ExpertHeaderAdapter.ExpertHeaderVH target,
      View source) {
    this.target = target;

    // The logo view must be a CircularImageView from the shape-image library. A plain ImageView
    // with this id fails the typed lookup, and the error names 'logoIv'.
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", CircularImageView.class);
    target.closeIv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'closeIv'", ImageView.class);
    target.bigvIv = Utils.findRequiredViewAsType(source, R.id.bigv_iv, "field 'bigvIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertHeaderAdapter.ExpertHeaderVH target = this.target;
    // Clearing this.target before the fields means that any later unbind throws instead of acting
    // on the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoIv = null;
    target.closeIv = null;
    target.bigvIv = null;
    target.nameTv = null;
    target.rootLl = null;
    target.headerLayout = null;
  }
}
