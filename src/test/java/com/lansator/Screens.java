package com.lansator;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import com.lansator.sportsapp.biz.home.HomeService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the screen tests share: running the main thread in frames, starting a screen, waiting for the server's answers, reading and saving what a screen shows. */
public final class Screens {
    private Screens() {
    }

    /** A frame of the main thread, as a phone shows 60 a second. */
    private static final long FRAME_MS = 16;

    /**
     * Runs the main looper until nothing is due, a frame at a time: a frame runs what is due as it begins (what that posts waits
     * for the next frame), and while work is left the clock moves on a frame, as a phone's does while its main thread works.
     * (Robolectric's idle() runs what is posted without moving the clock, so a runnable that posts itself until its time is up,
     * such as a pull-to-refresh header's scroll, would run for ever.)
     */
    public static void idle() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        while (!main.isIdle()) {
            boolean[] frameEnd = {false};
            new Handler(Looper.getMainLooper()).post(() -> frameEnd[0] = true);
            while (!frameEnd[0] && !main.isIdle()) main.runOneTask();
            if (!main.isIdle()) ShadowSystemClock.advanceBy(Duration.ofMillis(FRAME_MS));
        }
    }

    /**
     * Starts a screen as ActivityController.setup() does (created, started, resumed, its window shown), running the looper with
     * idle() where setup() runs Robolectric's own: a screen that scrolls as it opens (a pull-to-refresh header that refreshes
     * itself) finishes opening.
     */
    public static <T extends Activity> T start(ActivityController<T> screen) {
        T activity = screen.create().start().postCreate(null).resume().get();
        // as ActivityController.visible() shows the window
        activity.getWindow().getAttributes().type = WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
        ReflectionHelpers.setField(activity, "mDecor", activity.getWindow().getDecorView());
        ReflectionHelpers.callInstanceMethod(activity, "makeVisible");
        idle();
        screen.topActivityResumed(true);
        return activity;
    }

    /** Runs the main looper until the condition holds (the app's HTTP answers come on other threads), or fails after 15 s. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            for (int frame = 0; frame < 3; frame++) {
                idle();
                ShadowSystemClock.advanceBy(Duration.ofMillis(FRAME_MS));
            }
            idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                List<StubServer.Request> got = TestServer.SERVER.requests;
                StringBuilder last = new StringBuilder();
                for (StubServer.Request r : got.subList(Math.max(0, got.size() - 10), got.size())) last.append(' ').append(r.method).append(' ').append(r.uri.split("\\?")[0]);
                throw new AssertionError("timed out; the server's last requests:" + last);
            }
            Thread.sleep(20);
        }
    }

    /** As waitFor, drawing the window each time (on a canvas as big as the window): a pager or drawer slides only as it is drawn. */
    public static void drawnUntil(View root, Callable<Boolean> condition) throws Exception {
        View window = root.getRootView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(window.getWidth(), 1), Math.max(window.getHeight(), 1), Bitmap.Config.ARGB_8888));
        waitFor(() -> {
            window.draw(canvas);
            return condition.call();
        });
    }

    /** Robolectric binds no service on its own: hands the home screen the binder of a real HomeService, as the system would. */
    public static void bindHomeService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent(app, HomeService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, HomeService.class),
                Robolectric.buildService(HomeService.class).create().get().onBind(bind));
    }

    /** The view under root that shows exactly this text, or null. */
    public static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list row (a RecyclerView's child) that shows this text. */
    public static View row(View root, String text) {
        View found = find(root, text);
        if (found == null) throw new AssertionError("no " + text + " in " + texts(root));
        while (!(found.getParent() instanceof RecyclerView)) found = (View) found.getParent();
        return found;
    }

    /** Touches the place on screen where the visible text shows, as a user does; fails when no such text shows. */
    public static void touch(View root, String text) {
        List<View> shown = new ArrayList<>();
        collectShown(root, text, shown);
        if (shown.isEmpty()) throw new AssertionError("no visible " + text);
        View v = whole(shown);
        tap(v != null ? v : shown.get(0));
    }

    /** The view under root that shows exactly this text whole on screen (not on a pager's page beside it), or null. */
    public static View onScreen(View root, String text) {
        List<View> shown = new ArrayList<>();
        collectShown(root, text, shown);
        return whole(shown);
    }

    /** The first of these views that shows whole on screen, or null. */
    private static View whole(List<View> shown) {
        for (View v : shown) {
            if (whole(v)) return v;
        }
        return null;
    }

    /** Whether the view shows whole on screen: nothing of it cut off by the screen's edge or a parent. */
    public static boolean whole(View v) {
        Rect place = new Rect();
        return v.getGlobalVisibleRect(place) && place.width() == v.getWidth() && place.height() == v.getHeight();
    }

    /** Where the whole view lies on screen (what of it shows or not). */
    public static Rect bounds(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    /** Whether a lies wholly above b. */
    public static boolean above(View a, View b) {
        return bounds(a).bottom <= bounds(b).top;
    }

    /** Whether the views lie across one line (some height of it in each), each wholly right of the one before. */
    public static boolean inLine(View... views) {
        int top = Integer.MIN_VALUE, bottom = Integer.MAX_VALUE, right = Integer.MIN_VALUE;
        for (View v : views) {
            Rect r = bounds(v);
            if (r.left < right) return false;
            right = r.right;
            top = Math.max(top, r.top);
            bottom = Math.min(bottom, r.bottom);
        }
        return top < bottom;
    }

    /** Whether the view stands on a box of its own: a background of a plain colour, or a shape's fill, with nothing see-through. */
    public static boolean opaque(View v) {
        Drawable d = v.getBackground() == null ? null : v.getBackground().getCurrent();
        if (d instanceof ColorDrawable) return ((ColorDrawable) d).getAlpha() == 255;
        return d instanceof GradientDrawable && ((GradientDrawable) d).getColor() != null && ((GradientDrawable) d).getColor().getDefaultColor() >>> 24 == 255;
    }

    /** Whether a reads before b: left of it on one line, or above it. */
    public static boolean before(View a, View b) {
        return inLine(a, b) || above(a, b);
    }

    /**
     * Swipes on the middle of the list that a view shows (the view, or a view under it or around it, that scrolls vertically and
     * shows the most on screen) as a finger drags it, on towards the end and then back towards the start, holding still before
     * lifting (no fling), until the text shows whole on screen (a list lays out only the rows that show, and may still be loading);
     * returns that view, or fails within waitFor's time.
     */
    public static View swipeTo(View where, String text) throws Exception {
        int[] direction = {1};
        String[] last = {null};
        waitFor(() -> {
            if (onScreen(where.getRootView(), text) != null) return true;
            View list = list(where);
            if (list == null) {
                // nothing scrolls yet: wait for the list (a drag down would refresh it)
                if (!where.getGlobalVisibleRect(new Rect())) throw new AssertionError("off screen: " + where);
                return false;
            }
            Rect shown = new Rect();
            list.getGlobalVisibleRect(shown);
            // at the end (it can't scroll on, or the last drag moved nothing: a list may count rows of no height): back the other way
            String place = place(list);
            if (!canScroll(list, shown.centerX(), shown.centerY(), direction[0]) || place.equals(last[0])) direction[0] = -direction[0];
            last[0] = place;
            float x = shown.exactCenterX(), from = shown.exactCenterY() + direction[0] * shown.height() / 4f, to = shown.exactCenterY() - direction[0] * shown.height() / 4f;
            View window = where.getRootView();
            long now = SystemClock.uptimeMillis();
            window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, from, 0));
            for (int step = 1; step <= 10; step++) {
                window.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 10, MotionEvent.ACTION_MOVE, x, from + (to - from) * step / 10, 0));
            }
            window.dispatchTouchEvent(MotionEvent.obtain(now, now + 400, MotionEvent.ACTION_MOVE, x, to, 0));
            window.dispatchTouchEvent(MotionEvent.obtain(now, now + 410, MotionEvent.ACTION_UP, x, to, 0));
            return false;
        });
        return onScreen(where.getRootView(), text);
    }

    /**
     * Drags a finger down the list from near its top and lifts it, as a user pulls to refresh. The spinner then moves to its place,
     * and the view is told that its move has ended, as a phone's drawing tells it (Robolectric runs a view's animation but tells it not).
     */
    public static void pullDown(View list) {
        Rect r = bounds(list);
        float x = r.exactCenterX(), from = r.top + r.height() * 0.1f, to = r.top + r.height() * 0.9f;
        View window = list.getRootView();
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int step = 1; step <= 10; step++) window.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 10, MotionEvent.ACTION_MOVE, x, from + (to - from) * step / 10, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 110, MotionEvent.ACTION_UP, x, to, 0));
        idle();
        ViewGroup refresh = (ViewGroup) list.getParent();
        for (int i = 0; i < refresh.getChildCount(); i++) {
            if (refresh.getChildAt(i) != list) ReflectionHelpers.callInstanceMethod(refresh.getChildAt(i), "onAnimationEnd");
        }
    }

    /** The view under v (or v) that scrolls vertically and shows the most on screen, else the nearest around v that scrolls; or null. */
    private static View list(View v) {
        View[] most = {null};
        largestScrolling(v, most, new int[1]);
        for (Object p = v.getParent(); most[0] == null && p instanceof View; p = ((View) p).getParent()) {
            if (scrolls((View) p)) most[0] = (View) p;
        }
        return most[0];
    }

    private static void largestScrolling(View v, View[] most, int[] area) {
        Rect place = new Rect();
        if (!v.isShown() || !v.getGlobalVisibleRect(place)) return;
        if (scrolls(v) && place.width() * place.height() > area[0]) {
            most[0] = v;
            area[0] = place.width() * place.height();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) largestScrolling(((ViewGroup) v).getChildAt(i), most, area);
        }
    }

    /** Whether the view, a view it lies in, or a view under the point (x, y) in it can still scroll that way. */
    private static boolean canScroll(View v, int x, int y, int direction) {
        for (Object p = v; p instanceof View; p = ((View) p).getParent()) {
            if (((View) p).canScrollVertically(direction)) return true;
        }
        return canScrollUnder(v, x, y, direction);
    }

    private static boolean canScrollUnder(View v, int x, int y, int direction) {
        if (v.canScrollVertically(direction)) return true;
        if (!(v instanceof ViewGroup)) return false;
        Rect place = new Rect();
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View child = ((ViewGroup) v).getChildAt(i);
            if (child.isShown() && child.getGlobalVisibleRect(place) && place.contains(x, y) && canScrollUnder(child, x, y, direction)) return true;
        }
        return false;
    }

    /** Where the list stands: its first row and that row's place on screen (which moves with the list's scroll, or a scroll around it). */
    private static String place(View list) {
        View first = list instanceof ViewGroup && ((ViewGroup) list).getChildCount() > 0 ? ((ViewGroup) list).getChildAt(0) : list;
        int[] at = new int[2];
        first.getLocationOnScreen(at);
        return System.identityHashCode(first) + " " + at[1];
    }

    private static boolean scrolls(View v) {
        return v.canScrollVertically(1) || v.canScrollVertically(-1);
    }

    /** The shown views under root that show exactly this text (a hidden one with the same text, e.g. a tab's own title, is passed over). */
    private static void collectShown(View root, String text, List<View> into) {
        if (!root.isShown()) return;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) into.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) collectShown(((ViewGroup) root).getChildAt(i), text, into);
        }
    }

    /**
     * Touches the middle of the part of a view that shows on screen (down, then up), scrolling it into the window first as a user would; the
     * window sends the touch to whichever view lies there. ButterKnife's click listeners drop a click until a runnable
     * they post has run, which an earlier click of this test may not have let run yet, so the lock is freed first.
     */
    public static void tap(View v) {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        View window = v.getRootView();
        Rect shown = new Rect();
        if (!v.getGlobalVisibleRect(shown)) {
            v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
            idle();
            if (!v.getGlobalVisibleRect(shown)) throw new AssertionError("off screen: " + v);
        }
        float x = shown.exactCenterX(), y = shown.exactCenterY();
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** A link on the page's own site (own) loads in the web view; one to another site opens in the browser and leaves the page as it was. */
    public static void keepsOtherSitesOut(WebView web, String own) {
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, own));
        assertEquals(own, shadowOf(web).getLastLoadedUrl());
        Uri other = Uri.parse("http://other.example/news");
        shadowOf(web.getContext().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, other), new ResolveInfo());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, other.toString()));
        assertEquals(own, shadowOf(web).getLastLoadedUrl());
        assertEquals(other, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData());
    }

    /** All the text that the visible views under root show, one line each. */
    public static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        dump(root, 0, sb, true);
        return sb.toString();
    }

    /** Draws the activity's window into a PNG and writes its view tree beside it. */
    public static void save(Activity activity, String png, String tree) throws IOException {
        View v = activity.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(Math.max(v.getWidth(), 1), Math.max(v.getHeight(), 1), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream(png)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        StringBuilder sb = new StringBuilder();
        dump(v, 0, sb, false);
        try (PrintWriter w = new PrintWriter(tree, "UTF-8")) {
            w.print(sb);
        }
    }

    private static void dump(View v, int depth, StringBuilder sb, boolean textOnly) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
        if (!textOnly) {
            for (int i = 0; i < depth; i++) sb.append("  ");
            sb.append(v.getClass().getSimpleName());
            if (v.getId() != View.NO_ID) {
                try {
                    sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
                } catch (Resources.NotFoundException ignored) {
                }
            }
            if (text != null && text.length() > 0) sb.append(" \"").append(text).append('"');
            sb.append('\n');
        } else if (text != null && text.length() > 0) {
            sb.append(text).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, sb, textOnly);
        }
    }
}
