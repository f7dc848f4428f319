/*
 * Loads the star profile through ProductServerApi, turns it into list rows for the view, and sends
 * attention, remind and receive toggle requests. The params field holds the load query (type from
 * kind, plus groupId when given) and is reused by every reload. start triggers the first load.
 * Each toggle reads the current flag from the last loaded info and shows loading. On success it
 * shows a toast, calls view.refreshData and reloads, so the flags and icons are fetched again.
 * detach asks the api to dispose all its requests.
 */
package com.lansator.bst.biz.product.star;

import android.text.TextUtils;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.model.product.PromotionDetailModel;
import com.lansator.bst.model.product.star.ProductStarInfo;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ProductStarPresenter implements ProductStarContract.ProductStarContractPresenter {

    private ProductStarContract.ProductStarContractView view;
    private ProductServerApi api;
    /**
     * Built once in the constructor and reused by every loadInfo call.
     */
    private Map<String, String> params;

    /**
     * Null until a load succeeds, which is why toggleReceive and toggleRemind return early while
     * it is null.
     */
    private ProductStarInfo info;
    private String kind;

    public ProductStarPresenter(ProductStarContract.ProductStarContractView view, String kind, String groupId) {
        this.view = view;
        this.kind = kind;

        params = new FilterNullMap<>();
        params.put("type", kind);
        if (!TextUtils.isEmpty(groupId)) {
            params.put("groupId", groupId);
        }
        api = new ProductServerApi(view.getContext());
    }

    @Override
    public void toggleReceive() {
        if (info == null) {
            return;
        }

        Map<String, String> params = new FilterNullMap<>();
        // Sends type 2 when the flag is on now and 1 when it is off. The local map shadows the
        // field, so the load query stays unchanged.
        String remindType = info.isIsReceive() ? "2" : "1";
        params.put("groupId", info.getId());
        params.put("kind", kind);
        params.put("type", remindType);
        view.showLoading();
        api.loadPromotionDetailV2(params, new ResponseCallback<PromotionDetailModel>() {
            @Override
            public void onResult(ApiResponse<PromotionDetailModel> response) {
                view.hideLoading();
                if (response.hasError()) {
                    ToastUtil.getInstance(view.getContext()).showToast(response.getMessage());
                } else {
                    // The flag still comes from the info loaded before this request, so turning
                    // the setting off picks the first message and turning it on picks the second.
                    // The reload below then replaces info.
                    ToastUtil.getInstance(view.getContext()).showToast(info.isIsReceive() ? "取消成功" : "设置成功");
                    view.refreshData();
                    loadInfo();
                }
            }
        });
    }

    @Override
    public void detach() {
        api.disposeAll();
    }

    @Override
    public void toggleAttention() {

        Map<String, String> params = new FilterNullMap<>();
        // info is read without a null check, so this toggle needs a completed load first.
        String attentionType = info.isAttention() ? "2" : "1";
        params.put("groupId", info.getId());
        params.put("kind", kind);
        params.put("type", attentionType);
        view.showLoading();
        // Each toggle has its own endpoint: attention uses loadPromotionDetail, receive uses the
        // V2 call and remind uses the V3 call.
        api.loadPromotionDetail(params, new ResponseCallback<PromotionDetailModel>() {
            @Override
            public void onResult(ApiResponse<PromotionDetailModel> response) {
                view.hideLoading();
                if (response.hasError()) {
                    ToastUtil.getInstance(view.getContext()).showToast(response.getMessage());
                } else {
                    ToastUtil.getInstance(view.getContext()).showToast(info.isAttention() ? "取消成功" : "关注成功");
                    view.refreshData();
                    loadInfo();
                }
            }
        });
    }

    @Override
    public void start() {
        loadInfo();
    }

    @Override
    public void toggleRemind() {
        if (info == null) {
            return;
        }
        Map<String, String> params = new FilterNullMap<>();
        String remindType = info.isIsRemind() ? "2" : "1";
        params.put("groupId", info.getId());
        params.put("kind", kind);
        params.put("type", remindType);
        view.showLoading();
        api.loadPromotionDetailV3(params, new ResponseCallback<PromotionDetailModel>() {
            @Override
            public void onResult(ApiResponse<PromotionDetailModel> response) {
                view.hideLoading();
                if (response.hasError()) {
                    ToastUtil.getInstance(view.getContext()).showToast(response.getMessage());
                } else {
                    // As in toggleReceive, the message reflects the flag before the toggle took
                    // effect.
                    ToastUtil.getInstance(view.getContext()).showToast(info.isIsRemind() ? "取消成功" : "设置成功");
                    view.refreshData();
                    loadInfo();
                }
            }
        });
    }

    /**
     * On failure the view gets an empty list and the error message. On success info is replaced
     * and the rows are the header, an 8dp space, the getTj items, then a 12dp space.
     */
    private void loadInfo() {
        api.loadStarInfoFiltered(params, new ResponseCallback<ProductStarInfo>() {
            @Override
            public void onResult(ApiResponse<ProductStarInfo> response) {
                if (response.hasError()) {
                    view.showData(false, response.getMessage(), Collections.emptyList());
                } else {
                    info = response.getData();
                    List<Object> list = new ArrayList<>();
                    list.add(info);
                    list.add(new SpaceItemDelegate.SpaceData(DensityUtil.dip2px(view.getContext(), 8.0F), 0));
                    list.addAll(info.getTj());
                    list.add(new SpaceItemDelegate.SpaceData(DensityUtil.dip2px(view.getContext(), 12.0F), 0));
                    view.showData(true, "", list);
                }
            }
        });
    }
}
