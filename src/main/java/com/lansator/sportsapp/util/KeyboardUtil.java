/*
 * Shows or hides the soft keyboard through the InputMethodManager of a view's context, and reads
 * this app's own PackageInfo. The showSoftInput and hideSoftInput names only delegate to the
 * keyboard methods.
 */
package com.lansator.sportsapp.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘显示/隐藏；本应用的包信息
 */
public class KeyboardUtil {

    public static void showKeyboard(EditText editText) {
        // Focus comes first because showSoftInput acts on the view that holds input focus.
        editText.requestFocus();
        imm(editText).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /** 延迟 delayMillis 后弹出（等视图就绪） */
    public static void showKeyboard(final EditText editText, long delayMillis) {
        // Posted on the view's own queue, so it runs on the UI thread after the delay, once the
        // view can take focus.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard(editText);
            }
        }, delayMillis);
    }

    public static void showSoftInput(EditText editText) { showKeyboard(editText); }

    public static void showSoftInput(EditText editText, long delayMillis) { showKeyboard(editText, delayMillis); }

    public static void hideKeyboard(View view) {
        imm(view).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideSoftInput(View view) { hideKeyboard(view); }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With nothing focused, the decor view's window token still lets the keyboard close.
        if (focus == null) focus = activity.getWindow().getDecorView();
        hideKeyboard(focus);
    }

    private static InputMethodManager imm(View view) {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // An empty PackageInfo is returned instead of null, so callers read a null versionName
            // and zero versionCode rather than crash.
            return new PackageInfo();
        }
    }
}
