/*
 * Binds MeIndexFragment's view fields from a source view, connects click handlers, and releases
 * both again in unbind. The constructor looks up each view by id and casts it to its field's type.
 * For the seven clickable views it also keeps the view in a private field and sets a
 * DebouncingOnClickListener that forwards the click to target.onViewClicked. Because all seven
 * share that one handler, onViewClicked must tell them apart by the view it is passed. unbind may
 * run only once: it clears target, all thirty bound fields and the seven listeners, and a second
 * call throws IllegalStateException.
 */
package com.lansator.bst.biz.user.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.RefreshLayout;

public class MeIndexFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private MeIndexFragment target;

  /**
   * This and the six fields below hold the clickable views only so that unbind can remove their
   * listeners.
   */
  private View vCoinLlView;
  private View couponLlView;
  private View giftLlView;
  private View signView;
  private View bindTipsView;
  private View partnerAdView;
  private View userLlView;

  /**
   * source must contain every id looked up here; the findRequired calls fail on a missing id, and
   * the quoted text names the field or method that needed it.
   */
  @UiThread
  public MeIndexFragment_ViewBinding(final MeIndexFragment target, View source) {
    this.target = target;

    // Reused for each clickable view so one instance can be cast into its field and also given a
    // listener.
    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mHeadIconIv = Utils.findRequiredViewAsType(source, R.id.head_icon_iv, "field 'mHeadIconIv'", ImageView.class);
    target.mGradeIv = Utils.findRequiredViewAsType(source, R.id.grade_iv, "field 'mGradeIv'", ImageView.class);
    target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'mUserNameTv'", TextView.class);
    target.mUserIdTv = Utils.findRequiredViewAsType(source, R.id.user_id_tv, "field 'mUserIdTv'", TextView.class);
    target.mVCoinTv = Utils.findRequiredViewAsType(source, R.id.v_coin_tv, "field 'mVCoinTv'", TextView.class);
    target.mVCoinIv = Utils.findRequiredViewAsType(source, R.id.v_coin_iv, "field 'mVCoinIv'", ImageView.class);
    target.mVCoinNameTv = Utils.findRequiredViewAsType(source, R.id.v_coin_name_tv, "field 'mVCoinNameTv'", TextView.class);
    // Unlike plain fields, clickable views are first fetched uncast, then cast with castView, so
    // the same object receives the listener.
    view = Utils.findRequiredView(source, R.id.v_coin_ll, "field 'mVCoinLl' and method 'onViewClicked'");
    target.mVCoinLl = Utils.castView(view, R.id.v_coin_ll, "field 'mVCoinLl'", LinearLayout.class);
    vCoinLlView = view;
    // The debouncing listener drops a click that arrives again in quick succession before passing
    // it on to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so the shared onViewClicked can branch on which view it was.
        target.onViewClicked(p0);
      }
    });
    target.mCouponTv = Utils.findRequiredViewAsType(source, R.id.coupon_tv, "field 'mCouponTv'", TextView.class);
    target.mCouponIv = Utils.findRequiredViewAsType(source, R.id.coupon_iv, "field 'mCouponIv'", ImageView.class);
    target.mCouponNameTv = Utils.findRequiredViewAsType(source, R.id.coupon_name_tv, "field 'mCouponNameTv'", TextView.class);
    // The coupon row follows the same fetch, cast, keep and listen steps as v_coin_ll.
    view = Utils.findRequiredView(source, R.id.coupon_ll, "field 'mCouponLl' and method 'onViewClicked'");
    target.mCouponLl = Utils.castView(view, R.id.coupon_ll, "field 'mCouponLl'", LinearLayout.class);
    couponLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mGiftTv = Utils.findRequiredViewAsType(source, R.id.gift_tv, "field 'mGiftTv'", TextView.class);
    target.mGiftIv = Utils.findRequiredViewAsType(source, R.id.gift_iv, "field 'mGiftIv'", ImageView.class);
    target.mGiftNameTv = Utils.findRequiredViewAsType(source, R.id.gift_name_tv, "field 'mGiftNameTv'", TextView.class);
    // The gift row is wired in the same way as the coupon row.
    view = Utils.findRequiredView(source, R.id.gift_ll, "field 'mGiftLl' and method 'onViewClicked'");
    target.mGiftLl = Utils.castView(view, R.id.gift_ll, "field 'mGiftLl'", LinearLayout.class);
    giftLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mColumnRv = Utils.findRequiredViewAsType(source, R.id.column_rv, "field 'mColumnRv'", RecyclerView.class);
    target.mHeaderLl = Utils.findRequiredViewAsType(source, R.id.header_ll, "field 'mHeaderLl'", LinearLayout.class);
    target.mTabStrip = Utils.findRequiredViewAsType(source, R.id.tab_strip, "field 'mTabStrip'", PagerSlidingTabStrip.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mContentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'mContentVp'", ViewPager.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    // sign_iv is an ImageView that is clickable as well as bound to mSignIv.
    view = Utils.findRequiredView(source, R.id.sign_iv, "field 'mSignIv' and method 'onViewClicked'");
    target.mSignIv = Utils.castView(view, R.id.sign_iv, "field 'mSignIv'", ImageView.class);
    signView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bind_tips_tv is bound as a TextView and also routes clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.bind_tips_tv, "field 'mBindTipsTv' and method 'onViewClicked'");
    target.mBindTipsTv = Utils.castView(view, R.id.bind_tips_tv, "field 'mBindTipsTv'", TextView.class);
    bindTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // partner_ad_iv is bound as an ImageView and also routes clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.partner_ad_iv, "field 'mPartnerAdIv' and method 'onViewClicked'");
    target.mPartnerAdIv = Utils.castView(view, R.id.partner_ad_iv, "field 'mPartnerAdIv'", ImageView.class);
    partnerAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAccountInfoLlc = Utils.findRequiredViewAsType(source, R.id.account_info_llc, "field 'mAccountInfoLlc'", LinearLayoutCompat.class);
    // mAccountBgView is bound as a plain View, so no cast is needed.
    target.mAccountBgView = Utils.findRequiredView(source, R.id.account_bg_view, "field 'mAccountBgView'");
    target.mRefundTv = Utils.findRequiredViewAsType(source, R.id.refund_tv, "field 'mRefundTv'", TextView.class);
    target.mContainerFl = Utils.findRequiredViewAsType(source, R.id.container_fl, "field 'mContainerFl'", FrameLayout.class);
    // user_ll has no field on the fragment; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.user_ll, "method 'onViewClicked'");
    userLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the fields below can still be nulled
    // through it.
    MeIndexFragment target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These thirty assignments match, one for one, the fields the constructor set.
    target.mToolBar = null;
    target.mHeadIconIv = null;
    target.mGradeIv = null;
    target.mUserNameTv = null;
    target.mUserIdTv = null;
    target.mVCoinTv = null;
    target.mVCoinIv = null;
    target.mVCoinNameTv = null;
    target.mVCoinLl = null;
    target.mCouponTv = null;
    target.mCouponIv = null;
    target.mCouponNameTv = null;
    target.mCouponLl = null;
    target.mGiftTv = null;
    target.mGiftIv = null;
    target.mGiftNameTv = null;
    target.mGiftLl = null;
    target.mColumnRv = null;
    target.mHeaderLl = null;
    target.mTabStrip = null;
    target.mAppBarLayout = null;
    target.mContentVp = null;
    target.mRefreshLayout = null;
    target.mSignIv = null;
    target.mBindTipsTv = null;
    target.mPartnerAdIv = null;
    target.mAccountInfoLlc = null;
    target.mAccountBgView = null;
    target.mRefundTv = null;
    target.mContainerFl = null;

    // Each anonymous listener holds a reference to target, so removing the listeners stops these
    // views from keeping the fragment reachable.
    vCoinLlView.setOnClickListener(null);
    vCoinLlView = null;
    couponLlView.setOnClickListener(null);
    couponLlView = null;
    giftLlView.setOnClickListener(null);
    giftLlView = null;
    signView.setOnClickListener(null);
    signView = null;
    bindTipsView.setOnClickListener(null);
    bindTipsView = null;
    partnerAdView.setOnClickListener(null);
    partnerAdView = null;
    // user_ll is the last of the seven kept views, and its listener is removed in the same way.
    userLlView.setOnClickListener(null);
    userLlView = null;
  }
}
