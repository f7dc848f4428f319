/*
 * Shows a floating prize icon for one activity and opens a draw dialog when the icon is tapped.
 * The constructor builds the float view, registers this manager as its click listener and creates
 * the API client. start() fetches the icon, and the view shows it only when the reply has no error
 * and the icon string is non-empty. onIconClick() needs an Activity context and a passing login
 * check, then replaces any draw dialog it added earlier. release() detaches the view and disposes
 * pending API calls, so it belongs to the host's teardown.
 */
package com.lansator.bst.biz.product.analysis.pay;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.ab.util.AbViewUtil;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.product.pay.PayServerApi;
import com.lansator.bst.model.product.PrizeIconInfo;
import com.lansator.sportsapp.core.AppHelper;

public class DrawFloatManager implements DrawFloatView.OnIconClickListener {
    public static final String TYPE_ONE = "1";
    public static final String TYPE_TWO = "2";

    private Context context;
    private String activityId;
    private DrawFloatView floatView;
    private ActivityDrawDialog drawDialog;
    private FragmentManager fragmentManager;
    private PayServerApi api;

    public DrawFloatManager(Context context, String activityId, FragmentManager fragmentManager) {
        this.context = context;
        this.activityId = activityId;
        this.fragmentManager = fragmentManager;
        floatView = new DrawFloatView(context);
        floatView.setOnIconClickListener(this);
        // The size is 68 dp converted to pixels for the current screen, e.g. about 136 px at
        // density 2.
        floatView.setSize(AbViewUtil.dip2px(context, 68));
        api = new PayServerApi(context);
    }

    private void loadPrizeIcon() {
        api.loadPrizeIcon(activityId, new ResponseCallback<PrizeIconInfo>() {
            @Override
            public void onResult(ApiResponse<PrizeIconInfo> response) {
                if (response.hasError()) return;
                PrizeIconInfo iconInfo = response.getData();
                if (!TextUtils.isEmpty(iconInfo.getIcon()))
                    floatView.show(iconInfo.getIcon());
            }
        });
    }

    public void release() {
        floatView.onDetach();
        api.disposeAll();
    }

    public void start() {
        loadPrizeIcon();
    }

    @Override
    public void onIconClick() {
        // Both conditions must hold: with a non-Activity context, or a failed login check, the tap
        // does nothing.
        if (context instanceof Activity && AppHelper.checkLoginOrRedirect((Activity) context)) {
            Fragment currentDialog = drawDialog;
            // A dialog still attached from an earlier tap is dismissed first, so repeated taps
            // don't stack dialogs; allowing state loss lets the dismiss go through even after the
            // host has saved its state.
            if (currentDialog != null && currentDialog.isAdded()) {
                drawDialog.dismissAllowingStateLoss();
            }
            drawDialog = new ActivityDrawDialog();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (drawDialog.isAdded()) {
                transaction.show(drawDialog);
            } else {
                transaction.add(drawDialog, drawDialog.getClass().getName());
            }
            transaction.commitAllowingStateLoss();
        }
    }
}
