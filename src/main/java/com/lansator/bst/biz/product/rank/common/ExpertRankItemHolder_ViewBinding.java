/*
 * Wires each annotated field of ExpertRankItemHolder to its view in the row, and clears those
 * references again on unbind. The constructor runs on the UI thread once per holder; it looks
 * every view up by id and casts it to the field's type. unbind nulls the same set of fields.
 * Subclass bindings extend this class, add their own listeners, and call super.unbind last so that
 * both layers are cleared.
 */
package com.lansator.bst.biz.product.rank.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

import pl.droidsonroids.gif.GifImageView;

public class ExpertRankItemHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null here as its already-cleared marker.
   */
  private ExpertRankItemHolder target;

  @UiThread
  public ExpertRankItemHolder_ViewBinding(ExpertRankItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view has another type. A layout change therefore breaks holder creation at once, rather than
    // at bind time.
    target.mRankIv = Utils.findRequiredViewAsType(source, R.id.rank_iv, "field 'mRankIv'", ImageView.class);
    target.mRankTv = Utils.findRequiredViewAsType(source, R.id.rank_tv, "field 'mRankTv'", TextView.class);
    target.mRankFl = Utils.findRequiredViewAsType(source, R.id.rank_fl, "field 'mRankFl'", FrameLayout.class);
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'mHeadIv'", CircleImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mHitTv = Utils.findRequiredViewAsType(source, R.id.hit_tv, "field 'mHitTv'", TextView.class);
    target.mInfoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'mInfoTv'", TextView.class);
    target.mValueTv = Utils.findRequiredViewAsType(source, R.id.value_tv, "field 'mValueTv'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mGoodAtLl = Utils.findRequiredViewAsType(source, R.id.good_at_ll, "field 'mGoodAtLl'", LinearLayout.class);
    target.mGoodAtTv = Utils.findRequiredViewAsType(source, R.id.good_at_tv, "field 'mGoodAtTv'", TextView.class);
    target.mAttentionTv = Utils.findRequiredViewAsType(source, R.id.attention_tv, "field 'mAttentionTv'", TextView.class);
    target.mValueLl = Utils.findRequiredViewAsType(source, R.id.value_ll, "field 'mValueLl'", LinearLayout.class);
    target.mTjLl = Utils.findRequiredViewAsType(source, R.id.tj_ll, "field 'mTjLl'", LinearLayout.class);
    // The field name differs from the id here: tj_new_iv fills mGifImageView. Renaming either side
    // must keep this pair in step.
    target.mGifImageView = Utils.findRequiredViewAsType(source, R.id.tj_new_iv, "field 'mGifImageView'", GifImageView.class);
    target.mTjTitleTv = Utils.findRequiredViewAsType(source, R.id.tj_title_tv, "field 'mTjTitleTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    target.mOriPriceTv = Utils.findRequiredViewAsType(source, R.id.ori_price_tv, "field 'mOriPriceTv'", TextView.class);
    target.mVipPriceTv = Utils.findRequiredViewAsType(source, R.id.vip_price_tv, "field 'mVipPriceTv'", TextView.class);
  }

  /**
   * CallSuper requires overriding bindings to call this method, so the base fields are released
   * too.
   */
  @Override
  @CallSuper
  public void unbind() {
    ExpertRankItemHolder target = this.target;
    // A second unbind throws instead of passing silently, because target is nulled before the
    // fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder object outlive the view tree without keeping those views
    // reachable through it.
    target.mRankIv = null;
    target.mRankTv = null;
    target.mRankFl = null;
    target.mHeadIv = null;
    target.mNameTv = null;
    target.mHitTv = null;
    target.mInfoTv = null;
    target.mValueTv = null;
    target.mTitleTv = null;
    target.mGoodAtLl = null;
    target.mGoodAtTv = null;
    target.mAttentionTv = null;
    target.mValueLl = null;
    target.mTjLl = null;
    target.mGifImageView = null;
    target.mTjTitleTv = null;
    target.mPriceTv = null;
    target.mOriPriceTv = null;
    target.mVipPriceTv = null;
  }
}
