/*
 * Receives the results of the three SMS-flow requests, each as a success flag, the response
 * message and the parsed data, which may be null.
 */
package com.lansator.bst.biz.setsms;

import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.Update;
import com.lansator.sportsapp.model.usercenter.UpdateUser;

public interface SmsCallback {
    void onProductReceived(boolean success, String msg, ABaseModel data);

    void onCodeSent(boolean success, String msg, Update data);

    void onMobileUpdated(boolean success, String msg, UpdateUser data);
}
