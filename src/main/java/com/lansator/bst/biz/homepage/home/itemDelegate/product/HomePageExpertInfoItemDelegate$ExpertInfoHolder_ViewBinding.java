/*
 * Binds the expert-section holder's eight view fields and routes clicks on four of them to the
 * holder's onViewClicked. These are the football tab, the basketball tab, the more link and the
 * review link. Each clickable view is also kept in a field of its own so unbind can detach its
 * listener; the other fields are only resolved and assigned. Clicks go through ButterKnife's
 * DebouncingOnClickListener, which drops rapid repeat clicks. unbind can run once: it nulls the
 * holder fields, removes the four listeners and drops the saved views.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

public class HomePageExpertInfoItemDelegate$ExpertInfoHolder_ViewBinding implements Unbinder {
  private HomePageExpertInfoItemDelegate.ExpertInfoHolder target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View footballFlView;

  private View basketballFlView;

  private View moreTvView;

  private View expertReviewTvView;

  @UiThread
  public HomePageExpertInfoItemDelegate$ExpertInfoHolder_ViewBinding(
      final HomePageExpertInfoItemDelegate.ExpertInfoHolder target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    // Looked up as a plain View first, because the same view is needed both as the field value and
    // as the host of the listener.
    view = Utils.findRequiredView(source, R.id.football_fl, "field 'mFootballFl' and method 'onViewClicked'");
    target.mFootballFl = Utils.castView(view, R.id.football_fl, "field 'mFootballFl'", FrameLayout.class);
    footballFlView = view;
    // Every bound view forwards to the single onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.basketball_fl, "field 'mBasketballFl' and method 'onViewClicked'");
    target.mBasketballFl = Utils.castView(view, R.id.basketball_fl, "field 'mBasketballFl'", FrameLayout.class);
    basketballFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_tv, "field 'mMoreTv' and method 'onViewClicked'");
    target.mMoreTv = Utils.castView(view, R.id.more_tv, "field 'mMoreTv'", TextView.class);
    moreTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two lists and the roll container get no listeners, so they are only looked up and cast.
    target.mExpertRv = Utils.findRequiredViewAsType(source, R.id.expert_rv, "field 'mExpertRv'", RecyclerView.class);
    target.mScrollProductRv = Utils.findRequiredViewAsType(source, R.id.scroll_product_rv, "field 'mScrollProductRv'", LooperPageRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.expert_review_tv, "field 'mExpertReviewTv' and method 'onViewClicked'");
    target.mExpertReviewTv = Utils.castView(view, R.id.expert_review_tv, "field 'mExpertReviewTv'", TextView.class);
    expertReviewTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRollLl = Utils.findRequiredViewAsType(source, R.id.roll_ll, "field 'mRollLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageExpertInfoItemDelegate.ExpertInfoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind throws at the null check above.
    this.target = null;

    target.mTitleTv = null;
    target.mFootballFl = null;
    target.mBasketballFl = null;
    target.mMoreTv = null;
    target.mExpertRv = null;
    target.mScrollProductRv = null;
    target.mExpertReviewTv = null;
    target.mRollLl = null;

    // Removing the listeners stops the views from keeping the holder reachable through the
    // anonymous classes.
    footballFlView.setOnClickListener(null);
    footballFlView = null;
    basketballFlView.setOnClickListener(null);
    basketballFlView = null;
    moreTvView.setOnClickListener(null);
    moreTvView = null;
    expertReviewTvView.setOnClickListener(null);
    expertReviewTvView = null;
  }
}
