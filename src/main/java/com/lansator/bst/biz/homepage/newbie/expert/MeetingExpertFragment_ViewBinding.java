/*
 * Looks up MeetingExpertFragment's list, refresh layout and background image in a root view and
 * assigns them to the fragment's fields; unbind clears those fields again.
 */
package com.lansator.bst.biz.homepage.newbie.expert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;

public class MeetingExpertFragment_ViewBinding implements Unbinder {
  private MeetingExpertFragment target;

  @UiThread
  public MeetingExpertFragment_ViewBinding(MeetingExpertFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when the id is missing or the view
    // has another type.
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'mListRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mBgIv = Utils.findRequiredViewAsType(source, R.id.bg_iv, "field 'mBgIv'", ImageView.class);
  }

  /**
   * Can run only once: target is nulled before the fields are cleared, so a second call throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    MeetingExpertFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListRv = null;
    target.mRefreshLayout = null;
    target.mBgIv = null;
  }
}
