/*
 * Links a media TjsHolder to its layout: the title, description and inner list views are found by
 * id and stored on the holder, and taps on the more link go through a debouncing listener to the
 * holder's onViewClicked. unbind clears those fields, removes the more listener and releases the
 * holder.
 */
package com.lansator.bst.biz.homepage.vipWorld.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class VipWorldMediaItemDelegate$TjsHolder_ViewBinding implements Unbinder {
  private VipWorldMediaItemDelegate.TjsHolder target;

  /**
   * Only the more link's view is kept, because it has a listener that unbind must remove.
   */
  private View moreView;

  @UiThread
  public VipWorldMediaItemDelegate$TjsHolder_ViewBinding(final VipWorldMediaItemDelegate.TjsHolder target,
      View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'mListRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.more_tv, "method 'onViewClicked'");
    moreView = view;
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
    VipWorldMediaItemDelegate.TjsHolder target = this.target;
    // A repeated unbind throws here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mDescTv = null;
    target.mListRv = null;

    moreView.setOnClickListener(null);
    moreView = null;
  }
}
