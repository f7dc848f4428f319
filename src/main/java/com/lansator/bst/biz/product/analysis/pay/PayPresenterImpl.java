/*
 * Drives the payment screen. It fetches pay info for a parameter map supplied by the caller, keeps
 * the chosen coupon id and balance flag in step with that map, and submits the order. The map is
 * shared and changed in place, while the product, tj and activity-type values are read from it
 * only once, in the constructor. start() should run before submitOrder(), because ticketId and
 * useOverage are filled only from the server reply or from the user's choices. Each reply goes to
 * the view whole, errors included.
 */
package com.lansator.bst.biz.product.analysis.pay;

import android.text.TextUtils;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.product.pay.PayServerApi;
import com.lansator.bst.model.product.PayInfoModel;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.sportsapp.model.BaseModel;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayPresenterImpl implements PayContract.PayPresenter {
    /**
     * This ticket id means no coupon. setUseOverage() sets it, and passing it to selectTicket()
     * leaves the balance flag unchanged.
     */
    private static final String DEFAULT_TICKET_ID = "-1";
    private PayContract.PayView view;
    private PayServerApi api;
    private Map<String, String> params;
    private String ticketId;
    private String productId;
    private String tjId;
    private String actType;
    private boolean useOverage = false;
    private PayInfoModel payInfo;

    public PayPresenterImpl(PayContract.PayView view, Map<String, String> params) {
        this.view = view;
        this.params = params;
        productId = this.params.get("productId");
        tjId = this.params.get("tjId");
        actType = this.params.get(PayContract.ACT_TYPE);

        api = new PayServerApi(view.getContext());
    }

    @Override
    public void detach() {
        api.disposeAll();
    }

    @Override
    public void submitOrder(final String payType, String amount) {
        // Only the balance flag goes into the extra params: "1" when the balance is used, "0"
        // otherwise.
        Map<String, String> otherParams = new FilterNullMap<>();
        otherParams.put("overage", useOverage ? "1" : "0");

        api.payWithTicketParams(payType, tjId, amount, "5", actType, ticketId, otherParams,
                new ResponseCallback<BaseModel>() {
                    @Override
                    public void onResult(ApiResponse<BaseModel> response) {
                        if (response.hasError()) {
                            view.showMessage(response.getMessage());
                        } else {
                            BaseModel model = response.getData();
                            String payInfo = model.getData();
                            // A reply with no error but with empty data counts as a refusal, so
                            // the model's message is shown instead of starting payment.
                            if (TextUtils.isEmpty(payInfo)) {
                                view.showMessage(model.getMsg());
                            } else {
                                startPay(payType, payInfo);
                            }
                        }
                    }
                });
    }

    @Override
    public void selectTicket(String ticketId) {
        this.ticketId = ticketId;
        params.put("ticketId", ticketId);
        // Choosing a real coupon switches the balance off. For example, selecting ticket "12"
        // after enabling the balance sends overage "0", while selecting "-1" leaves the flag as it
        // was.
        if (!TextUtils.equals(DEFAULT_TICKET_ID, this.ticketId)) {
            useOverage = false;
            params.put("overage", useOverage ? "1" : "0");
        }
        loadPayInfo();
    }

    @Override
    public void start() {
        loadPayInfo();
    }

    private void loadPayInfo() {
        api.loadPayInfo(params, new ResponseCallback<PayInfoModel>() {
            @Override
            public void onResult(ApiResponse<PayInfoModel> response) {
                view.showPayInfo(response);
                // Only a successful reply that carries a coupon overwrites the local choice, so
                // the server's coupon and balance flag win over what was just sent.
                if (!response.hasError()) {
                    payInfo = response.getData();
                    if (payInfo != null && payInfo.getCoupon() != null) {
                        ticketId = payInfo.getCoupon().getTicketId();
                        useOverage = payInfo.isSelectOverage();
                    }
                }
            }
        });
    }

    @Override
    public void setUseOverage(boolean useOverage) {
        this.useOverage = useOverage;
        params.put("overage", useOverage ? "1" : "0");

        // Turning the balance on or off drops any coupon by resetting to the no-coupon id, the
        // reverse of selectTicket().
        ticketId = DEFAULT_TICKET_ID;
        params.put("ticketId", ticketId);

        loadPayInfo();
    }

    private void startPay(String typeId, String payInfo) {
        // Code 17 from PaymentTool takes the URL path; every other pay type is parsed as a WeChat
        // pay JSON object.
        if (PaymentTool.resolvePayCode(typeId) == 17) {
            view.showPayUrl(payInfo);
        } else {
            //微信支付
            try {
                JSONObject jsonObject = new JSONObject(payInfo);
                PayReq req = new PayReq();
                req.appId = jsonObject.getString("appid");
                req.partnerId = jsonObject.getString("partnerid");
                req.prepayId = jsonObject.getString("prepayid");
                req.nonceStr = jsonObject.getString("noncestr");
                req.timeStamp = jsonObject.getString("timestamp");
                req.packageValue = jsonObject.getString("package");
                // getString throws JSONException when any key is missing, which lands in the catch
                // and shows the failure message.
                req.sign = jsonObject.getString("sign");
                req.extData = "app data";
                view.launchWechatPay(req);
            } catch (JSONException e) {
                e.printStackTrace();
                view.showMessage("创建订单失败, 请稍候重试");
            }
        }
    }

}
