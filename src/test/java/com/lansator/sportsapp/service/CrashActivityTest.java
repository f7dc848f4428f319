package com.lansator.sportsapp.service;

import android.content.Intent;

import com.lansator.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLDecoder;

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
        // the main looper is not run any more (after the report the screen ends the process): the report's
        // answer is dropped before the next test (FreshState)
        String report = null;
        for (long end = System.currentTimeMillis() + 15000; report == null
                && System.currentTimeMillis() < end; Thread.sleep(20)) {
            for (Object r : TestServer.SERVER.requests) if (r.toString().startsWith("POST /api.php/app/errorLog")) report = URLDecoder.decode(r.toString(), "UTF-8");
        }
        assertTrue(String.valueOf(report), report != null && report.contains("比分解析失败") && report.contains("NumberFormatException") && report.contains("type=2"));
    }
}
