/*
 * File helpers for the app's folder on external storage: saving bitmaps as JPEG, deleting files,
 * reading extensions and grabbing video frames. Each method stands alone. Each reports failure by
 * returning null, false or an empty string instead of throwing.
 */
package com.lansator.sportsapp.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;

/**
 * 文件工具：应用目录、保存图片、扩展名等
 */
public class FileUtils {

    /**
     * Computed once at class load from the external storage root, with the app folder appended.
     */
    public static final String ROOT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sportsapp/";
    public static final String IMAGE_DIR = ROOT_DIR + "image/";

    /** 保存为 dir/name.jpg，失败返回 null */
    public static File saveBitmapFile(Bitmap bitmap, String dir, String name) {
        File folder = new File(dir);
        // If the folder cannot be created, opening the file below fails and null is returned.
        if (!folder.exists()) folder.mkdirs();
        // ".jpg" is always appended, so name should not carry its own extension.
        File file = new File(folder, name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return file;
        } catch (IOException e) {
            LogUtil.logException("FileUtils", e);
            return null;
        }
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        // Returns false for directories and missing paths, since only regular files are deleted.
        return file.isFile() && file.delete();
    }

    /** 扩展名（不含点），没有时为 "" */
    public static String getFileExtension(String path) {
        int dot = path == null ? -1 : path.lastIndexOf('.');
        // A dot before the last slash does not count. "a.b/c" gives "", "photo.jpg" gives "jpg",
        // "name." gives "" and null gives "".
        return dot < 0 || dot < path.lastIndexOf('/') ? "" : path.substring(dot + 1);
    }

    /** 视频首帧 */
    public static Bitmap getVideoFrame(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // Returns null if the source cannot be opened or read.
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            // Release is always attempted, and its own errors are ignored so they do not replace
            // the result.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public static boolean saveSerializable(Context context, Serializable obj, String fileName) {
        return AppHelper.writeSerializable(context, obj, fileName);
    }
}
