/*
 * Holds the content type and length of a successful response, as passed to HttpCallback.onHeader.
 */
package com.chuanglan.shanyan_sdk.http;

public class ResponseHeader {
    /**
     * -1 means unknown: it is the default here, and getContentLength returns it when the server
     * sends no length.
     */
    private int contentLength = -1;
    private String contentType = null;

    public ResponseHeader() {

    }

    public ResponseHeader(String contentType, int contentLength) {
        this.contentType = contentType;
        this.contentLength = contentLength;
    }

    public int getContentLength() {
        return this.contentLength;
    }

    public void setContentLength(int contentLength) {
        this.contentLength = contentLength;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContentType() {
        return this.contentType;
    }
}
