/*
 * Binds the image, animated badge, badge count text and badge layout of a quick entry row into a
 * QuickHolder's fields by id, and clears those fields on unbind. Each lookup is required and
 * typed, so a missing id or a view of the wrong class fails during construction. unbind nulls its
 * own holder reference first, so calling it twice throws.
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

import pl.droidsonroids.gif.GifImageView;

public class RecommendQuickAdapter2$QuickHolder_ViewBinding implements Unbinder {
  private RecommendQuickAdapter2.QuickHolder holder;

  @UiThread
  public RecommendQuickAdapter2$QuickHolder_ViewBinding(RecommendQuickAdapter2.QuickHolder holder,
      View source) {
    this.holder = holder;
    holder.imgIv = Utils.findRequiredViewAsType(source, R.id.home_recommend_quick_img_iv, "field 'imgIv'", ImageView.class);
    // The badge view must be a GifImageView, from the pl.droidsonroids gif library, not a plain
    // ImageView.
    holder.newIv = Utils.findRequiredViewAsType(source, R.id.home_recommend_quick_new_iv, "field 'newIv'", GifImageView.class);
    holder.newTv = Utils.findRequiredViewAsType(source, R.id.home_recommend_quick_new_tv, "field 'newTv'", TextView.class);
    holder.newLayout = Utils.findRequiredViewAsType(source, R.id.home_recommend_quick_new_layout, "field 'newLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendQuickAdapter2.QuickHolder holder = this.holder;
    // A second unbind throws here, because the reference was cleared by the first.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.imgIv = null;
    holder.newIv = null;
    holder.newTv = null;
    holder.newLayout = null;
  }
}
