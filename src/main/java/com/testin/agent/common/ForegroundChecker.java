/*
 * Checks whether the app's main process is in the foreground by scanning ActivityManager's running
 * processes for one named exactly like the package with IMPORTANCE_FOREGROUND.
 * updateForegroundState records that result through DeviceUtils2.setForeground.
 * startWhenBackground reads the "isForeground" flag from the "TestinCrash" preferences and starts
 * a shared, lazily created ForegroundWatcher when the flag is false.
 */
package com.testin.agent.common;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Iterator;
import java.util.List;

public final class ForegroundChecker {

   /**
    * Shared by all callers and created at most once through ensureHandler, which
    * startWhenBackground calls before using it.
    */
   static private ForegroundWatcher testHandler;

   ForegroundChecker() {
   }

   private static boolean isNotSupported() {
      return false;
   }

   private static boolean isLegacyMode() {
      return false;
   }

   /**
    * Always returns true. An absent "isForeground" key counts as false and starts the watcher.
    * Each call while the flag is false calls start again on the same watcher instance.
    */
   public static boolean startWhenBackground(Context context) {
      boolean ready = ensureHandler();
      if(ready) {
         SharedPreferences prefs = context.getSharedPreferences("TestinCrash", Context.MODE_PRIVATE);
         boolean isForeground = prefs.getBoolean("isForeground", false);
         if(!isForeground) {
            testHandler.start(context);
         }
      }

      return true;
   }

   /**
    * Returns false when the process list is null or no entry matches, using the same test as
    * updateForegroundState.
    */
   private static boolean isAppForeground(Context context) {
      boolean foreground = false;
      String packageName = context.getPackageName();
      List processes = ((ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
      if(processes != null) {
         Iterator iterator = processes.iterator();

         while(true) {
            if(!iterator.hasNext()) {
               foreground = false;
               break;
            }

            RunningAppProcessInfo info = (RunningAppProcessInfo)iterator.next();
            // A match needs the process name to equal the package name, so secondary processes such
            // as "pkg:remote" never match.
            if(info.processName.equals(packageName) && info.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
               foreground = true;
               break;
            }
         }
      }

      return foreground;
   }

   private static boolean isPaused() {
      return false;
   }

   // Saves whether this app's process is currently in the foreground; always returns false
   public static boolean updateForegroundState(Context context) {
      boolean result;
      // Breaking out of the labeled block on a match skips the fallback below. Only one of the two
      // setForeground calls runs.
      done: {
         String packageName = context.getPackageName();
         List processes = ((ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
         if(processes != null) {
            Iterator iterator = processes.iterator();

            while(true) {
               if(!iterator.hasNext()) {
                  break;
               }

               RunningAppProcessInfo info = (RunningAppProcessInfo)iterator.next();
               if(info.processName.equals(packageName) && info.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                  com.testin.agent.utils.DeviceUtils2.setForeground(context, true);
                  result = false;
                  break done;
               }
            }
         }

         // Reached when the process list is null or no main-process entry is in the foreground.
         com.testin.agent.utils.DeviceUtils2.setForeground(context, false);
         result = false;
      }

      return result;
   }

   private static boolean isIgnored() {
      return false;
   }

   /**
    * Always returns true, so the readiness check in startWhenBackground never skips the watcher.
    */
   private static boolean ensureHandler() {
      if(testHandler == null) {
         testHandler = new ForegroundWatcher();
      }

      return true;
   }
}
