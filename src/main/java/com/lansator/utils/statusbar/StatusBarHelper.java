/*
 * Configures an activity's status bar through a builder: call with, then any of transparent,
 * fitsSystemWindows and statusBarColor, then apply to write them to the window in one pass. apply
 * does nothing below Android 5. setLightStatusBar is static, independent of the builder, and does
 * nothing below Android 6.
 */
package com.lansator.utils.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Sets the status bar of an activity: transparent or coloured, dark or light icons.
 */
public class StatusBarHelper {
    private final Activity activity;
    private boolean transparent;
    /**
     * True by default, so the content stays below the bar unless the caller turns it off.
     */
    private boolean fitsSystemWindows = true;
    /**
     * Null means the window's current colour is kept, except in transparent mode, where it means
     * fully transparent.
     */
    private Integer color;

    private StatusBarHelper(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarHelper with(Activity activity) {
        return new StatusBarHelper(activity);
    }

    /**
     * Lets the content draw under a transparent status bar.
     */
    public StatusBarHelper transparent() {
        transparent = true;
        return this;
    }

    public StatusBarHelper fitsSystemWindows(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    public StatusBarHelper statusBarColor(int color) {
        this.color = color;
        return this;
    }

    public void apply() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;
        Window window = activity.getWindow();
        // Clears the translucent flag, which would otherwise put its own tint over the colour set
        // below.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Without this flag, setStatusBarColor has no effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (transparent) {
            View decor = window.getDecorView();
            // ORs into the existing flags, so flags set elsewhere (such as the light icon flag)
            // are kept. The layout flags let the content extend under the bar.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(color == null ? Color.TRANSPARENT : color);
        } else if (color != null) {
            window.setStatusBarColor(color);
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            // Applied to the layout's root view. With true, that view is padded clear of the bar
            // even in transparent mode.
            content.getChildAt(0).setFitsSystemWindows(fitsSystemWindows);
        }
    }

    /**
     * Dark status bar icons on a light bar when light is true.
     */
    public static void setLightStatusBar(Activity activity, boolean light) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light flag bit changes; all other visibility flags stay as they were.
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
