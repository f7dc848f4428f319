/*
 * Picks the message text to show from a server result model or from flags.
 */
package com.lansator.sportsapp.util;

import android.text.TextUtils;

import com.lansator.sportsapp.model.ABaseModel;

public class ResultMessageUtil {

    public static String getMessageOrDefault(ABaseModel model, String message, String defMsg) {
        // A null model or nonzero code gives the model's message, or defMsg if that is empty; code
        // 0 gives the model's message, or the passed message if that is empty.
        if (model == null || model.getCode() != 0) {
            message = model == null || TextUtils.isEmpty(model.getActualMsg()) ? defMsg : model.getActualMsg();
        } else {
            if (!TextUtils.isEmpty(model.getActualMsg())) {
                message = model.getActualMsg();
            }
        }
        return message;
    }

    public static String chooseString(boolean error, String errorMsg, String successMsg, String defMsg) {
        // With error false the result is always defMsg; with error true it is errorMsg, or
        // successMsg if errorMsg is empty.
        String result = defMsg;
        if(error) {
            result = TextUtils.isEmpty(errorMsg) ? successMsg : errorMsg;
        }
        return result;
    }
}
