// Stand-in for the one-key login SDK's screen helper: converts dp to pixels as the SDK's page does.
package com.chuanglan.shanyan_sdk.utils;

import android.content.Context;

public class AbScreenUtils {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
