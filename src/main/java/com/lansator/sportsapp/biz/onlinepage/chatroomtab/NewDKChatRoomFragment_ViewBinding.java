/*
 * ButterKnife binder that looks up the chat room fragment's list, root frame and refresh layout by
 * id and stores them in its fields. It fails at bind time if any of the three ids is missing;
 * unbind nulls the same fields.
 */
package com.lansator.sportsapp.biz.onlinepage.chatroomtab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;

public class NewDKChatRoomFragment_ViewBinding implements Unbinder {
  private NewDKChatRoomFragment target;

  @UiThread
  public NewDKChatRoomFragment_ViewBinding(NewDKChatRoomFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rootFl = Utils.findRequiredViewAsType(source, R.id.root_fl, "field 'rootFl'", FrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewDKChatRoomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rootFl = null;
    target.refreshLayout = null;
  }
}
