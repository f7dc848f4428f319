/*
 * Adds nothing to ToastUtil; with a protected constructor, its inherited factories hand back plain
 * ToastUtil objects, never this subclass.
 */
package com.lansator.sportsapp.util;

/** Same toasts as util.ToastUtil, under the name these callers use. */
public class ToastManager extends com.lansator.sportsapp.util.ToastUtil {

    protected ToastManager(android.content.Context context) {
        super(context);
    }
}
