/*
 * Loads a strategy group's detail for the view and toggles its remind setting. start() fetches the
 * detail through the strategy API and subscribes to login events, so each login fetches it again.
 * Each result is handed to the view and kept in detailInfo, which toggleRemind() reads and flips
 * once the server accepts the change. onDetach() disposes pending requests on both APIs and
 * unsubscribes, so it pairs with start().
 */
package com.lansator.bst.biz.strategy.detail;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.api.strategy.StrategyServerApi;
import com.lansator.bst.model.product.PromotionDetailModel;
import com.lansator.bst.model.strategy.detail.StrategyGroupDetailInfo;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.util.ToastUtil;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 攻略详情Presenter
 */
public class StrategyDetailPresenter implements StrategyDetailContract.Presenter {

    private StrategyDetailContract.View2 view;
    private String groupId = "";
    private ProductServerApi productApi;
    private StrategyServerApi strategyApi;
    /**
     * Last loaded detail; null until the first load answers, and replaced on every reload,
     * including those triggered by login.
     */
    private StrategyGroupDetailInfo detailInfo;

    public StrategyDetailPresenter(StrategyDetailContract.View2 view, String groupId) {
        this.view = view;
        this.groupId = groupId;
        strategyApi = new StrategyServerApi(view.getContext());
        productApi = new ProductServerApi(view.getContext());
    }

    @Override
    public void toggleRemind() {
        // Before the first load answers there is no current state to flip, so no request is sent.
        if (detailInfo == null) {
            return;
        }
        Map<String, String> map = new FilterNullMap<>();
        String type;
        // The type sent is the opposite of the current state: "2" when a remind is already set,
        // "1" when it is not.
        if (detailInfo.isIsRemind()) {
            type = "2";
        } else {
            type = "1";
        }
        map.put("groupId", groupId);
        map.put("type", type);

        view.showLoading();
        productApi.loadPromotionDetailV3(map, new ResponseCallback<PromotionDetailModel>() {
            @Override
            public void onResult(ApiResponse<PromotionDetailModel> response) {
                view.hideLoading();
                if (response.hasError()) {
                    ToastUtil.getInstance(view.getContext()).show(response.getMessage());
                } else {
                    // The local flag flips only on success, so a failed request leaves both the
                    // cached detail and the shown button unchanged.
                    detailInfo.setIsRemind(!detailInfo.isIsRemind());
                    view.refreshRemind();
                }
            }
        });
    }

    @Override
    public void onDetach() {
        productApi.disposeAll();
        strategyApi.disposeAll();
        // Guarded so that detaching twice, or before start() registered, skips the unregister
        // call.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void start() {
        loadDetail();
        // EventBus refuses a subscriber that registers twice, so repeated start() calls check
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void loadDetail() {
        Map<String, String> map = new FilterNullMap<>();
        map.put("id", groupId);
        strategyApi.loadStrategyGroupDetail(map, new ResponseCallback<StrategyGroupDetailInfo>() {
            @Override
            public void onResult(ApiResponse<StrategyGroupDetailInfo> response) {
                // The view receives the whole response, errors included, and only then does
                // detailInfo take its data.
                view.onDetailLoaded(response);
                detailInfo = response.getData();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent) {
        loadDetail();
    }
}
