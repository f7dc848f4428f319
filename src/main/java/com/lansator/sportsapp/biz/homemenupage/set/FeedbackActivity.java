/*
 * Collects a feedback message plus optional email, QQ and phone from four input fields and posts
 * them to the feedback endpoint. onCreate inflates the layout, then binds the views and wires the
 * submit button, then sets the title. The binding must run before any submit, because
 * submitFeedback reads the field references it fills. Submitting checks the fields in a fixed
 * order and stops at the first bad one with an inline red error. A passing form is sent as JSON
 * with a source tag and the device serial, and the reply decides between clearing the form and
 * showing a failure toast.
 */
package com.lansator.sportsapp.biz.homemenupage.set;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbStrUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.ErrorToastUtil;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.Feedback;
import com.umeng.analytics.MobclickAgent;

public class FeedbackActivity extends AbstractActivity {
	private static final String TAG = "FeedbackActivity";
	/**
	 * These stay null until showInvalidOperationAndExit runs in onCreate.
	 */
	private EditText feedbackInput,emailInput,qqInput,phoneInput;
	private Button submitButton;
	/**
	 * A new object is built on each submit that passes validation.
	 */
	private Feedback feedback;
	
	/**
	 * 清空输入框
	 * **/
	private void initTitleBar() {
		// Clears all four fields; it is called only after the server reports success, so a failed
		// send keeps what the user typed.
		feedbackInput.setText("");
		emailInput.setText("");
		qqInput.setText("");
		phoneInput.setText("");
	}

	private void showInvalidOperationAndExit() {
		// Looks the views up in activity_feedback, so this must run after setContentView.
		feedbackInput = (EditText) findViewById(R.id.et_feedback);
		emailInput = (EditText) findViewById(R.id.et_email);
		qqInput = (EditText) findViewById(R.id.et_qq);
		phoneInput = (EditText) findViewById(R.id.et_phone);
		submitButton = (Button) findViewById(R.id.btn_sumbit);
		submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				submitFeedback();
			}
		});

	}

	private void registerMuteReceiver() {
		setTitle(R.string.title_feedback);
	}

	
	
	
	//btn submit
	private void submitFeedback() {
		// The message must be 1 to 500 characters; an empty or 501-character message shows the
		// error and focus, and no request is sent.
		if(feedbackInput.getText().toString().length()>500 || feedbackInput.getText().toString().length()==0){
			feedbackInput.setError(Html.fromHtml("<font color='#FF0000'>"
                    + this.getResources().getString(R.string.settingsfeedbackerror) + "</font>"));
			feedbackInput.requestFocus();
			return ;
		}
		// QQ is optional, and an empty field passes; anything longer than 20 characters is
		// rejected.
		if(qqInput.getText().toString().length()>20){
			qqInput.setError(Html.fromHtml("<font color='#FF0000'>"
                    + this.getResources().getString(R.string.settingsqqerror) + "</font>"));
			qqInput.requestFocus();
			return ;
		}
		// Phone follows the same optional rule with a 20-character cap.
		if(phoneInput.getText().toString().length()>20){
			phoneInput.setError(Html.fromHtml("<font color='#FF0000'>"
                    + this.getResources().getString(R.string.settingsqqerror) + "</font>"));
			phoneInput.requestFocus();
			return ;
		}
		// Email is optional, so an empty field passes; otherwise it must be at most 100 characters
		// and its trimmed text must satisfy AbStrUtil.isEmail, so "abc" fails.
		if(emailInput.getText().toString().length()>100 || ( !emailInput.getText().toString().equals("")&&!AbStrUtil.isEmail(emailInput.getText().toString().trim()))){
			emailInput.setError(Html.fromHtml("<font color='#FF0000'>"
                    + this.getResources().getString(R.string.registeremail) + "</font>"));
			emailInput.requestFocus();
			return ;
		}
		 feedback=new Feedback();
		// APP is always 1, and the other values are stored as typed, without trimming.
		feedback.setAPP(1);
		feedback.setEMAIL(emailInput.getText().toString());
		feedback.setQQ(qqInput.getText().toString());
		feedback.setMOBILE(phoneInput.getText().toString());
		feedback.setMSG(feedbackInput.getText().toString());
		feedback.setVERSION(AppHelper.getVersionName2(this));
		String url = ApiUrls.AppSystemAddFeedbackUrl;
		AbRequestParams params = new AbRequestParams();
		
		// The whole Feedback goes as one JSON string under "list", beside the configured source
		// and the device id.
		params.put("list", JsonHelper.toJson2(feedback));
		params.put("source", AppConfig.source);
		params.put("serial", AppHelper.getDeviceId(this));
		// httpUtil comes from AbstractActivity; the progress dialog opens in onStart and closes in
		// onFinish.
		httpUtil.post(url, params,new AbStringHttpResponseListener() {
					// 获取数据失败
					@Override
					public void onFailure(int statusCode, String content,
							Throwable error) {
						// Transport or HTTP failures are shown through ErrorToastUtil using the
						// Throwable.
						ErrorToastUtil.showErrorToast(FeedbackActivity.this, error);
					}

					@Override
					public void onFinish() {
						dismissProgressDialog();
					}
					
					@Override
					public void onStart() {
						showProgressDialog();
					}
					@Override
					public void onSuccess(int statusCode, String content) {
						// Only a body exactly equal to "1" counts as success; any other body, such
						// as "0", shows the failure toast and keeps the inputs.
						if(content.equals("1")){
							initTitleBar();
							ToastUtil.show(FeedbackActivity.this, R.string.settingsfeedbacksucess, Toast.LENGTH_SHORT);
						}else{
							ToastUtil.show(FeedbackActivity.this, R.string.settingsfeedbackfail, Toast.LENGTH_SHORT);
						}
					}

				});
		
	}

	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		
		showInvalidOperationAndExit();
		
		registerMuteReceiver();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Ends the analytics page opened under the same TAG in onResume.
		MobclickAgent.onPageEnd(TAG);
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(TAG); // 统计页面
		MobclickAgent.onResume(this);
	
	}
}
