/*
 * Adds product purchase over HTTP to the image adapter base. requestBuyProduct stores the ids and
 * posts the user's name, certificate, node, version and device serial. PurchaseResponseHandler
 * then reads a BstPayResult. State 405 either asks the user to confirm, which re-sends the request
 * with needConfirm "0", or just shows the message. State 0 counts as bought and sends a broadcast
 * and an EventBus event. Any other state opens the pay web page unless the message is pending.
 * requestExpertBuy posts a separate expert purchase and only logs the reply; both requests show a
 * progress HUD while running.
 */
package com.lansator.sportsapp.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.sportsapp.biz.PayWebViewActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.BstPayResult;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.widget.AlertDialogBuilder;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 处理产品购买的基类
 *
 */
public class ProductPurchaser extends ImageBaseAdapter {

	/**
	 * Stored by requestBuyProduct so the confirm dialog and the pay page can reuse them after the
	 * reply arrives.
	 */
	protected int productId;
	protected long webServiceId;
	private String expertId;
	private Dialog dialog;
	/**
	 * Shared by both request types: created and shown in onStart, dismissed in onFinish.
	 */
	com.lansator.sportsapp.widget.ProgressHud loadingDialog;

	public ProductPurchaser(Context context) {
		super(context);
	}

	/**
	 * Only receivers registered for this exact action string get the notice.
	 */
	private void sendPayBroadcast() {
		Intent intent = new Intent("com.lansator.sportsapp.app.BasePayActivity.BASEPLAY_BROADCAST");
		context.sendBroadcast(intent);
	}

	/**
	 * 购买产品请求
	 *
	 * @param needconfirm 是否需要确认
	 * @param productId 产品id
	 * @param webserviceId 子产品id
	 * @param expertId 专家id
	 */
	public void requestBuyProduct(String needconfirm, int productId,
								  long webserviceId, String expertId) {
		// Saved before posting because the response handler and confirm listener read them back
		// from this object.
		this.productId = productId;
		this.webServiceId = webserviceId;
		this.expertId = expertId;

		String url = ApiUrls.ApiWebserviceViewConfirmUrl;

		AbRequestParams params = new AbRequestParams();
		// Requires UserSession.currentUser to be set; the member name and certificate come from
		// it.
		params.put("memberName", UserSession.currentUser.getMemberName());
		params.put("cer", UserSession.currentUser.getCryptoCer());
		params.put("nodeId", AppConfig.getNodeId());
		params.put("productId", String.valueOf(this.productId));
		params.put("webServiceId", String.valueOf(this.webServiceId));
		// The confirm listener sends "0" here when it repeats the request.
		params.put("needConfirm", needconfirm);
		params.put("way", AppConfig.payWay);
		params.put("version", String.valueOf(MyApplication.getInstance()
				.getVersionString(context)));
		params.put("Serial", AppHelper.getDeviceId(context));
		LogUtil.logMessage("aaa", url);
		AbHttpUtil httpUtil = new AbHttpUtil(context);
		// The handler receives this purchaser and the expert id so a confirm can repeat the same
		// request.
		httpUtil.post(url, params, new PurchaseResponseHandler(this, expertId));
	}

	/**
	 * 专家购买
     */
	public void requestExpertBuy(String buyType,String expertid,String memberid,String mediaId){
		// Takes every value as a string parameter and sends "app" as "1".
		String url = ApiUrls.ApiLiveBuyLiveUrl;

		AbRequestParams params = new AbRequestParams();
		params.put("app", "1");
		params.put("buyType", buyType);
		params.put("cer", UserSession.currentUser.getCryptoCer());
		params.put("expertid", expertid);
		params.put("memberid", memberid);
		params.put("mediaId", mediaId);
		params.put("version", String.valueOf(MyApplication.getInstance().getVersionString(context)));
		params.put("Serial", AppHelper.getDeviceId(context));

		AbHttpUtil abHttpUtil = AbHttpUtil.getInstance(context);
		abHttpUtil.post(url, params, new AbStringHttpResponseListener() {
			@Override
			public void onFailure(int statusCode, String content,
								  Throwable error) {
				super.onFailure(statusCode, content, error);
			}

			@Override
			public void onFinish() {
				if (loadingDialog != null)
					loadingDialog.dismissWithAnimation();
			}

			@Override
			public void onStart() {
				loadingDialog = new com.lansator.sportsapp.widget.ProgressHud(context);
				loadingDialog.show();
			}

			@Override
			public void onSuccess(int statusCode, String content) {
				// The reply is only logged; no state changes here.
				LogUtil.logMessage("aaa",content);
			}
		});
	}


	/**
	 * 购买成功后的处理
	 */
	public void onPurchaseSuccess(BstProductInfoItem item) {
		// 发布状态变动事件
		EventBus.getDefault().post(new sendPlaySuccess());
		// In the handler's success path purchaseStateChanged is set to true just before this call,
		// so after the base method runs it ends as false. The event is posted first, so
		// subscribers run while it is still true if they are delivered on this thread.
		UserSession.purchaseStateChanged = false;//购买后修改
	}

	/**
	 * 产品被购买后的处理
	 */
	public void onProductBought(int bstProductId) {
		// The base version only broadcasts; the id argument is there for subclasses that override
		// this.
		sendPayBroadcast();
	}

	/**
	 * 购买请求的返回处理，
	 */
	class PurchaseResponseHandler extends AbStringHttpResponseListener {

		/**
		 * The owner whose fields, context and callbacks the reply updates.
		 */
		final ProductPurchaser purchaser;
		final String expertId;

		PurchaseResponseHandler(ProductPurchaser purchaser, String expertId) {
			this.purchaser = purchaser;
			this.expertId = expertId;
		}

		@Override
		public void onFailure(int statusCode, String content, Throwable error) {
			super.onFailure(statusCode, content, error);
		}

		@Override
		public void onFinish() {
			if (purchaser.loadingDialog != null)
				purchaser.loadingDialog.dismissWithAnimation();
		}

		@Override
		public void onStart() {
			purchaser.loadingDialog = new com.lansator.sportsapp.widget.ProgressHud(purchaser.context);
			purchaser.loadingDialog.show();
		}

		@Override
		public void onSuccess(int statusCode, String content) {
			LogUtil.logMessage("aaaa", "支付返回内容》》》" + content);
			BstPayResult payResult = JsonHelper.parseObjectQuietly(content,
					BstPayResult.class);
			// Status 1 means the request was handled, and the inner state picks the outcome; any
			// other status shows the server's message.
			if (payResult.getStatus() == 1) {
				// State 405: with isConfirm true the user is asked to confirm, otherwise the
				// message is shown as a toast.
				if (payResult.getData().getViewTjResultState() == 405) {
					if (payResult.getData().getIsConfirm()) {
						// 需要提示用户确认
						new AlertDialogBuilder(purchaser.context).build().setTitle("提示")
								.setMessage(payResult.getData().getViewTjResultMessage())
								.setPositiveButton("确定", new PurchaseConfirmListener(this))
								.setNegativeButton("取消", null).show();
					} else {
						ToastUtil.show(
								purchaser.context,
								payResult.getData().getViewTjResultMessage(), Toast.LENGTH_SHORT);
					}
				} else if (payResult.getData().getViewTjResultState() == 0) {
					// 不是为0说明没有购买成功，==0说明购买成功
					purchaser.onProductBought(purchaser.productId);
					UserSession.purchaseStateChanged = true;
					purchaser.onPurchaseSuccess(payResult.getData().getQueueMessage());
					// When isConfirm is true the message is shown as a toast. Otherwise a
					// non-null, non-empty message gets an OK-only dialog, and an empty one shows
					// nothing.
					if (payResult.getData().getIsConfirm()) {
						ToastUtil.show(purchaser.context,
								payResult.getData().getViewTjResultMessage(), Toast.LENGTH_SHORT);
					} else if (!payResult.getData().getIsConfirm()
							&& payResult.getData().getViewTjResultMessage() != null
							&& !payResult.getData().getViewTjResultMessage()
							.equals("")) {
						new AlertDialogBuilder(purchaser.context).build().setTitle("提示")
								.setMessage(payResult.getData().getViewTjResultMessage())
								.setPositiveButton("确定", null).show();
					}
				} else {
					// Any other state: if the queue message id is already pending, the user is
					// told to wait; otherwise the pay web page opens.
					if (UserSession.pendingMessageIds
							.contains(String.valueOf(payResult.getData()
									.getQueueMessage().getMessageId()))) {
						ToastUtil.show(purchaser.context, "等到银联到账,请稍候点击!",
								Toast.LENGTH_SHORT);
					} else {
						List<String> url = AppHelper.buildWebUrls("0");
						Intent intentpay = new Intent(purchaser.context,
								PayWebViewActivity.class);
						// buildWebUrls returns the title at index 0 and the URL at index 1.
						intentpay.putExtra("title", url.get(0));
						intentpay.putExtra("url", url.get(1));
						intentpay.putExtra("ProductId", purchaser.productId);
						intentpay.putExtra("webserviceid",
								String.valueOf(purchaser.webServiceId));
						purchaser.context.startActivity(intentpay);
					}
				}
			} else {
				ToastUtil.show(purchaser.context, payResult.getMsg(), Toast.LENGTH_SHORT);
			}
		}

		/**
		 * 确认对话框确定的点击功能
		 */
		class PurchaseConfirmListener implements View.OnClickListener {

			/**
			 * Gives the listener access to the purchaser and to the expert id of the original
			 * request.
			 */
			final PurchaseResponseHandler handler;

			PurchaseConfirmListener(PurchaseResponseHandler handler) {
				this.handler = handler;
			}

			@Override
			public void onClick(View v) {
				// Repeats the purchase with needConfirm "0", using the ids stored by the first
				// request.
				handler.purchaser.requestBuyProduct("0",
						handler.purchaser.productId,
						handler.purchaser.webServiceId, this.handler.expertId);
			}
		}
	}
}
