/*
 * Links RealSuccessFragment's @BindView fields to views looked up by id in the inflated root, and
 * sends taps on four views to its onClick. ButterKnife.bind in the fragment's onCreateView builds
 * this class, and unbind reverses every field and listener it set.
 */
package com.lansator.sportsapp.biz.ballkingpage.rankpage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lansator.bstapplib.R;

public class RealSuccessFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind finds it null and throws.
   */
  private RealSuccessFragment target;
  /**
   * The four clickable views are kept only so unbind can detach their listeners.
   */
  private View msgSettingView;
  private View kfView;
  private View payView;
  private View grabView;

  @UiThread
  public RealSuccessFragment_ViewBinding(final RealSuccessFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time when the id is missing or the view has another type,
    // and the quoted description names the field in the error.
    target.rootFl = Utils.findRequiredViewAsType(source, R.id.root_fl, "field 'rootFl'", FrameLayout.class);
    target.expertHeaderIv = Utils.findRequiredViewAsType(source, R.id.expert_header_iv, "field 'expertHeaderIv'", RoundedImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.currentPriceTv = Utils.findRequiredViewAsType(source, R.id.current_price_tv, "field 'currentPriceTv'", TextView.class);
    target.expertIntroTv = Utils.findRequiredViewAsType(source, R.id.expert_intro_tv, "field 'expertIntroTv'", TextView.class);
    target.payMainTitleTV = Utils.findRequiredViewAsType(source, R.id.pay_main_title_tv, "field 'payMainTitleTV'", TextView.class);
    target.paySubTitleTv = Utils.findRequiredViewAsType(source, R.id.pay_sub_title_tv, "field 'paySubTitleTv'", TextView.class);
    // set_msg_ll is both a field and a click target, so it is found once, then cast for the field
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.set_msg_ll, "field 'msgSettingLl' and method 'onClick'");
    target.msgSettingLl = Utils.castView(view, R.id.set_msg_ll, "field 'msgSettingLl'", LinearLayout.class);
    msgSettingView = view;
    // The debouncing listener drops a repeat click that comes before the first is handled, so
    // onClick does not open two dialogs from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.msgSettingIv = Utils.findRequiredViewAsType(source, R.id.imag_set_msg, "field 'msgSettingIv'", ImageView.class);
    target.msgSettingLine = Utils.findRequiredViewAsType(source, R.id.set_img_line, "field 'msgSettingLine'", ImageView.class);
    target.msgSettingTv = Utils.findRequiredViewAsType(source, R.id.set_msg_tv, "field 'msgSettingTv'", TextView.class);
    target.msgSettingInfoTv = Utils.findRequiredViewAsType(source, R.id.set_msginfo_tv, "field 'msgSettingInfoTv'", TextView.class);
    target.productNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'productNameTv'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_rl, "field 'bottomLayout'", RelativeLayout.class);
    // kf_tv is likewise both the support icon field and a click target.
    view = Utils.findRequiredView(source, R.id.kf_tv, "field 'kfTv' and method 'onClick'");
    target.kfTv = Utils.castView(view, R.id.kf_tv, "field 'kfTv'", ImageView.class);
    kfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // pay_ll and grab_ll have no field in the fragment; they are looked up only to attach the
    // click handler.
    view = Utils.findRequiredView(source, R.id.pay_ll, "method 'onClick'");
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.grab_ll, "method 'onClick'");
    grabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls every bound field so the fragment keeps no views after teardown, then detaches the four
   * listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    RealSuccessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootFl = null;
    target.expertHeaderIv = null;
    target.titleTv = null;
    target.currentPriceTv = null;
    target.expertIntroTv = null;
    target.payMainTitleTV = null;
    target.paySubTitleTv = null;
    target.msgSettingLl = null;
    target.msgSettingIv = null;
    target.msgSettingLine = null;
    target.msgSettingTv = null;
    target.msgSettingInfoTv = null;
    target.productNameTv = null;
    target.bottomLayout = null;
    target.kfTv = null;

    // Removing the listeners breaks the link from each view back to the fragment through the
    // anonymous handlers.
    msgSettingView.setOnClickListener(null);
    msgSettingView = null;
    kfView.setOnClickListener(null);
    kfView = null;
    payView.setOnClickListener(null);
    payView = null;
    grabView.setOnClickListener(null);
    grabView = null;
  }
}
