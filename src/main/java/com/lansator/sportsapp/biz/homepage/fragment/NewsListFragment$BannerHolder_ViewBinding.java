/*
 * Connects a banner holder to the views of its inflated header: the constructor finds the banner
 * list, title text and circle indicator by id and stores them in the holder's fields, and unbind
 * sets them back to null. Each instance serves one binding, because the first unbind drops the
 * target and a second call throws.
 */
package com.lansator.sportsapp.biz.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;

public class NewsListFragment$BannerHolder_ViewBinding implements Unbinder {
  private NewsListFragment.BannerHolder target;

  @UiThread
  public NewsListFragment$BannerHolder_ViewBinding(NewsListFragment.BannerHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, and the
    // quoted field name appears in its message.
    target.bannerRv = Utils.findRequiredViewAsType(source, R.id.banner_rv, "field 'bannerRv'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicator_view, "field 'indicatorView'", RecyclerViewCircleIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListFragment.BannerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerRv = null;
    target.titleTv = null;
    target.indicatorView = null;
  }
}
