/*
 * Settings and fixed scratch files for one pick flow; ImagePickerUtils reads these flags and URIs
 * while handling results.
 */
package com.lansator.sportsapp.core.photo;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * 一次选图的设置与中间文件：是否裁剪（enableCrop），裁剪结果是否只要 Bitmap（cropBitmap），
 * 拍照与裁剪输出的文件位置
 */
public class ImagePicker {

    public boolean enableCrop;
    public boolean cropBitmap;
    /** 裁剪输出的宽高（像素） */
    public int outputX = 480;
    public int outputY = 480;
    /**
     * Fixed file names, so each pick overwrites the previous run's files.
     */
    final File cameraFile;
    final File cropFile;

    public ImagePicker(Context context) {
        // Falls back to the internal cache when no external cache directory is available.
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        cameraFile = new File(dir, "picker_camera.jpg");
        cropFile = new File(dir, "picker_crop.jpg");
    }

    /** 回到默认设置 */
    public void reset() {
        // Leaves outputX and outputY as they were.
        enableCrop = false;
        cropBitmap = false;
    }

    Uri cameraUri() {
        return Uri.fromFile(cameraFile);
    }

    Uri cropUri() {
        return Uri.fromFile(cropFile);
    }
}
