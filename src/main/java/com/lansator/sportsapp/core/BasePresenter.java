/*
 * Base for presenters that keep a screen's Context and can post a purchase request for an expert's
 * video or live stream. buyProduct sends the request and parses the response. On success it runs
 * onBuySuccess, which subclasses override, with the returned item; otherwise a toast shows the
 * server's reason.
 */
package com.lansator.sportsapp.core;

import android.content.Context;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.sportsapp.model.BstPayResult;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.util.ToastUtil;

/**
 * 持有界面 Context 的 Presenter 基类，带专家视频/直播的购买请求
 */
public class BasePresenter {

    /**
     * Used both to build the request and to show toasts from the response callback.
     */
    protected Context context;

    public BasePresenter(Context context) {
        this.context = context;
    }

    /**
     * 向服务器购买（buyType："0" 按次/已包月，"1" 包月），成功后回调 onBuySuccess
     */
    public void buyProduct(String buyType, String expertId, String memberId, String mediaId) {
        AbRequestParams params = new AbRequestParams();
        params.put("app", AppConfig.APP);
        params.put("buyType", buyType);
        // With no logged-in user, an empty string is sent.
        params.put("cer", UserSession.currentUser == null ? "" : UserSession.currentUser.getCryptoCer());
        params.put("expertid", expertId);
        params.put("memberid", memberId);
        params.put("mediaId", mediaId);
        params.put("version", String.valueOf(MyApplication.getInstance().getVersionString(context)));
        params.put("Serial", AppHelper.getDeviceId(context));
        AbHttpUtil.getInstance(context).post(ApiUrls.ApiLiveBuyLiveUrl, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                BstPayResult result = JsonHelper.parseObjectQuietly(content, BstPayResult.class);
                // Empty or unparseable content gives null, which shows a generic failure toast.
                if (result == null) {
                    ToastUtil.show(context, "购买失败，请稍候重试");
                } else if (result.getStatus() == 1 && result.getData() != null
                        && result.getData().getViewTjResultState() == 0) {
                    // Success needs status 1, a data object and a view state of 0 all at once. The
                    // item passed on is the data's queue message.
                    onBuySuccess(result.getData().getQueueMessage());
                } else {
                    // Prefers the data's own message and falls back to the top-level msg when data
                    // is missing.
                    ToastUtil.show(context, result.getData() != null
                            ? result.getData().getViewTjResultMessage() : result.getMsg());
                }
            }
        });
    }

    /** 购买成功 */
    public void onBuySuccess(BstProductInfoItem productInfoItem) {
    }
}
