/*
 * Makes the util package ToastUtil toasts available under this class name; the protected
 * constructor only forwards the context.
 */
package com.lansator.sportsapp.core;

/** Same toasts as util.ToastUtil, under the name these callers use. */
public class ToastHelper extends com.lansator.sportsapp.util.ToastUtil {

    protected ToastHelper(android.content.Context context) {
        super(context);
    }
}
