/*
 * Holds only the answer's message, which Gson fills from whichever of msg, Msg, message or Message
 * the JSON carries.
 */
package com.lansator.bst.api.result;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to an action that returns nothing but its outcome and a message: a failed answer fails
 * the request (see {@link com.lansator.bst.api.RequestConfig}), so a delivered result means success.
 */
public class ActionResult {
    @SerializedName(value = "msg", alternate = {"Msg", "message", "Message"})
    private String message;

    public String getMessage() {
        return message;
    }
}
