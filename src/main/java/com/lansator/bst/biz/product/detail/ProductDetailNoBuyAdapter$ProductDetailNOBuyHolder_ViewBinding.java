/*
 * Connects a ProductDetailNOBuyHolder to the views of its row layout, and later lets go of them.
 * The constructor looks up each view by resource id inside the source view and stores it in the
 * matching holder field. unbind sets those same fields to null and drops the holder. The two
 * methods pair up: a binding is made once per holder and can be unbound only once after that.
 */
package com.lansator.bst.biz.product.detail;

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
import com.lansator.sportsapp.widget.MyListView;

/**
 * Implements Unbinder, so the object created for a holder can later clear every view reference it
 * set.
 */
public class ProductDetailNoBuyAdapter$ProductDetailNOBuyHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding fills. It becomes null after unbind, which is how a
   * second unbind call is detected.
   */
  private ProductDetailNoBuyAdapter.ProductDetailNOBuyHolder target;

  /**
   * Each lookup is required. findRequiredViewAsType throws, naming the field in its message, when
   * the id is absent from source or the view is not of the given class. A layout change therefore
   * fails at bind time instead of showing up later as a null field.
   */
  @UiThread
  public ProductDetailNoBuyAdapter$ProductDetailNOBuyHolder_ViewBinding(
      ProductDetailNoBuyAdapter.ProductDetailNOBuyHolder target, View source) {
    this.target = target;

    target.tv_title_date = Utils.findRequiredViewAsType(source, R.id.tv_title_date, "field 'tv_title_date'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.buy_img = Utils.findRequiredViewAsType(source, R.id.buy_img, "field 'buy_img'", ImageView.class);
    target.share_tv = Utils.findRequiredViewAsType(source, R.id.share_tv, "field 'share_tv'", TextView.class);
    target.layout_video = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'layout_video'", RelativeLayout.class);
    target.layout_audio = Utils.findRequiredViewAsType(source, R.id.layout_audio, "field 'layout_audio'", RelativeLayout.class);
    target.go_lottery_tv = Utils.findRequiredViewAsType(source, R.id.go_lottery_tv, "field 'go_lottery_tv'", TextView.class);
    target.iv_win = Utils.findRequiredViewAsType(source, R.id.iv_win, "field 'iv_win'", ImageView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    target.score_tv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'score_tv'", TextView.class);
    target.audio_start = Utils.findRequiredViewAsType(source, R.id.audio_start, "field 'audio_start'", LinearLayout.class);
    target.audio_stop = Utils.findRequiredViewAsType(source, R.id.audio_stop, "field 'audio_stop'", LinearLayout.class);
    target.view_audio_show = Utils.findRequiredViewAsType(source, R.id.view_audio_show, "field 'view_audio_show'", LinearLayout.class);
    target.iage_yp2 = Utils.findRequiredViewAsType(source, R.id.iage_yp2, "field 'iage_yp2'", ImageView.class);
    target.audio_tv = Utils.findRequiredViewAsType(source, R.id.audio_tv, "field 'audio_tv'", TextView.class);
    target.show_vide_image = Utils.findRequiredViewAsType(source, R.id.show_vide_image, "field 'show_vide_image'", ImageView.class);
    // Here the field name differs from the view id: mLinearLayout is bound to rl_ydmsg. Renaming
    // either side means updating the holder's annotation and this line together.
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.rl_ydmsg, "field 'mLinearLayout'", LinearLayout.class);
    target.guessTv = Utils.findRequiredViewAsType(source, R.id.guess_tv, "field 'guessTv'", TextView.class);
    target.mReviewTv = Utils.findRequiredViewAsType(source, R.id.review_tv, "field 'mReviewTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is cleared, so the nulling below still has
    // the holder to work on.
    ProductDetailNoBuyAdapter.ProductDetailNOBuyHolder target = this.target;
    // A second call finds null here and throws, so each binding can be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the holder no longer refers to any of the views it was given.
    target.tv_title_date = null;
    target.tv_content = null;
    target.buy_img = null;
    target.share_tv = null;
    target.layout_video = null;
    target.layout_audio = null;
    target.go_lottery_tv = null;
    target.iv_win = null;
    target.listview = null;
    target.score_tv = null;
    target.audio_start = null;
    target.audio_stop = null;
    target.view_audio_show = null;
    target.iage_yp2 = null;
    target.audio_tv = null;
    target.show_vide_image = null;
    target.mLinearLayout = null;
    target.guessTv = null;
    target.mReviewTv = null;
  }
}
