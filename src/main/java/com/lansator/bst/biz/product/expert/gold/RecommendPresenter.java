/*
 * Loads a product list through ProductRequests.getProductListPaged, using the type, grade, filter
 * and kind fixed in the constructor. setParams and onDetach do nothing, so the request can change
 * only by creating a new presenter.
 */
package com.lansator.bst.biz.product.expert.gold;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.product.productrequests.ProductRequests;
import com.lansator.bst.model.product.ProductListTypeModel;

import java.util.Map;

public class RecommendPresenter implements ProductContract.Presenter {
    private ProductContract.View2 view;

    String type = "";
    private int grade = 0;
    private int filter = 0;
    private String kind = "";

    public RecommendPresenter(ProductContract.View2 view, String type, int grade, int filter, String kind) {
        this.view = view;
        this.type = type;
        this.grade = grade;
        this.filter = filter;
        this.kind = kind;
    }

    @Override
    public void setParams(Map<String, String> params) {

    }

    @Override
    public void start() {
        loadList(type);
    }

    private void loadList(String type) {
        // In this call filter comes before grade, the reverse of the constructor's order. The
        // context is read from the view on each request, and the result goes to showProductList on
        // success and to showMessage otherwise.
        ProductRequests.getProductListPaged(view.getContext(), type, filter, grade, kind, new ResponseCallback<ProductListTypeModel>() {
            @Override
            public void onResult(ApiResponse<ProductListTypeModel> response) {
                if (!response.hasError()) {
                    view.showProductList(response.getData());
                } else {
                    view.showMessage(response.getMessage());
                }
            }
        });
    }

    @Override
    public void onDetach() {
    }
}
