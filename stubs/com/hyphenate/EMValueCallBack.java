// Stand-in for the Hyphenate (Easemob) IM SDK's EMValueCallBack: the IM cloud and native libs can't be had here.
package com.hyphenate;

public interface EMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
