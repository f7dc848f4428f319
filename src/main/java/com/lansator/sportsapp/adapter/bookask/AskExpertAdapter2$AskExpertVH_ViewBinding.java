/*
 * Binds the six views of an AskExpertAdapter2.AskExpertVH from its row view by id and nulls them
 * again on unbind. This holder has an attention view and none of the selection or header views of
 * the first adapter's holder.
 */
package com.lansator.sportsapp.adapter.bookask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.bstapplib.R;

public class AskExpertAdapter2$AskExpertVH_ViewBinding implements Unbinder {
  private AskExpertAdapter2.AskExpertVH target;

  @UiThread
  public AskExpertAdapter2$AskExpertVH_ViewBinding(AskExpertAdapter2.AskExpertVH target, View source) {
    this.target = target;

    // A missing id, or a view of another class, throws IllegalStateException naming the quoted
    // field. Creating the holder then fails immediately.
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", CircularImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    target.messageCountTv = Utils.findRequiredViewAsType(source, R.id.message_count_tv, "field 'messageCountTv'", TextView.class);
    target.lookCountTv = Utils.findRequiredViewAsType(source, R.id.look_count_tv, "field 'lookCountTv'", TextView.class);
    target.attentionTv = Utils.findRequiredViewAsType(source, R.id.attention_tv, "field 'attentionTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AskExpertAdapter2.AskExpertVH target = this.target;
    // target acts as the bound flag: once it is nulled, a repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoIv = null;
    target.nameTv = null;
    target.descTv = null;
    target.messageCountTv = null;
    target.lookCountTv = null;
    target.attentionTv = null;
  }
}
