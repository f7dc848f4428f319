/*
 * Forwards Messages to a wrapped HttpCallback on the thread of the Looper given to the
 * constructor, casting msg.obj to the payload type that the what code selects.
 */
package com.chuanglan.shanyan_sdk.http;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class CallbackHandler extends Handler {
    HttpCallback callback;

    public CallbackHandler(Looper looper, HttpCallback callback) {
        super(looper);
        this.callback = callback;
    }

    // what: 0 header, 1 start, 2 finish, 3 success, 4 failure
    @Override
    public void handleMessage(Message msg) {
        // Codes outside 0 to 4 are ignored; an obj of the wrong type for its code throws
        // ClassCastException on the looper thread.
        switch (msg.what) {
            case 0:
                this.callback.onHeader((ResponseHeader) msg.obj);
                break;
            case 1:
                this.callback.onStart();
                break;
            case 2:
                this.callback.onFinish();
                break;
            case 3:
                this.callback.onSuccess((byte[]) msg.obj);
                break;
            case 4:
                this.callback.onFailure((String) msg.obj);
                break;
        }
    }
}
