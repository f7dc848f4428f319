/*
 * Uploads one file to the file-cloud bucket and reports progress in units of 4 MB parts through
 * UploadCallback. upload first computes the part count and reports it with maxper. It then signs a
 * PUT request through UploadManager and hands the whole file to a single UFileClient.upload call.
 * The SDK callbacks map onto postprogress and isSuccess, so the caller sees maxper first, then
 * progress values in 0..parts, then one success or failure.
 */
package com.lansator.sportsapp.core;

import org.json.JSONObject;

import java.io.File;

import cn.selvalio.ufilesdk.UFileCallback;
import cn.selvalio.ufilesdk.UFileRequest;
import cn.selvalio.ufilesdk.UFileClient;

/**
 * 分片上传一个文件到文件云（UFile）：先告知分片总数，随后报告已传的分片数，最后回调是否成功
 */
public class UFileUploader {

    public interface UploadCallback {
        void isSuccess(Boolean success);

        void maxper(int max);

        void postprogress(int progress);
    }

    /** 每片 4MB */
    private static final long PART_SIZE = 4L * 1024 * 1024;
    private final UploadCallback callback;

    public UFileUploader(UploadCallback callback) {
        this.callback = callback;
    }

    public void startUpload(String key, File file) {
        upload(key, file);
    }

    public void upload(String key, File file) {
        // Ceiling division with a floor of 1. A 10 MB file gives (10 + 4 - 1) / 4 = 3 parts, and
        // an empty file gives max(1, 0) = 1, so the maximum is never zero.
        final int parts = (int) Math.max(1, (file.length() + PART_SIZE - 1) / PART_SIZE);
        callback.maxper(parts);
        UFileRequest request = new UFileRequest();
        request.setHttpMethod("PUT");
        request.setContentType("application/octet-stream");
        // The signature covers the method, an empty MD5, the content type, an empty date, the
        // bucket and the key, so these arguments must match what the request sends.
        request.setAuthorization(UploadManager.getInstance().getAuthorization("PUT", "", "application/octet-stream", "",
                UploadManager.BUCKET, key));
        UFileClient.getInstance().upload(request, file, key, new UFileCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // Reports the full count before success, so a progress bar always ends at its
                // maximum.
                callback.postprogress(parts);
                callback.isSuccess(true);
            }

            @Override
            public void onProcess(long process) {
                // Treats process as a byte count: 9 MB sent of a 10 MB file gives 9 / 4 = 2 of 3
                // parts. The cap keeps the value within maxper's range.
                callback.postprogress((int) Math.min(parts, process / PART_SIZE));
            }

            @Override
            public void onFail(JSONObject jsonObject) {
                callback.isSuccess(false);
            }
        });
    }
}
