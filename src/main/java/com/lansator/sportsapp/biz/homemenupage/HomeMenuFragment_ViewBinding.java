/*
 * Connects HomeMenuFragment to its inflated layout. The constructor looks up each view by id,
 * casts it to the field's type and stores it in the fragment, and for the nine clickable views
 * also installs a listener that forwards taps to the fragment's onClick. It takes the fragment and
 * the layout root, which ButterKnife.bind supplies in onCreateView. unbind undoes both halves,
 * nulling the fragment's view fields and removing the listeners, and it works only once because it
 * clears target.
 */
package com.lansator.sportsapp.biz.homemenupage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

import pl.droidsonroids.gif.GifImageView;

public class HomeMenuFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses its null state to detect a second call.
   */
  private HomeMenuFragment target;

  /**
   * Clickable views are kept here only so unbind can detach their listeners; each is the same
   * object as the matching fragment field.
   */
  private View userHeadIvView;

  private View rechargeRlView;

  private View financialCenterRlView;

  private View redPkgRlView;

  private View consumeListRlView;

  private View messageNoteRlView;

  private View leaveMsgRlView;

  private View expertPublicRlView;

  private View homeGoMarketRlView;

  /**
   * Must run on the UI thread, since it reads the view tree and sets listeners.
   */
  @UiThread
  public HomeMenuFragment_ViewBinding(final HomeMenuFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.user_head_iv, "field 'userHeadIv' and method 'onClick'");
    // castView throws if the found view is not a CircleImageView, so the layout and the field type
    // must agree.
    target.userHeadIv = Utils.castView(view, R.id.user_head_iv, "field 'userHeadIv'", CircleImageView.class);
    userHeadIvView = view;
    // The debouncing listener ignores further taps on any such listener until the main thread has
    // handled the current one, so a quick double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same onClick, which switches on v.getId() to choose the action.
        target.onClick(v);
      }
    });
    // Views without click handlers are looked up and cast in one step; each must exist in the
    // layout with this type.
    target.loginTxtTv = Utils.findRequiredViewAsType(source, R.id.login_txt_tv, "field 'loginTxtTv'", TextView.class);
    target.idTv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'idTv'", TextView.class);
    target.gradeIv = Utils.findRequiredViewAsType(source, R.id.grade_iv, "field 'gradeIv'", ImageView.class);
    target.usernameTv = Utils.findRequiredViewAsType(source, R.id.username_tv, "field 'usernameTv'", TextView.class);
    target.remainingTv = Utils.findRequiredViewAsType(source, R.id.remaining_tv, "field 'remainingTv'", TextView.class);
    target.accountTv = Utils.findRequiredViewAsType(source, R.id.account_tv, "field 'accountTv'", TextView.class);
    target.loginAfterLl = Utils.findRequiredViewAsType(source, R.id.login_after_ll, "field 'loginAfterLl'", LinearLayout.class);
    target.msgIconIv = Utils.findRequiredViewAsType(source, R.id.home_msg_icon_iv, "field 'msgIconIv'", GifImageView.class);
    target.msgNumberTv = Utils.findRequiredViewAsType(source, R.id.msg_number_tv, "field 'msgNumberTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.siteTv = Utils.findRequiredViewAsType(source, R.id.site_tv, "field 'siteTv'", TextView.class);
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'versionTv'", TextView.class);
    // Same pattern as the avatar: look up, cast, remember the view for unbind, then forward taps
    // to onClick.
    view = Utils.findRequiredView(source, R.id.recharge_rl, "field 'rechargeRl' and method 'onClick'");
    target.rechargeRl = Utils.castView(view, R.id.recharge_rl, "field 'rechargeRl'", RelativeLayout.class);
    rechargeRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.financial_center_rl, "field 'financialCenterRl' and method 'onClick'");
    target.financialCenterRl = Utils.castView(view, R.id.financial_center_rl, "field 'financialCenterRl'", RelativeLayout.class);
    financialCenterRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.red_pkg_rl, "field 'redPkgRl' and method 'onClick'");
    target.redPkgRl = Utils.castView(view, R.id.red_pkg_rl, "field 'redPkgRl'", RelativeLayout.class);
    redPkgRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.consume_list_rl, "field 'consumeListRl' and method 'onClick'");
    target.consumeListRl = Utils.castView(view, R.id.consume_list_rl, "field 'consumeListRl'", RelativeLayout.class);
    consumeListRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_note_rl, "field 'messageNoteRl' and method 'onClick'");
    target.messageNoteRl = Utils.castView(view, R.id.message_note_rl, "field 'messageNoteRl'", RelativeLayout.class);
    messageNoteRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.leave_msg_rl, "field 'leaveMsgRl' and method 'onClick'");
    target.leaveMsgRl = Utils.castView(view, R.id.leave_msg_rl, "field 'leaveMsgRl'", RelativeLayout.class);
    leaveMsgRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.expert_public_rl, "field 'expertPublicRl' and method 'onClick'");
    target.expertPublicRl = Utils.castView(view, R.id.expert_public_rl, "field 'expertPublicRl'", RelativeLayout.class);
    expertPublicRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last clickable row; the nine wired ids match the @OnClick list in the fragment.
    view = Utils.findRequiredView(source, R.id.home_go_market_rl, "field 'homeGoMarketRl' and method 'onClick'");
    target.homeGoMarketRl = Utils.castView(view, R.id.home_go_market_rl, "field 'homeGoMarketRl'", RelativeLayout.class);
    homeGoMarketRlView = view;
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
    HomeMenuFragment target = this.target;
    // A second unbind call throws here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the resets means only the first call gets past the check above.
    this.target = null;

    // Nulling the fragment fields releases the old view tree while the fragment object lives on;
    // any later use of these fields in the fragment meets null.
    target.userHeadIv = null;
    target.loginTxtTv = null;
    target.idTv = null;
    target.gradeIv = null;
    target.usernameTv = null;
    target.remainingTv = null;
    target.accountTv = null;
    target.loginAfterLl = null;
    target.msgIconIv = null;
    target.msgNumberTv = null;
    target.phoneTv = null;
    target.siteTv = null;
    target.versionTv = null;
    target.rechargeRl = null;
    target.financialCenterRl = null;
    target.redPkgRl = null;
    target.consumeListRl = null;
    target.messageNoteRl = null;
    target.leaveMsgRl = null;
    target.expertPublicRl = null;
    target.homeGoMarketRl = null;

    // Removing each listener drops its reference to the fragment, and then the stored view
    // reference is cleared as well.
    userHeadIvView.setOnClickListener(null);
    userHeadIvView = null;
    rechargeRlView.setOnClickListener(null);
    rechargeRlView = null;
    financialCenterRlView.setOnClickListener(null);
    financialCenterRlView = null;
    redPkgRlView.setOnClickListener(null);
    redPkgRlView = null;
    consumeListRlView.setOnClickListener(null);
    consumeListRlView = null;
    messageNoteRlView.setOnClickListener(null);
    messageNoteRlView = null;
    leaveMsgRlView.setOnClickListener(null);
    leaveMsgRlView = null;
    expertPublicRlView.setOnClickListener(null);
    expertPublicRlView = null;
    homeGoMarketRlView.setOnClickListener(null);
    homeGoMarketRlView = null;
  }
}
