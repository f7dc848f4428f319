/*
 * Reads an Alipay auth reply map: resultStatus comes straight from the map, and result_code and
 * auth_code are picked out of the '&'-separated result string. Any braces around a value are
 * optionally stripped, and anything not found stays null.
 */
package com.lansator.sportsapp.biz.login.alipay;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权结果：authV2 返回的 resultStatus、result；result 是 key=value&amp;... 串，含 result_code 与 auth_code。
 */
public class AlipayResult {
    private String resultStatus;
    private String resultCode;
    private String authCode;

    /**
     * @param removeBrackets 去掉值两端的花括号（"{9000}" 读作 "9000"）
     */
    public AlipayResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves every field null; an empty result string still keeps resultStatus.
        if (rawResult == null) return;
        resultStatus = value(rawResult.get("resultStatus"), removeBrackets);
        String result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) return;
        // Only the first '=' splits a pair, so a value may itself contain '='. Pairs without '='
        // and keys other than result_code and auth_code are skipped, and a repeated key keeps its
        // last value.
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            String key = pair.substring(0, eq);
            if ("result_code".equals(key)) resultCode = value(pair.substring(eq + 1), removeBrackets);
            else if ("auth_code".equals(key)) authCode = value(pair.substring(eq + 1), removeBrackets);
        }
    }

    private static String value(String v, boolean removeBrackets) {
        if (v != null && removeBrackets && v.startsWith("{") && v.endsWith("}")) {
            return v.substring(1, v.length() - 1);
        }
        return v;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
