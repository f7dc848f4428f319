package com.lansator.sportsapp.biz.image;

import android.content.Context;

import c.c.a.l_2;
import c.c.a.m;

/**
 * Glide setup module that only changes the decode format.
 */
public class GlideConfigModule implements c.c.a.w.a_2 {
    @Override
    public void a(Context context, l_2 glide) {
    }

    @Override
    public void a(Context context, m builder) {
        // Bitmaps are decoded as ARGB_8888 for full colour and alpha.
        builder.a(c.c.a.v.a_2.PREFER_ARGB_8888);
    }
}
