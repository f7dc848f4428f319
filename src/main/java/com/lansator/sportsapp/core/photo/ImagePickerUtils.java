/*
 * Drives the pick flow from the host's activity results. The host launches one of the two build
 * intents, and handleActivityResult routes the result by request code. The image either goes
 * straight to the host, or a crop intent is built for the host to start. The crop result then
 * comes back through handleActivityResult once more.
 */
package com.lansator.sportsapp.core.photo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 选图流程：相册（请求码 127）或拍照（128）得到图片后，需要裁剪则启动系统裁剪（129），
 * 最后把结果交给 FilterListener
 */
public class ImagePickerUtils {

    public static final int REQUEST_GALLERY = 127;
    public static final int REQUEST_CAMERA = 128;
    public static final int REQUEST_CROP = 129;

    public static Intent buildGalleryIntent(ImagePicker picker) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        return intent;
    }

    public static Intent buildCameraIntent(ImagePicker picker) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes into the picker's camera file, so the result handler reads that file
        // rather than the returned intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, picker.cameraUri());
        return intent;
    }

    public static void handleActivityResult(FilterListener host, int requestCode, int resultCode, Intent data) {
        // Codes outside 127..129 are ignored, so the host may pass every result through here.
        if (requestCode < REQUEST_GALLERY || requestCode > REQUEST_CROP) return;
        // Any result other than OK, from any of the three steps, is reported as a cancel.
        if (resultCode != Activity.RESULT_OK) {
            host.onCancel();
            return;
        }
        ImagePicker picker = host.getImagePicker();
        if (requestCode == REQUEST_GALLERY) {
            // Gallery picks arrive as the URI in the returned intent; without one, the host gets a
            // message and no other callback.
            if (data != null && data.getData() != null) {
                onPicked(host, picker, data.getData());
            } else {
                host.showMessage("未能读取所选图片");
            }
        } else if (requestCode == REQUEST_CAMERA) {
            onPicked(host, picker, picker.cameraUri());
        } else if (requestCode == REQUEST_CROP) {
            // The crop output is reported as the crop file's URI.
            host.onCropped(picker.cropUri());
        }
    }

    private static void onPicked(FilterListener host, ImagePicker picker, Uri source) {
        // Without cropping, the source URI goes to the host unchanged.
        if (!picker.enableCrop) {
            host.onCompressed(source);
            return;
        }
        Intent crop = new Intent("com.android.camera.action.CROP");
        crop.setDataAndType(source, "image/*");
        // Lets the crop activity read the source URI.
        crop.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        crop.putExtra("crop", "true");
        // Fixed 1:1 aspect ratio, at the picker's output size.
        crop.putExtra("aspectX", 1);
        crop.putExtra("aspectY", 1);
        crop.putExtra("outputX", picker.outputX);
        crop.putExtra("outputY", picker.outputY);
        // Tells the crop activity whether to also return the bitmap in its result.
        crop.putExtra("return-data", picker.cropBitmap);
        crop.putExtra(MediaStore.EXTRA_OUTPUT, picker.cropUri());
        // The host starts the crop, so its result returns to the host and then reaches
        // handleActivityResult with REQUEST_CROP.
        host.startPickerActivity(crop, REQUEST_CROP);
    }

    /** 界面销毁时调用：本流程不持有其他资源，中间文件留给下次覆盖 */
    public static void release() {
    }
}
