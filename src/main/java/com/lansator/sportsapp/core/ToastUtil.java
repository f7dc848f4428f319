/*
 * Adds nothing to util.ToastUtil; its protected constructor passes the context straight to the
 * parent.
 */
package com.lansator.sportsapp.core;

/** Same toasts as util.ToastUtil, under the name these callers use. */
public class ToastUtil extends com.lansator.sportsapp.util.ToastUtil {

    protected ToastUtil(android.content.Context context) {
        super(context);
    }
}
