/*
 * Fills ScoreChatFragment's four view fields from the inflated layout and wires the jump button's
 * click to onViewClicked; unbind clears those fields and that listener.
 */
package com.lansator.bst.biz.homescore.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ScoreChatFragment_ViewBinding implements Unbinder {
  private ScoreChatFragment target;

  /**
   * Kept so unbind can remove the click listener after the target fields are cleared.
   */
  private View toBottomView;

  @UiThread
  public ScoreChatFragment_ViewBinding(final ScoreChatFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, so the layout must
    // contain all four views.
    target.mMarqueeTv = Utils.findRequiredViewAsType(source, R.id.marquee_tv, "field 'mMarqueeTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.chat_rv, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dk_chat_room_to_bottom_tv, "field 'mToBottomTv' and method 'onViewClicked'");
    target.mToBottomTv = Utils.castView(view, R.id.dk_chat_room_to_bottom_tv, "field 'mToBottomTv'", TextView.class);
    toBottomView = view;
    // DebouncingOnClickListener ignores a second click that arrives right after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mPropRv = Utils.findRequiredViewAsType(source, R.id.show_prop_rv, "field 'mPropRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreChatFragment target = this.target;
    // A second unbind call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMarqueeTv = null;
    target.mRecyclerView = null;
    target.mToBottomTv = null;
    target.mPropRv = null;

    toBottomView.setOnClickListener(null);
    toBottomView = null;
  }
}
