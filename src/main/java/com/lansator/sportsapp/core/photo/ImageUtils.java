/*
 * Decodes an image from a URI into a Bitmap, turning every failure into null.
 */
package com.lansator.sportsapp.core.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class ImageUtils {

    /** 读取 Uri 指向的图片，失败为 null */
    public static Bitmap decodeBitmap(Context context, Uri uri) {
        // The stream is closed on exit. A URI that cannot be opened throws and yields null, and
        // for undecodable data decodeStream itself returns null.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
