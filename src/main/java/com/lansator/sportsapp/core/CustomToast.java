/*
 * Gives ToastUtil's toast helpers a second class name without adding behaviour.
 */
package com.lansator.sportsapp.core;

/** Same toasts as util.ToastUtil, under the name these callers use. */
public class CustomToast extends com.lansator.sportsapp.util.ToastUtil {

    protected CustomToast(android.content.Context context) {
        super(context);
    }
}
