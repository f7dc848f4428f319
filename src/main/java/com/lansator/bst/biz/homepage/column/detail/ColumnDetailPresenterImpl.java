/*
 * Drives the column detail screen for one columnId. start and refresh fetch the detail, and a
 * successful detail then starts the related-tips and product requests. Like, vote and reward each
 * show the loading state, call ColumnDetailApi, hide the loading state when the callback arrives,
 * and report a success flag and message to the view. The fetched detail is cached so loadTjList
 * can reuse its expert id, and loadTjList does nothing until the detail has arrived.
 */
package com.lansator.bst.biz.homepage.column.detail;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.homepage.column.ColumnDetailApi;
import com.lansator.bst.model.home.column.ColumnDetailInfo;
import com.lansator.bst.model.home.column.ColumnDetailProductInfo;
import com.lansator.sportsapp.model.home.TjListItem;

import java.util.List;

public class ColumnDetailPresenterImpl implements ColumnDetailContract.ColumnDetailPresenter {

	private ColumnDetailContract.ColumnDetailView view;
	private ColumnDetailApi api;
	private String columnId;
	/**
	 * Null until the first successful detail load; each later successful refresh replaces it.
	 */
	private ColumnDetailInfo detailInfo;

	public ColumnDetailPresenterImpl(ColumnDetailContract.ColumnDetailView view, String columnId) {
		this.view = view;
		this.columnId = columnId;
		// The API client is built from the view's Context, so the view must already return one
		// when the presenter is constructed.
		this.api = new ColumnDetailApi(view.getContext());
	}

	@Override
	public void vote(String option, String remark) {
		this.view.showLoading();
		this.api.addNewsComment(columnId, option, remark, new ResponseCallback<String>() {
			@Override
			public void onResult(ApiResponse<String> response) {
				view.hideLoading();
				if (response.hasError()) {
					view.showVoteResult(false, response.getMessage());
				} else {
					// On success the vote result message is the server's data string, not a fixed
					// text.
					view.showVoteResult(true, response.getData());
				}
			}
		});
	}

	@Override
	public void reward(String id) {
		this.view.showLoading();
		this.api.rewardNews(columnId, id, new ResponseCallback<String>() {
			@Override
			public void onResult(ApiResponse<String> response) {
				view.hideLoading();
				if (response.hasError()) {
					view.showRewardResult(false, response.getMessage());
				} else {
					// Unlike like and vote, a successful reward reports a fixed message instead of
					// the response data.
					view.showRewardResult(true, "赞赏成功");
				}
			}
		});
	}

	@Override
	public void onDetach() {
		// Releases the requests started through this api client; the view reference itself stays
		// set.
		this.api.disposeAll();
	}

	@Override
	public void start() {
		loadDetail();
	}

	@Override
	public void loadTjList() {
		// Returns silently while no detail has loaded, because the expert id comes from that
		// detail.
		if (detailInfo != null) {
			api.getExpertRelationTj(detailInfo.getExpertid(),
					columnId, new ResponseCallback<List<TjListItem>>() {
						@Override
						public void onResult(ApiResponse<List<TjListItem>> response) {
							view.showTjList(response);
						}
					});
		}
	}

	@Override
	public void like() {
		this.view.showLoading();
		this.api.praiseNewsType1(columnId, new ResponseCallback<String>() {
			@Override
			public void onResult(ApiResponse<String> response) {
				view.hideLoading();
				if (response.hasError()) {
					view.showLikeResult(false, response.getMessage());
				} else {
					view.showLikeResult(true, response.getData());
				}
			}
		});
	}

	@Override
	public void refresh() {
		loadDetail();
	}

	private void loadDetail() {
		this.api.getNewsDetail(columnId, new ResponseCallback<ColumnDetailInfo>() {
			@Override
			public void onResult(ApiResponse<ColumnDetailInfo> response) {
				// The detail load calls neither showLoading nor hideLoading; only the error or the
				// detail reaches the view.
				if (response.hasError()) {
					view.showLoadError();
				} else {
					view.showDetail(response.getData());
					// This has to be stored before loadTjList runs, because loadTjList returns
					// early while detailInfo is null.
					detailInfo = response.getData();
					// the related tips need the expert id from the loaded detail
					loadTjList();
					// The expert id of the loaded detail is passed as the type argument of the
					// product request.
					loadProducts(detailInfo.getExpertid());
				}
			}
		});
	}

	private void loadProducts(String type) {
		this.api.getRewardQuotaAndProducts(columnId, type, new ResponseCallback<ColumnDetailProductInfo>() {
			@Override
			public void onResult(ApiResponse<ColumnDetailProductInfo> response) {
				// A failed product load is ignored, so the view keeps whatever products it showed
				// before.
				if (!response.hasError()) {
					view.showProducts(response.getData());
				}
			}
		});
	}
}
