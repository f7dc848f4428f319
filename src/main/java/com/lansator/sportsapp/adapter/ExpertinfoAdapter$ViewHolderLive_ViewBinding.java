/*
 * Attaches the views of one live-row layout to a ViewHolderLive's fields, and later detaches them.
 * The constructor looks up each view by id in the given root view, and unbind clears the fields so
 * the holder no longer refers to the views.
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

public class ExpertinfoAdapter$ViewHolderLive_ViewBinding implements Unbinder {
  private ExpertinfoAdapter.ViewHolderLive target;

  @UiThread
  public ExpertinfoAdapter$ViewHolderLive_ViewBinding(ExpertinfoAdapter.ViewHolderLive target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if source lacks the id or the view has another type,
    // so the layout must contain all five ids.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvExpertName = Utils.findRequiredViewAsType(source, R.id.tv_expert_name, "field 'tvExpertName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.reRoot = Utils.findRequiredViewAsType(source, R.id.re_root, "field 'reRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertinfoAdapter.ViewHolderLive target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvExpertName = null;
    target.tvType = null;
    target.tvNumber = null;
    target.reRoot = null;
  }
}
