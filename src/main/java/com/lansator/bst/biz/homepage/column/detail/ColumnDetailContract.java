/*
 * Defines the two halves of the column detail screen: the presenter side offers refresh, vote,
 * reward, like and related-list loading, and the view side receives each outcome through show
 * methods plus loading and error toggles. The view also supplies a Context, which the
 * implementation uses to build its API client, and onDetach lets the owner release pending
 * requests.
 */
package com.lansator.bst.biz.homepage.column.detail;

import android.content.Context;

import com.lansator.api.ApiResponse;
import com.lansator.bst.base.BasePresenter;
import com.lansator.bst.base.BaseView;
import com.lansator.bst.model.home.column.ColumnDetailInfo;
import com.lansator.bst.model.home.column.ColumnDetailProductInfo;
import com.lansator.sportsapp.model.home.TjListItem;

import java.util.List;

public interface ColumnDetailContract {

	interface ColumnDetailView extends BaseView<ColumnDetailPresenter> {
		void showDetail(ColumnDetailInfo detailInfo);

		void showLoading();

		void showLoadError();

		void hideLoading();

		void showProducts(ColumnDetailProductInfo productInfo);

		Context getContext();

		void showLikeResult(boolean success, String msg);
		void showVoteResult(boolean success, String msg);
		/**
		 * Receives the whole response rather than a success flag, so the view itself has to check
		 * it for errors.
		 */
		void showTjList(ApiResponse<List<TjListItem>> response);

		void showRewardResult(boolean success, String msg);
	}

	interface ColumnDetailPresenter extends BasePresenter {
		void refresh();

		void vote(String voteId, String remark);

		void reward(String id);

		void onDetach();

		void loadTjList();

		void like();
	}
}
