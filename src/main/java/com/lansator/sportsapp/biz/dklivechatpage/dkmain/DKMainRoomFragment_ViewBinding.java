/*
 * Binds DKMainRoomFragment's views from the inflated layout into its fields and routes clicks on
 * the jump button and the login button to the fragment's onClick. It keeps the two clicked views
 * so that unbind can detach their listeners and clear every bound field.
 */
package com.lansator.sportsapp.biz.dklivechatpage.dkmain;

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

public class DKMainRoomFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private DKMainRoomFragment target;

  /**
   * The clicked views are kept only so that unbind can remove their listeners.
   */
  private View toBottomTvView;

  private View loginBtnView;

  @UiThread
  public DKMainRoomFragment_ViewBinding(final DKMainRoomFragment target, View source) {
    this.target = target;

    // ButterKnife's required lookups throw when the id is missing from the layout or the view has
    // the wrong type.
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_bottom_layout, "field 'mBottomLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_ptr_layout, "field 'mPtrLayout'", MyPtrFrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.dk_chat_room_to_bottom_tv, "field 'mToBottomTv' and method 'onClick'");
    target.mToBottomTv = Utils.castView(view, R.id.dk_chat_room_to_bottom_tv, "field 'mToBottomTv'", TextView.class);
    toBottomTvView = view;
    // The debouncing listener ignores further clicks that arrive before the current click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dk_chat_room_login_btn, "field 'mLoginBtn' and method 'onClick'");
    target.mLoginBtn = Utils.castView(view, R.id.dk_chat_room_login_btn, "field 'mLoginBtn'", Button.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mLoginTipLayout = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_login_tip_layout, "field 'mLoginTipLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DKMainRoomFragment target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomLayout = null;
    target.mRecyclerView = null;
    target.mPtrLayout = null;
    target.mToBottomTv = null;
    target.mLoginBtn = null;
    target.mLoginTipLayout = null;

    // Detaching the listeners drops their references to the fragment.
    toBottomTvView.setOnClickListener(null);
    toBottomTvView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
  }
}
