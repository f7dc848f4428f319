/*
 * Binds the five view fields of NewsViewBinder.NewsVH to their views by id under the given root,
 * and sets them back to null on unbind. The constructor fails if any id is missing or has the
 * wrong type, and unbind may be called only once.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class NewsViewBinder$NewsVH_ViewBinding implements Unbinder {
  private NewsViewBinder.NewsVH target;

  @UiThread
  public NewsViewBinder$NewsVH_ViewBinding(NewsViewBinder.NewsVH target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not the given
    // class; the quoted field name goes into that error.
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.typeNameTv = Utils.findRequiredViewAsType(source, R.id.type_name_tv, "field 'typeNameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.tagName = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'tagName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsViewBinder.NewsVH target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoIv = null;
    target.titleTv = null;
    target.typeNameTv = null;
    target.timeTv = null;
    target.tagName = null;
  }
}
