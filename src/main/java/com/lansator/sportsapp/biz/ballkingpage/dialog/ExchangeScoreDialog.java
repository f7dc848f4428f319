/*
 * Opens the points exchange popup through PopupUtil.showExchangeDialog, giving it a new AbHttpUtil
 * tied to the activity for its requests.
 */
package com.lansator.sportsapp.biz.ballkingpage.dialog;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

import com.ab.http.AbHttpUtil;
import com.lansator.sportsapp.core.PopupUtil;

/**
 * 积分兑换弹窗：V币兑换金币，界面与请求由PopupUtil.showExchangeDialog完成
 */
public class ExchangeScoreDialog {

    public static void show(Activity activity, FragmentManager fragmentManager) {
        PopupUtil.showExchangeDialog(activity, new AbHttpUtil(activity));
    }
}
