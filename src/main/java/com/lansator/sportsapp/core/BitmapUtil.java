/*
 * Image helpers for decoding, compressing, rotating, rounding and locating pictures. compressImage
 * runs the decode and the repeated JPEG compression on an I/O thread and reports the written cache
 * file on the main thread. The other methods are synchronous, keep no state and each return a new
 * bitmap or value.
 */
package com.lansator.sportsapp.core;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 图片处理
 */
public class BitmapUtil {

    /**
     * Reports whether compression worked and which path to use: the new file on success, the
     * original path on failure.
     */
    public interface FileUploadCallback {
        void onResult(boolean isSuccess, String path);
    }

    /** 后台把图片压成不超过 maxBytes 的 JPEG（写入缓存目录），完成后在主线程回调 */
    public static Disposable compressImage(final Context context, final String path, final int maxBytes,
                                           final FileUploadCallback callback) {
        // The returned Disposable lets the caller cancel the work; once it is disposed, the
        // callback is not called.
        return Observable.fromCallable(new java.util.concurrent.Callable<String>() {
            @Override
            public String call() throws Exception {
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                // An undecodable file becomes an error, so the failure branch reports the original
                // path.
                if (bitmap == null) throw new IOException("cannot decode " + path);
                byte[] data = compress(bitmap, maxBytes);
                // The timestamp keeps names apart between calls. The files are left in the cache
                // directory.
                File out = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
                try (FileOutputStream fos = new FileOutputStream(out)) {
                    fos.write(data);
                }
                return out.getAbsolutePath();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) {
                        callback.onResult(true, result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Any error, whether in decoding or writing, reports false with the
                        // untouched input path.
                        callback.onResult(false, path);
                    }
                });
    }

    /**
     * Lowers JPEG quality in steps of 10 until the output fits or quality reaches 10. For example,
     * a 300 KB image with maxBytes of 100 KB is retried at 90, 80 and so on. If it is still 150 KB
     * at quality 10, those bytes are returned anyway, so the result can exceed maxBytes.
     */
    private static byte[] compress(Bitmap bitmap, int maxBytes) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxBytes && quality > 10) {
            // reset drops the previous attempt, so size measures only the current one.
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }

    public static byte[] bitmapToByteArray(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect here.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        // Recycling comes only after compress has finished, because the bitmap must still be
        // readable while it is encoded.
        if (recycle) bitmap.recycle();
        return out.toByteArray();
    }

    /** 按目标尺寸取样解码 */
    public static Bitmap decodeBitmap(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first decode only fills outWidth and outHeight, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample size while halving again still meets both targets. For a 4000×3000
        // file and a 1000×700 request, 2 gives 2000×1500 and 4 gives 1000×750. 8 would give only
        // 500 wide, so 4 is used and the bitmap is about 1000×750.
        while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /** 不解码取图片宽高 */
    public static Point getBitmapSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // If the file cannot be decoded, BitmapFactory sets outWidth to -1, so the point reports
        // it that way.
        return new Point(options.outWidth, options.outHeight);
    }

    public static Point getImageSize(String path) {
        return getBitmapSize(path);
    }

    /** 选图返回的 Uri 对应的文件路径 */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) return null;
        if ("file".equals(uri.getScheme())) return uri.getPath();
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (RuntimeException e) {
            // Query errors are logged, and the method falls through to the Uri's own path.
            LogUtil.logException("BitmapUtil", e);
        }
        // Reached when no row is found or the query failed, so the result may not be a real file
        // path.
        return uri.getPath();
    }

    public static String getImagePath(Context context, Uri uri) {
        return getPathFromUri(context, uri);
    }

    /** 网络图片在图片缓存中的本地文件，没有时为 null */
    public static String getLocalImagePath(Context context, String url) {
        // Returns null when there is no url or the image loader is not set up, so its disk cache
        // is never touched before initialization.
        if (url == null || !ImageLoader.getInstance().isInited()) return null;
        File file = ImageLoader.getInstance().getDiskCache().get(url);
        return file != null && file.exists() ? file.getAbsolutePath() : null;
    }

    /** 按 file:// 图片的 EXIF 方向摆正 */
    public static Bitmap processFileBitmap(Bitmap bitmap, String fileUri) {
        try {
            ExifInterface exif = new ExifInterface(Uri.parse(fileUri).getPath());
            int degrees;
            // Only the three pure rotations are handled. A normal or any other orientation value
            // returns the input bitmap itself.
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90: degrees = 90; break;
                case ExifInterface.ORIENTATION_ROTATE_180: degrees = 180; break;
                case ExifInterface.ORIENTATION_ROTATE_270: degrees = 270; break;
                default: return bitmap;
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            // Builds a new, filtered, rotated bitmap. The input bitmap is not recycled.
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (IOException e) {
            // An unreadable EXIF block leaves the image as it is.
            return bitmap;
        }
    }

    public static Bitmap resize(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static Bitmap toRoundCorner(Bitmap bitmap, int radius) {
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The rounded rectangle is drawn first as a mask. SRC_IN then keeps the bitmap's pixels
        // only where that mask is opaque, so the corners stay transparent. Swapping these steps
        // would draw the bitmap without rounding.
        canvas.drawRoundRect(new RectF(rect), radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return out;
    }

    /** 缩放为 size×size 的圆形头像（新建位图） */
    public static Bitmap toAvatarBitmap(Bitmap bitmap, int size) {
        // A radius of half the side turns the square into a circle; for example, size 120 gives
        // radius 60.
        return toRoundCorner(Bitmap.createScaledBitmap(bitmap, size, size, true), size / 2);
    }
}
