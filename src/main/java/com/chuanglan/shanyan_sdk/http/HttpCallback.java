/*
 * Base class that receives the outcome of one HTTP request: handleResponse reads a connection's
 * status, header fields and body and turns them into hook calls. Subclasses must implement
 * onSuccess and onFailure, while onStart, onHeader and onFinish do nothing unless overridden.
 */
package com.chuanglan.shanyan_sdk.http;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * http回调接口
 *
 */
public abstract class HttpCallback {

    public void onStart() {

    }

    public void onHeader(ResponseHeader header) {

    }

    public abstract void onSuccess(byte[] data);

    public abstract void onFailure(String error);

    public void onFinish() {

    }

    /**
     * For a 2xx status, onHeader runs before onSuccess; any other status or an IOException leads
     * to onFailure instead, and onFinish runs last in every case, after the connection is
     * disconnected.
     */
    public void handleResponse(HttpURLConnection conn) {
        try {
            if (conn.getResponseCode() >= 200 && conn.getResponseCode() < 300) {
                String contentType = conn.getContentType();
                // HttpURLConnection reports -1 here when the server sends no length.
                int len = conn.getContentLength();
                ResponseHeader header = new ResponseHeader(contentType, len);
                onHeader(header);
                InputStream is = new BufferedInputStream(conn.getInputStream());
                onSuccess(readStream(is));
            } else {
                onFailure("Bad Response Code");
            }
        } catch (IOException e) {
            onFailure(e.toString());
        } finally {
            conn.disconnect();
            onFinish();
        }
    }

    /**
     * Copies the stream in 2048-byte chunks until read returns -1, so an empty body yields an
     * empty array.
     */
    protected byte[] readStream(InputStream stream) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[2048];
        while (true) {
            int len = stream.read(buf, 0, buf.length);
            if (len == -1) {
                break;
            }
            bos.write(buf, 0, len);
        }
        bos.flush();
        bos.close();
        return bos.toByteArray();
    }
}
