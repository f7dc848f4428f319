/*
 * Wires the five view fields of the news section header holder to views in its row, and clears
 * them on unbind. The constructor resolves each id under the source view as the field's type,
 * failing if one is missing; unbind nulls the fields and throws if called a second time.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class NewsTitleItemDelegate$HomePageTitleVH_ViewBinding implements Unbinder {
  /**
   * The bound holder; null after unbind.
   */
  private NewsTitleItemDelegate.HomePageTitleVH target;

  @UiThread
  public NewsTitleItemDelegate$HomePageTitleVH_ViewBinding(
      NewsTitleItemDelegate.HomePageTitleVH target, View source) {
    this.target = target;

    target.titleIv = Utils.findRequiredViewAsType(source, R.id.title_iv, "field 'titleIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsTitleItemDelegate.HomePageTitleVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind sees null and throws.
    this.target = null;

    target.titleIv = null;
    target.nameTv = null;
    target.titleTv = null;
    target.countTv = null;
    target.titleRl = null;
  }
}
