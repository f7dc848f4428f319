/*
 * Binds the views of a RaidersAdapter.ViewHolder. The constructor looks up every required view by
 * id in the item layout, stores each one in the matching holder field, and attaches click
 * listeners to the left and right arrows that call the holder's click method. unbind reverses this
 * once, clearing the fields and detaching the listeners; a second unbind throws. Every lookup must
 * succeed, so the layout passed in must contain each id listed here.
 */
package com.lansator.bst.biz.product.expert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class RaidersAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private RaidersAdapter.ViewHolder target;

  /**
   * Kept apart from target.left so unbind can still remove the listener after the holder fields
   * are cleared.
   */
  private View viewLeft;

  private View viewRight;

  @UiThread
  public RaidersAdapter$ViewHolder_ViewBinding(final RaidersAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field from the description string, when the id is missing or
    // the view has another type, so the layout and the field types must agree.
    target.user_center_haed = Utils.findRequiredViewAsType(source, R.id.user_center_haed, "field 'user_center_haed'", CircleImageView.class);
    target.haed_img = Utils.findRequiredViewAsType(source, R.id.haed_img, "field 'haed_img'", CircleImageView.class);
    target.three_haed_img = Utils.findRequiredViewAsType(source, R.id.three_haed_img, "field 'three_haed_img'", CircleImageView.class);
    target.tag_tv = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'tag_tv'", TextView.class);
    target.one_view = Utils.findRequiredViewAsType(source, R.id.one_view, "field 'one_view'", RelativeLayout.class);
    target.two_view = Utils.findRequiredViewAsType(source, R.id.two_view, "field 'two_view'", RelativeLayout.class);
    target.right_view = Utils.findRequiredViewAsType(source, R.id.right_view, "field 'right_view'", RelativeLayout.class);
    target.new_match = Utils.findRequiredViewAsType(source, R.id.new_match, "field 'new_match'", TextView.class);
    target.expert_name = Utils.findRequiredViewAsType(source, R.id.expert_name, "field 'expert_name'", TextView.class);
    target.two_name = Utils.findRequiredViewAsType(source, R.id.two_name, "field 'two_name'", TextView.class);
    target.three_name = Utils.findRequiredViewAsType(source, R.id.three_name, "field 'three_name'", TextView.class);
    target.one_win_tv = Utils.findRequiredViewAsType(source, R.id.one_win_tv, "field 'one_win_tv'", TextView.class);
    target.win_tv = Utils.findRequiredViewAsType(source, R.id.win_tv, "field 'win_tv'", TextView.class);
    target.tow_win_tv = Utils.findRequiredViewAsType(source, R.id.tow_win_tv, "field 'tow_win_tv'", TextView.class);
    target.three_win_tv = Utils.findRequiredViewAsType(source, R.id.three_win_tv, "field 'three_win_tv'", TextView.class);
    // Field names differ from the ids here: win_rank_tv feeds mWinRank and hot_rank_tv feeds
    // mHotRank.
    target.mWinRank = Utils.findRequiredViewAsType(source, R.id.win_rank_tv, "field 'mWinRank'", TextView.class);
    target.mHotRank = Utils.findRequiredViewAsType(source, R.id.hot_rank_tv, "field 'mHotRank'", TextView.class);
    target.desc_raiders_tv = Utils.findRequiredViewAsType(source, R.id.desc_raiders_tv, "field 'desc_raiders_tv'", TextView.class);
    target.two_desc_raiders_tv = Utils.findRequiredViewAsType(source, R.id.two_desc_raiders_tv, "field 'two_desc_raiders_tv'", TextView.class);
    target.three_desc_raiders_tv = Utils.findRequiredViewAsType(source, R.id.three_desc_raiders_tv, "field 'three_desc_raiders_tv'", TextView.class);
    target.win_two_info = Utils.findRequiredViewAsType(source, R.id.win_two_info, "field 'win_two_info'", TextView.class);
    target.win_three_info = Utils.findRequiredViewAsType(source, R.id.win_three_info, "field 'win_three_info'", TextView.class);
    target.rankVp = Utils.findRequiredViewAsType(source, R.id.rank_vp, "field 'rankVp'", ViewPager.class);
    // Plain View lookup with no cast, because only a click target is needed.
    view = Utils.findRequiredView(source, R.id.left, "field 'left' and method 'click'");
    target.left = view;
    viewLeft = view;
    // A debouncing listener, so rapid repeat taps are filtered before click runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // Same pattern for the right arrow. Both arrows share the holder's click method, which tells
    // them apart by id.
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'click'");
    target.right = view;
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before this.target is cleared, so the lines below can still null the
    // holder's fields.
    RaidersAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind hits the exception above.
    this.target = null;

    target.user_center_haed = null;
    target.haed_img = null;
    target.three_haed_img = null;
    target.tag_tv = null;
    target.one_view = null;
    target.two_view = null;
    target.right_view = null;
    target.new_match = null;
    target.expert_name = null;
    target.two_name = null;
    target.three_name = null;
    target.one_win_tv = null;
    target.win_tv = null;
    target.tow_win_tv = null;
    target.three_win_tv = null;
    target.mWinRank = null;
    target.mHotRank = null;
    target.desc_raiders_tv = null;
    target.two_desc_raiders_tv = null;
    target.three_desc_raiders_tv = null;
    target.win_two_info = null;
    target.win_three_info = null;
    target.rankVp = null;
    target.left = null;
    target.right = null;

    // Listeners are removed through the saved views because target.left and target.right were just
    // set to null.
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
  }
}
