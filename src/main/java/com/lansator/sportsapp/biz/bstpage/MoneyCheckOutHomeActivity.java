/*
 * Withdrawal home screen. onCreate shows the balance string from the intent, binds views and adds
 * a MoneyShowFM fragment. The checkout button runs applyCash. That requires a mobile number on the
 * logged-in user, and without one it offers to open BindMobileDialog. Otherwise it opens
 * ApplyCashFragment and updates the balance from its result. Header taps close the screen, open
 * the rules web page or show a RewardDialog. submitWithdraw posts a withdrawal request; on status
 * 1 it shows a confirmation and refreshes the balance and the fragment.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.biz.bstpage.cash.ApplyCashFragment;
import com.lansator.sportsapp.biz.bstpage.cash.ApplyCashTipDialog;
import com.lansator.sportsapp.biz.bstpage.redpkgpool.RewardDialog;
import com.lansator.sportsapp.biz.fragment.matchpage.MoneyShowFM;
import com.lansator.sportsapp.biz.usercenter.BindMobileDialog;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.AddComment;
import com.lansator.sportsapp.widget.AlertDialogBuilder;
import com.lansator.statistics.ClickLogApi;
import com.umeng.analytics.MobclickAgent;

/**
 * Des: 提现首页
 */
public class MoneyCheckOutHomeActivity extends BstPayBaseActivity implements View.OnClickListener {

  /**
   * Intent extra key for the balance text; the text is shown exactly as received.
   */
  public static final String EXTRA_MONEY = "money";

  private static final String TAG = "MoneyCheckOutHomeActivity";

  private MoneyShowFM moneyShowFragment;
  private FragmentTransaction transaction;
  private TextView checkoutButton;
  private String money;
  private TextView moneyText;
  private AlertDialogBuilder tipDialog;

  @BindView(R.id.ll_view)
  LinearLayout ll_view;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A missing extra gives null, which the TextView shows as empty text.
    money = getIntent().getStringExtra(EXTRA_MONEY);
    setContentView(R.layout.activity_money_checkout);
    // Binding must follow setContentView because ll_view is looked up in the window's view tree,
    // and applyStatusBarPadding then uses it.
    ButterKnife.bind(this);
    hideTitleLayout();
    applyStatusBarPadding(ll_view);
    moneyText = (TextView) findViewById(R.id.tv_money_number);
    moneyText.setText(money);
    checkoutButton = (TextView) findViewById(R.id.tv_new_checkout);
    checkoutButton.setOnClickListener(this);
    updateViews();
    // The money fragment is added on the first create under the tag "moneyHome"; a recreation
    // reuses the restored one.
    moneyShowFragment = (MoneyShowFM) getSupportFragmentManager().findFragmentByTag("moneyHome");
    if (moneyShowFragment == null) {
      transaction = getSupportFragmentManager().beginTransaction();
      moneyShowFragment = new MoneyShowFM();
      transaction.add(R.id.realtabcontent, moneyShowFragment, "moneyHome");
      transaction.commit();
    }
  }

  private void updateViews() {

  }

  /**
   * One handler serves the three header views, told apart by id; the checkout button goes through
   * the plain onClick below.
   */
  @OnClick({R.id.ll_money_checkout_help, R.id.left_button, R.id.money_checkout_tips_iv})
  public void OnClick(View view) {
    int id = view.getId();
    if (id == R.id.left_button) {
      finish();
    } else if (id == R.id.ll_money_checkout_help) {
      String url = "http://www.app.example/hbt/tx_rule.html";
      startActivity(MyWebViewActivity.newIntent(this, "提现规则", url));
    } else if (id == R.id.money_checkout_tips_iv) {
      showRewardDialog(RewardDialog.rewardPosSecond);
    }
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.tv_new_checkout) {
      applyCash();
      // The click is logged after applyCash returns, so it is recorded whether or not the user has
      // a mobile number.
      ClickLogApi.reportClickPosition19(this, 8);
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd(TAG);
  }

  @Override
  public void onResume() {
    super.onResume();
    MobclickAgent.onPageStart(TAG);
  }

  private void showRewardDialog(final int scene) {
    // No dialog fragment is added while the activity is finishing.
    if (isFinishing()) {
      return;
    }

    RewardDialog dialog = RewardDialog.newInstance(scene);
    dialog.setRewardListener(new RewardDialog.RewardListener() {
      @Override
      public void onRewardAction(int action) {
        if (isFinishing()) {
          return;
        }
        // A success tip appears only when the dialog was opened for the third scene and the user
        // cancels; other scene and action pairs do nothing here.
        if (scene == RewardDialog.rewardPosThird && action == RewardDialog.actionCancel) {
          new ApplyCashTipDialog
              .TipDialogBuilder()
              .setTitle("打赏结果")
              .setHighLight("恭喜申请成功 !")
              .setContent("提现金额会在三个工作日内发到 !")
              .setPositiveButton("确认", null)
              .show(MoneyCheckOutHomeActivity.this);
        }
      }
    });
    FragmentManager manager = getSupportFragmentManager();
    FragmentTransaction transaction = manager.beginTransaction();
    // commitAllowingStateLoss lets the dialog be added even after the activity state is saved,
    // though the addition may then be lost on restore.
    transaction.add(dialog, null).commitAllowingStateLoss();
  }

  private void applyCash() {
    // A null or empty mobile number stops the flow at this prompt and nothing is applied for.
    if (TextUtils.isEmpty(MyApplication.getLoginUserInfo().getMobile())) {
      new ApplyCashTipDialog
          .TipDialogBuilder()
          .setTitle("关联手机")
          .setHighLight("您还没关联手机号码 !")
          .setContent("关联手机才能拿到提现奖励。")
          .setNegativeButton("等下去", null)
          .setPositiveButton("去关联", new ApplyCashTipDialog.ButtonClickListener() {
            @Override
            public void onClick() {
              if (isFinishing()) {
                return;
              }
              DialogFragment fragment = new BindMobileDialog();
              FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
              transaction.add(fragment, getClass().getSimpleName());
              fragment.setCancelable(true);
              transaction.commitAllowingStateLoss();
            }
          })
          .show(this);
      return;
    }

    ApplyCashFragment fragment = ApplyCashFragment.newInstance(this, money);
    // A null fragment from newInstance ends the call with nothing shown.
    if (fragment == null) return;
    fragment.setResultListener(new ApplyCashFragment.ResultListener() {
      @Override
      public void onResult(boolean successful, String money) {
        // The balance label takes any non-empty money string from the result, even when the
        // application failed and before the finishing check.
        if (!TextUtils.isEmpty(money)) {
          moneyText.setText(money);
        }
        if (isFinishing()) {
          return;
        }
        if (successful) {
          new ApplyCashTipDialog
              .TipDialogBuilder()
              .setTitle("打赏结果")
              .setHighLight("恭喜申请成功 !")
              .setContent("提现金额会在五个工作日内发到 !")
              .setPositiveButton("确认", null)
              .show(MoneyCheckOutHomeActivity.this);
        }
      }
    });
  }

  private void submitWithdraw(String money, String weChat, String mobile) {
    String url = ApiUrls.ApiNiuAskWithDrawUrl;
    AbRequestParams params = new AbRequestParams();
    // Prepending an empty string turns the member id into text whatever its type.
    params.put("memberId", "" + UserSession.getMemberId());
    params.put("money", money);
    params.put("weChat", weChat);
    params.put("mobile", mobile);
    params.put("cer", UserSession.currentUser.getCryptoCer());// 安全码

    httpUtil.post(url, params, new AbStringHttpResponseListener() {
      @Override
      public void onStart() {
        super.onStart();
        showProgressDialog();
      }

      @Override
      public void onFinish() {
        super.onFinish();
        dismissProgressDialog();
      }

      @Override
      public void onSuccess(int statusCode, String content) {
        super.onSuccess(statusCode, content);
        AddComment mWithdraw = JsonHelper.parseObjectQuietly(content, AddComment.class);
        if (mWithdraw != null) {

          // Status 1 means success; any other status shows the server message as a long toast, and
          // an unparsable response shows nothing.
          if (mWithdraw.getStatus() == 1) {
            tipDialog.dismiss();
            new AlertDialogBuilder(MoneyCheckOutHomeActivity.this)
                .create()
                .setTitle("提现申请成功")
                .setMessage("近期会有专线客服人员与你联系，请保持电话通畅")
                .setPositiveButton("我知道了", null)
                .show();
            moneyShowFragment.refreshTab();
            // The response's data field becomes the new balance text.
            moneyText.setText(mWithdraw.getData());
            updateViews();
          } else {
            ToastUtil.makeText(MoneyCheckOutHomeActivity.this, mWithdraw.getMsg(), Toast.LENGTH_LONG).show();

          }
        }
      }
    });
  }
}
