/*
 * Fills the fragment's five view fields from the source view and wires the love and guess buttons
 * to onViewClick through debouncing listeners. unbind reverses all of this, and it can run only
 * once.
 */
package com.lansator.bst.biz.homescore.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PeriscopeLayout;

public class MatchScoreChatFragment_ViewBinding implements Unbinder {
  private MatchScoreChatFragment target;

  /**
   * Holds the love button so that unbind can clear its listener.
   */
  private View view2131430056;

  private View view2131429051;

  @UiThread
  public MatchScoreChatFragment_ViewBinding(final MatchScoreChatFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another type, and names
    // the field in the message.
    target.mChatInputLayout = Utils.findRequiredViewAsType(source, R.id.chat_input_layout, "field 'mChatInputLayout'", FrameLayout.class);
    target.mMarqueeTv = Utils.findRequiredViewAsType(source, R.id.marquee_tv, "field 'mMarqueeTv'", TextView.class);
    target.mToBottomTv = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_to_bottom_tv, "field 'mToBottomTv'", TextView.class);
    target.mPropRv = Utils.findRequiredViewAsType(source, R.id.show_prop_rv, "field 'mPropRv'", RecyclerView.class);
    target.mPeriscopeLayout = Utils.findRequiredViewAsType(source, R.id.periscope_layout, "field 'mPeriscopeLayout'", PeriscopeLayout.class);
    view = Utils.findRequiredView(source, R.id.love_iv, "method 'onViewClick'");
    view2131430056 = view;
    // DebouncingOnClickListener drops quick repeat clicks, so one tap runs onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guess_iv, "method 'onViewClick'");
    view2131429051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchScoreChatFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChatInputLayout = null;
    target.mMarqueeTv = null;
    target.mToBottomTv = null;
    target.mPropRv = null;
    target.mPeriscopeLayout = null;

    // Clearing the listeners stops the views from holding the fragment through the anonymous
    // listener classes.
    view2131430056.setOnClickListener(null);
    view2131430056 = null;
    view2131429051.setOnClickListener(null);
    view2131429051 = null;
  }
}
