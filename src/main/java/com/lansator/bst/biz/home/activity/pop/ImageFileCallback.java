/*
 * Receives the downloaded popup image file and builds the controller's PopupInfo from it, the link
 * and the bottom-close flag, showing the dialog at once when the load asked for that. A failed
 * download is only logged and leaves mInfo unchanged, so a later show finds the previous value or
 * null.
 */
package com.lansator.bst.biz.home.activity.pop;

import com.lansator.bst.model.home.activity.HomePopActivityInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.sportsapp.core.LogUtil;

import java.io.File;

class ImageFileCallback implements ImageLoader.FileCallback {
    final PopupInfoCallback callback;
    final String imageUrl;
    final HomePopActivityInfo info;

    ImageFileCallback(PopupInfoCallback callback, String imageUrl, HomePopActivityInfo info) {
        this.callback = callback;
        this.imageUrl = imageUrl;
        this.info = info;
    }

    @Override
    public void onSuccess(File file) {
        callback.controller.mInfo = new HomeActivityPopupDialog.PopupInfo(
                file, imageUrl, info.getUrl(), info.bottomClose());
        if (callback.showAfterLoad) {
            callback.controller.show();
        }
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.logMessage("pop activity", e);
    }
}
