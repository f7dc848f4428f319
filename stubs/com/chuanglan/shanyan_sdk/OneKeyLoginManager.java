// Stand-in for the one-key (carrier number) login SDK: the carrier sign-in service can't be had here, so every login start answers "not available"; only a test's own call to setResult may answer otherwise.
package com.chuanglan.shanyan_sdk;

import android.content.Context;

import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class OneKeyLoginManager {
    /** The code the real service gives when it cannot get the phone number. */
    public static final int CODE_NOT_AVAILABLE = 1023;
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();
    private OneKeyLoginListener listener;
    private int resultCode = CODE_NOT_AVAILABLE;
    private String resultText = "one-key login not available";

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void set(Context context, String appId, String appKey) {
    }

    public void init() {
    }

    public void setOneKeyLoginListener(int timeout, OneKeyLoginListener listener) {
        this.listener = listener;
    }

    public void setAuthThemeConfig(ShanYanUIConfig config) {
    }

    /** For tests only: the answer the next login start gives. */
    public void setResult(int code, String result) {
        resultCode = code;
        resultText = result;
    }

    /**
     * Shows no carrier page and ignores finishOnSuccess; the listener is called at once with the
     * stored code and text, unlike the SDK, which opens its sign-in page first.
     */
    public void LoginStart(boolean finishOnSuccess) {
        if (listener != null) {
            listener.getPhoneCode(resultCode, resultText);
        }
    }

    public void finishAuthActivity() {
    }
}
