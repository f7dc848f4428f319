/*
 * Turns the cached device-adapter JSON into a result code, two cloud switches and an AVOptions
 * holding the per-encoder video, audio and rotation settings. parse reads the top-level switches
 * first and stops early unless retcode is 0 and config_from_cloud is 1. Only then does it pick the
 * "x264" or "mediacodec" section and read sizes, bitrates and the rotation angles for the given
 * orientation.
 */
package com.selvalio.live.internal.model;

import com.selvalio.common.logger.L;
import com.selvalio.live.internal.AVOptions;
import com.selvalio.live.internal.api.EasyStreaming.UEncodingType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Device adapter config parsed from the cached cloud response.
 */
public final class CloudAdapterConfig {
    /**
     * -1 means not parsed or no retcode in the JSON, 0 means the content is usable, and -1002
     * means parsing failed.
     */
    public int retCode = -1;
    public int codecTypeFromCloud;
    public int configFromCloud;
    /**
     * Starts from defaults, so any field that parse never reaches keeps its default value.
     */
    public AVOptions streamingConfig = AVOptions.fromDefaults();

    public static CloudAdapterConfig parse(UEncodingType uEncodingType,
                                           int videoCaptureOrientation, String content) {
        CloudAdapterConfig configModel = new CloudAdapterConfig();
        int portrait = 1;
        try {
            JSONObject errCodeObj = new JSONObject(content);
            JSONObject contentObj = errCodeObj;
            configModel.retCode = contentObj.optInt("retcode", -1);
            configModel.codecTypeFromCloud = contentObj.optInt("codectype_from_cloud", 0);
            configModel.configFromCloud = contentObj.optInt("config_from_cloud", 0);
            if(configModel.retCode != 0) {
                return configModel;
            }

            if(configModel.configFromCloud != 1) {
                return configModel;
            }

            JSONObject configObj = null ;
            // When codectype_from_cloud is 1, the cloud's codectype picks the section (0 gives
            // x264, anything else mediacodec) and also sets the encoder type. Otherwise the
            // caller's encoder type picks the section.
            if(configModel.codecTypeFromCloud == 1) {
                if (contentObj.optInt("codectype", 0) == 0) {
                    configObj = contentObj.optJSONObject("x264");
                    configModel.streamingConfig.encodeType = UEncodingType.MEDIA_X264;
                } else {
                    configObj = contentObj.optJSONObject("mediacodec");
                    configModel.streamingConfig.encodeType = UEncodingType.MEDIA_CODEC;
                }
            } else {

                //use local encoding type
                configModel.streamingConfig.encodeType = uEncodingType;
                if (configModel.streamingConfig.encodeType == UEncodingType.MEDIA_CODEC) {
                    configObj = contentObj.optJSONObject("mediacodec");
                } else {
                    configObj = contentObj.optJSONObject("x264");
                }
            }
            // optInt yields 0 for absent keys, which CloudAdapter treats as "keep the local value"
            // for sizes and bitrates.
            configModel.streamingConfig.videoCaptureWidth = configObj.optInt("video_capture_width");
            configModel.streamingConfig.videoCaptureHeight = configObj.optInt("video_capture_height");
            configModel.streamingConfig.videoOutputWidth = configObj.optInt("video_output_width");
            configModel.streamingConfig.videoOutputHeight = configObj.optInt("video_output_height");
            configModel.streamingConfig.videoBitrate = configObj.optInt("video_bitrate");
            configModel.streamingConfig.videoFrameRate = configObj.optInt("video_fps");
            configModel.streamingConfig.audioBitrate = configObj.optInt("audio_bitrate");
            configModel.streamingConfig.audioNumChannels = configObj.optInt("audio_num_channels");
            configModel.streamingConfig.audioSampleRate = configObj.optInt("audio_sample_rate");
            // A missing section, or a face_back or face_front without both portrait and landspace
            // objects, causes a NullPointerException, which is caught below and reported as -1002.
            JSONObject faceBackObj = configObj.optJSONObject("face_back");
            JSONObject faceFrontObj = configObj.optJSONObject("face_front");
            JSONObject portraitFrontObj = faceFrontObj.optJSONObject("portrait");
            int portraitFrontRotateAngle = portraitFrontObj.optInt("rotate_angle");
            JSONObject portraitBackObj = faceBackObj.optJSONObject("portrait");
            int portraitBackRotateAngle = portraitBackObj.optInt("rotate_angle");
            int landSpaceFrontRotateAngle = faceFrontObj.optJSONObject("landspace").optInt("rotate_angle");
            int landSpaceBackRotateAngle = faceBackObj.optJSONObject("landspace").optInt("rotate_angle");

            // Only orientation 1 selects the portrait angles; every other value uses the landscape
            // ones.
            if (videoCaptureOrientation == portrait) {
                configModel.streamingConfig.faceBackRotateAngle = portraitBackRotateAngle;
                configModel.streamingConfig.faceFrontRotateAngle = portraitFrontRotateAngle;
            } else {
                //landscape
                configModel.streamingConfig.faceBackRotateAngle = landSpaceBackRotateAngle;
                configModel.streamingConfig.faceFrontRotateAngle = landSpaceFrontRotateAngle;
            }
        } catch (JSONException | NullPointerException e) {
            L.d("UEasyStreaming", e.toString());
            configModel.retCode = -1002;
            L.d("UEasyStreaming", "cloud adapter: pasre cloud adapter failed.");
        }
        return configModel;
    }


}
