/*
 * Wires the five view fields of the three-picture news holder to views in its inflated row, and
 * clears them again on unbind. The constructor looks up each id under the source view and casts it
 * to the field's declared type, so a layout without one of these ids fails at holder creation.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class NewsThreePicItemDelegate$NewsThreePicVH_ViewBinding implements Unbinder {
  /**
   * The holder being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private NewsThreePicItemDelegate.NewsThreePicVH target;

  @UiThread
  public NewsThreePicItemDelegate$NewsThreePicVH_ViewBinding(
      NewsThreePicItemDelegate.NewsThreePicVH target, View source) {
    this.target = target;

    // The description string names the field in the exception thrown when the id is absent or the
    // view has another type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.typeNameTv = Utils.findRequiredViewAsType(source, R.id.type_name_tv, "field 'typeNameTv'", TextView.class);
    target.tagTv = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'tagTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsThreePicItemDelegate.NewsThreePicVH target = this.target;
    // Once target is null the bindings are gone, so a repeated unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.recyclerView = null;
    target.typeNameTv = null;
    target.tagTv = null;
    target.timeTv = null;
  }
}
