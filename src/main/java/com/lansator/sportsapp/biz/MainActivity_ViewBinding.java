/*
 * Connects MainActivity's view fields to the views in its layout and later clears them. The
 * constructor looks up each view by resource id inside a root view and stores it in the matching
 * activity field; single-view fields are cast to their declared widget type. unbind sets each of
 * those same fields back to null and can run only once per binding. The activity's layout must
 * already be in place when binding starts, because each lookup is required and fails when its id
 * is absent.
 */
package com.lansator.sportsapp.biz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.sportsapp.widget.DragLayoutViewPager;
import com.lansator.sportsapp.widget.MainContentLayout;

import pl.droidsonroids.gif.GifImageView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null marks a binding that has already been cleared.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the window's decor view, so setContentView must already have run or the required
    // lookups cannot find their ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    // Kept so unbind knows which activity's fields to clear.
    this.target = target;

    // The quoted text names the field, so a missing view or a view of the wrong type is reported
    // against that field.
    target.ivDate = Utils.findRequiredViewAsType(source, R.id.iv_date, "field 'ivDate'", ImageView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.ivCreateEvvevel = Utils.findRequiredViewAsType(source, R.id.iv_create_evvevel, "field 'ivCreateEvvevel'", ImageView.class);
    target.member_goldmoney = Utils.findRequiredViewAsType(source, R.id.member_goldmoney, "field 'member_goldmoney'", TextView.class);
    target.ib_login = Utils.findRequiredViewAsType(source, R.id.ib_login, "field 'ib_login'", CircleImageView.class);
    target.li_promotion = Utils.findRequiredViewAsType(source, R.id.li_promotion, "field 'li_promotion'", LinearLayout.class);
    // Resource ids need not match field names: the id spinnerid fills the field spinner, and it is
    // a LinearLayout, not a Spinner.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinnerid, "field 'spinner'", LinearLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DragLayoutViewPager.class);
    target.home_user = Utils.findRequiredViewAsType(source, R.id.home_user, "field 'home_user'", LinearLayout.class);
    // Bound without a type, so this field receives a plain View; view_is and mSigView below are
    // bound the same way.
    target.mNewMsgView = Utils.findRequiredView(source, R.id.home_user_news_view, "field 'mNewMsgView'");
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_www = Utils.findRequiredViewAsType(source, R.id.tv_www, "field 'tv_www'", TextView.class);
    // The id MainContentLayout is cast to the custom MainContentLayout widget.
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.MainContentLayout, "field 'mainContent'", MainContentLayout.class);
    target.mScoreTv = Utils.findRequiredViewAsType(source, R.id.home_score_tv, "field 'mScoreTv'", TextView.class);
    target.mScoreLayout = Utils.findRequiredViewAsType(source, R.id.home_score_layout, "field 'mScoreLayout'", LinearLayout.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.member_name = Utils.findRequiredViewAsType(source, R.id.member_name, "field 'member_name'", TextView.class);
    target.member_money = Utils.findRequiredViewAsType(source, R.id.member_money, "field 'member_money'", TextView.class);
    target.member_dj = Utils.findRequiredViewAsType(source, R.id.member_dj, "field 'member_dj'", TextView.class);
    target.home_title_name = Utils.findRequiredViewAsType(source, R.id.home_title_name, "field 'home_title_name'", TextView.class);
    target.liveTitleLayout = Utils.findRequiredViewAsType(source, R.id.home_title_live_layout, "field 'liveTitleLayout'", LinearLayout.class);
    target.titleLiveTv = Utils.findRequiredViewAsType(source, R.id.home_title_live_tv, "field 'titleLiveTv'", TextView.class);
    target.titleAskTv = Utils.findRequiredViewAsType(source, R.id.home_title_ask_tv, "field 'titleAskTv'", TextView.class);
    target.li_member_dj_layout = Utils.findRequiredViewAsType(source, R.id.li_member_dj_layout, "field 'li_member_dj_layout'", LinearLayout.class);
    target.tv_chane_data = Utils.findRequiredViewAsType(source, R.id.tv_chane_data, "field 'tv_chane_data'", TextView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.tv_promotion = Utils.findRequiredViewAsType(source, R.id.tv_promotion, "field 'tv_promotion'", TextView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", CircleImageView.class);
    target.img_v = Utils.findRequiredViewAsType(source, R.id.img_v, "field 'img_v'", ImageView.class);
    target.liPickerView = Utils.findRequiredViewAsType(source, R.id.li_picker_view, "field 'liPickerView'", LinearLayout.class);
    target.ivTitleIcon = Utils.findRequiredViewAsType(source, R.id.iv_title_icon, "field 'ivTitleIcon'", ImageView.class);
    target.ivTitleSecIcon = Utils.findRequiredViewAsType(source, R.id.iv_title_sec_icon, "field 'ivTitleSecIcon'", ImageView.class);
    target.msgNumberTv = Utils.findRequiredViewAsType(source, R.id.msg_number_tv, "field 'msgNumberTv'", TextView.class);
    // The view with id home_msg_icon_iv must be a GifImageView, even though its name reads like a
    // plain icon.
    target.mFinancialNewIv = Utils.findRequiredViewAsType(source, R.id.home_msg_icon_iv, "field 'mFinancialNewIv'", GifImageView.class);
    target.view_is = Utils.findRequiredView(source, R.id.view_is, "field 'view_is'");
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.mSigView = Utils.findRequiredView(source, R.id.sign_view, "field 'mSigView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied to a local and the field nulled first, so a second unbind call finds
    // null and throws instead of running again.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is nulled here, so the activity keeps no references
    // to these views; adding a binding above needs a matching line here.
    target.ivDate = null;
    target.titleLayout = null;
    target.ivGoods = null;
    target.ivCreateEvvevel = null;
    target.member_goldmoney = null;
    target.ib_login = null;
    target.li_promotion = null;
    target.spinner = null;
    target.drawerLayout = null;
    target.home_user = null;
    target.mNewMsgView = null;
    target.tv_phone = null;
    target.tv_www = null;
    target.mainContent = null;
    target.mScoreTv = null;
    target.mScoreLayout = null;
    target.tv_username = null;
    target.member_name = null;
    target.member_money = null;
    target.member_dj = null;
    target.home_title_name = null;
    target.liveTitleLayout = null;
    target.titleLiveTv = null;
    target.titleAskTv = null;
    target.li_member_dj_layout = null;
    target.tv_chane_data = null;
    target.tv_version = null;
    target.tv_promotion = null;
    target.ivUser = null;
    target.img_v = null;
    target.liPickerView = null;
    target.ivTitleIcon = null;
    target.ivTitleSecIcon = null;
    target.msgNumberTv = null;
    target.mFinancialNewIv = null;
    target.view_is = null;
    target.tv_id = null;
    target.mSigView = null;
  }
}
