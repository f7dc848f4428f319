/*
 * Each public show method builds a confirmation message around the price and passes a service type
 * to confirm. confirm requires login, shows an AlertDialog and, on the positive button, orders
 * through ActivityRequestHelper with this object as the callback. onResult then toasts the
 * outcome.
 */
package com.lansator.sportsapp.biz.actuarypage;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.lansator.app.helper.ActivityRequestHelper;
import com.lansator.bstapplib.R;
import com.lansator.callback.DataCallbacks;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.dataActuary.DataActuaryBuyInfo;
import com.lansator.sportsapp.model.dataActuary.DataActuaryBuyResult;
import com.lansator.sportsapp.util.ResultMessageUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.dialog.AlertDialog;

/**
 * 数据精算服务的购买、续费和升级：确认后向服务器下单；需要支付（1002）或跳转（1001）时由 ActivityRequestHelper 处理
 */
public class ActuaryBuyHelper implements DataCallbacks.DataActuaryBuyCallback {
    private static final String TAG = ActuaryBuyHelper.class.getName();
    private final Activity activity;
    private final FragmentManager fragmentManager;
    /**
     * Every order placed by this object goes through this one ActivityRequestHelper, tagged with
     * TAG.
     */
    private final ActivityRequestHelper requestHelper = new ActivityRequestHelper();

    public ActuaryBuyHelper(Activity activity, FragmentManager fragmentManager) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
    }

    public void showBuyTipsFor(DataActuaryBuyInfo buy) {
        showBuyTips(buy.getType(), buy.getPrice());
    }

    public void showBuyTips(String type, String price) {
        confirm("确定花费" + price + "购买该精算服务？", type);
    }

    public void showRenewTips(String type, String price) {
        confirm("确定花费" + price + "续费该精算服务？", type);
    }

    /** 升级按目标类型下单 */
    public void showUpdateTips(String nowType, String updateType, String price) {
        confirm("确定花费" + price + "升级该精算服务？", updateType);
    }

    private void confirm(String message, final String type) {
        // When checkLoginOrRedirect returns false, no dialog is shown and nothing is ordered.
        if (!AppHelper.checkLoginOrRedirect(activity)) return;
        final AlertDialog dialog = AlertDialog.newInstance(new AlertDialog.Builder().setTitle("提示")
                .setTitleColor(R.color.primary_text_color)
                .setMessage(message)
                .setMessageColor(R.color.third_text_color)
                .setPositiveButton("购买", R.color.main_color)
                .setNegativeButton("取消", R.color.third_text_color));
        dialog.setOnPositiveClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first, so the dialog closes before the request is sent.
                dialog.dismiss();
                requestHelper.buyDataActuary(activity, TAG, type, ActuaryBuyHelper.this);
            }
        });
        dialog.show(fragmentManager, null);
    }

    @Override
    public void onResult(int code, String playId, @Nullable DataActuaryBuyResult result) {
        // 1001、1002 转到网页或支付，不提示
        if (result != null && (result.getCode() == 1001 || result.getCode() == 1002)) return;
        // Every other result, including null, gets a toast. ResultMessageUtil picks the text, with
        // 购买成功 and 购买失败 given as its defaults.
        ToastUtil.with(activity).show(ResultMessageUtil.getMessageOrDefault(result, "购买成功", "购买失败"));
    }
}
