/*
 * Binds DKChatRoomFragment's annotated views and click handler to a root view, and clears them
 * again in unbind. Both clickable views send their clicks to the fragment's onClick.
 */
package com.lansator.sportsapp.biz.dklivechatpage.chatroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.pull.MyPtrFrameLayout;

public class DKChatRoomFragment_ViewBinding implements Unbinder {
  private DKChatRoomFragment target;

  private View toBottomView;

  private View loginBtnView;

  /**
   * Every view is looked up as required, so a missing id or a wrong view type fails here instead
   * of leaving a null field.
   */
  @UiThread
  public DKChatRoomFragment_ViewBinding(final DKChatRoomFragment target, View source) {
    this.target = target;

    View view;
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_bottom_layout, "field 'mBottomLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_ptr_layout, "field 'mPtrLayout'", MyPtrFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.dk_chat_room_to_bottom_tv, "field 'mToBottomTv' and method 'onClick'");
    target.mToBottomTv = Utils.castView(view, R.id.dk_chat_room_to_bottom_tv, "field 'mToBottomTv'", TextView.class);
    toBottomView = view;
    // The debouncing listener drops a quick second tap before passing the click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLoginTipTv = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_login_tip_tv, "field 'mLoginTipTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dk_chat_room_login_btn, "field 'mLoginBtn' and method 'onClick'");
    target.mLoginBtn = Utils.castView(view, R.id.dk_chat_room_login_btn, "field 'mLoginBtn'", Button.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLoginTipLayout = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_login_tip_layout, "field 'mLoginTipLayout'", LinearLayout.class);
  }

  /**
   * Clears the fragment's view fields and removes both click listeners so the views stop calling
   * into the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    DKChatRoomFragment target = this.target;
    // A second call finds target already null and throws, so unbind can be called only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomLayout = null;
    target.mRecyclerView = null;
    target.mPtrLayout = null;
    target.mToBottomTv = null;
    target.mLoginTipTv = null;
    target.mLoginBtn = null;
    target.mLoginTipLayout = null;

    toBottomView.setOnClickListener(null);
    toBottomView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
  }
}
