/*
 * Connects a DiscoveryHotSaleID.SaleHolder to the shared module layout with ButterKnife. The icon,
 * name and inner list fields are looked up by id. A tap on the title row calls the holder's
 * onViewClicked, which takes no argument. unbind undoes both steps and may run only once.
 */
package com.lansator.bst.biz.discovery.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class DiscoveryHotSaleID$SaleHolder_ViewBinding implements Unbinder {
  private DiscoveryHotSaleID.SaleHolder target;

  private View titleView;

  @UiThread
  public DiscoveryHotSaleID$SaleHolder_ViewBinding(final DiscoveryHotSaleID.SaleHolder target,
      View source) {
    this.target = target;

    View view;
    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIconIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'mListRv'", RecyclerView.class);
    // This view is required: a layout without title_ll fails here at construction, and the error
    // names the method.
    view = Utils.findRequiredView(source, R.id.title_ll, "method 'onViewClicked'");
    titleView = view;
    // The debounced wrapper filters rapid repeated taps on the title row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoveryHotSaleID.SaleHolder target = this.target;
    // target is cleared first, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconIv = null;
    target.mNameTv = null;
    target.mListRv = null;

    // Detaching the listener releases the inner class's reference to the holder.
    titleView.setOnClickListener(null);
    titleView = null;
  }
}
