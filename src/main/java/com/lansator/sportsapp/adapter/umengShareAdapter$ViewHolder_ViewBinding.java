/*
 * Wires the two view fields of umengShareAdapter.ViewHolder by id from the row view, and clears
 * them again on unbind.
 */
package com.lansator.sportsapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class umengShareAdapter$ViewHolder_ViewBinding implements Unbinder {
  private umengShareAdapter.ViewHolder target;

  @UiThread
  public umengShareAdapter$ViewHolder_ViewBinding(umengShareAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view by id and casts it to the given class. The string
    // names the field in the error raised if the view is missing.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    umengShareAdapter.ViewHolder target = this.target;
    // unbind can succeed only once: the first call nulls target, so any later call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvName = null;
  }
}
