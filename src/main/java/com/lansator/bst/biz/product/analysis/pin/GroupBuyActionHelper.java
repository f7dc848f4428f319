/*
 * Handles the buy and cancel actions of group-buy rows. A buy click first passes the login check,
 * then shows a GroupBuyJoinDialog for that merge; when it reports success, the detail page for the
 * merge's tj entry opens two seconds later and the host activity finishes with RESULT_OK. A cancel
 * click asks for confirmation, then sends the cancel request behind a loading dialog, posts a
 * sendPlaySuccess event and sets RESULT_OK on success. The context is cast to Activity and
 * FragmentActivity, so it has to be an activity, and the fragment manager hosts every dialog this
 * class adds.
 */
package com.lansator.bst.biz.product.analysis.pin;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.lansator.api.ResponseCallback;
import com.lansator.api.ApiResponse;
import com.lansator.bst.api.merge.MergeServerApi;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.analysis.list.GroupBuyInfoItemDelegate;
import com.lansator.bst.common.ui.dialog.CommonTipsDialog;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.model.home.TjMergeInfo;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe:拼单助手
 */
public class GroupBuyActionHelper implements GroupBuyInfoItemDelegate.GroupBuyInfoListener {

    /**
     * Cast to Activity or FragmentActivity by the click handlers, so it must be the host activity.
     */
    private Context context;
    private FragmentManager fragmentManager;
    /**
     * Created on the first showLoading call and reused after that, so every request shows the same
     * instance under the tag "loading".
     */
    private LoadingDialog loadingDialog;
    private MergeServerApi mergeApi;

    /**
     * Optional second receiver. Only cancel clicks are forwarded to it, and only after the cancel
     * request has been sent.
     */
    private GroupBuyInfoItemDelegate.GroupBuyInfoListener listener;

    public GroupBuyActionHelper(Context context, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.mergeApi = new MergeServerApi(context);
    }

    public void setListener(GroupBuyInfoItemDelegate.GroupBuyInfoListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isBuyEnabled() {
        // Buying is enabled for every row.
        return true;
    }

    @Override
    public void onBuyClick(final TjMergeInfo mergeInfo) {
        // When the login check returns false, the click is dropped before any dialog is created.
        if (!AppHelper.checkLoginOrRedirect((Activity) context)) {
            return;
        }
        GroupBuyJoinDialog dialog = GroupBuyJoinDialog.newInstance(mergeInfo.getId());
        dialog.setListener(new GroupBuyJoinDialog.JoinCallback() {
            @Override
            public void onResult(boolean isSuccess) {
                if (isSuccess) {
                    // 拼单购买成功，跳转至详情页
                    final TjMergeInfo.TjEntity tj = mergeInfo.getTj();
                    if (tj != null) {
                        // The no-argument Handler is bound to the looper of the thread running
                        // this callback, and the runnable is posted there.
                        Handler handler = new Handler();
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                // Starts the detail page for the tj id, then sets RESULT_OK and
                                // finishes the host, so whatever started the host receives
                                // RESULT_OK.
                                context.startActivity(AnalysisDetailActivity.createIntent(context, tj.getId()));
                                ((Activity) context).setResult(Activity.RESULT_OK);
                                ((Activity) context).finish();
                            }
                        };
                        // Runs 2000 ms after the success callback, not at once.
                        handler.postDelayed(runnable, 2000);
                    }
                }
            }
        });
        // The tag combines the dialog class name and the merge id, so dialogs for different merges
        // get different tags.
        String tag = dialog.getClass().getName() + mergeInfo.getId();
        // commitAllowingStateLoss lets the add go through even after the host's state has been
        // saved, at the cost of the dialog not being restored.
        fragmentManager.beginTransaction().add(dialog, tag).commitAllowingStateLoss();
    }

    @Override
    public void onCancelClick(final TjMergeInfo mergeInfo) {
        new CommonTipsDialog.Builder(((FragmentActivity) context))
                .setContent("确定取消拼单？")
                .setLeftButton("取消", new CommonTipsDialog.TipsDialogListener() {
                    @Override
                    public void onButtonClick(int i, CommonTipsDialog dialog) {
                        dialog.dismissAllowingStateLoss();
                    }
                })
                .setRightButton("确定", new CommonTipsDialog.TipsDialogListener() {
                    @Override
                    public void onButtonClick(int i, CommonTipsDialog dialog) {
                        // The confirm button closes the prompt and sends the cancel request; the
                        // left button only closes the prompt.
                        dialog.dismissAllowingStateLoss();
                        // 取消拼单
                        cancelMerge(mergeInfo);
                        // Called right after the request is sent, before its response arrives, so
                        // the listener runs whether the cancel later succeeds or fails.
                        if (listener != null) {
                            listener.onCancelClick(mergeInfo);
                        }
                    }
                })
                .show();
    }

    private void cancelMerge(final TjMergeInfo mergeInfo) {
        Map<String, String> requestParams = new FilterNullMap<>();
        requestParams.put("mergeId", mergeInfo.getId());
        showLoading();
        mergeApi.cancelMerge(requestParams, new ResponseCallback<String>() {
            @Override
            public void onResult(ApiResponse<String> response) {
                dismissLoading();
                // On error the server message is shown as a toast and nothing else changes.
                if (response.hasError()) {
                    ToastUtil.getInstance(context).show(response.getMessage());
                } else {
                    String msg = response.getData();
                    // The event goes to every subscriber of the default EventBus, so other screens
                    // can react to the cancel.
                    EventBus.getDefault().post(new sendPlaySuccess());
                    // The response data is shown as a toast only when it is non-empty.
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.getInstance(context).show(msg);
                    }
                    // RESULT_OK is set only when the context is an Activity.
                    if (context instanceof Activity) {
                        ((Activity) context).setResult(Activity.RESULT_OK);
                    }
                }
            }
        });
    }

    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        loadingDialog.show(fragmentManager, "loading");
    }

    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
