/*
 * Binds an ExpertRankAttentionID.ExpertHolder. The parent binding fills the shared fields, and
 * then clicks on the item_ll and attention_fl views are routed to the holder's onClick through
 * debouncing listeners. unbind removes those two listeners before letting the parent clear its own
 * fields.
 */
package com.lansator.bst.biz.product.rank.attention;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bst.biz.product.rank.common.ExpertRankItemHolder_ViewBinding;
import com.lansator.bstapplib.R;

public class ExpertRankAttentionID$ExpertHolder_ViewBinding extends ExpertRankItemHolder_ViewBinding {
  private ExpertRankAttentionID.ExpertHolder target2;

  private View itemLlView;

  private View attentionFlView;

  @UiThread
  public ExpertRankAttentionID$ExpertHolder_ViewBinding(ExpertRankAttentionID.ExpertHolder target,
      View source) {
    super(target, source);
    // Kept apart from the parent's own target so this class can detect a repeated unbind by
    // itself.
    this.target2 = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_ll, "method 'onClick'");
    itemLlView = view;
    // DebouncingOnClickListener filters out repeated clicks that arrive in quick succession, so
    // one tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.attention_fl, "method 'onClick'");
    attentionFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // A repeated call fails here before any listener is touched.
    if (target2 == null) throw new IllegalStateException("Bindings already cleared.");
    target2 = null;

    itemLlView.setOnClickListener(null);
    itemLlView = null;
    attentionFlView.setOnClickListener(null);
    attentionFlView = null;

    // The parent runs last, clearing its fields after this class has detached its own views.
    super.unbind();
  }
}
