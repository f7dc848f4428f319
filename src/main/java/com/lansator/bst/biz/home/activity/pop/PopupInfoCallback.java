/*
 * Handles the popup API response. When the response has no error and names an image, it starts
 * downloading that image with an ImageFileCallback and reports true. An error or an empty image
 * URL reports false instead. Both paths go through the controller's optional ResultCallback.
 */
package com.lansator.bst.biz.home.activity.pop;

import android.text.TextUtils;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.model.home.activity.HomePopActivityInfo;
import com.lansator.bst.util.ImageLoader;

class PopupInfoCallback implements ResponseCallback<HomePopActivityInfo> {
    final HomePopupController controller;
    final boolean showAfterLoad;

    PopupInfoCallback(HomePopupController controller, boolean showAfterLoad) {
        this.controller = controller;
        this.showAfterLoad = showAfterLoad;
    }

    @Override
    public void onResult(ApiResponse<HomePopActivityInfo> response) {
        if (!response.hasError()) {
            HomePopActivityInfo info = response.getData();
            final String imageUrl = info.getImg();
            if (!TextUtils.isEmpty(imageUrl)) {
                // The passed controller's context is used for the download, and Integer.MIN_VALUE
                // is given for both numeric arguments.
                ImageLoader.downloadFile(controller.mContext,
                        imageUrl,
                        Integer.MIN_VALUE,
                        Integer.MIN_VALUE,
                        new ImageFileCallback(this,imageUrl,info));
                // This reports true once an image was found and its download has started;
                // the result is sent before the download finishes.
                if (controller.mResultCallback != null) {
                    controller.mResultCallback.onResult(true);
                }
                // Returning here keeps the false report below from also firing after true was
                // sent.
                return;
            }
        }
        if (controller.mResultCallback != null) {
            controller.mResultCallback.onResult(false);
        }
    }
}
