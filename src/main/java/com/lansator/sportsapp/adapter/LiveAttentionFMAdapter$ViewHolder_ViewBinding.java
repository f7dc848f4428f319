/*
 * Connects a LiveAttentionFMAdapter.ViewHolder to its row for ButterKnife. The constructor fills
 * the holder's four view fields from the row, and unbind clears them again.
 */
package com.lansator.sportsapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class LiveAttentionFMAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LiveAttentionFMAdapter.ViewHolder target;

  @UiThread
  public LiveAttentionFMAdapter$ViewHolder_ViewBinding(LiveAttentionFMAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the source view or the view has another type,
    // so the row must contain all four ids.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.liRoot = Utils.findRequiredViewAsType(source, R.id.li_root, "field 'liRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveAttentionFMAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.liRoot = null;
  }
}
