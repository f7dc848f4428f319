/*
 * Host interface that ImagePickerUtils calls back during a pick. It reads the picker, asks the
 * host to start the crop activity, then reports the outcome through exactly one of the result
 * methods.
 */
package com.lansator.sportsapp.core.photo;

import android.content.Intent;
import android.net.Uri;

/**
 * 选图/拍照流程的宿主：提供 ImagePicker、代为启动裁剪界面，并接收结果
 */
public interface FilterListener {
    ImagePicker getImagePicker();

    /**
     * Called with the crop intent and REQUEST_CROP.
     */
    void startPickerActivity(Intent intent, int requestCode);

    /** 裁剪完成（cropBitmap 为 false 时结果在 outputUri 的文件中） */
    void onCropped(Uri outputUri);

    /** 不裁剪时，选中/拍下的图片 */
    void onCompressed(Uri outputUri);

    /** 流程中的提示文字 */
    void showMessage(String msg);

    /** 用户取消了选图、拍照或裁剪 */
    void onCancel();
}
