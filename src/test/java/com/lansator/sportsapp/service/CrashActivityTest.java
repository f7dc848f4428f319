package com.lansator.sportsapp.service;

import android.content.Intent;

import com.ab.http.AbHttpUtil;
import com.lansator.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.net.URLDecoder;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The app's start hands uncaught exceptions to CrashHandler, and the crash screen it opens sends the crash's trace to the error log. */
@RunWith(RobolectricTestRunner.class)
public class CrashActivityTest {

    @Test
    public void theCrashScreenReportsTheTrace() throws Exception {
        assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
        // the intent CrashHandler sends on an uncaught exception
        Intent crash = new Intent(RuntimeEnvironment.getApplication(), CrashActivity.class)
                .putExtra(CrashActivity.EXTRA_EXCEPTION, new IllegalStateException("比分解析失败", new NumberFormatException("2-")));
        Robolectric.buildActivity(CrashActivity.class, crash).create();
        // the main looper is not run any more (after the report the screen ends the process); the test
        // waits until the report's answer is queued there (its call is done), so that it is dropped with this test's looper
        Dispatcher calls = ReflectionHelpers.<OkHttpClient>getStaticField(AbHttpUtil.class, "BASE").dispatcher();
        String report = null;
        for (long end = System.currentTimeMillis() + 15000; (report == null || calls.runningCallsCount() + calls.queuedCallsCount() > 0)
                && System.currentTimeMillis() < end; Thread.sleep(20)) {
            for (Object r : TestServer.SERVER.requests) if (r.toString().startsWith("POST /api.php/app/errorLog")) report = URLDecoder.decode(r.toString(), "UTF-8");
        }
        assertTrue(String.valueOf(report), report != null && report.contains("比分解析失败") && report.contains("NumberFormatException") && report.contains("type=2"));
    }
}
