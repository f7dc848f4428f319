/*
 * Attaches an AIHolder to the views of its inflated item layout. The constructor looks up each
 * required view by id and stores it in the holder's fields. It also routes a click on the title
 * area to the holder's onViewClicked. unbind reverses this once, clearing the fields and removing
 * the click listener so the views are no longer referenced.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.ai;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerTitleStrip;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;
import com.lansator.widget.recyclerView.HorizontalScrollIndicatorView;

public class HomeAITJItemDelegate$AIHolder_ViewBinding implements Unbinder {
  private HomeAITJItemDelegate.AIHolder target;

  /**
   * Kept so unbind can remove the click listener it set on the title area.
   */
  private View titleFlView;

  @UiThread
  public HomeAITJItemDelegate$AIHolder_ViewBinding(final HomeAITJItemDelegate.AIHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the layout lacks that id, so the
    // layout must contain all six views plus the title area.
    target.titleIv = Utils.findRequiredViewAsType(source, R.id.title_iv, "field 'titleIv'", ImageView.class);
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LooperPageRecyclerView.class);
    target.pagerTitle = Utils.findRequiredViewAsType(source, R.id.pager_title, "field 'pagerTitle'", PagerTitleStrip.class);
    target.mPageLl = Utils.findRequiredViewAsType(source, R.id.pager_ll, "field 'mPageLl'", LinearLayout.class);
    target.mIndicatorView = Utils.findRequiredViewAsType(source, R.id.indicator_view, "field 'mIndicatorView'", HorizontalScrollIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.title_fl, "method 'onViewClicked'");
    titleFlView = view;
    // The debouncing wrapper drops a repeat click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAITJItemDelegate.AIHolder target = this.target;
    // A second unbind call lands here and throws, because the first call already cleared the
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleIv = null;
    target.mDescTv = null;
    target.recyclerView = null;
    target.pagerTitle = null;
    target.mPageLl = null;
    target.mIndicatorView = null;

    titleFlView.setOnClickListener(null);
    titleFlView = null;
  }
}
