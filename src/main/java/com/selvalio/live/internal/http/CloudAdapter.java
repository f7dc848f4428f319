/*
 * Adjusts streaming options for the current device. applyCloudAdapter first sets default camera
 * rotation angles from the encoder type and orientation, then overlays any device config cached in
 * shared preferences: sizes, rotations, bitrate percentages and possibly the encoder type. Finally
 * it derives the RTMP tc URL and swaps output dimensions for portrait hardware encoding. Every
 * method here reads the static context captured by the first getInstance call, so getInstance must
 * run before buildRequestJson or the cache read; applyCloudAdapter makes that call itself with the
 * options' context. requestDeviceInfo posts device details to a fixed endpoint and returns the raw
 * reply.
 */
package com.selvalio.live.internal.http;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.selvalio.common.logger.L;
import com.selvalio.common.util.DeviceUtils;
import com.selvalio.common.util.OkHttpUtil;
import com.selvalio.common.util.StringUtil;
import com.selvalio.common.util.SystemUtil;
import com.selvalio.live.internal.AVOptions;
import com.selvalio.live.internal.api.EasyStreaming.UEncodingType;
import com.selvalio.live.internal.model.CloudAdapterConfig;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudAdapter {
    private static CloudAdapter instance;
    /**
     * Set only on the first getInstance call; later calls with another context leave it unchanged.
     */
    public static Context context;

    private static String deviceInfoUrl = "http://access.live.streaming.example/get_device_info";

    public static CloudAdapter getInstance(Context appContext) {

        if(instance == null) {
            synchronized (CloudAdapter.class){
                if(instance == null) {
                    instance = new CloudAdapter();
                    context = appContext;
                }
            }
        }
        return instance;
    }

    /**
     * Collects the package name, brand, model, CPU info, the current millis as a string and a
     * fixed client id. If any put fails it returns an empty string, and the request is then sent
     * with an empty body.
     */
    private static String buildRequestJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("package_name", SystemUtil.getPackageName(context));
            jsonObject.put("brand", DeviceUtils.getDeviceBrand());
            jsonObject.put("model", DeviceUtils.getDeviceModel());
            jsonObject.put("cpu_info", DeviceUtils.getCpuInfo());
            jsonObject.put("time", System.currentTimeMillis() + "");
            jsonObject.put("clientinfo", "evvevel-android-sdk-1.3.2");
        } catch (JSONException e) {
            L.d("UEasyStreaming", "cloud adpater build json failed");
            return "";
        }
        return jsonObject.toString();
    }

    /**
     * Returns the server's raw response text, or an empty string when the post throws an
     * IOException, so callers cannot tell a network failure from an empty reply.
     */
    public final String requestDeviceInfo() {
        try {
            String json = buildRequestJson();
            L.d("UEasyStreaming", "cloud adapter request args:" + json);
            return OkHttpUtil.postJson(deviceInfoUrl, json);
        } catch (IOException e) {
            L.d("UEasyStreaming", e.toString());
        }
        return "";
    }


    /**
     * Reads the cached reply stored under "content" in the "ucloud_device_adapter" preferences,
     * with "time" as the last update and "expires" as the max age in millis. It returns -1001 when
     * nothing is cached, -1002 when parsing throws, and otherwise the result that parse produces.
     */
    private static CloudAdapterConfig getCachedDeviceConfig(UEncodingType uEncodeingType, int cameraId, int videoCaptureOrientation) {
        SharedPreferences prefs = context.
                getSharedPreferences("ucloud_device_adapter", Context.MODE_PRIVATE);

        String content = prefs.getString("content", "");

        long maxAge = prefs.getLong("expires", 0);

        long now = System.currentTimeMillis();

        long lastUpdatedTime = prefs.getLong("time", 0);

        // The expiry moment is the last update plus the max age. With time 1000 and expires 500 it
        // is 1500, so any now of 1500 or later counts as expired. With neither key stored both are
        // 0, so cached content always counts as expired.
        long time = lastUpdatedTime + maxAge;

        boolean expires = now >= time;

        CloudAdapterConfig  cloudAdapterConfig = new CloudAdapterConfig();
        if(expires && !TextUtils.isEmpty(content)) {
            cloudAdapterConfig.retCode = -1000;
            L.d("UEasyStreaming", "cloud adapter: local config is expires.");
        }

        if (TextUtils.isEmpty(content)) {
            //no cached config
            cloudAdapterConfig.retCode = -1001;
            return cloudAdapterConfig;
        }

        try {
            cloudAdapterConfig = CloudAdapterConfig.parse(uEncodeingType, videoCaptureOrientation, content);
            return cloudAdapterConfig;
        } catch (Exception e) {
            cloudAdapterConfig.retCode = -1002;
            L.d("UEasyStreaming", "cloud adapter: get device model failed.");
            return cloudAdapterConfig;
        }
    }


    /**
     * Mutates and returns the same AVOptions instance. Orientation value 1 is treated as portrait
     * throughout. It requires origin.context to be set and, for x264, an outputUrl containing a
     * '/'.
     */
    public static AVOptions applyCloudAdapter(final AVOptions origin) {

        // Default rotations: portrait gives back 90 and front 270 for either encoder. In
        // landscape, x264 uses 0 and 0, while other encoders use back 0 and front 180.
        if(origin.encodeType == UEncodingType.MEDIA_X264){
            if(origin.videoCaptureOrientation == 1){
                origin.faceBackRotateAngle =90;
                origin.faceFrontRotateAngle= 270;

            } else {
                origin.faceBackRotateAngle = 0;
                origin.faceFrontRotateAngle = 0;
            }
        }else{
            if(origin.videoCaptureOrientation == 1){
                origin.faceBackRotateAngle =90;
                origin.faceFrontRotateAngle= 270;
            } else {
                origin.faceBackRotateAngle = 0;
                origin.faceFrontRotateAngle = 180;
            }
            // Devices reporting as Google with a model starting with "nexus 5" (ignoring case)
            // override those defaults with 270/270 in portrait and 180/180 in landscape, for
            // non-x264 encoders only.
            if(DeviceUtils.isGoogle() && StringUtil.startIgnoreCaseWith(DeviceUtils.getDeviceModel(),
                                                                        "nexus 5")) {
                if(origin.videoCaptureOrientation ==1) {
                    origin.faceBackRotateAngle = 270;
                    origin.faceFrontRotateAngle = 270;
                }else {
                    origin.faceBackRotateAngle = 180;
                    origin.faceFrontRotateAngle = 180;
                }

            }
        }


        // Called only for its side effect of capturing the context that getCachedDeviceConfig
        // reads.
        CloudAdapter.getInstance(origin.context);
        CloudAdapterConfig cloudAdapterConfig = getCachedDeviceConfig(origin.encodeType,
                                                                      origin.cameraId,
                                                                      origin.videoCaptureOrientation);

        // Only a retCode of 0 applies cloud values; any other code leaves the defaults above in
        // place and is only logged.
        if (cloudAdapterConfig != null && cloudAdapterConfig.retCode == 0) {
            AVOptions configFromCloud = cloudAdapterConfig.streamingConfig;
            if (configFromCloud != null) {
                if (cloudAdapterConfig.configFromCloud == 1) {
                    //valid config, apply with localoptions
                    if(cloudAdapterConfig.codecTypeFromCloud == 1) {
                        if (origin.encodeType != configFromCloud.encodeType) {
                            L.e("UEasyStreaming", "lifecycle->cloud adapter->encodetype change from cloud:, origin:" +
                                                   origin.encodeType.name() +
                                                   ", cloud :" +
                                                   cloudAdapterConfig.streamingConfig.encodeType);
                            origin.encodeType = cloudAdapterConfig.streamingConfig.encodeType;
                        }
                    }
                    // Size fields of 0, meaning absent in the cached JSON, keep the local values.
                    // The rotation angles below are always taken from the config, even when 0.
                    if (configFromCloud.videoCaptureWidth > 0) {
                        origin.videoCaptureWidth = configFromCloud.videoCaptureWidth;
                    }
                    if (configFromCloud.videoCaptureHeight > 0) {
                        origin.videoCaptureHeight = configFromCloud.videoCaptureHeight;
                    }
                    if (configFromCloud.videoOutputWidth > 0) {
                        origin.videoOutputWidth = configFromCloud.videoOutputWidth;
                    }
                    if (configFromCloud.videoOutputHeight > 0) {
                        origin.videoOutputHeight = configFromCloud.videoOutputHeight;
                    }
                    origin.faceFrontRotateAngle = cloudAdapterConfig.streamingConfig.faceFrontRotateAngle;
                    origin.faceBackRotateAngle = cloudAdapterConfig.streamingConfig.faceBackRotateAngle;
                    // Cloud bitrates are percentages of the local value: a local 800000 with a
                    // cloud value of 80 gives 800000 × 0.80 = 640000, truncated to int.
                    if (configFromCloud.videoBitrate > 0) {
                        float videoBitRate = configFromCloud.videoBitrate / 100F;
                        origin.videoBitrate = (int) (origin.videoBitrate * videoBitRate);
                    }
                    if (cloudAdapterConfig.streamingConfig.audioBitrate > 0) {
                        float audioBitRate = cloudAdapterConfig.streamingConfig.audioBitrate / 100F;
                        origin.audioBitrate = (int) (origin.audioBitrate * audioBitRate);
                    }
                    L.d("UEasyStreaming", "lifecycle->cloud adpter from cloud:" + cloudAdapterConfig.streamingConfig.toString());
                } else if (cloudAdapterConfig != null && cloudAdapterConfig.configFromCloud == 0) {
                    L.d("UEasyStreaming", "lifecycle->cloud adapter:" +
                                           DeviceUtils.getDeviceModel() +
                                           " not open:" +
                                           cloudAdapterConfig.streamingConfig.toString());
                }
            }

        } else if (cloudAdapterConfig != null && cloudAdapterConfig.retCode != 0) {
            L.d("UEasyStreaming", "lifecycle->cloud adapter error->" +
                                   DeviceUtils.getDeviceModel() +
                                   "->code->" +
                                   cloudAdapterConfig.retCode);
        }

        if (origin.encodeType == UEncodingType.MEDIA_X264) {
            origin.rtmpTcUrl = "rtmp://" + origin.domain + "/" + origin.outputUrl.split("/")[1];
        }
        // Portrait hardware encoding swaps output width and height after the cloud overlay, so a
        // 1280x720 output becomes 720x1280.
        if(origin.videoCaptureOrientation == 1 && origin.encodeType == UEncodingType.MEDIA_CODEC){
            int temp = origin.videoOutputWidth;
            origin.videoOutputWidth = origin.videoOutputHeight;
            origin.videoOutputHeight = temp;
        }

        return origin;
    }
}
