/*
 * Binds the spring view, the "no data" text and the content list of HomePageDataTabFragment from
 * its inflated layout, and sets them back to null on unbind.
 */
package com.lansator.sportsapp.biz.homepage.data2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.pull.SpringView;

public class HomePageDataTabFragment_ViewBinding implements Unbinder {
  private HomePageDataTabFragment target;

  /**
   * Each lookup throws an exception naming the field if the id is missing from the layout or the
   * view has another type.
   */
  @UiThread
  public HomePageDataTabFragment_ViewBinding(HomePageDataTabFragment target, View source) {
    this.target = target;

    target.springView = Utils.findRequiredViewAsType(source, R.id.spring, "field 'springView'", SpringView.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'mNoData'", TextView.class);
    target.data_index_content = Utils.findRequiredViewAsType(source, R.id.data_index_content, "field 'data_index_content'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageDataTabFragment target = this.target;
    // Unbinding works only once; target is cleared next, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.springView = null;
    target.mNoData = null;
    target.data_index_content = null;
  }
}
