// Stand-in for the streaming/player SDK's HTTP helper: posts JSON with OkHttp and returns the answer body.
package com.selvalio.common.util;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts JSON synchronously through one shared OkHttp client; a non-2xx or bodiless response throws
 * IOException.
 */
public class OkHttpUtil {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static String postJson(String url, String json) throws IOException {
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) throw new IOException("HTTP " + response.code());
            return response.body().string();
        }
    }
}
