/*
 * Presenter for the inexpensive-product screen that loads star info and sends the user's actions
 * to ProductServerApi. start loads the info into the shared starInfo field. refreshData and remind
 * flip its receive and remind flags on the server and then locally, and on success ask the view to
 * redraw its header. changeStar submits the checked products and then reloads. These three actions
 * show the loading indicator before the request and hide it in the callback, and a failed request
 * shows the server message as a toast.
 */
package com.lansator.bst.biz.product.inexpensive;

import android.text.TextUtils;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bst.model.product.PromotionDetailModel;
import com.lansator.bst.model.product.star.ProductStarInfo;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.sportsapp.util.ToastUtil;

import java.util.List;
import java.util.Map;

public class ProductStarPresenter implements ProductInexpensiveContract.Presenter {
    private ProductInexpensiveContract.View view;
    private ProductServerApi api;
    private ProductStarInfo starInfo;

    public ProductStarPresenter(ProductInexpensiveContract.View view) {
        this.view = view;
        api = new ProductServerApi(view.getContext());
    }

    @Override
    public void refreshData() {
        //关注或取关
        if (starInfo == null) return;

        // Requires a loaded starInfo. type "2" is sent when the info is currently received and "1"
        // when it is not, so the request asks for the opposite of the current state.
        Map<String, String> requestParams = new FilterNullMap<>();
        String type = starInfo.isIsReceive() ? "2" : "1";
        requestParams.put("groupId", starInfo.getId());
        requestParams.put("type", type);
        view.showLoading();
        api.loadPromotionDetailV2(requestParams, new ResponseCallback<PromotionDetailModel>() {
            @Override
            public void onResult(ApiResponse<PromotionDetailModel> response) {
                view.hideLoading();
                if (response.hasError()) {
                    ToastUtil.getInstance(view.getContext()).show(response.getMessage());
                } else {
                    // The flag is flipped locally instead of reloading, so starInfo matches the
                    // server without another request.
                    starInfo.setReceive(!starInfo.isIsReceive());
                    view.refreshHeader();
                }
            }
        });
    }

    @Override
    public void detach() {
        api.disposeAll();
    }

    @Override
    public void start() {
        //加载星数据
        loadStarInfo();
    }

    @Override
    public void changeStar() {
        //提交选中的产品(至少两个)后重新加载
        List<ProductListItem> mData = starInfo.getProductList();
        // Builds a comma-separated list of the checked products' ids; checking ids 11 and 12 gives
        // "11,12" once the trailing comma is cut.
        StringBuilder builder = new StringBuilder();
        int selectedNum = 0;
        for (ProductListItem datum : mData) {
            if (datum.isSelected()) {
                builder.append(datum.getProductId()).append(",");
                selectedNum++;
            }
        }

        String tmp = builder.toString();
        if (tmp.endsWith(",")) {
            tmp = tmp.substring(0, tmp.length() - 1);
        }
        // Fewer than two checked products, including none, stops here with a prompt toast and
        // sends no request.
        if (TextUtils.isEmpty(tmp) || selectedNum < 2) {
            ToastUtil.getInstance(view.getContext()).show("请选择两个产品");
            return;
        }
        view.showLoading();
        api.loadProductHint(tmp, new ResponseCallback<String>() {
            @Override
            public void onResult(ApiResponse<String> response) {
                view.hideLoading();
                if (response.hasError()) {
                    ToastUtil.getInstance(view.getContext()).show(response.getMessage());
                } else {
                    // On success the whole star info is fetched again, which replaces starInfo.
                    loadStarInfo();
                }
            }
        });
    }

    @Override
    public void remind() {
        //提醒或取消
        if (starInfo == null) return;

        Map<String, String> requestParams = new FilterNullMap<>();
        // Same toggle scheme as refreshData, but applied to the remind flag and sent through
        // loadPromotionDetailV3.
        String type = starInfo.isIsRemind() ? "2" : "1";
        requestParams.put("groupId", starInfo.getId());
        requestParams.put("type", type);
        view.showLoading();
        api.loadPromotionDetailV3(requestParams, new ResponseCallback<PromotionDetailModel>() {
            @Override
            public void onResult(ApiResponse<PromotionDetailModel> response) {
                view.hideLoading();
                if (response.hasError()) {
                    ToastUtil.getInstance(view.getContext()).show(response.getMessage());
                } else {
                    starInfo.setRemind(!starInfo.isIsRemind());
                    view.refreshHeader();
                }
            }
        });
    }

    private void loadStarInfo() {
        api.loadStarInfoDefault(new ResponseCallback<ProductStarInfo>() {
            @Override
            public void onResult(ApiResponse<ProductStarInfo> response) {
                // The view receives every response, errors included, while starInfo is replaced
                // only on success, so a failed load keeps the previous data for the actions above.
                view.showStarInfo(response);

                if (!response.hasError()) {
                    starInfo = response.getData();
                }
            }
        });
    }
}
