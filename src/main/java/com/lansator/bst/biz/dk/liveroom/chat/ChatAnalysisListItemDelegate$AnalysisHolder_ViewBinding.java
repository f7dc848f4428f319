/*
 * Binds the four views of an AnalysisHolder (head image, expert name, title and price) from the
 * item view to the holder's fields, and clears them on unbind. Each lookup throws if its id is
 * missing from the layout or the view has another type. unbind clears target first, so a second
 * unbind throws IllegalStateException.
 */
package com.lansator.bst.biz.dk.liveroom.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ChatAnalysisListItemDelegate$AnalysisHolder_ViewBinding implements Unbinder {
  private ChatAnalysisListItemDelegate.AnalysisHolder target;

  @UiThread
  public ChatAnalysisListItemDelegate$AnalysisHolder_ViewBinding(ChatAnalysisListItemDelegate.AnalysisHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the exception message when this lookup fails.
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'mHeadIv'", ImageView.class);
    target.mExpertNameTv = Utils.findRequiredViewAsType(source, R.id.expert_name_tv, "field 'mExpertNameTv'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatAnalysisListItemDelegate.AnalysisHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadIv = null;
    target.mExpertNameTv = null;
    target.mTitleTv = null;
    target.mPriceTv = null;
  }
}
