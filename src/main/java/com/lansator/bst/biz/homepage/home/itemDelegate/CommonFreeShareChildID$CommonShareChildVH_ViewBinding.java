/*
 * Copies seven views of a share-entry layout into a CommonShareChildVH: logo, title, summary, red
 * dot, tag text, tag image and background image. Each typed lookup fails at bind time if its id is
 * missing or the view has another type, while the red dot is taken as a plain View. unbind nulls
 * all seven fields and the target, and it throws if called again.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class CommonFreeShareChildID$CommonShareChildVH_ViewBinding implements Unbinder {
  private CommonFreeShareChildID.CommonShareChildVH target;

  @UiThread
  public CommonFreeShareChildID$CommonShareChildVH_ViewBinding(
      CommonFreeShareChildID.CommonShareChildVH target, View source) {
    this.target = target;

    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.summaryTv = Utils.findRequiredViewAsType(source, R.id.summary_tv, "field 'summaryTv'", TextView.class);
    target.redDotView = Utils.findRequiredView(source, R.id.red_dot_view, "field 'redDotView'");
    target.tagTv = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'tagTv'", TextView.class);
    target.tagImgIv = Utils.findRequiredViewAsType(source, R.id.tag_img_iv, "field 'tagImgIv'", ImageView.class);
    // The layout id bg_image_iv differs from the field name bgImgIv, and the quoted name only
    // labels the error message.
    target.bgImgIv = Utils.findRequiredViewAsType(source, R.id.bg_image_iv, "field 'bgImgIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonFreeShareChildID.CommonShareChildVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoIv = null;
    target.titleTv = null;
    target.summaryTv = null;
    target.redDotView = null;
    target.tagTv = null;
    target.tagImgIv = null;
    target.bgImgIv = null;
  }
}
