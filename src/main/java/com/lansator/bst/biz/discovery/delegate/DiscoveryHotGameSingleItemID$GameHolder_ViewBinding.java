/*
 * Connects a DiscoveryHotGameSingleItemID.GameHolder to its row with ButterKnife. It fills the
 * image, name, description, person text, message flipper and message container fields by id. No
 * click listener is set here, because the holder registers its own. unbind clears the fields and
 * may run only once.
 */
package com.lansator.bst.biz.discovery.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class DiscoveryHotGameSingleItemID$GameHolder_ViewBinding implements Unbinder {
  private DiscoveryHotGameSingleItemID.GameHolder target;

  @UiThread
  public DiscoveryHotGameSingleItemID$GameHolder_ViewBinding(
      DiscoveryHotGameSingleItemID.GameHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, so the single-game
    // layout must define all six ids.
    target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
    target.mPersonTv = Utils.findRequiredViewAsType(source, R.id.person_tv, "field 'mPersonTv'", TextView.class);
    target.mMsgVf = Utils.findRequiredViewAsType(source, R.id.msg_vf, "field 'mMsgVf'", ViewFlipper.class);
    target.mMsgLl = Utils.findRequiredViewAsType(source, R.id.msg_ll, "field 'mMsgLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoveryHotGameSingleItemID.GameHolder target = this.target;
    // target is cleared first, so a repeat call fails here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgIv = null;
    target.mNameTv = null;
    target.mDescTv = null;
    target.mPersonTv = null;
    target.mMsgVf = null;
    target.mMsgLl = null;
  }
}
