/*
 * Binds the eighteen view fields of ExpertPageTabFMAdapter.ViewHolder to the views of one inflated
 * item layout, and later clears them again. The constructor looks up each ID under the source view
 * and stores the result in the holder field of the same name. unbind releases the holder and nulls
 * every field, so only one unbind call per binding is allowed. Bind happens when the holder is
 * built, and unbind must come after it, at most once.
 */
package com.lansator.sportsapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

import pl.droidsonroids.gif.GifImageView;

public class ExpertPageTabFMAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this object fills. It is non-null from construction until the first
   * unbind, and that change is how a repeated unbind is detected.
   */
  private ExpertPageTabFMAdapter.ViewHolder target;

  @UiThread
  public ExpertPageTabFMAdapter$ViewHolder_ViewBinding(ExpertPageTabFMAdapter.ViewHolder target,
      View source) {
    // Utils.findRequiredViewAsType throws if an ID is absent from the layout or the view is not of
    // the given class. A row layout that drops or retypes any of these views fails here, while the
    // holder is being built, not later during binding.
    this.target = target;

    target.imgReview = Utils.findRequiredViewAsType(source, R.id.img_review, "field 'imgReview'", ImageView.class);
    target.tvMp4Mp3 = Utils.findRequiredViewAsType(source, R.id.tv_mp4_mp3, "field 'tvMp4Mp3'", TextView.class);
    target.looknumber = Utils.findRequiredViewAsType(source, R.id.looknumber, "field 'looknumber'", TextView.class);
    target.imgMediaType = Utils.findRequiredViewAsType(source, R.id.img_media_type, "field 'imgMediaType'", ImageView.class);
    target.tvMediaType = Utils.findRequiredViewAsType(source, R.id.tv_media_type, "field 'tvMediaType'", TextView.class);
    target.tvWinNumber = Utils.findRequiredViewAsType(source, R.id.tv_win_number, "field 'tvWinNumber'", TextView.class);
    target.ivExpertIcon = Utils.findRequiredViewAsType(source, R.id.iv_expert_icon, "field 'ivExpertIcon'", CircleImageView.class);
    target.tvExpertName = Utils.findRequiredViewAsType(source, R.id.tv_expert_name, "field 'tvExpertName'", TextView.class);
    target.imgV = Utils.findRequiredViewAsType(source, R.id.img_v, "field 'imgV'", ImageView.class);
    target.tvExpertTime = Utils.findRequiredViewAsType(source, R.id.tv_expert_time, "field 'tvExpertTime'", TextView.class);
    target.reBgLayout = Utils.findRequiredViewAsType(source, R.id.re_bg_layout, "field 'reBgLayout'", RelativeLayout.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", LinearLayout.class);
    target.tvTetle = Utils.findRequiredViewAsType(source, R.id.tv_tetle, "field 'tvTetle'", TextView.class);
    // The divider field is declared as a plain View, so it is only looked up and never cast.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvMediaPrice = Utils.findRequiredViewAsType(source, R.id.tv_media_price, "field 'tvMediaPrice'", TextView.class);
    target.ivNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'ivNew'", GifImageView.class);
    target.rlNewRecording = Utils.findRequiredViewAsType(source, R.id.rl_new_recording, "field 'rlNewRecording'", RelativeLayout.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertPageTabFMAdapter.ViewHolder target = this.target;
    // A second unbind reaches this line with target already null and throws, instead of silently
    // nulling fields of a holder that may have been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so the binding stops pointing at the
    // holder even while the fields are being cleared.
    this.target = null;

    target.imgReview = null;
    target.tvMp4Mp3 = null;
    target.looknumber = null;
    target.imgMediaType = null;
    target.tvMediaType = null;
    target.tvWinNumber = null;
    target.ivExpertIcon = null;
    target.tvExpertName = null;
    target.imgV = null;
    target.tvExpertTime = null;
    target.reBgLayout = null;
    target.rlBack = null;
    target.tvTetle = null;
    target.line = null;
    target.tvMediaPrice = null;
    target.ivNew = null;
    target.rlNewRecording = null;
    target.llView = null;
  }
}
