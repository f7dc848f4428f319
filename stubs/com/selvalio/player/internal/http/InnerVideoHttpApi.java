// Stand-in for the player SDK's video-cloud request signer: the video cloud and its keys can't be had here, so no request can be built and callers fall back to playing the URL directly.
package com.selvalio.player.internal.http;

public class InnerVideoHttpApi {
    private static final InnerVideoHttpApi INSTANCE = new InnerVideoHttpApi();
    public String url;
    public String rkey;

    public static InnerVideoHttpApi getInstance() {
        return INSTANCE;
    }

    public static String getAccessKey() {
        return null;
    }

    public static String getSecretKey() {
        return null;
    }

    public static String buildSignedBody(String playKey, String deviceId, String accessKey, String secretKey,
                                         String expires, String sign, String rkey) {
        throw new IllegalStateException("video cloud not available");
    }
}
