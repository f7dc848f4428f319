/*
 * Looks up the three views of one expert row by id and stores them in the holder's fields,
 * throwing if any view is absent or of the wrong type. unbind must follow the constructor at most
 * once, since it drops the target and nulls those fields.
 */
package com.lansator.bst.biz.home.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MatchListSelectExpertPopWin$ExpertHolder_ViewBinding implements Unbinder {
  private MatchListSelectExpertPopWin.ExpertHolder target;

  @UiThread
  public MatchListSelectExpertPopWin$ExpertHolder_ViewBinding(
      MatchListSelectExpertPopWin.ExpertHolder target, View source) {
    this.target = target;

    target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mSelectIv = Utils.findRequiredViewAsType(source, R.id.select_iv, "field 'mSelectIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchListSelectExpertPopWin.ExpertHolder target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgIv = null;
    target.mNameTv = null;
    target.mSelectIv = null;
  }
}
