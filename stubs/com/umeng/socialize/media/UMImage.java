// Stand-in for UMeng share's UMImage (image from a resource id or a URL/path): the share SDK can't be had here.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, String url) {
    }
}
