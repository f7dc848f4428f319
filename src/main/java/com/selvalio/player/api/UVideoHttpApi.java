/*
 * Fetches video playback information from a remote endpoint. getVideoInfo builds a signed JSON
 * body and posts it. getVideoInfoFromCloud wraps that call and turns the reply into a UVideoInfo.
 */
package com.selvalio.player.api;

import com.selvalio.common.util.OkHttpUtil;
import com.selvalio.common.util.StringUtil;
import com.selvalio.player.internal.DrmUtil;
import com.selvalio.player.internal.http.InnerVideoHttpApi;

public class UVideoHttpApi {

    public static final String TAG = "UVideoHttpApi";
    /**
     * A shared singleton: every call rewrites its rkey field, so concurrent calls overwrite each
     * other's value.
     */
    private static InnerVideoHttpApi mInnerVideoHttpAi = InnerVideoHttpApi.getInstance();

    private UVideoHttpApi() {

    }

    /**
     * Uses the current time in milliseconds as the expiry value. The key from native code arrives
     * as hex and is converted to a byte string. It is stored on the shared instance before the
     * body is built, so buildSignedBody gets the same value that the instance now holds. Network
     * and signing failures are thrown to the caller.
     */
    public static String getVideoInfo(String playKey, String deviceid) throws Exception {
        // 当前时间
        final long time = System.currentTimeMillis();
        String url = mInnerVideoHttpAi.url;
        String accessKey = InnerVideoHttpApi.getAccessKey();
        String secretKey = InnerVideoHttpApi.getSecretKey();
        String expires = String.valueOf(time);
        String sign = "";
        String rkey = DrmUtil.native_get_rkey();
        mInnerVideoHttpAi.rkey = StringUtil.hex2ByteString(rkey);
        String requestBody = InnerVideoHttpApi.buildSignedBody(playKey, deviceid, accessKey,
            secretKey, expires, sign, mInnerVideoHttpAi.rkey);
        return OkHttpUtil.postJson(url, requestBody);
    }

    /**
     * Swallows every exception and returns null then. It also returns null when the reply is not
     * valid JSON, because parse does so.
     */
    public static UVideoInfo getVideoInfoFromCloud(String playKey, String deviceid) {
        UVideoInfo videoInfo = null;
        try {
            String jsonData = UVideoHttpApi.getVideoInfo(playKey, deviceid);
            videoInfo = UVideoInfo.parse(jsonData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return videoInfo;
    }
}
