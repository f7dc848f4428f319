/*
 * Fetches the expert page's data for a view. loadData fires the expert request and the
 * advertisement request together, and each callback forwards its own result to the view
 * independently, so they may arrive in either order. Only the expert callback reports errors and
 * signals that loading finished, so a failed advertisement load changes nothing on screen.
 */
package com.lansator.bst.biz.product.expert;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.common.CommonRequests;
import com.lansator.bst.api.product.expert.ProductExpertRequests;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.model.product.expert.ProductExpertModel;
import com.lansator.bst.model.product.expert.SingleNewCount;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.sportsapp.model.AdvertiseItem;

import java.util.List;
import java.util.Map;

public class ProductExpertPresenterImpl implements ProductExpertContract.ProductExpertPresenter {

    private ProductServerApi productApi;
    private ProductExpertContract.ProductExpertView view;
    private String sports;
	private int sportsId;

    /**
     * The view must already return a context at this point, because the API client is built from
     * it.
     */
    public ProductExpertPresenterImpl(ProductExpertContract.ProductExpertView view, int sportsId) {
        this.view = view;
        productApi = new ProductServerApi(view.getContext());
        this.sportsId = sportsId;
    }

    @Override
    public void start() {
        loadData();
    }

    @Override
    public void setSports(String sports) {
        // Only stored here; it takes effect on the next loadData.
        this.sports = sports;
    }

    /**
     * 加载页面数据
     */
    @Override
    public void loadData() {
        loadExperts();
        loadAdvertises();
    }

    /**
     * 加载广告位
     */
    private void loadAdvertises() {
		// The fragment must be attached, since getActivity() returns null otherwise. Errors are
		// dropped without calling showError.
		CommonRequests.loadAdvertise(view.getFragment().getActivity(), view.getFragment(), "", new ResponseCallback<List<AdvertiseItem>>() {
			@Override
			public void onResult(ApiResponse<List<AdvertiseItem>> response) {
				if (!response.hasError()) {
					view.showAdvertises(response.getData());
				}
			}
		});
    }

    private void loadExperts() {
        // The value is whatever setSports last stored, or null if it was never called.
        Map<String,String> params = new FilterNullMap<>();
        params.put("sports",sports);
        productApi.loadExpertModel(params, new ResponseCallback<ProductExpertModel>() {
            @Override
            public void onResult(ApiResponse<ProductExpertModel> response) {
                if (response.hasError()) {
                    view.showError(response.getMessage());
                } else {
                    ProductExpertModel model = response.getData();
                    view.showExpert(model);
                }
                // Runs after both branches so the view can end its loading state even when the
                // request fails.
                view.onLoadFinished();
            }
        });
    }

    /**
     * 加载推荐赛事单数
     */
    private void loadSingleNewCount() {
        // This request is scoped only to the fragment, and its errors are ignored.
        ProductExpertRequests.fetchSingleNewCount(view.getFragment(), new ResponseCallback<SingleNewCount>() {
            @Override
            public void onResult(ApiResponse<SingleNewCount> response) {
                if (!response.hasError()) {
                    view.showSingleNewCount(response.getData());
                }
            }
        });
    }
}
