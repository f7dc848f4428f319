/*
 * Sends analytics and click-log requests over the `AbHttpUtil` HTTP client. Most reports build a
 * map with a position and click id and pass it through `reportAction`, which stamps action type 7
 * and a date. `sendRequest` then adds the common app, version, device, time and user fields and
 * POSTs everything to the data host. `saveClickLog` is separate: it sends a GET with type,
 * description and an optional product id to the report URL. Responses are only logged on success.
 */
package com.lansator.statistics;

import android.content.Context;
import android.text.TextUtils;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.DateUtil;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.UserSession;

import java.util.HashMap;
import java.util.Map;

public class ClickLogApi {
    private static final String LOG_TAG = "dataApi";
    /**
     * Values written into the "position" field by the matching `reportClickPosition` methods.
     */
    public static final int POSITION_1 = 1;
    public static final int POSITION_2 = 2;
    public static final int POSITION_3 = 3;
    public static final int POSITION_4 = 4;
    public static final int ACTION_TYPE_4 = 4;
    public static final int ACTION_TYPE_7 = 7;
    public static final int POSITION_7 = 7;
    public static final int POSITION_9 = 9;
    public static final int POSITION_19 = 19;
    public static final String CODE_2101 = "2101";
    public static final String CODE_2201 = "2201";
    public static final String CODE_2301 = "2301";
    public static final String CODE_2401 = "2401";
    public static final String RECEIVE_URL = ApiUrls.DataHostUrl + "receive/index";

    /**
     * Timestamp and serial_num are both Unix seconds taken from separate clock reads. "uid" is
     * sent only when the login is valid, while "user_id" is always sent.
     */
    private static Map<String, String> buildCommonParams(Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("app", AppConfig.APP_SOURCE);// app-来源客户端标识
        params.put("v", AppHelper.getVersionName2(context));// v-版本号
        params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));// timestamp-时间戳（精确到秒）
        params.put("serial", AppHelper.getDeviceId(context));
        params.put("source", AppConfig.APP_SOURCE);
        params.put("serial_num", String.valueOf(System.currentTimeMillis() / 1000));// serial_num-序列号,用时间戳（精确到秒）
        if (AppHelper.isLoginValid()) {
            params.put("uid", String.valueOf(UserSession.getUserId()));
        }
        params.put("user_id", String.valueOf(UserSession.getUserId()));
        return params;
    }

    private static void sendRequest(Context context, Map<String, String> params) {
        AbRequestParams requestParams = new AbRequestParams(params);
        // The common fields are added after the caller's fields into the same request params.
        requestParams.put(buildCommonParams(context));
        LogUtil.logMessage(LOG_TAG, "url:" + RECEIVE_URL);
        LogUtil.logMessage(LOG_TAG, "params:" + requestParams);
        AbHttpUtil httpUtil = new AbHttpUtil(context);
        // Only the success callback is overridden, and it just logs the response body.
        httpUtil.post(RECEIVE_URL, requestParams, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                LogUtil.logMessage(LOG_TAG, "response:" + content);

            }
        });
    }

    /**
     * 用户点击行为上报
     */
    public static void reportAction(Context context, Map<String, String> params) {
        // Writes action_type and date into the caller's own map before sending, so a reused map
        // keeps these entries.
        params.put("action_type", String.valueOf(ACTION_TYPE_7));
        params.put("date", DateUtil.formatDateTimeMillis(System.currentTimeMillis()));
        sendRequest(context, params);
    }

    /**
     * Each `reportClickPosition` method sends its own position constant plus the click id through
     * `reportAction`, so the request carries action_type 7.
     */
    public static void reportClickPosition2(Context context, int clickId) {
        Map<String, String> params = new HashMap<>();
        params.put("position", String.valueOf(POSITION_2));
        params.put("click_id", String.valueOf(clickId));
        reportAction(context, params);
    }

    public static void reportClickPosition1(Context context, int clickId) {
        Map<String, String> params = new HashMap<>();
        params.put("position", String.valueOf(POSITION_1));
        params.put("click_id", String.valueOf(clickId));
        reportAction(context, params);
    }

    public static void reportClickPosition9(Context context, int clickId) {
        Map<String, String> params = new HashMap<>();
        params.put("position", String.valueOf(POSITION_9));
        params.put("click_id", String.valueOf(clickId));
        reportAction(context, params);
    }

    public static void reportClickPosition7(Context context, int clickId) {
        Map<String, String> params = new HashMap<>();
        params.put("position", String.valueOf(POSITION_7));
        params.put("click_id", String.valueOf(clickId));
        reportAction(context, params);
    }

    public static void reportClickPosition4(Context context, int clickId) {
        Map<String, String> params = new HashMap<>();
        params.put("position", String.valueOf(POSITION_4));
        params.put("click_id", String.valueOf(clickId));
        reportAction(context, params);
    }

    public static void reportClickPosition3(Context context, int clickId) {
        Map<String, String> params = new HashMap<>();
        params.put("position", String.valueOf(POSITION_3));
        params.put("click_id", String.valueOf(clickId));
        reportAction(context, params);
    }

    /**
     * 用户行为上报, action_type 为 4
     */
    public static void reportActionType4(Context context, Map<String, String> params) {
        // Unlike `reportAction`, this path adds no "date" field. It also writes into the caller's
        // map.
        params.put("action_type", String.valueOf(ACTION_TYPE_4));
        sendRequest(context, params);
    }

    public static void reportClickPosition19(Context context, int clickId) {
        Map<String, String> params = new HashMap<>();
        params.put("position", String.valueOf(POSITION_19));
        params.put("click_id", String.valueOf(clickId));
        reportAction(context, params);
    }

    /**
     * 保存点击日志
     */
    public static void saveClickLog(Context context, String type, String desc, String productId) {
        String url = ApiUrls.ApiReportSaveClickLogUrl;
        AbRequestParams params = new AbRequestParams();
        params.put("type", type);
        params.put("desc", desc);
        // The product id is sent only when it is non-empty. The other fields are always sent.
        if (!TextUtils.isEmpty(productId)) {
            params.put("productId", productId);
        }
        new AbHttpUtil(context).get(url, params, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                LogUtil.logMessage(LOG_TAG, "saveClickLog success:" + content);
            }

        });
    }
}
