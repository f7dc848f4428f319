/*
 * Loads a product list from ProductServerApi using a parameter map that persists between calls,
 * and reports the result to the view. Each start sends one request with the map as it currently
 * stands.
 */
package com.lansator.bst.biz.product.expert.gold;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.model.product.ProductListTypeModel;

import java.util.HashMap;
import java.util.Map;

public class ProductListPresenter implements ProductContract.Presenter {

    private ProductContract.View2 view;
    private ProductServerApi api;
    private Map<String, String> params;

    public ProductListPresenter(ProductContract.View2 view) {
        this.view = view;
        // The context is read from the view at construction, so the view must already have one.
        api = new ProductServerApi(view.getContext());
        params = new HashMap<>();
    }


    @Override
    public void setParams(Map<String, String> params) {
        if (params != null) {
            this.params.putAll(params);
        }
    }

    @Override
    public void onDetach() {
        api.disposeAll();
    }

    @Override
    public void start() {
        loadData();
    }

    private void loadData(){
        api.loadProductListType(params, new ResponseCallback<ProductListTypeModel>() {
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
}
