/*
 * Base for list adapters that can buy a product straight from a row. buy passes the request to
 * ProductPurchaser's requestBuyProduct. When the purchase succeeds, onPurchaseSuccess runs the
 * inherited handling first and then gives the product to the subclass through onProductInfoLoaded.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;

import com.lansator.sportsapp.model.BstProductInfoItem;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * 列表中可直接购买产品的适配器基类：购买走 ProductPurchaser 的请求，买成功后交给 onProductInfoLoaded
 */
public abstract class BaseBuyAdapter extends ProductPurchaser {

	protected DisplayImageOptions imageOptions;

	public BaseBuyAdapter(Context context) {
		super(context);
		// imageOptions refers to the inherited photoOptions.
		imageOptions = photoOptions;
	}

	/**
	 * @param needConfirm "1" 时服务器可先要求用户确认
	 * @param messageId   推介的子产品id
	 */
	protected void buy(String needConfirm, int productId, long messageId, String expertId) {
		requestBuyProduct(needConfirm, productId, messageId, expertId);
	}

	@Override
	public void onPurchaseSuccess(BstProductInfoItem item) {
		// The inherited handling runs before the subclass hook.
		super.onPurchaseSuccess(item);
		onProductInfoLoaded(item);
	}

	/**
	 * 购买成功、拿到产品信息后调用
	 */
	public abstract void onProductInfoLoaded(BstProductInfoItem item);
}
