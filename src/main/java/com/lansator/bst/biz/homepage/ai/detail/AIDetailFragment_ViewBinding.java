/*
 * Connects an AIDetailFragment to its inflated layout. The constructor looks up each required view
 * by id, casts it to the field's type and stores it on the fragment, and wires the host icon, away
 * icon and follow icon to the fragment's onViewClicked. unbind undoes all of this in one pass,
 * clearing every bound field and click listener, and may run only once per binding.
 */
package com.lansator.bst.biz.homepage.ai.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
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

public class AIDetailFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private AIDetailFragment target;

  /**
   * The three clickable views are held here because unbind clears the fragment's fields before it
   * removes their listeners.
   */
  private View hostIconView;

  private View againstIconView;

  private View attentionView;

  /**
   * Must run on the UI thread. findRequiredView throws if an id is missing from source, and
   * castView throws on a wrong type; the description strings go only into those error messages.
   */
  @UiThread
  public AIDetailFragment_ViewBinding(final AIDetailFragment target, View source) {
    this.target = target;

    View view;
    // One view object serves as the field value, the click target and the reference kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.host_icon_iv, "field 'mHostIconIv' and method 'onViewClicked'");
    target.mHostIconIv = Utils.castView(view, R.id.host_icon_iv, "field 'mHostIconIv'", ImageView.class);
    hostIconView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mHostNameTv = Utils.findRequiredViewAsType(source, R.id.host_name_tv, "field 'mHostNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.against_icon_iv, "field 'mAgainstIconIv' and method 'onViewClicked'");
    target.mAgainstIconIv = Utils.castView(view, R.id.against_icon_iv, "field 'mAgainstIconIv'", ImageView.class);
    againstIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mAgainstNameTv = Utils.findRequiredViewAsType(source, R.id.against_name_tv, "field 'mAgainstNameTv'", TextView.class);
    target.mLabelIv = Utils.findRequiredViewAsType(source, R.id.label_iv, "field 'mLabelIv'", ImageView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", TextView.class);
    target.mLeagueTv = Utils.findRequiredViewAsType(source, R.id.league_tv, "field 'mLeagueTv'", TextView.class);
    target.mHostScoreTv = Utils.findRequiredViewAsType(source, R.id.host_score_tv, "field 'mHostScoreTv'", TextView.class);
    target.mAgainstScoreTv = Utils.findRequiredViewAsType(source, R.id.against_score_tv, "field 'mAgainstScoreTv'", TextView.class);
    target.mLiveTv = Utils.findRequiredViewAsType(source, R.id.live_tv, "field 'mLiveTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.attention_iv, "field 'mAttentionIv' and method 'onViewClicked'");
    target.mAttentionIv = Utils.castView(view, R.id.attention_iv, "field 'mAttentionIv'", ImageView.class);
    attentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mHostLikeTv = Utils.findRequiredViewAsType(source, R.id.host_like_tv, "field 'mHostLikeTv'", TextView.class);
    // The two like-bar views stay plain View, since only their layout params are changed.
    target.mHostLikeWeightView = Utils.findRequiredView(source, R.id.host_like_weight_view, "field 'mHostLikeWeightView'");
    target.mAgainstLikeWeightView = Utils.findRequiredView(source, R.id.against_like_weight_view, "field 'mAgainstLikeWeightView'");
    target.mAgainstLikeTv = Utils.findRequiredViewAsType(source, R.id.against_like_tv, "field 'mAgainstLikeTv'", TextView.class);
    target.mMatchInfoLayout = Utils.findRequiredViewAsType(source, R.id.match_info_layout, "field 'mMatchInfoLayout'", FrameLayout.class);
    target.mPagerIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'mPagerIndicator'", PagerSlidingTabStrip.class);
    target.mHeaderLl = Utils.findRequiredViewAsType(source, R.id.header_ll, "field 'mHeaderLl'", LinearLayout.class);
    target.mContentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'mContentVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws because target is already null. Nulling the fragment's view fields
    // releases the old view tree while the fragment lives on, and clearing the listeners drops
    // their hold on target.
    AIDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHostIconIv = null;
    target.mHostNameTv = null;
    target.mAgainstIconIv = null;
    target.mAgainstNameTv = null;
    target.mLabelIv = null;
    target.mDateTv = null;
    target.mLeagueTv = null;
    target.mHostScoreTv = null;
    target.mAgainstScoreTv = null;
    target.mLiveTv = null;
    target.mAttentionIv = null;
    target.mHostLikeTv = null;
    target.mHostLikeWeightView = null;
    target.mAgainstLikeWeightView = null;
    target.mAgainstLikeTv = null;
    target.mMatchInfoLayout = null;
    target.mPagerIndicator = null;
    target.mHeaderLl = null;
    target.mContentVp = null;

    hostIconView.setOnClickListener(null);
    hostIconView = null;
    againstIconView.setOnClickListener(null);
    againstIconView = null;
    attentionView.setOnClickListener(null);
    attentionView = null;
  }
}
