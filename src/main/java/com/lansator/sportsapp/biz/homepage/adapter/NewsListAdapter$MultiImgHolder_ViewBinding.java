/*
 * Looks up the title, the three image views and the image row layout of a multi-image news row and
 * assigns them to a MultiImgHolder. unbind sets the same five fields back to null.
 */
package com.lansator.sportsapp.biz.homepage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class NewsListAdapter$MultiImgHolder_ViewBinding implements Unbinder {
  private NewsListAdapter.MultiImgHolder target;

  @UiThread
  public NewsListAdapter$MultiImgHolder_ViewBinding(NewsListAdapter.MultiImgHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has a different type, and the message names the
    // field.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.img1Iv = Utils.findRequiredViewAsType(source, R.id.img1_iv, "field 'img1Iv'", ImageView.class);
    target.img2Iv = Utils.findRequiredViewAsType(source, R.id.img2_iv, "field 'img2Iv'", ImageView.class);
    target.img3Iv = Utils.findRequiredViewAsType(source, R.id.img3_iv, "field 'img3Iv'", ImageView.class);
    target.imgLayout = Utils.findRequiredViewAsType(source, R.id.img_layout, "field 'imgLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListAdapter.MultiImgHolder target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.img1Iv = null;
    target.img2Iv = null;
    target.img3Iv = null;
    target.imgLayout = null;
  }
}
