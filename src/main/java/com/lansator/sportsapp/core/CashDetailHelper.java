/*
 * Opens the earnings and withdrawal screen for a given video and tab through one stateless shared
 * instance.
 */
package com.lansator.sportsapp.core;

import android.app.Activity;
import android.content.Intent;

import com.lansator.sportsapp.biz.bstpage.MoneyCheckOutHomeActivity;

/**
 * 打开收益（提现）页，带上所看的视频及页签
 */
public class CashDetailHelper {

    private static final CashDetailHelper instance = new CashDetailHelper();

    public static CashDetailHelper getInstance() {
        return instance;
    }

    /**
     * The extras go under "mediaId", "type" and "tab", so the receiving screen has to read these
     * same names.
     */
    public void showCashDetail(Activity activity, String mediaId, int type, int tab) {
        Intent intent = new Intent(activity, MoneyCheckOutHomeActivity.class);
        intent.putExtra("mediaId", mediaId);
        intent.putExtra("type", type);
        intent.putExtra("tab", tab);
        activity.startActivity(intent);
    }
}
