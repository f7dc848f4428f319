/*
 * Binds the views of UserInfoActivity's layout to its fields and sends clicks on eleven views to
 * target.onClick; unbind undoes all of it. The constructor looks up every id inside source and
 * assigns nine typed fields on the target. It also keeps each clickable view in a field of its
 * own, so unbind can take its listener off later. The order of calls is fixed: construct once
 * after the layout is set, then unbind once, because a second unbind throws. Until unbind runs,
 * this object holds a strong reference to the activity.
 */
package com.lansator.bst.biz.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, which uses null here as its marker that the bindings were already cleared.
   */
  private UserInfoActivity target;

  /**
   * This and the View fields below exist only so unbind can reach each clickable view and remove
   * its listener; all are null again after unbind.
   */
  private View headLlView;

  private View mobileLlView;

  private View nicknameLlView;

  private View exitLoginTvView;

  private View birthdayLlView;

  private View jobRlView;

  private View sexLlView;

  private View simpleInfoLlView;

  private View userInfoSaveView;

  private View accountLoginTvView;

  private View editPasswordLayoutView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set or the
   * required lookups below fail.
   */
  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // The quoted string only names the field in Utils' error message; findRequiredViewAsType also
    // casts the found view to the given class.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.nicknameTv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nicknameTv'", TextView.class);
    target.mobileTv = Utils.findRequiredViewAsType(source, R.id.mobile_tv, "field 'mobileTv'", TextView.class);
    target.usernameTv = Utils.findRequiredViewAsType(source, R.id.username_tv, "field 'usernameTv'", TextView.class);
    target.birthdayTv = Utils.findRequiredViewAsType(source, R.id.birthday_tv, "field 'birthdayTv'", TextView.class);
    target.jobTv = Utils.findRequiredViewAsType(source, R.id.job_tv, "field 'jobTv'", TextView.class);
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sexTv'", TextView.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", CircleImageView.class);
    target.simpleIntroTv = Utils.findRequiredViewAsType(source, R.id.simple_intro_tv, "field 'simpleIntroTv'", TextView.class);
    // The local view is reused for every clickable view; storing it in its field before the
    // listener is set is what lets unbind find it again.
    view = Utils.findRequiredView(source, R.id.head_ll, "method 'onClick'");
    headLlView = view;
    // DebouncingOnClickListener ignores a tap that comes before the previous one is re-enabled, so
    // a fast double tap calls onClick once; every view shares target.onClick, which must tell them
    // apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mobile_ll, "method 'onClick'");
    mobileLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nickname_ll, "method 'onClick'");
    nicknameLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit_login_tv, "method 'onClick'");
    exitLoginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.birthday_ll, "method 'onClick'");
    birthdayLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.job_rl, "method 'onClick'");
    jobRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sex_ll, "method 'onClick'");
    sexLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.simple_info_ll, "method 'onClick'");
    simpleInfoLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_save, "method 'onClick'");
    userInfoSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_login_tv, "method 'onClick'");
    accountLoginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_password_layout, "method 'onClick'");
    editPasswordLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Takes the target and clears the field first, so a second call finds null and throws instead of
   * running into views that were already nulled.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so it no longer holds views of the old layout; activity
    // code that touches them after unbind sees null.
    target.toolBar = null;
    target.nicknameTv = null;
    target.mobileTv = null;
    target.usernameTv = null;
    target.birthdayTv = null;
    target.jobTv = null;
    target.sexTv = null;
    target.headIv = null;
    target.simpleIntroTv = null;

    // Removing each listener drops the view's reference to the anonymous listener, which captures
    // target.
    headLlView.setOnClickListener(null);
    headLlView = null;
    mobileLlView.setOnClickListener(null);
    mobileLlView = null;
    nicknameLlView.setOnClickListener(null);
    nicknameLlView = null;
    exitLoginTvView.setOnClickListener(null);
    exitLoginTvView = null;
    birthdayLlView.setOnClickListener(null);
    birthdayLlView = null;
    jobRlView.setOnClickListener(null);
    jobRlView = null;
    sexLlView.setOnClickListener(null);
    sexLlView = null;
    simpleInfoLlView.setOnClickListener(null);
    simpleInfoLlView = null;
    userInfoSaveView.setOnClickListener(null);
    userInfoSaveView = null;
    accountLoginTvView.setOnClickListener(null);
    accountLoginTvView = null;
    editPasswordLayoutView.setOnClickListener(null);
    editPasswordLayoutView = null;
  }
}
