/*
 * Handles an uncaught exception by starting CrashActivity with the throwable attached as an extra
 * and then ending the process with exit status 1; callers get the single handler through
 * getInstance.
 */
package com.lansator.sportsapp.service;

import android.content.Intent;

import com.lansator.sportsapp.core.MyApplication;

/**
 * 未捕获异常时打开CrashActivity显示异常，然后结束进程
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {


    private static CrashHandler  instance;


    public static CrashHandler getInstance() {
        if (null == instance) {
            instance = new CrashHandler();
        }

        return instance;
    }

    private CrashHandler() {

    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // A null throwable does nothing at all, so the process is not ended in that case.
        if (null != ex) {
            Intent intent = new Intent(MyApplication.getInstance(), CrashActivity.class);
            // NEW_TASK is required because the activity is started from the application context
            // rather than from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

            intent.putExtra(CrashActivity.EXTRA_EXCEPTION, ex);
            MyApplication.getInstance().startActivity(intent);

            System.exit(1);
        }
    }
}
