/*
 * Binds the views of a DKLiveActivity layout to the activity's fields and routes clicks on ten of
 * them to the activity's single onClick method. The constructor looks up each id in the source
 * view (by default the window's decor view), casts it to the field's type and stores it on the
 * target. Each clickable view is also kept in a field of this object, because the target has no
 * field for some of them. unbind must be called at most once after construction: it nulls the
 * target's fields, detaches every listener and forgets the target, and a second call throws.
 */
package com.lansator.sportsapp.biz.dklivechatpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PeriscopeLayout;

public class DKLiveActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is nulled by unbind, which is how a repeated unbind is
   * detected.
   */
  private DKLiveActivity target;

  /**
   * The view fields below hold each view that got a click listener. unbind needs them to detach
   * the listeners, including for views the target keeps no field for.
   */
  private View redPacketMapView;

  private View topTitleView;

  private View payView;

  private View topBackView;

  private View topShareView;

  private View chatPropView;

  private View loveButtonView;

  private View titleHolderIconView;

  private View titleHolderShareView;

  private View payNavView;

  /**
   * Convenience form for an activity. The content view must already be set, or the required
   * lookups fail.
   */
  @UiThread
  public DKLiveActivity_ViewBinding(DKLiveActivity target) {
    // The decor view contains the whole window, so an id can be found anywhere in the activity's
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Source is the view searched for every id. Every lookup is required, so a layout missing any of
   * these ids makes construction throw, using the quoted field or method name in the message.
   */
  @UiThread
  public DKLiveActivity_ViewBinding(final DKLiveActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each view that needs both a field and a listener, or only a
    // listener.
    View view;
    // Fields typed as plain View use findRequiredView with no cast. Typed fields use
    // findRequiredViewAsType, which also fails if the view is of another class.
    target.mPlayerLayout = Utils.findRequiredView(source, R.id.dk_live_player_layout, "field 'mPlayerLayout'");
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.dk_live_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mContentPager = Utils.findRequiredViewAsType(source, R.id.dk_live_content_pager, "field 'mContentPager'", ViewPager.class);
    target.mOtherLayout = Utils.findRequiredView(source, R.id.dk_live_other_layout, "field 'mOtherLayout'");
    target.mOtherChatRoomTv = Utils.findRequiredViewAsType(source, R.id.dk_live_other_chat_room_tv, "field 'mOtherChatRoomTv'", TextView.class);
    target.mOtherRecyclerView = Utils.findRequiredViewAsType(source, R.id.dk_live_other_recycler_view, "field 'mOtherRecyclerView'", RecyclerView.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_bottom_layout, "field 'mBottomLayout'", LinearLayout.class);
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.dk_live_root_layout, "field 'mRootLayout'", RelativeLayout.class);
    target.mRedPacketLayout = Utils.findRequiredView(source, R.id.dk_live_red_packet_layout, "field 'mRedPacketLayout'");
    // The view is fetched once untyped so that the same instance can be cast for the field, kept
    // for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.dk_live_red_packet_map_iv, "field 'mRedMapIv' and method 'onClick'");
    target.mRedMapIv = Utils.castView(view, R.id.dk_live_red_packet_map_iv, "field 'mRedMapIv'", ImageView.class);
    redPacketMapView = view;
    // The debouncing listener drops rapid repeated taps before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten listeners call the same target.onClick, so the activity has to tell the views
        // apart by the view it is passed.
        target.onClick(v);
      }
    });
    target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.dk_live_bar_layout, "field 'mBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.dk_live_top_title_tv, "field 'mTopTitleTv' and method 'onClick'");
    target.mTopTitleTv = Utils.castView(view, R.id.dk_live_top_title_tv, "field 'mTopTitleTv'", TextView.class);
    topTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.dk_live_top_layout, "field 'mTopLayout'", RelativeLayout.class);
    target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.dk_live_header_layout, "field 'mHeaderLayout'", LinearLayout.class);
    target.mFloatLayout = Utils.findRequiredViewAsType(source, R.id.dk_live_float_layout, "field 'mFloatLayout'", FrameLayout.class);
    target.mContent2Layout = Utils.findRequiredViewAsType(source, R.id.dk_live_content2_layout, "field 'mContent2Layout'", FrameLayout.class);
    target.mChatLayout = Utils.findRequiredViewAsType(source, R.id.dk_live_chat_layout, "field 'mChatLayout'", FrameLayout.class);
    target.mLikeHostTeamTv = Utils.findRequiredViewAsType(source, R.id.dk_live_like_host_team_tv, "field 'mLikeHostTeamTv'", TextView.class);
    target.mLikeAgainstTeamTv = Utils.findRequiredViewAsType(source, R.id.dk_live_like_against_team_tv, "field 'mLikeAgainstTeamTv'", TextView.class);
    target.mHostRatioView = Utils.findRequiredView(source, R.id.host_ratio_view, "field 'mHostRatioView'");
    target.mAgainstRatioView = Utils.findRequiredView(source, R.id.against_ratio_view, "field 'mAgainstRatioView'");
    target.mLikeTeamLayout = Utils.findRequiredViewAsType(source, R.id.dk_live_like_team_layout, "field 'mLikeTeamLayout'", LinearLayout.class);
    target.mPropRv = Utils.findRequiredViewAsType(source, R.id.show_prop_rv, "field 'mPropRv'", RecyclerView.class);
    target.mMarqueeLayout = Utils.findRequiredViewAsType(source, R.id.marquee_layout, "field 'mMarqueeLayout'", LinearLayout.class);
    target.mPrizeBoxLayout = Utils.findRequiredViewAsType(source, R.id.prize_box_layout, "field 'mPrizeBoxLayout'", FrameLayout.class);
    target.mNewTjLayout = Utils.findRequiredViewAsType(source, R.id.dk_live_new_tj_layout, "field 'mNewTjLayout'", FrameLayout.class);
    target.mPeriscopeLayout = Utils.findRequiredViewAsType(source, R.id.periscope_layout, "field 'mPeriscopeLayout'", PeriscopeLayout.class);
    target.mTitleHolderFl = Utils.findRequiredViewAsType(source, R.id.title_holder_fl, "field 'mTitleHolderFl'", FrameLayout.class);
    target.mTitleHolderTv = Utils.findRequiredViewAsType(source, R.id.title_holder_tv, "field 'mTitleHolderTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_ll, "field 'mPayLl' and method 'onClick'");
    target.mPayLl = Utils.castView(view, R.id.pay_ll, "field 'mPayLl'", LinearLayout.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    // The views from here on are bound only for clicks: the activity gets no field for them, so
    // this binding's field is the only reference kept.
    view = Utils.findRequiredView(source, R.id.dk_live_top_back_iv, "method 'onClick'");
    topBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Share button in the top bar; the click goes to the same onClick.
    view = Utils.findRequiredView(source, R.id.dk_live_top_share_iv, "method 'onClick'");
    topShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Prop button in the chat room bottom area.
    view = Utils.findRequiredView(source, R.id.dk_chat_room_prop_iv, "method 'onClick'");
    chatPropView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Like button; its click also goes to target.onClick.
    view = Utils.findRequiredView(source, R.id.love_btn, "method 'onClick'");
    loveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Icon and share button inside the title holder area; each gets its own listener and kept
    // reference.
    view = Utils.findRequiredView(source, R.id.title_holder_iv, "method 'onClick'");
    titleHolderIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_holder_share_iv, "method 'onClick'");
    titleHolderShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last click binding; payNavView is the tenth view that unbind detaches.
    view = Utils.findRequiredView(source, R.id.pay_nav_iv, "method 'onClick'");
    payNavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this one, or the activity's fields and listeners
   * stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken so the field can be cleared before the activity's views are released.
    DKLiveActivity target = this.target;
    // A second unbind, or one after a failed construction left target unset, ends here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared, so the activity holds no views after
    // unbinding.
    target.mPlayerLayout = null;
    target.mTabLayout = null;
    target.mContentPager = null;
    target.mOtherLayout = null;
    target.mOtherChatRoomTv = null;
    target.mOtherRecyclerView = null;
    target.mBottomLayout = null;
    target.mRootLayout = null;
    target.mRedPacketLayout = null;
    target.mRedMapIv = null;
    target.mBarLayout = null;
    target.mTopTitleTv = null;
    target.mTopLayout = null;
    target.mHeaderLayout = null;
    target.mFloatLayout = null;
    target.mContent2Layout = null;
    target.mChatLayout = null;
    target.mLikeHostTeamTv = null;
    target.mLikeAgainstTeamTv = null;
    target.mHostRatioView = null;
    target.mAgainstRatioView = null;
    target.mLikeTeamLayout = null;
    target.mPropRv = null;
    target.mMarqueeLayout = null;
    target.mPrizeBoxLayout = null;
    target.mNewTjLayout = null;
    target.mPeriscopeLayout = null;
    target.mTitleHolderFl = null;
    target.mTitleHolderTv = null;
    target.mPayLl = null;
    target.mPriceTv = null;

    // The listeners capture the activity, so removing them stops the views from keeping it
    // reachable. Each kept view is then dropped as well.
    redPacketMapView.setOnClickListener(null);
    redPacketMapView = null;
    topTitleView.setOnClickListener(null);
    topTitleView = null;
    payView.setOnClickListener(null);
    payView = null;
    topBackView.setOnClickListener(null);
    topBackView = null;
    topShareView.setOnClickListener(null);
    topShareView = null;
    chatPropView.setOnClickListener(null);
    chatPropView = null;
    loveButtonView.setOnClickListener(null);
    loveButtonView = null;
    titleHolderIconView.setOnClickListener(null);
    titleHolderIconView = null;
    titleHolderShareView.setOnClickListener(null);
    titleHolderShareView = null;
    // Same detach-and-drop step for the tenth and final click view.
    payNavView.setOnClickListener(null);
    payNavView = null;
  }
}
