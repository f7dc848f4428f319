/*
 * Lets a user reset a forgotten password with a phone number and a texted code. onCreate binds the
 * phone, code and password fields, and onClick routes taps either to the code request or to the
 * reset. A code request is a GET; any response whose Code is not "0" locks the code view into a
 * 60-second countdown. That countdown state lives in isCounting, and onFinish restores the view
 * through updateVerifyButton. Confirming checks each field in turn, then POSTs mobile, password
 * and verifycode, and closes the screen when Status is "1".
 */
package com.lansator.sportsapp.biz.usercenter;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbStrUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * @desc 我的--->忘记密码
 */
public class ForgetPasswordActivity extends AbstractActivity implements View.OnClickListener {
	EditText phoneEdit;
	EditText codeEdit;
	EditText passwordEdit;
	TextView verifyCodeText;
	Button confirmButton;
	/**
	 * Holds the last Message from a code-request response, which is shown in a toast when Code is
	 * "0".
	 */
	String message;
	// 倒计时
	private long countDownMillis = 1000 * 60;
	/**
	 * Set just before the countdown starts and cleared in the timer's onFinish. Both the click
	 * path and the response callback read it.
	 */
	private boolean isCounting = false;
	/**
	 * Counts 60000 ms in 1000 ms steps. It is built in a field initializer, so it depends on
	 * countDownMillis being declared above it; if declared below, the timer would get 0.
	 */
	private CountDownTimer countDownTimer = new CountDownTimer(countDownMillis, 1000) {
		
		@Override
		public void onTick(long millisUntilFinished) {
			// Integer division truncates, so 42500 ms left shows as "42秒".
			verifyCodeText.setText(millisUntilFinished / 1000 + "秒");
		}
		
		@Override
		public void onFinish() {
			isCounting = false;
			updateVerifyButton();
		}
	};
	
	/**
	 * 发送验证码
	 */
	private void initTitleBar() {
		// Requests a verification code for the entered phone number. Nothing is sent during the
		// countdown, or when the field is empty or not a valid mobile number.
		if (isCounting) {
			return;
		}
		// Only logs the AppHelper.isValidCode result for the raw text; it does not affect which
		// branch runs.
		LogUtil.logMessage("aaa手机号码是否合法==", AppHelper.isValidCode(phoneEdit.getText().toString()));
		// 手机号为空
		if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
			phoneEdit.setError(Html.fromHtml("<font color='#FF0000'>" + getResources().getString(R.string.phoneisnull) + "</font>"));
			phoneEdit.requestFocus();
			return;
		}
		if (!AbStrUtil.isMobileNo(phoneEdit.getText().toString().trim())) {
			// 手机号错误
			phoneEdit.setError(Html.fromHtml("<font color='#FF0000'>" + getResources().getString(R.string.isno_phone) + "</font>"));
			phoneEdit.requestFocus();
			return;
		}
		// 发送验证码的URL
		String verifycodeURL = ApiUrls.ApiMobileVerifyGetVerifyCodeUrl2 + "?mobile=" + phoneEdit.getText().toString().trim()
				+ "&verifyType=1&way=bst&key=1";
		LogUtil.logMessage("aaa", "verifycodeURL" + verifycodeURL);
		HttpClient.get(verifycodeURL, new AbStringHttpResponseListener() {
			
			@Override
			public void onFinish() {
				super.onFinish();
			}
			
			@Override
			public void onSuccess(int statusCode, String content) {
				super.onSuccess(statusCode, content);
				LogUtil.logMessage("aaa", "验证码返回结果==" + content);
				try {
					JSONObject jsonObject = new JSONObject(content);
					message = jsonObject.optString("Message");
					
					// optString gives "" for a missing key, so a response without Code also takes
					// the countdown branch.
					if ("0".equals(jsonObject.optString("Code"))) {
						ToastUtil.makeText(ForgetPasswordActivity.this, message, Toast.LENGTH_SHORT).show();
					} else {
						// 如果正在计时
						if (isCounting) {
							return;
						}
						isCounting = true;
						// Switches to the grey style before start. The seconds text then comes
						// from onTick.
						updateVerifyButton();
						countDownTimer.start();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	/**
	 * 确认
	 */
	private void showInvalidOperationAndExit() {
		// 手机号为空
		if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
			phoneEdit.setError(Html.fromHtml("<font color='#FF0000'>" + getResources().getString(R.string.phoneisnull) + "</font>"));
			phoneEdit.requestFocus();
			return;
		}
		if (!AbStrUtil.isMobileNo(phoneEdit.getText().toString().trim())) {
			phoneEdit.setError(Html.fromHtml("<font color='#FF0000'>" + getResources().getString(R.string.isno_phone) + "</font>"));
			phoneEdit.requestFocus();
			return;
		}
		// 验证码为空
		if (TextUtils.isEmpty(codeEdit.getText().toString())) {
			codeEdit.setError(Html.fromHtml("<font color='#FF0000'>" + getResources().getString(R.string.code_null) + "</font>"));
			codeEdit.requestFocus();
			return;
		}
		if (passwordEdit.getText().toString().length() < 6 || passwordEdit.getText().toString().length() > 20) {
			passwordEdit.setError(Html.fromHtml("<font color='#FF0000'>" + getResources().getString(R.string.registerpassword) + "</font>"));
			passwordEdit.requestFocus();
			return;
		}
		final String resetpasswordurl = ApiUrls.ApiAccountResetPasswordUrl;
		final AbRequestParams resetpasswordrParams = new AbRequestParams();
		resetpasswordrParams.put("mobile", phoneEdit.getText().toString().trim());
		resetpasswordrParams.put("password", passwordEdit.getText().toString().trim());
		resetpasswordrParams.put("verifycode", codeEdit.getText().toString().trim());
		LogUtil.logMessage("aaa", resetpasswordurl + "mobile==" + phoneEdit.getText().toString().trim());
		// The dialog is dismissed in this listener's onFinish.
		showProgressDialog();
		HttpClient.post(resetpasswordurl, resetpasswordrParams, new AbStringHttpResponseListener() {
			
			@Override
			public void onFinish() {
				super.onFinish();
				dismissProgressDialog();
			}
			
			@Override
			public void onSuccess(int statusCode, String content) {
				super.onSuccess(statusCode, content);
				LogUtil.logMessage("aaa忘记密码", content);
				try {
					JSONObject jsonObject = new JSONObject(content);
					String msg = jsonObject.optString("Msg");
					// This response uses Status/Msg keys, unlike the code request's Code/Message.
					// Only "1" closes the screen; any other value just shows Msg.
					if ("1".equals(jsonObject.optString("Status"))) {
						ToastUtil.makeText(ForgetPasswordActivity.this, msg, Toast.LENGTH_SHORT).show();
						finish();
					} else {
						ToastUtil.makeText(ForgetPasswordActivity.this, msg, Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
		
	}
	
	/**
	 * Binds the five views and makes this activity their click listener. It must run after
	 * setContentView, because findViewById needs the inflated layout.
	 */
	private void registerMuteReceiver() {
		
		phoneEdit = (EditText) findViewById(R.id.et_phone);
		codeEdit = (EditText) findViewById(R.id.et_Codes);
		passwordEdit = (EditText) findViewById(R.id.et_password);
		verifyCodeText = (TextView) findViewById(R.id.tv_getverifycode);
		confirmButton = (Button) findViewById(R.id.btn_confirm);
		verifyCodeText.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		
	}
	
	/**
	 * 更新验证码按钮状态
	 */
	private void updateVerifyButton() {
		// The idle state restores the orange style and the label. The counting state changes only
		// the style, leaving the text to onTick.
		if (!isCounting) {
			verifyCodeText.setBackgroundResource(R.drawable.shape_stroke_orange);
			verifyCodeText.setTextColor(getResources().getColor(R.color.orange));
			verifyCodeText.setText("获取验证码");
		} else {
			verifyCodeText.setBackgroundResource(R.drawable.registrno_tv);
			verifyCodeText.setTextColor(getResources().getColor(R.color.black));
		}
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.tv_getverifycode) {// 发送验证码
			initTitleBar();
		} else if (id == R.id.btn_confirm) {// 确认
			showInvalidOperationAndExit();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forgetpassword);
		setTitle("忘记密码");
		registerMuteReceiver();
	}
}
