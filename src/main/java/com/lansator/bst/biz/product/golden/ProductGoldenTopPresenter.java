/*
 * Loads the star info for a group and performs the reminder and receive toggles for the golden-top
 * view. loadStarInfo caches each successful result in starInfo and always forwards the response to
 * the view. Each toggle reads that cached flag to choose a request type, shows loading, and on
 * success flips the flag and asks the view to redraw the icon. Toggles do nothing until one load
 * has succeeded.
 */
package com.lansator.bst.biz.product.golden;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.model.product.PromotionDetailModel;
import com.lansator.bst.model.product.star.ProductStarInfo;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.sportsapp.util.ToastUtil;

public class ProductGoldenTopPresenter implements ProductGoldenTopContract.Presenter {


    private ProductGoldenTopContract.View2 view;
    private ProductServerApi api;
    private String groupId;

    /**
     * Null until the first successful load. The toggles read and flip its flags, and a later
     * reload replaces it.
     */
    private ProductStarInfo starInfo;

    public ProductGoldenTopPresenter(ProductGoldenTopContract.View2 view, String groupId) {
        this.view = view;
        this.groupId = groupId;
        // The API is built from the view's context, so the view must be attached when the
        // presenter is constructed.
        api = new ProductServerApi(view.getContext());
    }

    @Override
    public void start() {
        loadStarInfo();
    }

    private void loadStarInfo() {
        FilterNullMap<String, String> params = new FilterNullMap<>();
        params.put("groupId", groupId);

        api.loadStarInfo(params, new ResponseCallback<ProductStarInfo>() {
            @Override
            public void onResult(ApiResponse<ProductStarInfo> response) {
                // Only a good response updates the cache, but the view gets every response so it
                // can show the error state.
                if (!response.hasError()) {
                    starInfo = response.getData();
                }
                view.onStarInfoLoaded(response);
            }
        });
    }

    @Override
    public void toggleRemind() {
        if (starInfo == null) {
            return;
        }

        FilterNullMap<String, String> param = new FilterNullMap<>();
        String type;
        // The request type is "2" when the reminder is currently on and "1" when it is off.
        if (starInfo.isIsRemind()) {
            type = "2";
        } else {
            type = "1";
        }
        param.put("groupId", starInfo.getId());
        param.put("type", type);
        // Loading is shown before the request; the callback hides it on success and on failure.
        view.showLoading();
        api.loadPromotionDetailV3(param, new ResponseCallback<PromotionDetailModel>() {
            @Override
            public void onResult(ApiResponse<PromotionDetailModel> response) {
                view.hideLoading();
                if (response.hasError()) {
                    ToastUtil.getInstance(view.getContext()).show(response.getMessage());
                } else {
                    // The local flag flips only after the server accepts, so the icon never runs
                    // ahead of the server. A failure toasts the server's message.
                    starInfo.setRemind(!starInfo.isIsRemind());
                    view.updateRemindState();
                }
            }
        });
    }

    @Override
    public void toggleReceive() {
        if (starInfo == null) {
            return;
        }

        FilterNullMap<String, String> param = new FilterNullMap<>();
        String type;
        // Same type rule and flow as the reminder, but through loadPromotionDetailV2.
        if (starInfo.isIsReceive()) {
            type = "2";
        } else {
            type = "1";
        }
        param.put("groupId", starInfo.getId());
        param.put("type", type);
        view.showLoading();
        api.loadPromotionDetailV2(param, new ResponseCallback<PromotionDetailModel>() {
            @Override
            public void onResult(ApiResponse<PromotionDetailModel> response) {
                view.hideLoading();
                if (response.hasError()) {
                    ToastUtil.getInstance(view.getContext()).show(response.getMessage());
                } else {
                    starInfo.setReceive(!starInfo.isIsReceive());
                    view.updateReceiveState();
                }
            }
        });
    }

    @Override
    public void detach() {
        // Hands teardown to the API's disposeAll; the presenter holds no other resources.
        api.disposeAll();
    }
}
