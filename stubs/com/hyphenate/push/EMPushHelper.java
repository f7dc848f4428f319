// Stand-in for the Hyphenate (Easemob) IM SDK's EMPushHelper: the IM cloud can't be had here; no push service runs, so the listener is never called.
package com.hyphenate.push;

public class EMPushHelper {
    private static final EMPushHelper INSTANCE = new EMPushHelper();

    public static EMPushHelper getInstance() {
        return INSTANCE;
    }

    public void setPushListener(PushListener pushListener) {
    }
}
