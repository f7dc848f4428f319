// Stand-in for the one-key login SDK's result listener: the carrier sign-in service can't be had here.
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    /**
     * code 1000 with the login token in result means signed in; any other code is a failure.
     */
    void getPhoneCode(int code, String result);
}
