/*
 * Drives the VIP area screen for a VipAreaContract.View2. start calls loadData, which sends an
 * advertisement request through CommonRequests and a VIP area request through VIPAreaApi, and each
 * result goes to its own view method. submit claims a gold number for an area while the view shows
 * a loading state. onDetach passes teardown to the API client.
 */
package com.lansator.bst.biz.product.vip;

import android.support.v4.app.Fragment;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.common.CommonRequests;
import com.lansator.bst.api.product.vip.VIPAreaApi;
import com.lansator.bst.model.product.VipAreaInfo;
import com.lansator.sportsapp.model.AdvertiseItem;

import java.util.List;

/**
 * Desc:Vip专区Presenter
 *
 */

public class VipAreaPresenter implements VipAreaContract.Presenter {
    public static final String AREA_ID_FIRST = "295";
    public static final String AREA_ID_SECOND = "296";


    private VipAreaContract.View2 view;

    private VIPAreaApi api;

    public VipAreaPresenter(VipAreaContract.View2 view2) {
        this.view = view2;

        // The view must already return a usable context when the presenter is constructed, because
        // the API client is built from it here.
        this.api = new VIPAreaApi(view2.getContext());
    }

    private void loadAdvertises() {
        CommonRequests.loadAdvertise(view.getContext(), (Fragment) null, "",
                new com.lansator.api.ResponseCallback<List<AdvertiseItem>>() {
                    @Override
                    public void onResult(ApiResponse<List<AdvertiseItem>> apiResponse) {
                        // A failed advertisement load is dropped without telling the view.
                        if (apiResponse.hasError()) {
                            return;
                        }
                        List<AdvertiseItem> adItemList = apiResponse.getData();
                        view.showAdvertises(adItemList);
                    }
                });
    }

    private void loadVipArea() {
        api.getVipArea(new ResponseCallback<VipAreaInfo>() {
            @Override
            public void onResult(ApiResponse<VipAreaInfo> apiResponse) {
                // A failed area load reaches the view only as showError, without the response's
                // message.
                if (apiResponse.hasError()) {
                    view.showError();
                    return;
                }
                VipAreaInfo vipAreaInfo = apiResponse.getData();
                view.showVipArea(vipAreaInfo);
            }
        });
    }

    @Override
    public void submit(final String areaId, final String goldNo) {
        view.showLoading();

        api.receiveGoldNo(areaId, goldNo, new ResponseCallback<String>() {
            @Override
            public void onResult(ApiResponse<String> r) {
                // Hiding the loading state before the branch closes it for both outcomes.
                view.hideLoading();
                if (r.hasError()) {
                    // The failure result carries the response message; the success result passes
                    // an empty message.
                    view.showResult(goldNo, false, r.getMessage());
                    return;
                }
                view.showResult(goldNo, true,"");
            }
        });
    }

    @Override
    public void onDetach() {
        api.disposeAll();
    }

    @Override
    public void start() {
        loadData();
    }

    @Override
    public void loadData() {
        loadAdvertises();

        loadVipArea();
    }
}
