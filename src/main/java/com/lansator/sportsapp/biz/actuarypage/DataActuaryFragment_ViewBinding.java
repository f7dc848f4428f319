package com.lansator.sportsapp.biz.actuarypage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.pull.SpringView;

/**
 * Binds the fragment's views and click handlers to the inflated layout. Every view is required, so
 * a missing id or wrong type throws while binding.
 */
public class DataActuaryFragment_ViewBinding implements Unbinder {
  private DataActuaryFragment target;

  /**
   * These two clickable views are kept so unbind can detach their listeners.
   */
  private View openView;

  private View customerServiceView;

  @UiThread
  public DataActuaryFragment_ViewBinding(final DataActuaryFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup checks the id and the type. The quoted text names the field in the error message
    // when the lookup fails.
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.data_actuary_spring_view, "field 'mSpringView'", SpringView.class);
    target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.data_actuary_header_layout, "field 'mHeaderLayout'", LinearLayout.class);
    target.mMemberNameTv = Utils.findRequiredViewAsType(source, R.id.data_actuary_member_name_tv, "field 'mMemberNameTv'", TextView.class);
    target.mMemberPriceTv = Utils.findRequiredViewAsType(source, R.id.data_actuary_member_price_tv, "field 'mMemberPriceTv'", TextView.class);
    target.mMemberDescTv = Utils.findRequiredViewAsType(source, R.id.data_actuary_member_desc_tv, "field 'mMemberDescTv'", TextView.class);
    target.mMemberDaysTv = Utils.findRequiredViewAsType(source, R.id.data_actuary_member_days_tv, "field 'mMemberDaysTv'", TextView.class);
    target.mMemberValidityTv = Utils.findRequiredViewAsType(source, R.id.data_actuary_member_validity_tv, "field 'mMemberValidityTv'", TextView.class);
    target.mMemberLayout = Utils.findRequiredViewAsType(source, R.id.data_actuary_member_layout, "field 'mMemberLayout'", RelativeLayout.class);
    target.mProNameTv = Utils.findRequiredViewAsType(source, R.id.data_actuary_pro_name_tv, "field 'mProNameTv'", TextView.class);
    target.mProPriceTv = Utils.findRequiredViewAsType(source, R.id.data_actuary_pro_price_tv, "field 'mProPriceTv'", TextView.class);
    target.mProDescTv = Utils.findRequiredViewAsType(source, R.id.data_actuary_pro_desc_tv, "field 'mProDescTv'", TextView.class);
    target.mProDaysTv = Utils.findRequiredViewAsType(source, R.id.data_actuary_pro_days_tv, "field 'mProDaysTv'", TextView.class);
    target.mProValidityTv = Utils.findRequiredViewAsType(source, R.id.data_actuary_pro_validity_tv, "field 'mProValidityTv'", TextView.class);
    target.mProLayout = Utils.findRequiredViewAsType(source, R.id.data_actuary_pro_layout, "field 'mProLayout'", RelativeLayout.class);
    target.mBuyLayout = Utils.findRequiredViewAsType(source, R.id.data_actuary_buy_layout, "field 'mBuyLayout'", LinearLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.data_actuary_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.data_actuary_bar_layout, "field 'mBarLayout'", AppBarLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.data_actuary_view_pager, "field 'mViewPager'", ViewPager.class);
    // The divider is bound as a plain View, so its layout type is free.
    target.mDividerView = Utils.findRequiredView(source, R.id.data_actuary_divider_view, "field 'mDividerView'");
    target.mRenewBtn = Utils.findRequiredViewAsType(source, R.id.data_actuary_renew_btn, "field 'mRenewBtn'", Button.class);
    target.mRenewTv = Utils.findRequiredViewAsType(source, R.id.data_actuary_renew_tv, "field 'mRenewTv'", TextView.class);
    target.mRenewDaysTv = Utils.findRequiredViewAsType(source, R.id.data_actuary_renew_days_tv, "field 'mRenewDaysTv'", TextView.class);
    target.mRenewLayout = Utils.findRequiredViewAsType(source, R.id.data_actuary_renew_layout, "field 'mRenewLayout'", RelativeLayout.class);
    target.mUpgradeBtn = Utils.findRequiredViewAsType(source, R.id.data_actuary_upgrade_btn, "field 'mUpgradeBtn'", Button.class);
    target.mUpgradeTv = Utils.findRequiredViewAsType(source, R.id.data_actuary_upgrade_tv, "field 'mUpgradeTv'", TextView.class);
    target.mUpgradeDaysTv = Utils.findRequiredViewAsType(source, R.id.data_actuary_upgrade_days_tv, "field 'mUpgradeDaysTv'", TextView.class);
    target.mUpgradeLayout = Utils.findRequiredViewAsType(source, R.id.data_actuary_upgrade_layout, "field 'mUpgradeLayout'", RelativeLayout.class);
    target.mNewsCountTv = Utils.findRequiredViewAsType(source, R.id.news_count_tv, "field 'mNewsCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.open_tv, "method 'onClick'");
    openView = view;
    // The debounced listener drops repeated taps that arrive in quick succession. Both views pass
    // their clicks to the fragment's single onClick, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_service_image, "method 'onClick'");
    customerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DataActuaryFragment target = this.target;
    // Calling unbind a second time throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared so the fragment holds no view references after its view is destroyed. Any
    // access to them afterwards fails with a NullPointerException.
    target.mSpringView = null;
    target.mHeaderLayout = null;
    target.mMemberNameTv = null;
    target.mMemberPriceTv = null;
    target.mMemberDescTv = null;
    target.mMemberDaysTv = null;
    target.mMemberValidityTv = null;
    target.mMemberLayout = null;
    target.mProNameTv = null;
    target.mProPriceTv = null;
    target.mProDescTv = null;
    target.mProDaysTv = null;
    target.mProValidityTv = null;
    target.mProLayout = null;
    target.mBuyLayout = null;
    target.mTabLayout = null;
    target.mBarLayout = null;
    target.mViewPager = null;
    target.mDividerView = null;
    target.mRenewBtn = null;
    target.mRenewTv = null;
    target.mRenewDaysTv = null;
    target.mRenewLayout = null;
    target.mUpgradeBtn = null;
    target.mUpgradeTv = null;
    target.mUpgradeDaysTv = null;
    target.mUpgradeLayout = null;
    target.mNewsCountTv = null;

    // Removing the listeners breaks the link from the views back to the fragment.
    openView.setOnClickListener(null);
    openView = null;
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
  }
}
