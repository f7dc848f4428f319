/*
 * Connects UserRewardDayFragment's annotated fields to views found under the given root, and
 * routes clicks on the sign and share buttons to its onViewClicked. The constructor looks up each
 * view by id, requiring that it exists and has the expected type. It keeps the two clickable views
 * so their listeners can be removed later. unbind clears every field and listener and may succeed
 * only once.
 */
package com.lansator.bst.biz.user.award;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;

public class UserRewardDayFragment_ViewBinding implements Unbinder {
  /**
   * A null target marks the binding as already released.
   */
  private UserRewardDayFragment target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View signRewardView;

  private View goShareView;

  @UiThread
  public UserRewardDayFragment_ViewBinding(final UserRewardDayFragment target, View source) {
    this.target = target;

    // This one variable is reused for each view that needs both a field and a click listener.
    View view;
    target.mSignInfoTv = Utils.findRequiredViewAsType(source, R.id.sign_info_tv, "field 'mSignInfoTv'", TextView.class);
    // The description names the field and the method, and it appears in the error raised when the
    // id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.sign_reward_tv, "field 'mSignRewardTv' and method 'onViewClicked'");
    target.mSignRewardTv = Utils.castView(view, R.id.sign_reward_tv, "field 'mSignRewardTv'", TextView.class);
    signRewardView = view;
    // DebouncingOnClickListener ignores further clicks until the next frame, so a quick double tap
    // does not start two sign requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mSignDescTv = Utils.findRequiredViewAsType(source, R.id.sign_desc_tv, "field 'mSignDescTv'", TextView.class);
    target.mShareCountTv = Utils.findRequiredViewAsType(source, R.id.share_count_tv, "field 'mShareCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_share_tv, "field 'mGoShareTv' and method 'onViewClicked'");
    target.mGoShareTv = Utils.castView(view, R.id.go_share_tv, "field 'mGoShareTv'", TextView.class);
    goShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining views are plain field lookups with no listeners.
    target.mShareRv = Utils.findRequiredViewAsType(source, R.id.share_rv, "field 'mShareRv'", RecyclerView.class);
    target.mConsumeRv = Utils.findRequiredViewAsType(source, R.id.consume_rv, "field 'mConsumeRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mSignNameTv = Utils.findRequiredViewAsType(source, R.id.sign_name_tv, "field 'mSignNameTv'", TextView.class);
    target.mShareNameTv = Utils.findRequiredViewAsType(source, R.id.share_name_tv, "field 'mShareNameTv'", TextView.class);
    target.mShareInfoTv = Utils.findRequiredViewAsType(source, R.id.share_info_tv, "field 'mShareInfoTv'", TextView.class);
    target.mConsumeNameTv = Utils.findRequiredViewAsType(source, R.id.consume_name_tv, "field 'mConsumeNameTv'", TextView.class);
    target.mConsumeCountTv = Utils.findRequiredViewAsType(source, R.id.consume_count_tv, "field 'mConsumeCountTv'", TextView.class);
    target.mConsumeInfoTv = Utils.findRequiredViewAsType(source, R.id.consume_info_tv, "field 'mConsumeInfoTv'", TextView.class);
    target.mDaySignLl = Utils.findRequiredViewAsType(source, R.id.day_sign_ll, "field 'mDaySignLl'", LinearLayout.class);
    target.mDayShareLl = Utils.findRequiredViewAsType(source, R.id.day_share_ll, "field 'mDayShareLl'", LinearLayout.class);
    target.mDayConsumeLl = Utils.findRequiredViewAsType(source, R.id.day_consume_ll, "field 'mDayConsumeLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserRewardDayFragment target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.mSignInfoTv = null;
    target.mSignRewardTv = null;
    target.mSignDescTv = null;
    target.mShareCountTv = null;
    target.mGoShareTv = null;
    target.mShareRv = null;
    target.mConsumeRv = null;
    target.mRefreshLayout = null;
    target.mSignNameTv = null;
    target.mShareNameTv = null;
    target.mShareInfoTv = null;
    target.mConsumeNameTv = null;
    target.mConsumeCountTv = null;
    target.mConsumeInfoTv = null;
    target.mDaySignLl = null;
    target.mDayShareLl = null;
    target.mDayConsumeLl = null;

    // Removing the listeners drops the views' references to the fragment through target.
    signRewardView.setOnClickListener(null);
    signRewardView = null;
    goShareView.setOnClickListener(null);
    goShareView = null;
  }
}
