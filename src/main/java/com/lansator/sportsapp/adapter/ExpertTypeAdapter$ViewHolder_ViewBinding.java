/*
 * Binds the four view fields of ExpertTypeAdapter.ViewHolder, cell root, icon, red dot and name,
 * to views under the given source. The constructor looks up each required ID. unbind nulls the
 * fields once, and a repeated call throws IllegalStateException.
 */
package com.lansator.sportsapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ExpertTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind, which marks the binding as used.
   */
  private ExpertTypeAdapter.ViewHolder target;

  @UiThread
  public ExpertTypeAdapter$ViewHolder_ViewBinding(ExpertTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.topic_root = Utils.findRequiredViewAsType(source, R.id.topic_root, "field 'topic_root'", RelativeLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.red_bot = Utils.findRequiredViewAsType(source, R.id.red_bot, "field 'red_bot'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertTypeAdapter.ViewHolder target = this.target;
    // target is already null after one unbind, so this rejects a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topic_root = null;
    target.ivIcon = null;
    target.red_bot = null;
    target.tvName = null;
  }
}
