/*
 * Callback that decodes the response body to text, as UTF-8 unless another charset is given, and
 * passes it to onText.
 */
package com.chuanglan.shanyan_sdk.http;

import java.io.UnsupportedEncodingException;

public abstract class StringCallback extends HttpCallback {
    private String charset = null;

    public StringCallback() {
        this("utf-8");
    }

    public StringCallback(String charset) {
        this.charset = charset;
    }

    /**
     * An unsupported charset name is reported through onFailure, and onText is not called.
     */
    @Override
    public void onSuccess(byte[] data) {
        try {
            onText(new String(data, this.charset));
        } catch (UnsupportedEncodingException e) {
            onFailure(e.toString());
        }
    }

    public abstract void onText(String txt);
}
