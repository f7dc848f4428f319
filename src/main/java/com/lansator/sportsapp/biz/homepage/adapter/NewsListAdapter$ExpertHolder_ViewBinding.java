/*
 * Finds the img_iv, type_tv and title_tv views inside an expert news row and stores them in the
 * matching ExpertHolder fields. unbind clears all three fields and drops the holder reference.
 */
package com.lansator.sportsapp.biz.homepage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class NewsListAdapter$ExpertHolder_ViewBinding implements Unbinder {
  private NewsListAdapter.ExpertHolder target;

  @UiThread
  public NewsListAdapter$ExpertHolder_ViewBinding(NewsListAdapter.ExpertHolder target,
      View source) {
    this.target = target;

    target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", ImageView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListAdapter.ExpertHolder target = this.target;
    // Unbinding is a one-time call; any later call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIv = null;
    target.typeTv = null;
    target.titleTv = null;
  }
}
