/*
 * Extends the item holder binding for ExpertRankAllItemDelegate.ExpertHolder. After the base class
 * fills the view fields, it attaches click listeners to the row and to the follow area, both
 * routing to target.onClick. On unbind it removes those listeners before the base fields are
 * cleared.
 */
package com.lansator.bst.biz.product.rank.list;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bst.biz.product.rank.common.ExpertRankItemHolder_ViewBinding;
import com.lansator.bstapplib.R;

public class ExpertRankAllItemDelegate$ExpertHolder_ViewBinding extends ExpertRankItemHolder_ViewBinding {
  private ExpertRankAllItemDelegate.ExpertHolder target;

  private View itemLayoutView;

  private View attentionView;

  @UiThread
  public ExpertRankAllItemDelegate$ExpertHolder_ViewBinding(final ExpertRankAllItemDelegate.ExpertHolder target,
      View source) {
    // super runs first so that the inherited view fields are set before any listener can fire.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_ll, "method 'onClick'");
    itemLayoutView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap does
    // not open the detail screen twice or send the follow request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.attention_fl, "method 'onClick'");
    attentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This class's own target is cleared before super.unbind, which checks the separate target
    // field kept by the base binding.
    target = null;

    itemLayoutView.setOnClickListener(null);
    itemLayoutView = null;
    attentionView.setOnClickListener(null);
    attentionView = null;

    super.unbind();
  }
}
