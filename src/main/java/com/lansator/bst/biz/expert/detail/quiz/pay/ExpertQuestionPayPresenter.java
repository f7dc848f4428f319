/*
 * Handles a pay click on a question. After a login check it shows a loading dialog, fetches the
 * question's pay info, stamps that info with the clicked item's id and price, and adds
 * ExpertQuestionPayDialog under the given tag. The dialog reports completion back here as a
 * PayCallback, and this presenter forwards it to the callback set by its owner. Completion
 * therefore travels from dialog to presenter to owner.
 */
package com.lansator.bst.biz.expert.detail.quiz.pay;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.product.expert.question.ExpertQuestionApi;
import com.lansator.bst.biz.expert.detail.quiz.PayClickListener;
import com.lansator.bst.model.product.expert.question.ExpertQuestionItem;
import com.lansator.bst.model.product.expert.question.ExpertQuestionPayInfo;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog;

import java.util.Map;

/**
 * <p/>
 * 专家问吧付款实现
 */
public class ExpertQuestionPayPresenter implements PayClickListener, PayCallback {

    private ExpertQuestionApi questionApi;
    private Context context;
    private FragmentManager fragmentManager;
    private String tag;
    private LoadingDialog loadingDialog;
    private PayCallback callback;

    /**
     * context must be an Activity, because onPayClick casts it for the login check.
     * fragmentManager hosts both the loading dialog and the pay dialog.
     */
    public ExpertQuestionPayPresenter(Context context, String tag, FragmentManager fragmentManager) {
        this.tag = tag;
        this.fragmentManager = fragmentManager;
        this.context = context;
        questionApi = new ExpertQuestionApi(context);
    }

    @Override
    public void onPayComplete() {
        if (callback != null) {
            callback.onPayComplete();
        }
    }

    /**
     * A single LoadingDialog is created lazily and reused on later clicks.
     */
    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        loadingDialog.show(fragmentManager, null);
    }

    public void setCallback(PayCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onPayClick(final ExpertQuestionItem item) {
        // When the check returns false, the method stops here: no loading dialog is shown and no
        // request is sent.
        if (!AppHelper.checkLoginOrRedirect((Activity) context)) {
            return;
        }

        showLoading();

        Map<String, String> params = new FilterNullMap<>();
        // The question id is the only request parameter.
        params.put("questionId", item.getId());

        questionApi.getPayInfo(params, new ResponseCallback<ExpertQuestionPayInfo>() {
            @Override
            public void onResult(ApiResponse<ExpertQuestionPayInfo> response) {
                // The loading dialog is hidden first, whatever the outcome. On error, the response
                // message is shown as a toast and no dialog opens.
                hideLoading();
                if (response.hasError()) {
                    ToastUtil.getInstance(context).show(response.getMessage());
                } else {
                    ExpertQuestionPayInfo body = response.getData();
                    // Price and id are taken from the clicked item, not from the response. The
                    // dialog later passes them to PayManager.
                    body.setPrice(item.getPrice());
                    body.setQuestionId(item.getId());
                    showPayDialog(body);
                }
            }
        });

    }

    private void showPayDialog(ExpertQuestionPayInfo info) {
        ExpertQuestionPayDialog dialog = ExpertQuestionPayDialog.newInstance(info);
        dialog.setPayCallback(this);
        // commitAllowingStateLoss lets the dialog be added even if the response arrives after the
        // host has saved its state.
        fragmentManager.beginTransaction().add(dialog, tag).commitAllowingStateLoss();
    }

    private void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
