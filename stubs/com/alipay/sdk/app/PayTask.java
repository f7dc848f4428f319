// Stand-in for the Alipay SDK's PayTask: the Alipay app and cloud can't be had here; every payment answers unpaid (resultStatus 4000) unless a test sets the status.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static volatile String resultStatus = "4000";

    public PayTask(Activity activity) {
    }

    /** Test hook: the resultStatus later payments answer with ("9000" is paid). */
    public static void setResultStatusForTest(String status) {
        resultStatus = status;
    }

    /**
     * Ignores orderInfo and shows no Alipay page, unlike the real SDK.
     */
    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={" + resultStatus + "};memo={" + ("9000".equals(resultStatus) ? "" : "Alipay is not available")
                + "};result={}";
    }
}
