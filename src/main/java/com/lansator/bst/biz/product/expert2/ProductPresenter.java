/*
 * Wraps three PromotionApi requests and turns each ApiResponse into a success flag, a message and
 * data for the matching ProductCallbacks interface. The presenter holds no state; each method only
 * forwards the result once the API calls back.
 */
package com.lansator.bst.biz.product.expert2;

import android.content.Context;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.product.productrequests.PromotionApi;
import com.lansator.bst.model.product.expert.GoldExpertModel;
import com.lansator.sportsapp.model.CattleManModel;
import com.lansator.sportsapp.model.score.ExpertPromotionIndexModel;

public class ProductPresenter {

	public void loadPromotionIndex(Context context, String type, final ProductCallbacks.ProductLoadCallback callback) {
		PromotionApi.loadPromotionIndex(context, type, new ResponseCallback<ExpertPromotionIndexModel>() {
			@Override
			public void onResult(ApiResponse<ExpertPromotionIndexModel> response) {
				// Success requires both no error and non-null data, so an error-free response
				// without data is reported as a failure, along with the server's message.
				boolean isSuccess = !response.hasError() && response.getData() != null;
				callback.onResult(isSuccess, response.getMessage(), response.getData());
			}
		});
	}

	public void loadGoldExperts(Context context, String type, final ProductCallbacks.GoldExpertCallback callback) {
		PromotionApi.loadGoldExperts(context, type, new ResponseCallback<GoldExpertModel>() {
			@Override
			public void onResult(ApiResponse<GoldExpertModel> response) {
				boolean isSuccess = !response.hasError() && response.getData() != null;
				callback.onResult(isSuccess, response.getMessage(), response.getData());
			}
		});
	}

	public void loadCattleMan(Context context, String type, String matchType, final ProductCallbacks.ProductSelectCallback callback) {
		PromotionApi.loadCattleMen(context, type, matchType, new ResponseCallback<CattleManModel>() {
			@Override
			public void onResult(ApiResponse<CattleManModel> response) {
				// Here success checks only the error flag, so the callback can receive true with
				// null data and must handle that case.
				boolean isSuccess = !response.hasError();
				callback.onResult(isSuccess, response.getMessage(), response.getData());
			}
		});
	}
}
