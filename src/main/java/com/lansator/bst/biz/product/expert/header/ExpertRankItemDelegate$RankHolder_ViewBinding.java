/*
 * Wires the views of ExpertRankItemDelegate.RankHolder to its fields and click handler, and undoes
 * that on unbind. The constructor looks up each required view in the source layout by id, casts it
 * to the field's type and stores it on the holder. The two tab labels and the three expert rows
 * also get click listeners, and all five forward to the holder's onViewClicked. Those five
 * clickable views are kept in fields here so unbind can detach their listeners after clearing the
 * holder's fields.
 */
package com.lansator.bst.biz.product.expert.header;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class ExpertRankItemDelegate$RankHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind, and unbind uses null to mark the bindings as
   * already cleared.
   */
  private ExpertRankItemDelegate.RankHolder target;

  private View winTabView;

  private View saleTabView;

  private View item1View;

  private View item2View;

  private View item3View;

  @UiThread
  public ExpertRankItemDelegate$RankHolder_ViewBinding(ExpertRankItemDelegate.RankHolder target,
      View source) {
    this.target = target;

    // The description string names the field and method and goes into the error raised when the id
    // is missing. A layout without rank_win_tv therefore fails here, at bind time, rather than
    // later.
    winTabView = Utils.findRequiredView(source, R.id.rank_win_tv, "field 'mRankWinTv' and method 'onViewClicked'");
    target.mRankWinTv = Utils.castView(winTabView, R.id.rank_win_tv, "field 'mRankWinTv'", TextView.class);
    // DebouncingOnClickListener ignores further clicks on any debounced view until a task posted
    // to the main thread re-enables them. Rapid double taps therefore reach onViewClicked once.
    winTabView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    saleTabView = Utils.findRequiredView(source, R.id.rank_sale_tv, "field 'mRankSaleTv' and method 'onViewClicked'");
    target.mRankSaleTv = Utils.castView(saleTabView, R.id.rank_sale_tv, "field 'mRankSaleTv'", TextView.class);
    saleTabView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are found and cast in one step. A view of the wrong type in the
    // layout fails here, with the field name in the message.
    target.mHead1Iv = Utils.findRequiredViewAsType(source, R.id.head1_iv, "field 'mHead1Iv'", CircleImageView.class);
    target.mHeaderFl = Utils.findRequiredViewAsType(source, R.id.header_fl, "field 'mHeaderFl'", FrameLayout.class);
    target.mWinRateTv = Utils.findRequiredViewAsType(source, R.id.win_rate_tv, "field 'mWinRateTv'", TextView.class);
    target.mTagTv = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'mTagTv'", TextView.class);
    target.mWinLayoutView = Utils.findRequiredViewAsType(source, R.id.win_layout_view, "field 'mWinLayoutView'", LinearLayout.class);
    target.mExpertName1Tv = Utils.findRequiredViewAsType(source, R.id.expert_name1_tv, "field 'mExpertName1Tv'", TextView.class);
    target.mCore1Tv = Utils.findRequiredViewAsType(source, R.id.core1_tv, "field 'mCore1Tv'", TextView.class);
    target.mWinInfo1Tv = Utils.findRequiredViewAsType(source, R.id.win_info1_tv, "field 'mWinInfo1Tv'", TextView.class);
    target.mDesc1Tv = Utils.findRequiredViewAsType(source, R.id.desc1_tv, "field 'mDesc1Tv'", TextView.class);
    target.mMatch1Tv = Utils.findRequiredViewAsType(source, R.id.match1_tv, "field 'mMatch1Tv'", TextView.class);
    target.mHead2Iv = Utils.findRequiredViewAsType(source, R.id.head2_iv, "field 'mHead2Iv'", CircleImageView.class);
    target.mExpertName2Tv = Utils.findRequiredViewAsType(source, R.id.expert_name2_tv, "field 'mExpertName2Tv'", TextView.class);
    target.mWinInfo2Tv = Utils.findRequiredViewAsType(source, R.id.win_info2_tv, "field 'mWinInfo2Tv'", TextView.class);
    target.mDesc2Tv = Utils.findRequiredViewAsType(source, R.id.desc2_tv, "field 'mDesc2Tv'", TextView.class);
    target.mTag2Tv = Utils.findRequiredViewAsType(source, R.id.tag2_tv, "field 'mTag2Tv'", TextView.class);
    target.mWinRate2Tv = Utils.findRequiredViewAsType(source, R.id.win_rate2_tv, "field 'mWinRate2Tv'", TextView.class);
    target.mHead3Iv = Utils.findRequiredViewAsType(source, R.id.head3_iv, "field 'mHead3Iv'", CircleImageView.class);
    target.mExpertName3Tv = Utils.findRequiredViewAsType(source, R.id.expert_name3_tv, "field 'mExpertName3Tv'", TextView.class);
    target.mWinInfo3Tv = Utils.findRequiredViewAsType(source, R.id.win_info3_tv, "field 'mWinInfo3Tv'", TextView.class);
    target.mDesc3Tv = Utils.findRequiredViewAsType(source, R.id.desc3_tv, "field 'mDesc3Tv'", TextView.class);
    target.mTag3Tv = Utils.findRequiredViewAsType(source, R.id.tag3_tv, "field 'mTag3Tv'", TextView.class);
    target.mWinRate3Tv = Utils.findRequiredViewAsType(source, R.id.win_rate3_tv, "field 'mWinRate3Tv'", TextView.class);
    // The three expert rows pass the clicked row itself to onViewClicked, which reads the expert
    // from that row's tag.
    item1View = Utils.findRequiredView(source, R.id.item1_ll, "field 'mItem1Ll' and method 'onViewClicked'");
    target.mItem1Ll = Utils.castView(item1View, R.id.item1_ll, "field 'mItem1Ll'", LinearLayout.class);
    item1View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    item2View = Utils.findRequiredView(source, R.id.item2_rl, "field 'mItem2Rl' and method 'onViewClicked'");
    target.mItem2Rl = Utils.castView(item2View, R.id.item2_rl, "field 'mItem2Rl'", RelativeLayout.class);
    item2View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    item3View = Utils.findRequiredView(source, R.id.item3_rl, "field 'mItem3Rl' and method 'onViewClicked'");
    target.mItem3Rl = Utils.castView(item3View, R.id.item3_rl, "field 'mItem3Rl'", RelativeLayout.class);
    item3View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so a second unbind throws
    // instead of touching views that were already released.
    ExpertRankItemDelegate.RankHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRankWinTv = null;
    target.mRankSaleTv = null;
    target.mHead1Iv = null;
    target.mHeaderFl = null;
    target.mWinRateTv = null;
    target.mTagTv = null;
    target.mWinLayoutView = null;
    target.mExpertName1Tv = null;
    target.mCore1Tv = null;
    target.mWinInfo1Tv = null;
    target.mDesc1Tv = null;
    target.mMatch1Tv = null;
    target.mHead2Iv = null;
    target.mExpertName2Tv = null;
    target.mWinInfo2Tv = null;
    target.mDesc2Tv = null;
    target.mTag2Tv = null;
    target.mWinRate2Tv = null;
    target.mHead3Iv = null;
    target.mExpertName3Tv = null;
    target.mWinInfo3Tv = null;
    target.mDesc3Tv = null;
    target.mTag3Tv = null;
    target.mWinRate3Tv = null;
    target.mItem1Ll = null;
    target.mItem2Rl = null;
    target.mItem3Rl = null;

    // Listeners are removed before the view references are dropped. Each anonymous listener holds
    // the target, and would otherwise keep it reachable from the views.
    winTabView.setOnClickListener(null);
    winTabView = null;
    saleTabView.setOnClickListener(null);
    saleTabView = null;
    item1View.setOnClickListener(null);
    item1View = null;
    item2View.setOnClickListener(null);
    item2View = null;
    item3View.setOnClickListener(null);
    item3View = null;
  }
}
