/*
 * Serializable holder for an HTTP request's method, Authorization value, content type and
 * Content-MD5, set and read through plain accessors. Nothing here computes a signature or digest;
 * callers supply every value, and toString prints all four fields, authorization included.
 */
package cn.selvalio.ufilesdk;

import java.io.Serializable;

public class UFileRequest implements Serializable {

    private String httpMethod;
    /**
     * Stored exactly as the caller passes it; no signing happens in this class.
     */
    private String authorization;
    private String contentType;
    /**
     * Kept as given; this class does not hash any body.
     */
    private String contentMD5;

    public String getAuthorization() {
        return this.authorization;
    }

    public void setContentMD5(String contentMD5) {
        this.contentMD5 = contentMD5;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContentType() {
        return this.contentType;
    }


    public String getHttpMethod() {
        return this.httpMethod;
    }

    @Override
    public String toString() {
        return "UFileRequest{" +
                ", httpMethod='" + httpMethod + '\'' +
                ", authorization='" + authorization + '\'' +
                ", contentType='" + contentType + '\'' +
                ", contentMD5='" + contentMD5 + '\'' +
                '}';
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public String getContentMD5() {
        return contentMD5;
    }

    public void setHttpMethod(String httpMethod) {
        this.httpMethod = httpMethod;
    }


}
