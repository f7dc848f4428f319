/*
 * Splits the raw string on ';' into key=value parts, trims each part, strips one pair of
 * surrounding braces from the value, and keeps resultStatus and result. Other keys are ignored.
 */
package com.lansator.sportsapp.biz.pay.result;

import android.text.TextUtils;

/**
 * 支付宝支付结果：解析 resultStatus={..};result={..}
 */
public class PayResult {
    private String raw;
    private String resultStatus;
    private String result;

    public PayResult(String raw) {
        this.raw = raw;
        parse();
    }

    public void parse() {
        // A null or empty string leaves both fields null.
        if (TextUtils.isEmpty(raw)) return;
        for (String part : raw.split(";")) {
            int eq = part.indexOf('=');
            if (eq < 0) continue;
            String key = part.substring(0, eq).trim();
            String value = part.substring(eq + 1).trim();
            // Example: " resultStatus={9000}" yields the key resultStatus and the value 9000.
            if (value.startsWith("{") && value.endsWith("}")) value = value.substring(1, value.length() - 1);
            if ("resultStatus".equals(key)) resultStatus = value;
            else if ("result".equals(key)) result = value;
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultInfo() {
        return result;
    }
}
