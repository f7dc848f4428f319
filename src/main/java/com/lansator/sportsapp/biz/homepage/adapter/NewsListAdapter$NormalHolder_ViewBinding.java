/*
 * Binds the image, title and source views of a normal news row to the fields of a NormalHolder. On
 * unbind it clears those fields, so the holder no longer refers to the views.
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

public class NewsListAdapter$NormalHolder_ViewBinding implements Unbinder {
  private NewsListAdapter.NormalHolder target;

  @UiThread
  public NewsListAdapter$NormalHolder_ViewBinding(NewsListAdapter.NormalHolder target,
      View source) {
    this.target = target;

    target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.sourceTv = Utils.findRequiredViewAsType(source, R.id.source_tv, "field 'sourceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListAdapter.NormalHolder target = this.target;
    // The null check makes unbind a one-time call; later calls throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIv = null;
    target.titleTv = null;
    target.sourceTv = null;
  }
}
