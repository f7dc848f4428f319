/*
 * Binds the three views of an expert-attention row, a circular image and two text views, to
 * ExpertAttentionAdapter.ViewHolder's fields by id. Binding fails if any of them is missing from
 * the row layout. unbind nulls all three fields and drops the target, so calling it a second time
 * throws IllegalStateException.
 */
package com.lansator.sportsapp.biz.fragment.bstpage.attention;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class ExpertAttentionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExpertAttentionAdapter.ViewHolder target;

  @UiThread
  public ExpertAttentionAdapter$ViewHolder_ViewBinding(ExpertAttentionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgIv = Utils.findRequiredViewAsType(source, R.id.expert_attention_img_iv, "field 'imgIv'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.expert_attention_name_tv, "field 'nameTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.expert_attention_count_tv, "field 'countTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertAttentionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIv = null;
    target.nameTv = null;
    target.countTv = null;
  }
}
