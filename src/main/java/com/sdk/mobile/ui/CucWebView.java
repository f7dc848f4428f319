/*
 * WebView subclass in which every constructor applies the same settings: JavaScript on, scripts
 * may open windows, file URLs may not read other file URLs, and three named JavaScript interfaces
 * are removed.
 */
package com.sdk.mobile.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class CucWebView extends WebView {

    public CucWebView(Context context) {
        super(context);
        initSettings(context);
    }

    public CucWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings(context);
    }

    public CucWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initSettings(context);
    }

    /**
     * Each removal has its own try, so one failure does not skip the rest.
     */
    private void removeJavascriptInterfaces() {
        try {
            invokeWebViewMethod("removeJavascriptInterface", "searchBoxJavaBridge_");
        } catch (Exception e) {
        }
        try {
            invokeWebViewMethod("removeJavascriptInterface", "accessibility");
        } catch (Exception e) {
        }
        try {
            invokeWebViewMethod("removeJavascriptInterface", "accessibilityTraversal");
        } catch (Exception e) {
        }
    }

    private void initSettings(Context context) {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccessFromFileURLs(false);
        removeJavascriptInterfaces();
    }

    /**
     * Looks up WebView's declared one-String method by name and calls it on this view; reflective
     * failures are swallowed, so the call has no effect where the method cannot be found or
     * invoked.
     */
    private void invokeWebViewMethod(String methodName, String parameter) {
        try {
            Method method = WebView.class.getDeclaredMethod(methodName, new Class[]{String.class});
            // Allows the call even if the method is not public.
            method.setAccessible(true);
            method.invoke(this, new Object[]{parameter});
        } catch (NoSuchMethodException e) {
        } catch (IllegalArgumentException e) {
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
        }
    }
}
