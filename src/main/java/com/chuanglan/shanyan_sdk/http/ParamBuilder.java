/*
 * Process-wide singleton that packs request fields into string maps for HttpRequest.post, with one
 * method per request kind. Each method only copies its arguments under fixed key names into a new
 * HashMap, so the caller must compute sign, randoms and timestamp beforehand, and a null argument
 * is stored as a null value. Because encodeParams iterates the map, the order of pairs in the body
 * follows HashMap ordering, not the order of the put calls.
 */
package com.chuanglan.shanyan_sdk.http;

import java.util.HashMap;
import java.util.Map;

public class ParamBuilder {
    /**
     * Created eagerly when the class loads, so getInstance needs no locking and always returns
     * this same object.
     */
    private static ParamBuilder instance = new ParamBuilder();

    private ParamBuilder() {

    }

    public static ParamBuilder getInstance() {
        return instance;
    }

    /**
     * Fixes action to "flash_fullData_report" and takes the other six values from the arguments,
     * giving seven keys.
     */
    public Map<String, String> buildFlashReportParams(String version,
                                                      String wsAppId, String randoms, String timestamp,
                                                      String content, String sign) {
        Map<String, String> ret = new HashMap<>();
        ret.put("action", "flash_fullData_report");
        ret.put("version", version);
        ret.put("wsAppId", wsAppId);
        ret.put("randoms", randoms);
        ret.put("timestamp", timestamp);
        ret.put("content", content);
        ret.put("sign", sign);

        return ret;
    }

    /**
     * Unlike the flash report, action comes from the caller; eight keys in all.
     */
    public Map<String, String> buildTelecomParams(String appId,
                                                  String telecom, String type, String action, String randoms,
                                                  String timestamp, String device, String sign) {
        Map<String, String> ret = new HashMap<>();
        ret.put("device", device);
        ret.put("appId", appId);
        ret.put("action", action);
        ret.put("telecom", telecom);
        ret.put("type", type);
        ret.put("randoms", randoms);
        ret.put("timestamp", timestamp);
        ret.put("sign", sign);

        return ret;
    }

    /**
     * Nine keys, with no action entry.
     */
    public Map<String, String> buildPackageParams(String packageSign,
                                                  String version, String appId, String timestamp,
                                                  String randoms, String client, String packageName,
                                                  String bundleld, String sign) {
        Map<String, String> ret = new HashMap<>();
        ret.put("packageSign", packageSign);
        ret.put("appId", appId);
        ret.put("client", client);
        ret.put("bundleld", bundleld);
        ret.put("packageName", packageName);
        ret.put("randoms", randoms);
        ret.put("timestamp", timestamp);
        ret.put("version", version);
        ret.put("sign", sign);

        return ret;
    }

    /**
     * The iMEI argument is stored under the upper-case key "IMEI"; ten keys in all.
     */
    public Map<String, String> buildAuthParams(String appId,
                                               String mobileNumber, String client, String ip,
                                               String iMEI, String action, String randoms, String timestamp,
                                               String device, String sign) {
        Map<String, String> ret = new HashMap<>();
        ret.put("appId", appId);
        ret.put("device", device);
        ret.put("mobileNumber", mobileNumber);
        ret.put("client", client);
        ret.put("ip", ip);
        ret.put("IMEI", iMEI);
        ret.put("action", action);
        ret.put("randoms", randoms);
        ret.put("timestamp", timestamp);
        ret.put("sign", sign);

        return ret;
    }

    /**
     * Thirteen keys; code, msg and errorTime arrive as strings, so the caller formats numbers and
     * times before calling.
     */
    public Map<String, String> buildErrorReportParams(String appId, String randoms,
                                                      String timestamp, String sequenceNum,
                                                      String device, String osVersion,
                                                      String tradeType, String telecom,
                                                      String mobile, String code, String msg, String errorTime,
                                                      String sign) {
        Map<String, String> ret = new HashMap<>();
        ret.put("appId", appId);
        ret.put("randoms", randoms);
        ret.put("timestamp", timestamp);
        ret.put("sequenceNum", sequenceNum);
        ret.put("device", device);
        ret.put("osVersion", osVersion);
        ret.put("tradeType", tradeType);
        ret.put("telecom", telecom);
        ret.put("mobile", mobile);
        ret.put("code", code);
        ret.put("msg", msg);
        ret.put("errorTime", errorTime);
        ret.put("sign", sign);

        return ret;
    }
}
