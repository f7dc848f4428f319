/*
 * Uploads a picked or recorded video and registers it with the server, showing a progress dialog
 * until both steps finish. showSelectDialog opens SelectMediaDialog with this object as listener,
 * and onMediaSelected passes a local path to uploadFile. uploadFile names the file, shows the
 * dialog and starts a UFileUploader. When that upload reports success, the built URL goes to
 * DkLiveRepository.createMediaWithCallback, and onMediaCreated closes the dialog and shows a toast
 * with the result. One progressDialog instance and the uploading flag are shared across uploads,
 * and only the two dismissal paths reset them.
 */
package com.lansator.bst.biz.expert;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;

import com.lansator.bst.api.dklive.DkLiveCallbacks;
import com.lansator.bst.api.dklive.DkLiveRepository;
import com.lansator.bst.common.selectMedia.bean.MediaBean;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.UFileUploader;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.util.ToastUtil;

import java.io.File;

/**
 * Description :上传文件
 */
public class MediaUploader implements SelectMediaDialog.OnMediaSelectedListener, DkLiveCallbacks.MediaCallback {
    public static final String BUCKET = "media-bucket";
    private static final String HOST_SUFFIX = ".cn-gd.ufileos.com";

    private Context context;
    private FragmentManager fragmentManager;
    private DkLiveRepository uploadClient;

    String baseUrl = "http://media-bucket.example";
    private UploadProgressDialog progressDialog;
    /**
     * Guards against showing the progress dialog twice; cleared when the server result
     * arrives or the file upload fails.
     */
    private boolean uploading;

    public MediaUploader(Context context, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        uploadClient = new DkLiveRepository();

    }

    /**
     * Creates the dialog lazily and reuses it for later uploads. The uploading check stops a
     * second call made before dismissal from adding the dialog again.
     */
    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new UploadProgressDialog();
        }
        if (!uploading) {
            uploading = true;
            progressDialog.show(fragmentManager, null);
        }
    }

    public static MediaUploader create(Context context, FragmentManager fragmentManager) {
        return new MediaUploader(context, fragmentManager);
    }

    /**
     * 上传文件
     */
    private void uploadFile(final String path) {
        String outputPath = path;
        final File file = new File(outputPath);
        // A missing file only shows a toast: no dialog appears and nothing is uploaded.
        if (!file.exists()) {
            ToastUtil.with(context).show("文件不存在");
            return;
        }

        Log.d("fileLength", file.length() + "");

        // The extension is whatever follows the last dot in the path, so "/sdcard/Bst/clip.mov"
        // gives "mov". A path with no dot keeps "mp4".
        String suffix = "mp4";
        if (!TextUtils.isEmpty(outputPath) && outputPath.contains(".")) {
            suffix = outputPath.substring(outputPath.lastIndexOf(".") + 1);
        }
        // The remote name combines the user id and a device time key, for example
        // "upload_42_<key>.mov". The same name is later passed to buildUrl, so the server record
        // points at this exact upload.
        final String fileName = "upload_" + UserSession.getUserId() + "_" + AppHelper.getDeviceTimeKey(context) + "." + suffix;
        // Shown before startUpload so the dialog stays up for the whole transfer and for the
        // server call that follows it.
        showProgressDialog();
        new UFileUploader(new UFileUploader.UploadCallback() {
            @Override
            public void maxper(int num) {

            }

            @Override
            public void postprogress(int progress) {
            }

            @Override
            public void isSuccess(Boolean b) {
                // Null counts as failure. On failure the progress dialog is dismissed and uploading
                // is cleared.
                if (b != null && b) {
                    final String url = buildUrl(fileName);
                    Log.d("expert_upload_url ", url);
                    // Passes this object as the callback, so the dialog stays open until
                    // onMediaCreated runs.
                    uploadClient.createMediaWithCallback(context, 1, url, -1L, MediaUploader.this);
                } else {
                    dismissProgressDialog();
                    ToastUtil.with(context).show("上传失败");
                }
            }
        })
                .startUpload(fileName, file);
    }

    public void showSelectDialog() {
        SelectMediaDialog dialog = new SelectMediaDialog();
        dialog.setMediaListener(this);
        dialog.show(fragmentManager, null);
    }

    @Override
    public void onMediaSelected(@SelectMediaDialog.Type int type, String fileName, MediaBean mediaBean) {
        // Gallery picks arrive as a MediaBean, and only videos are uploaded; other media types are
        // ignored without any message. Recordings arrive as a plain path in fileName.
        switch (type) {
            case SelectMediaDialog.REQUEST_PICK_PHOTO: {
                if (mediaBean.getMediaType() == MediaBean.TYPE_VIDEO)
                    uploadFile(mediaBean.getPath());
            }
            break;

            case SelectMediaDialog.REQUEST_RECORD_VIDEO: {
                uploadFile(fileName);
            }
            break;
        }
    }


    /**
     * Joins baseUrl and the name with a single slash, so "upload_42_k.mp4" becomes baseUrl +
     * "/upload_42_k.mp4".
     */
    public String buildUrl(String fileName) {
        return baseUrl + "/" + fileName;
    }

    private void updateProgress(long complete, long sum) {
        if (progressDialog == null)
            return;
        int progress = Math.round(complete * 100f / sum);
        progressDialog.setProgress(progress);
    }

    @Override
    public void onMediaCreated(boolean isSuccess, ABaseModel model) {
        // Ends the second stage by dismissing the dialog whether or not the server call succeeded.
        dismissProgressDialog();
        ToastUtil.with(context).show(isSuccess ? "上传成功" : "上传失败");
    }

    private void dismissProgressDialog() {
        if (progressDialog != null) {
            // Uses dismissAllowingStateLoss so a callback that arrives after the host has saved
            // its state does not throw.
            progressDialog.dismissAllowingStateLoss();
            uploading = false;
        }
    }
}
