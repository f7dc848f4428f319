/*
 * Fills the cover image and title fields of an other-room card holder from the card's view by id,
 * and nulls them again on unbind. The constructor runs when that holder calls ButterKnife.bind.
 * unbind may run once; a second call throws because the target was already cleared.
 */
package com.lansator.sportsapp.biz.dklivechatpage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class OtherChatRoomAdapter$ContentHolder_ViewBinding implements Unbinder {
  private OtherChatRoomAdapter.ContentHolder target;

  @UiThread
  public OtherChatRoomAdapter$ContentHolder_ViewBinding(OtherChatRoomAdapter.ContentHolder target,
      View source) {
    this.target = target;

    // Throws if either id is absent from the card layout or names a view of another class.
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.dk_live_other_cover_iv, "field 'coverIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.dk_live_other_title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after the target reference itself is reset.
    OtherChatRoomAdapter.ContentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverIv = null;
    target.titleTv = null;
  }
}
