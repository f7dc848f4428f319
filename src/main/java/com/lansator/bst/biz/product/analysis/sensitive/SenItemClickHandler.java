/*
 * Handles taps on list items: after a login check, items with status "0" open a pay dialog, and
 * all others open the analysis detail screen directly. When the dialog reports a result, the
 * handler opens the detail screen for the returned id and then notifies its optional completion
 * callback.
 */
package com.lansator.bst.biz.product.analysis.sensitive;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.home.TjListItem;

/**
 * 敏感参赛Item点击处理
 */
public class SenItemClickHandler implements SenListItemDelegate.ItemClickListener, SenSelectPayDialog.PayResultListener {
    /**
     * Has to be an Activity, since onItemClick casts it for the login check.
     */
    private Context context;
    private FragmentManager fragmentManager;
    private PayCompleteListener callback;

    public SenItemClickHandler(Context context, FragmentManager fragmentManager, PayCompleteListener callback) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.callback = callback;
    }

    @Override
    public void onItemClick(TjListItem item, int position) {
        // Returns early, doing nothing more, when the login check fails.
        if (!AppHelper.checkLoginOrRedirect((Activity) context)) {
            return;
        }
        if (TextUtils.equals(item.getStatus(), "0")) {
            SenSelectPayDialog payDialog = SenSelectPayDialog.newInstance(item.getId(), item.getProductId());
            payDialog.setResultListener(this);
            // The dialog is added through the fragment manager given at construction and reports
            // back to onResult.
            fragmentManager.beginTransaction().add(payDialog, "payDialog").commitAllowingStateLoss();
        } else {
            context.startActivity(AnalysisDetailActivity.createIntent(context, item.getId()));
        }
    }

    @Override
    public void onResult(boolean flag, String tjId) {
        // 支付完成
        context.startActivity(AnalysisDetailActivity.createIntent(context, tjId));
        // The callback is optional and can be replaced later through setCallback.
        if (callback != null) {
            callback.onComplete();
        }
    }

    public void setCallback(PayCompleteListener callback) {
        this.callback = callback;
    }

    public interface PayCompleteListener {
        void onComplete();
    }
}
