/*
 * Binds SharePromotionFragment's view fields and routes clicks on four views to its onClick, then
 * undoes both on unbind. The constructor finds each view by id and casts the ones that fill
 * fields. The four clickable views get listeners that pass the view to target.onClick, where the
 * id picks the action. It keeps a reference to each clickable view so unbind can remove the
 * listeners after clearing the fragment's fields.
 */
package com.lansator.bst.biz.share.promotion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;

public class SharePromotionFragment_ViewBinding implements Unbinder {
  private SharePromotionFragment target;

  /**
   * These hold the views that received click listeners, so unbind can detach them; see_info_tv and
   * share_imageview are kept only here, not in fields on the fragment.
   */
  private View promotionViewListener;
  private View shareViewListener;
  private View infoViewListener;
  private View imageViewListener;
  @UiThread
  public SharePromotionFragment_ViewBinding(final SharePromotionFragment target, View source) {
    this.target = target;

    // The view is looked up once and then cast, so the same object fills the field and receives
    // the click listener.
    View see_promotion_view = Utils.findRequiredView(source, R.id.see_promotion_view, "field 'see_promotion_view' and method 'onClick'");
    target.see_promotion_view = Utils.castView(see_promotion_view, R.id.see_promotion_view, "field 'see_promotion_view'", RelativeLayout.class);
    promotionViewListener = see_promotion_view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach doClick, so one tap
    // triggers one onClick.
    see_promotion_view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View share_view = Utils.findRequiredView(source, R.id.share_view, "field 'share_view' and method 'onClick'");
    target.share_view = Utils.castView(share_view, R.id.share_view, "field 'share_view'", RelativeLayout.class);
    shareViewListener = share_view;
    share_view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.share_code_tv = Utils.findRequiredViewAsType(source, R.id.share_code_tv, "field 'share_code_tv'", TextView.class);
    target.ruleText = Utils.findRequiredViewAsType(source, R.id.rule_tv, "field 'ruleText'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.RefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.line_two = Utils.findRequiredViewAsType(source, R.id.line_two, "field 'line_two'", ImageView.class);
    target.line_one = Utils.findRequiredViewAsType(source, R.id.line_one, "field 'line_one'", ImageView.class);
    target.user_code_view = Utils.findRequiredViewAsType(source, R.id.user_code_view, "field 'user_code_view'", TextView.class);
    target.new_sign_bar_layout = Utils.findRequiredViewAsType(source, R.id.new_sign_bar_layout, "field 'new_sign_bar_layout'", AppBarLayout.class);
    // The next two views have no field on the fragment and are found only to attach click
    // listeners.
    View view;
    view = Utils.findRequiredView(source, R.id.see_info_tv, "method 'onClick'");
    infoViewListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_imageview, "method 'onClick'");
    imageViewListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clearing target first makes a second call throw IllegalStateException instead of repeating the
   * work.
   */
  @Override
  @CallSuper
  public void unbind() {
    SharePromotionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.see_promotion_view = null;
    target.share_view = null;
    target.share_code_tv = null;
    target.ruleText = null;
    target.mRefreshLayout = null;
    target.line_two = null;
    target.line_one = null;
    target.user_code_view = null;
    target.new_sign_bar_layout = null;

    // Removing the listeners keeps the views from calling back into the fragment after unbind.
    promotionViewListener.setOnClickListener(null);
    promotionViewListener = null;
    shareViewListener.setOnClickListener(null);
    shareViewListener = null;
    infoViewListener.setOnClickListener(null);
    infoViewListener = null;
    imageViewListener.setOnClickListener(null);
    imageViewListener = null;
  }
}
