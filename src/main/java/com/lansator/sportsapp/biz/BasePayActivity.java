/*
 * Payment base activity with two result paths. pay runs the payment SDK's PayTask on a new thread
 * and posts the raw result string to handler, which parses it with PayResult and shows a toast
 * chosen by status. onActivityResult instead reads a "pay_result" extra from a returning activity
 * and dispatches to onPaySuccess, onPayFail or registerMuteReceiver, which subclasses can
 * override. Both onPaySuccess and showInvalidOperationAndExit send BROADCAST_ACTION.
 */
package com.lansator.sportsapp.biz;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.ab.util.AbStrUtil;
import com.alipay.sdk.app.PayTask;
import com.lansator.sportsapp.biz.pay.result.PayResult;
import com.lansator.sportsapp.biz.pay.task.PayOrderTask;
import com.lansator.sportsapp.core.LogUtil;

public class BasePayActivity extends AbstractActivity {
	public static final String BROADCAST_ACTION = "com.lansator.sportsapp.app.BasePayActivity.BASEPLAY_BROADCAST";
	private static final String STATUS_SUCCESS = "success";
	private static final String STATUS_FAIL = "fail";
	private static final String STATUS_CANCEL = "cancel";

	/**
	 * The no-argument Handler uses the looper of the thread that creates the activity, normally
	 * the main thread, so handleMessage can show toasts there.
	 */
	Handler handler = new Handler() {
		@SuppressWarnings("unused")
		public void handleMessage(Message msg) {
			PayResult result = new PayResult((String) msg.obj);
			String resultInfo = result.getResultInfo();

			String resultStatus = result.getResultStatus();

			// 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
			if (TextUtils.equals(resultStatus, "9000")) {
				showToast("支付成功");
			} else if (TextUtils.equals(resultStatus, "8000")) {
				showToast("支付结果确认中");
			} else {
				showToast("支付失败");
			}
		};
	};

	private void sendPayBroadcast() {
		Intent intent = new Intent(BROADCAST_ACTION);
		sendBroadcast(intent);
	}

	public void pay(final String orderInfo) {
		Thread payThread = new Thread() {
			// PayTask.pay blocks until the payment flow returns, so it runs on this worker thread
			// rather than the main thread.
			public void run() {
				PayTask alipay = new PayTask(BasePayActivity.this);
				String result = alipay.pay(orderInfo, true);
				LogUtil.logInfo("urlstring", "result = " + result);

				Message msg = new Message();
				msg.what = 0;
				// handler ignores msg.what; only obj carries the result string.
				msg.obj = result;
				handler.sendMessage(msg);
			}
		};
		payThread.start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data == null) {
			return;
		}
		// Returns silently when there is no "pay_result" extra, so results from unrelated
		// activities are ignored.
		if (data.getExtras() == null || !data.getExtras().containsKey("pay_result")) {
			return;
		} else {
			String payResult = data.getExtras().getString("pay_result");
			// 判断支付结果
			if (!AbStrUtil.isEmpty(payResult)) {
				// The comparison ignores case, so "SUCCESS" also matches; any value other than the
				// three statuses does nothing.
				if (payResult.equalsIgnoreCase(STATUS_SUCCESS)) {
					showToast(" 支付成功! ");
					onPaySuccess();
				} else if (payResult.equalsIgnoreCase(STATUS_FAIL)) {
					showToast(" 支付失败! ");
					onPayFail();
				} else if (payResult.equalsIgnoreCase(STATUS_CANCEL)) {
					showToast(" 你已取消了本次订单的支付! ");
					registerMuteReceiver();
				}
			}
		}
	}

    public void initTitleBar(){

	}
    @SuppressWarnings("unchecked")
	public void requestOrder(String id){
		// Starts PayOrderTask asynchronously with the order id.
		new PayOrderTask(this).execute(id);
	}

	public void registerMuteReceiver(){

	}

	public void showInvalidOperationAndExit() {
        sendPayBroadcast();
	}

	public void onPaySuccess() {
		sendPayBroadcast();
	}

	public void onPayFail() {

	}
}
