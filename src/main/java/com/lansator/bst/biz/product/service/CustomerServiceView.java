/*
 * Attaches a click handler that opens the customer service chat. A tap goes to the
 * OnlineServiceListener when one is set, and otherwise to callCustomerService. The context comes
 * from the constructor or, failing that, from the first bound view. The chat opens only when that
 * context is an Activity.
 */
package com.lansator.bst.biz.product.service;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.lansator.sportsapp.util.IntentUtils;

/**
 * 客服入口：点击绑定的视图时交给监听者，没有监听者时直接打开客服聊天
 */
public class CustomerServiceView implements View.OnClickListener {
    /**
     * Context used to open the chat. It stays null until the constructor or bindView sets it.
     */
    private Context context;
    private OnlineServiceListener listener;

    public CustomerServiceView() {
    }

    public CustomerServiceView(Context context, FragmentManager fragmentManager) {
        this.context = context;
    }

    public void bindView(View view) {
        // A null view is ignored, so nothing is bound and the context stays as it was.
        if (view == null) return;
        if (context == null) context = view.getContext();
        view.setOnClickListener(this);
    }

    public void setListener(OnlineServiceListener listener) {
        this.listener = listener;
    }

    /** 打开客服聊天 */
    public void callCustomerService() {
        // A context that is not an Activity, or a null one, does nothing.
        if (context instanceof Activity) {
            IntentUtils.openChat((Activity) context);
        }
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onOnlineServiceClick();
        } else {
            callCustomerService();
        }
    }
}
