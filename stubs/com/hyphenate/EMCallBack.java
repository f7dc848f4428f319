// Stand-in for the Hyphenate (Easemob) IM SDK's EMCallBack: the IM cloud and native libs can't be had here.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
