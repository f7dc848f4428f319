/*
 * Offers package actions bound to an activity or a fragment. It can turn SMS push on or off, with
 * a phone-number check and a confirmation dialog. It also runs two purchase flows: each fetches a
 * description, shows it in a confirm dialog through PurchaseCallback or PriceCallback, and on
 * confirm hands off to PayManager. The object observes the host's lifecycle and disposes its api's
 * requests on destroy. One LoadingDialog is shown before each request and dismissed when the
 * response arrives, using the host's fragment manager (the child manager when the host is a
 * fragment).
 */
package com.lansator.bst.biz.product.group;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.biz.login.VerifyPhoneActivity;
import com.lansator.bst.common.ui.dialog.CommonTipsDialog;
import com.lansator.bst.model.product.PromotionDetailModel;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.sportsapp.biz.ballkingpage.other.PayManager;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.widget.LoadingDialog;

import java.util.Map;

/**
 * 组合服务工具类
 */
public class GroupTools implements LifecycleObserver {
    /**
     * Package-private so the callbacks can use it for toasts and colours. For a fragment host it
     * holds whatever getActivity returned at construction.
     */
    FragmentActivity activity;
    private ProductServerApi api;
    private LoadingDialog loadingDialog;
    /**
     * Hosts the loading dialog: the activity's support fragment manager, or the fragment's child
     * fragment manager.
     */
    private FragmentManager fragmentManager;

    /**
     * Set only by the fragment constructor; createTipsDialog uses it when activity is null.
     */
    private Fragment fragment;

    public GroupTools(FragmentActivity activity) {
        this.activity = activity;
        this.api = new ProductServerApi(activity);
        // This registration is what makes destroy run on the host's ON_DESTROY event.
        activity.getLifecycle().addObserver(this);
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    public GroupTools(Fragment fragment) {
        this.fragment = fragment;
        this.activity = fragment.getActivity();
        this.api = new ProductServerApi(fragment.getContext());
        fragment.getLifecycle().addObserver(this);
        this.fragmentManager = fragment.getChildFragmentManager();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        api.disposeAll();
    }

    /**
     * 请求结果回调
     */
    public interface OnResultListener {
        void onResult(boolean success, String message);
    }

    /**
     * @param cancel 为 true 时 type = 2（取消），否则 type = 1（设置）
     */
    private void requestPromotion(String groupId, String kind, final boolean cancel, final OnResultListener listener) {
        final Map<String, String> map = new FilterNullMap<>();
        String type = cancel ? "2" : "1";
        map.put("groupId", groupId);
        if (!TextUtils.isEmpty(kind)) {
            map.put("kind", kind);
        }
        map.put("type", type);
        showLoading();
        api.loadPromotionDetailV2(map, new ResponseCallback<PromotionDetailModel>() {
            @Override
            public void onResult(ApiResponse<PromotionDetailModel> response) {
                dismissLoading();
                if (response.hasError()) {
                    listener.onResult(false, response.getMessage());
                } else {
                    if (cancel) {
                        listener.onResult(true, "取消成功");
                    } else {
                        listener.onResult(true, "设置成功");
                        showSetSuccessTips();
                    }
                }
            }
        });
    }

    private void showLoading() {
        // The dialog is created once and reused, under the tag "loading", for every request.
        if (loadingDialog == null) loadingDialog = new LoadingDialog();
        loadingDialog.show(fragmentManager, "loading");
    }

    private void showSetSuccessTips() {
        CommonTipsDialog.Builder builder = createTipsDialog();
        // If createTipsDialog returns null there is no host to build on, and the tips are skipped.
        if (builder != null) {
            builder.setTitle("设置成功").setContent("最新推介会以短信方式发送到您的手机, 请注意查收!")
                    .setRightButton("朕知道了", new CommonTipsDialog.TipsDialogListener() {
                        @Override
                        public void onButtonClick(int which, CommonTipsDialog dialog) {
                            dialog.dismissAllowingStateLoss();
                        }
                    }).show();
        }
    }


    /**
     * A cancel goes straight to the request. A set first needs a mobile number on the current
     * user; without one it opens phone verification and returns without calling the listener. With
     * a number it shows a fee notice and sends the request only when the right button is pressed.
     * The left button leaves the listener uncalled.
     */
    public void toggleSmsPush(final String groupId, final String kind, final boolean cancel, final OnResultListener listener) {
        if (cancel) {
            requestPromotion(groupId, kind, cancel, listener);
            return;
        }
        if (TextUtils.isEmpty(UserManager.getInstance().getUser(activity).getMobile())) {
            activity.startActivity(VerifyPhoneActivity.createIntentDefault(activity));
            return;
        }
        CommonTipsDialog.Builder builder = createTipsDialog();
        if (builder != null) {
            builder.setTitle("短信推介接收").setContent("最专业最精准的推介将会以免费短信通知您，助你把握最佳盈利时机（接收成功后会扣除推介费用）")
                    .setLeftButton("取消", new CommonTipsDialog.TipsDialogListener() {
                        @Override
                        public void onButtonClick(int which, CommonTipsDialog dialog) {
                            dialog.dismissAllowingStateLoss();
                        }
                    }).setRightButton("确定", new CommonTipsDialog.TipsDialogListener() {
                @Override
                public void onButtonClick(int which, CommonTipsDialog dialog) {
                    dialog.dismissAllowingStateLoss();
                    requestPromotion(groupId, kind, cancel, listener);
                }
            }).show();
        }
    }

    public interface OnCompleteListener {
        void onComplete(boolean success);
    }

    /**
     * Starts payment for a group with no price id. The listener is attached only to the
     * payment-success callback.
     */
    void openOrderPage(String groupId, String kind, Map<String, String> payInfo,
                       final OnCompleteListener listener) {
        PayManager mPayManager = new PayManager(activity);
        mPayManager.setResultListener(new PayManager.PaySuccessListener() {
            @Override
            public void onPaySuccess(BstProductInfoItem bstProductInfoItem) {
                if (listener != null) {
                    listener.onComplete(true);
                }
            }
        });
        mPayManager.payProductWithMap(activity, "", groupId, kind, "", payInfo);
    }

    /**
     * Same as openOrderPage but passes priceId; PriceConfirmListener calls it after the ids-based
     * confirmation.
     */
    final void openOrderPageWithPrice(String groupId, String kind, String priceId, Map<String, String> payInfo,
                                      final OnCompleteListener listener) {
        PayManager mPayManager = new PayManager(activity);
        mPayManager.setResultListener(new PayManager.PaySuccessListener() {
            @Override
            public void onPaySuccess(BstProductInfoItem bstProductInfoItem) {
                if (listener != null) {
                    listener.onComplete(true);
                }
            }
        });
        mPayManager.payProductWithMap(activity, "", groupId, kind, priceId, payInfo);
    }

    /**
     * Does nothing if no request has created the dialog yet.
     */
    final void dismissLoading() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    /**
     * extra, if present, is copied first and groupId is set after it, so a groupId key in extra is
     * overwritten. PurchaseCallback keeps the caller's own extra map for the later payment call.
     */
    public void purchaseGroup(String groupId, String kind, Map<String, String> extra, final OnCompleteListener listener) {
        showLoading();
        final Map<String, String> p = new FilterNullMap<>();
        if (extra != null) {
            p.putAll(extra);
        }
        p.put("groupId", groupId);
        api.loadAdvanceText(p, new PurchaseCallback(this, groupId, kind, extra, listener));
    }

    /**
     * Ids-based variant. extra must be non-null here because putAll is called on it directly; ids
     * and priceId replace any same-named keys from extra.
     */
    public void purchaseByIds(String ids, String kind, String priceId, Map<String, String> extra,
                              final OnCompleteListener listener) {
        showLoading();
        Map<String, String> p = new FilterNullMap<>();
        p.putAll(extra);
        p.put("ids", ids);
        p.put("priceId", priceId);
        api.submitAdvanceRequest(p, new PriceCallback(this, ids, kind, priceId, extra, listener));
    }

    /**
     * The activity is preferred, so the fragment branch is taken only when the fragment
     * constructor received a null activity. The method returns null when neither is set.
     */
    final CommonTipsDialog.Builder createTipsDialog() {
        if (activity != null) {
            return new CommonTipsDialog.Builder(activity);
        }
        if (fragment != null) return new CommonTipsDialog.Builder(fragment);
        return null;
    }
}
