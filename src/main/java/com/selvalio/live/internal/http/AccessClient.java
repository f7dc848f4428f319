/*
 * Requests streaming access keys. The caller's domain, action, origin IPs, version, timestamp and
 * signature are packed into a SecretKeyModel and posted as JSON to a fixed access endpoint. The
 * reply is then parsed back into that same model and returned.
 */
package com.selvalio.live.internal.http;

import com.selvalio.common.logger.L;
import com.selvalio.common.util.OkHttpUtil;
import com.selvalio.live.internal.model.SecretKeyModel;

import java.io.IOException;
import java.util.List;

public class AccessClient {

    private static AccessClient instance;
    private static String accessUrl= "http://access.live.streaming.example/GetLiveAccess";
    public static AccessClient getInstance() {
        if(instance == null) {
            synchronized (AccessClient.class){
                if(instance == null) {

                    instance = new AccessClient();
                }
            }
        }
        return instance;
    }

    /**
     * This is a blocking network call. An IOException from the post reaches the caller, while a
     * reply that cannot be parsed shows up only as isSuccessed being false on the returned model.
     */
    public static SecretKeyModel requestAccessKey(final String domain, final String action,
                                                  final List originIpList, final String version,
                                                  final String timestamp,
                                                  final String signature) throws IOException{
        String response;
        SecretKeyModel secretKeyDataModel = new SecretKeyModel(domain, action, originIpList, version, timestamp,
                                    signature);

        String jsonBody = secretKeyDataModel.toJson();
        response = OkHttpUtil.postJson(accessUrl, jsonBody);
        L.d("UEasyStreaming", "lifecycle->key->received");
        return secretKeyDataModel.parseResponse(response);
    }

}
