/*
 * Loads the user's invite-reward data, claims a reward and pages through the user's invitees on
 * the VIP host. Each method builds a new ShareInvitationService through requestWithParams with a
 * request config, gets an Observable from it and hands that to subscribe with the caller's
 * callback, so results come back only through the callback.
 */
package com.lansator.bst.api.share;

import android.content.Context;

import com.lansator.api.BaseServerApi;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.AccountRequestConfig;
import com.lansator.bst.api.ActionResultApi;
import com.lansator.bst.model.share.ShareInviteInfo;
import com.lansator.bst.model.share.ShareInviterInfo;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.SpanUtil;

import io.reactivex.Observable;

import java.util.Map;

public class ShareInvitationApi extends BaseServerApi {
    public ShareInvitationApi(Context context) {
        super(context);
    }

    /**
     * 我的邀请奖励数据
     *
     * @param callback 回调
     */
    public void loadInvitePrize(ResponseCallback<ShareInviteInfo> callback) {
        ShareInvitationService service = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), ShareInvitationService.class);
        String memberId = UserManager.getInstance().getUser(getContext()).getMemberId();
        // Whole seconds: 1700000000123 ms becomes "1700000000", and this one string is used both
        // in the signed text and as the timestamp query.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        // Signed text is a fixed prefix, the member id, the timestamp and a fixed suffix in that
        // order, passed through SpanUtil.getSign.
        String sign = SpanUtil.getSign("YOUR_SIGN_PREFIX" + memberId + timestamp + "YOUR_SIGN_SUFFIX");
        Observable<ShareInviteInfo> observable = service.getInvitePrize(timestamp, sign);
        subscribe(observable, callback);
    }


    /**
     * 领取奖励
     *
     * @param params   请求参数
     * @param callback 回调
     */
    public void receivePrize(Map<String, String> params, ResponseCallback<ActionResultApi.ActionResult> callback) {
        // Uses ActionResultApi as the config and adds no timestamp or sign; params go out as form
        // fields unchanged.
        ShareInvitationService service = requestWithParams(ApiUrls.VipHostUrl, new ActionResultApi(), ShareInvitationService.class);
        Observable<ActionResultApi.ActionResult> observable = service.receivePrize(params);
        subscribe(observable, callback);
    }

    /**
     * 我的邀请
     *
     * @param pageIndex 页码
     * @param pageSize  每页数量
     * @param callback  回调
     */
    public void loadInviter(int pageIndex, int pageSize, ResponseCallback<ShareInviterInfo> callback) {
        ShareInvitationService service = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), ShareInvitationService.class);
        Observable<ShareInviterInfo> observable = service.getInviter(pageIndex, pageSize);
        subscribe(observable, callback);
    }

}
