/*
 * Glide module that makes decoding prefer full 32-bit ARGB_8888 bitmaps and registers no extra
 * components.
 */
package com.lansator.sportsapp.biz.image;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

public class GlideConfigModule implements com.bumptech.glide.module.GlideModule {
    @Override
    public void registerComponents(Context context, Glide glide) {
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // Trades extra memory for full color depth and alpha.
        builder.setDecodeFormat(com.bumptech.glide.load.DecodeFormat.PREFER_ARGB_8888);
    }
}
