/*
 * Uploads a local file under a generated name and reports the outcome through the callback. A
 * missing file fails at once. Otherwise the uploader runs, and its success flag decides whether a
 * public url is built. The same name is used for both the upload and the url, so the two refer to
 * the same stored object.
 */
package com.lansator.utils;

import android.content.Context;

import com.lansator.bst.biz.expert.MediaUploader;
import com.lansator.sportsapp.core.UFileUploader;
import com.lansator.sportsapp.core.UserSession;

import java.io.File;

/**
 * Uploads a local image or voice file to the media bucket and gives back its public url.
 */
public class MediaUploadManager {
    private final Context context;

    public interface MediaUploadCallback {
        /**
         * @param url the file's public url, null when the upload failed
         */
        void onResult(boolean success, String path, String url);
    }

    public MediaUploadManager(Context context) {
        this.context = context;
    }

    public void upload(final String path, final MediaUploadCallback callback) {
        File file = new File(path);
        if (!file.exists()) {
            callback.onResult(false, path, null);
            return;
        }
        // The suffix is the text after the last dot, so a.m4a gives m4a. A path with no dot is
        // named as jpg.
        String suffix = path.contains(".") ? path.substring(path.lastIndexOf('.') + 1) : "jpg";
        // The user id plus the current millis keep the names of one user's uploads apart.
        final String fileName = "upload_" + UserSession.getUserId() + "_" + System.currentTimeMillis() + "." + suffix;
        new UFileUploader(new UFileUploader.UploadCallback() {
            @Override
            public void maxper(int num) {
            }

            @Override
            public void postprogress(int progress) {
            }

            @Override
            public void isSuccess(Boolean success) {
                // A null flag counts as a failure, and a failure reports a null url.
                boolean ok = success != null && success;
                callback.onResult(ok, path, ok ? new MediaUploader(context, null).buildUrl(fileName) : null);
            }
        }).startUpload(fileName, file);
    }
}
