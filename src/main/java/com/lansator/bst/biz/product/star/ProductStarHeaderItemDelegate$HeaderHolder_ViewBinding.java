/*
 * Looks up each required child view of a header row by id, casts it to the declared type and
 * stores it in the matching HeaderHolder field. It then wires five clickable views to the holder's
 * onClick through debouncing listeners. The constructor does all of this once per holder. unbind
 * reverses it by nulling every field and detaching the five click listeners. It works only once: a
 * second call finds the target already cleared and throws.
 */
package com.lansator.bst.biz.product.star;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bst.widget.product.RecommendWinTrendView;
import com.lansator.bstapplib.R;

public class ProductStarHeaderItemDelegate$HeaderHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are gone.
   */
  private ProductStarHeaderItemDelegate.HeaderHolder target;

  /**
   * This field and the four like it below keep the clickable views apart from the holder's fields,
   * so unbind can still remove their click listeners after the holder's references are nulled.
   */
  private View priceView;

  private View remindView;

  private View msgReceiveView;

  private View attentionView;

  private View groupBuyView;

  @UiThread
  public ProductStarHeaderItemDelegate$HeaderHolder_ViewBinding(final ProductStarHeaderItemDelegate.HeaderHolder target,
      View source) {
    this.target = target;

    // Reused for each clickable view: the view is found as a plain View so its listener can be
    // attached, then cast for the typed field.
    View view;
    // findRequiredViewAsType fails when the id is missing from the inflated layout or the view has
    // another type, so every id here must exist in the header layout with a matching class.
    target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mWinRateLl = Utils.findRequiredViewAsType(source, R.id.win_trade_ll, "field 'mWinRateLl'", LinearLayout.class);
    target.mWinTrendView = Utils.findRequiredViewAsType(source, R.id.win_trend_view, "field 'mWinTrendView'", RecommendWinTrendView.class);
    target.mWinRateTv = Utils.findRequiredViewAsType(source, R.id.win_rate_tv, "field 'mWinRateTv'", TextView.class);
    target.mCurPriceTv = Utils.findRequiredViewAsType(source, R.id.cur_price_tv, "field 'mCurPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.price_ll, "field 'mPriceLl' and method 'onClick'");
    target.mPriceLl = Utils.castView(view, R.id.price_ll, "field 'mPriceLl'", LinearLayout.class);
    priceView = view;
    // ButterKnife's DebouncingOnClickListener folds rapid repeated taps on the price row into one
    // call of the holder's onClick. The other four clickable views are handled the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tj_remind_iv, "field 'mTjRemindIv' and method 'onClick'");
    target.mTjRemindIv = Utils.castView(view, R.id.tj_remind_iv, "field 'mTjRemindIv'", ImageView.class);
    remindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_receive_iv, "field 'mMsgReceiveIv' and method 'onClick'");
    target.mMsgReceiveIv = Utils.castView(view, R.id.msg_receive_iv, "field 'mMsgReceiveIv'", ImageView.class);
    msgReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tj_attention_iv, "field 'mAttentionIv' and method 'onClick'");
    target.mAttentionIv = Utils.castView(view, R.id.tj_attention_iv, "field 'mAttentionIv'", ImageView.class);
    attentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are only looked up and cast, and this binding keeps no separate
    // reference to them.
    target.mGroupRv = Utils.findRequiredViewAsType(source, R.id.group_rv, "field 'mGroupRv'", RecyclerView.class);
    target.mGroupImgIv = Utils.findRequiredViewAsType(source, R.id.group_img_iv, "field 'mGroupImgIv'", ImageView.class);
    target.mGroupNameTv = Utils.findRequiredViewAsType(source, R.id.group_name_tv, "field 'mGroupNameTv'", TextView.class);
    target.mGroupPriceTv = Utils.findRequiredViewAsType(source, R.id.group_price_tv, "field 'mGroupPriceTv'", TextView.class);
    target.mGroupOriPriceTv = Utils.findRequiredViewAsType(source, R.id.group_ori_price_tv, "field 'mGroupOriPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.group_buy_tv, "field 'mGroupBuyTv' and method 'onClick'");
    target.mGroupBuyTv = Utils.castView(view, R.id.group_buy_tv, "field 'mGroupBuyTv'", TextView.class);
    groupBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mGroupLeftTv = Utils.findRequiredViewAsType(source, R.id.group_left_tv, "field 'mGroupLeftTv'", TextView.class);
    target.mHeatTv = Utils.findRequiredViewAsType(source, R.id.heat_tv, "field 'mHeatTv'", TextView.class);
    target.mHeatLl = Utils.findRequiredViewAsType(source, R.id.heat_ll, "field 'mHeatLl'", LinearLayout.class);
    target.mGroupContentRl = Utils.findRequiredViewAsType(source, R.id.group_content_rl, "field 'mGroupContentRl'", RelativeLayout.class);
    target.mGroupLl = Utils.findRequiredViewAsType(source, R.id.group_ll, "field 'mGroupLl'", LinearLayout.class);
    target.mGroupCv = Utils.findRequiredViewAsType(source, R.id.group_cv, "field 'mGroupCv'", CardView.class);
    target.mLcLl = Utils.findRequiredViewAsType(source, R.id.lc_ll, "field 'mLcLl'", LinearLayout.class);
    target.mJcLlc = Utils.findRequiredViewAsType(source, R.id.jc_llc, "field 'mJcLlc'", LinearLayoutCompat.class);
    target.mLastProfitLlc = Utils.findRequiredViewAsType(source, R.id.last_profit_llc, "field 'mLastProfitLlc'", LinearLayoutCompat.class);
    target.mLastProfitTv = Utils.findRequiredViewAsType(source, R.id.last_profit_tv, "field 'mLastProfitTv'", TextView.class);
    target.mThisProfitLlc = Utils.findRequiredViewAsType(source, R.id.this_profit_llc, "field 'mThisProfitLlc'", LinearLayoutCompat.class);
    target.mThisProfitTv = Utils.findRequiredViewAsType(source, R.id.this_profit_tv, "field 'mThisProfitTv'", TextView.class);
    target.mLeftTv = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'mLeftTv'", TextView.class);
    target.mFieldRv = Utils.findRequiredViewAsType(source, R.id.field_rv, "field 'mFieldRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductStarHeaderItemDelegate.HeaderHolder target = this.target;
    // Guards against a second unbind, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder's view fields drops its references to the row's views.
    target.mImgIv = null;
    target.mTitleTv = null;
    target.mWinRateLl = null;
    target.mWinTrendView = null;
    target.mWinRateTv = null;
    target.mCurPriceTv = null;
    target.mPriceLl = null;
    target.mDescTv = null;
    target.mTjRemindIv = null;
    target.mMsgReceiveIv = null;
    target.mAttentionIv = null;
    target.mGroupRv = null;
    target.mGroupImgIv = null;
    target.mGroupNameTv = null;
    target.mGroupPriceTv = null;
    target.mGroupOriPriceTv = null;
    target.mGroupBuyTv = null;
    target.mGroupLeftTv = null;
    target.mHeatTv = null;
    target.mHeatLl = null;
    target.mGroupContentRl = null;
    target.mGroupLl = null;
    target.mGroupCv = null;
    target.mLcLl = null;
    target.mJcLlc = null;
    target.mLastProfitLlc = null;
    target.mLastProfitTv = null;
    target.mThisProfitLlc = null;
    target.mThisProfitTv = null;
    target.mLeftTv = null;
    target.mFieldRv = null;

    // Listeners are removed through the saved views because the holder's fields were nulled above.
    // Removing them also drops the anonymous listeners' captured reference to the holder.
    priceView.setOnClickListener(null);
    priceView = null;
    remindView.setOnClickListener(null);
    remindView = null;
    msgReceiveView.setOnClickListener(null);
    msgReceiveView = null;
    attentionView.setOnClickListener(null);
    attentionView = null;
    groupBuyView.setOnClickListener(null);
    groupBuyView = null;
  }
}
