/*
 * Connects a DiscoveryVideoID.VideoHolder to the shared module layout with ButterKnife. The icon,
 * name and inner list fields are looked up by id. A tap on the title row calls onViewClicked with
 * the tapped view. unbind undoes both steps and may run only once.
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

public class DiscoveryVideoID$VideoHolder_ViewBinding implements Unbinder {
  private DiscoveryVideoID.VideoHolder target;

  private View titleView;

  @UiThread
  public DiscoveryVideoID$VideoHolder_ViewBinding(final DiscoveryVideoID.VideoHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is of another type.
    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIconIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'mListRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_ll, "method 'onViewClicked'");
    titleView = view;
    // The debounced wrapper filters rapid repeated taps on the title row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoveryVideoID.VideoHolder target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconIv = null;
    target.mNameTv = null;
    target.mListRv = null;

    titleView.setOnClickListener(null);
    titleView = null;
  }
}
