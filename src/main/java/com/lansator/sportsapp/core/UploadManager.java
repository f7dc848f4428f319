/*
 * Keeps a process-wide registry of running uploads keyed by storage key name, and signs file-cloud
 * requests. uploadBean and uploadFiles fill an UploadBean, register it under its key, then start
 * it. Screens read the registry through getUploadList, and entries leave it only through
 * removeUpload. UFileUploader calls getAuthorization for every PUT it sends.
 */
package com.lansator.sportsapp.core;

import android.util.Base64;

import com.ab.http.AbHttpUtil;
import com.lansator.sportsapp.model.UploadBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import cn.selvalio.ufilesdk.UFileClient;

/**
 * 视频、图集的上传任务：登记进行中的上传（按存储 key），为文件云请求签名。
 * 文件云的公钥/私钥不写在代码中，取自系统属性 app.ufile.publickey / app.ufile.privatekey。
 */
public class UploadManager {

    /**
     * The same bucket name is signed in getAuthorization's path and passed as the bucket argument
     * by UFileUploader.
     */
    public static final String BUCKET = "mediabucket";
    /** 上传任务的类型：1 图集，2 视频 */
    public static final int MEDIA_PHOTOS = 1;
    public static final int MEDIA_VIDEO = 2;

    private static final UploadManager instance = new UploadManager();
    /**
     * Insertion-ordered, so getUploadList returns uploads in the order they were started; every
     * access synchronizes on this map.
     */
    private final Map<String, UploadBean> uploads = new LinkedHashMap<>();

    public static UploadManager getInstance() {
        return instance;
    }

    public static AbHttpUtil getHttpUtil() {
        return AbHttpUtil.getInstance(MyApplication.applicationContext);
    }

    /**
     * Returns the same singleton as getInstance.
     */
    public static UploadManager getUploader() {
        return instance;
    }

    public static UFileClient getUfileConfig() {
        return UFileClient.getInstance();
    }

    /** 上传视频（封面为 imageUrl） */
    public void uploadBean(String imageUrl, File file, UploadBean bean) {
        bean.setImg(imageUrl);
        bean.setUploadFile(file);
        bean.setMediaType(MEDIA_VIDEO);
        // A key is generated only when the bean has none; registering a bean with an existing key
        // replaces the earlier entry.
        if (bean.getKey_name() == null || bean.getKey_name().isEmpty()) bean.initKeyName();
        synchronized (uploads) {
            uploads.put(bean.getKey_name(), bean);
        }
        // The bean is registered before it starts, so it is already listed when its upload begins
        // reporting.
        bean.uploadFile();
    }

    /** 上传图集 */
    public void uploadFiles(String folder, String title, File[] files) {
        UploadBean bean = new UploadBean(MEDIA_PHOTOS, folder, title, new Date(), 0);
        bean.setMediaType(MEDIA_PHOTOS);
        bean.setUploadFilePaths(files);
        bean.initKeyName();
        synchronized (uploads) {
            uploads.put(bean.getKey_name(), bean);
        }
        bean.uploadPhotos();
    }

    /** 某媒体类型（"1" 图集、"2" 视频）正在进行的上传 */
    public List<UploadBean> getUploadList(String mediaType) {
        List<UploadBean> list = new ArrayList<>();
        synchronized (uploads) {
            for (UploadBean bean : uploads.values()) {
                // Compares the type's decimal text, so "2" matches MEDIA_VIDEO, while "02" or null
                // matches nothing.
                if (String.valueOf(bean.getMediaType()).equals(mediaType)) list.add(bean);
            }
        }
        return list;
    }

    /** 上传结束或取消后移除 */
    public void removeUpload(String key) {
        synchronized (uploads) {
            uploads.remove(key);
        }
    }

    /** 文件云请求的签名："UCloud 公钥:Base64(HmacSHA1(私钥, 待签字符串))" */
    public String getAuthorization(String httpMethod, String contentMd5, String contentType, String date,
                                   String bucket, String key) {
        String publicKey = System.getProperty("app.ufile.publickey", "");
        String privateKey = System.getProperty("app.ufile.privatekey", "");
        // Fields are joined by newlines. With UFileUploader's arguments this is PUT, an empty
        // line, application/octet-stream, another empty line, then /mediabucket/ followed by the
        // key.
        String stringToSign = httpMethod + "\n" + contentMd5 + "\n" + contentType + "\n" + date + "\n" + "/" + bucket + "/" + key;
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(privateKey.getBytes("UTF-8"), "HmacSHA1"));
            String signature = Base64.encodeToString(mac.doFinal(stringToSign.getBytes("UTF-8")), Base64.NO_WRAP);
            return "UCloud " + publicKey + ":" + signature;
        } catch (Exception e) {
            return "UCloud " + publicKey + ":";
        }
    }
}
