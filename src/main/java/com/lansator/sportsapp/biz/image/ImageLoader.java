/*
 * Contract for image backends: one-time setup and loading a request into its target.
 */
package com.lansator.sportsapp.biz.image;

import android.content.Context;

public interface ImageLoader {
    void init(Context context);

    void load(ImageRequest request);
}
