// Stand-in for afollestad's MaterialCamera: the library is served by no registry and there is no camera here; start() answers at once with a cancelled result, as the camera screen does when no camera opens.
package com.afollestad.materialcamera;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import java.io.File;

public class MaterialCamera {
    private final Fragment fragment;

    public MaterialCamera(Fragment fragment) {
        this.fragment = fragment;
    }

    public MaterialCamera saveDir(File dir) {
        return this;
    }

    public MaterialCamera showPortraitWarning(boolean show) {
        return this;
    }

    public MaterialCamera videoEncodingBitRate(int rate) {
        return this;
    }

    public MaterialCamera audioEncodingBitRate(int rate) {
        return this;
    }

    public MaterialCamera videoFrameRate(int rate) {
        return this;
    }

    public MaterialCamera qualityProfile(int profile) {
        return this;
    }

    public MaterialCamera defaultToFrontFacing(boolean frontFacing) {
        return this;
    }

    public MaterialCamera labelRetry(int stringRes) {
        return this;
    }

    public MaterialCamera labelConfirm(int stringRes) {
        return this;
    }

    public MaterialCamera countdownMinutes(float minutes) {
        return this;
    }

    /**
     * Opens no camera and ignores every option set above; the fragment gets RESULT_CANCELED with
     * null data on the next main-loop turn, unlike MaterialCamera, which starts its capture
     * screen.
     */
    public void start(final int requestCode) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                fragment.onActivityResult(requestCode, Activity.RESULT_CANCELED, null);
            }
        });
    }
}
