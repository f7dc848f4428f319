/*
 * Groups three callback interfaces. Each reports a success flag, a server message and a typed
 * result, for the promotion index, gold experts and CattleManModel loads that ProductPresenter
 * runs.
 */
package com.lansator.bst.biz.product.expert2;

import com.lansator.bst.model.product.expert.GoldExpertModel;
import com.lansator.sportsapp.model.CattleManModel;
import com.lansator.sportsapp.model.score.ExpertPromotionIndexModel;

public interface ProductCallbacks {
	interface ProductLoadCallback {
		void onResult(boolean isSuccess, String resultMsg, ExpertPromotionIndexModel result);
	}

	interface GoldExpertCallback {
		void onResult(boolean isSuccess, String resultMsg, GoldExpertModel result);
	}

	interface ProductSelectCallback {
		void onResult(boolean isSuccess, String resultMsg, CattleManModel result);
	}
}
