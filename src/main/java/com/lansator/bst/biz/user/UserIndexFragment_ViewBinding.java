/*
 * Wires a UserIndexFragment to the views in its inflated layout. The constructor looks up each
 * required view by id, casts it and stores it in the fragment's fields. It gives eight of them
 * debounced click listeners that all call the fragment's onViewClicked. unbind reverses this: it
 * clears every field on the fragment and removes the listeners it set. A second call to unbind
 * throws, because the cleared target marks the binding as spent.
 */
package com.lansator.bst.biz.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.RefreshLayout;

public class UserIndexFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it stays set until unbind, and null afterwards is how a repeated
   * unbind is detected.
   */
  private UserIndexFragment target;

  /**
   * This field and the seven like it keep the views that got listeners, so unbind can detach those
   * listeners without looking the views up again.
   */
  private View headIconIv;

  private View userNameTv;

  private View vCoinLl;

  private View couponLl;

  private View boleLl;

  private View redLl;

  private View coinInfoTv;

  private View signIv;

  /**
   * Must run on the main thread. Every lookup is required, so a layout missing any of these ids
   * fails here, and the quoted description names the field in the error.
   */
  @UiThread
  public UserIndexFragment_ViewBinding(final UserIndexFragment target, View source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    // Clickable views are fetched and cast in two steps because the same plain View is also kept
    // locally and given a listener.
    view = Utils.findRequiredView(source, R.id.head_icon_iv, "field 'mHeadIconIv' and method 'onViewClicked'");
    target.mHeadIconIv = Utils.castView(view, R.id.head_icon_iv, "field 'mHeadIconIv'", ImageView.class);
    headIconIv = view;
    // ButterKnife's debouncing listener drops further clicks until its shared enabled flag is
    // reset on the next main-thread pass, so a quick double tap on any of these views fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view calls the same method, so the fragment has to tell them apart by
        // clickedView's id.
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler are only looked up, cast and assigned.
    target.mGradeIv = Utils.findRequiredViewAsType(source, R.id.grade_iv, "field 'mGradeIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_name_tv, "field 'mUserNameTv' and method 'onViewClicked'");
    target.mUserNameTv = Utils.castView(view, R.id.user_name_tv, "field 'mUserNameTv'", TextView.class);
    userNameTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mUserIdTv = Utils.findRequiredViewAsType(source, R.id.user_id_tv, "field 'mUserIdTv'", TextView.class);
    target.mVCoinTv = Utils.findRequiredViewAsType(source, R.id.v_coin_tv, "field 'mVCoinTv'", TextView.class);
    target.mVCoinIv = Utils.findRequiredViewAsType(source, R.id.v_coin_iv, "field 'mVCoinIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.v_coin_ll, "field 'mVCoinLl' and method 'onViewClicked'");
    target.mVCoinLl = Utils.castView(view, R.id.v_coin_ll, "field 'mVCoinLl'", LinearLayout.class);
    vCoinLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mCouponTv = Utils.findRequiredViewAsType(source, R.id.coupon_tv, "field 'mCouponTv'", TextView.class);
    target.mCouponIv = Utils.findRequiredViewAsType(source, R.id.coupon_iv, "field 'mCouponIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.coupon_ll, "field 'mCouponLl' and method 'onViewClicked'");
    target.mCouponLl = Utils.castView(view, R.id.coupon_ll, "field 'mCouponLl'", LinearLayout.class);
    couponLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mBoleTv = Utils.findRequiredViewAsType(source, R.id.bole_tv, "field 'mBoleTv'", TextView.class);
    target.mBoleIv = Utils.findRequiredViewAsType(source, R.id.bole_iv, "field 'mBoleIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bole_ll, "field 'mBoleLl' and method 'onViewClicked'");
    target.mBoleLl = Utils.castView(view, R.id.bole_ll, "field 'mBoleLl'", LinearLayout.class);
    boleLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRedTv = Utils.findRequiredViewAsType(source, R.id.red_tv, "field 'mRedTv'", TextView.class);
    target.mRedIv = Utils.findRequiredViewAsType(source, R.id.red_iv, "field 'mRedIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.red_ll, "field 'mRedLl' and method 'onViewClicked'");
    target.mRedLl = Utils.castView(view, R.id.red_ll, "field 'mRedLl'", LinearLayout.class);
    redLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The list, tab strip, header, app bar, refresh layout, name labels and pager below are bound
    // without listeners.
    target.mColumnRv = Utils.findRequiredViewAsType(source, R.id.column_rv, "field 'mColumnRv'", RecyclerView.class);
    target.mPagerTitle = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'mPagerTitle'", PagerSlidingTabStrip.class);
    target.mHeaderLl = Utils.findRequiredViewAsType(source, R.id.header_ll, "field 'mHeaderLl'", LinearLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mVCoinNameTv = Utils.findRequiredViewAsType(source, R.id.v_coin_name_tv, "field 'mVCoinNameTv'", TextView.class);
    target.mCouponNameTv = Utils.findRequiredViewAsType(source, R.id.coupon_name_tv, "field 'mCouponNameTv'", TextView.class);
    target.mBoleNameTv = Utils.findRequiredViewAsType(source, R.id.bole_name_tv, "field 'mBoleNameTv'", TextView.class);
    target.mRedNameTv = Utils.findRequiredViewAsType(source, R.id.red_name_tv, "field 'mRedNameTv'", TextView.class);
    target.mContentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'mContentVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.coin_info_tv, "field 'mCoinInfoTv' and method 'onViewClicked'");
    target.mCoinInfoTv = Utils.castView(view, R.id.coin_info_tv, "field 'mCoinInfoTv'", TextView.class);
    coinInfoTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The sign view is the last clickable one. Tapping it goes to onViewClicked like the others.
    view = Utils.findRequiredView(source, R.id.sign_iv, "field 'mSignIv' and method 'onViewClicked'");
    target.mSignIv = Utils.castView(view, R.id.sign_iv, "field 'mSignIv'", ImageView.class);
    signIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Subclasses that override this must call it, so the fields and listeners set here are still
   * released.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before any other work, so a repeated
    // call is caught by the check below.
    UserIndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment outlive its view tree without keeping the old views
    // reachable.
    target.mToolBar = null;
    target.mHeadIconIv = null;
    target.mGradeIv = null;
    target.mUserNameTv = null;
    target.mUserIdTv = null;
    target.mVCoinTv = null;
    target.mVCoinIv = null;
    target.mVCoinLl = null;
    target.mCouponTv = null;
    target.mCouponIv = null;
    target.mCouponLl = null;
    target.mBoleTv = null;
    target.mBoleIv = null;
    target.mBoleLl = null;
    target.mRedTv = null;
    target.mRedIv = null;
    target.mRedLl = null;
    target.mColumnRv = null;
    target.mPagerTitle = null;
    target.mHeaderLl = null;
    target.mAppBarLayout = null;
    target.mRefreshLayout = null;
    target.mVCoinNameTv = null;
    target.mCouponNameTv = null;
    target.mBoleNameTv = null;
    target.mRedNameTv = null;
    target.mContentVp = null;
    target.mCoinInfoTv = null;
    target.mSignIv = null;

    // The listeners are removed as well, since each anonymous listener captures the fragment and
    // would keep it reachable from the views.
    headIconIv.setOnClickListener(null);
    headIconIv = null;
    userNameTv.setOnClickListener(null);
    userNameTv = null;
    vCoinLl.setOnClickListener(null);
    vCoinLl = null;
    couponLl.setOnClickListener(null);
    couponLl = null;
    boleLl.setOnClickListener(null);
    boleLl = null;
    redLl.setOnClickListener(null);
    redLl = null;
    coinInfoTv.setOnClickListener(null);
    coinInfoTv = null;
    signIv.setOnClickListener(null);
    signIv = null;
  }
}
