/*
 * Connects NormalItemDelegate.NormalHolder's @BindView fields to the views of an item_news_normal
 * row, and clears them again. ButterKnife.bind in the holder's constructor creates this binding,
 * the constructor fills the six fields, and unbind nulls them.
 */
package com.lansator.bst.biz.homepage.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class NormalItemDelegate$NormalHolder_ViewBinding implements Unbinder {
  private NormalItemDelegate.NormalHolder target;

  /**
   * Each lookup fails at once if the id is missing or the view has another type; the quoted field
   * name identifies the field in that error.
   */
  @UiThread
  public NormalItemDelegate$NormalHolder_ViewBinding(NormalItemDelegate.NormalHolder target,
      View source) {
    this.target = target;

    target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.sourceTv = Utils.findRequiredViewAsType(source, R.id.source_tv, "field 'sourceTv'", TextView.class);
    target.labelCommentTv = Utils.findRequiredViewAsType(source, R.id.label_comment_tv, "field 'labelCommentTv'", TextView.class);
    target.labelHopeTv = Utils.findRequiredViewAsType(source, R.id.label_hope_tv, "field 'labelHopeTv'", TextView.class);
    target.labelProspectTv = Utils.findRequiredViewAsType(source, R.id.label_prospect_tv, "field 'labelProspectTv'", TextView.class);
  }

  /**
   * target is cleared before the fields, so a second call throws IllegalStateException instead of
   * running again.
   */
  @Override
  @CallSuper
  public void unbind() {
    NormalItemDelegate.NormalHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIv = null;
    target.titleTv = null;
    target.sourceTv = null;
    target.labelCommentTv = null;
    target.labelHopeTv = null;
    target.labelProspectTv = null;
  }
}
