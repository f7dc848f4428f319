/*
 * Fills the big-image holder's extra view fields from the inflated item view and clears them again
 * on unbind. The parent binding runs first through super, so the shared title, image, count, tag
 * and play fields are filled before the fields declared on ImgHolder. unbind clears this class's
 * fields first and then hands over to the parent.
 */
package com.lansator.bst.biz.homepage.hot.item;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class HotNewsBigImgItemDelegate$ImgHolder_ViewBinding extends HotNewsNewsHolder_ViewBinding {
  private HotNewsBigImgItemDelegate.ImgHolder holder2;

  @UiThread
  public HotNewsBigImgItemDelegate$ImgHolder_ViewBinding(HotNewsBigImgItemDelegate.ImgHolder holder2, View source) {
    super(holder2, source);
    this.holder2 = holder2;

    // findRequiredViewAsType throws if the id is absent or the view has another class, and the
    // quoted field name appears in that error message.
    holder2.mExpertCommentTv = Utils.findRequiredViewAsType(source, R.id.expert_comment_tv, "field 'mExpertCommentTv'", TextView.class);
    holder2.mExpertCommentLl = Utils.findRequiredViewAsType(source, R.id.expert_comment_ll, "field 'mExpertCommentLl'", LinearLayout.class);
    holder2.mHotCommentTv = Utils.findRequiredViewAsType(source, R.id.hot_comment_tv, "field 'mHotCommentTv'", TextView.class);
    holder2.mLastCommentTv = Utils.findRequiredViewAsType(source, R.id.last_comment_tv, "field 'mLastCommentTv'", TextView.class);
    holder2.mSubtitleTv = Utils.findRequiredViewAsType(source, R.id.subtitle_tv, "field 'mSubtitleTv'", TextView.class);
    // ImgHolder declares its own mTagTv and mPlayIv, which hide the parent's fields of the same
    // name. These lines fill the subclass copies with the same tag_tv and play_iv views the parent
    // binding already assigned.
    holder2.mTagTv = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'mTagTv'", TextView.class);
    holder2.mPlayIv = Utils.findRequiredViewAsType(source, R.id.play_iv, "field 'mPlayIv'", ImageView.class);
    holder2.mImgFl = Utils.findRequiredViewAsType(source, R.id.img_fl, "field 'mImgFl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    HotNewsBigImgItemDelegate.ImgHolder holder2 = this.holder2;
    // A null holder2 marks the bindings as already released, so a second unbind fails fast instead
    // of passing silently.
    if (holder2 == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder2 = null;

    holder2.mExpertCommentTv = null;
    holder2.mExpertCommentLl = null;
    holder2.mHotCommentTv = null;
    holder2.mLastCommentTv = null;
    holder2.mSubtitleTv = null;
    holder2.mTagTv = null;
    holder2.mPlayIv = null;
    holder2.mImgFl = null;

    super.unbind();
  }
}
