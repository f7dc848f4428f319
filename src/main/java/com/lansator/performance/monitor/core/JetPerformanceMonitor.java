/*
 * Installs up to three app-wide watchers, picked by a Builder's flags, that send each problem
 * found to a listener as a Problem. Block detection times every message the main Looper dispatches
 * through its logging Printer. Frame detection measures the gap between Choreographer frames. Leak
 * detection checks, ten seconds after an activity is destroyed, whether it is still reachable. The
 * flags are read once in init, but the listener is read from the Builder at each report, so
 * changing it later still takes effect.
 */
package com.lansator.performance.monitor.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Printer;
import android.view.Choreographer;

import java.lang.ref.WeakReference;

/**
 * Watches the app and reports problems: main-thread messages that run over a second, runs of
 * dropped frames, and activities still reachable ten seconds after they were destroyed.
 */
public class JetPerformanceMonitor {
    /**
     * A message is reported only when it takes strictly more than this many milliseconds.
     */
    private static final long BLOCK_MS = 1000;
    /**
     * One frame at 60 frames per second, in nanoseconds; frame gaps are divided by it.
     */
    private static final long FRAME_NS = 16_666_667L;
    /**
     * The frame count of a gap must exceed this: 100 ms gives 5 and no report, and 120 ms gives 7
     * and a report.
     */
    private static final int DROPPED_FRAMES = 5;
    private static final long LEAK_CHECK_MS = 10_000;

    /**
     * Block and leak reports are made on the main thread; frame reports are made on the thread
     * whose Choreographer init used.
     */
    public interface ProblemListener {
        void onProblem(Problem problem);
    }

    /**
     * Every flag starts false, so a Builder with no setter calls makes init install nothing.
     */
    public static class Builder {
        private final Application application;
        private boolean frameDrop, blockDetect, leakDetect;
        private ProblemListener listener;

        public Builder(Application application) {
            this.application = application;
        }

        public Builder setFrameDrop(boolean on) {
            frameDrop = on;
            return this;
        }

        public Builder setBlockDetect(boolean on) {
            blockDetect = on;
            return this;
        }

        public Builder setLeakDetect(boolean on) {
            leakDetect = on;
            return this;
        }

        public Builder setProblemListener(ProblemListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * build returns the same object, so a setter called after init still changes what report
         * reads.
         */
        public Builder build() {
            return this;
        }
    }

    /**
     * Each call installs its watchers again: a second call adds another frame callback and another
     * lifecycle callback, but replaces the Looper printer.
     */
    public static void init(final Builder config) {
        // The main-thread Handler is what delays the leak checks, so they run on the main thread
        // whichever thread called init.
        final Handler main = new Handler(Looper.getMainLooper());
        if (config.blockDetect) {
            // The main Looper has a single logging Printer, so this replaces any printer set
            // before.
            Looper.getMainLooper().setMessageLogging(new Printer() {
                private long start;

                @Override
                public void println(String x) {
                    // The Looper logs a line starting with >>>>> before it dispatches a message
                    // and one starting with <<<<< after, so the time between the two is that
                    // message's run time.
                    if (x.startsWith(">>>>>")) {
                        start = SystemClock.uptimeMillis();
                    } else if (x.startsWith("<<<<<") && SystemClock.uptimeMillis() - start > BLOCK_MS) {
                        // The clock is read again here, so the reported time can be a little above
                        // the one that passed the test.
                        report(config, "main thread blocked " + (SystemClock.uptimeMillis() - start) + " ms: " + x);
                    }
                }
            });
        }
        if (config.frameDrop) {
            // Choreographer.getInstance() belongs to the calling thread, so init must run on a
            // thread with a Looper, normally the main thread, for these frames to be the UI's.
            Choreographer.getInstance().postFrameCallback(new Choreographer.FrameCallback() {
                private long last;

                @Override
                public void doFrame(long frameTimeNanos) {
                    // last is 0 only before the first frame, so the first frame sets a start point
                    // and is never reported.
                    if (last != 0 && (frameTimeNanos - last) / FRAME_NS > DROPPED_FRAMES) {
                        report(config, "dropped " + ((frameTimeNanos - last) / FRAME_NS) + " frames");
                    }
                    // Every frame moves the start point, so one long stall is reported once, not
                    // again on later frames.
                    last = frameTimeNanos;
                    // A frame callback fires only once, so it posts itself again; this loop runs
                    // for the life of the process.
                    Choreographer.getInstance().postFrameCallback(this);
                }
            });
        }
        if (config.leakDetect) {
            config.application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityDestroyed(Activity activity) {
                    // A weak reference lets the check see the activity without keeping it alive
                    // itself.
                    final WeakReference<Activity> ref = new WeakReference<>(activity);
                    // The class name is taken now, because the activity may be gone when the check
                    // runs.
                    final String name = activity.getClass().getName();
                    main.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // gc is only a request, so a reference still set after it may be an
                            // object not yet collected as well as one still held.
                            Runtime.getRuntime().gc();
                            if (ref.get() != null) report(config, "activity leaked: " + name);
                        }
                    }, LEAK_CHECK_MS);
                }

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }
            });
        }
    }

    /**
     * With no listener the problem is dropped. The Problem is built here, so its stack trace
     * starts at this method and its caller.
     */
    private static void report(Builder config, String message) {
        if (config.listener != null) config.listener.onProblem(new Problem(message));
    }
}
