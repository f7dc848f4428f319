/*
 * Connects a DiscoveryHotGameID.GameHolder to its item view with ButterKnife. The constructor
 * looks up the icon, name and list views by id and stores them in the holder. It also sets a
 * listener on the title row so that a tap there calls the holder's onViewClicked. unbind undoes
 * all of this and may run only once.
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

public class DiscoveryHotGameID$GameHolder_ViewBinding implements Unbinder {
  private DiscoveryHotGameID.GameHolder target;

  private View titleView;

  @UiThread
  public DiscoveryHotGameID$GameHolder_ViewBinding(final DiscoveryHotGameID.GameHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or if the view is of another type, so the
    // layout must define all four ids.
    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIconIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'mListRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_ll, "method 'onViewClicked'");
    // Kept in a field so that unbind can detach the listener later.
    titleView = view;
    // The debounced wrapper filters rapid repeated taps before they reach the holder.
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
    DiscoveryHotGameID.GameHolder target = this.target;
    // A second call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconIv = null;
    target.mNameTv = null;
    target.mListRv = null;

    titleView.setOnClickListener(null);
    titleView = null;
  }
}
