/*
 * Backs the phone-change form of PayPointFragment. requestVerifyCode checks the number, starts a
 * 60-second countdown and asks PurchaseApi for a code. submitPhone posts the phone, the code and
 * the current user's credentials to the account update URL through AbHttpUtil. The counting flag
 * is shared between requestVerifyCode and the timer: it is set when a countdown starts and cleared
 * in onFinish, so no new code can be requested while a countdown runs.
 */
package com.lansator.bst.biz.product.win;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.ab.http.AbHttpResponseListener;
import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.util.AbStrUtil;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.product.g.PurchaseApi;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.Update;
import com.lansator.sportsapp.util.ToastUtil;

public class PayPointPresenterImpl implements PayPointContract.PayPointPresenter {
  PayPointContract.PayPointView view;
  Activity activity;

  boolean counting;

  /**
   * Counts down 60000 ms with a tick every 1000 ms.
   */
  private long countdownMillis = 60000;
  private CountDownTimer countDownTimer = new CountDownTimer(countdownMillis,1000){

    @Override
    public void onTick(long l) {
      // For example, 42,300 ms left shows "42秒", because integer division drops the remainder.
      view.setCountdownText(l/1000+"秒");
    }

    @Override
    public void onFinish() {
      // Clearing counting lets the next requestVerifyCode go through.
      counting=false;
      view.setObtainCodeEnabled(counting);
    }
  };

  public PayPointPresenterImpl(PayPointContract.PayPointView view, Activity activity) {
    this.view=view;
    this.activity = activity;

  }

  @Override
  public void start() {

  }

  @Override
  public void submitPhone(String phone, String code, AbHttpResponseListener listener) {
    if ((TextUtils.isEmpty(phone) || TextUtils.isEmpty(code))) {
      return;
    }
    // icon is passed as null, and postPhoneRequest sends it as an empty string.
    postPhoneRequest(null,phone, code, listener);
  }

  private void postPhoneRequest(String icon,String phone, String code, AbHttpResponseListener listener) {

    AbHttpUtil httpUtil = new AbHttpUtil(activity.getApplication());

    if (AbStrUtil.isEmpty(icon)) {
      icon = "";
    }
    if (AbStrUtil.isEmpty(phone)) {
      phone = "";
    }
    if (AbStrUtil.isEmpty(code)) {
      code = "";
    }

    // With no logged-in user nothing is sent and the listener is never called.
    if (UserSession.currentUser == null) {
      return;
    }

    String url = ApiUrls.ApiAccountUpdateUserInfoUrl;

    AbRequestParams params = new AbRequestParams();

    params.put("mobile", phone);
    params.put("source", AppConfig.source);
    params.put("serial", AppHelper.getDeviceId(activity));
    params.put("node", UserSession.currentUser.getNode());
    params.put("cer", UserSession.currentUser.getCryptoCer());
    params.put("memberId", String.valueOf(UserSession.currentUser.getUserId()));
    params.put("icon", icon);
    params.put("code",code);

    httpUtil.post(url, params, listener);
  }

  @Override
  public void requestVerifyCode(String mobile, ResponseCallback<Update> callback) {
    // The number is only checked while no countdown runs; during a countdown the next check
    // returns without a toast.
    if ((AbStrUtil.isEmpty(mobile)&&!counting)||((!AbStrUtil.isMobileNo(mobile))&&!counting)){
      ToastUtil.getInstance(activity).showToast("请输入正确的手机号码");
      return;
    }
    // A countdown is already running, so no new code is requested
    if (counting){
      return;
    }

     // The countdown starts before the request is sent, so repeated taps are blocked at once
     // whatever the response is.
     counting=true;
     view.setObtainCodeEnabled(counting);
     countDownTimer.start();

    PurchaseApi.fetchVerifyCode(activity,mobile,callback);
  }
}
