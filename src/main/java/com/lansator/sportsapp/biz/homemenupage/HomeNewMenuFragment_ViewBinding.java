/*
 * Connects a HomeNewMenuFragment to the views of its inflated layout, and later disconnects it.
 * The constructor looks up each view in source by id and stores the typed result in the fragment's
 * fields. For clickable views it also attaches a debounced listener that forwards every click to
 * the fragment's single onClick(View), which must tell the views apart by id. The clickable views
 * are kept in this object's own fields so that unbind() can detach their listeners. unbind() may
 * be called only once, and afterwards the fragment's view fields are null.
 */
package com.lansator.sportsapp.biz.homemenupage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.bstapplib.R;

/**
 * Holds the fragment only between construction and unbind(); a null target marks the binding as
 * already cleared.
 */
public class HomeNewMenuFragment_ViewBinding implements Unbinder {
  private HomeNewMenuFragment target;

  /**
   * Each of these View fields keeps one clickable view from the constructor so that unbind() can
   * remove its listener. Several of them, such as rechargeRlView, are the only reference to a view
   * that has no matching field on the fragment.
   */
  private View kfFlView;

  private View consumeListFlView;

  private View expertRecommendFlView;

  private View expertUploadVideoTvView;

  private View lotteryDescTvView;

  private View headIconFlView;

  private View lotteryRechargeLlView;

  private View cooperationBusinessFlView;

  private View bstFlView;

  private View messageCenterFlView;

  private View rechargeRlView;

  private View homeGoMarketFlView;

  private View cashCouponLlView;

  private View overageRecordLlView;

  private View redPackageLlView;

  private View settingFlView;

  private View traditionalFlView;

  private View aboutFlView;

  /**
   * Must run on the main thread, after source has been inflated with every id used below. A
   * missing id makes Butter Knife throw IllegalStateException, naming the quoted text from the
   * third argument, so a layout change that drops or renames an id fails here rather than later as
   * a null field.
   */
  @UiThread
  public HomeNewMenuFragment_ViewBinding(final HomeNewMenuFragment target, View source) {
    // The target is stored so that unbind() can reach the same fragment; the listeners below
    // capture the final parameter, not this field.
    this.target = target;

    // view is reused for each clickable lookup and is copied into the matching field before it is
    // overwritten.
    View view;
    // findRequiredViewAsType looks the view up and also casts it to the given class. An id whose
    // view in the layout has another type, such as a TextView where CircularImageView is expected,
    // also fails here.
    target.headIconIv = Utils.findRequiredViewAsType(source, R.id.head_icon_iv, "field 'headIconIv'", CircularImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.idTv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'idTv'", TextView.class);
    target.gradeIv = Utils.findRequiredViewAsType(source, R.id.grade_iv, "field 'gradeIv'", ImageView.class);
    target.loginTxtTv = Utils.findRequiredViewAsType(source, R.id.login_txt_tv, "field 'loginTxtTv'", TextView.class);
    target.headBoxIv = Utils.findRequiredViewAsType(source, R.id.head_box_iv, "field 'headBoxIv'", ImageView.class);
    target.headBoxTv = Utils.findRequiredViewAsType(source, R.id.head_box_tv, "field 'headBoxTv'", TextView.class);
    target.remainingTv = Utils.findRequiredViewAsType(source, R.id.remaining_tv, "field 'remainingTv'", TextView.class);
    target.loginAfterLl = Utils.findRequiredViewAsType(source, R.id.login_after_ll, "field 'loginAfterLl'", LinearLayout.class);
    target.traditionalTv = Utils.findRequiredViewAsType(source, R.id.traditional_tv, "field 'traditionalTv'", TextView.class);
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'versionTv'", TextView.class);
    target.redPackageTv = Utils.findRequiredViewAsType(source, R.id.red_package_tv, "field 'redPackageTv'", TextView.class);
    target.rechargeTitleTv = Utils.findRequiredViewAsType(source, R.id.recharge_title_tv, "field 'rechargeTitleTv'", TextView.class);
    target.payIconIv = Utils.findRequiredViewAsType(source, R.id.pay_icon_iv, "field 'payIconIv'", ImageView.class);
    target.messageCountTv = Utils.findRequiredViewAsType(source, R.id.message_count_tv, "field 'messageCountTv'", TextView.class);
    target.lotteryTitleTv = Utils.findRequiredViewAsType(source, R.id.lottery_title_tv, "field 'lotteryTitleTv'", TextView.class);
    target.lotteryLogoIv = Utils.findRequiredViewAsType(source, R.id.lottery_logo_iv, "field 'lotteryLogoIv'", ImageView.class);
    target.cashCouponTv = Utils.findRequiredViewAsType(source, R.id.cash_coupon_tv, "field 'cashCouponTv'", TextView.class);
    // Views that are both fields and click targets take three steps: an untyped lookup, a cast
    // into the fragment field, and saving the untyped view here so its listener can still be
    // removed after the fragment field is cleared.
    view = Utils.findRequiredView(source, R.id.kf_fl, "field 'kfFl' and method 'onClick'");
    target.kfFl = Utils.castView(view, R.id.kf_fl, "field 'kfFl'", FrameLayout.class);
    kfFlView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // with a post to the view's handler. A second tap on this view or any other bound view before
    // that post runs is therefore dropped, and onClick is called once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view sends its click to the same method, with the clicked view as the
        // argument.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.consume_list_fl, "field 'consumeListFl' and method 'onClick'");
    target.consumeListFl = Utils.castView(view, R.id.consume_list_fl, "field 'consumeListFl'", FrameLayout.class);
    consumeListFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // consumeListTv and rechargeLl are display-only: they are found and stored but get no
    // listener.
    target.consumeListTv = Utils.findRequiredViewAsType(source, R.id.consume_list_tv, "field 'consumeListTv'", TextView.class);
    target.rechargeLl = Utils.findRequiredViewAsType(source, R.id.recharge_ll, "field 'rechargeLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.expert_recommend_fl, "field 'expertRecommendFl' and method 'onClick'");
    target.expertRecommendFl = Utils.castView(view, R.id.expert_recommend_fl, "field 'expertRecommendFl'", FrameLayout.class);
    expertRecommendFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.expert_upload_video_tv, "field 'expertUploadVideoTv' and method 'onClick'");
    target.expertUploadVideoTv = Utils.castView(view, R.id.expert_upload_video_tv, "field 'expertUploadVideoTv'", TextView.class);
    expertUploadVideoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lottery_desc_tv, "field 'lotteryDescTv' and method 'onClick'");
    target.lotteryDescTv = Utils.castView(view, R.id.lottery_desc_tv, "field 'lotteryDescTv'", TextView.class);
    lotteryDescTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.msgCountTv = Utils.findRequiredViewAsType(source, R.id.msg_count_tv, "field 'msgCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_icon_fl, "field 'headIconFl' and method 'onClick'");
    target.headIconFl = Utils.castView(view, R.id.head_icon_fl, "field 'headIconFl'", FrameLayout.class);
    headIconFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // accountMoneyLl is typed as LinearLayoutCompat, not LinearLayout, so the layout must use that
    // class at account_money_ll.
    target.accountMoneyLl = Utils.findRequiredViewAsType(source, R.id.account_money_ll, "field 'accountMoneyLl'", LinearLayoutCompat.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lottery_recharge_ll, "field 'lotteryRechargeLl' and method 'onClick'");
    target.lotteryRechargeLl = Utils.castView(view, R.id.lottery_recharge_ll, "field 'lotteryRechargeLl'", LinearLayout.class);
    lotteryRechargeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Here the field and id names differ: cooperation_business_fl fills mCooperationFl, bst_fl
    // fills mBstFl and message_center_fl fills msgCenterFl. The quoted error text uses the field
    // name.
    view = Utils.findRequiredView(source, R.id.cooperation_business_fl, "field 'mCooperationFl' and method 'onClick'");
    target.mCooperationFl = Utils.castView(view, R.id.cooperation_business_fl, "field 'mCooperationFl'", FrameLayout.class);
    cooperationBusinessFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bst_fl, "field 'mBstFl' and method 'onClick'");
    target.mBstFl = Utils.castView(view, R.id.bst_fl, "field 'mBstFl'", FrameLayout.class);
    bstFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_center_fl, "field 'msgCenterFl' and method 'onClick'");
    target.msgCenterFl = Utils.castView(view, R.id.message_center_fl, "field 'msgCenterFl'", FrameLayout.class);
    messageCenterFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on the views are bound only for clicks. The fragment has no field for them, so
    // their only reference is the View field kept in this class.
    view = Utils.findRequiredView(source, R.id.recharge_rl, "method 'onClick'");
    rechargeRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_go_market_fl, "method 'onClick'");
    homeGoMarketFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cash_coupon_ll, "method 'onClick'");
    cashCouponLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.overage_record_ll, "method 'onClick'");
    overageRecordLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.red_package_ll, "method 'onClick'");
    redPackageLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_fl, "method 'onClick'");
    settingFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.traditional_fl, "method 'onClick'");
    traditionalFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_fl, "method 'onClick'");
    aboutFlView = view;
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
    HomeNewMenuFragment target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding counts as finished even if a later step
    // throws.
    this.target = null;

    // Nulling the fragment's fields stops it from holding the destroyed view tree; any later use
    // of these fields in the fragment sees null.
    target.headIconIv = null;
    target.nameTv = null;
    target.idTv = null;
    target.gradeIv = null;
    target.loginTxtTv = null;
    target.headBoxIv = null;
    target.headBoxTv = null;
    target.remainingTv = null;
    target.loginAfterLl = null;
    target.traditionalTv = null;
    target.versionTv = null;
    target.redPackageTv = null;
    target.rechargeTitleTv = null;
    target.payIconIv = null;
    target.messageCountTv = null;
    target.lotteryTitleTv = null;
    target.lotteryLogoIv = null;
    target.cashCouponTv = null;
    target.kfFl = null;
    target.consumeListFl = null;
    target.consumeListTv = null;
    target.rechargeLl = null;
    target.expertRecommendFl = null;
    target.expertUploadVideoTv = null;
    target.lotteryDescTv = null;
    target.msgCountTv = null;
    target.headIconFl = null;
    target.accountMoneyLl = null;
    target.recyclerView = null;
    target.lotteryRechargeLl = null;
    target.mCooperationFl = null;
    target.mBstFl = null;
    target.msgCenterFl = null;

    // Removing each listener drops the anonymous listener that captured the fragment, so views
    // that outlive this binding no longer keep the fragment reachable.
    kfFlView.setOnClickListener(null);
    kfFlView = null;
    consumeListFlView.setOnClickListener(null);
    consumeListFlView = null;
    expertRecommendFlView.setOnClickListener(null);
    expertRecommendFlView = null;
    expertUploadVideoTvView.setOnClickListener(null);
    expertUploadVideoTvView = null;
    lotteryDescTvView.setOnClickListener(null);
    lotteryDescTvView = null;
    headIconFlView.setOnClickListener(null);
    headIconFlView = null;
    lotteryRechargeLlView.setOnClickListener(null);
    lotteryRechargeLlView = null;
    cooperationBusinessFlView.setOnClickListener(null);
    cooperationBusinessFlView = null;
    bstFlView.setOnClickListener(null);
    bstFlView = null;
    messageCenterFlView.setOnClickListener(null);
    messageCenterFlView = null;
    rechargeRlView.setOnClickListener(null);
    rechargeRlView = null;
    homeGoMarketFlView.setOnClickListener(null);
    homeGoMarketFlView = null;
    cashCouponLlView.setOnClickListener(null);
    cashCouponLlView = null;
    overageRecordLlView.setOnClickListener(null);
    overageRecordLlView = null;
    redPackageLlView.setOnClickListener(null);
    redPackageLlView = null;
    settingFlView.setOnClickListener(null);
    settingFlView = null;
    traditionalFlView.setOnClickListener(null);
    traditionalFlView = null;
    aboutFlView.setOnClickListener(null);
    aboutFlView = null;
  }
}
