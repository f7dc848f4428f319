/*
 * Runs before each test so that every test starts from the same static state, whichever test ran
 * before it in the same JVM. Singletons reached through a getter (ActivityStack, UserManager) keep
 * their instance and have their fields emptied. Those held in a static "instance" or
 * "defaultInstance" field are set to null.
 */
package com.lansator;

import android.os.Looper;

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

import butterknife.internal.DebouncingOnClickListener;

/**
 * Before each test (Robolectric calls it in the test's sandbox), sets back what the app and its libraries keep in
 * static fields, as a fresh process has it: no signed-in user, no open screens, a new event bus and router, clicks taken, and
 * the server stand-in of this sandbox with its own answers and no requests; an answer to an earlier test's request that
 * the app's threads handed to the main thread after that test ended is dropped (it would run before the app exists).
 */
public class FreshState implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        // Re-enables ButterKnife's shared click lock, in case the last test left it taken by a
        // click whose release never ran.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(Router.class, "instance", null);
        ReflectionHelpers.<List<?>>getField(ActivityStack.getInstance(), "activities").clear();
        ReflectionHelpers.setStaticField(AppPreferences.class, "instance", null);
        ReflectionHelpers.setField(UserManager.getInstance(), "user", null);
        UserSession.currentUser = null;
        UserSession.loggedIn = false;
        UserSession.showData = null;
        // The main looper can be null at this point; when it exists, reset drops every message
        // still queued on it.
        if (Looper.getMainLooper() != null) Shadow.<ShadowPausedMessageQueue>extract(Looper.getMainLooper().getQueue()).reset();
        TestServer.SERVER.reset();
        // Reads url() again after the reset and writes it to the app's "server" setting, so the
        // setting names this server whatever an earlier test left there.
        System.setProperty("server", TestServer.SERVER.url());
    }
}
