/*
 * Checks caller input, runs an OauthRequest, and on a zero result code opens OauthActivity, then
 * passes the activity's outcome back to the caller's listener. The singleton keeps a context and
 * the one pending listener between the launch in performData and the later call to setOauthResult.
 * Every input error reports result code 1 with request code 100002 and starts no request.
 */
package com.sdk.mobile.manager;

import android.content.Context;
import android.content.Intent;

import com.sdk.base.api.CallBack;
import com.sdk.base.api.OauthListener;
import com.sdk.base.framework.bean.OauthResultMode;
import com.sdk.base.framework.config.DebugFlags;
import com.sdk.base.framework.utils.cache.CacheUtils;
import com.sdk.base.framework.utils.text.StringUtils;
import com.sdk.base.module.manager.SDKManager;
import com.sdk.mobile.oauth.OauthRequest;
import com.sdk.mobile.oauth.OauthSession;
import com.sdk.mobile.ui.OauthActivity;

public class UiOauthManager extends SDKManager {
    private static final String TAG = "UiOauthManager";
    private Context context;
    private OauthListener oauthListener;
    private static Boolean isDebug = DebugFlags.debug;

    /**
     * Lazily created shared instance; volatile works with the double-checked locking in both
     * getInstance methods.
     */
    private static volatile UiOauthManager manager = null;

    private UiOauthManager() {
    }

    private UiOauthManager(Context context) {
        this.context = context;
    }

    /**
     * Wraps the listener in a CallBack for an OauthRequest built from this object's context and
     * the configured timeout. A zero result code goes on to the UI; any other code is passed to
     * onSuccess with no session, and request failures go to onFailed.
     */
    private OauthRequest dispatchHandler(final UiConfig uiConfig, final OauthListener listener) {
        return new OauthRequest<>(context, uiConfig.getTimeout(), new CallBack<Object>() {
            @Override
            public void onSuccess(int resultCode, String msg, int requestCode, Object result, String seq) {
                OauthResultMode resultMode = new OauthResultMode(resultCode, msg, requestCode, result, seq);
                if (resultCode == 0) {
                    performData(SDKManager.getContext(), uiConfig, resultMode, listener);
                } else {
                    listener.onSuccess(resultMode, null);
                }
            }

            @Override
            public void onFailed(int resultCode, int requestCode, String msg) {
                listener.onFailed(new OauthResultMode(resultCode, msg, requestCode), null);
            }
        });
    }

    /**
     * Creates the instance without a context; openOauthActivityForCode fills it from mContext
     * later.
     */
    @Deprecated
    public static UiOauthManager getInstance() {
        if (manager == null) {
            synchronized (UiOauthManager.class) {
                if (manager == null)
                    manager = new UiOauthManager();
            }
        }
        return manager;
    }

    /**
     * The context is used only when the instance is first created; later calls return the existing
     * instance and ignore the argument.
     */
    public static UiOauthManager getInstance(Context context) {
        if (manager == null) {
            synchronized (UiOauthManager.class) {
                if (manager == null)
                    manager = new UiOauthManager(context);
            }
        }
        return manager;
    }

    /**
     * Stores the listener so setOauthResult can answer it when the activity finishes; a second
     * launch before then replaces the earlier listener.
     */
    private void performData(Context context, UiConfig uiConfig, OauthResultMode resultMode, OauthListener listener) {
        oauthListener = listener;
        Intent intent = new Intent(context, OauthActivity.class);
        intent.putExtra("resultMode", resultMode);
        intent.putExtra("uiConfig", uiConfig);
        // FLAG_ACTIVITY_NEW_TASK is needed because the start may come from a
        // non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Checks run in order: the inherited mContext, a non-null config, then a positive timeout; the
     * first failure returns before any request.
     */
    public void openOauthActivityForCode(UiConfig uiConfig, OauthListener listener) {
        if (mContext == null) {
            listener.onFailed(new OauthResultMode(1, "服务未初始化!", 100002), null);
            return;
        }
        if (uiConfig == null) {
            listener.onFailed(new OauthResultMode(1, "UiConfig 不能为空!", 100002), null);
            return;
        }
        if (uiConfig.getTimeout() <= 0) {
            listener.onFailed(new OauthResultMode(1, "超时时间不合法!", 100002), null);
            return;
        }
        context = mContext;

        // No cached init result is passed here, unlike preOpenOauthActivityForCode, and the
        // config's request flag is forwarded.
        dispatchHandler(uiConfig, listener).execute(null, uiConfig.isRequestFlag());
    }

    public void preOpenOauthActivityForCode(String anyone, UiConfig uiConfig, OauthListener listener) {
        if ((mContext == null) && (context == null)) {
            listener.onFailed(new OauthResultMode(1, "服务未初始化!", 100002), null);
            return;
        }
        // The key must be exactly 20 characters; it is used to look up both the cached init result
        // and its expiry.
        if ((StringUtils.isEmpty(anyone)) || (anyone.length() != 20)) {
            listener.onFailed(new OauthResultMode(1, "初始化的结果信息错误!", 100002), null);
            return;
        }
        String result = CacheUtils.get(mContext, anyone);
        if (StringUtils.isEmpty(result)) {
            listener.onFailed(new OauthResultMode(1, "初始化的结果为空!", 100002), null);
            return;
        }
        if (uiConfig == null) {
            listener.onFailed(new OauthResultMode(1, "UiConfig 不能为空!", 100002), null);
            return;
        }
        // An expiry time of zero or less counts as expired.
        if (ExpiryStore.getInstance(mContext).getExpireTime(anyone) <= 0L) {
            listener.onFailed(new OauthResultMode(1, "初始化结果已过期！", 100002), null);
            return;
        }
        if (uiConfig.getTimeout() <= 0) {
            listener.onFailed(new OauthResultMode(1, "超时时间不合法!", 100002), null);
            return;
        }
        // An already set context is kept, and mContext is only a fallback.
        if (context == null) {
            context = mContext;
        }
        dispatchHandler(uiConfig, listener).execute(result, false);
    }

    /**
     * Does nothing if no launch is pending. A non-null seq means success and a null seq means
     * failure, and the listener is cleared so each launch is answered at most once.
     */
    public void setOauthResult(OauthResultMode resultMode, OauthActivity activity) {
        if (oauthListener != null) {
            OauthSession authSession = new OauthSession(activity);
            if (resultMode.getSeq() != null)
                oauthListener.onSuccess(resultMode, authSession);
            else {
                oauthListener.onFailed(resultMode, authSession);
            }
            oauthListener = null;
        }
    }
}
