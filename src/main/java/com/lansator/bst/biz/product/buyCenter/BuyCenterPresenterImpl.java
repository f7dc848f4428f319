/*
 * Drives a detail screen identified by a webId. start loads the detail and keeps the last
 * successful copy in a shared field. Each toggle reads that field to pick a request type, posts
 * the request, flips the matching local flag on success and, for product, remind and receive
 * changes, reloads the detail. Results reach the view as a success flag plus message, and every
 * action callback begins with hideLoading. A finished payment also reloads, and choosing a field
 * opens the purchase confirmation.
 */
package com.lansator.bst.biz.product.buyCenter;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.AttentionApiFactory;
import com.lansator.bst.api.product.analysis.AnalysisServerApi;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.api.product.productrequests.ProductRequests;
import com.lansator.bst.biz.setsms.SmsApi;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.sportsapp.biz.ballkingpage.other.PayManager;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.product.ProductFieldListItem;
import com.lansator.sportsapp.model.product.tjDetail.TjDetailInfo;

import java.util.Map;

public class BuyCenterPresenterImpl implements BuyCenterContract.BuyCenterPresenter, PayManager.PaySuccessListener {
    /**
     * Parameters for loadDetail; the constructor puts the webId here.
     */
    private Map<String, String> params = new FilterNullMap<>();
    private BuyCenterContract.BuyCenterView view;

    private ProductServerApi productApi;
    private String webId;

    /**
     * Null until the first load succeeds. Each successful reload replaces it, so flags flipped
     * locally in callbacks give way to the server's copy.
     */
    private TjDetailInfo detail;
    private PayManager payHelper;
    private AnalysisServerApi analysisApi;

    /**
     * The view's context must already be available, because all three helpers are built from it.
     * Registering this as the pay listener routes successful payments to onPaySuccess.
     */
    public BuyCenterPresenterImpl(BuyCenterContract.BuyCenterView view, String webId) {
        this.view = view;
        this.webId = webId;
        params.put("webId", webId);

        productApi = new ProductServerApi(view.getContext());
        analysisApi = new AnalysisServerApi(view.getContext());
        payHelper = new PayManager(view.getContext());
        payHelper.setResultListener(this);
    }

    @Override
    public void toggleReceive() {
        final ProductListItem product = detail.getProduct();
        if (null == product) return;

        view.showLoading();
        // The type follows the current flag: already receiving sends "2", otherwise "1".
        String type = detail.isReceive() ? "2" : "1";
        SmsApi.receiveProduct(view.getContext(), product.getProductId(), type, new ResponseCallback<ABaseModel>() {
            @Override
            public void onResult(ApiResponse<ABaseModel> response) {
                view.hideLoading();
                // An error response reports its own message. Otherwise a nonzero code in the body
                // reports the body's error message, and only code 0 counts as success.
                if (response.hasError()) {
                    view.onReceiveResult(false, response.getMessage());
                    return;
                }
                ABaseModel data = response.getData();
                if (data.getCode() == 0) {
                    detail.setReceive(!detail.isReceive());
                    // The message is picked from the flipped flag, so turning receive on reports
                    // 设置成功 and turning it off reports 取消成功.
                    String msg = detail.isReceive() ? "设置成功" : "取消成功";
                    view.onReceiveResult(true, msg);
                    loadDetail();
                } else {
                    view.onReceiveResult(false, data.getErrMsg());
                }
            }
        });
    }

    @Override
    public void detach() {
        productApi.disposeAll();
    }

    @Override
    public void toggleExpertAttention() {
        if (detail == null || detail.getExpert() == null) return;
        final TjDetailInfo.ExpertEntity entity = detail.getExpert();
        final boolean isAttention = entity.isAttention();
        String expertId = entity.getExpertId();

        view.showLoading();
        // Expert-type details change the expert's follow state through analysisApi. Any other type
        // goes through the product order request with the expert id, which flips the detail's own
        // attention flag and then reloads.
        if (TextUtils.equals(TjDetailInfo.TYPE_EXPERT, detail.getType())) {
            changeExpertAttention(isAttention, expertId);
        } else {
            changeProductAttention(isAttention, expertId);
        }
    }

    @Override
    public void toggleProductAttention() {
        ProductListItem product = detail.getProduct();
        if (null == product) return;

        boolean isAttention = detail.isAttention();
        changeProductAttention(isAttention, product.getProductId());
    }

    @Override
    public void start() {
        loadDetail();
    }

    private void changeProductAttention(final boolean isAttention, String productId) {
        // Currently attending sends "2"; not attending sends "1".
        String type = isAttention ? "2" : "1";
        view.showLoading();
        ProductRequests.postProductOrder(view.getContext(), productId, type, new ResponseCallback<ABaseModel>() {
            @Override
            public void onResult(ApiResponse<ABaseModel> response) {
                view.hideLoading();
                if (response.hasError()) {
                    view.onAttentionResult(false, response.getMessage());
                    return;
                }

                ABaseModel data = response.getData();
                if (data.getCode() == 0) {
                    detail.setAttention(!detail.isAttention());
                    // The message comes from the captured pre-request state, so isAttention true
                    // (a cancel) gives 取消成功.
                    String msg = isAttention ? "取消成功" : "关注成功";
                    view.onAttentionResult(true, msg);

                    // 重新加载详情页面
                    loadDetail();
                } else {
                    view.onAttentionResult(false, data.getErrMsg());
                }
            }
        });
    }

    @Override
    public void toggleRemind() {
        final ProductListItem product = detail.getProduct();
        if (null == product) return;

        view.showLoading();
        // Example: with remind on, the type is "2". On code 0 the flag flips to off, and 取消成功 is
        // shown before the reload.
        String type = detail.isRemind() ? "2" : "1";
        ProductRequests.postProductStatus(view.getContext(), product.getProductId(), type, new ResponseCallback<ABaseModel>() {
            @Override
            public void onResult(ApiResponse<ABaseModel> response) {
                view.hideLoading();
                if (response.hasError()) {
                    view.onRemindResult(false, response.getMessage());
                    return;
                }
                ABaseModel data = response.getData();
                if (data.getCode() == 0) {
                    detail.setRemind(!detail.isRemind());
                    String msg = detail.isRemind() ? "设置成功" : "取消成功";
                    view.onRemindResult(true, msg);
                    loadDetail();
                } else {
                    view.onRemindResult(false, data.getErrMsg());
                }
            }
        });
    }

    private void loadDetail() {
        // Every response goes to the view, error or not. Only a successful one replaces detail, so
        // a failed reload keeps the previous copy for later toggles.
        productApi.loadTjDetail(params, new ResponseCallback<TjDetailInfo>() {
            @Override
            public void onResult(ApiResponse<TjDetailInfo> response) {
                view.showTjDetail(response);
                if (!response.hasError()) {
                    detail = response.getData();
                }
            }
        });
    }

    private void changeExpertAttention(final boolean isAttention, String expertId) {
        // This endpoint takes "0" when currently attending and "1" otherwise, unlike the "2"/"1"
        // pair the product requests use.
        String type = isAttention ? "0" : "1";
        analysisApi.postAttention(type, expertId, new ResponseCallback<AttentionApiFactory.ActionResult>() {
            @Override
            public void onResult(ApiResponse<AttentionApiFactory.ActionResult> response) {
                view.hideLoading();

                if (!response.hasError()) {
                    // Only the expert entity's flag is flipped, and no reload follows. The view
                    // gets the response's message in both outcomes.
                    detail.getExpert().setAttention(!isAttention);
                }
                view.onAttentionResult(!response.hasError(), response.getMessage());
            }
        });
    }

    @Override
    public void onFieldSelected(ProductFieldListItem item) {
        // The view's context must be a FragmentActivity for this cast. The selected field's fid,
        // count and price feed the confirmation.
        payHelper.showBuyConfirm((FragmentActivity) view.getContext(), item.getFid(), item.getNum(), item.getPrice(), null);
    }

    @Override
    public void onPaySuccess(BstProductInfoItem item) {
        start();
    }
}
