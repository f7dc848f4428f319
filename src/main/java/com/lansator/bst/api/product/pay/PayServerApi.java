/*
 * Payment requests built on BaseServerApi: each method creates a PayService for one host and
 * config, calls one endpoint, and subscribes the callback. The pay, payWithActType, payWithTicket
 * and payWithParams overloads fill in defaults and all lead to payWithTicketParams. That method
 * reads the member id from UserManager, signs the order and posts it to the order-create endpoint
 * on the API host. Pay info, prize, share, confirmation, chat room, question and run-match calls
 * go to the VIP host, and combo groups go to the API host.
 */
package com.lansator.bst.api.product.pay;

import android.content.Context;
import android.text.TextUtils;

import com.lansator.api.BaseServerApi;
import com.lansator.api.GsonResponseParser;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.AccountRequestConfig;
import com.lansator.bst.api.ActionResultApi;
import com.lansator.bst.api.DefaultRequestConfig;
import com.lansator.bst.api.RequestConfig;
import com.lansator.bst.model.product.DrawPrizeInfo;
import com.lansator.bst.model.product.PayAfterPrizeInfo;
import com.lansator.bst.model.product.PayInfoModel;
import com.lansator.bst.model.product.PayWayItem;
import com.lansator.bst.model.product.PrizeIconInfo;
import com.lansator.bst.model.share.ShareAfterPayInfo;
import com.lansator.bst.model.strategy.combo.StrategyComboPayResult;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.SpanUtil;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class PayServerApi extends BaseServerApi {
    /**
     * Each descriptive comment in this list sits above the constant it describes. The values match
     * the payType codes listed on loadPayInfo and are kept as strings because they go straight
     * into String request maps.
     */
    public final static String PAY_TYPE_0 = "0";
    /*
    	用户在首页点击“购买”
     */
    public final static String PAY_TYPE_1 = "1";
    /*
        用户在详情点击“支付单注”
     */
    public final static String PAY_TYPE_2 = "2";
    /*
        点击"立即支付"购买
     */
    public final static String PAY_TYPE_4 = "4";
    /*
        通过”我要解盘“购买
     */
    public final static String PAY_TYPE_5 = "5";
    /*
        通过“T1号线报”单注购买
     */
    public final static String PAY_TYPE_8 = "8";
    /*
        通过“二串一报”单注购买
     */
    public final static String PAY_TYPE_9 = "9";
    /*
        通过“专家场次报”单注购买
     */
    public final static String PAY_TYPE_10 = "10";
    /*
        通过“专家方案集合”的“方案购买”
     */
    public final static String PAY_TYPE_13 = "13";
    /*
        通过“专家方案集合”的“订阅购买”
     */
    public final static String PAY_TYPE_14 = "14";
    /*
        屏蔽专家
     */
    public final static String PAY_TYPE_15 = "15";
    /*
        屏蔽方案
     */
    public final static String PAY_TYPE_16 = "16";
    /*
        T1号线专家 --- 订阅购买
     */
    public final static String PAY_TYPE_17 = "17";
    /*
        T1号线专家 --- 方案购买
     */
    public final static String PAY_TYPE_18 = "18";

    public PayServerApi(Context context) {
        super(context);
    }

    /**
     * The simplest payment: no actType, no ticket and no extra params. The empty actType means the
     * actType key is left out of the order.
     */
    public void pay(String payMethod, String tjId, String money, String userPayType, ResponseCallback<BaseModel> callback) {
        payWithActType(payMethod, tjId, money, userPayType, "", callback);
    }

    /**
     * Passes an empty ticketId and a fresh empty map, so only the signed core fields and actType
     * reach the server.
     */
    public void payWithActType(String payMethod, String tjId, String money, String userPayType, String actType, ResponseCallback<BaseModel> callback) {
        payWithTicketParams(payMethod, tjId, money, userPayType, actType, "", new FilterNullMap<>(), callback);
    }

    /**
     * Same as payWithActType but with a ticketId. An empty ticketId is dropped in
     * payWithTicketParams, so the call then behaves like payWithActType.
     */
    public void payWithTicket(String payMethod, String tjId, String money, String userPayType
            , String actType, String ticketId, ResponseCallback<BaseModel> callback) {
        payWithTicketParams(payMethod, tjId, money, userPayType, actType, ticketId, new FilterNullMap<>(), callback);
    }

    /**
     * Extra form fields without an actType or ticket. Both are passed as empty strings and so are
     * omitted from the order.
     */
    public void payWithParams(String payMethod, String tjId, String money, String userPayType
            , Map<String, String> requestParams, ResponseCallback<BaseModel> callback) {
        payWithTicketParams(payMethod, tjId, money, userPayType, "", "", requestParams, callback);
    }

    public void payWithTicketParams(String payMethod, String tjId, String money, String userPayType
            , String actType, String ticketId
            , Map<String, String> requestParams, ResponseCallback<BaseModel> callback) {
        // The user must already be loaded: getMemberId is called on the result without a null
        // check, and the id is part of the sign.
        User user = UserManager.getInstance().getUser(getContext());

        // Timestamp in whole seconds; for example, 1234567 ms becomes "1234". The same string is
        // both sent and signed.
        String timeMillis = String.valueOf(System.currentTimeMillis() / 1000);

        // The sign text is prefix, member id, payMethod, tjId, money, timestamp and suffix with no
        // separators. For member 42, method "1", tjId "9", money "5" and time "1234", it is the
        // prefix plus "421951234" plus the suffix, which SpanUtil.sign turns into the sign field.
        StringBuilder sb = new StringBuilder();
        sb.append("YOUR_SIGN_PREFIX").append(user.getMemberId()).append(payMethod)
                .append(tjId).append(money).append(timeMillis).append("YOUR_SIGN_SUFFIX");
        String sign = SpanUtil.sign(sb.toString());

        Map<String, String> pMap = new FilterNullMap<>();

        // Caller params go in first, so the fixed keys written below overwrite any same-named
        // entries and the signed values cannot be replaced.
        pMap.putAll(requestParams);
        pMap.put("payMethod", payMethod);
        pMap.put("tjIds", tjId);
        pMap.put("money", money);
        pMap.put("timestamp", timeMillis);
        pMap.put("sign", sign);
        pMap.put("payType", userPayType);

        // TextUtils.isEmpty is true for null and for "", so a missing actType or ticketId leaves
        // the key out rather than sending an empty value.
        if (!TextUtils.isEmpty(actType))
            pMap.put("actType", actType);

        if (!TextUtils.isEmpty(ticketId))
            pMap.put("ticketId", ticketId);

        // The order goes to the API host with RequestConfig, while most other calls in this class
        // use the VIP host.
        Observable<BaseModel> observable = requestWithParams(ApiUrls.ApiHostUrl, new RequestConfig(), PayService.class)
                .createOrder(pMap);

        subscribe(observable, callback);
    }

    /**
     * 获取支付方式列表
     *
     * @param callback
     */
    public void loadPayWays(ResponseCallback<List<PayWayItem>> callback) {
        // Payment methods also come from the API host, but with DefaultRequestConfig rather than
        // the RequestConfig used for orders.
        Observable<List<PayWayItem>> observable = requestWithParams(ApiUrls.ApiHostUrl, new DefaultRequestConfig(), PayService.class)
                .getPayWays();

        subscribe(observable, callback);
    }

    /**
     * 支付后获取抽奖信息
     *
     * @param callback
     */
    public void loadDrawPrize(ResponseCallback<DrawPrizeInfo> callback) {
        // The type field is always "2", so callers cannot request any other value.
        Observable<DrawPrizeInfo> observable = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), PayService.class)
                .getDrawPrize("2");

        subscribe(observable, callback);
    }

    /**
     * 获取奖品图标信息
     */
    public void loadPrizeIcon(String src, ResponseCallback<PrizeIconInfo> callback) {
        // src is the only query value and is forwarded unchanged.
        Observable<PrizeIconInfo> observable = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), PayService.class)
                .getPrizeIcon(src);

        subscribe(observable, callback);
    }

    /**
     * Only confirmBuyVip uses this service, which combines the VIP host with ActionResultApi and
     * yields the response as a plain String.
     */
    private PayService createPayService() {
        return requestWithParams(ApiUrls.VipHostUrl, new ActionResultApi(), PayService.class);
    }

    /**
     * 确认购买
     *
     * @param requestParams
     * @param callback
     */
    public void confirmBuyVip(Map<String, String> requestParams, ResponseCallback<String> callback) {
        // Confirmation is a GET, so requestParams travel in the query string and the callback
        // receives the String result.
        Observable<String> observable = createPayService()
                .confirmBuyVipRequest(requestParams);

        subscribe(observable, callback);
    }

    /**
     * 支付前获取支付信息
     *
     * @param requestParams 【购买套餐特殊参数】
     *                      用户在首页点击“购买”                             payType=1,actType=(必传,1,2,3)
     *                      用户在详情点击“支付单注”                         payType=2,matchId=(非必传)
     *                      点击"立即支付"购买                              payType=4
     *                      通过”我要解盘“购买                              payType=5
     *                      通过“T1号线报”单注购买                          payType=8,matchId=(非必传)
     *                      通过“二串一报”单注购买                          payType=9,matchId=(非必传)
     *                      通过“专家场次报”单注购买                         payType=10,matchId=(非必传)
     *                      通过“专家方案集合”的“方案购买”                   payType=13,matchId=(非必传)
     *                      通过“专家方案集合”的“订阅购买”                   payType=14
     */
    public void loadPayInfo(Map<String, String> requestParams, ResponseCallback<PayInfoModel> callback) {
        // Every entry is sent as a query parameter, so payType must hold one of the string codes
        // defined above.
        Observable<PayInfoModel> observable = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), PayService.class)
                .getPayInfo(requestParams);

        subscribe(observable, callback);
    }

    /**
     * 获取支付后的奖品信息
     *
     * @param callback
     */
    public void loadPayAfterPrize(ResponseCallback<PayAfterPrizeInfo> callback) {
        // Takes no parameters; the prize shown after paying comes from the VIP host with
        // AccountRequestConfig.
        Observable<PayAfterPrizeInfo> observable = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), PayService.class)
                .getPayAfterPrize();

        subscribe(observable, callback);
    }

    /**
     * 获取支付后分享信息
     *
     * @param callback
     */
    public void loadShareAfterPay(ResponseCallback<ShareAfterPayInfo> callback) {
        // Takes no parameters; the share data shown after paying comes from the VIP host with
        // AccountRequestConfig.
        Observable<ShareAfterPayInfo> observable = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), PayService.class)
                .getShareAfterPay();

        subscribe(observable, callback);
    }

    /**
     * 后台聊天室购买
     *
     * @param requestParams
     * @param callback
     */
    public void buyLive(Map<String, String> requestParams, ResponseCallback<ABaseModel> callback) {
        // Posts requestParams as a form body and parses the reply into ABaseModel with
        // GsonResponseParser.
        Observable<ABaseModel> observale = requestWithParams(ApiUrls.VipHostUrl, new GsonResponseParser(), PayService.class)
                .buyLiveRequest(requestParams);

        subscribe(observale, callback);
    }

    /**
     * 购买问答
     *
     * @param requestParams
     * @param callback
     */
    public void buyQuestion(Map<String, String> requestParams, ResponseCallback<ABaseModel> callback) {
        // Unlike the other purchases in this class, buying a question is a GET, so its params are
        // sent in the query string.
        Observable<ABaseModel> observable = requestWithParams(ApiUrls.VipHostUrl, new GsonResponseParser(), PayService.class)
                .buyQuestionRequest(requestParams);

        subscribe(observable, callback);
    }

    /*
     * 购买跑人推荐
     * @param requestParams
     * @param callback
     */
    public void buyVipRunMatch(Map<String, String> requestParams, ResponseCallback<ABaseModel> callback) {
        // Posts requestParams as a form to the VIP host and parses the reply into ABaseModel with
        // GsonResponseParser.
        Observable<ABaseModel> observable = requestWithParams(ApiUrls.VipHostUrl, new GsonResponseParser(), PayService.class)
                .buyVipRunMatchRequest(requestParams);

        subscribe(observable, callback);
    }

    /**
     * 购买组合套餐
     *
     * @param requestParams
     * @param callback
     */
    public void buyComboGroup(Map<String, String> requestParams, ResponseCallback<StrategyComboPayResult> callback) {
        // Combo groups use the API host with RequestConfig, and no timestamp or sign is added
        // here, so requestParams is sent exactly as the caller built it.
        Observable<StrategyComboPayResult> observable = requestWithParams(ApiUrls.ApiHostUrl, new RequestConfig(), PayService.class)
                .buyComboGroupRequest(requestParams);

        subscribe(observable, callback);
    }
}
