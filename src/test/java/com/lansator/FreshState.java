package com.lansator;

import android.os.Looper;

import com.ab.http.AbHttpUtil;
import com.lansator.api.http.RequestManager;
import com.lansator.sportsapp.core.AppPreferences;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.ActivityStack;
import com.lansator.utils.Router;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedMessageQueue;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.locks.LockSupport;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * Before each test (Robolectric calls it in the test's sandbox), sets back what the app and its libraries keep in
 * static fields, as a fresh process has it: no signed-in user, no open screens, a new event bus and router, clicks taken, and
 * the server stand-in of this sandbox with its own answers and no requests; an earlier test's calls still under way on the app's
 * shared HTTP clients (RequestManager's, AbHttpUtil's) are let finish, and their answers, handed to the main thread, are dropped
 * with the others that came after that test ended (they would run before the app exists, or in this test).
 */
public class FreshState implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(Router.class, "instance", null);
        ReflectionHelpers.<List<?>>getField(ActivityStack.getInstance(), "activities").clear();
        ReflectionHelpers.setStaticField(AppPreferences.class, "instance", null);
        ReflectionHelpers.setField(UserManager.getInstance(), "user", null);
        UserSession.currentUser = null;
        UserSession.loggedIn = false;
        UserSession.showData = null;
        RequestManager requests = ReflectionHelpers.getStaticField(RequestManager.class, "instance");
        if (requests != null) finish(ReflectionHelpers.<OkHttpClient>getField(requests, "client").dispatcher());
        finish(ReflectionHelpers.<OkHttpClient>getStaticField(AbHttpUtil.class, "BASE").dispatcher());
        if (Looper.getMainLooper() != null) Shadow.<ShadowPausedMessageQueue>extract(Looper.getMainLooper().getQueue()).reset();
        TestServer.SERVER.reset();
        System.setProperty("server", TestServer.SERVER.url());
    }

    private static void finish(Dispatcher calls) {
        for (long end = System.currentTimeMillis() + 15000; calls.queuedCallsCount() + calls.runningCallsCount() > 0 && System.currentTimeMillis() < end; ) {
            LockSupport.parkNanos(20_000_000L);
        }
    }
}
