/*
 * Calls RaidersService on ApiUrls.VipHostUrl and delivers results through the base class's
 * subscribe. The read methods use AccountRequestConfig, and two of them first look up the current
 * User from UserManager to pass its identifiers. Purchases go through submitBuy with a plain
 * RequestConfig. buyProductKind3 and buyProductKind4 differ only in the kind field they add before
 * calling submitBuy.
 */
package com.lansator.bst.api.raiders;

import android.content.Context;

import com.lansator.api.BaseServerApi;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.AccountRequestConfig;
import com.lansator.bst.api.RequestConfig;
import com.lansator.bst.model.raiders.RaidersModel;
import com.lansator.bst.model.vip.EveryDayDiscountModel;
import com.lansator.bst.model.vip.HotProductModel;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.service.UserManager;

import java.util.Map;

public class RaidersServiceApi extends BaseServerApi {
    /**
     * Stored so each request can pass it to UserManager.getUser for the current user lookup.
     */
    Context context;

    public RaidersServiceApi(Context ctx) {
        super(ctx);
        this.context = ctx;
    }

    public void getHotProducts(ResponseCallback<HotProductModel> callback) {
        subscribe(requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), RaidersService.class).fetchHotProducts(), callback);
    }

    public void getEveryDayDiscount(ResponseCallback<EveryDayDiscountModel> callback) {
        User user = UserManager.getInstance().getUser(context);
        // The user's member name becomes the memberName query parameter of the discount request.
        subscribe(requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), RaidersService.class).fetchEveryDayDiscount(user.getMemberName()), callback);
    }

    public void getRaiders(ResponseCallback<RaidersModel> callback) {
        User user = UserManager.getInstance().getUser(context);
        // Sends both identifiers of the current user: getUserId as memberId and getMemberName as
        // memberName.
        subscribe(requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), RaidersService.class).fetchRaiders(user.getUserId(),
                user.getMemberName()), callback);
    }

    /**
     * 提交购买，kind为4
     */
    public void buyProductKind4(String productId, String num, ResponseCallback<ABaseModel> callback) {
        // productId and num come straight from the caller, and the map is handed to submitBuy.
        Map<String, String> params = new FilterNullMap<>();
        params.put("productId", productId);
        params.put("num", num);
        // Fixed at "4"; this value is the only difference from buyProductKind3.
        params.put("kind", "4");
        submitBuy(params, callback);
    }

    /**
     * 提交购买，kind为3
     */
    public void buyProductKind3(String productId, String num, ResponseCallback<ABaseModel> callback) {
        Map<String, String> params = new FilterNullMap<>();
        params.put("productId", productId);
        params.put("num", num);
        // Fixed at "3"; otherwise identical to buyProductKind4.
        params.put("kind", "3");
        submitBuy(params, callback);
    }

    public void submitBuy(Map<String, String> params, ResponseCallback<ABaseModel> callback) {
        // Public, so callers can submit their own parameter map. It uses RequestConfig rather than
        // the AccountRequestConfig of the read calls.
        subscribe(requestWithParams(ApiUrls.VipHostUrl, new RequestConfig(), RaidersService.class).submitBuy(params), callback);
    }

}
