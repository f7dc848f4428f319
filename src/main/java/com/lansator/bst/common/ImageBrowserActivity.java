/*
 * Launches the inherited ImageActivity under this class; createIntent puts the URL in the
 * "image_url" string extra.
 */
package com.lansator.bst.common;

import android.content.Context;
import android.content.Intent;

import com.lansator.sportsapp.biz.homepage.ImageActivity;

/**
 * Shows one image full screen, zoomable, closed by a tap: the image screen of the older code.
 */
public class ImageBrowserActivity extends ImageActivity {

    public static Intent createIntent(Context context, String imageUrl) {
        return new Intent(context, ImageBrowserActivity.class).putExtra("image_url", imageUrl);
    }
}
