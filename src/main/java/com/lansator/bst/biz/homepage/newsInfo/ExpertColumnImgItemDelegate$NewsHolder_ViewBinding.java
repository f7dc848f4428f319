/*
 * Connects an expert column image row to its holder. The constructor looks up six views by id and
 * stores them in the holder's fields, and unbind nulls all six; the binding keeps its target only
 * until that single unbind.
 */
package com.lansator.bst.biz.homepage.newsInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ExpertColumnImgItemDelegate$NewsHolder_ViewBinding implements Unbinder {
  private ExpertColumnImgItemDelegate.NewsHolder target;

  @UiThread
  public ExpertColumnImgItemDelegate$NewsHolder_ViewBinding(ExpertColumnImgItemDelegate.NewsHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if its id is absent from the row or the view has another type;
    // the quoted string names the field in that message.
    target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.expertImgIv = Utils.findRequiredViewAsType(source, R.id.expert_img_iv, "field 'expertImgIv'", ImageView.class);
    target.expertNameTv = Utils.findRequiredViewAsType(source, R.id.expert_name_tv, "field 'expertNameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.tagTv = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'tagTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertColumnImgItemDelegate.NewsHolder target = this.target;
    // The target reference is cleared on the first call, so a repeated unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views after unbind.
    target.imgIv = null;
    target.titleTv = null;
    target.expertImgIv = null;
    target.expertNameTv = null;
    target.timeTv = null;
    target.tagTv = null;
  }
}
